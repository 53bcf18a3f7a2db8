/*
 * Holds typed references to the views of the checkin layout: a ConstraintLayout root with a title
 * area, three ImageViews, two LinearLayouts and three TextViews. The inflate overloads create the
 * view, attach it when asked and delegate to bind. bind casts the root first, then resolves eight
 * children in a fixed order, and each lookup is nested inside the success of the one before. The
 * object is built only when all eight are present; otherwise a NullPointerException names the
 * first absent id. The root is kept both as the private rootView and as the public
 * checkinRootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class CheckinBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView, because bind passes the cast root for both arguments.
     */
    @NonNull
    public final ConstraintLayout checkinRootLayout;
    @NonNull
    public final ConstraintLayout titleAreaLayout;
    /**
     * Like every public field, this is non-null once constructed, because bind refuses to build
     * the object if any lookup fails.
     */
    @NonNull
    public final ImageView bottomMarginImage;
    @NonNull
    public final ImageView checkinIcon;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout moreLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView countLabelText;
    @NonNull
    public final TextView moreText;

    private CheckinBinding(@NonNull ConstraintLayout rootView,
                          @NonNull ConstraintLayout checkinRootLayout,
                          @NonNull ConstraintLayout titleAreaLayout,
                          @NonNull ImageView bottomMarginImage,
                          @NonNull ImageView checkinIcon,
                          @NonNull ImageView moreIcon,
                          @NonNull LinearLayout contentLayout,
                          @NonNull LinearLayout moreLayout,
                          @NonNull TextView countText,
                          @NonNull TextView countLabelText,
                          @NonNull TextView moreText) {
        this.rootView = rootView;
        this.checkinRootLayout = checkinRootLayout;
        this.titleAreaLayout = titleAreaLayout;
        this.bottomMarginImage = bottomMarginImage;
        this.checkinIcon = checkinIcon;
        this.moreIcon = moreIcon;
        this.contentLayout = contentLayout;
        this.moreLayout = moreLayout;
        this.countText = countText;
        this.countLabelText = countLabelText;
        this.moreText = moreText;
    }

    @NonNull
    public static CheckinBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no parent, so the root is neither sized for a container nor attached to one.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CheckinBinding inflate(@NonNull LayoutInflater layoutInflater,
                                        @Nullable ViewGroup viewGroup,
                                        boolean attachToParent) {
        // attachToRoot is forced to false. viewGroup only informs the root's layout parameters,
        // and the explicit addView below does the attaching.
        View view = layoutInflater.inflate(R.layout.checkin, viewGroup, false);
        // Requires a non-null viewGroup when true, since addView is called on it without a check.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CheckinBinding bind(@NonNull View view) {
        // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before a missing child could be reported.
        ConstraintLayout checkinRootLayout = (ConstraintLayout) view;
        // Lookups run in the order clTitleArea, bottomMarginImage, checkinIcon, checkin_more_icon,
        // contentLayout, llCheckinMore, countText, countLabelText, checkin_more_text. id is
        // overwritten before each one. For example, if the first five are found but llCheckinMore
        // is absent, the method falls through with id equal to R.id.llCheckinMore, and that name
        // goes into the message.
        int id = R.id.clTitleArea;
        ConstraintLayout titleAreaLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (titleAreaLayout != null) {
            id = R.id.bottomMarginImage;
            ImageView bottomMarginImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (bottomMarginImage != null) {
                id = R.id.checkinIcon;
                ImageView checkinIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (checkinIcon != null) {
                    id = R.id.checkin_more_icon;
                    ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (moreIcon != null) {
                        id = R.id.contentLayout;
                        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (contentLayout != null) {
                            id = R.id.llCheckinMore;
                            LinearLayout moreLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (moreLayout != null) {
                                id = R.id.countText;
                                TextView countText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (countText != null) {
                                    id = R.id.countLabelText;
                                    TextView countLabelText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (countLabelText != null) {
                                        id = R.id.checkin_more_text;
                                        TextView moreText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (moreText != null) {
                                            // The root is passed twice, once as rootView and once
                                            // as checkinRootLayout, so both fields refer to the
                                            // same view.
                                            return new CheckinBinding(checkinRootLayout,
                                                    checkinRootLayout,
                                                    titleAreaLayout,
                                                    bottomMarginImage,
                                                    checkinIcon,
                                                    moreIcon,
                                                    contentLayout,
                                                    moreLayout,
                                                    countText,
                                                    countLabelText,
                                                    moreText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the numeric id into the
        // readable name used in the exception text.
        String resourceId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
