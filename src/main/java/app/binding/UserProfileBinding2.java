/*
 * Binds the user_profile_2 layout to typed fields: a card, image views, text views and two plain
 * views. Either inflate overload creates the tree and passes it to bind. bind looks up thirteen
 * required children in a fixed order and throws a NullPointerException naming the first one
 * missing. The root ConstraintLayout is not looked up but also serves as userInfoLayout, so
 * getRoot and that field return the same object. The binding holds only references and changes
 * none of the views.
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

public final class UserProfileBinding2 implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CardView userProfileCard;

    @NonNull
    public final ImageView reviewSettingView;

    @NonNull
    public final TextView avgStarText;

    @NonNull
    public final TextView avgStarNumText;

    @NonNull
    public final TextView followerText;

    @NonNull
    public final TextView followerNumText;

    @NonNull
    public final TextView reviewCntText;

    @NonNull
    public final TextView reviewCntNumText;

    @NonNull
    public final ConstraintLayout userInfoLayout;

    @NonNull
    public final TextView userLevelText;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final ImageView userProfileImage;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast; the same
     * holds for reviewCntView.
     */
    @NonNull
    public final View avgStarView;

    @NonNull
    public final View reviewCntView;

    /**
     * Private, so only bind creates instances, and it passes the root twice, as rootView and as
     * userInfoLayout. The parameters carry the layout id names, such as tvAvgStar for avgStarText
     * and viewReviewcnt for reviewCntView.
     */
    private UserProfileBinding2(
            @NonNull final ConstraintLayout rootView, @NonNull final CardView cvUserProfile,
            @NonNull final ImageView reviewSettingView, @NonNull final TextView tvAvgStar,
            @NonNull final TextView tvAvgStarNum, @NonNull final TextView tvFollower,
            @NonNull final TextView tvFollowerNum, @NonNull final TextView tvReviewCnt,
            @NonNull final TextView tvReviewCntNum, @NonNull final ConstraintLayout userInfoLayout,
            @NonNull final TextView userLevelView, @NonNull final TextView userNameView,
            @NonNull final ImageView userProfileImgView, @NonNull final View viewAvgStar,
            @NonNull final View viewReviewcnt
    ) {
        root = rootView;
        userProfileCard = cvUserProfile;
        this.reviewSettingView = reviewSettingView;
        avgStarText = tvAvgStar;
        avgStarNumText = tvAvgStarNum;
        followerText = tvFollower;
        followerNumText = tvFollowerNum;
        reviewCntText = tvReviewCnt;
        reviewCntNumText = tvReviewCntNum;
        this.userInfoLayout = userInfoLayout;
        userLevelText = userLevelView;
        userNameText = userNameView;
        userProfileImage = userProfileImgView;
        avgStarView = viewAvgStar;
        reviewCntView = viewReviewcnt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static UserProfileBinding2 inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is attached to nothing.
        return UserProfileBinding2.inflate(inflater, null, false);
    }

    @NonNull
    public static UserProfileBinding2 inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // attachToRoot is always false, so parent only supplies layout params and the addView
        // below does any attaching. With attachToParent true, a null parent throws there.
        View root = inflater.inflate(R.layout.user_profile_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return UserProfileBinding2.bind(root);
    }

    @NonNull
    public static UserProfileBinding2 bind(@NonNull final View rootView) {
        // id is set before every lookup, so after a failed lookup it holds the missing id when
        // control reaches the throw. For example, if tvFollower is absent, id equals
        // R.id.tvFollower and the later lookups never run.
        int id;
        id = R.id.cvUserProfile;
        // The lookup order decides which id is reported: if both cvUserProfile and viewReviewcnt
        // are absent, only cvUserProfile appears in the message.
        CardView cvUserProfile = ViewBindings.findChildViewById(rootView, id);
        if (cvUserProfile != null) {
            id = R.id.reviewSettingView;
            ImageView reviewSettingView = ViewBindings.findChildViewById(rootView, id);
            if (reviewSettingView != null) {
                id = R.id.tvAvgStar;
                TextView tvAvgStar = ViewBindings.findChildViewById(rootView, id);
                if (tvAvgStar != null) {
                    id = R.id.tvAvgStarNum;
                    TextView tvAvgStarNum = ViewBindings.findChildViewById(rootView, id);
                    if (tvAvgStarNum != null) {
                        id = R.id.tvFollower;
                        TextView tvFollower = ViewBindings.findChildViewById(rootView, id);
                        if (tvFollower != null) {
                            id = R.id.tvFollowerNum;
                            TextView tvFollowerNum = ViewBindings.findChildViewById(rootView, id);
                            if (tvFollowerNum != null) {
                                id = R.id.tvReviewCnt;
                                TextView tvReviewCnt = ViewBindings.findChildViewById(rootView, id);
                                if (tvReviewCnt != null) {
                                    id = R.id.tvReviewCntNum;
                                    TextView tvReviewCntNum = ViewBindings.findChildViewById(rootView, id);
                                    if (tvReviewCntNum != null) {
                                        // The root itself is the user-info layout, and
                                        // findChildViewById does not match the root, so it is cast
                                        // here. This cast runs only after the first eight lookups
                                        // succeed, so a root of the wrong type fails here with
                                        // ClassCastException rather than at the start of bind.
                                        ConstraintLayout userInfoLayout = (ConstraintLayout) rootView;
                                        // This id uses the user_profile_2_ prefix, unlike the
                                        // other ids looked up here, so renaming it in the layout
                                        // means changing this line too.
                                        id = R.id.user_profile_2_user_level_view;
                                        TextView userLevelView = ViewBindings.findChildViewById(rootView, id);
                                        if (userLevelView != null) {
                                            id = R.id.userNameView;
                                            TextView userNameView = ViewBindings.findChildViewById(rootView, id);
                                            if (userNameView != null) {
                                                id = R.id.userProfileImgView;
                                                ImageView userProfileImgView = ViewBindings.findChildViewById(rootView, id);
                                                if (userProfileImgView != null) {
                                                    id = R.id.viewAvgStar;
                                                    View viewAvgStar = ViewBindings.findChildViewById(rootView, id);
                                                    if (viewAvgStar != null) {
                                                        id = R.id.viewReviewcnt;
                                                        View viewReviewcnt = ViewBindings.findChildViewById(rootView, id);
                                                        if (viewReviewcnt != null) {
                                                            // rootView is cast again here and is the same object
                                                            // as userInfoLayout.
                                                            return new UserProfileBinding2(
                                                                    (ConstraintLayout) rootView, cvUserProfile,
                                                                    reviewSettingView, tvAvgStar, tvAvgStarNum, tvFollower,
                                                                    tvFollowerNum, tvReviewCnt, tvReviewCntNum,
                                                                    userInfoLayout, userLevelView, userNameView,
                                                                    userProfileImgView, viewAvgStar, viewReviewcnt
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

        // Reached only when one of the thirteen lookups returned null; the resource name turns the
        // numeric id into a readable one for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
