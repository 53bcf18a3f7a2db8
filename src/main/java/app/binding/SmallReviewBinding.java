/*
 * Binds the small_review layout: a ConstraintLayout root containing a button, a photo image, four
 * LinearLayouts and four TextViews. Both inflate methods go through bind. bind resolves those ten
 * children by id and throws a NullPointerException with the resource name of the first absent one;
 * otherwise it builds an object of final references. rootArea is the root view itself, the same
 * object getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class SmallReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout areaLine;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final LinearLayout bottomArea;

  @NonNull
  public final LinearLayout bottomLine;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView dtText;

  @NonNull
  public final LinearLayout textArea;

  @NonNull
  public final TextView resNameText;

  /**
   * The root element itself, passed by bind rather than found by id, so it equals getRoot.
   */
  @NonNull
  public final ConstraintLayout rootArea;

  @NonNull
  public final Button reviewButton;

  @NonNull
  public final ImageView photoIcon;

  /**
   * rootView and clSmallRootArea receive the same view from bind. The children arrive in
   * alphabetical id order, button first, and must keep that order in the call at the end of bind.
   */
  private SmallReviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSmallReview,
      @NonNull ConstraintLayout clSmallRootArea, @NonNull ImageView ivSmallPhoto,
      @NonNull LinearLayout llSmallAreaLine, @NonNull LinearLayout llSmallBottomArea,
      @NonNull LinearLayout llSmallBottomLine, @NonNull LinearLayout llSmallTextArea,
      @NonNull TextView tvSmallArea, @NonNull TextView tvSmallCategory, @NonNull TextView tvSmallDt,
      @NonNull TextView tvSmallResNm) {
    this.root = rootView;
    this.areaLine = llSmallAreaLine;
    this.areaText = tvSmallArea;
    this.bottomArea = llSmallBottomArea;
    this.bottomLine = llSmallBottomLine;
    this.categoryText = tvSmallCategory;
    this.dtText = tvSmallDt;
    this.textArea = llSmallTextArea;
    this.resNameText = tvSmallResNm;
    this.rootArea = clSmallRootArea;
    this.reviewButton = btnSmallReview;
    this.photoIcon = ivSmallPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SmallReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent, so the binding always wraps the
   * inflated layout. attachToParent true with a null parent throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static SmallReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.small_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallReviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id holding the missing view's id, which the
    // throw below uses.
    missingId: {
      // The button is checked before the root is cast, so a missing button is reported even if the
      // root is not a ConstraintLayout.
      id = R.id.btn_small_review;
      Button btnSmallReview = ViewBindings.findChildViewById(rootView, id);
      if (btnSmallReview == null) {
        break missingId;
      }

      // From here on, a root of another type throws ClassCastException before the remaining
      // children are checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.iv_small_photo;
      ImageView ivSmallPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallPhoto == null) {
        break missingId;
      }

      id = R.id.ll_small_area_line;
      LinearLayout llSmallAreaLine = ViewBindings.findChildViewById(rootView, id);
      if (llSmallAreaLine == null) {
        break missingId;
      }

      id = R.id.ll_small_bottom_area;
      LinearLayout llSmallBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (llSmallBottomArea == null) {
        break missingId;
      }

      id = R.id.ll_small_bottom_line;
      LinearLayout llSmallBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (llSmallBottomLine == null) {
        break missingId;
      }

      id = R.id.ll_small_text_area;
      LinearLayout llSmallTextArea = ViewBindings.findChildViewById(rootView, id);
      if (llSmallTextArea == null) {
        break missingId;
      }

      id = R.id.tv_small_area;
      TextView tvSmallArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallArea == null) {
        break missingId;
      }

      id = R.id.tv_small_category;
      TextView tvSmallCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallCategory == null) {
        break missingId;
      }

      id = R.id.tv_small_dt;
      TextView tvSmallDt = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallDt == null) {
        break missingId;
      }

      id = R.id.tv_small_res_nm;
      TextView tvSmallResNm = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallResNm == null) {
        break missingId;
      }

      // rootView2 fills both the root slot and the third slot, clSmallRootArea, so rootArea and
      // getRoot share one object.
      return new SmallReviewBinding(rootView2, btnSmallReview, rootView2, ivSmallPhoto,
          llSmallAreaLine, llSmallBottomArea, llSmallBottomLine, llSmallTextArea, tvSmallArea,
          tvSmallCategory, tvSmallDt, tvSmallResNm);
    }
    // Full resource name for the message; for example, a missing photo image gives one ending in
    // :id/iv_small_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
