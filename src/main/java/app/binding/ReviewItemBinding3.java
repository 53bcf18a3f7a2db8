/*
 * Binds the review_item layout to typed view references. The inflate methods inflate the layout
 * and pass its root to bind, which looks up each required child by resource id and hands them all
 * to a private constructor that stores them in public final fields. Callers either inflate fresh
 * or call bind on a view already inflated from this layout, then read the fields. Lookups run in
 * one fixed order inside a labeled block. The first id that yields no view stops the lookups, and
 * bind throws a NullPointerException naming that id, so a returned binding never holds a null
 * reference. The object keeps no state beyond these references, which are set once at
 * construction.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

/**
 * Implements ViewBinding with a ConstraintLayout root. It is final and has only a private
 * constructor, so instances come from the static inflate and bind methods.
 */
public final class ReviewItemBinding3 implements ViewBinding {
    /**
     * Root of the layout, kept private and exposed through getRoot. bind casts the view it was
     * given to ConstraintLayout, so a root of any other type fails with ClassCastException at that
     * cast.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Taken from R.id.cl_photo, which is the first lookup in bind, so a layout lacking it reports
     * this id before any other.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPhoto;

    /**
     * Taken from R.id.cl_review_bottom and declared as a ConstraintLayout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clReviewBottom;

    /**
     * Taken from R.id.cl_review_cnt. It is typed as a LinearLayout, so the layout's view under
     * that id must be one, or bind's assignment throws ClassCastException.
     */
    @NonNull
    public final android.widget.LinearLayout clReviewCnt;

    /**
     * Taken from R.id.cl_review_favorite.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clReviewFavorite;

    /**
     * Taken from R.id.cl_review_favorite_name.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clReviewFavoriteName;

    /**
     * Taken from R.id.cl_review_favorite_name_share.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clReviewFavoriteNameShare;

    /**
     * Taken from R.id.cl_review_report.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clReviewReport;

    /**
     * Taken from R.id.cl_review_rest_name.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clReviewRestName;

    /**
     * Taken from R.id.cl_review_share.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clReviewShare;

    /**
     * Taken from R.id.cvUserProfile and typed as a CardView.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cvUserProfile;

    /**
     * Taken from R.id.divider_rest_and_reg. It is held as a plain View, so any view class under
     * that id satisfies bind.
     */
    @NonNull
    public final android.view.View dividerRestAndReg;

    /**
     * Taken from R.id.ivReviewALl, whose spelling, capital L included, must match the layout's id
     * exactly.
     */
    @NonNull
    public final android.widget.ImageView ivReviewALl;

    /**
     * Taken from R.id.llReviewFavoriteName and typed as a LinearLayout.
     */
    @NonNull
    public final android.widget.LinearLayout llReviewFavoriteName;

    /**
     * First of fifteen ShapeableImageView fields, photo1 to photo15, each taken from the
     * R.id.photo id with the same number. They are declared, passed and looked up in text order:
     * 1, then 10 to 15, then 2 to 9.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView photo1;

    /**
     * Taken from R.id.photo10; second in the photo order.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView photo10;

    /**
     * Taken from R.id.photo11; third in the photo order.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView photo11;

    /**
     * Taken from R.id.photo12; fourth in the photo order.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView photo12;

    /**
     * Taken from R.id.photo13; fifth in the photo order.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView photo13;

    /**
     * Taken from R.id.photo14; sixth in the photo order.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView photo14;

    /**
     * Taken from R.id.photo15; seventh in the photo order, ahead of photo2.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView photo15;

    /**
     * Taken from R.id.photo2; eighth in the photo order.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView photo2;

    /**
     * Taken from R.id.photo3; ninth in the photo order.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView photo3;

    /**
     * Taken from R.id.photo4; tenth in the photo order.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView photo4;

    /**
     * Taken from R.id.photo5; eleventh in the photo order.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView photo5;

    /**
     * Taken from R.id.photo6; twelfth in the photo order.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView photo6;

    /**
     * Taken from R.id.photo7; thirteenth in the photo order.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView photo7;

    /**
     * Taken from R.id.photo8; fourteenth in the photo order.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView photo8;

    /**
     * Taken from R.id.photo9; last of the fifteen photo fields in the photo order.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView photo9;

    /**
     * Taken from R.id.profile_margin_view and held as a plain View.
     */
    @NonNull
    public final android.view.View profileMarginView;

    /**
     * Taken from R.id.reviewBucketAdd and typed as an ImageView.
     */
    @NonNull
    public final android.widget.ImageView reviewBucketAdd;

    /**
     * Taken from R.id.reviewCntDot and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView reviewCntDot;

    /**
     * Taken from R.id.reviewContLayout and typed as a RelativeLayout.
     */
    @NonNull
    public final android.widget.RelativeLayout reviewContLayout;

