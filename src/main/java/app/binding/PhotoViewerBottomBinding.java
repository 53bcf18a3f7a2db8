/*
 * Wraps an inflated photo_viewer_bottom layout whose root is a LinearLayout. It keeps seventeen
 * views in final fields: four containers, a close button, a user image, a read-only rating bar,
 * seven text views, two plain views and the root again as bottomLayout. inflate turns the layout
 * into a view tree and passes its root to bind. bind runs sixteen id lookups in a fixed order and
 * only then calls the private constructor. A lookup that returns null aborts the whole bind, so an
 * instance never holds a partial set of views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;
import com.zenrarix.android.common.customview.DiningReadOnlyRatingBar;

/**
 * Binding wrapper for {@code photo_viewer_bottom}.
 */
public final class PhotoViewerBottomBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind passes the same LinearLayout for root and bottomLayout, so both
     * fields refer to one view.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ConstraintLayout bottomUserLayout;

    /**
     * Found under clPhotoViewerBottomUserReview and cast to LinearLayout; if the layout declares a
     * class there that is not a LinearLayout, bind throws ClassCastException instead of returning.
     */
    @NonNull
    public final LinearLayout bottomUserReviewLayout;

    @NonNull
    public final ConstraintLayout bottomUserScoreLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView userImage;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * bind casts the looked-up view to DiningReadOnlyRatingBar, so the layout must declare that
     * class or a subclass under rbPhotoViewerBottomUserScore.
     */
    @NonNull
    public final DiningReadOnlyRatingBar userScoreBar;

    /**
     * Stored under the same name as its id; it is looked up and cast to RelativeLayout like the
     * other containers.
     */
    @NonNull
    public final RelativeLayout reviewEtcLayout;

    @NonNull
    public final TextView reviewText;

    @NonNull
    public final TextView userAvgText;

    @NonNull
    public final TextView userLevelText;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final TextView userReviewCountText;

    @NonNull
    public final TextView userReviewFollowerText;

    @NonNull
    public final TextView userScoreDateText;

    /**
     * dot1 and dot2 are typed View because bind stores their lookups without a cast, so any view
     * class under those two ids is accepted.
     */
    @NonNull
    public final View dot1;

    @NonNull
    public final View dot2;

    /**
     * Called only from bind, after every argument has passed its null check. The parameters
     * include three LinearLayouts and seven TextViews, so a swapped argument of the same type
     * would still compile and bind the wrong view.
     */
    private PhotoViewerBottomBinding(@NonNull LinearLayout rootView,
                                     @NonNull ConstraintLayout clPhotoViewerBottomUser,
                                     @NonNull LinearLayout clPhotoViewerBottomUserReview,
                                     @NonNull ConstraintLayout clPhotoViewerBottomUserScore,
                                     @NonNull ImageView ivPhotoViewerBottomClose,
                                     @NonNull ImageView ivPhotoViewerBottomUser,
                                     @NonNull LinearLayout llPhotoViewerBottom,
                                     @NonNull DiningReadOnlyRatingBar rbPhotoViewerBottomUserScore,
                                     @NonNull RelativeLayout reviewEtcLayout,
                                     @NonNull TextView tvPhotoViewerBottomReview,
                                     @NonNull TextView tvPhotoViewerBottomUserAvg,
                                     @NonNull TextView tvPhotoViewerBottomUserLevel,
                                     @NonNull TextView tvPhotoViewerBottomUserName,
                                     @NonNull TextView tvPhotoViewerBottomUserReviewCnt,
                                     @NonNull TextView tvPhotoViewerBottomUserReviewFollower,
                                     @NonNull TextView tvPhotoViewerBottomUserScoreDate,
                                     @NonNull View tvPhotoViewerDot1,
                                     @NonNull View tvPhotoViewerDot2) {
        // The root is assigned to this field and also, from the seventh argument, to bottomLayout.
        this.root = rootView;
        this.bottomUserLayout = clPhotoViewerBottomUser;
        this.bottomUserReviewLayout = clPhotoViewerBottomUserReview;
        this.bottomUserScoreLayout = clPhotoViewerBottomUserScore;
        this.closeButton = ivPhotoViewerBottomClose;
        this.userImage = ivPhotoViewerBottomUser;
        this.bottomLayout = llPhotoViewerBottom;
        this.userScoreBar = rbPhotoViewerBottomUserScore;
        this.reviewEtcLayout = reviewEtcLayout;
        this.reviewText = tvPhotoViewerBottomReview;
        this.userAvgText = tvPhotoViewerBottomUserAvg;
        this.userLevelText = tvPhotoViewerBottomUserLevel;
        this.userNameText = tvPhotoViewerBottomUserName;
        this.userReviewCountText = tvPhotoViewerBottomUserReviewCnt;
        this.userReviewFollowerText = tvPhotoViewerBottomUserReviewFollower;
        this.userScoreDateText = tvPhotoViewerBottomUserScoreDate;
        this.dot1 = tvPhotoViewerDot1;
        this.dot2 = tvPhotoViewerDot2;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PhotoViewerBottomBinding bind(@NonNull View rootView) {
        // Lookups follow the constructor's parameter order, skipping bottomLayout, and id is
        // updated before each one. For example, if the user image lookup returns null, id still
        // holds R.id.ivPhotoViewerBottomUser, and the exception below names that view.
        int id = R.id.clPhotoViewerBottomUser;
        ConstraintLayout clPhotoViewerBottomUser = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clPhotoViewerBottomUser != null) {
            id = R.id.clPhotoViewerBottomUserReview;
            LinearLayout clPhotoViewerBottomUserReview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (clPhotoViewerBottomUserReview != null) {
                id = R.id.clPhotoViewerBottomUserScore;
                ConstraintLayout clPhotoViewerBottomUserScore = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (clPhotoViewerBottomUserScore != null) {
                    id = R.id.ivPhotoViewerBottomClose;
                    ImageView ivPhotoViewerBottomClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivPhotoViewerBottomClose != null) {
                        id = R.id.ivPhotoViewerBottomUser;
                        ImageView ivPhotoViewerBottomUser = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivPhotoViewerBottomUser != null) {
                            // The root is cast where its field falls in the constructor order,
                            // after five lookups have passed. A root that is not a LinearLayout
                            // throws ClassCastException only when those five children exist;
                            // otherwise the missing-view exception comes first.
                            LinearLayout bottomLayout = (LinearLayout) rootView;
                            id = R.id.rbPhotoViewerBottomUserScore;
                            // The cast to the custom rating bar class is checked at runtime; a
                            // mismatch throws here even though the lookup found a view.
                            DiningReadOnlyRatingBar rbPhotoViewerBottomUserScore = (DiningReadOnlyRatingBar) ViewBindings.findChildViewById(rootView, id);
                            if (rbPhotoViewerBottomUserScore != null) {
                                id = R.id.reviewEtcLayout;
                                RelativeLayout reviewEtcLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (reviewEtcLayout != null) {
                                    id = R.id.tvPhotoViewerBottomReview;
                                    TextView tvPhotoViewerBottomReview = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvPhotoViewerBottomReview != null) {
                                        id = R.id.tvPhotoViewerBottomUserAvg;
                                        TextView tvPhotoViewerBottomUserAvg = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvPhotoViewerBottomUserAvg != null) {
                                            id = R.id.tvPhotoViewerBottomUserLevel;
                                            TextView tvPhotoViewerBottomUserLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvPhotoViewerBottomUserLevel != null) {
                                                id = R.id.tvPhotoViewerBottomUserName;
                                                TextView tvPhotoViewerBottomUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvPhotoViewerBottomUserName != null) {
                                                    id = R.id.tvPhotoViewerBottomUserReviewCnt;
                                                    TextView tvPhotoViewerBottomUserReviewCnt = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvPhotoViewerBottomUserReviewCnt != null) {
                                                        id = R.id.tvPhotoViewerBottomUserReviewFollower;
                                                        TextView tvPhotoViewerBottomUserReviewFollower = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvPhotoViewerBottomUserReviewFollower != null) {
                                                            id = R.id.tvPhotoViewerBottomUserScoreDate;
                                                            TextView tvPhotoViewerBottomUserScoreDate = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvPhotoViewerBottomUserScoreDate != null) {
                                                                id = R.id.tvPhotoViewerDot1;
                                                                // No cast here, so this lookup can fail only on
                                                                // null, never on the view's class.
                                                                View tvPhotoViewerDot1 = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvPhotoViewerDot1 != null) {
                                                                    id = R.id.tvPhotoViewerDot2;
                                                                    // This is the sixteenth and last lookup; once it
                                                                    // passes, every constructor argument is known to be
                                                                    // non-null.
                                                                    View tvPhotoViewerDot2 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvPhotoViewerDot2 != null) {
                                                                        // The root is passed twice, once as the root and
                                                                        // once as bottomLayout.
                                                                        return new PhotoViewerBottomBinding(
                                                                                bottomLayout,
                                                                                clPhotoViewerBottomUser,
                                                                                clPhotoViewerBottomUserReview,
                                                                                clPhotoViewerBottomUserScore,
                                                                                ivPhotoViewerBottomClose,
                                                                                ivPhotoViewerBottomUser,
                                                                                bottomLayout,
                                                                                rbPhotoViewerBottomUserScore,
                                                                                reviewEtcLayout,
                                                                                tvPhotoViewerBottomReview,
                                                                                tvPhotoViewerBottomUserAvg,
                                                                                tvPhotoViewerBottomUserLevel,
                                                                                tvPhotoViewerBottomUserName,
                                                                                tvPhotoViewerBottomUserReviewCnt,
                                                                                tvPhotoViewerBottomUserReviewFollower,
                                                                                tvPhotoViewerBottomUserScoreDate,
                                                                                tvPhotoViewerDot1,
                                                                                tvPhotoViewerDot2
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
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the integer id back into its resource name. This line is reached
        // only after some lookup returned null, because every success path returns from inside the
        // nested checks.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name in package:type/entry form, for example
        // "Missing required view with ID: com.zenrarix.android:id/tvPhotoViewerDot2".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PhotoViewerBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoViewerBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the photo_viewer_bottom root itself rather than the
        // parent; the parent, when given, only lends its layout params.
        View root = inflater.inflate(R.layout.photo_viewer_bottom, parent, false);
        // A true flag needs a non-null parent, since addView is called on it. The view is added
        // before bind, so a missing child throws after the root is already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        // Reuses the same lookup chain as any other caller of bind, so inflated and externally
        // supplied views are checked the same way.
        return bind(root);
    }
}
