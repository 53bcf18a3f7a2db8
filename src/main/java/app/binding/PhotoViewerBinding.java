/*
 * Gives typed access to the views of the photo viewer layout, whose root is a ConstraintLayout.
 * Both inflate overloads funnel into bind, which is also the entry point for a view inflated
 * elsewhere. bind looks up each required child by id in a fixed order and casts it to its declared
 * type. It breaks out on the first null and throws a NullPointerException carrying that id's
 * resource name. Only when every lookup succeeds does it call the private constructor, which
 * copies each view into a final public field. The instance is read-only after that, and getRoot
 * exposes the root.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zenrarix.android.R;
import com.zenrarix.android.common.customview.CustomLineBreakTextView;

public final class PhotoViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind passes the cast root to both parameters, so it needs
   * no child lookup.
   */
  @NonNull
  public final ConstraintLayout clPhotoViewer;

  @NonNull
  public final ConstraintLayout clPhotoViewerBottom;

  @NonNull
  public final ConstraintLayout clPhotoViewerSubtitle;

  @NonNull
  public final ConstraintLayout clPhotoViewerTitle;

  /**
   * The three dividers are typed as plain View, so any view class placed under these ids binds
   * without a cast failure, but callers get only View methods.
   */
  @NonNull
  public final View dividerPrice;

  @NonNull
  public final View dividerService;

  @NonNull
  public final View dividerTaste;

  @NonNull
  public final ImageView ivPhotoViewerClose;

  @NonNull
  public final ImageView ivPhotoViewerRectangular;

  @NonNull
  public final ImageView ivPhotoViewerSquare;

  @NonNull
  public final ImageView ivPhotoViewerUser;

  @NonNull
  public final LinearLayout llReviewClassify;

  @NonNull
  public final LinearLayout reviewClassifiedLayout;

  @NonNull
  public final TextView tvCleanScore;

  @NonNull
  public final TextView tvCleanTitle;

  @NonNull
  public final TextView tvPhotoViewCount;

  @NonNull
  public final TextView tvPhotoViewTotalCount;

  /**
   * This field is typed View even though its neighbours are TextViews. bind accepts any view class
   * under this id, and text calls need a cast.
   */
  @NonNull
  public final View tvPhotoViewerDot;

  @NonNull
  public final TextView tvPhotoViewerMore;

  /**
   * This is the only field of a project-specific view class. Its lookup casts to
   * CustomLineBreakTextView, so putting a plain TextView under this id in the layout makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final CustomLineBreakTextView tvPhotoViewerReview;

  @NonNull
  public final TextView tvPhotoViewerTime;

  @NonNull
  public final TextView tvPhotoViewerTitle;

  @NonNull
  public final TextView tvPhotoViewerUser;

  @NonNull
  public final TextView tvPhotoViewerUserLevel;

  @NonNull
  public final TextView tvPriceScore;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvServiceScore;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvTasteScore;

  @NonNull
  public final TextView tvTasteTitle;

  /**
   * This pager and photoViewerPager come from two distinct ids, and bind fails if either is
   * absent. Dropping one from the layout means removing its field, its lookup and its constructor
   * argument together.
   */
  @NonNull
  public final ViewPager2 vpPhotoViewer;

  @NonNull
  public final ViewPager2 photoViewerPager;

  /**
   * There are thirty-three parameters, assigned by position, and many share a type, such as the
   * score and title TextViews. A reordered argument in bind would still compile but would leave
   * fields holding the wrong views.
   */
  private PhotoViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhotoViewer, @NonNull ConstraintLayout clPhotoViewerBottom,
      @NonNull ConstraintLayout clPhotoViewerSubtitle,
      @NonNull ConstraintLayout clPhotoViewerTitle, @NonNull View dividerPrice,
      @NonNull View dividerService, @NonNull View dividerTaste,
      @NonNull ImageView ivPhotoViewerClose, @NonNull ImageView ivPhotoViewerRectangular,
      @NonNull ImageView ivPhotoViewerSquare, @NonNull ImageView ivPhotoViewerUser,
      @NonNull LinearLayout llReviewClassify, @NonNull LinearLayout reviewClassifiedLayout,
      @NonNull TextView tvCleanScore, @NonNull TextView tvCleanTitle,
      @NonNull TextView tvPhotoViewCount, @NonNull TextView tvPhotoViewTotalCount,
      @NonNull View tvPhotoViewerDot, @NonNull TextView tvPhotoViewerMore,
      @NonNull CustomLineBreakTextView tvPhotoViewerReview, @NonNull TextView tvPhotoViewerTime,
      @NonNull TextView tvPhotoViewerTitle, @NonNull TextView tvPhotoViewerUser,
      @NonNull TextView tvPhotoViewerUserLevel, @NonNull TextView tvPriceScore,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvServiceScore,
      @NonNull TextView tvServiceTitle, @NonNull TextView tvTasteScore,
      @NonNull TextView tvTasteTitle, @NonNull ViewPager2 vpPhotoViewer,
      @NonNull ViewPager2 photoViewerPager) {
    this.rootView = rootView;
    this.clPhotoViewer = clPhotoViewer;
    this.clPhotoViewerBottom = clPhotoViewerBottom;
    this.clPhotoViewerSubtitle = clPhotoViewerSubtitle;
    this.clPhotoViewerTitle = clPhotoViewerTitle;
    this.dividerPrice = dividerPrice;
    this.dividerService = dividerService;
    this.dividerTaste = dividerTaste;
    this.ivPhotoViewerClose = ivPhotoViewerClose;
    this.ivPhotoViewerRectangular = ivPhotoViewerRectangular;
    this.ivPhotoViewerSquare = ivPhotoViewerSquare;
    this.ivPhotoViewerUser = ivPhotoViewerUser;
    this.llReviewClassify = llReviewClassify;
    this.reviewClassifiedLayout = reviewClassifiedLayout;
    this.tvCleanScore = tvCleanScore;
    this.tvCleanTitle = tvCleanTitle;
    this.tvPhotoViewCount = tvPhotoViewCount;
    this.tvPhotoViewTotalCount = tvPhotoViewTotalCount;
    this.tvPhotoViewerDot = tvPhotoViewerDot;
    this.tvPhotoViewerMore = tvPhotoViewerMore;
    this.tvPhotoViewerReview = tvPhotoViewerReview;
    this.tvPhotoViewerTime = tvPhotoViewerTime;
    this.tvPhotoViewerTitle = tvPhotoViewerTitle;
    this.tvPhotoViewerUser = tvPhotoViewerUser;
    this.tvPhotoViewerUserLevel = tvPhotoViewerUserLevel;
    this.tvPriceScore = tvPriceScore;
    this.tvPriceTitle = tvPriceTitle;
    this.tvServiceScore = tvServiceScore;
    this.tvServiceTitle = tvServiceTitle;
    this.tvTasteScore = tvTasteScore;
    this.tvTasteTitle = tvTasteTitle;
    this.vpPhotoViewer = vpPhotoViewer;
    this.photoViewerPager = photoViewerPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create layout params for the root without attaching it.
    // Attaching is done below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoViewerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast first, so a root of another class throws ClassCastException before any
      // child lookup runs.
      ConstraintLayout clPhotoViewer = (ConstraintLayout) rootView;

      // The lookup order decides which id is reported when several are absent. If both
      // cl_photo_viewer_bottom and tv_photo_viewer_more are missing, bind stops here and reports
      // only the bottom one.
      id = R.id.cl_photo_viewer_bottom;
      ConstraintLayout clPhotoViewerBottom = ViewBindings.findChildViewById(rootView, id);
      if (clPhotoViewerBottom == null) {
        break missingId;
      }

      id = R.id.cl_photo_viewer_subtitle;
      ConstraintLayout clPhotoViewerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (clPhotoViewerSubtitle == null) {
        break missingId;
      }

      id = R.id.cl_photo_viewer_title;
      ConstraintLayout clPhotoViewerTitle = ViewBindings.findChildViewById(rootView, id);
      if (clPhotoViewerTitle == null) {
        break missingId;
      }

      id = R.id.divider_price;
      View dividerPrice = ViewBindings.findChildViewById(rootView, id);
      if (dividerPrice == null) {
        break missingId;
      }

      id = R.id.divider_service;
      View dividerService = ViewBindings.findChildViewById(rootView, id);
      if (dividerService == null) {
        break missingId;
      }

      id = R.id.divider_taste;
      View dividerTaste = ViewBindings.findChildViewById(rootView, id);
      if (dividerTaste == null) {
        break missingId;
      }

      id = R.id.iv_photo_viewer_close;
      ImageView ivPhotoViewerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoViewerClose == null) {
        break missingId;
      }

      id = R.id.iv_photo_viewer_rectangular;
      ImageView ivPhotoViewerRectangular = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoViewerRectangular == null) {
        break missingId;
      }

      id = R.id.iv_photo_viewer_square;
      ImageView ivPhotoViewerSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoViewerSquare == null) {
        break missingId;
      }

      id = R.id.iv_photo_viewer_user;
      ImageView ivPhotoViewerUser = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoViewerUser == null) {
        break missingId;
      }

      id = R.id.ll_review_classify;
      LinearLayout llReviewClassify = ViewBindings.findChildViewById(rootView, id);
      if (llReviewClassify == null) {
        break missingId;
      }

      id = R.id.review_classified_layout;
      LinearLayout reviewClassifiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewClassifiedLayout == null) {
        break missingId;
      }

      id = R.id.tv_clean_score;
      TextView tvCleanScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanScore == null) {
        break missingId;
      }

      id = R.id.tv_clean_title;
      TextView tvCleanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanTitle == null) {
        break missingId;
      }

      id = R.id.tv_photo_view_count;
      TextView tvPhotoViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoViewCount == null) {
        break missingId;
      }

      id = R.id.tv_photo_view_total_count;
      TextView tvPhotoViewTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoViewTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_photo_viewer_dot;
      View tvPhotoViewerDot = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoViewerDot == null) {
        break missingId;
      }

      id = R.id.tv_photo_viewer_more;
      TextView tvPhotoViewerMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoViewerMore == null) {
        break missingId;
      }

      id = R.id.tv_photo_viewer_review;
      // The generic lookup casts to the declared type on assignment. A view of the wrong class
      // under this id throws ClassCastException rather than being treated as missing.
      CustomLineBreakTextView tvPhotoViewerReview = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoViewerReview == null) {
        break missingId;
      }

      id = R.id.tv_photo_viewer_time;
      TextView tvPhotoViewerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoViewerTime == null) {
        break missingId;
      }

      id = R.id.tv_photo_viewer_title;
      TextView tvPhotoViewerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoViewerTitle == null) {
        break missingId;
      }

      id = R.id.tv_photo_viewer_user;
      TextView tvPhotoViewerUser = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoViewerUser == null) {
        break missingId;
      }

      id = R.id.tv_photo_viewer_user_level;
      TextView tvPhotoViewerUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoViewerUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_price_score;
      TextView tvPriceScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceScore == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_score;
      TextView tvServiceScore = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceScore == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_taste_score;
      TextView tvTasteScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTasteScore == null) {
        break missingId;
      }

      id = R.id.tv_taste_title;
      TextView tvTasteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTasteTitle == null) {
        break missingId;
      }

      id = R.id.vp_photo_viewer;
      ViewPager2 vpPhotoViewer = ViewBindings.findChildViewById(rootView, id);
      if (vpPhotoViewer == null) {
        break missingId;
      }

      // This is the last required lookup. Passing it means every earlier check passed, so the
      // constructor below receives no null argument.
      id = R.id.photo_viewer_pager;
      ViewPager2 photoViewerPager = ViewBindings.findChildViewById(rootView, id);
      if (photoViewerPager == null) {
        break missingId;
      }

      return new PhotoViewerBinding((ConstraintLayout) rootView, clPhotoViewer, clPhotoViewerBottom,
          clPhotoViewerSubtitle, clPhotoViewerTitle, dividerPrice, dividerService, dividerTaste,
          ivPhotoViewerClose, ivPhotoViewerRectangular, ivPhotoViewerSquare, ivPhotoViewerUser,
          llReviewClassify, reviewClassifiedLayout, tvCleanScore, tvCleanTitle, tvPhotoViewCount,
          tvPhotoViewTotalCount, tvPhotoViewerDot, tvPhotoViewerMore, tvPhotoViewerReview,
          tvPhotoViewerTime, tvPhotoViewerTitle, tvPhotoViewerUser, tvPhotoViewerUserLevel,
          tvPriceScore, tvPriceTitle, tvServiceScore, tvServiceTitle, tvTasteScore, tvTasteTitle,
          vpPhotoViewer, photoViewerPager);
    }
    // id still holds the value assigned just before the failed check. getResourceName turns it
    // into a readable name for the message, so the failure points at the layout entry instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
