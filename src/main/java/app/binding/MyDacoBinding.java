/*
 * Binds the views of the my_daco layout to typed fields, so callers can reach each view without
 * doing their own id lookups. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated root to bind. Both paths end in bind, which searches below
 * the root for every required view, wraps two of the found views in ReviewScoreBinding and
 * ReviewSortBinding objects, and passes everything to the private constructor. The resulting
 * object holds only final references, set once, so it reflects the view tree as it was at bind
 * time. If any required view is absent, bind throws before an object is built and names the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;
import com.zenrarix.android.common.customview.CustomTextView.ReadMoreTextView;

/**
 * Holds one final reference per required view plus the root. Instances come only from bind because
 * the constructor is private, and bind rejects every null lookup first, so every field of an
 * existing object is non-null.
 */
public final class MyDacoBinding implements ViewBinding {
    /**
     * The root returned by getRoot. bind fills it with the same ConstraintLayout object as
     * clMyDacoUserInfo, so the two fields name one view and a change made through either shows in
     * both.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final ConstraintLayout clMyDacoCheckInArea;
    @androidx.annotation.NonNull
    public final ConstraintLayout clMyDacoFavoritesArea;
    @androidx.annotation.NonNull
    public final ConstraintLayout clMyDacoLoginUserInfo;
    @androidx.annotation.NonNull
    public final ConstraintLayout clMyDacoLogoutUserInfo;
    @androidx.annotation.NonNull
    public final ConstraintLayout clMyDacoReviewArea;
    @androidx.annotation.NonNull
    public final ConstraintLayout clMyDacoTabArea;
    /**
     * Not looked up by id: bind casts the root view itself to this type, so this is the same
     * object as rootView and never a descendant of it.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout clMyDacoUserInfo;
    /**
     * Holds a binding object rather than the found view. The nested bind has already run over that
     * view before this field is set, and the sort binding below is built the same way.
     */
    @androidx.annotation.NonNull
    public final ReviewScoreBinding icMyDacoReviewScore;
    @androidx.annotation.NonNull
    public final ReviewSortBinding icMyDacoReviewSort;
    @androidx.annotation.NonNull
    public final ImageView ivMyDacoPhoto;
    @androidx.annotation.NonNull
    public final LinearLayout llMyDacoButtonArea;
    @androidx.annotation.NonNull
    public final LinearLayout llMyDacoCheckInUnderLine;
    @androidx.annotation.NonNull
    public final LinearLayout llMyDacoFavoritesUnderLine;
    @androidx.annotation.NonNull
    public final LinearLayout llMyDacoFollowArea;
    @androidx.annotation.NonNull
    public final LinearLayout llMyDacoFollowCountArea;
    @androidx.annotation.NonNull
    public final LinearLayout llMyDacoFollowerArea;
    @androidx.annotation.NonNull
    public final LinearLayout llMyDacoIntroBottomLine;
    @androidx.annotation.NonNull
    public final LinearLayout llMyDacoIntroTopLine;
    @androidx.annotation.NonNull
    public final LinearLayout llMyDacoLogin;
    @androidx.annotation.NonNull
    public final LinearLayout llMyDacoReviewHeaderArea;
    @androidx.annotation.NonNull
    public final LinearLayout llMyDacoReviewUnderLine;
    @androidx.annotation.NonNull
    public final LinearLayout llMyDacoSympathy;
    @androidx.annotation.NonNull
    public final LinearLayout llMyDacoTabArea;
    @androidx.annotation.NonNull
    public final LinearLayout llMyDacoUserFollowArea;
    @androidx.annotation.NonNull
    public final LinearLayout llMyDacoUserPhotoArea;
    @androidx.annotation.NonNull
    public final LinearLayout llMyDacoUserPointArea;
    @androidx.annotation.NonNull
    public final TextView tvMyDacoCheckInCount;
    @androidx.annotation.NonNull
    public final TextView tvMyDacoCheckInTitle;
    @androidx.annotation.NonNull
    public final TextView tvMyDacoEmptyMessage;
    @androidx.annotation.NonNull
    public final TextView tvMyDacoFavoritesCount;
    @androidx.annotation.NonNull
    public final TextView tvMyDacoFavoritesTitle;
    @androidx.annotation.NonNull
    public final TextView tvMyDacoFollowCount;
    @androidx.annotation.NonNull
    public final TextView tvMyDacoFollowTitle;
    @androidx.annotation.NonNull
    public final TextView tvMyDacoFollowerCount;
    @androidx.annotation.NonNull
    public final TextView tvMyDacoFollowerTitle;
    /**
     * Typed as the custom ReadMoreTextView, so the view under this id must be that class or a
     * subclass. A plain TextView with this id fails the implicit cast in bind with a
     * ClassCastException.
     */
    @androidx.annotation.NonNull
    public final ReadMoreTextView tvMyDacoIntro;
    @androidx.annotation.NonNull
    public final TextView tvMyDacoLineIntro;
    @androidx.annotation.NonNull
    public final TextView tvMyDacoLogin;
    @androidx.annotation.NonNull
    public final TextView tvMyDacoLogoutNoti;
    @androidx.annotation.NonNull
    public final TextView tvMyDacoLogoutSubNoti;
    @androidx.annotation.NonNull
    public final TextView tvMyDacoReviewCount;
    @androidx.annotation.NonNull
    public final TextView tvMyDacoReviewTitle;
    @androidx.annotation.NonNull
    public final TextView tvMyDacoShowProfile;
    @androidx.annotation.NonNull
    public final TextView tvMyDacoSympathyCount;
    @androidx.annotation.NonNull
    public final TextView tvMyDacoSympathyTitle;
    @androidx.annotation.NonNull
    public final TextView tvMyDacoUserFollow;
    @androidx.annotation.NonNull
    public final TextView tvMyDacoUserLevel;
    @androidx.annotation.NonNull
    public final TextView tvMyDacoUserName;
    @androidx.annotation.NonNull
    public final TextView tvMyDacoUserPoint;
    @androidx.annotation.NonNull
    public final TextView tvMyDacoUserPointTitle;
    @androidx.annotation.NonNull
    public final TextView tvMyDacoUserProfileModify;

