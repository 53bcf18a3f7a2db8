/*
 * Binds the review_write_point_info_noti layout, whose ConstraintLayout root serves as both the
 * binding root and the clReviewWritePointInfoNoti field, and whose single text child is required.
 * inflate builds the tree, and bind checks for that child, throwing a NullPointerException named
 * after its id when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class ReviewWritePointInfoNotiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Always the same object as rootView, because bind passes the cast root for both constructor
     * parameters.
     */
    @NonNull
    public final ConstraintLayout clReviewWritePointInfoNoti;

    @NonNull
    public final TextView tvReviewWritePointInfoNoti;

    private ReviewWritePointInfoNotiBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clReviewWritePointInfoNoti,
            @NonNull TextView tvReviewWritePointInfoNoti) {
        this.rootView = rootView;
        this.clReviewWritePointInfoNoti = clReviewWritePointInfoNoti;
        this.tvReviewWritePointInfoNoti = tvReviewWritePointInfoNoti;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReviewWritePointInfoNotiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReviewWritePointInfoNotiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.review_write_point_info_noti, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReviewWritePointInfoNotiBinding bind(@NonNull View rootView) {
        // The root view doubles as the clReviewWritePointInfoNoti container.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before the text view is searched for.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tv_review_write_point_info_noti;
            // The root cannot be found through this search, which covers only views below it; that
            // is why the cast root itself fills the container field.
            TextView tvReviewWritePointInfoNoti = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewWritePointInfoNoti == null) {
                break missingId;
            }

            return new ReviewWritePointInfoNotiBinding((ConstraintLayout) rootView, root,
                    tvReviewWritePointInfoNoti);
        }
        // Reachable only when the text view is absent, so the message always names
        // tv_review_write_point_info_noti.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
