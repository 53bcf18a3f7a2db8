/*
 * Wraps the bucket_folder layout in an object with one typed field per required child view, so
 * callers reach those views without looking each one up by id. Either inflate method inflates the
 * layout detached, adds it to a parent on request, and hands the root to bind(View); bind(View)
 * can also be called directly on a view tree built elsewhere. bind(View) fetches each id in a
 * fixed order inside a labeled block, and any lookup that returns null breaks out to one shared
 * throw that names that id. Only when every lookup succeeds does it cast the root and call the
 * private constructor, which stores the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

import com.zenrarix.android.feature.bucket.folder.map.view.InterceptBucketFrameTouchLayout;
import com.zenrarix.android.feature.bucket.folder.map.view.InterceptBucketSheetTouchLayout;
import com.naver.maps.map.MapView;

/**
 * Holds typed references to the views of one inflated layout: the root plus one final field for
 * each required id. Each field is set once in the constructor and none is null, because bind(View)
 * throws before it constructs anything if a lookup fails.
 */
public final class BucketFolderBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot(). It is the same View object that was passed to
   * bind(View), only cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is named after the id it holds. For example, clBucketFolderMapEdit is
   * cl_bucket_folder_map_edit and tvBucketFolderMapTypeEnd is tv_bucket_folder_map_type_end.
   */
  @NonNull
  public final ConstraintLayout clBucketFolderMapEdit;

  /**
   * Every view field is public and final: callers can change a view's state, such as its text or
   * visibility, but no field can be pointed at a different view after construction.
   */
  @NonNull
  public final ConstraintLayout clBucketFolderMapPopup;

  @NonNull
  public final ConstraintLayout clBucketFolderMapShare;

  @NonNull
  public final ConstraintLayout clBucketFolderMapType;

  @NonNull
  public final ConstraintLayout clBucketFolderMemo;

  @NonNull
  public final ConstraintLayout clBucketFolderSelectMore;

  @NonNull
  public final ConstraintLayout clBucketFolderTopBar;

  @NonNull
  public final CardView cvBucketFolderMapBucketAddCount;

  @NonNull
  public final CardView cvBucketFolderMapDot1;

  @NonNull
  public final CardView cvBucketFolderMapDot2;

  @NonNull
  public final CardView cvBucketFolderMapImage;

  /**
   * Declared as the custom frame class, so the view under fl_bucket_folder_container must be that
   * class or a subclass in the layout. A plain FrameLayout there fails the cast inside bind(View).
   */
  @NonNull
  public final InterceptBucketFrameTouchLayout flBucketFolderContainer;

  /**
   * Three fields share RestList in their names, with fl, iv and ll prefixes; each holds a
   * different view under its own id, so the prefix and the declared type are what tell them apart.
   */
  @NonNull
  public final FrameLayout flBucketFolderRestList;

  @NonNull
  public final FrameLayout flBucketFolderSelectFolder;

  @NonNull
  public final HorizontalScrollView hsBucketFolderMapName;

  @NonNull
  public final HorizontalScrollView hsBucketFolderMapType;

  @NonNull
  public final ImageView ivBucketFolderBack;

  @NonNull
  public final ImageView ivBucketFolderMap;

  @NonNull
  public final ImageView ivBucketFolderMapAspectScore;

  @NonNull
  public final ImageView ivBucketFolderMapCurLocation;

  @NonNull
  public final ImageView ivBucketFolderMapImage;

  @NonNull
  public final ImageView ivBucketFolderMapMemo;

  @NonNull
  public final ImageView ivBucketFolderRestList;

  @NonNull
  public final ImageView ivBucketFolderSelectMore;

  @NonNull
  public final LinearLayout llBucketFolderMap;

  @NonNull
  public final LinearLayout llBucketFolderMapEdit;

  /**
   * Holds ll_bucket_folder_map_info. Its type is ConstraintLayout despite the ll prefix, and it
   * must match the view's class in the layout, or bind(View) throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llBucketFolderMapInfo;

  /**
   * Like flBucketFolderContainer, this is typed as a custom class rather than what its ll prefix
   * suggests. The view under ll_bucket_folder_map_popup must be an InterceptBucketSheetTouchLayout
   * or a subclass, or the assignment in bind(View) throws ClassCastException.
   */
  @NonNull
  public final InterceptBucketSheetTouchLayout llBucketFolderMapPopup;

  @NonNull
  public final LinearLayout llBucketFolderMapShare;

  @NonNull
  public final LinearLayout llBucketFolderMapTopButton;

  @NonNull
  public final LinearLayout llBucketFolderRating;

  @NonNull
  public final LinearLayout llBucketFolderRestList;

  @NonNull
  public final LinearLayout llBucketFolderStatus;

  /**
   * Only the reference is stored. Nothing in this class calls a method on the map view, so any
   * setup or lifecycle calls it takes are made by the code that holds the binding.
   */
  @NonNull
  public final MapView mvBucketFolderMap;

  @NonNull
  public final TextView tvBucketFolderMapActive;

  @NonNull
  public final TextView tvBucketFolderMapAspectScore;

  @NonNull
  public final TextView tvBucketFolderMapAspectScoreCount;

  @NonNull
  public final TextView tvBucketFolderMapBucketAddCount;

  @NonNull
  public final TextView tvBucketFolderMapDacoScore;

  @NonNull
  public final TextView tvBucketFolderMapDacoScoreText;

  @NonNull
  public final TextView tvBucketFolderMapMemo;

  @NonNull
  public final TextView tvBucketFolderMapName;

  @NonNull
  public final TextView tvBucketFolderMapPopupClose;

  @NonNull
  public final TextView tvBucketFolderMapPopupMainFood;

  @NonNull
  public final TextView tvBucketFolderMapPopupName;

  @NonNull
  public final TextView tvBucketFolderMapType;

  @NonNull
  public final TextView tvBucketFolderMapTypeBefore;

  @NonNull
  public final TextView tvBucketFolderMapTypeEnd;

  /**
   * Comes last in the fields, the constructor parameters and bind(View), outside the alphabetical
   * order of the rest, and its id is iv_bucket_map_score_icon, without folder. If the order is
   * changed, it has to move in all three places together.
   */
  @NonNull
  public final ImageView ivBucketMapScoreIcon;

  /**
   * Private, so instances come only from bind(View), which has already null-checked every argument.
   * The parameter order must match the assignments below and the call in bind(View). Swapping two
   * parameters of the same type still compiles but binds the wrong view to a field.
   */
  private BucketFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBucketFolderMapEdit,
      @NonNull ConstraintLayout clBucketFolderMapPopup,
      @NonNull ConstraintLayout clBucketFolderMapShare,
      @NonNull ConstraintLayout clBucketFolderMapType,
      @NonNull ConstraintLayout clBucketFolderMemo,
      @NonNull ConstraintLayout clBucketFolderSelectMore,
      @NonNull ConstraintLayout clBucketFolderTopBar,
      @NonNull CardView cvBucketFolderMapBucketAddCount, @NonNull CardView cvBucketFolderMapDot1,
      @NonNull CardView cvBucketFolderMapDot2, @NonNull CardView cvBucketFolderMapImage,
      @NonNull InterceptBucketFrameTouchLayout flBucketFolderContainer,
      @NonNull FrameLayout flBucketFolderRestList,
      @NonNull FrameLayout flBucketFolderSelectFolder,
      @NonNull HorizontalScrollView hsBucketFolderMapName,
      @NonNull HorizontalScrollView hsBucketFolderMapType, @NonNull ImageView ivBucketFolderBack,
      @NonNull ImageView ivBucketFolderMap, @NonNull ImageView ivBucketFolderMapAspectScore,
      @NonNull ImageView ivBucketFolderMapCurLocation, @NonNull ImageView ivBucketFolderMapImage,
      @NonNull ImageView ivBucketFolderMapMemo, @NonNull ImageView ivBucketFolderRestList,
      @NonNull ImageView ivBucketFolderSelectMore, @NonNull LinearLayout llBucketFolderMap,
      @NonNull LinearLayout llBucketFolderMapEdit,
      @NonNull ConstraintLayout llBucketFolderMapInfo,
      @NonNull InterceptBucketSheetTouchLayout llBucketFolderMapPopup,
      @NonNull LinearLayout llBucketFolderMapShare,
      @NonNull LinearLayout llBucketFolderMapTopButton,
      @NonNull LinearLayout llBucketFolderRating, @NonNull LinearLayout llBucketFolderRestList,
      @NonNull LinearLayout llBucketFolderStatus, @NonNull MapView mvBucketFolderMap,
      @NonNull TextView tvBucketFolderMapActive, @NonNull TextView tvBucketFolderMapAspectScore,
      @NonNull TextView tvBucketFolderMapAspectScoreCount,
      @NonNull TextView tvBucketFolderMapBucketAddCount,
      @NonNull TextView tvBucketFolderMapDacoScore,
      @NonNull TextView tvBucketFolderMapDacoScoreText, @NonNull TextView tvBucketFolderMapMemo,
      @NonNull TextView tvBucketFolderMapName, @NonNull TextView tvBucketFolderMapPopupClose,
      @NonNull TextView tvBucketFolderMapPopupMainFood,
      @NonNull TextView tvBucketFolderMapPopupName, @NonNull TextView tvBucketFolderMapType,
      @NonNull TextView tvBucketFolderMapTypeBefore, @NonNull TextView tvBucketFolderMapTypeEnd,
      @NonNull ImageView ivBucketMapScoreIcon) {
    // Each field gets the argument of the same name. The references are stored as given, so a
    // field and the view tree hold the same View object, and a change made through either shows in
    // the other.
    this.rootView = rootView;
    this.clBucketFolderMapEdit = clBucketFolderMapEdit;
    this.clBucketFolderMapPopup = clBucketFolderMapPopup;
    this.clBucketFolderMapShare = clBucketFolderMapShare;
    this.clBucketFolderMapType = clBucketFolderMapType;
    this.clBucketFolderMemo = clBucketFolderMemo;
    this.clBucketFolderSelectMore = clBucketFolderSelectMore;
    this.clBucketFolderTopBar = clBucketFolderTopBar;
    this.cvBucketFolderMapBucketAddCount = cvBucketFolderMapBucketAddCount;
    this.cvBucketFolderMapDot1 = cvBucketFolderMapDot1;
    this.cvBucketFolderMapDot2 = cvBucketFolderMapDot2;
    this.cvBucketFolderMapImage = cvBucketFolderMapImage;
    this.flBucketFolderContainer = flBucketFolderContainer;
    this.flBucketFolderRestList = flBucketFolderRestList;
    this.flBucketFolderSelectFolder = flBucketFolderSelectFolder;
    this.hsBucketFolderMapName = hsBucketFolderMapName;
    this.hsBucketFolderMapType = hsBucketFolderMapType;
    this.ivBucketFolderBack = ivBucketFolderBack;
    this.ivBucketFolderMap = ivBucketFolderMap;
    this.ivBucketFolderMapAspectScore = ivBucketFolderMapAspectScore;
    this.ivBucketFolderMapCurLocation = ivBucketFolderMapCurLocation;
    this.ivBucketFolderMapImage = ivBucketFolderMapImage;
    this.ivBucketFolderMapMemo = ivBucketFolderMapMemo;
    this.ivBucketFolderRestList = ivBucketFolderRestList;
    this.ivBucketFolderSelectMore = ivBucketFolderSelectMore;
    this.llBucketFolderMap = llBucketFolderMap;
    this.llBucketFolderMapEdit = llBucketFolderMapEdit;
    this.llBucketFolderMapInfo = llBucketFolderMapInfo;
    this.llBucketFolderMapPopup = llBucketFolderMapPopup;
    this.llBucketFolderMapShare = llBucketFolderMapShare;
    this.llBucketFolderMapTopButton = llBucketFolderMapTopButton;
    this.llBucketFolderRating = llBucketFolderRating;
    this.llBucketFolderRestList = llBucketFolderRestList;
    this.llBucketFolderStatus = llBucketFolderStatus;
    this.mvBucketFolderMap = mvBucketFolderMap;
    this.tvBucketFolderMapActive = tvBucketFolderMapActive;
    this.tvBucketFolderMapAspectScore = tvBucketFolderMapAspectScore;
    this.tvBucketFolderMapAspectScoreCount = tvBucketFolderMapAspectScoreCount;
    this.tvBucketFolderMapBucketAddCount = tvBucketFolderMapBucketAddCount;
    this.tvBucketFolderMapDacoScore = tvBucketFolderMapDacoScore;
    this.tvBucketFolderMapDacoScoreText = tvBucketFolderMapDacoScoreText;
    this.tvBucketFolderMapMemo = tvBucketFolderMapMemo;
    this.tvBucketFolderMapName = tvBucketFolderMapName;
    this.tvBucketFolderMapPopupClose = tvBucketFolderMapPopupClose;
    this.tvBucketFolderMapPopupMainFood = tvBucketFolderMapPopupMainFood;
    this.tvBucketFolderMapPopupName = tvBucketFolderMapPopupName;
    this.tvBucketFolderMapType = tvBucketFolderMapType;
    this.tvBucketFolderMapTypeBefore = tvBucketFolderMapTypeBefore;
    this.tvBucketFolderMapTypeEnd = tvBucketFolderMapTypeEnd;
    this.ivBucketMapScoreIcon = ivBucketMapScoreIcon;
  }

  /**
   * Declares ConstraintLayout instead of View, which the ViewBinding interface allows as a
   * covariant return, so callers can use layout-specific methods on the root without a cast. The
   * value is the root produced by inflate or passed to bind(View).
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout with every required id among its
   * descendants, whether it came from inflate or was built elsewhere. It throws
   * NullPointerException naming the first missing id, or ClassCastException if the root or a found
   * view has another class.
   */
  @NonNull
  public static BucketFolderBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // The labeled block serves as a jump target. Each failed lookup breaks out of it, skipping the
    // return at its end, and control falls through to the throw below with id still holding the id
    // that failed. The String missingId declared after the block reuses the label's name without a
    // clash, because Java keeps labels and variables in separate namespaces.
    missingId: {
      // id is assigned before each lookup, not after, so that at a break it names the view that
      // was missing. For example, if cl_bucket_folder_map_popup is absent, the first lookup
      // succeeds, id becomes R.id.cl_bucket_folder_map_popup, the second lookup returns null, and
      // the message ends with that id's resource name.
      id = R.id.cl_bucket_folder_map_edit;
      // Lookups run in field order, and the first null stops the scan. Later ids are then never
      // checked, so each call reports at most one missing id even when several are absent, and
      // fixing one can reveal the next.
      ConstraintLayout clBucketFolderMapEdit = ViewBindings.findChildViewById(rootView, id);
      if (clBucketFolderMapEdit == null) {
        break missingId;
      }

      id = R.id.cl_bucket_folder_map_popup;
      ConstraintLayout clBucketFolderMapPopup = ViewBindings.findChildViewById(rootView, id);
      if (clBucketFolderMapPopup == null) {
        break missingId;
      }

      id = R.id.cl_bucket_folder_map_share;
      ConstraintLayout clBucketFolderMapShare = ViewBindings.findChildViewById(rootView, id);
      if (clBucketFolderMapShare == null) {
        break missingId;
      }

      id = R.id.cl_bucket_folder_map_type;
      ConstraintLayout clBucketFolderMapType = ViewBindings.findChildViewById(rootView, id);
      if (clBucketFolderMapType == null) {
        break missingId;
      }

      id = R.id.cl_bucket_folder_memo;
      ConstraintLayout clBucketFolderMemo = ViewBindings.findChildViewById(rootView, id);
      if (clBucketFolderMemo == null) {
        break missingId;
      }

      id = R.id.cl_bucket_folder_select_more;
      ConstraintLayout clBucketFolderSelectMore = ViewBindings.findChildViewById(rootView, id);
      if (clBucketFolderSelectMore == null) {
        break missingId;
      }

      id = R.id.cl_bucket_folder_top_bar;
      ConstraintLayout clBucketFolderTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clBucketFolderTopBar == null) {
        break missingId;
      }

      id = R.id.cv_bucket_folder_map_bucket_add_count;
      CardView cvBucketFolderMapBucketAddCount = ViewBindings.findChildViewById(rootView, id);
      if (cvBucketFolderMapBucketAddCount == null) {
        break missingId;
      }

      id = R.id.cv_bucket_folder_map_dot_1;
      CardView cvBucketFolderMapDot1 = ViewBindings.findChildViewById(rootView, id);
      if (cvBucketFolderMapDot1 == null) {
        break missingId;
      }

      id = R.id.cv_bucket_folder_map_dot_2;
      CardView cvBucketFolderMapDot2 = ViewBindings.findChildViewById(rootView, id);
      if (cvBucketFolderMapDot2 == null) {
        break missingId;
      }

      id = R.id.cv_bucket_folder_map_image;
      CardView cvBucketFolderMapImage = ViewBindings.findChildViewById(rootView, id);
      if (cvBucketFolderMapImage == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared type of this local decides the runtime cast.
      // A view of another class under this id fails here with ClassCastException, not with the
      // missing-id message.
      id = R.id.fl_bucket_folder_container;
      InterceptBucketFrameTouchLayout flBucketFolderContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (flBucketFolderContainer == null) {
        break missingId;
      }

      id = R.id.fl_bucket_folder_rest_list;
      FrameLayout flBucketFolderRestList = ViewBindings.findChildViewById(rootView, id);
      if (flBucketFolderRestList == null) {
        break missingId;
      }

      id = R.id.fl_bucket_folder_select_folder;
      FrameLayout flBucketFolderSelectFolder = ViewBindings.findChildViewById(rootView, id);
      if (flBucketFolderSelectFolder == null) {
        break missingId;
      }

      id = R.id.hs_bucket_folder_map_name;
      HorizontalScrollView hsBucketFolderMapName = ViewBindings.findChildViewById(rootView, id);
      if (hsBucketFolderMapName == null) {
        break missingId;
      }

      id = R.id.hs_bucket_folder_map_type;
      HorizontalScrollView hsBucketFolderMapType = ViewBindings.findChildViewById(rootView, id);
      if (hsBucketFolderMapType == null) {
        break missingId;
      }

      id = R.id.iv_bucket_folder_back;
      ImageView ivBucketFolderBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBucketFolderBack == null) {
        break missingId;
      }

      id = R.id.iv_bucket_folder_map;
      ImageView ivBucketFolderMap = ViewBindings.findChildViewById(rootView, id);
      if (ivBucketFolderMap == null) {
        break missingId;
      }

      id = R.id.iv_bucket_folder_map_aspect_score;
      ImageView ivBucketFolderMapAspectScore = ViewBindings.findChildViewById(rootView, id);
      if (ivBucketFolderMapAspectScore == null) {
        break missingId;
      }

      id = R.id.iv_bucket_folder_map_cur_location;
      ImageView ivBucketFolderMapCurLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivBucketFolderMapCurLocation == null) {
        break missingId;
      }

      id = R.id.iv_bucket_folder_map_image;
      ImageView ivBucketFolderMapImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBucketFolderMapImage == null) {
        break missingId;
      }

      id = R.id.iv_bucket_folder_map_memo;
      ImageView ivBucketFolderMapMemo = ViewBindings.findChildViewById(rootView, id);
      if (ivBucketFolderMapMemo == null) {
        break missingId;
      }

      id = R.id.iv_bucket_folder_rest_list;
      ImageView ivBucketFolderRestList = ViewBindings.findChildViewById(rootView, id);
      if (ivBucketFolderRestList == null) {
        break missingId;
      }

      id = R.id.iv_bucket_folder_select_more;
      ImageView ivBucketFolderSelectMore = ViewBindings.findChildViewById(rootView, id);
      if (ivBucketFolderSelectMore == null) {
        break missingId;
      }

      id = R.id.ll_bucket_folder_map;
      LinearLayout llBucketFolderMap = ViewBindings.findChildViewById(rootView, id);
      if (llBucketFolderMap == null) {
        break missingId;
      }

      id = R.id.ll_bucket_folder_map_edit;
      LinearLayout llBucketFolderMapEdit = ViewBindings.findChildViewById(rootView, id);
      if (llBucketFolderMapEdit == null) {
        break missingId;
      }

      // The local, the field and the constructor parameter must all stay ConstraintLayout.
      // Changing the local alone won't compile where it is passed on, and changing all three
      // without the layout throws ClassCastException at this assignment.
      id = R.id.ll_bucket_folder_map_info;
      ConstraintLayout llBucketFolderMapInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBucketFolderMapInfo == null) {
        break missingId;
      }

      id = R.id.ll_bucket_folder_map_popup;
      InterceptBucketSheetTouchLayout llBucketFolderMapPopup =
          ViewBindings.findChildViewById(rootView, id);
      if (llBucketFolderMapPopup == null) {
        break missingId;
      }

      id = R.id.ll_bucket_folder_map_share;
      LinearLayout llBucketFolderMapShare = ViewBindings.findChildViewById(rootView, id);
      if (llBucketFolderMapShare == null) {
        break missingId;
      }

      id = R.id.ll_bucket_folder_map_top_button;
      LinearLayout llBucketFolderMapTopButton = ViewBindings.findChildViewById(rootView, id);
      if (llBucketFolderMapTopButton == null) {
        break missingId;
      }

      id = R.id.ll_bucket_folder_rating;
      LinearLayout llBucketFolderRating = ViewBindings.findChildViewById(rootView, id);
      if (llBucketFolderRating == null) {
        break missingId;
      }

      id = R.id.ll_bucket_folder_rest_list;
      LinearLayout llBucketFolderRestList = ViewBindings.findChildViewById(rootView, id);
      if (llBucketFolderRestList == null) {
        break missingId;
      }

      id = R.id.ll_bucket_folder_status;
      LinearLayout llBucketFolderStatus = ViewBindings.findChildViewById(rootView, id);
      if (llBucketFolderStatus == null) {
        break missingId;
      }

      id = R.id.mv_bucket_folder_map;
      MapView mvBucketFolderMap = ViewBindings.findChildViewById(rootView, id);
      if (mvBucketFolderMap == null) {
        break missingId;
      }

      id = R.id.tv_bucket_folder_map_active;
      TextView tvBucketFolderMapActive = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderMapActive == null) {
        break missingId;
      }

      id = R.id.tv_bucket_folder_map_aspect_score;
      TextView tvBucketFolderMapAspectScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderMapAspectScore == null) {
        break missingId;
      }

      id = R.id.tv_bucket_folder_map_aspect_score_count;
      TextView tvBucketFolderMapAspectScoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderMapAspectScoreCount == null) {
        break missingId;
      }

      id = R.id.tv_bucket_folder_map_bucket_add_count;
      TextView tvBucketFolderMapBucketAddCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderMapBucketAddCount == null) {
        break missingId;
      }

      id = R.id.tv_bucket_folder_map_daco_score;
      TextView tvBucketFolderMapDacoScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderMapDacoScore == null) {
        break missingId;
      }

      id = R.id.tv_bucket_folder_map_daco_score_text;
      TextView tvBucketFolderMapDacoScoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderMapDacoScoreText == null) {
        break missingId;
      }

      id = R.id.tv_bucket_folder_map_memo;
      TextView tvBucketFolderMapMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderMapMemo == null) {
        break missingId;
      }

      id = R.id.tv_bucket_folder_map_name;
      TextView tvBucketFolderMapName = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderMapName == null) {
        break missingId;
      }

      id = R.id.tv_bucket_folder_map_popup_close;
      TextView tvBucketFolderMapPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderMapPopupClose == null) {
        break missingId;
      }

      id = R.id.tv_bucket_folder_map_popup_main_food;
      TextView tvBucketFolderMapPopupMainFood = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderMapPopupMainFood == null) {
        break missingId;
      }

      id = R.id.tv_bucket_folder_map_popup_name;
      TextView tvBucketFolderMapPopupName = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderMapPopupName == null) {
        break missingId;
      }

      id = R.id.tv_bucket_folder_map_type;
      TextView tvBucketFolderMapType = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderMapType == null) {
        break missingId;
      }

      id = R.id.tv_bucket_folder_map_type_before;
      TextView tvBucketFolderMapTypeBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderMapTypeBefore == null) {
        break missingId;
      }

      id = R.id.tv_bucket_folder_map_type_end;
      TextView tvBucketFolderMapTypeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderMapTypeEnd == null) {
        break missingId;
      }

      // Checked last, matching its place as the constructor's last parameter. When several ids are
      // absent, this one is reported only if every other id was found.
      id = R.id.iv_bucket_map_score_icon;
      ImageView ivBucketMapScoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBucketMapScoreIcon == null) {
        break missingId;
      }

      // The cast of rootView is the only check on the root's class, and it runs after all the
      // lookups. A tree with every id present but a root of another class therefore throws
      // ClassCastException here rather than the missing-id NullPointerException. The arguments
      // must line up one for one with the constructor's parameter order.
      return new BucketFolderBinding((ConstraintLayout) rootView, clBucketFolderMapEdit,
          clBucketFolderMapPopup, clBucketFolderMapShare, clBucketFolderMapType, clBucketFolderMemo,
          clBucketFolderSelectMore, clBucketFolderTopBar, cvBucketFolderMapBucketAddCount,
          cvBucketFolderMapDot1, cvBucketFolderMapDot2, cvBucketFolderMapImage,
          flBucketFolderContainer, flBucketFolderRestList, flBucketFolderSelectFolder,
          hsBucketFolderMapName, hsBucketFolderMapType, ivBucketFolderBack, ivBucketFolderMap,
          ivBucketFolderMapAspectScore, ivBucketFolderMapCurLocation, ivBucketFolderMapImage,
          ivBucketFolderMapMemo, ivBucketFolderRestList, ivBucketFolderSelectMore,
          llBucketFolderMap, llBucketFolderMapEdit, llBucketFolderMapInfo, llBucketFolderMapPopup,
          llBucketFolderMapShare, llBucketFolderMapTopButton, llBucketFolderRating,
          llBucketFolderRestList, llBucketFolderStatus, mvBucketFolderMap, tvBucketFolderMapActive,
          tvBucketFolderMapAspectScore, tvBucketFolderMapAspectScoreCount,
          tvBucketFolderMapBucketAddCount, tvBucketFolderMapDacoScore,
          tvBucketFolderMapDacoScoreText, tvBucketFolderMapMemo, tvBucketFolderMapName,
          tvBucketFolderMapPopupClose, tvBucketFolderMapPopupMainFood, tvBucketFolderMapPopupName,
          tvBucketFolderMapType, tvBucketFolderMapTypeBefore, tvBucketFolderMapTypeEnd, ivBucketMapScoreIcon);
    }
    // Reached only through a break, with id set to the failed lookup's id. getResourceName returns
    // the full package:type/entry form, so the message ends in something like
    // id/tv_bucket_folder_map_memo rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that wants to catch a binding
    // failure must catch that type and not a checked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent. With a null parent, LayoutInflater ignores the layout_ attributes on
   * the XML root, so the returned root carries no LayoutParams from the layout until a container
   * assigns some.
   */
  @NonNull
  public static BucketFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false here is required: with a null parent, true would make the three-argument
    // overload call addView on null.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it only supplies LayoutParams for the root during inflation; the root is
   * attached afterwards, and only if attachToParent is true. attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static BucketFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false, so LayoutInflater returns the layout's own root rather than parent,
    // which keeps the view handed to bind(View) the ConstraintLayout it expects.
    View root = inflater.inflate(R.layout.bucket_folder, parent, false);
    if (attachToParent) {
      // Adding the view here instead of through inflate keeps root, not parent, as the view passed
      // to bind(View).
      parent.addView(root);
    }
    // Inflation succeeds even when a required id is missing. That check happens only in bind(View).
    return bind(root);
  }
}