    /**
     * Takes every view positionally, and many neighbouring parameters share a type. Swapping two
     * ConstraintLayout or TextView arguments therefore compiles without error and silently binds
     * the wrong view to a field. The argument list in bind must stay in step with this parameter
     * order.
     */
    private MyDacoBinding(
        @androidx.annotation.NonNull ConstraintLayout rootView,
        @androidx.annotation.NonNull ConstraintLayout clMyDacoCheckInArea,
        @androidx.annotation.NonNull ConstraintLayout clMyDacoFavoritesArea,
        @androidx.annotation.NonNull ConstraintLayout clMyDacoLoginUserInfo,
        @androidx.annotation.NonNull ConstraintLayout clMyDacoLogoutUserInfo,
        @androidx.annotation.NonNull ConstraintLayout clMyDacoReviewArea,
        @androidx.annotation.NonNull ConstraintLayout clMyDacoTabArea,
        @androidx.annotation.NonNull ConstraintLayout clMyDacoUserInfo,
        @androidx.annotation.NonNull ReviewScoreBinding icMyDacoReviewScore,
        @androidx.annotation.NonNull ReviewSortBinding icMyDacoReviewSort,
        @androidx.annotation.NonNull ImageView ivMyDacoPhoto,
        @androidx.annotation.NonNull LinearLayout llMyDacoButtonArea,
        @androidx.annotation.NonNull LinearLayout llMyDacoCheckInUnderLine,
        @androidx.annotation.NonNull LinearLayout llMyDacoFavoritesUnderLine,
        @androidx.annotation.NonNull LinearLayout llMyDacoFollowArea,
        @androidx.annotation.NonNull LinearLayout llMyDacoFollowCountArea,
        @androidx.annotation.NonNull LinearLayout llMyDacoFollowerArea,
        @androidx.annotation.NonNull LinearLayout llMyDacoIntroBottomLine,
        @androidx.annotation.NonNull LinearLayout llMyDacoIntroTopLine,
        @androidx.annotation.NonNull LinearLayout llMyDacoLogin,
        @androidx.annotation.NonNull LinearLayout llMyDacoReviewHeaderArea,
        @androidx.annotation.NonNull LinearLayout llMyDacoReviewUnderLine,
        @androidx.annotation.NonNull LinearLayout llMyDacoSympathy,
        @androidx.annotation.NonNull LinearLayout llMyDacoTabArea,
        @androidx.annotation.NonNull LinearLayout llMyDacoUserFollowArea,
        @androidx.annotation.NonNull LinearLayout llMyDacoUserPhotoArea,
        @androidx.annotation.NonNull LinearLayout llMyDacoUserPointArea,
        @androidx.annotation.NonNull TextView tvMyDacoCheckInCount,
        @androidx.annotation.NonNull TextView tvMyDacoCheckInTitle,
        @androidx.annotation.NonNull TextView tvMyDacoEmptyMessage,
        @androidx.annotation.NonNull TextView tvMyDacoFavoritesCount,
        @androidx.annotation.NonNull TextView tvMyDacoFavoritesTitle,
        @androidx.annotation.NonNull TextView tvMyDacoFollowCount,
        @androidx.annotation.NonNull TextView tvMyDacoFollowTitle,
        @androidx.annotation.NonNull TextView tvMyDacoFollowerCount,
        @androidx.annotation.NonNull TextView tvMyDacoFollowerTitle,
        @androidx.annotation.NonNull ReadMoreTextView tvMyDacoIntro,
        @androidx.annotation.NonNull TextView tvMyDacoLineIntro,
        @androidx.annotation.NonNull TextView tvMyDacoLogin,
        @androidx.annotation.NonNull TextView tvMyDacoLogoutNoti,
        @androidx.annotation.NonNull TextView tvMyDacoLogoutSubNoti,
        @androidx.annotation.NonNull TextView tvMyDacoReviewCount,
        @androidx.annotation.NonNull TextView tvMyDacoReviewTitle,
        @androidx.annotation.NonNull TextView tvMyDacoShowProfile,
        @androidx.annotation.NonNull TextView tvMyDacoSympathyCount,
        @androidx.annotation.NonNull TextView tvMyDacoSympathyTitle,
        @androidx.annotation.NonNull TextView tvMyDacoUserFollow,
        @androidx.annotation.NonNull TextView tvMyDacoUserLevel,
        @androidx.annotation.NonNull TextView tvMyDacoUserName,
        @androidx.annotation.NonNull TextView tvMyDacoUserPoint,
        @androidx.annotation.NonNull TextView tvMyDacoUserPointTitle,
        @androidx.annotation.NonNull TextView tvMyDacoUserProfileModify
    ) {
        // Stored as given, with no check here; the non-null guarantee rests entirely on bind
        // having rejected every missing view before it calls this constructor.
        this.rootView = rootView;
        this.clMyDacoCheckInArea = clMyDacoCheckInArea;
        this.clMyDacoFavoritesArea = clMyDacoFavoritesArea;
        this.clMyDacoLoginUserInfo = clMyDacoLoginUserInfo;
        this.clMyDacoLogoutUserInfo = clMyDacoLogoutUserInfo;
        this.clMyDacoReviewArea = clMyDacoReviewArea;
        this.clMyDacoTabArea = clMyDacoTabArea;
        // Receives the same reference as rootView from bind, so this field and getRoot return one
        // object.
        this.clMyDacoUserInfo = clMyDacoUserInfo;
        // Stores the nested binding object, not the view it was built from.
        this.icMyDacoReviewScore = icMyDacoReviewScore;
        this.icMyDacoReviewSort = icMyDacoReviewSort;
        this.ivMyDacoPhoto = ivMyDacoPhoto;
        this.llMyDacoButtonArea = llMyDacoButtonArea;
        this.llMyDacoCheckInUnderLine = llMyDacoCheckInUnderLine;
        this.llMyDacoFavoritesUnderLine = llMyDacoFavoritesUnderLine;
        this.llMyDacoFollowArea = llMyDacoFollowArea;
        this.llMyDacoFollowCountArea = llMyDacoFollowCountArea;
        this.llMyDacoFollowerArea = llMyDacoFollowerArea;
        this.llMyDacoIntroBottomLine = llMyDacoIntroBottomLine;
        this.llMyDacoIntroTopLine = llMyDacoIntroTopLine;
        this.llMyDacoLogin = llMyDacoLogin;
        this.llMyDacoReviewHeaderArea = llMyDacoReviewHeaderArea;
        this.llMyDacoReviewUnderLine = llMyDacoReviewUnderLine;
        this.llMyDacoSympathy = llMyDacoSympathy;
        this.llMyDacoTabArea = llMyDacoTabArea;
        this.llMyDacoUserFollowArea = llMyDacoUserFollowArea;
        this.llMyDacoUserPhotoArea = llMyDacoUserPhotoArea;
        this.llMyDacoUserPointArea = llMyDacoUserPointArea;
        this.tvMyDacoCheckInCount = tvMyDacoCheckInCount;
        this.tvMyDacoCheckInTitle = tvMyDacoCheckInTitle;
        this.tvMyDacoEmptyMessage = tvMyDacoEmptyMessage;
        this.tvMyDacoFavoritesCount = tvMyDacoFavoritesCount;
        this.tvMyDacoFavoritesTitle = tvMyDacoFavoritesTitle;
        this.tvMyDacoFollowCount = tvMyDacoFollowCount;
        this.tvMyDacoFollowTitle = tvMyDacoFollowTitle;
        this.tvMyDacoFollowerCount = tvMyDacoFollowerCount;
        this.tvMyDacoFollowerTitle = tvMyDacoFollowerTitle;
        this.tvMyDacoIntro = tvMyDacoIntro;
        this.tvMyDacoLineIntro = tvMyDacoLineIntro;
        this.tvMyDacoLogin = tvMyDacoLogin;
        this.tvMyDacoLogoutNoti = tvMyDacoLogoutNoti;
        this.tvMyDacoLogoutSubNoti = tvMyDacoLogoutSubNoti;
        this.tvMyDacoReviewCount = tvMyDacoReviewCount;
        this.tvMyDacoReviewTitle = tvMyDacoReviewTitle;
        this.tvMyDacoShowProfile = tvMyDacoShowProfile;
        this.tvMyDacoSympathyCount = tvMyDacoSympathyCount;
        this.tvMyDacoSympathyTitle = tvMyDacoSympathyTitle;
        this.tvMyDacoUserFollow = tvMyDacoUserFollow;
        this.tvMyDacoUserLevel = tvMyDacoUserLevel;
        this.tvMyDacoUserName = tvMyDacoUserName;
        this.tvMyDacoUserPoint = tvMyDacoUserPoint;
        this.tvMyDacoUserPointTitle = tvMyDacoUserPointTitle;
        this.tvMyDacoUserProfileModify = tvMyDacoUserProfileModify;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root for the binding's whole lifetime. For an object made by inflate
        // this is the newly inflated view; for one made by bind it is the view the caller passed
        // in, cast during bind.
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params derived from a
     * parent, and the caller must add getRoot to a container itself.
     */
    @androidx.annotation.NonNull
    public static MyDacoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, which is the one combination of
        // the three-argument form that never touches parent.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null. The null case reaches
     * parent.addView and throws a NullPointerException before bind runs.
     */
    @androidx.annotation.NonNull
    public static MyDacoBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates with attachToRoot false even when attaching is requested, so inflate returns
        // the layout's own root rather than the parent. A non-null parent still supplies layout
        // params for that root, and attaching is done explicitly on the next lines.
        View root = inflater.inflate(R.layout.my_daco, parent, false);
        // When false, the root comes back detached, carrying parent-derived layout params if a
        // parent was given, ready for the caller to add later.
        if (attachToParent) {
            // Adds the root as the last child of parent before any lookup in bind runs. If bind
            // then throws for a missing view, the root stays attached to parent.
            parent.addView(root);
        }
        // Both inflate paths go through the same checks as a direct bind call, so an inflated
        // binding has the same guarantees.
        return bind(root);
    }

