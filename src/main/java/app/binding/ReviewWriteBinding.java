/*
 * Builds a typed holder for the views of the review_write layout. inflate builds the view tree
 * with a LayoutInflater, can add it to a parent, and then hands the root to bind. bind looks up
 * each required descendant by its R.id value in a fixed order. The first lookup that returns null
 * ends the chain and throws a NullPointerException naming that id. When every lookup succeeds, the
 * private constructor stores the root and each view in final public fields, so callers read views
 * from the binding instead of searching by id. getRoot returns that same root, typed as
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.common.customview.CustomLineBreakTextView;
import com.zenrarix.android.common.customview.DiningRatingBar;
import com.zenrarix.android.common.customview.DiningScoreSeekBarWithText;
import com.zenrarix.android.common.customview.ReviewWriteAddKeywordView;
import com.zenrarix.android.common.customview.ReviewWriteKeywordLayout;
import com.zenrarix.android.common.customview.ReviewWriteMenuListView;
import com.zenrarix.android.R;

/**
 * Each public field caches one descendant of the review_write layout, resolved once by bind, so
 * callers reach views without repeated findViewById searches. The constructor is private, and bind
 * calls it only after every lookup returned non-null, so every instance holds a full set of
 * non-null references. The fields are final, so if views are later removed from or re-added to the
 * tree, the binding keeps pointing at the views it first found.
 */
