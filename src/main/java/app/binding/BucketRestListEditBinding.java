/*
 * Gives typed access to the views of the bucket_rest_list_edit layout: a search field with search
 * and clear icons, an inner layout, a RecyclerView and seven TextViews. Both inflate overloads
 * inflate the layout and pass its root to bind. bind finds the twelve views in a fixed order. It
 * either gives them all to the private constructor or throws a NullPointerException naming the
 * first id not found. Once built, every field is final and non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

/**
 * Views of the bucket_rest_list_edit layout. Every field is non-null: bind throws when a view is missing.
 */
public final class BucketRestListEditBinding implements ViewBinding {
  /**
   * Held privately; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Layout ids in this binding are in snake_case (e.g. et_bucket_rest_list_edit_search), and each
   * field is the camelCase form; bind maps them one to one.
   */
  @NonNull
  public final EditText etBucketRestListEditSearch;

  /**
   * The clear and search icons are plain ImageViews; a view of an unrelated class under either id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView ivBucketRestListEditClear;

  @NonNull
  public final ImageView ivBucketRestListEditSearch;

  /**
   * An inner ConstraintLayout found below the root, distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout layoutBucketRestListEdit;

  /**
   * The only RecyclerView here; bind casts the lookup result to RecyclerView on assignment.
   */
  @NonNull
  public final RecyclerView rvBucketRestListEdit;

  /**
   * The seven TextView fields run from tvBucketRestListEditCancel to tvBucketRestListEditTitle and
   * are bound in alphabetical order of id.
   */
  @NonNull
  public final TextView tvBucketRestListEditCancel;

  @NonNull
  public final TextView tvBucketRestListEditComplete;

  @NonNull
  public final TextView tvBucketRestListEditMove;

  @NonNull
  public final TextView tvBucketRestListEditRemove;

  @NonNull
  public final TextView tvBucketRestListEditSelectAll;

  @NonNull
  public final TextView tvBucketRestListEditSelectCnt;

  @NonNull
  public final TextView tvBucketRestListEditTitle;

  /**
   * Private, so instances come only from bind after every lookup has been checked for null.
   */
  private BucketRestListEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etBucketRestListEditSearch, @NonNull ImageView ivBucketRestListEditClear, @NonNull ImageView ivBucketRestListEditSearch, @NonNull ConstraintLayout layoutBucketRestListEdit, @NonNull RecyclerView rvBucketRestListEdit, @NonNull TextView tvBucketRestListEditCancel, @NonNull TextView tvBucketRestListEditComplete, @NonNull TextView tvBucketRestListEditMove, @NonNull TextView tvBucketRestListEditRemove, @NonNull TextView tvBucketRestListEditSelectAll, @NonNull TextView tvBucketRestListEditSelectCnt, @NonNull TextView tvBucketRestListEditTitle) {
    this.rootView = rootView;
    this.etBucketRestListEditSearch = etBucketRestListEditSearch;
    this.ivBucketRestListEditClear = ivBucketRestListEditClear;
    this.ivBucketRestListEditSearch = ivBucketRestListEditSearch;
    this.layoutBucketRestListEdit = layoutBucketRestListEdit;
    this.rvBucketRestListEdit = rvBucketRestListEdit;
    this.tvBucketRestListEditCancel = tvBucketRestListEditCancel;
    this.tvBucketRestListEditComplete = tvBucketRestListEditComplete;
    this.tvBucketRestListEditMove = tvBucketRestListEditMove;
    this.tvBucketRestListEditRemove = tvBucketRestListEditRemove;
    this.tvBucketRestListEditSelectAll = tvBucketRestListEditSelectAll;
    this.tvBucketRestListEditSelectCnt = tvBucketRestListEditSelectCnt;
    this.tvBucketRestListEditTitle = tvBucketRestListEditTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BucketRestListEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BucketRestListEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent, which is
    // the view bind must search.
    View root = inflater.inflate(R.layout.bucket_rest_list_edit, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the root is appended as parent's last
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BucketRestListEditBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id at the failing view. For
    // example, a missing tv_bucket_rest_list_edit_move leaves that id and skips the four lookups
    // after it (remove, select_all, select_cnt, title).
    missingId: {
      id = R.id.et_bucket_rest_list_edit_search;
      // findChildViewById searches the descendants of rootView only and returns null when the id
      // is absent.
      EditText etBucketRestListEditSearch = ViewBindings.findChildViewById(rootView, id);
      if (etBucketRestListEditSearch == null) {
        break missingId;
      }

      id = R.id.iv_bucket_rest_list_edit_clear;
      ImageView ivBucketRestListEditClear = ViewBindings.findChildViewById(rootView, id);
      if (ivBucketRestListEditClear == null) {
        break missingId;
      }

      id = R.id.iv_bucket_rest_list_edit_search;
      ImageView ivBucketRestListEditSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivBucketRestListEditSearch == null) {
        break missingId;
      }

      id = R.id.layout_bucket_rest_list_edit;
      ConstraintLayout layoutBucketRestListEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutBucketRestListEdit == null) {
        break missingId;
      }

      id = R.id.rv_bucket_rest_list_edit;
      RecyclerView rvBucketRestListEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvBucketRestListEdit == null) {
        break missingId;
      }

      id = R.id.tv_bucket_rest_list_edit_cancel;
      TextView tvBucketRestListEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketRestListEditCancel == null) {
        break missingId;
      }

      id = R.id.tv_bucket_rest_list_edit_complete;
      TextView tvBucketRestListEditComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketRestListEditComplete == null) {
        break missingId;
      }

      id = R.id.tv_bucket_rest_list_edit_move;
      TextView tvBucketRestListEditMove = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketRestListEditMove == null) {
        break missingId;
      }

      id = R.id.tv_bucket_rest_list_edit_remove;
      TextView tvBucketRestListEditRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketRestListEditRemove == null) {
        break missingId;
      }

      id = R.id.tv_bucket_rest_list_edit_select_all;
      TextView tvBucketRestListEditSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketRestListEditSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_bucket_rest_list_edit_select_cnt;
      TextView tvBucketRestListEditSelectCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketRestListEditSelectCnt == null) {
        break missingId;
      }

      id = R.id.tv_bucket_rest_list_edit_title;
      TextView tvBucketRestListEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketRestListEditTitle == null) {
        break missingId;
      }

      // All twelve views were found; the cast requires the layout root to be a ConstraintLayout.
      return new BucketRestListEditBinding((ConstraintLayout) rootView, etBucketRestListEditSearch, ivBucketRestListEditClear, ivBucketRestListEditSearch, layoutBucketRestListEdit, rvBucketRestListEdit, tvBucketRestListEditCancel, tvBucketRestListEditComplete, tvBucketRestListEditMove, tvBucketRestListEditRemove, tvBucketRestListEditSelectAll, tvBucketRestListEditSelectCnt, tvBucketRestListEditTitle);
    }
    // Reached only through a break; getResourceName turns the saved id into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
