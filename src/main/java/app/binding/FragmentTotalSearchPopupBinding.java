/*
 * Binds the fragment_total_search_popup layout. inflate builds the tree from that resource, and
 * bind looks up 8 child views in field order, casting each to its declared class. The private
 * constructor then stores them beside the root. Any missing view stops the binding with an
 * exception naming its ID, and the root must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrarix.android.R;

/**
 * Views of the fragment_total_search_popup layout. Every field is non-null: bind throws when a view is missing.
 */
public final class FragmentTotalSearchPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filterRecyclerView;

  /**
   * Typed as a LottieAnimationView from the Lottie library, so the lookup's cast fails if the view
   * with this ID is of another class.
   */
  @NonNull
  public final LottieAnimationView ivTotalSearchLoading;

  @NonNull
  public final RecyclerView rvTotalSearchPopupSelected;

  @NonNull
  public final TextView tvCurrentLocationHeader;

  /**
   * Declared as plain View, so bind accepts any view class that has the rllBack ID.
   */
  @NonNull
  public final View rllBack;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final LinearLayout llDetailSearchBtnHeader;

  @NonNull
  public final LinearLayout llCurrentLocationHeader;

  /**
   * The arguments are stored in the order bind finds them. Because there are two RecyclerView and
   * two LinearLayout parameters, a swapped pair would still compile.
   */
  private FragmentTotalSearchPopupBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView filterRecyclerView, @NonNull LottieAnimationView ivTotalSearchLoading, @NonNull RecyclerView rvTotalSearchPopupSelected, @NonNull TextView tvCurrentLocationHeader, @NonNull View rllBack, @NonNull TextView tvDelete, @NonNull LinearLayout llDetailSearchBtnHeader, @NonNull LinearLayout llCurrentLocationHeader) {
    this.rootView = rootView;
    this.filterRecyclerView = filterRecyclerView;
    this.ivTotalSearchLoading = ivTotalSearchLoading;
    this.rvTotalSearchPopupSelected = rvTotalSearchPopupSelected;
    this.tvCurrentLocationHeader = tvCurrentLocationHeader;
    this.rllBack = rllBack;
    this.tvDelete = tvDelete;
    this.llDetailSearchBtnHeader = llDetailSearchBtnHeader;
    this.llCurrentLocationHeader = llCurrentLocationHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTotalSearchPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalSearchPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false here is fixed, and a non-null parent only supplies layout params. An
    // attachToParent of true needs that parent to be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_total_search_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTotalSearchPopupBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    // The block ends either by return, with a complete binding, or by break, with id holding the
    // first missing ID.
    missingId: {
      id = R.id.filterRecyclerView;
      RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivTotalSearchLoading;
      LottieAnimationView ivTotalSearchLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalSearchLoading == null) {
        break missingId;
      }

      id = R.id.rvTotalSearchPopupSelected;
      RecyclerView rvTotalSearchPopupSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvTotalSearchPopupSelected == null) {
        break missingId;
      }

      id = R.id.tvCurrentLocationHeader;
      TextView tvCurrentLocationHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocationHeader == null) {
        break missingId;
      }

      // No cast narrower than View happens here, so this lookup fails only when no view carries
      // the ID.
      id = R.id.rllBack;
      View rllBack = ViewBindings.findChildViewById(rootView, id);
      if (rllBack == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.llDetailSearchBtnHeader;
      LinearLayout llDetailSearchBtnHeader = ViewBindings.findChildViewById(rootView, id);
      if (llDetailSearchBtnHeader == null) {
        break missingId;
      }

      id = R.id.llCurrentLocationHeader;
      LinearLayout llCurrentLocationHeader = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentLocationHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after all eight lookups
      // have succeeded.
      return new FragmentTotalSearchPopupBinding((ConstraintLayout) rootView, filterRecyclerView, ivTotalSearchLoading, rvTotalSearchPopupSelected, tvCurrentLocationHeader, rllBack, tvDelete, llDetailSearchBtnHeader, llCurrentLocationHeader);
    }
    // getResourceName renders the ID as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
