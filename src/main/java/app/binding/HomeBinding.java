/*
 * Inflates the home screen layout and gathers its views into one object of final fields, so
 * callers reach each view without looking it up again. Both inflate overloads lead to bind. bind
 * looks up each required view below the root in a fixed order and passes them all to the private
 * constructor. bind either returns an instance with every field set or throws, so no field is null
 * once an instance exists. The root view is kept twice: as the value of getRoot and as
 * clHomeCardRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

/**
 * Instances come only from bind, because the constructor is private. Each instance holds
 * references into a single inflated view tree and keeps no other state.
 */
public final class HomeBinding implements ViewBinding {
  /**
   * The inflated top-level view that getRoot returns. bind also stores this same object in
   * clHomeCardRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHomeCard;

  /**
   * This view is not found by id. bind stores the root view itself here, so it is always the same
   * object as getRoot().
   */
  @NonNull
  public final ConstraintLayout clHomeCardRoot;

  @NonNull
  public final ConstraintLayout clHomeReviewLocation;

  @NonNull
  public final ConstraintLayout clHomeReviewRealTime;

  @NonNull
  public final ConstraintLayout clHomeTitleArea;

  @NonNull
  public final HorizontalScrollView hsHomeLargeContentArea;

  @NonNull
  public final ImageView ivHomeSeeAllContent;

  @NonNull
  public final LinearLayout llHomeContentArea;

  @NonNull
  public final LinearLayout llHomeLargeContentArea;

  @NonNull
  public final LinearLayout llHomePageCountArea;

  @NonNull
  public final LinearLayout llHomeReviewLocationUnderLine;

  @NonNull
  public final LinearLayout llHomeReviewRealTimeUnderLine;

  /**
   * Both a ListView and a RecyclerView are bound for the review area, and bind requires both to
   * exist in the layout.
   */
  @NonNull
  public final ListView lvHomeReviewArea;

  @NonNull
  public final RecyclerView rvHomeReviewArea;

  @NonNull
  public final TextView tvHomeReviewLocation;

  @NonNull
  public final TextView tvHomeReviewRealTime;

  @NonNull
  public final TextView tvHomeSeeAllContent;

  @NonNull
  public final TextView tvHomeTitle;

