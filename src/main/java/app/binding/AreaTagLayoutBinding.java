/*
 * Gives typed access to the views of the area tag layout, so callers need no lookups of their own.
 * A caller either inflates the layout with one of the two inflate methods, which both end in bind,
 * or passes a root that is already inflated straight to bind. bind finds each required child in a
 * fixed order and builds the instance only when all eleven are present. Otherwise it throws,
 * naming the first missing id. All fields are final and set once, so an instance always describes
 * the single view tree it was bound to.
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

import com.zenrarix.android.common.customview.AreaTagView;
import com.zenrarix.android.R;

public final class AreaTagLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as the concrete ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout areaTagSaveImgContainer;

  @NonNull
  public final ConstraintLayout areaTagShareContainer;

  @NonNull
  public final AreaTagView areaTag;

  @NonNull
  public final ImageView saveImgIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView descConsumeText;

  @NonNull
  public final TextView saveImgText;

  @NonNull
  public final TextView sentence;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View descConsumeView;

  /**
   * Private, so every instance comes from bind, which has already checked each of these arguments
   * for null.
   */
  private AreaTagLayoutBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout areaTagSaveImgContainer,
      @NonNull final ConstraintLayout areaTagShareContainer, @NonNull final AreaTagView areaTag,
      @NonNull final ImageView saveImgIcon, @NonNull final ImageView shareIcon,
      @NonNull final TextView descConsumeText, @NonNull final TextView saveImgText,
      @NonNull final TextView sentence, @NonNull final TextView shareText,
      @NonNull final TextView titleText, @NonNull final View descConsumeView) {
    this.rootView = rootView;
    this.areaTagSaveImgContainer = areaTagSaveImgContainer;
    this.areaTagShareContainer = areaTagShareContainer;
    this.areaTag = areaTag;
    this.saveImgIcon = saveImgIcon;
    this.shareIcon = shareIcon;
    this.descConsumeText = descConsumeText;
    this.saveImgText = saveImgText;
    this.sentence = sentence;
    this.shareText = shareText;
    this.titleText = titleText;
    this.descConsumeView = descConsumeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaTagLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaTagLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // Attaching happens in the explicit addView below, which means attachToParent set to true
    // needs a non-null parent.
    final View root = inflater.inflate(R.layout.area_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaTagLayoutBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // After a failed lookup the later views are not searched, so only the first missing id is
    // reported. Reaching the return means all eleven lookups succeeded.
    missingId: {
      final ConstraintLayout areaTagSaveImgContainer = ViewBindings.findChildViewById(rootView, R.id.cl_area_tag_save_img);
      if (areaTagSaveImgContainer == null) {
        id = R.id.cl_area_tag_save_img;
        break missingId;
      }

      final ConstraintLayout areaTagShareContainer = ViewBindings.findChildViewById(rootView, R.id.cl_area_tag_share);
      if (areaTagShareContainer == null) {
        id = R.id.cl_area_tag_share;
        break missingId;
      }

      final AreaTagView areaTag = ViewBindings.findChildViewById(rootView, R.id.areaTag);
      if (areaTag == null) {
        id = R.id.areaTag;
        break missingId;
      }

      final ImageView saveImgIcon = ViewBindings.findChildViewById(rootView, R.id.saveImgIcon);
      if (saveImgIcon == null) {
        id = R.id.saveImgIcon;
        break missingId;
      }

      final ImageView shareIcon = ViewBindings.findChildViewById(rootView, R.id.shareIcon);
      if (shareIcon == null) {
        id = R.id.shareIcon;
        break missingId;
      }

      final TextView descConsumeText = ViewBindings.findChildViewById(rootView, R.id.descConsumeText);
      if (descConsumeText == null) {
        id = R.id.descConsumeText;
        break missingId;
      }

      final TextView saveImgText = ViewBindings.findChildViewById(rootView, R.id.saveImgText);
      if (saveImgText == null) {
        id = R.id.saveImgText;
        break missingId;
      }

      final TextView sentence = ViewBindings.findChildViewById(rootView, R.id.sentence);
      if (sentence == null) {
        id = R.id.sentence;
        break missingId;
      }

      final TextView shareText = ViewBindings.findChildViewById(rootView, R.id.shareText);
      if (shareText == null) {
        id = R.id.shareText;
        break missingId;
      }

      final TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        id = R.id.titleText;
        break missingId;
      }

      final View descConsumeView = ViewBindings.findChildViewById(rootView, R.id.descConsumeView);
      if (descConsumeView == null) {
        id = R.id.descConsumeView;
        break missingId;
      }

      // The root is cast here, so bind needs a ConstraintLayout root. Any other root type fails
      // with a ClassCastException, and only after all lookups have passed.
      return new AreaTagLayoutBinding((ConstraintLayout) rootView, areaTagSaveImgContainer,
          areaTagShareContainer, areaTag, saveImgIcon, shareIcon, descConsumeText, saveImgText,
          sentence, shareText, titleText, descConsumeView);
    }
    // Reached only through a break. For example, if the layout lacked areaTag, both containers are
    // found first, id becomes R.id.areaTag, and the message ends with a resource name of the form
    // package:id/areaTag.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
