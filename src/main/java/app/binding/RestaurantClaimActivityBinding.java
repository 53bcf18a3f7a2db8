/*
 * Binds the restaurant_claim_activity layout, a RelativeLayout root with fifteen required
 * descendant views, to typed final fields. Both inflate overloads build the tree and pass it to
 * bind, which looks up each id in a fixed order, casts it to its declared type and constructs the
 * binding only once every lookup has succeeded. The first missing id ends the lookups and becomes
 * the text of a thrown NullPointerException, so callers never receive a binding with null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class RestaurantClaimActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * Typed only as View, so callers needing anything beyond View methods must cast it themselves;
     * the same holds for divider.
     */
    @NonNull
    public final View actionbarShadow;

    @NonNull
    public final Button sendButton;

    @NonNull
    public final CheckBox closeCheckBox;

    @NonNull
    public final EditText contentEditText;

    /**
     * cancelFrame and cancelIcon come from two separate ids, fr_iv_restaurant_claimActivity_cancel
     * and iv_restaurant_claimActivity_cancel, and both must be present.
     */
    @NonNull
    public final FrameLayout cancelFrame;

    @NonNull
    public final FrameLayout confirmFrame;

    @NonNull
    public final ImageView cancelIcon;

    /**
     * Found by the id rl_restaurant_claimActivity below the root, so it is a different view from
     * getRoot().
     */
    @NonNull
    public final RelativeLayout claimActivityArea;

    /**
     * caption holds the view with id textView26 and counterText the one with id textView52.
     */
    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView subjectText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final View divider;

    /**
     * bind passes arguments in the order it resolves them; the assignments below map each to its
     * field, so changing this order must be matched at the call in bind.
     */
    private RestaurantClaimActivityBinding(@NonNull RelativeLayout rootView,
                                           @NonNull View actionbarShadow, @NonNull Button btnRestaurantSend,
                                           @NonNull CheckBox chRestaurantClose,
                                           @NonNull EditText etRestaurantClaimActivityContents,
                                           @NonNull FrameLayout frIvRestaurantClaimActivityCancel,
                                           @NonNull FrameLayout frRestaurantClaimActivityConfirm,
                                           @NonNull ImageView ivRestaurantClaimActivityCancel,
                                           @NonNull RelativeLayout rlRestaurantClaimActivity,
                                           @NonNull TextView textView26, @NonNull TextView textView52,
                                           @NonNull TextView tvRestaurantClaimActivityConfirm,
                                           @NonNull TextView tvRestaurantClaimActivitySubject,
                                           @NonNull TextView tvRestaurantClaimActivityTitle,
                                           @NonNull TextView tvrestaurantContent,
                                           @NonNull View viewRestaurantClaimActivity) {
        this.root = rootView;
        this.actionbarShadow = actionbarShadow;
        this.sendButton = btnRestaurantSend;
        this.closeCheckBox = chRestaurantClose;
        this.contentEditText = etRestaurantClaimActivityContents;
        this.cancelFrame = frIvRestaurantClaimActivityCancel;
        this.confirmFrame = frRestaurantClaimActivityConfirm;
        this.cancelIcon = ivRestaurantClaimActivityCancel;
        this.claimActivityArea = rlRestaurantClaimActivity;
        this.caption = textView26;
        this.counterText = textView52;
        this.confirmText = tvRestaurantClaimActivityConfirm;
        this.subjectText = tvRestaurantClaimActivitySubject;
        this.titleText = tvRestaurantClaimActivityTitle;
        this.contentText = tvrestaurantContent;
        this.divider = viewRestaurantClaimActivity;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind received as its root view.
        return root;
    }

    @NonNull
    public static RestaurantClaimActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and its layout params come from no
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RestaurantClaimActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes layout params; attaching is done below,
        // and then the parent must not be null.
        View root = inflater.inflate(R.layout.restaurant_claim_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RestaurantClaimActivityBinding bind(@NonNull View rootView) {
        // Each lookup that finds nothing leaves the block with the id of the missing view.
        int id;
        missingId: {
            // Ids are checked in this order, so if both the shadow and the divider are missing the
            // message names actionbar_shadow.
            id = R.id.actionbar_shadow;
            // findChildViewById searches only the root's descendants and returns the first match
            // in child order; when the root is not a ViewGroup it returns null and this first id
            // is reported.
            View actionbarShadow = ViewBindings.findChildViewById(rootView, id);
            if (actionbarShadow == null) {
                break missingId;
            }

            id = R.id.btn_restaurant_send;
            Button btnRestaurantSend = ViewBindings.findChildViewById(rootView, id);
            if (btnRestaurantSend == null) {
                break missingId;
            }

            id = R.id.ch_restaurant_close;
            CheckBox chRestaurantClose = ViewBindings.findChildViewById(rootView, id);
            if (chRestaurantClose == null) {
                break missingId;
            }

            id = R.id.et_restaurant_claimActivity_contents;
            EditText etRestaurantClaimActivityContents = ViewBindings.findChildViewById(rootView, id);
            if (etRestaurantClaimActivityContents == null) {
                break missingId;
            }

            id = R.id.fr_iv_restaurant_claimActivity_cancel;
            FrameLayout frIvRestaurantClaimActivityCancel = ViewBindings.findChildViewById(rootView, id);
            if (frIvRestaurantClaimActivityCancel == null) {
                break missingId;
            }

            id = R.id.fr_restaurant_claimActivity_confirm;
            FrameLayout frRestaurantClaimActivityConfirm = ViewBindings.findChildViewById(rootView, id);
            if (frRestaurantClaimActivityConfirm == null) {
                break missingId;
            }

            id = R.id.iv_restaurant_claimActivity_cancel;
            ImageView ivRestaurantClaimActivityCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivRestaurantClaimActivityCancel == null) {
                break missingId;
            }

            id = R.id.rl_restaurant_claimActivity;
            RelativeLayout rlRestaurantClaimActivity = ViewBindings.findChildViewById(rootView, id);
            if (rlRestaurantClaimActivity == null) {
                break missingId;
            }

            id = R.id.textView26;
            TextView textView26 = ViewBindings.findChildViewById(rootView, id);
            if (textView26 == null) {
                break missingId;
            }

            id = R.id.textView52;
            TextView textView52 = ViewBindings.findChildViewById(rootView, id);
            if (textView52 == null) {
                break missingId;
            }

            id = R.id.tv_restaurant_claimActivity_confirm;
            TextView tvRestaurantClaimActivityConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvRestaurantClaimActivityConfirm == null) {
                break missingId;
            }

            id = R.id.tv_restaurant_claimActivity_subject;
            TextView tvRestaurantClaimActivitySubject = ViewBindings.findChildViewById(rootView, id);
            if (tvRestaurantClaimActivitySubject == null) {
                break missingId;
            }

            id = R.id.tv_restaurant_claimActivity_title;
            TextView tvRestaurantClaimActivityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRestaurantClaimActivityTitle == null) {
                break missingId;
            }

            // The local name tvrestaurantContent keeps its lowercase r and ends up in contentText.
            id = R.id.tv_restaurant_content;
            TextView tvrestaurantContent = ViewBindings.findChildViewById(rootView, id);
            if (tvrestaurantContent == null) {
                break missingId;
            }

            id = R.id.view_restaurant_claimActivity;
            View viewRestaurantClaimActivity = ViewBindings.findChildViewById(rootView, id);
            if (viewRestaurantClaimActivity == null) {
                break missingId;
            }

            // The root is cast only after all fifteen lookups succeed; a root that is not a
            // RelativeLayout fails here with a ClassCastException instead of the missing-view
            // message.
            return new RestaurantClaimActivityBinding((RelativeLayout) rootView, actionbarShadow,
                    btnRestaurantSend, chRestaurantClose, etRestaurantClaimActivityContents,
                    frIvRestaurantClaimActivityCancel, frRestaurantClaimActivityConfirm,
                    ivRestaurantClaimActivityCancel, rlRestaurantClaimActivity, textView26,
                    textView52, tvRestaurantClaimActivityConfirm, tvRestaurantClaimActivitySubject,
                    tvRestaurantClaimActivityTitle, tvrestaurantContent, viewRestaurantClaimActivity);
        }
        // getResourceName converts the numeric id into its resource name for the message and
        // throws itself if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
