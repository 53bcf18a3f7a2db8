/*
 * Holds the views of the bucket_folder_add layout so callers reach them through fields. inflate
 * passes the inflated root to bind, which searches for each required child in a fixed order and
 * builds the instance only when all are found. The first absent child ends the search with a
 * NullPointerException naming its id, and later children are not checked. The root must be a
 * ConstraintLayout; it is stored both as rootView and as clBucketFolderAddTop.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class BucketFolderAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBucketFolderAdd;

  @NonNull
  public final ConstraintLayout clBucketFolderAddTop;

  @NonNull
  public final EditText etBucketRestMemo;

  @NonNull
  public final Guideline glBucketFolderAddTitleLeft;

  @NonNull
  public final Guideline glBucketFolderAddTitleRight;

  @NonNull
  public final ImageView ivBucketFolderAddHide;

  @NonNull
  public final RecyclerView rvBucketFolderAddList;

  @NonNull
  public final TextView tvBucketFolderAddConfirm;

  @NonNull
  public final TextView tvBucketFolderAddTitle;

  private BucketFolderAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBucketFolderAdd,
      @NonNull ConstraintLayout clBucketFolderAddTop, @NonNull EditText etBucketRestMemo,
      @NonNull Guideline glBucketFolderAddTitleLeft,
      @NonNull Guideline glBucketFolderAddTitleRight, @NonNull ImageView ivBucketFolderAddHide,
      @NonNull RecyclerView rvBucketFolderAddList, @NonNull TextView tvBucketFolderAddConfirm,
      @NonNull TextView tvBucketFolderAddTitle) {
    this.rootView = rootView;
    this.clBucketFolderAdd = clBucketFolderAdd;
    this.clBucketFolderAddTop = clBucketFolderAddTop;
    this.etBucketRestMemo = etBucketRestMemo;
    this.glBucketFolderAddTitleLeft = glBucketFolderAddTitleLeft;
    this.glBucketFolderAddTitleRight = glBucketFolderAddTitleRight;
    this.ivBucketFolderAddHide = ivBucketFolderAddHide;
    this.rvBucketFolderAddList = rvBucketFolderAddList;
    this.tvBucketFolderAddConfirm = tvBucketFolderAddConfirm;
    this.tvBucketFolderAddTitle = tvBucketFolderAddTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BucketFolderAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BucketFolderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout params; the explicit
    // addView below then attaches, which needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bucket_folder_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BucketFolderAddBinding bind(@NonNull View rootView) {
    // clBucketFolderAdd is a child looked up by id; the root doubles as clBucketFolderAddTop.
    int id;
    missingId: {
      id = R.id.clBucketFolderAdd;
      // Each lookup's result is cast to the declared type, so a view of another class under this
      // id throws ClassCastException rather than being reported as missing.
      ConstraintLayout clBucketFolderAdd = ViewBindings.findChildViewById(rootView, id);
      if (clBucketFolderAdd == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, but only after
      // clBucketFolderAdd was found.
      ConstraintLayout clBucketFolderAddTop = (ConstraintLayout) rootView;

      id = R.id.etBucketRestMemo;
      EditText etBucketRestMemo = ViewBindings.findChildViewById(rootView, id);
      if (etBucketRestMemo == null) {
        break missingId;
      }

      // Guidelines only position other views, yet they are required here like any visible child.
      id = R.id.glBucketFolderAddTitleLeft;
      Guideline glBucketFolderAddTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (glBucketFolderAddTitleLeft == null) {
        break missingId;
      }

      id = R.id.glBucketFolderAddTitleRight;
      Guideline glBucketFolderAddTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (glBucketFolderAddTitleRight == null) {
        break missingId;
      }

      id = R.id.ivBucketFolderAddHide;
      ImageView ivBucketFolderAddHide = ViewBindings.findChildViewById(rootView, id);
      if (ivBucketFolderAddHide == null) {
        break missingId;
      }

      id = R.id.rvBucketFolderAddList;
      RecyclerView rvBucketFolderAddList = ViewBindings.findChildViewById(rootView, id);
      if (rvBucketFolderAddList == null) {
        break missingId;
      }

      id = R.id.tvBucketFolderAddConfirm;
      TextView tvBucketFolderAddConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderAddConfirm == null) {
        break missingId;
      }

      id = R.id.tvBucketFolderAddTitle;
      TextView tvBucketFolderAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderAddTitle == null) {
        break missingId;
      }

      return new BucketFolderAddBinding((ConstraintLayout) rootView, clBucketFolderAdd,
          clBucketFolderAddTop, etBucketRestMemo, glBucketFolderAddTitleLeft,
          glBucketFolderAddTitleRight, ivBucketFolderAddHide, rvBucketFolderAddList,
          tvBucketFolderAddConfirm, tvBucketFolderAddTitle);
    }
    // id still holds the lookup that failed, e.g. R.id.etBucketRestMemo if the memo field is
    // absent, and getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
