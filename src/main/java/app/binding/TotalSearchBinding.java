/*
 * Inflates or wraps the total_search layout and holds typed references to its ConstraintLayout
 * root, a list, two text views, a divider and a nested SearchPopupTimeBinding for an included
 * layout. Both inflate overloads end in bind, which checks each id in order and throws naming the
 * first absent one. The included view is first found as a plain View and then handed to
 * SearchPopupTimeBinding.bind, which handles its children.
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

public final class TotalSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields, this holds a binding object rather than a view; the included layout's
   * views are reached through its fields.
   */
  @NonNull
  public final SearchPopupTimeBinding includeTotalSearch;

  @NonNull
  public final RecyclerView totalSearchList;

  @NonNull
  public final TextView totalSearchPopup;

  @NonNull
  public final TextView totalSearchTitle;

  @NonNull
  public final View totalSearchDivider;

  private TotalSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchPopupTimeBinding includeTotalSearchTime, @NonNull RecyclerView rvTotalSearch,
      @NonNull TextView tvTotalSearchPopup, @NonNull TextView tvTotalSearchTitle,
      @NonNull View viewTotalSearchDivider) {
    this.rootView = rootView;
    this.includeTotalSearch = includeTotalSearchTime;
    this.totalSearchList = rvTotalSearch;
    this.totalSearchPopup = tvTotalSearchPopup;
    this.totalSearchTitle = tvTotalSearchTitle;
    this.totalSearchDivider = viewTotalSearchDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; a true attachToParent requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.total_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalSearchBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.include_total_search;
      // Looked up as a plain View because the nested binding, not this class, decides the included
      // layout's root type.
      View includeTotalSearch = ViewBindings.findChildViewById(rootView, R.id.include_total_search);
      if (includeTotalSearch == null) {
        break missingId;
      }
      // Wrapped right after its container is found, so any exception from the nested bind leaves
      // this method before total_search_list and the later ids are looked up.
      SearchPopupTimeBinding binding_includeTotalSearch = SearchPopupTimeBinding.bind(includeTotalSearch);

      id = R.id.total_search_list;
      RecyclerView totalSearchList = ViewBindings.findChildViewById(rootView, R.id.total_search_list);
      if (totalSearchList == null) {
        break missingId;
      }

      id = R.id.total_search_popup;
      TextView totalSearchPopup = ViewBindings.findChildViewById(rootView, R.id.total_search_popup);
      if (totalSearchPopup == null) {
        break missingId;
      }

      id = R.id.total_search_title;
      TextView totalSearchTitle = ViewBindings.findChildViewById(rootView, R.id.total_search_title);
      if (totalSearchTitle == null) {
        break missingId;
      }

      id = R.id.total_search_divider;
      // Typed as plain View, so any view class at this id is accepted.
      View totalSearchDivider = ViewBindings.findChildViewById(rootView, R.id.total_search_divider);
      if (totalSearchDivider == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a root of another type raises
      // ClassCastException here rather than the missing-view error.
      return new TotalSearchBinding((ConstraintLayout) rootView, binding_includeTotalSearch,
          totalSearchList, totalSearchPopup, totalSearchTitle, totalSearchDivider);
    }
    // getResourceName turns the saved id into its full package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