    /**
     * Taken from R.id.reviewEtcLayout and typed as a RelativeLayout.
     */
    @NonNull
    public final android.widget.RelativeLayout reviewEtcLayout;

    /**
     * Taken from R.id.reviewFavoriteCntLikeView and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView reviewFavoriteCntLikeView;

    /**
     * Taken from R.id.reviewFavoriteCntView and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView reviewFavoriteCntView;

    /**
     * Taken from R.id.reviewFavoriteImgView and typed as an ImageView.
     */
    @NonNull
    public final android.widget.ImageView reviewFavoriteImgView;

    /**
     * Taken from R.id.reviewFavoriteInfoView1 and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView reviewFavoriteInfoView1;

    /**
     * Taken from R.id.reviewFavoriteLastNameView and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView reviewFavoriteLastNameView;

    /**
     * Taken from R.id.reviewFavoriteLayout and typed as a LinearLayout.
     */
    @NonNull
    public final android.widget.LinearLayout reviewFavoriteLayout;

    /**
     * Taken from R.id.reviewFavoriteView and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView reviewFavoriteView;

    /**
     * Taken from R.id.reviewImgRecyclerViewLayout and typed as a RelativeLayout.
     */
    @NonNull
    public final android.widget.RelativeLayout reviewImgRecyclerViewLayout;

    /**
     * Taken from R.id.reviewInfoLayout and typed as a ConstraintLayout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout reviewInfoLayout;

    /**
     * Taken from R.id.reviewMoreView and typed as an ImageView.
     */
    @NonNull
    public final android.widget.ImageView reviewMoreView;

    /**
     * Taken from R.id.reviewNameShareImgView and typed as an ImageView.
     */
    @NonNull
    public final android.widget.ImageView reviewNameShareImgView;

    /**
     * Taken from R.id.reviewNameShareView and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView reviewNameShareView;

    /**
     * Taken from R.id.reviewRegDtView and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView reviewRegDtView;

    /**
     * Taken from R.id.reviewReportImgView and typed as an ImageView.
     */
    @NonNull
    public final android.widget.ImageView reviewReportImgView;

    /**
     * Taken from R.id.reviewReportView and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView reviewReportView;

    /**
     * Taken from R.id.reviewRestAreaView and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView reviewRestAreaView;

    /**
     * Taken from R.id.reviewRestNameView and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView reviewRestNameView;

    /**
     * Taken from R.id.reviewShareImgView and typed as an ImageView.
     */
    @NonNull
    public final android.widget.ImageView reviewShareImgView;

    /**
     * Taken from R.id.reviewShareView and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView reviewShareView;

    /**
     * Taken from R.id.shopProfileTotalScoreRatingBar. The layout's view must be a
     * DiningReadOnlyRatingBar or a subclass of it, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final com.zenrarix.android.common.customview.DiningReadOnlyRatingBar shopProfileTotalScoreRatingBar;

    /**
     * Taken from R.id.tvAvgStar and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView tvAvgStar;

    /**
     * Taken from R.id.tvAvgStarNum and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView tvAvgStarNum;

    /**
     * Taken from R.id.tvFollower and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView tvFollower;

    /**
     * Taken from R.id.tvPhotoPlus and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView tvPhotoPlus;

    /**
     * Taken from R.id.tvReviewAll and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView tvReviewAll;

    /**
     * Taken from R.id.tvReviewCnt and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView tvReviewCnt;

    /**
     * Taken from R.id.tvReviewCnt1 and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView tvReviewCnt1;

    /**
     * Taken from R.id.tvReviewCnt2 and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView tvReviewCnt2;

    /**
     * Taken from R.id.tvReviewCntNum and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView tvReviewCntNum;

    /**
     * Taken from R.id.userFollowerCntView and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView userFollowerCntView;

    /**
     * Taken from R.id.userInfoLayout and typed as a ConstraintLayout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout userInfoLayout;

    /**
     * Taken from R.id.userLevelView and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView userLevelView;

    /**
     * Taken from R.id.userNameView and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView userNameView;

    /**
     * Taken from R.id.userProfileImgView and typed as an ImageView.
     */
    @NonNull
    public final android.widget.ImageView userProfileImgView;

    /**
     * Taken from R.id.userReviewCntView and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView userReviewCntView;

    /**
     * Taken from R.id.view_avg_star and held as a plain View.
     */
    @NonNull
    public final android.view.View viewAvgStar;

    /**
     * Taken from R.id.view_reviewcnt and held as a plain View.
     */
    @NonNull
    public final android.view.View viewReviewcnt;

    /**
     * Taken from R.id.reviewDateView. This field and the three below follow viewReviewcnt rather
     * than name order, and they hold that same last position in the constructor, in bind's lookups
     * and in its constructor call.
     */
    @NonNull
    public final android.widget.TextView reviewDateView;

