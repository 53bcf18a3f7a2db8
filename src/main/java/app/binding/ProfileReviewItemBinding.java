/*
 * Wraps one inflated profile review item layout and holds direct references to its named views, so
 * callers skip repeated lookups. Callers get an instance from either inflate overload or from bind
 * on a view they already inflated. Both inflate overloads end in bind, which looks up each
 * required view by ID in a fixed order. It stops at the first view that is absent and throws with
 * that ID's resource name. The root FrameLayout is kept twice, as the private root returned by
 * getRoot and as the public header frame field, so both refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;
import com.zenrarix.android.common.customview.CustomTruncateTextView;

/**
 * 프로필 - 리뷰 목록 아이템 레이아웃
 *   : R.layout.profile_review_item
 *
 */
public final class ProfileReviewItemBinding implements ViewBinding {
  /**
   * Same object as frProfileReviewItemHeader, because bind passes the one root view into both
   * constructor slots; a property change made through either field shows on the other.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not found by ID: bind fills this field by casting the root view, so it is never one of
   * rootView's children.
   */
  @NonNull
  public final FrameLayout frProfileReviewItemHeader;

  @NonNull
  public final ImageView ivProfileReviewItem01;

  @NonNull
  public final ImageView ivProfileReviewItem02;

  @NonNull
  public final ImageView ivProfileReviewItem03;

  @NonNull
  public final ImageView ivProfileReviewItemHeader;

  /**
   * Declared as plain View rather than ImageView, so only View methods are available on it without
   * a cast, and bind looks it up with the same View type.
   */
  @NonNull
  public final View ivProfileReviewItemHeaderLine;

  @NonNull
  public final ImageView ivProfileReviewItemOption;

  @NonNull
  public final ImageView ivProfileReviewThumbDown;

  @NonNull
  public final ImageView ivProfileReviewThumbUp;

  @NonNull
  public final RelativeLayout layoutFooterReviewItem;

  @NonNull
  public final PercentRelativeLayout llProfileReviewItem;

  @NonNull
  public final LinearLayout llProfileReviewThumb;

  @NonNull
  public final RatingBar rbProfileReviewItem;

  @NonNull
  public final RelativeLayout rlProfileReviewItem01;

  @NonNull
  public final RelativeLayout rlProfileReviewItem02;

  @NonNull
  public final RelativeLayout rlProfileReviewItem03;

  @NonNull
  public final RelativeLayout rlProfileReviewItemHeader;

  @NonNull
  public final RelativeLayout rlProfileReviewThumbDown;

  @NonNull
  public final RelativeLayout rlProfileReviewThumbUp;

  @NonNull
  public final TextView tvProfileReviewItemFooter;

  @NonNull
  public final TextView tvProfileReviewItemHeaderDate;

