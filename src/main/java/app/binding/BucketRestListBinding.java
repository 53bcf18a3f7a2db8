/*
 * Builds a typed holder for one screen layout so callers reach its ten views through final fields
 * instead of repeated id lookups. Both inflate methods create the view tree and pass its root to
 * bind. bind looks up each required child in a fixed order, then either calls the private
 * constructor or throws an exception naming the first absent id. The fields are assigned once, so
 * a binding stays tied to the tree it was built from.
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

import com.zenrarix.android.common.customview.Button.DiningToggleButton;
import com.torrolin.simrv.SlidingItemMenuRecyclerView;
import com.zenrarix.android.R;

public final class BucketRestListBinding implements ViewBinding {
  /**
   * The same object as rootLayout; it is private and reached only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBucketRestListMenu;

  @NonNull
  public final ConstraintLayout clBucketRestListSearch;

  @NonNull
  public final DiningToggleButton cvBucketRestListDistanceSort;

  @NonNull
  public final EditText etBucketRestListSearch;

  @NonNull
  public final ImageView ivBucketRestListQueryDelete;

  @NonNull
  public final ImageView ivBucketRestListSearch;

  /**
   * Not found by id: bind fills it by casting the root view, so it can never raise the
   * missing-view error and always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SlidingItemMenuRecyclerView rvBucketRestList;

  @NonNull
  public final TextView tvBucketRestListDistanceSort;

  @NonNull
  public final TextView tvBucketRestListModify;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned a
   * non-null view.
   */
  private BucketRestListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBucketRestListMenu, @NonNull ConstraintLayout clBucketRestListSearch,
      @NonNull DiningToggleButton cvBucketRestListDistanceSort, @NonNull EditText etBucketRestListSearch,
      @NonNull ImageView ivBucketRestListQueryDelete, @NonNull ImageView ivBucketRestListSearch,
      @NonNull ConstraintLayout rootLayout, @NonNull SlidingItemMenuRecyclerView rvBucketRestList,
      @NonNull TextView tvBucketRestListDistanceSort, @NonNull TextView tvBucketRestListModify) {
    this.rootView = rootView;
    this.clBucketRestListMenu = clBucketRestListMenu;
    this.clBucketRestListSearch = clBucketRestListSearch;
    this.cvBucketRestListDistanceSort = cvBucketRestListDistanceSort;
    this.etBucketRestListSearch = etBucketRestListSearch;
    this.ivBucketRestListQueryDelete = ivBucketRestListQueryDelete;
    this.ivBucketRestListSearch = ivBucketRestListSearch;
    this.rootLayout = rootLayout;
    this.rvBucketRestList = rvBucketRestList;
    this.tvBucketRestListDistanceSort = tvBucketRestListDistanceSort;
    this.tvBucketRestListModify = tvBucketRestListModify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the layout_*
   * attributes on the layout's root are not applied.
   */
  @NonNull
  public static BucketRestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BucketRestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies LayoutParams. Inflating with true would return the
    // parent rather than the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_bucket_restlist, parent, false);
    // A true flag needs a non-null parent; with null, this call throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree that is already inflated. The root must be a ConstraintLayout, or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static BucketRestListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before looking it up, so after a break the variable holds exactly
    // the id that failed. For example, if et_bucketRestList_search is absent, the first three
    // lookups succeed, id is set to that search id, and the message names it.
    missingId: {
      id = R.id.cl_bucketRestList_menu;
      ConstraintLayout clBucketRestListMenu = ViewBindings.findChildViewById(rootView, id);
      if (clBucketRestListMenu == null) {
        break missingId;
      }

      id = R.id.cl_bucketRestList_search;
      ConstraintLayout clBucketRestListSearch = ViewBindings.findChildViewById(rootView, id);
      if (clBucketRestListSearch == null) {
        break missingId;
      }

      id = R.id.cv_bucketRestList_distanceSort;
      DiningToggleButton cvBucketRestListDistanceSort = ViewBindings.findChildViewById(rootView, id);
      if (cvBucketRestListDistanceSort == null) {
        break missingId;
      }

      id = R.id.et_bucketRestList_search;
      EditText etBucketRestListSearch = ViewBindings.findChildViewById(rootView, id);
      if (etBucketRestListSearch == null) {
        break missingId;
      }

      id = R.id.iv_bucketRestList_queryDelete;
      ImageView ivBucketRestListQueryDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivBucketRestListQueryDelete == null) {
        break missingId;
      }

      id = R.id.iv_bucketRestList_search;
      ImageView ivBucketRestListSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivBucketRestListSearch == null) {
        break missingId;
      }

      // Sits between two lookups but uses no id, so it cannot cause a break. A wrongly typed root
      // fails here with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_bucketRestList;
      SlidingItemMenuRecyclerView rvBucketRestList = ViewBindings.findChildViewById(rootView, id);
      if (rvBucketRestList == null) {
        break missingId;
      }

      id = R.id.tv_bucketRestList_distanceSort;
      TextView tvBucketRestListDistanceSort = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketRestListDistanceSort == null) {
        break missingId;
      }

      id = R.id.tv_bucketRestList_modify;
      TextView tvBucketRestListModify = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketRestListModify == null) {
        break missingId;
      }

      return new BucketRestListBinding((ConstraintLayout) rootView, clBucketRestListMenu,
          clBucketRestListSearch, cvBucketRestListDistanceSort, etBucketRestListSearch,
          ivBucketRestListQueryDelete, ivBucketRestListSearch, rootLayout, rvBucketRestList,
          tvBucketRestListDistanceSort, tvBucketRestListModify);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing ensures bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
