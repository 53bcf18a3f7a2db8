/*
 * Gives typed access to the views of the recommend_item layout: a thumbnail, a name, and distance
 * and score groups, each with its own nested layout. The inflate overloads create the view and
 * pass the root to bind. Bind looks up all eight children in a fixed order and throws on the first
 * missing id. Unlike some other rows, the root is not exposed as a named field and is reachable
 * only through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenrarix.android.R;

public final class RecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView distanceImage;

  @NonNull
  public final ConstraintLayout distanceLayout;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout scoreLayout;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TextView recommendScoreText;

  /**
   * Each child parameter has a matching field of the same name. The call in bind passes them
   * positionally in this order, so a swap between TextViews, such as scoreText and
   * recommendScoreText, would compile unnoticed.
   */
  private RecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView distanceImage, @NonNull ConstraintLayout distanceLayout,
      @NonNull TextView distanceText, @NonNull TextView nameText,
      @NonNull ConstraintLayout scoreLayout, @NonNull TextView scoreText,
      @NonNull ShapeableImageView thumbnail, @NonNull TextView recommendScoreText) {
    this.rootView = rootView;
    this.distanceImage = distanceImage;
    this.distanceLayout = distanceLayout;
    this.distanceText = distanceText;
    this.nameText = nameText;
    this.scoreLayout = scoreLayout;
    this.scoreText = scoreText;
    this.thumbnail = thumbnail;
    this.recommendScoreText = recommendScoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attachment is left to the addView below.
    // A null parent with attachToParent set to true fails at that call.
    View root = inflater.inflate(R.layout.recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The distance image, layout and text are looked up as separate children under the root.
      // Bind does not check that they sit inside distanceLayout.
      id = R.id.distanceImage;
      ImageView distanceImage = ViewBindings.findChildViewById(rootView, id);
      if (distanceImage == null) {
        break missingId;
      }

      id = R.id.distanceLayout;
      ConstraintLayout distanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      // nameText and thumbnail, below, use ids prefixed with recommend_item, while their fields
      // are not. Renaming either id in the layout means editing these lines.
      id = R.id.recommend_item_name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      ConstraintLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.recommend_item_thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.recommendScoreText;
      TextView recommendScoreText = ViewBindings.findChildViewById(rootView, id);
      if (recommendScoreText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new RecommendItemBinding((ConstraintLayout) rootView, distanceImage, distanceLayout,
          distanceText, nameText, scoreLayout, scoreText, thumbnail, recommendScoreText);
    }
    // id still holds the failed lookup. For example, a missing scoreLayout gives a message ending
    // in a resource name of the form package:id/scoreLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
