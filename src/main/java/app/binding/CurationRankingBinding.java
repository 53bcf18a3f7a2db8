/*
 * Holds typed references to the five required children of the curation_ranking layout: a nested
 * ConstraintLayout, three TextViews and a RecyclerView. inflate creates the layout and delegates
 * to bind. bind looks each child up in turn and throws if one is absent. The finished object
 * exposes the children as final fields, with the ConstraintLayout root available through getRoot.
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

public final class CurationRankingBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;

    @NonNull public final ConstraintLayout layoutRecommendFullCurationRanking;
    /**
     * countView is a TextView even though the constructor parameter that fills it is named
     * ivCount.
     */
    @NonNull public final TextView countView;
    @NonNull public final RecyclerView curationRecyclerView;
    @NonNull public final TextView titleView;
    @NonNull public final TextView textRecommendFullCurationRanking;

    private CurationRankingBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout clRecommendFullCurationRanking,
                                   @NonNull TextView ivCount,
                                   @NonNull RecyclerView rvCurationRecyclerView,
                                   @NonNull TextView tvTitle,
                                   @NonNull TextView tvRecommendFullCurationRanking) {
        root = rootView;
        layoutRecommendFullCurationRanking = clRecommendFullCurationRanking;
        countView = ivCount;
        curationRecyclerView = rvCurationRecyclerView;
        titleView = tvTitle;
        textRecommendFullCurationRanking = tvRecommendFullCurationRanking;
    }

    @NonNull
    public static CurationRankingBinding bind(@NonNull View rootView) {
        // Lookups run in the order nested layout, count, list, title, text. id tracks the current
        // step so the thrown message names the first view not found; for example, it is
        // R.id.titleView when the first three lookups succeed.
        int id = R.id.layoutRecommendFullCurationRanking;
        ConstraintLayout clRecommendFullCurationRanking = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutRecommendFullCurationRanking);
        if (clRecommendFullCurationRanking != null) {
            id = R.id.countView;
            TextView ivCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.countView);
            if (ivCount != null) {
                id = R.id.curationRecyclerView;
                RecyclerView rvCurationRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.curationRecyclerView);
                if (rvCurationRecyclerView != null) {
                    id = R.id.titleView;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleView);
                    if (tvTitle != null) {
                        id = R.id.textRecommendFullCurationRanking;
                        TextView tvRecommendFullCurationRanking = (TextView) ViewBindings.findChildViewById(rootView, R.id.textRecommendFullCurationRanking);
                        if (tvRecommendFullCurationRanking != null) {
                            // Reached only when all five lookups succeed; the root must be a
                            // ConstraintLayout for this cast to succeed.
                            return new CurationRankingBinding((ConstraintLayout) rootView, clRecommendFullCurationRanking,
                                    ivCount, rvCurationRecyclerView, tvTitle, tvRecommendFullCurationRanking);
                        }
                    }
                }
            }
        }
        // Reached only through the fall-through path after a failed lookup, with id still naming
        // the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CurationRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CurationRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root that bind needs. The parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.curation_ranking, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Same instance that was passed to bind.
        return root;
    }
}