  /**
   * Private, so every instance is built by bind, which has already checked each argument for null.
   * The constructor only assigns fields.
   */
  private HomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clHomeCard,
      @NonNull ConstraintLayout clHomeCardRoot, @NonNull ConstraintLayout clHomeReviewLocation,
      @NonNull ConstraintLayout clHomeReviewRealTime, @NonNull ConstraintLayout clHomeTitleArea,
      @NonNull HorizontalScrollView hsHomeLargeContentArea,
      @NonNull ImageView ivHomeSeeAllContent, @NonNull LinearLayout llHomeContentArea,
      @NonNull LinearLayout llHomeLargeContentArea, @NonNull LinearLayout llHomePageCountArea,
      @NonNull LinearLayout llHomeReviewLocationUnderLine,
      @NonNull LinearLayout llHomeReviewRealTimeUnderLine, @NonNull ListView lvHomeReviewArea,
      @NonNull RecyclerView rvHomeReviewArea, @NonNull TextView tvHomeReviewLocation,
      @NonNull TextView tvHomeReviewRealTime, @NonNull TextView tvHomeSeeAllContent,
      @NonNull TextView tvHomeTitle) {
    this.rootView = rootView;
    this.clHomeCard = clHomeCard;
    this.clHomeCardRoot = clHomeCardRoot;
    this.clHomeReviewLocation = clHomeReviewLocation;
    this.clHomeReviewRealTime = clHomeReviewRealTime;
    this.clHomeTitleArea = clHomeTitleArea;
    this.hsHomeLargeContentArea = hsHomeLargeContentArea;
    this.ivHomeSeeAllContent = ivHomeSeeAllContent;
    this.llHomeContentArea = llHomeContentArea;
    this.llHomeLargeContentArea = llHomeLargeContentArea;
    this.llHomePageCountArea = llHomePageCountArea;
    this.llHomeReviewLocationUnderLine = llHomeReviewLocationUnderLine;
    this.llHomeReviewRealTimeUnderLine = llHomeReviewRealTimeUnderLine;
    this.lvHomeReviewArea = lvHomeReviewArea;
    this.rvHomeReviewArea = rvHomeReviewArea;
    this.tvHomeReviewLocation = tvHomeReviewLocation;
    this.tvHomeReviewRealTime = tvHomeReviewRealTime;
    this.tvHomeSeeAllContent = tvHomeSeeAllContent;
    this.tvHomeTitle = tvHomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater therefore has no container to resolve the root's
   * layout attributes against. Use the three-argument form when the future parent is known.
   */
  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false here, even when the caller asked to attach. The parent is still passed
    // so the root gets layout parameters that suit it. With false, LayoutInflater returns the
    // inflated root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, and only a full set of
    // lookups reaches the return. id is set before each lookup, so after a break it names the
    // first view, in this order, that is missing.
    missingId: {
      id = R.id.clHomeCard;
      // findChildViewById searches the root's descendants, not the root itself. That is why
      // clHomeCardRoot is taken from the root by a cast instead of by id.
      ConstraintLayout clHomeCard = ViewBindings.findChildViewById(rootView, id);
      if (clHomeCard == null) {
        break missingId;
      }

      // If the layout's top element is not a ConstraintLayout, this cast throws ClassCastException
      // before any later lookup runs.
      ConstraintLayout clHomeCardRoot = (ConstraintLayout) rootView;

      id = R.id.clHomeReviewLocation;
      ConstraintLayout clHomeReviewLocation = ViewBindings.findChildViewById(rootView, id);
      if (clHomeReviewLocation == null) {
        break missingId;
      }

      id = R.id.clHomeReviewRealTime;
      ConstraintLayout clHomeReviewRealTime = ViewBindings.findChildViewById(rootView, id);
      if (clHomeReviewRealTime == null) {
        break missingId;
      }

      id = R.id.clHomeTitleArea;
      ConstraintLayout clHomeTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (clHomeTitleArea == null) {
        break missingId;
      }

      id = R.id.hsHomeLargeContentArea;
      HorizontalScrollView hsHomeLargeContentArea = ViewBindings.findChildViewById(rootView, id);
      if (hsHomeLargeContentArea == null) {
        break missingId;
      }

      id = R.id.ivHomeSeeAllContent;
      ImageView ivHomeSeeAllContent = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSeeAllContent == null) {
        break missingId;
      }

      id = R.id.llHomeContentArea;
      LinearLayout llHomeContentArea = ViewBindings.findChildViewById(rootView, id);
      if (llHomeContentArea == null) {
        break missingId;
      }

      id = R.id.llHomeLargeContentArea;
      LinearLayout llHomeLargeContentArea = ViewBindings.findChildViewById(rootView, id);
      if (llHomeLargeContentArea == null) {
        break missingId;
      }

      id = R.id.llHomePageCountArea;
      LinearLayout llHomePageCountArea = ViewBindings.findChildViewById(rootView, id);
      if (llHomePageCountArea == null) {
        break missingId;
      }

      id = R.id.llHomeReviewLocationUnderLine;
      LinearLayout llHomeReviewLocationUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (llHomeReviewLocationUnderLine == null) {
        break missingId;
      }

      id = R.id.llHomeReviewRealTimeUnderLine;
      LinearLayout llHomeReviewRealTimeUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (llHomeReviewRealTimeUnderLine == null) {
        break missingId;
      }

      id = R.id.lvHomeReviewArea;
      ListView lvHomeReviewArea = ViewBindings.findChildViewById(rootView, id);
      if (lvHomeReviewArea == null) {
        break missingId;
      }

      id = R.id.rvHomeReviewArea;
      RecyclerView rvHomeReviewArea = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeReviewArea == null) {
        break missingId;
      }

      id = R.id.tvHomeReviewLocation;
      TextView tvHomeReviewLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeReviewLocation == null) {
        break missingId;
      }

      id = R.id.tvHomeReviewRealTime;
      TextView tvHomeReviewRealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeReviewRealTime == null) {
        break missingId;
      }

      id = R.id.tvHomeSeeAllContent;
      TextView tvHomeSeeAllContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeSeeAllContent == null) {
        break missingId;
      }

      id = R.id.tvHomeTitle;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and clHomeCardRoot end up as
      // the same object.
      return new HomeBinding((ConstraintLayout) rootView, clHomeCard, clHomeCardRoot,
          clHomeReviewLocation, clHomeReviewRealTime, clHomeTitleArea, hsHomeLargeContentArea,
          ivHomeSeeAllContent, llHomeContentArea, llHomeLargeContentArea, llHomePageCountArea,
          llHomeReviewLocationUnderLine, llHomeReviewRealTimeUnderLine, lvHomeReviewArea,
          rvHomeReviewArea, tvHomeReviewLocation, tvHomeReviewRealTime, tvHomeSeeAllContent,
          tvHomeTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id of the failed lookup into
    // its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
