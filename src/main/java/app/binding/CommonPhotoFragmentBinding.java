/*
 * Wraps the common_photo_fragment layout. inflate builds the view tree and hands it to bind, which
 * finds the one required FrameLayout and stores it with the LinearLayout root in a holder whose
 * fields never change. Callers reach the container through the public field and the whole tree
 * through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class CommonPhotoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCommonPhotoFragmentContain;

  private CommonPhotoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCommonPhotoFragmentContain) {
    this.rootView = rootView;
    this.flCommonPhotoFragmentContain = flCommonPhotoFragmentContain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attachment is left
    // to the explicit addView below, so a false flag returns a tree that is not attached.
    View root = inflater.inflate(R.layout.common_photo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPhotoFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.fl_common_photo_fragment_contain;
      FrameLayout flCommonPhotoFragmentContain = ViewBindings.findChildViewById(rootView, id);
      if (flCommonPhotoFragmentContain == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException even
      // though the lookup succeeded.
      return new CommonPhotoFragmentBinding((LinearLayout) rootView,
          flCommonPhotoFragmentContain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
