/*
 * Binds the total_search_no_result layout: a ConstraintLayout root holding an auto-complete title,
 * a nested ConstraintLayout for search, a divider, two footer texts, a no-result title, a request
 * text and a RecyclerView. Inflation leads to bind, which looks up eight children by ID in order
 * and builds the binding only when all are found. noResultLayout is not looked up but is the root
 * itself, so it and getRoot() return the same view. A missing child ends binding with a
 * NullPointerException naming the first absent ID.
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

public final class TotalSearchNoResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView autoCompleteTitle;

  @NonNull
  public final ConstraintLayout noResultLayout;

  @NonNull
  public final ConstraintLayout noResultSearchLayout;

  /**
   * Typed as a plain View, so callers get only View methods without casting.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView footerInfo1;

  @NonNull
  public final TextView footerInfo2;

  @NonNull
  public final TextView noResultTitle;

  @NonNull
  public final TextView requestNewRestaurant;

  @NonNull
  public final RecyclerView recyclerView;

  private TotalSearchNoResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoCompleteTitleView, @NonNull ConstraintLayout clNoResult,
      @NonNull ConstraintLayout clNoResultSearch, @NonNull View dividerView,
      @NonNull TextView footerInfoView1, @NonNull TextView footerInfoView2,
      @NonNull TextView noResultTitleView, @NonNull TextView requestNewRestaurantView,
      @NonNull RecyclerView rvTotalSearchKtNoResultAutoComplete) {
    this.root = rootView;
    this.autoCompleteTitle = autoCompleteTitleView;
    this.noResultLayout = clNoResult;
    this.noResultSearchLayout = clNoResultSearch;
    this.divider = dividerView;
    this.footerInfo1 = footerInfoView1;
    this.footerInfo2 = footerInfoView2;
    this.noResultTitle = noResultTitleView;
    this.requestNewRestaurant = requestNewRestaurantView;
    this.recyclerView = rvTotalSearchKtNoResultAutoComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TotalSearchNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalSearchNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; manual attaching follows below, and attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.total_search_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalSearchNoResultBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block and report the last looked-up ID.
    int id;
    // Lookups run auto-complete title, cl_no_result_search, divider, the two footers, no-result
    // title, request text, then the RecyclerView; a layout missing footer_info_view2 and the
    // RecyclerView reports footer_info_view2.
    missingId: {
      id = R.id.auto_complete_title_view;
      TextView autoCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTitle == null) {
        break missingId;
      }

      // The root view itself serves as the no-result layout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The root cast above already ran, so a root that is not a ConstraintLayout throws
      // ClassCastException before any later lookup.
      id = R.id.cl_no_result_search;
      ConstraintLayout noResultSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultSearchLayout == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footer_info_view1;
      TextView footerInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (footerInfo1 == null) {
        break missingId;
      }

      id = R.id.footer_info_view2;
      TextView footerInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (footerInfo2 == null) {
        break missingId;
      }

      id = R.id.no_result_title_view;
      TextView noResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (noResultTitle == null) {
        break missingId;
      }

      id = R.id.request_new_restaurant_view;
      TextView requestNewRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (requestNewRestaurant == null) {
        break missingId;
      }

      id = R.id.rv_total_search_kt_no_result_auto_complete;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is passed twice, as the binding root and as noResultLayout, so both fields hold
      // the same view.
      return new TotalSearchNoResultBinding((ConstraintLayout) rootView, autoCompleteTitle, root,
          noResultSearchLayout, divider, footerInfo1, footerInfo2, noResultTitle,
          requestNewRestaurant, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
