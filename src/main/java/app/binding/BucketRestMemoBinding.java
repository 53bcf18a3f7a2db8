/*
 * Gives typed access to the views of the bucket_rest_memo layout: an inner container, a count
 * text, a back icon, a confirm text view and an EditText. inflate creates the tree and passes its
 * root to bind. bind looks up the five views in order and either builds the binding or throws,
 * naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

/**
 * Views of the bucket_rest_memo layout. Every field is non-null: bind throws when a view is missing.
 */
public final class BucketRestMemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An inner ConstraintLayout below the root, distinct from rootView; findChildViewById never
   * returns the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView countText;

  /**
   * The back button is an ImageView while the confirm button is a TextView; bind casts each lookup
   * to its declared type.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * The only EditText in the binding, found last in bind.
   */
  @NonNull
  public final EditText memoEditText;

  private BucketRestMemoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull TextView countText, @NonNull ImageView backButton, @NonNull TextView confirmButton, @NonNull EditText memoEditText) {
    this.rootView = rootView;
    this.container = container;
    this.countText = countText;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.memoEditText = memoEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BucketRestMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BucketRestMemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root that bind searches.
    View root = inflater.inflate(R.layout.bucket_rest_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BucketRestMemoBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    // If backButton is absent, id remains R.id.backButton, and confirmButton and memoEditText are
    // never looked up.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.memoEditText;
      EditText memoEditText = ViewBindings.findChildViewById(rootView, id);
      if (memoEditText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BucketRestMemoBinding((ConstraintLayout) rootView, container, countText, backButton, confirmButton, memoEditText);
    }
    // The message carries the full resource name of the id saved before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
