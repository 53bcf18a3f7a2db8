/*
 * Holds typed references to the views of the area_tag_share layout: a ConstraintLayout root with
 * an AreaTagView and two TextViews. Both inflate overloads end in bind, which looks up each child
 * by id and builds the object through the private constructor. As a result, every public field is
 * set once and is non-null once an instance exists. If the layout lacks any of the three ids, bind
 * throws instead of returning a partly filled object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrarix.android.common.customview.AreaTagView;
import com.zenrarix.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AreaTagShareBinding implements ViewBinding {
    /**
     * The same object that was passed to bind. It is reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AreaTagView areaTagView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    private AreaTagShareBinding(@NonNull ConstraintLayout rootView,
                               @NonNull AreaTagView areaTagView,
                               @NonNull TextView subtitleText,
                               @NonNull TextView titleText) {
        this.rootView = rootView;
        this.areaTagView = areaTagView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static AreaTagShareBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The view is created with no parent and is not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AreaTagShareBinding inflate(@NonNull LayoutInflater layoutInflater,
                                             @Nullable ViewGroup viewGroup,
                                             boolean attachToParent) {
        // attachToRoot is always false here. The parent is passed only so the root's layout
        // parameters can be built for it, and attaching is done separately below.
        View view = layoutInflater.inflate(R.layout.area_tag_share, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AreaTagShareBinding bind(@NonNull View view) {
        // id always holds the last id looked up, so a failed lookup leaves it naming the first
        // missing view in lookup order. For example, if areaTagView and subtitleText are found but
        // the title is not, id ends as R.id.area_tag_share_title_text.
        int id = R.id.areaTagView;
        AreaTagView areaTagView = (AreaTagView) ViewBindings.findChildViewById(view, id);
        if (areaTagView != null) {
            id = R.id.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = R.id.area_tag_share_title_text;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    // The root is cast to ConstraintLayout here, so a root of another type throws
                    // ClassCastException rather than the missing-view exception.
                    return new AreaTagShareBinding((ConstraintLayout) view, areaTagView, subtitleText, titleText);
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        String resourceId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