  /**
   * Typed as CustomTruncateTextView, so bind casts whatever view carries this ID to that class.
   * The layout must declare that class or a subclass at this ID, or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final CustomTruncateTextView tvProfileReviewItemHeaderDesc;

  @NonNull
  public final TextView tvProfileReviewItemHeaderIntro;

  @NonNull
  public final TextView tvProfileReviewItemHeaderName;

  @NonNull
  public final TextView tvProfileReviewItemHeaderPrereview;

  @NonNull
  public final TextView tvProfileReviewItemHowMany;

  @NonNull
  public final TextView tvProfileReviewItemRecognizer;

  @NonNull
  public final TextView tvProfileReviewThumbDown;

  @NonNull
  public final TextView tvProfileReviewThumbUp;

  @NonNull
  public final View viewProfileReviewItem;

  private ProfileReviewItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frProfileReviewItemHeader, @NonNull ImageView ivProfileReviewItem01,
      @NonNull ImageView ivProfileReviewItem02, @NonNull ImageView ivProfileReviewItem03,
      @NonNull ImageView ivProfileReviewItemHeader, @NonNull View ivProfileReviewItemHeaderLine,
      @NonNull ImageView ivProfileReviewItemOption, @NonNull ImageView ivProfileReviewThumbDown,
      @NonNull ImageView ivProfileReviewThumbUp,
      @NonNull RelativeLayout layoutFooterReviewItem,
      @NonNull PercentRelativeLayout llProfileReviewItem,
      @NonNull LinearLayout llProfileReviewThumb, @NonNull RatingBar rbProfileReviewItem,
      @NonNull RelativeLayout rlProfileReviewItem01,
      @NonNull RelativeLayout rlProfileReviewItem02,
      @NonNull RelativeLayout rlProfileReviewItem03,
      @NonNull RelativeLayout rlProfileReviewItemHeader,
      @NonNull RelativeLayout rlProfileReviewThumbDown,
      @NonNull RelativeLayout rlProfileReviewThumbUp,
      @NonNull TextView tvProfileReviewItemFooter,
      @NonNull TextView tvProfileReviewItemHeaderDate,
      @NonNull CustomTruncateTextView tvProfileReviewItemHeaderDesc,
      @NonNull TextView tvProfileReviewItemHeaderIntro,
      @NonNull TextView tvProfileReviewItemHeaderName,
      @NonNull TextView tvProfileReviewItemHeaderPrereview,
      @NonNull TextView tvProfileReviewItemHowMany, @NonNull TextView tvProfileReviewItemRecognizer,
      @NonNull TextView tvProfileReviewThumbDown, @NonNull TextView tvProfileReviewThumbUp,
      @NonNull View viewProfileReviewItem) {
    this.rootView = rootView;
    this.frProfileReviewItemHeader = frProfileReviewItemHeader;
    this.ivProfileReviewItem01 = ivProfileReviewItem01;
    this.ivProfileReviewItem02 = ivProfileReviewItem02;
    this.ivProfileReviewItem03 = ivProfileReviewItem03;
    this.ivProfileReviewItemHeader = ivProfileReviewItemHeader;
    this.ivProfileReviewItemHeaderLine = ivProfileReviewItemHeaderLine;
    this.ivProfileReviewItemOption = ivProfileReviewItemOption;
    this.ivProfileReviewThumbDown = ivProfileReviewThumbDown;
    this.ivProfileReviewThumbUp = ivProfileReviewThumbUp;
    this.layoutFooterReviewItem = layoutFooterReviewItem;
    this.llProfileReviewItem = llProfileReviewItem;
    this.llProfileReviewThumb = llProfileReviewThumb;
    this.rbProfileReviewItem = rbProfileReviewItem;
    this.rlProfileReviewItem01 = rlProfileReviewItem01;
    this.rlProfileReviewItem02 = rlProfileReviewItem02;
    this.rlProfileReviewItem03 = rlProfileReviewItem03;
    this.rlProfileReviewItemHeader = rlProfileReviewItemHeader;
    this.rlProfileReviewThumbDown = rlProfileReviewThumbDown;
    this.rlProfileReviewThumbUp = rlProfileReviewThumbUp;
    this.tvProfileReviewItemFooter = tvProfileReviewItemFooter;
    this.tvProfileReviewItemHeaderDate = tvProfileReviewItemHeaderDate;
    this.tvProfileReviewItemHeaderDesc = tvProfileReviewItemHeaderDesc;
    this.tvProfileReviewItemHeaderIntro = tvProfileReviewItemHeaderIntro;
    this.tvProfileReviewItemHeaderName = tvProfileReviewItemHeaderName;
    this.tvProfileReviewItemHeaderPrereview = tvProfileReviewItemHeaderPrereview;
    this.tvProfileReviewItemHowMany = tvProfileReviewItemHowMany;
    this.tvProfileReviewItemRecognizer = tvProfileReviewItemRecognizer;
    this.tvProfileReviewThumbDown = tvProfileReviewThumbDown;
    this.tvProfileReviewThumbUp = tvProfileReviewThumbUp;
    this.viewProfileReviewItem = viewProfileReviewItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build LayoutParams that
    // suit parent. Attaching stays under this method's control, so the view is added at most once.
    View root = inflater.inflate(R.layout.profile_review_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileReviewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block serves as a shared failure exit: each break skips the constructor call and
    // lands on the throw after the block, with id still holding the ID just searched for. For
    // example, if every view through ivProfileReviewItemOption is found but
    // ivProfileReviewThumbDown is absent, id equals R.id.ivProfileReviewThumbDown when the break
    // happens, and the message names that resource.
    missingId: {
      // The header frame is the root view itself
      FrameLayout frProfileReviewItemHeader = (FrameLayout) rootView;

      // Setting id before each lookup is what lets the failure path report the exact view; moving
      // a lookup without its id assignment would make the message name the wrong view.
      id = R.id.ivProfileReviewItem01;
      // findChildViewById searches only below rootView, never rootView itself, which is why the
      // root is taken by a cast above rather than by ID.
      ImageView ivProfileReviewItem01 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileReviewItem01 == null) {
        break missingId;
      }

      id = R.id.ivProfileReviewItem02;
      ImageView ivProfileReviewItem02 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileReviewItem02 == null) {
        break missingId;
      }

      id = R.id.ivProfileReviewItem03;
      ImageView ivProfileReviewItem03 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileReviewItem03 == null) {
        break missingId;
      }

      id = R.id.ivProfileReviewItemHeader;
      ImageView ivProfileReviewItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileReviewItemHeader == null) {
        break missingId;
      }

      id = R.id.ivProfileReviewItemHeaderLine;
      View ivProfileReviewItemHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileReviewItemHeaderLine == null) {
        break missingId;
      }

      id = R.id.ivProfileReviewItemOption;
      ImageView ivProfileReviewItemOption = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileReviewItemOption == null) {
        break missingId;
      }

      id = R.id.ivProfileReviewThumbDown;
      ImageView ivProfileReviewThumbDown = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileReviewThumbDown == null) {
        break missingId;
      }

      id = R.id.ivProfileReviewThumbUp;
      ImageView ivProfileReviewThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileReviewThumbUp == null) {
        break missingId;
      }

      id = R.id.layoutFooterReviewItem;
      RelativeLayout layoutFooterReviewItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooterReviewItem == null) {
        break missingId;
      }

      id = R.id.llProfileReviewItem;
      // The view at this ID must be a PercentRelativeLayout from the androidx percent layout
      // library, or the assignment throws ClassCastException.
      PercentRelativeLayout llProfileReviewItem = ViewBindings.findChildViewById(rootView, id);
      if (llProfileReviewItem == null) {
        break missingId;
      }

      id = R.id.llProfileReviewThumb;
      LinearLayout llProfileReviewThumb = ViewBindings.findChildViewById(rootView, id);
      if (llProfileReviewThumb == null) {
        break missingId;
      }

      id = R.id.rbProfileReviewItem;
      RatingBar rbProfileReviewItem = ViewBindings.findChildViewById(rootView, id);
      if (rbProfileReviewItem == null) {
        break missingId;
      }

      id = R.id.rlProfileReviewItem01;
      RelativeLayout rlProfileReviewItem01 = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileReviewItem01 == null) {
        break missingId;
      }

      id = R.id.rlProfileReviewItem02;
      RelativeLayout rlProfileReviewItem02 = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileReviewItem02 == null) {
        break missingId;
      }

      id = R.id.rlProfileReviewItem03;
      RelativeLayout rlProfileReviewItem03 = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileReviewItem03 == null) {
        break missingId;
      }

      id = R.id.rlProfileReviewItemHeader;
      RelativeLayout rlProfileReviewItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileReviewItemHeader == null) {
        break missingId;
      }

      id = R.id.rlProfileReviewThumbDown;
      RelativeLayout rlProfileReviewThumbDown = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileReviewThumbDown == null) {
        break missingId;
      }

      id = R.id.rlProfileReviewThumbUp;
      RelativeLayout rlProfileReviewThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileReviewThumbUp == null) {
        break missingId;
      }

      id = R.id.tvProfileReviewItemFooter;
      TextView tvProfileReviewItemFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileReviewItemFooter == null) {
        break missingId;
      }

      id = R.id.tvProfileReviewItemHeaderDate;
      TextView tvProfileReviewItemHeaderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileReviewItemHeaderDate == null) {
        break missingId;
      }

      id = R.id.tvProfileReviewItemHeaderDesc;
      // Same cast rule as the field: a plain TextView at this ID fails here rather than at first
      // use.
      CustomTruncateTextView tvProfileReviewItemHeaderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileReviewItemHeaderDesc == null) {
        break missingId;
      }

      id = R.id.tvProfileReviewItemHeaderIntro;
      TextView tvProfileReviewItemHeaderIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileReviewItemHeaderIntro == null) {
        break missingId;
      }

      id = R.id.tvProfileReviewItemHeaderName;
      TextView tvProfileReviewItemHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileReviewItemHeaderName == null) {
        break missingId;
      }

      id = R.id.tvProfileReviewItemHeaderPrereview;
      TextView tvProfileReviewItemHeaderPrereview = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileReviewItemHeaderPrereview == null) {
        break missingId;
      }

      id = R.id.tvProfileReviewItemHowMany;
      TextView tvProfileReviewItemHowMany = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileReviewItemHowMany == null) {
        break missingId;
      }

      id = R.id.tvProfileReviewItemRecognizer;
      TextView tvProfileReviewItemRecognizer = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileReviewItemRecognizer == null) {
        break missingId;
      }

      id = R.id.tvProfileReviewThumbDown;
      TextView tvProfileReviewThumbDown = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileReviewThumbDown == null) {
        break missingId;
      }

      id = R.id.tvProfileReviewThumbUp;
      TextView tvProfileReviewThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileReviewThumbUp == null) {
        break missingId;
      }

      id = R.id.viewProfileReviewItem;
      // Last required lookup; once it succeeds, every local holds a non-null view of the declared
      // type.
      View viewProfileReviewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileReviewItem == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, once as the root and
      // once as the header frame.
      return new ProfileReviewItemBinding((FrameLayout) rootView, frProfileReviewItemHeader,
          ivProfileReviewItem01, ivProfileReviewItem02, ivProfileReviewItem03,
          ivProfileReviewItemHeader, ivProfileReviewItemHeaderLine, ivProfileReviewItemOption,
          ivProfileReviewThumbDown, ivProfileReviewThumbUp, layoutFooterReviewItem,
          llProfileReviewItem, llProfileReviewThumb, rbProfileReviewItem, rlProfileReviewItem01,
          rlProfileReviewItem02, rlProfileReviewItem03, rlProfileReviewItemHeader,
          rlProfileReviewThumbDown, rlProfileReviewThumbUp, tvProfileReviewItemFooter,
          tvProfileReviewItemHeaderDate, tvProfileReviewItemHeaderDesc,
          tvProfileReviewItemHeaderIntro, tvProfileReviewItemHeaderName,
          tvProfileReviewItemHeaderPrereview, tvProfileReviewItemHowMany,
          tvProfileReviewItemRecognizer, tvProfileReviewThumbDown, tvProfileReviewThumbUp,
          viewProfileReviewItem);
    }
    // Turns the numeric ID into its full package:type/entry resource name so the message is
    // readable; this runs only after a break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, not later through a null field, so a view inflated from a layout that
    // lacks any of these IDs is caught immediately.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
