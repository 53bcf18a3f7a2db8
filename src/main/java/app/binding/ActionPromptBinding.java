/*
 * Gives typed access to the title, description and action views of the action_prompt layout.
 * inflate builds the view tree and hands its root to bind. bind finds four views in order and
 * stops at the first missing one, whose id it names in the exception it throws.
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

/**
 * Views of the action_prompt layout. Every field is non-null: bind throws when a view is missing.
 */
public final class ActionPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Found under the id action_prompt_button, not actionButton, so renaming this field leaves the
   * looked-up view unchanged.
   */
  @NonNull
  public final ConstraintLayout actionButton;

  @NonNull
  public final TextView actionText;

  private ActionPromptBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull ConstraintLayout actionButton, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.actionButton = actionButton;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.action_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionPromptBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    // If descriptionText is absent, id is left at R.id.descriptionText, and action_prompt_button
    // and actionText are never looked up.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.action_prompt_button;
      ConstraintLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ActionPromptBinding((ConstraintLayout) rootView, titleText, descriptionText, actionButton, actionText);
    }
    // getResourceName gives the full resource name of the id saved before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
