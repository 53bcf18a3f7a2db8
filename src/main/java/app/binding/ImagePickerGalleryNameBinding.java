/*
 * Binds the gallery name layout, whose ConstraintLayout root must hold one TextView with the
 * imagePickerGalleryName id. Both inflate paths end in bind, which throws naming that id if it is
 * absent.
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

public final class ImagePickerGalleryNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView imagePickerGalleryName;

  private ImagePickerGalleryNameBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView imagePickerGalleryName) {
    this.rootView = rootView;
    this.imagePickerGalleryName = imagePickerGalleryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePickerGalleryNameBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePickerGalleryNameBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the parent must be non-null, because
    // it then receives the root through addView.
    final View root = inflater.inflate(R.layout.image_picker_gallery_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePickerGalleryNameBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With a single lookup, the only way out through the break is a missing
    // imagePickerGalleryName.
    missingId: {
      final TextView imagePickerGalleryName = ViewBindings.findChildViewById(rootView, R.id.imagePickerGalleryName);
      if (imagePickerGalleryName == null) {
        id = R.id.imagePickerGalleryName;
        break missingId;
      }
      // Casting the root requires it to be a ConstraintLayout.
      return new ImagePickerGalleryNameBinding((ConstraintLayout) rootView, imagePickerGalleryName);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