    /**
     * Builds the binding from an existing root view by searching below it for every required id in
     * a fixed order. It returns only when all lookups succeed and otherwise throws
     * NullPointerException. It also throws ClassCastException if the root is not a
     * ConstraintLayout, or if a found view does not match the type of its variable.
     */
    @androidx.annotation.NonNull
    public static MyDacoBinding bind(@androidx.annotation.NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its id.
        int id;
        // The labeled block lets each failed lookup jump to the error code after the block with a
        // single break. The only normal exit from the block is the return at its end, so reaching
        // the code after it always means a lookup came back null.
        missingId: {
            // id is set before each lookup, not after, so at a break it still holds the id that
            // failed and the error message can name it. Example: if every view up to
            // tv_my_daco_intro is found but that one is not, id equals R.id.tv_my_daco_intro when
            // control leaves the block.
            id = R.id.cl_my_daco_check_in_area;
            // The lookup's generic return type is inferred from this variable, so the cast to
            // ConstraintLayout happens at this assignment. The search covers the root's
            // descendants, not the root itself.
            ConstraintLayout clMyDacoCheckInArea = ViewBindings.findChildViewById(rootView, id);
            if (clMyDacoCheckInArea == null) {
                break missingId;
            }

            id = R.id.cl_my_daco_favorites_area;
            ConstraintLayout clMyDacoFavoritesArea = ViewBindings.findChildViewById(rootView, id);
            if (clMyDacoFavoritesArea == null) {
                break missingId;
            }

            id = R.id.cl_my_daco_login_user_info;
            ConstraintLayout clMyDacoLoginUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (clMyDacoLoginUserInfo == null) {
                break missingId;
            }

            id = R.id.cl_my_daco_logout_user_info;
            ConstraintLayout clMyDacoLogoutUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (clMyDacoLogoutUserInfo == null) {
                break missingId;
            }

            id = R.id.cl_my_daco_review_area;
            ConstraintLayout clMyDacoReviewArea = ViewBindings.findChildViewById(rootView, id);
            if (clMyDacoReviewArea == null) {
                break missingId;
            }

            id = R.id.cl_my_daco_tab_area;
            ConstraintLayout clMyDacoTabArea = ViewBindings.findChildViewById(rootView, id);
            if (clMyDacoTabArea == null) {
                break missingId;
            }

            // Because the child search does not cover the root itself, this view is taken by
            // casting rootView directly. It has no null check and no id assignment, so a root of
            // another type throws ClassCastException rather than the missing-view error.
            ConstraintLayout clMyDacoUserInfo = (ConstraintLayout) rootView;

            id = R.id.ic_my_daco_review_score;
            // Looked up as a plain View because only the nested binding built from it is kept. Its
            // type is not checked at this point.
            View icMyDacoReviewScore = ViewBindings.findChildViewById(rootView, id);
            if (icMyDacoReviewScore == null) {
                break missingId;
            }
            // The nested bind runs only after the null check, so it never receives null. Any
            // exception it throws propagates from there and skips this method's missingId path,
            // even though id still holds ic_my_daco_review_score.
            ReviewScoreBinding binding_icMyDacoReviewScore = ReviewScoreBinding.bind(icMyDacoReviewScore);

            id = R.id.ic_my_daco_review_sort;
            View icMyDacoReviewSort = ViewBindings.findChildViewById(rootView, id);
            if (icMyDacoReviewSort == null) {
                break missingId;
            }
            // Same pattern as the score section: a null view breaks out before
            // ReviewSortBinding.bind is reached.
            ReviewSortBinding binding_icMyDacoReviewSort = ReviewSortBinding.bind(icMyDacoReviewSort);

            // From here on each lookup takes the same three steps: set id, search the descendants,
            // break on null. Adding a required view means adding one such step, plus a field and a
            // constructor parameter in matching positions.
            id = R.id.iv_my_daco_photo;
            ImageView ivMyDacoPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivMyDacoPhoto == null) {
                break missingId;
            }

            id = R.id.ll_my_daco_button_area;
            LinearLayout llMyDacoButtonArea = ViewBindings.findChildViewById(rootView, id);
            if (llMyDacoButtonArea == null) {
                break missingId;
            }

            id = R.id.ll_my_daco_check_in_under_line;
            LinearLayout llMyDacoCheckInUnderLine = ViewBindings.findChildViewById(rootView, id);
            if (llMyDacoCheckInUnderLine == null) {
                break missingId;
            }

            id = R.id.ll_my_daco_favorites_under_line;
            LinearLayout llMyDacoFavoritesUnderLine = ViewBindings.findChildViewById(rootView, id);
            if (llMyDacoFavoritesUnderLine == null) {
                break missingId;
            }

            id = R.id.ll_my_daco_follow_area;
            LinearLayout llMyDacoFollowArea = ViewBindings.findChildViewById(rootView, id);
            if (llMyDacoFollowArea == null) {
                break missingId;
            }

            id = R.id.ll_my_daco_follow_count_area;
            LinearLayout llMyDacoFollowCountArea = ViewBindings.findChildViewById(rootView, id);
            if (llMyDacoFollowCountArea == null) {
                break missingId;
            }

            id = R.id.ll_my_daco_follower_area;
            LinearLayout llMyDacoFollowerArea = ViewBindings.findChildViewById(rootView, id);
            if (llMyDacoFollowerArea == null) {
                break missingId;
            }

            id = R.id.ll_my_daco_intro_bottom_line;
            LinearLayout llMyDacoIntroBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (llMyDacoIntroBottomLine == null) {
                break missingId;
            }

            id = R.id.ll_my_daco_intro_top_line;
            LinearLayout llMyDacoIntroTopLine = ViewBindings.findChildViewById(rootView, id);
            if (llMyDacoIntroTopLine == null) {
                break missingId;
            }

            id = R.id.ll_my_daco_login;
            LinearLayout llMyDacoLogin = ViewBindings.findChildViewById(rootView, id);
            if (llMyDacoLogin == null) {
                break missingId;
            }

            id = R.id.ll_my_daco_review_header_area;
            LinearLayout llMyDacoReviewHeaderArea = ViewBindings.findChildViewById(rootView, id);
            if (llMyDacoReviewHeaderArea == null) {
                break missingId;
            }

            id = R.id.ll_my_daco_review_under_line;
            LinearLayout llMyDacoReviewUnderLine = ViewBindings.findChildViewById(rootView, id);
            if (llMyDacoReviewUnderLine == null) {
                break missingId;
            }

            id = R.id.ll_my_daco_sympathy;
            LinearLayout llMyDacoSympathy = ViewBindings.findChildViewById(rootView, id);
            if (llMyDacoSympathy == null) {
                break missingId;
            }

            id = R.id.ll_my_daco_tab_area;
            LinearLayout llMyDacoTabArea = ViewBindings.findChildViewById(rootView, id);
            if (llMyDacoTabArea == null) {
                break missingId;
            }

            id = R.id.ll_my_daco_user_follow_area;
            LinearLayout llMyDacoUserFollowArea = ViewBindings.findChildViewById(rootView, id);
            if (llMyDacoUserFollowArea == null) {
                break missingId;
            }

            id = R.id.ll_my_daco_user_photo_area;
            LinearLayout llMyDacoUserPhotoArea = ViewBindings.findChildViewById(rootView, id);
            if (llMyDacoUserPhotoArea == null) {
                break missingId;
            }

            id = R.id.ll_my_daco_user_point_area;
            LinearLayout llMyDacoUserPointArea = ViewBindings.findChildViewById(rootView, id);
            if (llMyDacoUserPointArea == null) {
                break missingId;
            }

            // Lookups run in the same order as the fields are declared, which makes the reported
            // id deterministic. When several views are missing, only the earliest in this sequence
            // is named; the later ones surface one at a time as each earlier one is restored.
            id = R.id.tv_my_daco_check_in_count;
            TextView tvMyDacoCheckInCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDacoCheckInCount == null) {
                break missingId;
            }

