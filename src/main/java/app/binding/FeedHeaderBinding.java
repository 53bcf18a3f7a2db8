/*
 * Binds the feed_header layout. inflate builds the view tree from the layout resource, and bind
 * collects five children by id plus the root, which is kept both as the root and as headerLayout.
 * Lookups run in a fixed order, and the first one that returns null ends binding with a
 * NullPointerException naming that view's resource, so a returned instance has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class FeedHeaderBinding
        implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CardView profileCard;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageView headerSettingImage;

    @NonNull
    public final TextView regDateText;

    @NonNull
    public final ImageView profileImage;

    /**
     * Private; only bind calls it, after each child has been checked non-null.
     */
    private FeedHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull CardView profileCard, @NonNull TextView contentText, @NonNull ConstraintLayout headerLayout, @NonNull ImageView headerSettingImage, @NonNull TextView regDateText, @NonNull ImageView profileImage) {
        this.root = rootView;
        this.profileCard = profileCard;
        this.contentText = contentText;
        this.headerLayout = headerLayout;
        this.headerSettingImage = headerSettingImage;
        this.regDateText = regDateText;
        this.profileImage = profileImage;
    }

    /**
     * Each nested check runs only after the previous lookup succeeded. headerLayout is taken from
     * the root between the second and third lookups, so a root that is not a ConstraintLayout
     * fails with ClassCastException only once the first two children have been found.
     */
    @NonNull
    public static FeedHeaderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id = R.id.cv_feed_user_profile;
        CardView profileCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.cv_feed_user_profile);
        if (profileCard != null) {
            id = R.id.feed_cont_view;
            TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, R.id.feed_cont_view);
            if (contentText != null) {
                ConstraintLayout headerLayout = (ConstraintLayout) rootView;
                id = R.id.feed_header_setting_view;
                ImageView headerSettingImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.feed_header_setting_view);
                if (headerSettingImage != null) {
                    id = R.id.feed_reg_dt_view;
                    TextView regDateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.feed_reg_dt_view);
                    if (regDateText != null) {
                        id = R.id.feed_user_profile_img_view;
                        ImageView profileImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.feed_user_profile_img_view);
                        if (profileImage != null) {
                            // rootView is cast again for root, so root and headerLayout hold the
                            // same object.
                            return new FeedHeaderBinding((ConstraintLayout) rootView, profileCard, contentText, headerLayout, headerSettingImage, regDateText, profileImage);
                        }
                    }
                }
            }
        }

        // For example, with profileCard and contentText present but the setting image missing, id
        // holds R.id.feed_header_setting_view at this point, and the message names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and is not
        // attached.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FeedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view; a non-null parent only shapes
        // the layout params, and attachToParent true requires one.
        View view = inflater.inflate(R.layout.feed_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that is exposed as headerLayout.
        return this.root;
    }
}
