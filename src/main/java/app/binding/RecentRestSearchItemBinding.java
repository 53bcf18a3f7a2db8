/*
 * Binds the recent_rest_search_item layout, exposing an inner ConstraintLayout, a delete image and
 * three texts as typed fields. Both inflate overloads route to bind, which looks up five ids under
 * the root in order and constructs the binding only when every lookup succeeds. Several fields are
 * bound to ids whose names differ from the field names, so the layout must be searched by id
 * rather than by field name.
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

import com.zenrarix.android.R;

/**
 * Views of the recent_rest_search_item layout. Every field is non-null: bind throws when a view is missing.
 */
public final class RecentRestSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the id cl_recent_rest_item. The lookup only searches below the root, so this is a
   * different object from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRecentRestSearch;

  @NonNull
  public final ImageView ivRecentRestSearchDelete;

  /**
   * Holds the view with id tv_recent_rest_branch.
   */
  @NonNull
  public final TextView tvRecentRestSearchAddress;

  @NonNull
  public final TextView tvRecentRestSearchDate;

  @NonNull
  public final TextView tvRecentRestSearchRestName;

  private RecentRestSearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRecentRestSearch, @NonNull ImageView ivRecentRestSearchDelete, @NonNull TextView tvRecentRestSearchAddress, @NonNull TextView tvRecentRestSearchDate, @NonNull TextView tvRecentRestSearchRestName) {
    this.rootView = rootView;
    this.clRecentRestSearch = clRecentRestSearch;
    this.ivRecentRestSearchDelete = ivRecentRestSearchDelete;
    this.tvRecentRestSearchAddress = tvRecentRestSearchAddress;
    this.tvRecentRestSearchDate = tvRecentRestSearchDate;
    this.tvRecentRestSearchRestName = tvRecentRestSearchRestName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentRestSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentRestSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the root is added to parent
    // by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.recent_rest_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentRestSearchItemBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      // A missing view is reported by its id, so a failure here names cl_recent_rest_item rather
      // than the field clRecentRestSearch.
      id = R.id.cl_recent_rest_item;
      ConstraintLayout clRecentRestSearch = ViewBindings.findChildViewById(rootView, id);
      if (clRecentRestSearch == null) {
        break missingId;
      }

      id = R.id.iv_recent_rest_delete;
      ImageView ivRecentRestSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentRestSearchDelete == null) {
        break missingId;
      }

      id = R.id.tv_recent_rest_branch;
      TextView tvRecentRestSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentRestSearchAddress == null) {
        break missingId;
      }

      id = R.id.tvRecentRestSearchDate;
      TextView tvRecentRestSearchDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentRestSearchDate == null) {
        break missingId;
      }

      id = R.id.tv_recent_rest_name;
      TextView tvRecentRestSearchRestName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentRestSearchRestName == null) {
        break missingId;
      }

      return new RecentRestSearchItemBinding((ConstraintLayout) rootView, clRecentRestSearch, ivRecentRestSearchDelete, tvRecentRestSearchAddress, tvRecentRestSearchDate, tvRecentRestSearchRestName);
    }
    // Example: if only tv_recent_rest_name is absent, the first four lookups pass, id is left at
    // that id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
