/*
 * Holds typed references to the views of the total_search_result layout, whose ConstraintLayout
 * root is also exposed as clTotalSearchResultRanking. The inflate overloads inflate that layout
 * and pass the root to bind, which can also be called on a root inflated elsewhere. bind casts the
 * root first, then looks up the other seven views by ID. It either builds the binding or throws
 * naming the first one absent. getRoot returns the root stored at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class TotalSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout clTotalSearchResultRanking;

  @NonNull
  public final ConstraintLayout clTotalSearchResultRegionCard;

  @NonNull
  public final ConstraintLayout clTotalSearchResultTitle;

  @NonNull
  public final CardView cvTotalSearchResultRegionCard;

  @NonNull
  public final TextView tvTotalSearchResultRankingTitle;

  @NonNull
  public final TextView tvTotalSearchResultRegion;

  @NonNull
  public final TextView tvTotalSearchResultRegionCard;

  @NonNull
  public final TextView tvTotalSearchResultRegionCard2;

  /**
   * Private, so bind is the only caller, and the root and clTotalSearchResultRanking arrive as the
   * same reference.
   */
  private TotalSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTotalSearchResultRanking,
      @NonNull ConstraintLayout clTotalSearchResultRegionCard,
      @NonNull ConstraintLayout clTotalSearchResultTitle,
      @NonNull CardView cvTotalSearchResultRegionCard,
      @NonNull TextView tvTotalSearchResultRankingTitle,
      @NonNull TextView tvTotalSearchResultRegion,
      @NonNull TextView tvTotalSearchResultRegionCard,
      @NonNull TextView tvTotalSearchResultRegionCard2) {
    this.rootView = rootView;
    this.clTotalSearchResultRanking = clTotalSearchResultRanking;
    this.clTotalSearchResultRegionCard = clTotalSearchResultRegionCard;
    this.clTotalSearchResultTitle = clTotalSearchResultTitle;
    this.cvTotalSearchResultRegionCard = cvTotalSearchResultRegionCard;
    this.tvTotalSearchResultRankingTitle = tvTotalSearchResultRankingTitle;
    this.tvTotalSearchResultRegion = tvTotalSearchResultRegion;
    this.tvTotalSearchResultRegionCard = tvTotalSearchResultRegionCard;
    this.tvTotalSearchResultRegionCard2 = tvTotalSearchResultRegionCard2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters, and the caller
    // must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attaching happens once, in the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.total_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalSearchResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The ranking container is the root view itself.
      ConstraintLayout clTotalSearchResultRanking = (ConstraintLayout) rootView;

      // The cast above runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even when children are also missing. id is first assigned here, before
      // any break can read it.
      id = R.id.cl_total_search_result_region_card;
      ConstraintLayout clTotalSearchResultRegionCard = ViewBindings.findChildViewById(rootView, id);
      if (clTotalSearchResultRegionCard == null) {
        break missingId;
      }

      id = R.id.cl_total_search_result_title;
      ConstraintLayout clTotalSearchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTotalSearchResultTitle == null) {
        break missingId;
      }

      id = R.id.cv_total_search_result_region_card;
      CardView cvTotalSearchResultRegionCard = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalSearchResultRegionCard == null) {
        break missingId;
      }

      id = R.id.tv_total_search_result_ranking_title;
      TextView tvTotalSearchResultRankingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSearchResultRankingTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_search_result_region;
      TextView tvTotalSearchResultRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSearchResultRegion == null) {
        break missingId;
      }

      id = R.id.tv_total_search_result_region_card;
      TextView tvTotalSearchResultRegionCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSearchResultRegionCard == null) {
        break missingId;
      }

      id = R.id.tv_total_search_result_region_card2;
      TextView tvTotalSearchResultRegionCard2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSearchResultRegionCard2 == null) {
        break missingId;
      }

      // This second cast cannot fail once the first succeeded, since both cast the same object.
      return new TotalSearchResultBinding((ConstraintLayout) rootView, clTotalSearchResultRanking,
          clTotalSearchResultRegionCard, clTotalSearchResultTitle, cvTotalSearchResultRegionCard,
          tvTotalSearchResultRankingTitle, tvTotalSearchResultRegion, tvTotalSearchResultRegionCard,
          tvTotalSearchResultRegionCard2);
    }
    // id names the failed lookup. For example, with only tv_total_search_result_region_card2
    // absent, the six earlier checks pass and the message reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
