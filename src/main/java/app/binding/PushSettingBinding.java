/*
 * Binds the push_setting layout, exposing its title text and the pushItemContainer LinearLayout as
 * typed fields. inflate creates the tree detached, optionally adds it to the parent, and hands the
 * root to bind. bind resolves titleText, then pushItemContainer, before building the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

/**
 * Views of the push_setting layout. Every field is non-null: bind throws when a view is missing.
 */
public final class PushSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout pushItemContainer;

  private PushSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull LinearLayout pushItemContainer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.pushItemContainer = pushItemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so parent, when given, only contributes layout params.
    // Adding the view by hand afterwards keeps one path into bind, and it requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushSettingBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pushItemContainer;
      LinearLayout pushItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (pushItemContainer == null) {
        break missingId;
      }

      return new PushSettingBinding((ConstraintLayout) rootView, titleText, pushItemContainer);
    }
    // id still holds the last id tried, so if titleText is found but pushItemContainer is not, the
    // message names pushItemContainer's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
