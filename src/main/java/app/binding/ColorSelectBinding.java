/*
 * Binds the views of the color_select layout to typed fields so callers can reach them without
 * their own lookups. Either inflate overload builds the layout and hands its root to bind, or a
 * caller passes an already inflated root straight to bind. bind looks up each child in a fixed
 * order and constructs the object only once all eight are found. The fields are final and set once
 * in the private constructor, and getRoot returns the same root view that was bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrarix.android.common.customview.DiningColorSelectView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class ColorSelectBinding implements ViewBinding {
    /**
     * Root passed to bind and cast to ConstraintLayout; it is kept private and reached through
     * getRoot.
     */
    @NonNull private final ConstraintLayout root;

    /**
     * Six color choice views, one for each index from 0 to 5; each is required, so bind fails if
     * any of them is absent from the layout.
     */
    @NonNull public final DiningColorSelectView colorSelectIdx0;
    @NonNull public final DiningColorSelectView colorSelectIdx1;
    @NonNull public final DiningColorSelectView colorSelectIdx2;
    @NonNull public final DiningColorSelectView colorSelectIdx3;
    @NonNull public final DiningColorSelectView colorSelectIdx4;
    @NonNull public final DiningColorSelectView colorSelectIdx5;
    @NonNull public final ImageView colorSelectClose;
    @NonNull public final TextView colorSelectTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ColorSelectBinding(@NonNull ConstraintLayout rootView,
                               @NonNull DiningColorSelectView cvColorSelectIdx0,
                               @NonNull DiningColorSelectView cvColorSelectIdx1,
                               @NonNull DiningColorSelectView cvColorSelectIdx2,
                               @NonNull DiningColorSelectView cvColorSelectIdx3,
                               @NonNull DiningColorSelectView cvColorSelectIdx4,
                               @NonNull DiningColorSelectView cvColorSelectIdx5,
                               @NonNull ImageView ivColorSelectClose,
                               @NonNull TextView tvColorSelectTitle) {
        root = rootView;
        colorSelectIdx0 = cvColorSelectIdx0;
        colorSelectIdx1 = cvColorSelectIdx1;
        colorSelectIdx2 = cvColorSelectIdx2;
        colorSelectIdx3 = cvColorSelectIdx3;
        colorSelectIdx4 = cvColorSelectIdx4;
        colorSelectIdx5 = cvColorSelectIdx5;
        colorSelectClose = ivColorSelectClose;
        colorSelectTitle = tvColorSelectTitle;
    }

    @NonNull
    public static ColorSelectBinding bind(@NonNull View rootView) {
        // id always holds the ID being searched for, so a null lookup drops out of the nesting
        // with id naming the first missing view. For example, if colorSelectIdx0 through
        // colorSelectIdx3 are found but colorSelectIdx4 is not, id is R.id.colorSelectIdx4 at the
        // throw.
        int id = R.id.colorSelectIdx0;
        DiningColorSelectView cvColorSelectIdx0 = (DiningColorSelectView) ViewBindings.findChildViewById(rootView, R.id.colorSelectIdx0);
        if (cvColorSelectIdx0 != null) {
            id = R.id.colorSelectIdx1;
            DiningColorSelectView cvColorSelectIdx1 = (DiningColorSelectView) ViewBindings.findChildViewById(rootView, R.id.colorSelectIdx1);
            if (cvColorSelectIdx1 != null) {
                id = R.id.colorSelectIdx2;
                DiningColorSelectView cvColorSelectIdx2 = (DiningColorSelectView) ViewBindings.findChildViewById(rootView, R.id.colorSelectIdx2);
                if (cvColorSelectIdx2 != null) {
                    id = R.id.colorSelectIdx3;
                    DiningColorSelectView cvColorSelectIdx3 = (DiningColorSelectView) ViewBindings.findChildViewById(rootView, R.id.colorSelectIdx3);
                    if (cvColorSelectIdx3 != null) {
                        id = R.id.colorSelectIdx4;
                        DiningColorSelectView cvColorSelectIdx4 = (DiningColorSelectView) ViewBindings.findChildViewById(rootView, R.id.colorSelectIdx4);
                        if (cvColorSelectIdx4 != null) {
                            id = R.id.colorSelectIdx5;
                            DiningColorSelectView cvColorSelectIdx5 = (DiningColorSelectView) ViewBindings.findChildViewById(rootView, R.id.colorSelectIdx5);
                            if (cvColorSelectIdx5 != null) {
                                id = R.id.colorSelectClose;
                                ImageView ivColorSelectClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.colorSelectClose);
                                if (ivColorSelectClose != null) {
                                    id = R.id.colorSelectTitle;
                                    TextView tvColorSelectTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.colorSelectTitle);
                                    if (tvColorSelectTitle != null) {
                                        // Reached only when all eight lookups succeed; the cast
                                        // throws ClassCastException if the root is not a
                                        // ConstraintLayout.
                                        return new ColorSelectBinding((ConstraintLayout) rootView,
                                                cvColorSelectIdx0, cvColorSelectIdx1, cvColorSelectIdx2,
                                                cvColorSelectIdx3, cvColorSelectIdx4, cvColorSelectIdx5,
                                                ivColorSelectClose, tvColorSelectTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name, so the message names
        // the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ColorSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent, so the root gets no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, which bind needs, rather than
        // the parent. The parent is passed only to supply layout params, and attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.color_select, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, since addView is called on
            // it.
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws even though the root may already
        // sit in the parent.
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
