/*
 * Binds the near_rest layout to typed fields for its containers, two shapeable images, a set of
 * text views and two plain views. inflate builds the tree and passes its root to bind. bind checks
 * each child in a fixed order and either returns a fully filled binding or throws
 * NullPointerException naming the first ID it could not find. The root also fills clNearRest, so
 * two fields point to one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrarix.android.R;
import com.zenrarix.android.common.customview.CustomLineBreakTextView;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NearRestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills both from the root view rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clNearRest;

  @NonNull
  public final ConstraintLayout clNearRestDescription;

  @NonNull
  public final ConstraintLayout clNearRestReview;

  @NonNull
  public final ShapeableImageView ivNear;

  @NonNull
  public final ShapeableImageView ivNear2;

  @NonNull
  public final TextView tvNearDistance;

  @NonNull
  public final TextView tvNearRestLocation;

  @NonNull
  public final TextView tvNearRestMenu;

  @NonNull
  public final TextView tvNearRestName;

  @NonNull
  public final CustomLineBreakTextView tvNearRestReview;

  @NonNull
  public final TextView tvNearRestScore;

  @NonNull
  public final View vNearRestMiddleDot1;

  @NonNull
  public final View vNearRestMiddleDot2;

  /**
   * Called only from bind, after every view argument has been found non-null.
   */
  private NearRestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNearRest,
      @NonNull ConstraintLayout clNearRestDescription,
      @NonNull ConstraintLayout clNearRestReview, @NonNull ShapeableImageView ivNear,
      @NonNull ShapeableImageView ivNear2, @NonNull TextView tvNearDistance,
      @NonNull TextView tvNearRestLocation, @NonNull TextView tvNearRestMenu,
      @NonNull TextView tvNearRestName, @NonNull CustomLineBreakTextView tvNearRestReview,
      @NonNull TextView tvNearRestScore, @NonNull View vNearRestMiddleDot1,
      @NonNull View vNearRestMiddleDot2) {
    this.rootView = rootView;
    this.clNearRest = clNearRest;
    this.clNearRestDescription = clNearRestDescription;
    this.clNearRestReview = clNearRestReview;
    this.ivNear = ivNear;
    this.ivNear2 = ivNear2;
    this.tvNearDistance = tvNearDistance;
    this.tvNearRestLocation = tvNearRestLocation;
    this.tvNearRestMenu = tvNearRestMenu;
    this.tvNearRestName = tvNearRestName;
    this.tvNearRestReview = tvNearRestReview;
    this.tvNearRestScore = tvNearRestScore;
    this.vNearRestMiddleDot1 = vNearRestMiddleDot1;
    this.vNearRestMiddleDot2 = vNearRestMiddleDot2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearRestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so parent only provides layout parameters.
    // When attachToParent is true, the next line adds the root itself, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.near_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearRestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is not searched for; it is cast directly. A non-ConstraintLayout root therefore
      // throws ClassCastException before id is ever assigned, and clNearRest can never take the
      // missing-view path.
      ConstraintLayout clNearRest = (ConstraintLayout) rootView;

      // From here on, id is set before each lookup, so a break leaves it holding the first missing
      // view's ID for the message below.
      id = R.id.cl_near_rest_description;
      ConstraintLayout clNearRestDescription = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clNearRestDescription == null) {
        break missingId;
      }

      id = R.id.cl_near_rest_review;
      ConstraintLayout clNearRestReview = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clNearRestReview == null) {
        break missingId;
      }

      id = R.id.iv_near;
      ShapeableImageView ivNear = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNear == null) {
        break missingId;
      }

      id = R.id.iv_near_2;
      ShapeableImageView ivNear2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNear2 == null) {
        break missingId;
      }

      id = R.id.tv_near_distance;
      TextView tvNearDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNearDistance == null) {
        break missingId;
      }

      id = R.id.tv_near_rest_location;
      TextView tvNearRestLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNearRestLocation == null) {
        break missingId;
      }

      id = R.id.tv_near_rest_menu;
      TextView tvNearRestMenu = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNearRestMenu == null) {
        break missingId;
      }

      id = R.id.tv_near_rest_name;
      TextView tvNearRestName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNearRestName == null) {
        break missingId;
      }

      id = R.id.tv_near_rest_review;
      // The cast requires the view with this ID to be a CustomLineBreakTextView; a plain TextView
      // here would throw ClassCastException rather than take the missing-view path.
      CustomLineBreakTextView tvNearRestReview = (CustomLineBreakTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNearRestReview == null) {
        break missingId;
      }

      id = R.id.tv_near_rest_score;
      TextView tvNearRestScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNearRestScore == null) {
        break missingId;
      }

      id = R.id.v_near_rest_middle_dot_1;
      // The two dot views need no cast because their fields are typed as View, so any view type
      // with these IDs is accepted.
      View vNearRestMiddleDot1 = ViewBindings.findChildViewById(rootView, id);
      if (vNearRestMiddleDot1 == null) {
        break missingId;
      }

      id = R.id.v_near_rest_middle_dot_2;
      View vNearRestMiddleDot2 = ViewBindings.findChildViewById(rootView, id);
      if (vNearRestMiddleDot2 == null) {
        break missingId;
      }

      // The first two arguments are the same view, the cast root. The argument order must match
      // the constructor's parameter order.
      return new NearRestBinding(clNearRest, clNearRest, clNearRestDescription, clNearRestReview,
          ivNear, ivNear2, tvNearDistance, tvNearRestLocation, tvNearRestMenu, tvNearRestName,
          tvNearRestReview, tvNearRestScore, vNearRestMiddleDot1, vNearRestMiddleDot2);
    }
    // getResourceName converts the numeric ID into its package:type/entry name. If only the second
    // dot is missing, for example, the message ends in id/v_near_rest_middle_dot_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
