/*
 * Gives typed access to the views of the bucket_folder_list_edit layout: a RecyclerView and four
 * TextViews. Both inflate overloads inflate the layout and pass its root to bind, which is the
 * only way to build an instance. bind looks the views up in a fixed order. It either passes all
 * five to the constructor or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

/**
 * Views of the bucket_folder_list_edit layout. Every field is non-null: bind throws when a view is missing.
 */
public final class BucketFolderListEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one RecyclerView in the binding; bind fails with ClassCastException if this id belongs to
   * a view of another class.
   */
  @NonNull
  public final RecyclerView rvBucketFolderListEdit;

  /**
   * The four TextView fields are set once in the constructor and never reassigned, so they stay
   * valid for as long as the binding is kept.
   */
  @NonNull
  public final TextView tvBucketFolderListEditConfirm;

  @NonNull
  public final TextView tvBucketFolderListEditRemove;

  @NonNull
  public final TextView tvBucketFolderListEditSelectAll;

  @NonNull
  public final TextView tvBucketFolderListEditSelectCnt;

  private BucketFolderListEditBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvBucketFolderListEdit, @NonNull TextView tvBucketFolderListEditConfirm, @NonNull TextView tvBucketFolderListEditRemove, @NonNull TextView tvBucketFolderListEditSelectAll, @NonNull TextView tvBucketFolderListEditSelectCnt) {
    this.rootView = rootView;
    this.rvBucketFolderListEdit = rvBucketFolderListEdit;
    this.tvBucketFolderListEditConfirm = tvBucketFolderListEditConfirm;
    this.tvBucketFolderListEditRemove = tvBucketFolderListEditRemove;
    this.tvBucketFolderListEditSelectAll = tvBucketFolderListEditSelectAll;
    this.tvBucketFolderListEditSelectCnt = tvBucketFolderListEditSelectCnt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BucketFolderListEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BucketFolderListEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false argument keeps the result as the layout root; attaching, when requested, is done
    // by the addView below so that bind always searches the layout's own tree.
    View root = inflater.inflate(R.layout.bucket_folder_list_edit, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BucketFolderListEditBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    // id always holds the id of the lookup in progress, so it names the failing view after a
    // break. For example, a missing tvBucketFolderListEditSelectAll leaves that id and skips only
    // the SelectCnt lookup.
    missingId: {
      id = R.id.rvBucketFolderListEdit;
      // Only views below rootView are searched; the root itself never matches.
      RecyclerView rvBucketFolderListEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvBucketFolderListEdit == null) {
        break missingId;
      }

      id = R.id.tvBucketFolderListEditConfirm;
      TextView tvBucketFolderListEditConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderListEditConfirm == null) {
        break missingId;
      }

      id = R.id.tvBucketFolderListEditRemove;
      TextView tvBucketFolderListEditRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderListEditRemove == null) {
        break missingId;
      }

      id = R.id.tvBucketFolderListEditSelectAll;
      TextView tvBucketFolderListEditSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderListEditSelectAll == null) {
        break missingId;
      }

      id = R.id.tvBucketFolderListEditSelectCnt;
      TextView tvBucketFolderListEditSelectCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderListEditSelectCnt == null) {
        break missingId;
      }

      // All five lookups succeeded; the root must be a ConstraintLayout or the cast throws.
      return new BucketFolderListEditBinding((ConstraintLayout) rootView, rvBucketFolderListEdit, tvBucketFolderListEditConfirm, tvBucketFolderListEditRemove, tvBucketFolderListEditSelectAll, tvBucketFolderListEditSelectCnt);
    }
    // The message uses the full resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
