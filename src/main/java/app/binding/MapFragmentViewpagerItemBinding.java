/*
 * Wraps one card-shaped item layout and exposes twenty-three of its descendant views, plus the
 * CardView root, as final fields. inflate creates the view tree, optionally adds it to a parent,
 * and passes the root to bind. bind resolves each child by id in the same order the fields are
 * declared and stops at the first one that is missing. Only a complete set reaches the private
 * constructor, so every public field of a returned binding is non-null and fixed for its lifetime.
 * The holder only gives access to views. Setting text, images or visibility is left to whoever
 * holds the binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class MapFragmentViewpagerItemBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to that class. A layout whose top element is
   * another class fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivMapfragmentViewpagerItemContentsDelivery;

  @NonNull
  public final ImageView ivMapfragmentViewpagerItemContentsEvent;

  @NonNull
  public final ImageView ivMapfragmentViewpagerItemContentsMpoint;

  @NonNull
  public final ImageView ivMapfragmentViewpagerItemImg;

  /**
   * Found by id among the descendants like the other fields. It is a separate object from the
   * CardView returned by getRoot().
   */
  @NonNull
  public final LinearLayout llMapFragmentRoot;

  @NonNull
  public final LinearLayout llMapItemScoreArea;

  @NonNull
  public final LinearLayout llMapfragmentViewpagerItemBadge;

  /**
   * Declared as a ConstraintLayout despite its prefix. The generic lookup in bind casts to this
   * type, so the layout element must be a ConstraintLayout or a subclass.
   */
  @NonNull
  public final ConstraintLayout llMapfragmentViewpagerItemContentsCoupon;

  @NonNull
  public final RelativeLayout rlListItemBottomArea;

  @NonNull
  public final RelativeLayout rlMapfragmentViewpagerItemContents;

  @NonNull
  public final RelativeLayout rlMapfragmentViewpagerItemContentsAddress;

  @NonNull
  public final RelativeLayout rlMapfragmentViewpagerProgress;

  /**
   * Required like every other field. Removing this id from the layout makes bind throw, even if no
   * caller reads the field.
   */
  @NonNull
  public final TextView textView89;

  @NonNull
  public final TextView tvListItemCountBlog;

  @NonNull
  public final TextView tvListItemCountFvr;

  @NonNull
  public final TextView tvListItemCountReview;

  @NonNull
  public final TextView tvListItemCountScore;

  @NonNull
  public final TextView tvMapfragmentViewpagerItemContentsAddress;

  @NonNull
  public final TextView tvMapfragmentViewpagerItemContentsCategory;

  @NonNull
  public final TextView tvMapfragmentViewpagerItemContentsDistance;

  @NonNull
  public final TextView tvMapfragmentViewpagerItemContentsDong;

  @NonNull
  public final TextView tvMapfragmentViewpagerItemContentsTitle;

  /**
   * Declared as a plain View, so any view class in the layout satisfies it. Callers wanting
   * class-specific methods must cast it themselves.
   */
  @NonNull
  public final View viewMapfragmentViewpagerItemContentsLine;

  /**
   * Takes twenty-four arguments by position. Several neighbours share a type, such as the four
   * ImageViews or the nine TextViews, so swapping two of them in a call would still compile and
   * silently wire the wrong view to a field.
   */
  private MapFragmentViewpagerItemBinding(@NonNull CardView rootView,
      @NonNull ImageView ivMapfragmentViewpagerItemContentsDelivery,
      @NonNull ImageView ivMapfragmentViewpagerItemContentsEvent,
      @NonNull ImageView ivMapfragmentViewpagerItemContentsMpoint,
      @NonNull ImageView ivMapfragmentViewpagerItemImg, @NonNull LinearLayout llMapFragmentRoot,
      @NonNull LinearLayout llMapItemScoreArea,
      @NonNull LinearLayout llMapfragmentViewpagerItemBadge,
      @NonNull ConstraintLayout llMapfragmentViewpagerItemContentsCoupon,
      @NonNull RelativeLayout rlListItemBottomArea,
      @NonNull RelativeLayout rlMapfragmentViewpagerItemContents,
      @NonNull RelativeLayout rlMapfragmentViewpagerItemContentsAddress,
      @NonNull RelativeLayout rlMapfragmentViewpagerProgress, @NonNull TextView textView89,
      @NonNull TextView tvListItemCountBlog, @NonNull TextView tvListItemCountFvr,
      @NonNull TextView tvListItemCountReview, @NonNull TextView tvListItemCountScore,
      @NonNull TextView tvMapfragmentViewpagerItemContentsAddress,
      @NonNull TextView tvMapfragmentViewpagerItemContentsCategory,
      @NonNull TextView tvMapfragmentViewpagerItemContentsDistance,
      @NonNull TextView tvMapfragmentViewpagerItemContentsDong,
      @NonNull TextView tvMapfragmentViewpagerItemContentsTitle,
      @NonNull View viewMapfragmentViewpagerItemContentsLine) {
    this.rootView = rootView;
    this.ivMapfragmentViewpagerItemContentsDelivery = ivMapfragmentViewpagerItemContentsDelivery;
    this.ivMapfragmentViewpagerItemContentsEvent = ivMapfragmentViewpagerItemContentsEvent;
    this.ivMapfragmentViewpagerItemContentsMpoint = ivMapfragmentViewpagerItemContentsMpoint;
    this.ivMapfragmentViewpagerItemImg = ivMapfragmentViewpagerItemImg;
    this.llMapFragmentRoot = llMapFragmentRoot;
    this.llMapItemScoreArea = llMapItemScoreArea;
    this.llMapfragmentViewpagerItemBadge = llMapfragmentViewpagerItemBadge;
    this.llMapfragmentViewpagerItemContentsCoupon = llMapfragmentViewpagerItemContentsCoupon;
    this.rlListItemBottomArea = rlListItemBottomArea;
    this.rlMapfragmentViewpagerItemContents = rlMapfragmentViewpagerItemContents;
    this.rlMapfragmentViewpagerItemContentsAddress = rlMapfragmentViewpagerItemContentsAddress;
    this.rlMapfragmentViewpagerProgress = rlMapfragmentViewpagerProgress;
    this.textView89 = textView89;
    this.tvListItemCountBlog = tvListItemCountBlog;
    this.tvListItemCountFvr = tvListItemCountFvr;
    this.tvListItemCountReview = tvListItemCountReview;
    this.tvListItemCountScore = tvListItemCountScore;
    this.tvMapfragmentViewpagerItemContentsAddress = tvMapfragmentViewpagerItemContentsAddress;
    this.tvMapfragmentViewpagerItemContentsCategory = tvMapfragmentViewpagerItemContentsCategory;
    this.tvMapfragmentViewpagerItemContentsDistance = tvMapfragmentViewpagerItemContentsDistance;
    this.tvMapfragmentViewpagerItemContentsDong = tvMapfragmentViewpagerItemContentsDong;
    this.tvMapfragmentViewpagerItemContentsTitle = tvMapfragmentViewpagerItemContentsTitle;
    this.viewMapfragmentViewpagerItemContentsLine = viewMapfragmentViewpagerItemContentsLine;
  }

  /**
   * Returns the CardView at the top of the item, which is the view an adapter or parent container
   * actually holds.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment. The root's layout_* attributes stay
   * unapplied until some container assigns LayoutParams.
   */
  @NonNull
  public static MapFragmentViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If parent is given with attachToParent false, it only shapes the root's LayoutParams. The root
   * is added to it only when the flag is true.
   */
  @NonNull
  public static MapFragmentViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, because inflating with attach set to true would hand back the parent
    // rather than the CardView this class wraps.
    View root = inflater.inflate(R.layout.item_mapfragment_viewpager, parent, false);
    // Adding the view here, after inflation, keeps the inflated root in hand for bind. A true flag
    // with a null parent throws a NullPointerException at this point.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from the same layout. The returned object does not own the views;
   * it only holds references to them.
   */
  @NonNull
  public static MapFragmentViewpagerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The block exits either through the return at its end or through a break. Because every break
    // happens right after id is set, the code after the block always reports the id whose lookup
    // failed.
    missingId: {
      // Lookups run in field order. If both the delivery icon and the title were absent, only the
      // delivery id would be reported, since the first break ends the search.
      id = R.id.iv_mapfragment_viewpager_item_contents_delivery;
      ImageView ivMapfragmentViewpagerItemContentsDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivMapfragmentViewpagerItemContentsDelivery == null) {
        break missingId;
      }

      id = R.id.iv_mapfragment_viewpager_item_contents_event;
      ImageView ivMapfragmentViewpagerItemContentsEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivMapfragmentViewpagerItemContentsEvent == null) {
        break missingId;
      }

      id = R.id.iv_mapfragment_viewpager_item_contents_mpoint;
      ImageView ivMapfragmentViewpagerItemContentsMpoint = ViewBindings.findChildViewById(rootView, id);
      if (ivMapfragmentViewpagerItemContentsMpoint == null) {
        break missingId;
      }

      id = R.id.iv_mapfragment_viewpager_item_img;
      ImageView ivMapfragmentViewpagerItemImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMapfragmentViewpagerItemImg == null) {
        break missingId;
      }

      id = R.id.ll_map_fragment_root;
      LinearLayout llMapFragmentRoot = ViewBindings.findChildViewById(rootView, id);
      if (llMapFragmentRoot == null) {
        break missingId;
      }

      id = R.id.ll_map_item_score_area;
      LinearLayout llMapItemScoreArea = ViewBindings.findChildViewById(rootView, id);
      if (llMapItemScoreArea == null) {
        break missingId;
      }

      id = R.id.ll_mapfragment_viewpager_item_badge;
      LinearLayout llMapfragmentViewpagerItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (llMapfragmentViewpagerItemBadge == null) {
        break missingId;
      }

      // The assignment casts whatever view carries this id to ConstraintLayout. A view of an
      // unrelated class throws ClassCastException instead of being reported as missing.
      id = R.id.ll_mapfragment_viewpager_item_contents_coupon;
      ConstraintLayout llMapfragmentViewpagerItemContentsCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llMapfragmentViewpagerItemContentsCoupon == null) {
        break missingId;
      }

      id = R.id.rl_list_item_bottom_area;
      RelativeLayout rlListItemBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (rlListItemBottomArea == null) {
        break missingId;
      }

      id = R.id.rl_mapfragment_viewpager_item_contents;
      RelativeLayout rlMapfragmentViewpagerItemContents = ViewBindings.findChildViewById(rootView, id);
      if (rlMapfragmentViewpagerItemContents == null) {
        break missingId;
      }

      id = R.id.rl_mapfragment_viewpager_item_contents_address;
      RelativeLayout rlMapfragmentViewpagerItemContentsAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlMapfragmentViewpagerItemContentsAddress == null) {
        break missingId;
      }

      id = R.id.rl_mapfragment_viewpager_progress;
      RelativeLayout rlMapfragmentViewpagerProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlMapfragmentViewpagerProgress == null) {
        break missingId;
      }

      // Handled exactly like its neighbours. A null result here sets up the error message with
      // this id's resource name.
      id = R.id.textView89;
      TextView textView89 = ViewBindings.findChildViewById(rootView, id);
      if (textView89 == null) {
        break missingId;
      }

      id = R.id.tv_list_item_count_blog;
      TextView tvListItemCountBlog = ViewBindings.findChildViewById(rootView, id);
      if (tvListItemCountBlog == null) {
        break missingId;
      }

      id = R.id.tv_list_item_count_fvr;
      TextView tvListItemCountFvr = ViewBindings.findChildViewById(rootView, id);
      if (tvListItemCountFvr == null) {
        break missingId;
      }

      id = R.id.tv_list_item_count_review;
      TextView tvListItemCountReview = ViewBindings.findChildViewById(rootView, id);
      if (tvListItemCountReview == null) {
        break missingId;
      }

      id = R.id.tv_list_item_count_score;
      TextView tvListItemCountScore = ViewBindings.findChildViewById(rootView, id);
      if (tvListItemCountScore == null) {
        break missingId;
      }

      id = R.id.tv_mapfragment_viewpager_item_contents_address;
      TextView tvMapfragmentViewpagerItemContentsAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMapfragmentViewpagerItemContentsAddress == null) {
        break missingId;
      }

      id = R.id.tv_mapfragment_viewpager_item_contents_category;
      TextView tvMapfragmentViewpagerItemContentsCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvMapfragmentViewpagerItemContentsCategory == null) {
        break missingId;
      }

      id = R.id.tv_mapfragment_viewpager_item_contents_distance;
      TextView tvMapfragmentViewpagerItemContentsDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvMapfragmentViewpagerItemContentsDistance == null) {
        break missingId;
      }

      id = R.id.tv_mapfragment_viewpager_item_contents_dong;
      TextView tvMapfragmentViewpagerItemContentsDong = ViewBindings.findChildViewById(rootView, id);
      if (tvMapfragmentViewpagerItemContentsDong == null) {
        break missingId;
      }

      id = R.id.tv_mapfragment_viewpager_item_contents_title;
      TextView tvMapfragmentViewpagerItemContentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMapfragmentViewpagerItemContentsTitle == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds, all twenty-three children are known to be present, and
      // construction cannot fail except through the root cast.
      id = R.id.view_mapfragment_viewpager_item_contents_line;
      View viewMapfragmentViewpagerItemContentsLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMapfragmentViewpagerItemContentsLine == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. The root cast
      // happens only here, after every child lookup has passed.
      return new MapFragmentViewpagerItemBinding((CardView) rootView,
          ivMapfragmentViewpagerItemContentsDelivery, ivMapfragmentViewpagerItemContentsEvent,
          ivMapfragmentViewpagerItemContentsMpoint, ivMapfragmentViewpagerItemImg, llMapFragmentRoot,
          llMapItemScoreArea, llMapfragmentViewpagerItemBadge,
          llMapfragmentViewpagerItemContentsCoupon, rlListItemBottomArea,
          rlMapfragmentViewpagerItemContents, rlMapfragmentViewpagerItemContentsAddress,
          rlMapfragmentViewpagerProgress, textView89, tvListItemCountBlog, tvListItemCountFvr,
          tvListItemCountReview, tvListItemCountScore, tvMapfragmentViewpagerItemContentsAddress,
          tvMapfragmentViewpagerItemContentsCategory, tvMapfragmentViewpagerItemContentsDistance,
          tvMapfragmentViewpagerItemContentsDong, tvMapfragmentViewpagerItemContentsTitle,
          viewMapfragmentViewpagerItemContentsLine);
    }
    // getResourceName returns the full package:type/entry form of the id, for example the entry of
    // the first missing child, which makes the failing view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so every caller either gets a binding with non-null fields
    // or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