public final class ReviewWriteBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private so callers reach it only through getRoot. bind stores
   * here the same View object it received, cast to ConstraintLayout. The root is not one of the id
   * lookups, because ViewBindings.findChildViewById searches only the root's children and their
   * descendants, never the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.cl_food_img_info, the first id bind checks. The lookups run in field order
   * and stop at the first null, so a layout missing both this view and later ones reports only
   * cl_food_img_info in the exception.
   */
  @NonNull
  public final ConstraintLayout clFoodImgInfo;

  @NonNull
  public final ConstraintLayout clMenuImgInfo;

  /**
   * Although it has the same type as rootView, this is a separate view. bind finds it under
   * R.id.cl_review_write among the root's descendants. A root carrying that same id would not be
   * returned here, because the search skips the root itself.
   */
  @NonNull
  public final ConstraintLayout clReviewWrite;

  @NonNull
  public final ConstraintLayout clReviewWriteCommentInfo;

  @NonNull
  public final ConstraintLayout clReviewWriteDetailScore;

  @NonNull
  public final ConstraintLayout clReviewWriteEarnedPoint;

  @NonNull
  public final ConstraintLayout clReviewWriteFoodImg;

  @NonNull
  public final ConstraintLayout clReviewWriteMenuImg;

  @NonNull
  public final ConstraintLayout clReviewWriteMoreMenu;

  @NonNull
  public final ConstraintLayout clReviewWriteOrderMenu;

  @NonNull
  public final ConstraintLayout clReviewWritePointInfo;

  @NonNull
  public final ConstraintLayout clReviewWriteRestKeyword;

  @NonNull
  public final ConstraintLayout clReviewWriteReviewGuide;

  @NonNull
  public final ConstraintLayout clReviewWriteReviewSubmit;

  @NonNull
  public final ConstraintLayout clReviewWriteTitle;

  /**
   * Last of the ConstraintLayout fields. For each cl_ id, the view found must be a
   * ConstraintLayout or a subclass. Otherwise the assignment in bind throws ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout clReviewWriteTotalScore;

  /**
   * One of three DiningScoreSeekBarWithText fields, taken in the order price, service, taste. They
   * share a type, so the constructor and the call in bind must pass them in the same positional
   * order. Swapping two of them still compiles but leaves each field holding the other's view.
   */
  @NonNull
  public final DiningScoreSeekBarWithText cvDetailScorePrice;

  @NonNull
  public final DiningScoreSeekBarWithText cvDetailScoreService;

  @NonNull
  public final DiningScoreSeekBarWithText cvDetailScoreTaste;

  /**
   * ReviewWriteAddKeywordView found under R.id.cv_rest_keyword_add_facility_keyword. The same
   * class backs the mood and purpose fields below and also cvReviewWriteAddMenu. The declared type
   * alone does not tell these four apart; only the id used in bind does.
   */
  @NonNull
  public final ReviewWriteAddKeywordView cvRestKeywordAddFacilityKeyword;

  @NonNull
  public final ReviewWriteAddKeywordView cvRestKeywordAddMoodKeyword;

  @NonNull
  public final ReviewWriteAddKeywordView cvRestKeywordAddPurposeKeyword;

  /**
   * ReviewWriteKeywordLayout under R.id.cv_rest_keyword_facility_keyword. The view in the layout
   * must be this class or a subclass, because bind assigns the generic lookup result to a variable
   * of this type.
   */
  @NonNull
  public final ReviewWriteKeywordLayout cvRestKeywordFacilityKeyword;

  @NonNull
  public final ReviewWriteKeywordLayout cvRestKeywordMoodKeyword;

  @NonNull
  public final ReviewWriteKeywordLayout cvRestKeywordPurposeKeyword;

  /**
   * Shares ReviewWriteAddKeywordView with the three keyword-adding fields above but comes from its
   * own id, cv_review_write_add_menu. Its constructor argument therefore sits after the three
   * ReviewWriteKeywordLayout arguments, not beside the other add views.
   */
  @NonNull
  public final ReviewWriteAddKeywordView cvReviewWriteAddMenu;

  /**
   * The only field of type ReviewWriteMenuListView. If R.id.cv_review_write_menu_list names a view
   * of another class, bind fails with a ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final ReviewWriteMenuListView cvReviewWriteMenuList;

  @NonNull
  public final DiningRatingBar cvTotalScore;

  /**
   * The only EditText the binding exposes, found under R.id.et_comment_info_comment. Any EditText
   * subclass in the layout satisfies the lookup.
   */
  @NonNull
  public final EditText etCommentInfoComment;

  /**
   * Guideline is a ConstraintLayout helper that positions constraints and is not drawn, yet bind
   * still requires it. A layout that drops gl_detail_score makes bind throw even though nothing
   * visible is missing.
   */
  @NonNull
  public final Guideline glDetailScore;

  @NonNull
  public final Guideline glReviewWriteFoodImgLeft;

  @NonNull
  public final Guideline glReviewWriteFoodImgRight;

  @NonNull
  public final Guideline glReviewWriteLeftTop;

  @NonNull
  public final Guideline glReviewWriteMenuImgLeft;

  @NonNull
  public final Guideline glReviewWriteMenuImgRight;

  @NonNull
  public final Guideline glReviewWriteRightTop;

  /**
   * The ImageView fields start here. Like the other groups, they follow the alphabetical order of
   * their ids, except the six fields declared last. bind looks them up in the same sequence, so
   * the exception for a missing image view names the first absent id in that order.
   */
  @NonNull
  public final ImageView ivCommentInfoPointCheck;

  @NonNull
  public final ImageView ivCommentInfoPointInfo;

  @NonNull
  public final ImageView ivFoodImgInfo1;

  @NonNull
  public final ImageView ivFoodImgInfo2;

  @NonNull
  public final ImageView ivFoodImgPointCheck;

  @NonNull
  public final ImageView ivFoodImgPointInfo;

  @NonNull
  public final ImageView ivMenuImgInfo1;

  @NonNull
  public final ImageView ivMenuImgInfo2;

  @NonNull
  public final ImageView ivMenuImgPointCheck;

  @NonNull
  public final ImageView ivMenuImgPointInfo;

  @NonNull
  public final ImageView ivReviewGuideTitle;

  /**
   * bind only stores references. This class sets no listener, text or image on any view, so each
   * view's state comes from the layout resource until other code changes it.
   */
  @NonNull
  public final ImageView ivReviewWriteClose;

  @NonNull
  public final ImageView ivReviewWriteMoreMenu;

  @NonNull
  public final ImageView ivReviewWritePointInfo;

  @NonNull
  public final ImageView ivTotalScoreMinus;

  @NonNull
  public final ImageView ivTotalScorePlus;

  /**
   * RecyclerView found under R.id.rv_food_img. bind only locates it. A RecyclerView shows no items
   * until both a LayoutManager and an adapter are set on it, and this class sets neither, so the
   * caller must.
   */
  @NonNull
  public final RecyclerView rvFoodImg;

  /**
   * Second RecyclerView, under R.id.rv_menu_img, with the same setup needs as rvFoodImg. The two
   * share a type, so their order among the constructor arguments must match the field order.
   */
  @NonNull
  public final RecyclerView rvMenuImg;

  /**
   * ScrollView under R.id.sv_review_write. A ScrollView accepts only one direct child, so code
   * that adds views to it at runtime has to add them to that child rather than to the ScrollView
   * itself.
   */
  @NonNull
  public final ScrollView svReviewWrite;

  /**
   * The plain TextView fields begin here and form the largest group. The lookup accepts any
   * TextView subclass, so a Button or an EditText under one of these ids would still pass bind.
   */
  @NonNull
  public final TextView tvCommentInfoChoice;

  @NonNull
  public final TextView tvCommentInfoPoint;

  @NonNull
  public final TextView tvCommentInfoTitle;

  @NonNull
  public final TextView tvCommentInfoWordCount;

  @NonNull
  public final TextView tvCommentInfoWordMaxCount;

  @NonNull
  public final TextView tvDetailScoreEssential;

  @NonNull
  public final TextView tvDetailScorePrice;

  /**
   * Distinct from tvDetailScorePrice: bind resolves it from tv_detail_score_price_score. The
   * service and taste fields below are paired the same way, each name ending in Score having its
   * own _score id.
   */
  @NonNull
  public final TextView tvDetailScorePriceScore;

  @NonNull
  public final TextView tvDetailScoreService;

  @NonNull
  public final TextView tvDetailScoreServiceScore;

  @NonNull
  public final TextView tvDetailScoreTaste;

  @NonNull
  public final TextView tvDetailScoreTasteScore;

  @NonNull
  public final TextView tvDetailScoreTitle;

  @NonNull
  public final TextView tvEarnedPointCommentPoint;

  @NonNull
  public final TextView tvEarnedPointCommentTitle;

  @NonNull
  public final TextView tvEarnedPointFoodImgPoint;

  @NonNull
  public final TextView tvEarnedPointFoodImgTitle;

  @NonNull
  public final TextView tvEarnedPointMenuImgPoint;

  @NonNull
  public final TextView tvEarnedPointMenuImgTitle;

  @NonNull
  public final TextView tvEarnedPointThisMonth;

  @NonNull
  public final TextView tvEarnedPointTitle;

  @NonNull
  public final TextView tvEarnedPointTotalPoint;

  @NonNull
  public final TextView tvFoodImgChoice;

  /**
   * Not the same view as ivFoodImgInfo1. This field comes from tv_food_img_info1 and must be a
   * TextView, while the ImageView comes from iv_food_img_info1. The same split applies to the
   * Info2 fields and to the menu-image pairs.
   */
  @NonNull
  public final TextView tvFoodImgInfo1;

  @NonNull
  public final TextView tvFoodImgInfo2;

  @NonNull
  public final TextView tvFoodImgPoint;

  @NonNull
  public final TextView tvFoodImgPointInfo;

  @NonNull
  public final TextView tvFoodImgTitle;

  @NonNull
  public final TextView tvMenuImgChoice;

  @NonNull
  public final TextView tvMenuImgInfo1;

  @NonNull
  public final TextView tvMenuImgInfo2;

  @NonNull
  public final TextView tvMenuImgPoint;

  @NonNull
  public final TextView tvMenuImgPointInfo;

  @NonNull
  public final TextView tvMenuImgTitle;

  @NonNull
  public final TextView tvOrderMenuEssential;

  @NonNull
  public final TextView tvOrderMenuTitle;

  @NonNull
  public final TextView tvRestKeywordEssential;

  @NonNull
  public final TextView tvRestKeywordFacilityTitle;

  @NonNull
  public final TextView tvRestKeywordMoodTitle;

  @NonNull
  public final TextView tvRestKeywordPurposeTitle;

  @NonNull
  public final TextView tvRestKeywordTitle;

  /**
   * Declared as CustomLineBreakTextView rather than TextView, so the view under
   * R.id.tv_review_guide_desc must be that class or a subclass. Replacing it in the layout with a
   * plain TextView makes bind throw ClassCastException.
   */
  @NonNull
  public final CustomLineBreakTextView tvReviewGuideDesc;

  @NonNull
  public final TextView tvReviewGuideTitle;

  @NonNull
  public final TextView tvReviewSubmit;

  /**
   * Comes from tv_review_submit_tmp_save, while tvReviewWriteTmpSave below comes from
   * tv_review_write_tmp_save. Despite the similar names, bind resolves them to two different
   * views.
   */
  @NonNull
  public final TextView tvReviewSubmitTmpSave;

  @NonNull
  public final TextView tvReviewWriteAddMenu;

  @NonNull
  public final TextView tvReviewWriteMoreMenu;

  @NonNull
  public final TextView tvReviewWriteNoti;

  @NonNull
  public final TextView tvReviewWritePointInfo;

  @NonNull
  public final TextView tvReviewWriteTitle;

  @NonNull
  public final TextView tvReviewWriteTmpSave;

  @NonNull
  public final TextView tvTotalScoreQuestion;

  @NonNull
  public final TextView tvTotalScoreSelectTotalScore;

  /**
   * The fields from here to viewReviewWriteRestKeyword are typed as plain View, so a view of any
   * class under their ids satisfies bind. Only their presence is checked.
   */
  @NonNull
  public final View viewReviewWriteCommentInfo;

  @NonNull
  public final View viewReviewWriteDetailScore;

  @NonNull
  public final View viewReviewWriteEarnedPointBottom;

  @NonNull
  public final View viewReviewWriteEarnedPointTop;

  @NonNull
  public final View viewReviewWriteFoodImg;

  @NonNull
  public final View viewReviewWriteMenuImg;

  @NonNull
  public final View viewReviewWritePointInfo;

  @NonNull
  public final View viewReviewWriteRestKeyword;

  /**
   * The six fields from here on are declared, passed and looked up after the view_ group rather
   * than in id order. Adding a field means placing its declaration, constructor parameter,
   * assignment, lookup in bind and argument in the constructor call in matching positions.
   */
  @NonNull
  public final TextView tvCommentInfoWarning;

  @NonNull
  public final ImageView ivCommentInfoFaq;

  @NonNull
  public final ImageView ivFoodImgFaq;

  @NonNull
  public final TextView tvFoodImgFaq;

  @NonNull
  public final ImageView ivMenuImgFaq;

  @NonNull
  public final TextView tvMenuImgFaq;

  /**
   * Private, so bind is the only way to build an instance and the only caller that must supply
   * arguments. Parameters are positional and many share a type, so their order must match the
   * argument order in the call at the end of bind exactly. The compiler catches a wrong count or
   * type but not two views of the same type swapped.
   */
  private ReviewWriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFoodImgInfo, @NonNull ConstraintLayout clMenuImgInfo,
      @NonNull ConstraintLayout clReviewWrite, @NonNull ConstraintLayout clReviewWriteCommentInfo,
      @NonNull ConstraintLayout clReviewWriteDetailScore,
      @NonNull ConstraintLayout clReviewWriteEarnedPoint,
      @NonNull ConstraintLayout clReviewWriteFoodImg,
      @NonNull ConstraintLayout clReviewWriteMenuImg,
      @NonNull ConstraintLayout clReviewWriteMoreMenu,
      @NonNull ConstraintLayout clReviewWriteOrderMenu,
      @NonNull ConstraintLayout clReviewWritePointInfo,
      @NonNull ConstraintLayout clReviewWriteRestKeyword,
      @NonNull ConstraintLayout clReviewWriteReviewGuide,
      @NonNull ConstraintLayout clReviewWriteReviewSubmit,
      @NonNull ConstraintLayout clReviewWriteTitle, @NonNull ConstraintLayout clReviewWriteTotalScore,
      @NonNull DiningScoreSeekBarWithText cvDetailScorePrice,
      @NonNull DiningScoreSeekBarWithText cvDetailScoreService,
      @NonNull DiningScoreSeekBarWithText cvDetailScoreTaste,
      @NonNull ReviewWriteAddKeywordView cvRestKeywordAddFacilityKeyword,
      @NonNull ReviewWriteAddKeywordView cvRestKeywordAddMoodKeyword,
      @NonNull ReviewWriteAddKeywordView cvRestKeywordAddPurposeKeyword,
      @NonNull ReviewWriteKeywordLayout cvRestKeywordFacilityKeyword,
      @NonNull ReviewWriteKeywordLayout cvRestKeywordMoodKeyword,
      @NonNull ReviewWriteKeywordLayout cvRestKeywordPurposeKeyword,
      @NonNull ReviewWriteAddKeywordView cvReviewWriteAddMenu,
      @NonNull ReviewWriteMenuListView cvReviewWriteMenuList,
      @NonNull DiningRatingBar cvTotalScore, @NonNull EditText etCommentInfoComment,
      @NonNull Guideline glDetailScore, @NonNull Guideline glReviewWriteFoodImgLeft,
      @NonNull Guideline glReviewWriteFoodImgRight, @NonNull Guideline glReviewWriteLeftTop,
      @NonNull Guideline glReviewWriteMenuImgLeft, @NonNull Guideline glReviewWriteMenuImgRight,
      @NonNull Guideline glReviewWriteRightTop, @NonNull ImageView ivCommentInfoPointCheck,
      @NonNull ImageView ivCommentInfoPointInfo, @NonNull ImageView ivFoodImgInfo1,
      @NonNull ImageView ivFoodImgInfo2, @NonNull ImageView ivFoodImgPointCheck,
      @NonNull ImageView ivFoodImgPointInfo, @NonNull ImageView ivMenuImgInfo1,
      @NonNull ImageView ivMenuImgInfo2, @NonNull ImageView ivMenuImgPointCheck,
      @NonNull ImageView ivMenuImgPointInfo, @NonNull ImageView ivReviewGuideTitle,
      @NonNull ImageView ivReviewWriteClose, @NonNull ImageView ivReviewWriteMoreMenu,
      @NonNull ImageView ivReviewWritePointInfo, @NonNull ImageView ivTotalScoreMinus,
      @NonNull ImageView ivTotalScorePlus, @NonNull RecyclerView rvFoodImg,
      @NonNull RecyclerView rvMenuImg, @NonNull ScrollView svReviewWrite,
      @NonNull TextView tvCommentInfoChoice, @NonNull TextView tvCommentInfoPoint,
      @NonNull TextView tvCommentInfoTitle, @NonNull TextView tvCommentInfoWordCount,
      @NonNull TextView tvCommentInfoWordMaxCount, @NonNull TextView tvDetailScoreEssential,
      @NonNull TextView tvDetailScorePrice, @NonNull TextView tvDetailScorePriceScore,
      @NonNull TextView tvDetailScoreService, @NonNull TextView tvDetailScoreServiceScore,
      @NonNull TextView tvDetailScoreTaste, @NonNull TextView tvDetailScoreTasteScore,
      @NonNull TextView tvDetailScoreTitle, @NonNull TextView tvEarnedPointCommentPoint,
      @NonNull TextView tvEarnedPointCommentTitle, @NonNull TextView tvEarnedPointFoodImgPoint,
      @NonNull TextView tvEarnedPointFoodImgTitle, @NonNull TextView tvEarnedPointMenuImgPoint,
      @NonNull TextView tvEarnedPointMenuImgTitle, @NonNull TextView tvEarnedPointThisMonth,
      @NonNull TextView tvEarnedPointTitle, @NonNull TextView tvEarnedPointTotalPoint,
      @NonNull TextView tvFoodImgChoice, @NonNull TextView tvFoodImgInfo1,
      @NonNull TextView tvFoodImgInfo2, @NonNull TextView tvFoodImgPoint,
      @NonNull TextView tvFoodImgPointInfo, @NonNull TextView tvFoodImgTitle,
      @NonNull TextView tvMenuImgChoice, @NonNull TextView tvMenuImgInfo1,
      @NonNull TextView tvMenuImgInfo2, @NonNull TextView tvMenuImgPoint,
      @NonNull TextView tvMenuImgPointInfo, @NonNull TextView tvMenuImgTitle,
      @NonNull TextView tvOrderMenuEssential, @NonNull TextView tvOrderMenuTitle,
      @NonNull TextView tvRestKeywordEssential, @NonNull TextView tvRestKeywordFacilityTitle,
      @NonNull TextView tvRestKeywordMoodTitle, @NonNull TextView tvRestKeywordPurposeTitle,
      @NonNull TextView tvRestKeywordTitle, @NonNull CustomLineBreakTextView tvReviewGuideDesc,
      @NonNull TextView tvReviewGuideTitle, @NonNull TextView tvReviewSubmit,
      @NonNull TextView tvReviewSubmitTmpSave, @NonNull TextView tvReviewWriteAddMenu,
      @NonNull TextView tvReviewWriteMoreMenu, @NonNull TextView tvReviewWriteNoti,
      @NonNull TextView tvReviewWritePointInfo, @NonNull TextView tvReviewWriteTitle,
      @NonNull TextView tvReviewWriteTmpSave, @NonNull TextView tvTotalScoreQuestion,
      @NonNull TextView tvTotalScoreSelectTotalScore, @NonNull View viewReviewWriteCommentInfo,
      @NonNull View viewReviewWriteDetailScore, @NonNull View viewReviewWriteEarnedPointBottom,
      @NonNull View viewReviewWriteEarnedPointTop, @NonNull View viewReviewWriteFoodImg,
      @NonNull View viewReviewWriteMenuImg, @NonNull View viewReviewWritePointInfo,
      @NonNull View viewReviewWriteRestKeyword,
      @NonNull TextView tvCommentInfoWarning,
      @NonNull ImageView ivCommentInfoFaq,
      @NonNull ImageView ivFoodImgFaq,
      @NonNull TextView tvFoodImgFaq,
      @NonNull ImageView ivMenuImgFaq,
      @NonNull TextView tvMenuImgFaq) {
    // Keeps the exact root passed to bind, so getRoot hands back that same object rather than a
    // lookup result.
    this.rootView = rootView;
    this.clFoodImgInfo = clFoodImgInfo;
    this.clMenuImgInfo = clMenuImgInfo;
    this.clReviewWrite = clReviewWrite;
    this.clReviewWriteCommentInfo = clReviewWriteCommentInfo;
    this.clReviewWriteDetailScore = clReviewWriteDetailScore;
    this.clReviewWriteEarnedPoint = clReviewWriteEarnedPoint;
    this.clReviewWriteFoodImg = clReviewWriteFoodImg;
    this.clReviewWriteMenuImg = clReviewWriteMenuImg;
    this.clReviewWriteMoreMenu = clReviewWriteMoreMenu;
    this.clReviewWriteOrderMenu = clReviewWriteOrderMenu;
    this.clReviewWritePointInfo = clReviewWritePointInfo;
    this.clReviewWriteRestKeyword = clReviewWriteRestKeyword;
    this.clReviewWriteReviewGuide = clReviewWriteReviewGuide;
    this.clReviewWriteReviewSubmit = clReviewWriteReviewSubmit;
    this.clReviewWriteTitle = clReviewWriteTitle;
    this.clReviewWriteTotalScore = clReviewWriteTotalScore;
    this.cvDetailScorePrice = cvDetailScorePrice;
    this.cvDetailScoreService = cvDetailScoreService;
    this.cvDetailScoreTaste = cvDetailScoreTaste;
    this.cvRestKeywordAddFacilityKeyword = cvRestKeywordAddFacilityKeyword;
    this.cvRestKeywordAddMoodKeyword = cvRestKeywordAddMoodKeyword;
    this.cvRestKeywordAddPurposeKeyword = cvRestKeywordAddPurposeKeyword;
    this.cvRestKeywordFacilityKeyword = cvRestKeywordFacilityKeyword;
    this.cvRestKeywordMoodKeyword = cvRestKeywordMoodKeyword;
    this.cvRestKeywordPurposeKeyword = cvRestKeywordPurposeKeyword;
    this.cvReviewWriteAddMenu = cvReviewWriteAddMenu;
    this.cvReviewWriteMenuList = cvReviewWriteMenuList;
    this.cvTotalScore = cvTotalScore;
    this.etCommentInfoComment = etCommentInfoComment;
    this.glDetailScore = glDetailScore;
    this.glReviewWriteFoodImgLeft = glReviewWriteFoodImgLeft;
    this.glReviewWriteFoodImgRight = glReviewWriteFoodImgRight;
    this.glReviewWriteLeftTop = glReviewWriteLeftTop;
    this.glReviewWriteMenuImgLeft = glReviewWriteMenuImgLeft;
    this.glReviewWriteMenuImgRight = glReviewWriteMenuImgRight;
    this.glReviewWriteRightTop = glReviewWriteRightTop;
    this.ivCommentInfoPointCheck = ivCommentInfoPointCheck;
    this.ivCommentInfoPointInfo = ivCommentInfoPointInfo;
    this.ivFoodImgInfo1 = ivFoodImgInfo1;
    this.ivFoodImgInfo2 = ivFoodImgInfo2;
    this.ivFoodImgPointCheck = ivFoodImgPointCheck;
    this.ivFoodImgPointInfo = ivFoodImgPointInfo;
    this.ivMenuImgInfo1 = ivMenuImgInfo1;
    this.ivMenuImgInfo2 = ivMenuImgInfo2;
    this.ivMenuImgPointCheck = ivMenuImgPointCheck;
    this.ivMenuImgPointInfo = ivMenuImgPointInfo;
    this.ivReviewGuideTitle = ivReviewGuideTitle;
    this.ivReviewWriteClose = ivReviewWriteClose;
    this.ivReviewWriteMoreMenu = ivReviewWriteMoreMenu;
    this.ivReviewWritePointInfo = ivReviewWritePointInfo;
    this.ivTotalScoreMinus = ivTotalScoreMinus;
    this.ivTotalScorePlus = ivTotalScorePlus;
    this.rvFoodImg = rvFoodImg;
    this.rvMenuImg = rvMenuImg;
    this.svReviewWrite = svReviewWrite;
    this.tvCommentInfoChoice = tvCommentInfoChoice;
    this.tvCommentInfoPoint = tvCommentInfoPoint;
    this.tvCommentInfoTitle = tvCommentInfoTitle;
    this.tvCommentInfoWordCount = tvCommentInfoWordCount;
    this.tvCommentInfoWordMaxCount = tvCommentInfoWordMaxCount;
    this.tvDetailScoreEssential = tvDetailScoreEssential;
    this.tvDetailScorePrice = tvDetailScorePrice;
    this.tvDetailScorePriceScore = tvDetailScorePriceScore;
    this.tvDetailScoreService = tvDetailScoreService;
    this.tvDetailScoreServiceScore = tvDetailScoreServiceScore;
    this.tvDetailScoreTaste = tvDetailScoreTaste;
    this.tvDetailScoreTasteScore = tvDetailScoreTasteScore;
    this.tvDetailScoreTitle = tvDetailScoreTitle;
    this.tvEarnedPointCommentPoint = tvEarnedPointCommentPoint;
    this.tvEarnedPointCommentTitle = tvEarnedPointCommentTitle;
    this.tvEarnedPointFoodImgPoint = tvEarnedPointFoodImgPoint;
    this.tvEarnedPointFoodImgTitle = tvEarnedPointFoodImgTitle;
    this.tvEarnedPointMenuImgPoint = tvEarnedPointMenuImgPoint;
    this.tvEarnedPointMenuImgTitle = tvEarnedPointMenuImgTitle;
    this.tvEarnedPointThisMonth = tvEarnedPointThisMonth;
    this.tvEarnedPointTitle = tvEarnedPointTitle;
    this.tvEarnedPointTotalPoint = tvEarnedPointTotalPoint;
    this.tvFoodImgChoice = tvFoodImgChoice;
    this.tvFoodImgInfo1 = tvFoodImgInfo1;
    this.tvFoodImgInfo2 = tvFoodImgInfo2;
    this.tvFoodImgPoint = tvFoodImgPoint;
    this.tvFoodImgPointInfo = tvFoodImgPointInfo;
    this.tvFoodImgTitle = tvFoodImgTitle;
    this.tvMenuImgChoice = tvMenuImgChoice;
    this.tvMenuImgInfo1 = tvMenuImgInfo1;
    this.tvMenuImgInfo2 = tvMenuImgInfo2;
    this.tvMenuImgPoint = tvMenuImgPoint;
    this.tvMenuImgPointInfo = tvMenuImgPointInfo;
    this.tvMenuImgTitle = tvMenuImgTitle;
    this.tvOrderMenuEssential = tvOrderMenuEssential;
    this.tvOrderMenuTitle = tvOrderMenuTitle;
    this.tvRestKeywordEssential = tvRestKeywordEssential;
    this.tvRestKeywordFacilityTitle = tvRestKeywordFacilityTitle;
    this.tvRestKeywordMoodTitle = tvRestKeywordMoodTitle;
    this.tvRestKeywordPurposeTitle = tvRestKeywordPurposeTitle;
    this.tvRestKeywordTitle = tvRestKeywordTitle;
    this.tvReviewGuideDesc = tvReviewGuideDesc;
    this.tvReviewGuideTitle = tvReviewGuideTitle;
    this.tvReviewSubmit = tvReviewSubmit;
    this.tvReviewSubmitTmpSave = tvReviewSubmitTmpSave;
    this.tvReviewWriteAddMenu = tvReviewWriteAddMenu;
    this.tvReviewWriteMoreMenu = tvReviewWriteMoreMenu;
    this.tvReviewWriteNoti = tvReviewWriteNoti;
    this.tvReviewWritePointInfo = tvReviewWritePointInfo;
    this.tvReviewWriteTitle = tvReviewWriteTitle;
    this.tvReviewWriteTmpSave = tvReviewWriteTmpSave;
    this.tvTotalScoreQuestion = tvTotalScoreQuestion;
    this.tvTotalScoreSelectTotalScore = tvTotalScoreSelectTotalScore;
    this.viewReviewWriteCommentInfo = viewReviewWriteCommentInfo;
    this.viewReviewWriteDetailScore = viewReviewWriteDetailScore;
    this.viewReviewWriteEarnedPointBottom = viewReviewWriteEarnedPointBottom;
    this.viewReviewWriteEarnedPointTop = viewReviewWriteEarnedPointTop;
    this.viewReviewWriteFoodImg = viewReviewWriteFoodImg;
    this.viewReviewWriteMenuImg = viewReviewWriteMenuImg;
    this.viewReviewWritePointInfo = viewReviewWritePointInfo;
    this.viewReviewWriteRestKeyword = viewReviewWriteRestKeyword;
    // The tail assignments mirror the tail parameters. A new final field needs its own assignment
    // here, because the compiler rejects a final field that the constructor leaves unassigned.
    this.tvCommentInfoWarning = tvCommentInfoWarning;
    this.ivCommentInfoFaq = ivCommentInfoFaq;
    this.ivFoodImgFaq = ivFoodImgFaq;
    this.tvFoodImgFaq = tvFoodImgFaq;
    this.ivMenuImgFaq = ivMenuImgFaq;
    this.tvMenuImgFaq = tvMenuImgFaq;
  }

  /**
   * Implements ViewBinding.getRoot with a narrower return type, so callers get a ConstraintLayout
   * without casting. The value is whatever bind stored, and it never changes because rootView is
   * final.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the result is detached. The root's own layout_ attributes are
   * not turned into LayoutParams, because LayoutInflater has no parent to create them from.
   */
  @NonNull
  public static ReviewWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent is fine here because attachToParent is false, so the three-argument
    // form never reaches parent.addView.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because with true the method calls
   * parent.addView. When a parent is given, the inflater uses it to build LayoutParams that match
   * that parent's type, even if the view is never attached.
   */
  @NonNull
  public static ReviewWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag must stay false. With true, LayoutInflater.inflate returns
    // the parent instead of the layout root. bind would then search and cast the parent, which
    // fails for any parent that is not a ConstraintLayout and otherwise binds against the wrong
    // root.
    View root = inflater.inflate(R.layout.review_write, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view in both
    // branches. Example: inflate(inflater, container, true) adds the new ConstraintLayout to
    // container and still binds that ConstraintLayout, not container.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a lookup then fails, the root has already been added to the
    // parent, and a caller that catches the exception is left with that view inside the parent.
    return bind(root);
  }

  /**
   * Resolves every required view under a root built by any inflater. Each call does a full, fresh
   * search and returns a new instance, with nothing cached between calls. Binding the same root
   * twice yields two objects holding the same views.
   */
  @NonNull
  public static ReviewWriteBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just returned null. The code after the block reads it to name the missing view.
    int id;
    // A labeled block used as a structured jump: every failed lookup breaks out to the error path.
    // The only normal exit is the return inside the block, so the code after it runs only when a
    // view is missing.
    missingId: {
      // id is reassigned before each lookup rather than passed inline, so the value left in it at
      // a break always matches the view that was not found.
      id = R.id.cl_food_img_info;
      // findChildViewById is generic, so its result is cast to the declared variable type on
      // assignment. A view of the wrong class under this id throws ClassCastException here, before
      // the null check. If rootView is not a ViewGroup, this first lookup returns null and the
      // error names cl_food_img_info.
      ConstraintLayout clFoodImgInfo = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant carries this id. Duplicate ids are not an error: the search walks
      // the root's children by index and returns the first match, so a duplicate nested under an
      // earlier child wins.
      if (clFoodImgInfo == null) {
        break missingId;
      }

      id = R.id.cl_menu_img_info;
      ConstraintLayout clMenuImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMenuImgInfo == null) {
        break missingId;
      }

      id = R.id.cl_review_write;
      ConstraintLayout clReviewWrite = ViewBindings.findChildViewById(rootView, id);
      if (clReviewWrite == null) {
        break missingId;
      }

      id = R.id.cl_review_write_comment_info;
      ConstraintLayout clReviewWriteCommentInfo = ViewBindings.findChildViewById(rootView, id);
      if (clReviewWriteCommentInfo == null) {
        break missingId;
      }

      id = R.id.cl_review_write_detail_score;
      ConstraintLayout clReviewWriteDetailScore = ViewBindings.findChildViewById(rootView, id);
      if (clReviewWriteDetailScore == null) {
        break missingId;
      }

      id = R.id.cl_review_write_earned_point;
      ConstraintLayout clReviewWriteEarnedPoint = ViewBindings.findChildViewById(rootView, id);
      if (clReviewWriteEarnedPoint == null) {
        break missingId;
      }

      id = R.id.cl_review_write_food_img;
      ConstraintLayout clReviewWriteFoodImg = ViewBindings.findChildViewById(rootView, id);
      if (clReviewWriteFoodImg == null) {
        break missingId;
      }

      id = R.id.cl_review_write_menu_img;
      ConstraintLayout clReviewWriteMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (clReviewWriteMenuImg == null) {
        break missingId;
      }

      id = R.id.cl_review_write_more_menu;
      ConstraintLayout clReviewWriteMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (clReviewWriteMoreMenu == null) {
        break missingId;
      }

      id = R.id.cl_review_write_order_menu;
      ConstraintLayout clReviewWriteOrderMenu = ViewBindings.findChildViewById(rootView, id);
      if (clReviewWriteOrderMenu == null) {
        break missingId;
      }

      id = R.id.cl_review_write_point_info;
      ConstraintLayout clReviewWritePointInfo = ViewBindings.findChildViewById(rootView, id);
      if (clReviewWritePointInfo == null) {
        break missingId;
      }

      id = R.id.cl_review_write_rest_keyword;
      ConstraintLayout clReviewWriteRestKeyword = ViewBindings.findChildViewById(rootView, id);
      if (clReviewWriteRestKeyword == null) {
        break missingId;
      }

      id = R.id.cl_review_write_review_guide;
      ConstraintLayout clReviewWriteReviewGuide = ViewBindings.findChildViewById(rootView, id);
      if (clReviewWriteReviewGuide == null) {
        break missingId;
      }

      id = R.id.cl_review_write_review_submit;
      ConstraintLayout clReviewWriteReviewSubmit = ViewBindings.findChildViewById(rootView, id);
      if (clReviewWriteReviewSubmit == null) {
        break missingId;
      }

      id = R.id.cl_review_write_title;
      ConstraintLayout clReviewWriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (clReviewWriteTitle == null) {
        break missingId;
      }

      id = R.id.cl_review_write_total_score;
      ConstraintLayout clReviewWriteTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (clReviewWriteTotalScore == null) {
        break missingId;
      }

      // Custom view lookups follow. Besides being present, each view's class must match the
      // declared type. Changing one of these classes in the layout but not here shows up as a
      // ClassCastException when bind runs.
      id = R.id.cv_detail_score_price;
      DiningScoreSeekBarWithText cvDetailScorePrice = ViewBindings.findChildViewById(rootView, id);
      if (cvDetailScorePrice == null) {
        break missingId;
      }

      id = R.id.cv_detail_score_service;
      DiningScoreSeekBarWithText cvDetailScoreService = ViewBindings.findChildViewById(rootView, id);
      if (cvDetailScoreService == null) {
        break missingId;
      }

      id = R.id.cv_detail_score_taste;
      DiningScoreSeekBarWithText cvDetailScoreTaste = ViewBindings.findChildViewById(rootView, id);
      if (cvDetailScoreTaste == null) {
        break missingId;
      }

      id = R.id.cv_rest_keyword_add_facility_keyword;
      ReviewWriteAddKeywordView cvRestKeywordAddFacilityKeyword = ViewBindings.findChildViewById(rootView, id);
      if (cvRestKeywordAddFacilityKeyword == null) {
        break missingId;
      }

      id = R.id.cv_rest_keyword_add_mood_keyword;
      ReviewWriteAddKeywordView cvRestKeywordAddMoodKeyword = ViewBindings.findChildViewById(rootView, id);
      if (cvRestKeywordAddMoodKeyword == null) {
        break missingId;
      }

      id = R.id.cv_rest_keyword_add_purpose_keyword;
      ReviewWriteAddKeywordView cvRestKeywordAddPurposeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (cvRestKeywordAddPurposeKeyword == null) {
        break missingId;
      }

      id = R.id.cv_rest_keyword_facility_keyword;
      ReviewWriteKeywordLayout cvRestKeywordFacilityKeyword = ViewBindings.findChildViewById(rootView, id);
      if (cvRestKeywordFacilityKeyword == null) {
        break missingId;
      }

      id = R.id.cv_rest_keyword_mood_keyword;
      ReviewWriteKeywordLayout cvRestKeywordMoodKeyword = ViewBindings.findChildViewById(rootView, id);
      if (cvRestKeywordMoodKeyword == null) {
        break missingId;
      }

      id = R.id.cv_rest_keyword_purpose_keyword;
      ReviewWriteKeywordLayout cvRestKeywordPurposeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (cvRestKeywordPurposeKeyword == null) {
        break missingId;
      }

      id = R.id.cv_review_write_add_menu;
      ReviewWriteAddKeywordView cvReviewWriteAddMenu = ViewBindings.findChildViewById(rootView, id);
      if (cvReviewWriteAddMenu == null) {
        break missingId;
      }

      id = R.id.cv_review_write_menu_list;
      ReviewWriteMenuListView cvReviewWriteMenuList = ViewBindings.findChildViewById(rootView, id);
      if (cvReviewWriteMenuList == null) {
        break missingId;
      }

      id = R.id.cv_total_score;
      DiningRatingBar cvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalScore == null) {
        break missingId;
      }

      id = R.id.et_comment_info_comment;
      EditText etCommentInfoComment = ViewBindings.findChildViewById(rootView, id);
      if (etCommentInfoComment == null) {
        break missingId;
      }

      // Guidelines are found by id like drawn views, and a missing one breaks the chain the same
      // way. Removing a guideline from the layout therefore means removing its field, parameter,
      // assignment, lookup and argument together.
      id = R.id.gl_detail_score;
      Guideline glDetailScore = ViewBindings.findChildViewById(rootView, id);
      if (glDetailScore == null) {
        break missingId;
      }

      id = R.id.gl_review_write_food_img_left;
      Guideline glReviewWriteFoodImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (glReviewWriteFoodImgLeft == null) {
        break missingId;
      }

      id = R.id.gl_review_write_food_img_right;
      Guideline glReviewWriteFoodImgRight = ViewBindings.findChildViewById(rootView, id);
      if (glReviewWriteFoodImgRight == null) {
        break missingId;
      }

      id = R.id.gl_review_write_left_top;
      Guideline glReviewWriteLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (glReviewWriteLeftTop == null) {
        break missingId;
      }

      id = R.id.gl_review_write_menu_img_left;
      Guideline glReviewWriteMenuImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (glReviewWriteMenuImgLeft == null) {
        break missingId;
      }

      id = R.id.gl_review_write_menu_img_right;
      Guideline glReviewWriteMenuImgRight = ViewBindings.findChildViewById(rootView, id);
      if (glReviewWriteMenuImgRight == null) {
        break missingId;
      }

      id = R.id.gl_review_write_right_top;
      Guideline glReviewWriteRightTop = ViewBindings.findChildViewById(rootView, id);
      if (glReviewWriteRightTop == null) {
        break missingId;
      }

      id = R.id.iv_comment_info_point_check;
      ImageView ivCommentInfoPointCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentInfoPointCheck == null) {
        break missingId;
      }

      id = R.id.iv_comment_info_point_info;
      ImageView ivCommentInfoPointInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentInfoPointInfo == null) {
        break missingId;
      }

      id = R.id.iv_food_img_info1;
      ImageView ivFoodImgInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodImgInfo1 == null) {
        break missingId;
      }

      id = R.id.iv_food_img_info2;
      ImageView ivFoodImgInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodImgInfo2 == null) {
        break missingId;
      }

      id = R.id.iv_food_img_point_check;
      ImageView ivFoodImgPointCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodImgPointCheck == null) {
        break missingId;
      }

      id = R.id.iv_food_img_point_info;
      ImageView ivFoodImgPointInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodImgPointInfo == null) {
        break missingId;
      }

      id = R.id.iv_menu_img_info1;
      ImageView ivMenuImgInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuImgInfo1 == null) {
        break missingId;
      }

      id = R.id.iv_menu_img_info2;
      ImageView ivMenuImgInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuImgInfo2 == null) {
        break missingId;
      }

      id = R.id.iv_menu_img_point_check;
      ImageView ivMenuImgPointCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuImgPointCheck == null) {
        break missingId;
      }

      id = R.id.iv_menu_img_point_info;
      ImageView ivMenuImgPointInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuImgPointInfo == null) {
        break missingId;
      }

      id = R.id.iv_review_guide_title;
      ImageView ivReviewGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewGuideTitle == null) {
        break missingId;
      }

      id = R.id.iv_review_write_close;
      ImageView ivReviewWriteClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewWriteClose == null) {
        break missingId;
      }

      id = R.id.iv_review_write_more_menu;
      ImageView ivReviewWriteMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewWriteMoreMenu == null) {
        break missingId;
      }

      id = R.id.iv_review_write_point_info;
      ImageView ivReviewWritePointInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewWritePointInfo == null) {
        break missingId;
      }

      id = R.id.iv_total_score_minus;
      ImageView ivTotalScoreMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalScoreMinus == null) {
        break missingId;
      }

      id = R.id.iv_total_score_plus;
      ImageView ivTotalScorePlus = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalScorePlus == null) {
        break missingId;
      }

      id = R.id.rv_food_img;
      RecyclerView rvFoodImg = ViewBindings.findChildViewById(rootView, id);
      if (rvFoodImg == null) {
        break missingId;
      }

      id = R.id.rv_menu_img;
      RecyclerView rvMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuImg == null) {
        break missingId;
      }

      // Every lookup, including this one, starts from rootView, never from the ScrollView. Views
      // nested under the ScrollView are therefore found the same way as views beside it.
      id = R.id.sv_review_write;
      ScrollView svReviewWrite = ViewBindings.findChildViewById(rootView, id);
      if (svReviewWrite == null) {
        break missingId;
      }

      id = R.id.tv_comment_info_choice;
      TextView tvCommentInfoChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentInfoChoice == null) {
        break missingId;
      }

      id = R.id.tv_comment_info_point;
      TextView tvCommentInfoPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentInfoPoint == null) {
        break missingId;
      }

      id = R.id.tv_comment_info_title;
      TextView tvCommentInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_comment_info_word_count;
      TextView tvCommentInfoWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentInfoWordCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_info_word_max_count;
      TextView tvCommentInfoWordMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentInfoWordMaxCount == null) {
        break missingId;
      }

      id = R.id.tv_detail_score_essential;
      TextView tvDetailScoreEssential = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailScoreEssential == null) {
        break missingId;
      }

      id = R.id.tv_detail_score_price;
      TextView tvDetailScorePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailScorePrice == null) {
        break missingId;
      }

      id = R.id.tv_detail_score_price_score;
      TextView tvDetailScorePriceScore = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailScorePriceScore == null) {
        break missingId;
      }

      id = R.id.tv_detail_score_service;
      TextView tvDetailScoreService = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailScoreService == null) {
        break missingId;
      }

      id = R.id.tv_detail_score_service_score;
      TextView tvDetailScoreServiceScore = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailScoreServiceScore == null) {
        break missingId;
      }

      id = R.id.tv_detail_score_taste;
      TextView tvDetailScoreTaste = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailScoreTaste == null) {
        break missingId;
      }

      id = R.id.tv_detail_score_taste_score;
      TextView tvDetailScoreTasteScore = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailScoreTasteScore == null) {
        break missingId;
      }

      id = R.id.tv_detail_score_title;
      TextView tvDetailScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_earned_point_comment_point;
      TextView tvEarnedPointCommentPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedPointCommentPoint == null) {
        break missingId;
      }

      id = R.id.tv_earned_point_comment_title;
      TextView tvEarnedPointCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedPointCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_earned_point_food_img_point;
      TextView tvEarnedPointFoodImgPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedPointFoodImgPoint == null) {
        break missingId;
      }

      id = R.id.tv_earned_point_food_img_title;
      TextView tvEarnedPointFoodImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedPointFoodImgTitle == null) {
        break missingId;
      }

      id = R.id.tv_earned_point_menu_img_point;
      TextView tvEarnedPointMenuImgPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedPointMenuImgPoint == null) {
        break missingId;
      }

      id = R.id.tv_earned_point_menu_img_title;
      TextView tvEarnedPointMenuImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedPointMenuImgTitle == null) {
        break missingId;
      }

      id = R.id.tv_earned_point_this_month;
      TextView tvEarnedPointThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedPointThisMonth == null) {
        break missingId;
      }

      id = R.id.tv_earned_point_title;
      TextView tvEarnedPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedPointTitle == null) {
        break missingId;
      }

      id = R.id.tv_earned_point_total_point;
      TextView tvEarnedPointTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedPointTotalPoint == null) {
        break missingId;
      }

      id = R.id.tv_food_img_choice;
      TextView tvFoodImgChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodImgChoice == null) {
        break missingId;
      }

      id = R.id.tv_food_img_info1;
      TextView tvFoodImgInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodImgInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_food_img_info2;
      TextView tvFoodImgInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodImgInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_food_img_point;
      TextView tvFoodImgPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodImgPoint == null) {
        break missingId;
      }

      id = R.id.tv_food_img_point_info;
      TextView tvFoodImgPointInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodImgPointInfo == null) {
        break missingId;
      }

      id = R.id.tv_food_img_title;
      TextView tvFoodImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodImgTitle == null) {
        break missingId;
      }

      id = R.id.tv_menu_img_choice;
      TextView tvMenuImgChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuImgChoice == null) {
        break missingId;
      }

      id = R.id.tv_menu_img_info1;
      TextView tvMenuImgInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuImgInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_menu_img_info2;
      TextView tvMenuImgInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuImgInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_menu_img_point;
      TextView tvMenuImgPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuImgPoint == null) {
        break missingId;
      }

      id = R.id.tv_menu_img_point_info;
      TextView tvMenuImgPointInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuImgPointInfo == null) {
        break missingId;
      }

      id = R.id.tv_menu_img_title;
      TextView tvMenuImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuImgTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_menu_essential;
      TextView tvOrderMenuEssential = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMenuEssential == null) {
        break missingId;
      }

      id = R.id.tv_order_menu_title;
      TextView tvOrderMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMenuTitle == null) {
        break missingId;
      }

      id = R.id.tv_rest_keyword_essential;
      TextView tvRestKeywordEssential = ViewBindings.findChildViewById(rootView, id);
      if (tvRestKeywordEssential == null) {
        break missingId;
      }

      id = R.id.tv_rest_keyword_facility_title;
      TextView tvRestKeywordFacilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRestKeywordFacilityTitle == null) {
        break missingId;
      }

      id = R.id.tv_rest_keyword_mood_title;
      TextView tvRestKeywordMoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRestKeywordMoodTitle == null) {
        break missingId;
      }

      id = R.id.tv_rest_keyword_purpose_title;
      TextView tvRestKeywordPurposeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRestKeywordPurposeTitle == null) {
        break missingId;
      }

      id = R.id.tv_rest_keyword_title;
      TextView tvRestKeywordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRestKeywordTitle == null) {
        break missingId;
      }

      // The declared type here is CustomLineBreakTextView. If the layout switches this view to
      // another class, the variable type, the field and the constructor parameter must all change
      // with it.
      id = R.id.tv_review_guide_desc;
      CustomLineBreakTextView tvReviewGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewGuideDesc == null) {
        break missingId;
      }

      id = R.id.tv_review_guide_title;
      TextView tvReviewGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewGuideTitle == null) {
        break missingId;
      }

      id = R.id.tv_review_submit;
      TextView tvReviewSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewSubmit == null) {
        break missingId;
      }

      id = R.id.tv_review_submit_tmp_save;
      TextView tvReviewSubmitTmpSave = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewSubmitTmpSave == null) {
        break missingId;
      }

      id = R.id.tv_review_write_add_menu;
      TextView tvReviewWriteAddMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewWriteAddMenu == null) {
        break missingId;
      }

      id = R.id.tv_review_write_more_menu;
      TextView tvReviewWriteMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewWriteMoreMenu == null) {
        break missingId;
      }

      id = R.id.tv_review_write_noti;
      TextView tvReviewWriteNoti = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewWriteNoti == null) {
        break missingId;
      }

      id = R.id.tv_review_write_point_info;
      TextView tvReviewWritePointInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewWritePointInfo == null) {
        break missingId;
      }

      id = R.id.tv_review_write_title;
      TextView tvReviewWriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewWriteTitle == null) {
        break missingId;
      }

      id = R.id.tv_review_write_tmp_save;
      TextView tvReviewWriteTmpSave = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewWriteTmpSave == null) {
        break missingId;
      }

      id = R.id.tv_total_score_question;
      TextView tvTotalScoreQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreQuestion == null) {
        break missingId;
      }

      id = R.id.tv_total_score_select_total_score;
      TextView tvTotalScoreSelectTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreSelectTotalScore == null) {
        break missingId;
      }

      // View-typed lookups: presence is the only check, so the cast on assignment cannot fail for
      // these ids.
      id = R.id.view_review_write_comment_info;
      View viewReviewWriteCommentInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewReviewWriteCommentInfo == null) {
        break missingId;
      }

      id = R.id.view_review_write_detail_score;
      View viewReviewWriteDetailScore = ViewBindings.findChildViewById(rootView, id);
      if (viewReviewWriteDetailScore == null) {
        break missingId;
      }

      id = R.id.view_review_write_earned_point_bottom;
      View viewReviewWriteEarnedPointBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewReviewWriteEarnedPointBottom == null) {
        break missingId;
      }

      id = R.id.view_review_write_earned_point_top;
      View viewReviewWriteEarnedPointTop = ViewBindings.findChildViewById(rootView, id);
      if (viewReviewWriteEarnedPointTop == null) {
        break missingId;
      }

      id = R.id.view_review_write_food_img;
      View viewReviewWriteFoodImg = ViewBindings.findChildViewById(rootView, id);
      if (viewReviewWriteFoodImg == null) {
        break missingId;
      }

      id = R.id.view_review_write_menu_img;
      View viewReviewWriteMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (viewReviewWriteMenuImg == null) {
        break missingId;
      }

      id = R.id.view_review_write_point_info;
      View viewReviewWritePointInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewReviewWritePointInfo == null) {
        break missingId;
      }

      id = R.id.view_review_write_rest_keyword;
      View viewReviewWriteRestKeyword = ViewBindings.findChildViewById(rootView, id);
      if (viewReviewWriteRestKeyword == null) {
        break missingId;
      }

      // Tail lookups run last, in the same order as the tail fields and parameters. If a layout is
      // missing both an earlier view and one of these, the exception reports the earlier id,
      // because the chain stops at the first null.
      id = R.id.tv_comment_info_warning;
      TextView tvCommentInfoWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentInfoWarning == null) {
        break missingId;
      }

      id = R.id.iv_comment_info_faq;
      ImageView ivCommentInfoFaq = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentInfoFaq == null) {
        break missingId;
      }

      id = R.id.iv_food_img_faq;
      ImageView ivFoodImgFaq = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodImgFaq == null) {
        break missingId;
      }

      id = R.id.tv_food_img_faq;
      TextView tvFoodImgFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodImgFaq == null) {
        break missingId;
      }

      id = R.id.iv_menu_img_faq;
      ImageView ivMenuImgFaq = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuImgFaq == null) {
        break missingId;
      }

      // Last required lookup. Passing it means every local variable above is non-null, which is
      // what makes the constructor's @NonNull parameters hold.
      id = R.id.tv_menu_img_faq;
      TextView tvMenuImgFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuImgFaq == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout. It runs only after all lookups
      // succeed, so a root of another ViewGroup type with every id present still fails here with
      // ClassCastException. The arguments follow the constructor's parameter order one for one.
      return new ReviewWriteBinding((ConstraintLayout) rootView, clFoodImgInfo, clMenuImgInfo,
          clReviewWrite, clReviewWriteCommentInfo, clReviewWriteDetailScore,
          clReviewWriteEarnedPoint, clReviewWriteFoodImg, clReviewWriteMenuImg,
          clReviewWriteMoreMenu, clReviewWriteOrderMenu, clReviewWritePointInfo, clReviewWriteRestKeyword,
          clReviewWriteReviewGuide, clReviewWriteReviewSubmit, clReviewWriteTitle, clReviewWriteTotalScore,
          cvDetailScorePrice, cvDetailScoreService, cvDetailScoreTaste, cvRestKeywordAddFacilityKeyword,
          cvRestKeywordAddMoodKeyword, cvRestKeywordAddPurposeKeyword, cvRestKeywordFacilityKeyword,
          cvRestKeywordMoodKeyword, cvRestKeywordPurposeKeyword, cvReviewWriteAddMenu, cvReviewWriteMenuList,
          cvTotalScore, etCommentInfoComment, glDetailScore, glReviewWriteFoodImgLeft,
          glReviewWriteFoodImgRight, glReviewWriteLeftTop, glReviewWriteMenuImgLeft,
          glReviewWriteMenuImgRight, glReviewWriteRightTop, ivCommentInfoPointCheck, ivCommentInfoPointInfo,
          ivFoodImgInfo1, ivFoodImgInfo2, ivFoodImgPointCheck, ivFoodImgPointInfo, ivMenuImgInfo1,
          ivMenuImgInfo2, ivMenuImgPointCheck, ivMenuImgPointInfo, ivReviewGuideTitle,
          ivReviewWriteClose, ivReviewWriteMoreMenu, ivReviewWritePointInfo, ivTotalScoreMinus,
          ivTotalScorePlus, rvFoodImg, rvMenuImg, svReviewWrite, tvCommentInfoChoice, tvCommentInfoPoint,
          tvCommentInfoTitle, tvCommentInfoWordCount, tvCommentInfoWordMaxCount, tvDetailScoreEssential,
          tvDetailScorePrice, tvDetailScorePriceScore, tvDetailScoreService, tvDetailScoreServiceScore,
          tvDetailScoreTaste, tvDetailScoreTasteScore, tvDetailScoreTitle, tvEarnedPointCommentPoint,
          tvEarnedPointCommentTitle, tvEarnedPointFoodImgPoint, tvEarnedPointFoodImgTitle,
          tvEarnedPointMenuImgPoint, tvEarnedPointMenuImgTitle, tvEarnedPointThisMonth, tvEarnedPointTitle,
          tvEarnedPointTotalPoint, tvFoodImgChoice, tvFoodImgInfo1, tvFoodImgInfo2, tvFoodImgPoint,
          tvFoodImgPointInfo, tvFoodImgTitle, tvMenuImgChoice, tvMenuImgInfo1, tvMenuImgInfo2,
          tvMenuImgPoint, tvMenuImgPointInfo, tvMenuImgTitle, tvOrderMenuEssential, tvOrderMenuTitle,
          tvRestKeywordEssential, tvRestKeywordFacilityTitle, tvRestKeywordMoodTitle,
          tvRestKeywordPurposeTitle, tvRestKeywordTitle, tvReviewGuideDesc, tvReviewGuideTitle, tvReviewSubmit,
          tvReviewSubmitTmpSave, tvReviewWriteAddMenu, tvReviewWriteMoreMenu, tvReviewWriteNoti,
          tvReviewWritePointInfo, tvReviewWriteTitle, tvReviewWriteTmpSave, tvTotalScoreQuestion,
          tvTotalScoreSelectTotalScore, viewReviewWriteCommentInfo, viewReviewWriteDetailScore, viewReviewWriteEarnedPointBottom, viewReviewWriteEarnedPointTop,
          viewReviewWriteFoodImg, viewReviewWriteMenuImg, viewReviewWritePointInfo, viewReviewWriteRestKeyword, tvCommentInfoWarning, ivCommentInfoFaq, ivFoodImgFaq, tvFoodImgFaq, ivMenuImgFaq, tvMenuImgFaq);
    }
    // Reached only through a break. getResourceName uses the root's Resources to turn the int id
    // into a name of the form package:id/entry, so the message shows a readable id rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind need no throws clause. Example: a
    // layout lacking tv_menu_img_faq passes every earlier lookup, breaks at the final check, and
    // the message ends with id/tv_menu_img_faq.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