    /**
     * Taken from R.id.reviewFavoriteCntLayout and typed as a LinearLayout.
     */
    @NonNull
    public final android.widget.LinearLayout reviewFavoriteCntLayout;

    /**
     * Taken from R.id.reviewFavoriteLikeView and typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView reviewFavoriteLikeView;

    /**
     * Taken from R.id.reviewTotalScoreRatingBar, which is the last lookup in bind, so its absence
     * is reported only when every earlier view exists.
     */
    @NonNull
    public final com.zenrarix.android.common.customview.DiningReadOnlyRatingBar reviewTotalScoreRatingBar;

    private ReviewItemBinding3(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clPhoto,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clReviewBottom,
            @NonNull android.widget.LinearLayout clReviewCnt,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clReviewFavorite,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clReviewFavoriteName,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clReviewFavoriteNameShare,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clReviewReport,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clReviewRestName,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clReviewShare,
            @NonNull androidx.cardview.widget.CardView cvUserProfile,
            @NonNull android.view.View dividerRestAndReg,
            @NonNull android.widget.ImageView ivReviewALl,
            @NonNull android.widget.LinearLayout llReviewFavoriteName,
            @NonNull com.google.android.material.imageview.ShapeableImageView photo1,
            @NonNull com.google.android.material.imageview.ShapeableImageView photo10,
            @NonNull com.google.android.material.imageview.ShapeableImageView photo11,
            @NonNull com.google.android.material.imageview.ShapeableImageView photo12,
            @NonNull com.google.android.material.imageview.ShapeableImageView photo13,
            @NonNull com.google.android.material.imageview.ShapeableImageView photo14,
            @NonNull com.google.android.material.imageview.ShapeableImageView photo15,
            @NonNull com.google.android.material.imageview.ShapeableImageView photo2,
            @NonNull com.google.android.material.imageview.ShapeableImageView photo3,
            @NonNull com.google.android.material.imageview.ShapeableImageView photo4,
            @NonNull com.google.android.material.imageview.ShapeableImageView photo5,
            @NonNull com.google.android.material.imageview.ShapeableImageView photo6,
            @NonNull com.google.android.material.imageview.ShapeableImageView photo7,
            @NonNull com.google.android.material.imageview.ShapeableImageView photo8,
            @NonNull com.google.android.material.imageview.ShapeableImageView photo9,
            @NonNull android.view.View profileMarginView,
            @NonNull android.widget.ImageView reviewBucketAdd,
            @NonNull android.widget.TextView reviewCntDot,
            @NonNull android.widget.RelativeLayout reviewContLayout,
            @NonNull android.widget.RelativeLayout reviewEtcLayout,
            @NonNull android.widget.TextView reviewFavoriteCntLikeView,
            @NonNull android.widget.TextView reviewFavoriteCntView,
            @NonNull android.widget.ImageView reviewFavoriteImgView,
            @NonNull android.widget.TextView reviewFavoriteInfoView1,
            @NonNull android.widget.TextView reviewFavoriteLastNameView,
            @NonNull android.widget.LinearLayout reviewFavoriteLayout,
            @NonNull android.widget.TextView reviewFavoriteView,
            @NonNull android.widget.RelativeLayout reviewImgRecyclerViewLayout,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout reviewInfoLayout,
            @NonNull android.widget.ImageView reviewMoreView,
            @NonNull android.widget.ImageView reviewNameShareImgView,
            @NonNull android.widget.TextView reviewNameShareView,
            @NonNull android.widget.TextView reviewRegDtView,
            @NonNull android.widget.ImageView reviewReportImgView,
            @NonNull android.widget.TextView reviewReportView,
            @NonNull android.widget.TextView reviewRestAreaView,
            @NonNull android.widget.TextView reviewRestNameView,
            @NonNull android.widget.ImageView reviewShareImgView,
            @NonNull android.widget.TextView reviewShareView,
            @NonNull com.zenrarix.android.common.customview.DiningReadOnlyRatingBar shopProfileTotalScoreRatingBar,
            @NonNull android.widget.TextView tvAvgStar,
            @NonNull android.widget.TextView tvAvgStarNum,
            @NonNull android.widget.TextView tvFollower,
            @NonNull android.widget.TextView tvPhotoPlus,
            @NonNull android.widget.TextView tvReviewAll,
            @NonNull android.widget.TextView tvReviewCnt,
            @NonNull android.widget.TextView tvReviewCnt1,
            @NonNull android.widget.TextView tvReviewCnt2,
            @NonNull android.widget.TextView tvReviewCntNum,
            @NonNull android.widget.TextView userFollowerCntView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout userInfoLayout,
            @NonNull android.widget.TextView userLevelView,
            @NonNull android.widget.TextView userNameView,
            @NonNull android.widget.ImageView userProfileImgView,
            @NonNull android.widget.TextView userReviewCntView,
            @NonNull android.view.View viewAvgStar,
            @NonNull android.view.View viewReviewcnt,
      @NonNull android.widget.TextView reviewDateView,
      @NonNull android.widget.LinearLayout reviewFavoriteCntLayout,
      @NonNull android.widget.TextView reviewFavoriteLikeView,
      @NonNull com.zenrarix.android.common.customview.DiningReadOnlyRatingBar reviewTotalScoreRatingBar) {
        // Each line copies one parameter into the final field of the same name, so no reference
        // can change after construction.
        this.rootView = rootView;
        this.clPhoto = clPhoto;
        this.clReviewBottom = clReviewBottom;
        this.clReviewCnt = clReviewCnt;
        this.clReviewFavorite = clReviewFavorite;
        this.clReviewFavoriteName = clReviewFavoriteName;
        this.clReviewFavoriteNameShare = clReviewFavoriteNameShare;
        this.clReviewReport = clReviewReport;
        this.clReviewRestName = clReviewRestName;
        this.clReviewShare = clReviewShare;
        this.cvUserProfile = cvUserProfile;
        this.dividerRestAndReg = dividerRestAndReg;
        this.ivReviewALl = ivReviewALl;
        this.llReviewFavoriteName = llReviewFavoriteName;
        this.photo1 = photo1;
        this.photo10 = photo10;
        this.photo11 = photo11;
        this.photo12 = photo12;
        this.photo13 = photo13;
        this.photo14 = photo14;
        this.photo15 = photo15;
        this.photo2 = photo2;
        this.photo3 = photo3;
        this.photo4 = photo4;
        this.photo5 = photo5;
        this.photo6 = photo6;
        this.photo7 = photo7;
        this.photo8 = photo8;
        this.photo9 = photo9;
        this.profileMarginView = profileMarginView;
        this.reviewBucketAdd = reviewBucketAdd;
        this.reviewCntDot = reviewCntDot;
        this.reviewContLayout = reviewContLayout;
        this.reviewEtcLayout = reviewEtcLayout;
        this.reviewFavoriteCntLikeView = reviewFavoriteCntLikeView;
        this.reviewFavoriteCntView = reviewFavoriteCntView;
        this.reviewFavoriteImgView = reviewFavoriteImgView;
        this.reviewFavoriteInfoView1 = reviewFavoriteInfoView1;
        this.reviewFavoriteLastNameView = reviewFavoriteLastNameView;
        this.reviewFavoriteLayout = reviewFavoriteLayout;
        this.reviewFavoriteView = reviewFavoriteView;
        this.reviewImgRecyclerViewLayout = reviewImgRecyclerViewLayout;
        this.reviewInfoLayout = reviewInfoLayout;
        this.reviewMoreView = reviewMoreView;
        this.reviewNameShareImgView = reviewNameShareImgView;
        this.reviewNameShareView = reviewNameShareView;
        this.reviewRegDtView = reviewRegDtView;
        this.reviewReportImgView = reviewReportImgView;
        this.reviewReportView = reviewReportView;
        this.reviewRestAreaView = reviewRestAreaView;
        this.reviewRestNameView = reviewRestNameView;
        this.reviewShareImgView = reviewShareImgView;
        this.reviewShareView = reviewShareView;
        this.shopProfileTotalScoreRatingBar = shopProfileTotalScoreRatingBar;
        this.tvAvgStar = tvAvgStar;
        this.tvAvgStarNum = tvAvgStarNum;
        this.tvFollower = tvFollower;
        this.tvPhotoPlus = tvPhotoPlus;
        this.tvReviewAll = tvReviewAll;
        this.tvReviewCnt = tvReviewCnt;
        this.tvReviewCnt1 = tvReviewCnt1;
        this.tvReviewCnt2 = tvReviewCnt2;
        this.tvReviewCntNum = tvReviewCntNum;
        this.userFollowerCntView = userFollowerCntView;
        this.userInfoLayout = userInfoLayout;
        this.userLevelView = userLevelView;
        this.userNameView = userNameView;
        this.userProfileImgView = userProfileImgView;
        this.userReviewCntView = userReviewCntView;
        this.viewAvgStar = viewAvgStar;
        this.viewReviewcnt = viewReviewcnt;
    // These four match the four parameters at the end of the list. A view added the same way needs
    // a field, a parameter, an assignment here, a lookup in bind and an argument in bind's
    // constructor call.
    this.reviewDateView = reviewDateView;
    this.reviewFavoriteCntLayout = reviewFavoriteCntLayout;
    this.reviewFavoriteLikeView = reviewFavoriteLikeView;
    this.reviewTotalScoreRatingBar = reviewTotalScoreRatingBar;
    }

