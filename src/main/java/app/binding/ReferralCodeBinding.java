/*
 * Binds the referral_code layout: a ConstraintLayout root with a copy image and four TextViews for
 * the code, content, copy label and title. inflate builds the tree, adds it to the parent only
 * when asked, and hands it to bind. bind resolves five child IDs in order and stops at the first
 * miss with a NullPointerException naming that ID. contentArea and getRoot return the same
 * ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class ReferralCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentArea;

    @NonNull
    public final ImageView copyImage;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView copyText;

    @NonNull
    public final TextView titleText;

    /**
     * In every call from bind, clReferralCode and rootView are the same instance.
     */
    private ReferralCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clReferralCode, @NonNull ImageView ivReferralCodeCopy,
            @NonNull TextView tvReferralCode, @NonNull TextView tvReferralCodeContent,
            @NonNull TextView tvReferralCodeCopy, @NonNull TextView tvReferralCodeTitle) {
        this.root = rootView;
        this.contentArea = clReferralCode;
        this.copyImage = ivReferralCodeCopy;
        this.codeText = tvReferralCode;
        this.contentText = tvReferralCodeContent;
        this.copyText = tvReferralCodeCopy;
        this.titleText = tvReferralCodeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ReferralCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container, and the caller attaches
        // the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReferralCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and calling addView afterwards keeps the return value
        // as the layout root. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.referral_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReferralCodeBinding bind(@NonNull View rootView) {
        int id;
        // The root cast comes first inside this block, so a root of another type throws
        // ClassCastException rather than the missing-view error. After that, the first null lookup
        // breaks out with id still set to that lookup.
        missingId: {
            // The root view itself is the referral code area.
            ConstraintLayout clReferralCode = (ConstraintLayout) rootView;

            id = R.id.ivReferralCodeCopy;
            ImageView ivReferralCodeCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivReferralCodeCopy == null) {
                break missingId;
            }

            id = R.id.tvReferralCode;
            TextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
            if (tvReferralCode == null) {
                break missingId;
            }

            id = R.id.tvReferralCodeContent;
            TextView tvReferralCodeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvReferralCodeContent == null) {
                break missingId;
            }

            id = R.id.tvReferralCodeCopy;
            TextView tvReferralCodeCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvReferralCodeCopy == null) {
                break missingId;
            }

            id = R.id.tvReferralCodeTitle;
            TextView tvReferralCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReferralCodeTitle == null) {
                break missingId;
            }

            // Only reached once all five children have been found.
            return new ReferralCodeBinding(clReferralCode, clReferralCode, ivReferralCodeCopy,
                    tvReferralCode, tvReferralCodeContent, tvReferralCodeCopy, tvReferralCodeTitle);
        }
        // If only tvReferralCodeContent were missing, its ID would resolve to a name ending in
        // id/tvReferralCodeContent, which becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
