/*
 * Binds the item_search_with_query layout. bind finds a ConstraintLayout and a text view by ID,
 * then stores them with the root, which it casts to ConstraintLayout.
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
 * Views of the item_search_with_query layout. Every field is non-null: bind throws when a view is missing.
 */
public final class ItemSearchWithQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ID cl_search_with_query, not from one named after this field.
   */
  @NonNull
  public final ConstraintLayout searchItemLayout;

  @NonNull
  public final TextView searchQueryText;

  private ItemSearchWithQueryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout searchItemLayout, @NonNull TextView searchQueryText) {
    this.rootView = rootView;
    this.searchItemLayout = searchItemLayout;
    this.searchQueryText = searchQueryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchWithQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchWithQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When parent is given, it only supplies layout params. Attachment is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_with_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchWithQueryBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      // The ID looked up is cl_search_with_query, so a miss here reports that name rather than
      // searchItemLayout.
      id = R.id.cl_search_with_query;
      ConstraintLayout searchItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchItemLayout == null) {
        break missingId;
      }

      // Reached only when the layout view was found; a miss here reports searchQueryText.
      id = R.id.searchQueryText;
      TextView searchQueryText = ViewBindings.findChildViewById(rootView, id);
      if (searchQueryText == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a ConstraintLayout.
      return new ItemSearchWithQueryBinding((ConstraintLayout) rootView, searchItemLayout, searchQueryText);
    }
    // Reached only by break, with id set to the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