            id = R.id.tv_my_daco_check_in_title;
            TextView tvMyDacoCheckInTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDacoCheckInTitle == null) {
                break missingId;
            }

            id = R.id.tv_my_daco_empty_message;
            TextView tvMyDacoEmptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDacoEmptyMessage == null) {
                break missingId;
            }

            id = R.id.tv_my_daco_favorites_count;
            TextView tvMyDacoFavoritesCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDacoFavoritesCount == null) {
                break missingId;
            }

            id = R.id.tv_my_daco_favorites_title;
            TextView tvMyDacoFavoritesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDacoFavoritesTitle == null) {
                break missingId;
            }

            id = R.id.tv_my_daco_follow_count;
            TextView tvMyDacoFollowCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDacoFollowCount == null) {
                break missingId;
            }

            id = R.id.tv_my_daco_follow_title;
            TextView tvMyDacoFollowTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDacoFollowTitle == null) {
                break missingId;
            }

            id = R.id.tv_my_daco_follower_count;
            TextView tvMyDacoFollowerCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDacoFollowerCount == null) {
                break missingId;
            }

            id = R.id.tv_my_daco_follower_title;
            TextView tvMyDacoFollowerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDacoFollowerTitle == null) {
                break missingId;
            }

            // The inferred type here is ReadMoreTextView, so a view with this id of any other
            // class fails the cast at this line, not at the null check.
            id = R.id.tv_my_daco_intro;
            ReadMoreTextView tvMyDacoIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDacoIntro == null) {
                break missingId;
            }

            id = R.id.tv_my_daco_line_intro;
            TextView tvMyDacoLineIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDacoLineIntro == null) {
                break missingId;
            }

            id = R.id.tv_my_daco_login;
            TextView tvMyDacoLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDacoLogin == null) {
                break missingId;
            }

            id = R.id.tv_my_daco_logout_noti;
            TextView tvMyDacoLogoutNoti = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDacoLogoutNoti == null) {
                break missingId;
            }

            id = R.id.tv_my_daco_logout_sub_noti;
            TextView tvMyDacoLogoutSubNoti = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDacoLogoutSubNoti == null) {
                break missingId;
            }

            id = R.id.tv_my_daco_review_count;
            TextView tvMyDacoReviewCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDacoReviewCount == null) {
                break missingId;
            }

            id = R.id.tv_my_daco_review_title;
            TextView tvMyDacoReviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDacoReviewTitle == null) {
                break missingId;
            }

            id = R.id.tv_my_daco_show_profile;
            TextView tvMyDacoShowProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDacoShowProfile == null) {
                break missingId;
            }

            id = R.id.tv_my_daco_sympathy_count;
            TextView tvMyDacoSympathyCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDacoSympathyCount == null) {
                break missingId;
            }

            id = R.id.tv_my_daco_sympathy_title;
            TextView tvMyDacoSympathyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDacoSympathyTitle == null) {
                break missingId;
            }

            id = R.id.tv_my_daco_user_follow;
            TextView tvMyDacoUserFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDacoUserFollow == null) {
                break missingId;
            }

            id = R.id.tv_my_daco_user_level;
            TextView tvMyDacoUserLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDacoUserLevel == null) {
                break missingId;
            }

            id = R.id.tv_my_daco_user_name;
            TextView tvMyDacoUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDacoUserName == null) {
                break missingId;
            }

            id = R.id.tv_my_daco_user_point;
            TextView tvMyDacoUserPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDacoUserPoint == null) {
                break missingId;
            }

            id = R.id.tv_my_daco_user_point_title;
            TextView tvMyDacoUserPointTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDacoUserPointTitle == null) {
                break missingId;
            }

            // This is the last lookup; only after it succeeds does control reach the constructor
            // call, so no partially filled binding is ever created.
            id = R.id.tv_my_daco_user_profile_modify;
            TextView tvMyDacoUserProfileModify = ViewBindings.findChildViewById(rootView, id);
            if (tvMyDacoUserProfileModify == null) {
                break missingId;
            }

            // clMyDacoUserInfo is passed twice, once as the root and once as its own field, which
            // is why both fields refer to one object. The remaining arguments must follow the
            // constructor's parameter order exactly, because many adjacent ones share a type.
            return new MyDacoBinding(clMyDacoUserInfo, clMyDacoCheckInArea, clMyDacoFavoritesArea,
                    clMyDacoLoginUserInfo, clMyDacoLogoutUserInfo, clMyDacoReviewArea, clMyDacoTabArea,
                    clMyDacoUserInfo, binding_icMyDacoReviewScore, binding_icMyDacoReviewSort,
                    ivMyDacoPhoto, llMyDacoButtonArea, llMyDacoCheckInUnderLine,
                    llMyDacoFavoritesUnderLine, llMyDacoFollowArea, llMyDacoFollowCountArea,
                    llMyDacoFollowerArea, llMyDacoIntroBottomLine, llMyDacoIntroTopLine,
                    llMyDacoLogin, llMyDacoReviewHeaderArea, llMyDacoReviewUnderLine,
                    llMyDacoSympathy, llMyDacoTabArea, llMyDacoUserFollowArea, llMyDacoUserPhotoArea,
                    llMyDacoUserPointArea, tvMyDacoCheckInCount, tvMyDacoCheckInTitle,
                    tvMyDacoEmptyMessage, tvMyDacoFavoritesCount, tvMyDacoFavoritesTitle,
                    tvMyDacoFollowCount, tvMyDacoFollowTitle, tvMyDacoFollowerCount,
                    tvMyDacoFollowerTitle, tvMyDacoIntro, tvMyDacoLineIntro, tvMyDacoLogin,
                    tvMyDacoLogoutNoti, tvMyDacoLogoutSubNoti, tvMyDacoReviewCount,
                    tvMyDacoReviewTitle, tvMyDacoShowProfile, tvMyDacoSympathyCount,
                    tvMyDacoSympathyTitle, tvMyDacoUserFollow, tvMyDacoUserLevel, tvMyDacoUserName,
                    tvMyDacoUserPoint, tvMyDacoUserPointTitle, tvMyDacoUserProfileModify);
        }
        // Converts the failed numeric id into its full resource name, in package:type/entry form,
        // so the message is readable. getResourceName throws Resources.NotFoundException instead
        // if the id cannot be resolved in the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException because the required view came back null. The message
        // joins the fixed prefix with the resource name; in the example above it ends with the
        // name of tv_my_daco_intro.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