    /**
     * Returns the view that was passed to bind, already cast to ConstraintLayout, as the
     * ViewBinding interface requires; no lookup happens here.
     */
    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReviewItemBinding3 inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the null parent is never
        // dereferenced. The root gets no layout params from a parent, and the caller must add
        // getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * Accepts an optional parent. Passing one lets the inflater build layout params for the root
     * from that parent, even when the root is not attached. attachToParent true requires a
     * non-null parent.
     */
    @NonNull
    public static ReviewItemBinding3 inflate(
            @NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching. This makes inflate return the layout's own
        // root rather than the parent, which bind needs in order to search its children and cast
        // it.
        android.view.View root = inflater.inflate(R.layout.review_item, parent, false);
        // With attachToParent true and a null parent, the addView call below throws
        // NullPointerException. With false, the root stays detached and the caller adds it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing child still throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Looks up every child by id beneath rootView in a fixed order and builds the binding only
     * when all of them are found. rootView must be a ConstraintLayout, and it is cast only in the
     * final constructor call, after all lookups have succeeded.
     */
    @NonNull
    public static ReviewItemBinding3 bind(@NonNull android.view.View rootView) {
        // Holds the id of the lookup in progress. It is declared outside the labeled block so the
        // lines after the block can still read which id was tried last.
        int id;
        // Any break missingId jumps past the return to the error lines at the end. The block ends
        // in a return, so control reaches those lines only through a break.
        missingId: {
            // The id is stored before each lookup, so on failure it names exactly the view that
            // came back null.
            id = R.id.cl_photo;
            // ViewBindings.findChildViewById searches the views beneath rootView, not rootView
            // itself, and returns null when none matches. Its generic result is cast to the
            // declared type at this assignment, so a view of the wrong class throws
            // ClassCastException instead of breaking out.
            androidx.constraintlayout.widget.ConstraintLayout clPhoto = ViewBindings.findChildViewById(rootView, id);
            // A null here ends the whole bind and later lookups are not attempted, so only the
            // first missing id in this order is reported.
            if (clPhoto == null) {
                break missingId;
            }

            id = R.id.cl_review_bottom;
            androidx.constraintlayout.widget.ConstraintLayout clReviewBottom = ViewBindings.findChildViewById(rootView, id);
            if (clReviewBottom == null) {
                break missingId;
            }

            id = R.id.cl_review_cnt;
            android.widget.LinearLayout clReviewCnt = ViewBindings.findChildViewById(rootView, id);
            if (clReviewCnt == null) {
                break missingId;
            }

            id = R.id.cl_review_favorite;
            androidx.constraintlayout.widget.ConstraintLayout clReviewFavorite = ViewBindings.findChildViewById(rootView, id);
            if (clReviewFavorite == null) {
                break missingId;
            }

            id = R.id.cl_review_favorite_name;
            androidx.constraintlayout.widget.ConstraintLayout clReviewFavoriteName = ViewBindings.findChildViewById(rootView, id);
            if (clReviewFavoriteName == null) {
                break missingId;
            }

            id = R.id.cl_review_favorite_name_share;
            androidx.constraintlayout.widget.ConstraintLayout clReviewFavoriteNameShare = ViewBindings.findChildViewById(rootView, id);
            if (clReviewFavoriteNameShare == null) {
                break missingId;
            }

            id = R.id.cl_review_report;
            androidx.constraintlayout.widget.ConstraintLayout clReviewReport = ViewBindings.findChildViewById(rootView, id);
            if (clReviewReport == null) {
                break missingId;
            }

            id = R.id.cl_review_rest_name;
            androidx.constraintlayout.widget.ConstraintLayout clReviewRestName = ViewBindings.findChildViewById(rootView, id);
            if (clReviewRestName == null) {
                break missingId;
            }

            id = R.id.cl_review_share;
            androidx.constraintlayout.widget.ConstraintLayout clReviewShare = ViewBindings.findChildViewById(rootView, id);
            if (clReviewShare == null) {
                break missingId;
            }

            id = R.id.cvUserProfile;
            androidx.cardview.widget.CardView cvUserProfile = ViewBindings.findChildViewById(rootView, id);
            if (cvUserProfile == null) {
                break missingId;
            }

            id = R.id.divider_rest_and_reg;
            android.view.View dividerRestAndReg = ViewBindings.findChildViewById(rootView, id);
            if (dividerRestAndReg == null) {
                break missingId;
            }

            id = R.id.ivReviewALl;
            android.widget.ImageView ivReviewALl = ViewBindings.findChildViewById(rootView, id);
            if (ivReviewALl == null) {
                break missingId;
            }

            id = R.id.llReviewFavoriteName;
            android.widget.LinearLayout llReviewFavoriteName = ViewBindings.findChildViewById(rootView, id);
            if (llReviewFavoriteName == null) {
                break missingId;
            }

            // Photo lookups run in text order: photo1, photo10 to photo15, then photo2 to photo9.
            // If photo3 and photo12 are both absent, the error names photo12, because it is
            // checked first.
            id = R.id.photo1;
            com.google.android.material.imageview.ShapeableImageView photo1 = ViewBindings.findChildViewById(rootView, id);
            if (photo1 == null) {
                break missingId;
            }

            id = R.id.photo10;
            com.google.android.material.imageview.ShapeableImageView photo10 = ViewBindings.findChildViewById(rootView, id);
            if (photo10 == null) {
                break missingId;
            }

            id = R.id.photo11;
            com.google.android.material.imageview.ShapeableImageView photo11 = ViewBindings.findChildViewById(rootView, id);
            if (photo11 == null) {
                break missingId;
            }

            id = R.id.photo12;
            com.google.android.material.imageview.ShapeableImageView photo12 = ViewBindings.findChildViewById(rootView, id);
            if (photo12 == null) {
                break missingId;
            }

            id = R.id.photo13;
            com.google.android.material.imageview.ShapeableImageView photo13 = ViewBindings.findChildViewById(rootView, id);
            if (photo13 == null) {
                break missingId;
            }

            id = R.id.photo14;
            com.google.android.material.imageview.ShapeableImageView photo14 = ViewBindings.findChildViewById(rootView, id);
            if (photo14 == null) {
                break missingId;
            }

            id = R.id.photo15;
            com.google.android.material.imageview.ShapeableImageView photo15 = ViewBindings.findChildViewById(rootView, id);
            if (photo15 == null) {
                break missingId;
            }

            id = R.id.photo2;
            com.google.android.material.imageview.ShapeableImageView photo2 = ViewBindings.findChildViewById(rootView, id);
            if (photo2 == null) {
                break missingId;
            }

            id = R.id.photo3;
            com.google.android.material.imageview.ShapeableImageView photo3 = ViewBindings.findChildViewById(rootView, id);
            if (photo3 == null) {
                break missingId;
            }

            id = R.id.photo4;
            com.google.android.material.imageview.ShapeableImageView photo4 = ViewBindings.findChildViewById(rootView, id);
            if (photo4 == null) {
                break missingId;
            }

            id = R.id.photo5;
            com.google.android.material.imageview.ShapeableImageView photo5 = ViewBindings.findChildViewById(rootView, id);
            if (photo5 == null) {
                break missingId;
            }

            id = R.id.photo6;
            com.google.android.material.imageview.ShapeableImageView photo6 = ViewBindings.findChildViewById(rootView, id);
            if (photo6 == null) {
                break missingId;
            }

            id = R.id.photo7;
            com.google.android.material.imageview.ShapeableImageView photo7 = ViewBindings.findChildViewById(rootView, id);
            if (photo7 == null) {
                break missingId;
            }

            id = R.id.photo8;
            com.google.android.material.imageview.ShapeableImageView photo8 = ViewBindings.findChildViewById(rootView, id);
            if (photo8 == null) {
                break missingId;
            }

            id = R.id.photo9;
            com.google.android.material.imageview.ShapeableImageView photo9 = ViewBindings.findChildViewById(rootView, id);
            if (photo9 == null) {
                break missingId;
            }

            // Ids here mix snake_case and camelCase. Each R.id name must match the layout's id
            // exactly, case included.
            id = R.id.profile_margin_view;
            android.view.View profileMarginView = ViewBindings.findChildViewById(rootView, id);
            if (profileMarginView == null) {
                break missingId;
            }

            id = R.id.reviewBucketAdd;
            android.widget.ImageView reviewBucketAdd = ViewBindings.findChildViewById(rootView, id);
            if (reviewBucketAdd == null) {
                break missingId;
            }

            id = R.id.reviewCntDot;
            android.widget.TextView reviewCntDot = ViewBindings.findChildViewById(rootView, id);
            if (reviewCntDot == null) {
                break missingId;
            }

            id = R.id.reviewContLayout;
            android.widget.RelativeLayout reviewContLayout = ViewBindings.findChildViewById(rootView, id);
            if (reviewContLayout == null) {
                break missingId;
            }

            id = R.id.reviewEtcLayout;
            android.widget.RelativeLayout reviewEtcLayout = ViewBindings.findChildViewById(rootView, id);
            if (reviewEtcLayout == null) {
                break missingId;
            }

            id = R.id.reviewFavoriteCntLikeView;
            android.widget.TextView reviewFavoriteCntLikeView = ViewBindings.findChildViewById(rootView, id);
            if (reviewFavoriteCntLikeView == null) {
                break missingId;
            }

            id = R.id.reviewFavoriteCntView;
            android.widget.TextView reviewFavoriteCntView = ViewBindings.findChildViewById(rootView, id);
            if (reviewFavoriteCntView == null) {
                break missingId;
            }

            id = R.id.reviewFavoriteImgView;
            android.widget.ImageView reviewFavoriteImgView = ViewBindings.findChildViewById(rootView, id);
            if (reviewFavoriteImgView == null) {
                break missingId;
            }

            id = R.id.reviewFavoriteInfoView1;
            android.widget.TextView reviewFavoriteInfoView1 = ViewBindings.findChildViewById(rootView, id);
            if (reviewFavoriteInfoView1 == null) {
                break missingId;
            }

            id = R.id.reviewFavoriteLastNameView;
            android.widget.TextView reviewFavoriteLastNameView = ViewBindings.findChildViewById(rootView, id);
            if (reviewFavoriteLastNameView == null) {
                break missingId;
            }

            id = R.id.reviewFavoriteLayout;
            android.widget.LinearLayout reviewFavoriteLayout = ViewBindings.findChildViewById(rootView, id);
            if (reviewFavoriteLayout == null) {
                break missingId;
            }

            id = R.id.reviewFavoriteView;
            android.widget.TextView reviewFavoriteView = ViewBindings.findChildViewById(rootView, id);
            if (reviewFavoriteView == null) {
                break missingId;
            }

            id = R.id.reviewImgRecyclerViewLayout;
            android.widget.RelativeLayout reviewImgRecyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (reviewImgRecyclerViewLayout == null) {
                break missingId;
            }

            id = R.id.reviewInfoLayout;
            androidx.constraintlayout.widget.ConstraintLayout reviewInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (reviewInfoLayout == null) {
                break missingId;
            }

            id = R.id.reviewMoreView;
            android.widget.ImageView reviewMoreView = ViewBindings.findChildViewById(rootView, id);
            if (reviewMoreView == null) {
                break missingId;
            }

            id = R.id.reviewNameShareImgView;
            android.widget.ImageView reviewNameShareImgView = ViewBindings.findChildViewById(rootView, id);
            if (reviewNameShareImgView == null) {
                break missingId;
            }

            id = R.id.reviewNameShareView;
            android.widget.TextView reviewNameShareView = ViewBindings.findChildViewById(rootView, id);
            if (reviewNameShareView == null) {
                break missingId;
            }

            id = R.id.reviewRegDtView;
            android.widget.TextView reviewRegDtView = ViewBindings.findChildViewById(rootView, id);
            if (reviewRegDtView == null) {
                break missingId;
            }

            id = R.id.reviewReportImgView;
            android.widget.ImageView reviewReportImgView = ViewBindings.findChildViewById(rootView, id);
            if (reviewReportImgView == null) {
                break missingId;
            }

            id = R.id.reviewReportView;
            android.widget.TextView reviewReportView = ViewBindings.findChildViewById(rootView, id);
            if (reviewReportView == null) {
                break missingId;
            }

            id = R.id.reviewRestAreaView;
            android.widget.TextView reviewRestAreaView = ViewBindings.findChildViewById(rootView, id);
            if (reviewRestAreaView == null) {
                break missingId;
            }

            id = R.id.reviewRestNameView;
            android.widget.TextView reviewRestNameView = ViewBindings.findChildViewById(rootView, id);
            if (reviewRestNameView == null) {
                break missingId;
            }

            id = R.id.reviewShareImgView;
            android.widget.ImageView reviewShareImgView = ViewBindings.findChildViewById(rootView, id);
            if (reviewShareImgView == null) {
                break missingId;
            }

            id = R.id.reviewShareView;
            android.widget.TextView reviewShareView = ViewBindings.findChildViewById(rootView, id);
            if (reviewShareView == null) {
                break missingId;
            }

            id = R.id.shopProfileTotalScoreRatingBar;
            com.zenrarix.android.common.customview.DiningReadOnlyRatingBar shopProfileTotalScoreRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (shopProfileTotalScoreRatingBar == null) {
                break missingId;
            }

            id = R.id.tvAvgStar;
            android.widget.TextView tvAvgStar = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgStar == null) {
                break missingId;
            }

            id = R.id.tvAvgStarNum;
            android.widget.TextView tvAvgStarNum = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgStarNum == null) {
                break missingId;
            }

            id = R.id.tvFollower;
            android.widget.TextView tvFollower = ViewBindings.findChildViewById(rootView, id);
            if (tvFollower == null) {
                break missingId;
            }

            id = R.id.tvPhotoPlus;
            android.widget.TextView tvPhotoPlus = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoPlus == null) {
                break missingId;
            }

