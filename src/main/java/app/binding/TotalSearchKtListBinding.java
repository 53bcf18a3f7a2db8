/*
 * Wraps an inflated total_search_kt_list view tree and exposes its views through typed final
 * fields. Callers get an instance from either inflate overload, which inflates the layout, may add
 * it to a parent, and then hands the root to bind. Callers can also call bind directly on a tree
 * that is already inflated. bind resolves six child ids in a fixed order and builds the binding
 * only when all of them are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

/**
 * Views of the total_search_kt_list layout. Every field is non-null: bind throws when a view is missing.
 */
public final class TotalSearchKtListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvTotalSearchKtListSeeMap;

  @NonNull
  public final TextView tvTotalSearchKtListTitle;

  @NonNull
  public final ImageView ivTotalSearchKtListBack;

  @NonNull
  public final ImageView ivTotalSearchKtListShare;

  @NonNull
  public final RecyclerView rvTotalsearchKtListFilter;

  @NonNull
  public final RecyclerView rvTotalSearchKtList;

  private TotalSearchKtListBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvTotalSearchKtListSeeMap, @NonNull TextView tvTotalSearchKtListTitle, @NonNull ImageView ivTotalSearchKtListBack, @NonNull ImageView ivTotalSearchKtListShare, @NonNull RecyclerView rvTotalsearchKtListFilter, @NonNull RecyclerView rvTotalSearchKtList) {
    this.rootView = rootView;
    this.cvTotalSearchKtListSeeMap = cvTotalSearchKtListSeeMap;
    this.tvTotalSearchKtListTitle = tvTotalSearchKtListTitle;
    this.ivTotalSearchKtListBack = ivTotalSearchKtListBack;
    this.ivTotalSearchKtListShare = ivTotalSearchKtListShare;
    this.rvTotalsearchKtListFilter = rvTotalsearchKtListFilter;
    this.rvTotalSearchKtList = rvTotalSearchKtList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalSearchKtListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root gets no layout params from a parent and comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalSearchKtListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when the caller wants attaching. With it true, inflate would
    // return the parent instead of this layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.total_search_kt_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalSearchKtListBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id. On
    // success the block returns, so the code after it runs only after a break.
    missingId: {
      id = R.id.cvTotalSearchKtListSeeMap;
      CardView cvTotalSearchKtListSeeMap = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalSearchKtListSeeMap == null) {
        break missingId;
      }

      id = R.id.tvTotalSearchKtListTitle;
      TextView tvTotalSearchKtListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSearchKtListTitle == null) {
        break missingId;
      }

      // These two ids are snake_case while the other four match their field names, so an id can't
      // be derived from its field name.
      id = R.id.iv_totalsearch_kt_list_back;
      ImageView ivTotalSearchKtListBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalSearchKtListBack == null) {
        break missingId;
      }

      id = R.id.iv_totalsearch_kt_list_share;
      ImageView ivTotalSearchKtListShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalSearchKtListShare == null) {
        break missingId;
      }

      id = R.id.rvTotalsearchKtListFilter;
      RecyclerView rvTotalsearchKtListFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvTotalsearchKtListFilter == null) {
        break missingId;
      }

      id = R.id.rvTotalSearchKtList;
      RecyclerView rvTotalSearchKtList = ViewBindings.findChildViewById(rootView, id);
      if (rvTotalSearchKtList == null) {
        break missingId;
      }

      // rootView is cast only after all six lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here, not the missing-view exception.
      return new TotalSearchKtListBinding((ConstraintLayout) rootView, cvTotalSearchKtListSeeMap, tvTotalSearchKtListTitle, ivTotalSearchKtListBack, ivTotalSearchKtListShare, rvTotalsearchKtListFilter, rvTotalSearchKtList);
    }
    // Converts the numeric id into its full resource name (package:id/entry) so the message names
    // the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
