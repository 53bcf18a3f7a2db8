/*
 * Wraps the common_search layout, whose ConstraintLayout root holds one required EditText. inflate
 * creates the tree and defers to bind, which looks the EditText up and either builds the holder or
 * throws if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class CommonSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCommonSearch;

  private CommonSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCommonSearch) {
    this.rootView = rootView;
    this.etCommonSearch = etCommonSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root from the
    // parent's layout params, while the addView below decides whether it is attached.
    View root = inflater.inflate(R.layout.common_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.et_common_search;
      EditText etCommonSearch = ViewBindings.findChildViewById(rootView, id);
      if (etCommonSearch == null) {
        break missingId;
      }

      return new CommonSearchBinding((ConstraintLayout) rootView, etCommonSearch);
    }
    // This line is reached only through the break, so id still holds the ID that was not found,
    // and its full resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