            id = R.id.tvReviewAll;
            android.widget.TextView tvReviewAll = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewAll == null) {
                break missingId;
            }

            id = R.id.tvReviewCnt;
            android.widget.TextView tvReviewCnt = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewCnt == null) {
                break missingId;
            }

            id = R.id.tvReviewCnt1;
            android.widget.TextView tvReviewCnt1 = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewCnt1 == null) {
                break missingId;
            }

            id = R.id.tvReviewCnt2;
            android.widget.TextView tvReviewCnt2 = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewCnt2 == null) {
                break missingId;
            }

            id = R.id.tvReviewCntNum;
            android.widget.TextView tvReviewCntNum = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewCntNum == null) {
                break missingId;
            }

            id = R.id.userFollowerCntView;
            android.widget.TextView userFollowerCntView = ViewBindings.findChildViewById(rootView, id);
            if (userFollowerCntView == null) {
                break missingId;
            }

            id = R.id.userInfoLayout;
            androidx.constraintlayout.widget.ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (userInfoLayout == null) {
                break missingId;
            }

            id = R.id.userLevelView;
            android.widget.TextView userLevelView = ViewBindings.findChildViewById(rootView, id);
            if (userLevelView == null) {
                break missingId;
            }

            id = R.id.userNameView;
            android.widget.TextView userNameView = ViewBindings.findChildViewById(rootView, id);
            if (userNameView == null) {
                break missingId;
            }

            id = R.id.userProfileImgView;
            android.widget.ImageView userProfileImgView = ViewBindings.findChildViewById(rootView, id);
            if (userProfileImgView == null) {
                break missingId;
            }

            id = R.id.userReviewCntView;
            android.widget.TextView userReviewCntView = ViewBindings.findChildViewById(rootView, id);
            if (userReviewCntView == null) {
                break missingId;
            }

            id = R.id.view_avg_star;
            android.view.View viewAvgStar = ViewBindings.findChildViewById(rootView, id);
            if (viewAvgStar == null) {
                break missingId;
            }

            id = R.id.view_reviewcnt;
            android.view.View viewReviewcnt = ViewBindings.findChildViewById(rootView, id);
            if (viewReviewcnt == null) {
                break missingId;
            }

            // The last four lookups follow the same pattern and run last. A layout missing one of
            // these and also an earlier view reports the earlier view.
            id = R.id.reviewDateView;
            android.widget.TextView reviewDateView = ViewBindings.findChildViewById(rootView, id);
            if (reviewDateView == null) {
              break missingId;
            }

            id = R.id.reviewFavoriteCntLayout;
            android.widget.LinearLayout reviewFavoriteCntLayout = ViewBindings.findChildViewById(rootView, id);
            if (reviewFavoriteCntLayout == null) {
              break missingId;
            }

            id = R.id.reviewFavoriteLikeView;
            android.widget.TextView reviewFavoriteLikeView = ViewBindings.findChildViewById(rootView, id);
            if (reviewFavoriteLikeView == null) {
              break missingId;
            }

            id = R.id.reviewTotalScoreRatingBar;
            com.zenrarix.android.common.customview.DiningReadOnlyRatingBar reviewTotalScoreRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (reviewTotalScoreRatingBar == null) {
              break missingId;
            }

            // Reached only when every lookup found a view. rootView is cast to ConstraintLayout
            // here. The arguments must follow the constructor's parameter order exactly, photos
            // included, because type checking cannot tell same-typed views apart.
            return new ReviewItemBinding3((androidx.constraintlayout.widget.ConstraintLayout) rootView, clPhoto,
                    clReviewBottom, clReviewCnt, clReviewFavorite, clReviewFavoriteName, clReviewFavoriteNameShare,
                    clReviewReport, clReviewRestName, clReviewShare, cvUserProfile, dividerRestAndReg, ivReviewALl,
                    llReviewFavoriteName, photo1, photo10, photo11, photo12, photo13, photo14, photo15, photo2, photo3,
                    photo4, photo5, photo6, photo7, photo8, photo9, profileMarginView, reviewBucketAdd, reviewCntDot,
                    reviewContLayout, reviewEtcLayout, reviewFavoriteCntLikeView, reviewFavoriteCntView,
                    reviewFavoriteImgView, reviewFavoriteInfoView1, reviewFavoriteLastNameView, reviewFavoriteLayout,
                    reviewFavoriteView, reviewImgRecyclerViewLayout, reviewInfoLayout, reviewMoreView,
                    reviewNameShareImgView, reviewNameShareView, reviewRegDtView, reviewReportImgView, reviewReportView,
                    reviewRestAreaView, reviewRestNameView, reviewShareImgView, reviewShareView,
                    shopProfileTotalScoreRatingBar, tvAvgStar, tvAvgStarNum, tvFollower, tvPhotoPlus, tvReviewAll,
                    tvReviewCnt, tvReviewCnt1, tvReviewCnt2, tvReviewCntNum, userFollowerCntView, userInfoLayout,
                    userLevelView, userNameView, userProfileImgView, userReviewCntView, viewAvgStar, viewReviewcnt, reviewDateView, reviewFavoriteCntLayout, reviewFavoriteLikeView, reviewTotalScoreRatingBar);
        }
        // getResourceName turns the failing int id into its package:type/entry form, for example
        // ending in id/photo12, so the message shows a readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is signalled by this exception rather than by returning null. Callers of
        // inflate see it too, after the layout has already been inflated.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
