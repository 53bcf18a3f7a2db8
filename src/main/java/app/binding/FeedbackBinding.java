/*
 * Wraps the inflated feedback layout. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind looks up the edit text and two text views beneath that root, and
 * the private constructor stores them in final fields. The root must be a ConstraintLayout,
 * because bind casts it, and getRoot returns that same root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

/**
 * Views of the feedback layout. Every field is non-null: bind throws when a view is missing.
 */
public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText feedBackEditText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sendButton;

  /**
   * Only bind calls this constructor, and only after each view has been found, so no field ends up
   * null.
   */
  private FeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull EditText feedBackEditText, @NonNull TextView nameText, @NonNull TextView sendButton) {
    this.rootView = rootView;
    this.feedBackEditText = feedBackEditText;
    this.nameText = nameText;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-based layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is always false: parent only supplies layout params, and attaching is
    // done by hand below. An attachToParent of true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found. The lookups run in field order, starting with feedBackEditText.
    missingId: {
      id = R.id.feedBackEditText;
      EditText feedBackEditText = ViewBindings.findChildViewById(rootView, id);
      if (feedBackEditText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FeedbackBinding((ConstraintLayout) rootView, feedBackEditText, nameText, sendButton);
    }
    // getResourceName gives a full name of the form package:type/entry, so a missing nameText is
    // reported with its package and its id entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
