/*
 * Binds the views of the point_title layout to typed fields, so callers reach each child without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind finds
 * each required child by id, in a fixed order, and throws a NullPointerException naming the first
 * id it cannot find. The resulting object only holds references and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class PointTitleBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ConstraintLayout pointTitleLayout;

    @NonNull
    public final ExpandableListView pointList;

    @NonNull
    public final Guideline pointTitleLeftGuide;

    @NonNull
    public final Guideline pointTitleRightGuide;

    @NonNull
    public final ImageView pointImage;

    @NonNull
    public final ImageView pointBackButton;

    @NonNull
    public final LinearLayout pointListEmptyLayout;

    @NonNull
    public final TextView pointTextView;

    @NonNull
    public final TextView pointTitleText;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The parameters carry the layout id names, so imageView8 becomes pointImage and
     * textView20 becomes pointTextView.
     */
    private PointTitleBinding(
            @NonNull final LinearLayout rootView, @NonNull final ConstraintLayout clPointTitle,
            @NonNull final ExpandableListView exPointList, @NonNull final Guideline glPointTitleLeft,
            @NonNull final Guideline glPointTitleRight, @NonNull final ImageView imageView8,
            @NonNull final ImageView ivPointBack, @NonNull final LinearLayout llPointListEmpty,
            @NonNull final TextView textView20, @NonNull final TextView tvPointTitle
    ) {
        root = rootView;
        pointTitleLayout = clPointTitle;
        pointList = exPointList;
        pointTitleLeftGuide = glPointTitleLeft;
        pointTitleRightGuide = glPointTitleRight;
        pointImage = imageView8;
        pointBackButton = ivPointBack;
        pointListEmptyLayout = llPointListEmpty;
        pointTextView = textView20;
        pointTitleText = tvPointTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PointTitleBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is attached
        // to nothing.
        return PointTitleBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static PointTitleBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // attachToRoot is always false here, so the inflater still uses parent to build the root's
        // layout params while the explicit addView below does any attaching. When attachToParent
        // is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.point_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return PointTitleBinding.bind(root);
    }

    @NonNull
    public static PointTitleBinding bind(@NonNull final View rootView) {
        // id is set before each lookup, so when a lookup fails and control falls out of the nested
        // ifs, it still holds the missing view's id. For example, if exPointList is absent, id
        // equals R.id.exPointList at the throw and no later lookup runs.
        int id;
        id = R.id.clPointTitle;
        // ViewBindings.findChildViewById searches below rootView, so rootView itself is not
        // matched.
        ConstraintLayout clPointTitle = ViewBindings.findChildViewById(rootView, id);
        if (clPointTitle != null) {
            id = R.id.exPointList;
            ExpandableListView exPointList = ViewBindings.findChildViewById(rootView, id);
            if (exPointList != null) {
                id = R.id.glPointTitleLeft;
                Guideline glPointTitleLeft = ViewBindings.findChildViewById(rootView, id);
                if (glPointTitleLeft != null) {
                    id = R.id.glPointTitleRight;
                    Guideline glPointTitleRight = ViewBindings.findChildViewById(rootView, id);
                    if (glPointTitleRight != null) {
                        id = R.id.imageView8;
                        ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
                        if (imageView8 != null) {
                            id = R.id.ivPointBack;
                            ImageView ivPointBack = ViewBindings.findChildViewById(rootView, id);
                            if (ivPointBack != null) {
                                id = R.id.llPointListEmpty;
                                LinearLayout llPointListEmpty = ViewBindings.findChildViewById(rootView, id);
                                if (llPointListEmpty != null) {
                                    id = R.id.textView20;
                                    TextView textView20 = ViewBindings.findChildViewById(rootView, id);
                                    if (textView20 != null) {
                                        id = R.id.tvPointTitle;
                                        TextView tvPointTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (tvPointTitle != null) {
                                            // The root must really be a LinearLayout; any other
                                            // type makes this cast throw ClassCastException even
                                            // after every child was found.
                                            return new PointTitleBinding(
                                                    (LinearLayout) rootView, clPointTitle, exPointList, glPointTitleLeft,
                                                    glPointTitleRight, imageView8, ivPointBack, llPointListEmpty,
                                                    textView20, tvPointTitle
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the resource name makes the message readable
        // instead of showing a bare number.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
