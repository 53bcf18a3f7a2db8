/*
 * Binds the related_rest layout: a ConstraintLayout root with nested ConstraintLayouts, a
 * ShapeableImageView, text views including a CustomLineBreakTextView, and two plain Views. inflate
 * creates the tree and calls bind. bind looks up eleven IDs in sequence and takes the twelfth
 * reference, clSimilarRest, straight from the root. It either returns a full holder or throws,
 * naming the first ID that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;
import com.zenrarix.android.common.customview.CustomLineBreakTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class RelatedRestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRelatedRestDescription;

  @NonNull
  public final ConstraintLayout clRelatedRestReview;

  /**
   * Refers to the very object held in rootView, so this field and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout clSimilarRest;

  @NonNull
  public final ShapeableImageView ivRelated;

  @NonNull
  public final TextView tvRelatedDistance;

  @NonNull
  public final TextView tvRelatedRestLocation;

  @NonNull
  public final TextView tvRelatedRestMenu;

  @NonNull
  public final TextView tvRelatedRestName;

  /**
   * The lookup result is assigned to this type, so if a view of another class sits under
   * tv_related_rest_review, bind throws ClassCastException.
   */
  @NonNull
  public final CustomLineBreakTextView tvRelatedRestReview;

  @NonNull
  public final TextView tvRelatedRestScore;

  /**
   * Typed as plain View, so any view class under these IDs is accepted.
   */
  @NonNull
  public final View vRelatedRestMiddleDot1;

  @NonNull
  public final View vRelatedRestMiddleDot2;

  /**
   * Argument order mirrors the call in bind, where rootView and clSimilarRest receive the same
   * object.
   */
  private RelatedRestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRelatedRestDescription,
      @NonNull ConstraintLayout clRelatedRestReview, @NonNull ConstraintLayout clSimilarRest,
      @NonNull ShapeableImageView ivRelated, @NonNull TextView tvRelatedDistance,
      @NonNull TextView tvRelatedRestLocation, @NonNull TextView tvRelatedRestMenu,
      @NonNull TextView tvRelatedRestName, @NonNull CustomLineBreakTextView tvRelatedRestReview,
      @NonNull TextView tvRelatedRestScore, @NonNull View vRelatedRestMiddleDot1,
      @NonNull View vRelatedRestMiddleDot2) {
    this.rootView = rootView;
    this.clRelatedRestDescription = clRelatedRestDescription;
    this.clRelatedRestReview = clRelatedRestReview;
    this.clSimilarRest = clSimilarRest;
    this.ivRelated = ivRelated;
    this.tvRelatedDistance = tvRelatedDistance;
    this.tvRelatedRestLocation = tvRelatedRestLocation;
    this.tvRelatedRestMenu = tvRelatedRestMenu;
    this.tvRelatedRestName = tvRelatedRestName;
    this.tvRelatedRestReview = tvRelatedRestReview;
    this.tvRelatedRestScore = tvRelatedRestScore;
    this.vRelatedRestMiddleDot1 = vRelatedRestMiddleDot1;
    this.vRelatedRestMiddleDot2 = vRelatedRestMiddleDot2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedRestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params; the inflater does not attach, and the
    // addView below attaches only when asked.
    View root = inflater.inflate(R.layout.related_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedRestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // For example, if every view before tv_related_rest_menu is found but that one is missing, id
    // holds R.id.tv_related_rest_menu at the break, and name, review, score and both dots are not
    // checked.
    missingId: {
      id = R.id.cl_related_rest_description;
      ConstraintLayout clRelatedRestDescription = ViewBindings.findChildViewById(rootView, id);
      if (clRelatedRestDescription == null) {
        break missingId;
      }

      id = R.id.cl_related_rest_review;
      ConstraintLayout clRelatedRestReview = ViewBindings.findChildViewById(rootView, id);
      if (clRelatedRestReview == null) {
        break missingId;
      }

      // The root layout itself is the clSimilarRest view.
      ConstraintLayout clSimilarRest = (ConstraintLayout) rootView;

      // The root cast just above runs before this lookup. A missing description or review view is
      // therefore still reported first, but a root that is not a ConstraintLayout throws
      // ClassCastException before any later ID is checked.
      id = R.id.iv_related;
      ShapeableImageView ivRelated = ViewBindings.findChildViewById(rootView, id);
      if (ivRelated == null) {
        break missingId;
      }

      id = R.id.tv_related_distance;
      TextView tvRelatedDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedDistance == null) {
        break missingId;
      }

      id = R.id.tv_related_rest_location;
      TextView tvRelatedRestLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedRestLocation == null) {
        break missingId;
      }

      id = R.id.tv_related_rest_menu;
      TextView tvRelatedRestMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedRestMenu == null) {
        break missingId;
      }

      id = R.id.tv_related_rest_name;
      TextView tvRelatedRestName = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedRestName == null) {
        break missingId;
      }

      id = R.id.tv_related_rest_review;
      CustomLineBreakTextView tvRelatedRestReview = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedRestReview == null) {
        break missingId;
      }

      id = R.id.tv_related_rest_score;
      TextView tvRelatedRestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedRestScore == null) {
        break missingId;
      }

      id = R.id.v_related_rest_middle_dot_1;
      View vRelatedRestMiddleDot1 = ViewBindings.findChildViewById(rootView, id);
      if (vRelatedRestMiddleDot1 == null) {
        break missingId;
      }

      id = R.id.v_related_rest_middle_dot_2;
      View vRelatedRestMiddleDot2 = ViewBindings.findChildViewById(rootView, id);
      if (vRelatedRestMiddleDot2 == null) {
        break missingId;
      }

      // clSimilarRest is passed twice, first as rootView and again as the clSimilarRest field. No
      // further cast is needed because the earlier one already checked the type.
      return new RelatedRestBinding(clSimilarRest, clRelatedRestDescription, clRelatedRestReview,
          clSimilarRest, ivRelated, tvRelatedDistance, tvRelatedRestLocation, tvRelatedRestMenu,
          tvRelatedRestName, tvRelatedRestReview, tvRelatedRestScore, vRelatedRestMiddleDot1,
          vRelatedRestMiddleDot2);
    }
    // Only the lookups that use id can reach this line; clSimilarRest has no lookup, so it never
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
