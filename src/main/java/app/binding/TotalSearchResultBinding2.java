/*
 * Binds the total_search_result_2 layout. inflate builds the view tree, and bind finds twelve
 * children by id and wraps them, together with the root, in one object. The root RelativeLayout is
 * kept twice, as the private root and as the public resultRoot. Lookups run in a fixed nested
 * order, and the first missing child stops binding with a NullPointerException naming its
 * resource. The last two image fields are looked up under ids whose names differ from the field
 * names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
 * Every public field is non-null once bind returns; the object only holds references and has no
 * other state.
 */
public final class TotalSearchResultBinding2
        implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ConstraintLayout queryLayout;

    @NonNull
    public final CardView seeMapCard;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView queryDeleteImage;

    /**
     * Not looked up by id: it is the root view itself, the same object as root.
     */
    @NonNull
    public final RelativeLayout resultRoot;

    @NonNull
    public final RecyclerView mapOrderList;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final RecyclerView filterList;

    @NonNull
    public final TextView queryText;

    @NonNull
    public final TextView seeMapText;

    /**
     * Kept as a plain View, so any view with this id is accepted without a narrowing cast.
     */
    @NonNull
    public final View resultDividerView;

    /**
     * Found under R.id.tvTotalSearchKtBack, not under an id that matches this field's name.
     */
    @NonNull
    public final ImageView ivTotalSearchKtResultBack;

    /**
     * Found under R.id.tvTotalSearchKtSearch.
     */
    @NonNull
    public final ImageView ivTotalSearchKtResultSearch;

    /**
     * Parameters arrive in the order bind passes them and map one to one onto the fields below;
     * the argument for resultRoot is the root view again.
     */
    private TotalSearchResultBinding2(
            @NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clTotalSearchKtResultQuery,
            @NonNull CardView cvTotalSearchKtResultSeeMap,
            @NonNull ImageView ivTotalSearchKtResultLogo,
            @NonNull ImageView ivTotalSearchKtResultQueryDelete,
            @NonNull RelativeLayout totalSearchResultRootLayout,
            @NonNull RecyclerView rvTotalSearchKtMapOrderRnsearch,
            @NonNull RecyclerView rvTotalSearchKtResult,
            @NonNull RecyclerView rvTotalsearchKtResultFilter,
            @NonNull TextView tvTotalSearchKtResultQuery,
            @NonNull TextView tvTotalSearchKtResultSeeMap,
            @NonNull View viewTotalSearchKtResult, @NonNull ImageView ivTotalSearchKtResultBack, @NonNull ImageView ivTotalSearchKtResultSearch) {
        this.root = rootView;
        this.queryLayout = clTotalSearchKtResultQuery;
        this.seeMapCard = cvTotalSearchKtResultSeeMap;
        this.logoImage = ivTotalSearchKtResultLogo;
        this.queryDeleteImage = ivTotalSearchKtResultQueryDelete;
        this.resultRoot = totalSearchResultRootLayout;
        this.mapOrderList = rvTotalSearchKtMapOrderRnsearch;
        this.resultList = rvTotalSearchKtResult;
        this.filterList = rvTotalsearchKtResultFilter;
        this.queryText = tvTotalSearchKtResultQuery;
        this.seeMapText = tvTotalSearchKtResultSeeMap;
        this.resultDividerView = viewTotalSearchKtResult;
        this.ivTotalSearchKtResultBack = ivTotalSearchKtResultBack;
        this.ivTotalSearchKtResultSearch = ivTotalSearchKtResultSearch;
    }

    /**
     * Each nested if runs only after the previous lookup returned non-null. The order is the query
     * layout, the map card, the logo, the delete icon, three lists, two texts, the divider, and
     * then the back and search images.
     */
    @NonNull
    public static TotalSearchResultBinding2 bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id = R.id.cl_total_search_kt_result_query;
        ConstraintLayout queryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_total_search_kt_result_query);
        if (queryLayout != null) {
            id = R.id.cv_total_search_kt_result_see_map;
            CardView seeMapCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.cv_total_search_kt_result_see_map);
            if (seeMapCard != null) {
                id = R.id.iv_total_search_kt_result_logo;
                ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_total_search_kt_result_logo);
                if (logoImage != null) {
                    id = R.id.iv_total_search_kt_result_query_delete;
                    ImageView queryDeleteImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_total_search_kt_result_query_delete);
                    if (queryDeleteImage != null) {
                        // The root is cast here, after four lookups. If it is not a RelativeLayout
                        // this throws ClassCastException, but only when those four children exist;
                        // otherwise the missing-view error comes first.
                        RelativeLayout resultRoot = (RelativeLayout) rootView;
                        id = R.id.rv_total_search_kt_map_order_rnsearch;
                        RecyclerView mapOrderList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_total_search_kt_map_order_rnsearch);
                        if (mapOrderList != null) {
                            id = R.id.rv_total_search_kt_result;
                            RecyclerView resultList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_total_search_kt_result);
                            if (resultList != null) {
                                id = R.id.rv_totalsearch_kt_result_filter;
                                RecyclerView filterList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_totalsearch_kt_result_filter);
                                if (filterList != null) {
                                    id = R.id.tv_total_search_kt_result_query;
                                    TextView queryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_search_kt_result_query);
                                    if (queryText != null) {
                                        id = R.id.tv_total_search_kt_result_see_map;
                                        TextView seeMapText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_search_kt_result_see_map);
                                        if (seeMapText != null) {
                                            id = R.id.view_total_search_kt_result;
                                            // No cast is applied, since the field type is View.
                                            View resultDividerView = ViewBindings.findChildViewById(rootView, R.id.view_total_search_kt_result);
                                            if (resultDividerView != null) {
                                                id = R.id.tvTotalSearchKtBack;
                                                // The cast to ImageView throws ClassCastException if
                                                // the view under this id is of another type.
                                                ImageView ivTotalSearchKtResultBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tvTotalSearchKtBack);
                                                if (ivTotalSearchKtResultBack != null) {
                                                    id = R.id.tvTotalSearchKtSearch;
                                                    ImageView ivTotalSearchKtResultSearch = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tvTotalSearchKtSearch);
                                                    if (ivTotalSearchKtResultSearch != null) {
                                                        // resultRoot fills both the root and resultRoot
                                                        // parameters; the back and search images go to the
                                                        // fields of the same names.
                                                        return new TotalSearchResultBinding2(resultRoot, queryLayout, seeMapCard, logoImage, queryDeleteImage, resultRoot, mapOrderList, resultList, filterList, queryText, seeMapText, resultDividerView, ivTotalSearchKtResultBack, ivTotalSearchKtResultSearch);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if the three lists are found but queryText is missing, id was last set to
        // R.id.tv_total_search_kt_result_query, and that name is reported.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static TotalSearchResultBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no parent-derived layout params are
        // applied.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static TotalSearchResultBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means parent only shapes layout params; attachment happens below and
        // requires a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.total_search_result_2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that is exposed as resultRoot.
        return this.root;
    }
}
