/*
 * Binds the total_search_kt layout to typed fields, among them a custom search view, a
 * RecyclerView, a constraint Flow helper and the top ConstraintLayout. The inflate overloads
 * inflate the layout and pass its root to bind, which callers can also use on an existing root.
 * bind looks up each required child by id in a fixed order, casts the root as the top container,
 * and either returns a complete binding or throws an exception naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.feature.totalsearchkt.custom.CustomSearchView;
import com.zenrarix.android.R;

/**
 * Immutable holder for one inflated total_search_kt tree; the private constructor is reached only
 * from bind.
 */
public final class TotalSearchKtBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTotalSearchKtSearch;

    /**
     * Typed as the app's CustomSearchView; the view under cvTotalSearchKtSearch must be that
     * class, or the assignment in bind throws ClassCastException rather than reporting it as
     * missing.
     */
    @NonNull
    public final CustomSearchView cvTotalSearchKtSearch;

    /**
     * Set from the root view by a cast rather than by lookup, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout fragmentTotalSearch;

    @NonNull
    public final ImageView ivTotalSearchKtBack;

    @NonNull
    public final ImageView ivTotalSearchKtSearchBtn;

    @NonNull
    public final RecyclerView rvTotalSearchKtAutoComplete;

    /**
     * Flow is a constraint helper that is still a View with its own id, so bind finds and requires
     * it like any other child.
     */
    @NonNull
    public final Flow totalSearchFlowKeywords;

    @NonNull
    public final ConstraintLayout totalSearchKeywordContainer;

    @NonNull
    public final TextView tvTotalSearchKtDeleteAll;

    @NonNull
    public final TextView tvTotalSearchKtRecentSearchTitle;

    /**
     * Parameters are positional and several share a type (three ConstraintLayout, two ImageView,
     * two TextView), so the order here and in bind's call must match.
     */
    private TotalSearchKtBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTotalSearchKtSearch,
            @NonNull CustomSearchView cvTotalSearchKtSearch,
            @NonNull ConstraintLayout fragmentTotalSearch,
            @NonNull ImageView ivTotalSearchKtBack,
            @NonNull ImageView ivTotalSearchKtSearchBtn,
            @NonNull RecyclerView rvTotalSearchKtAutoComplete,
            @NonNull Flow totalSearchFlowKeywords,
            @NonNull ConstraintLayout totalSearchKeywordContainer,
            @NonNull TextView tvTotalSearchKtDeleteAll,
            @NonNull TextView tvTotalSearchKtRecentSearchTitle
    ) {
        this.rootView = rootView;
        this.clTotalSearchKtSearch = clTotalSearchKtSearch;
        this.cvTotalSearchKtSearch = cvTotalSearchKtSearch;
        this.fragmentTotalSearch = fragmentTotalSearch;
        this.ivTotalSearchKtBack = ivTotalSearchKtBack;
        this.ivTotalSearchKtSearchBtn = ivTotalSearchKtSearchBtn;
        this.rvTotalSearchKtAutoComplete = rvTotalSearchKtAutoComplete;
        this.totalSearchFlowKeywords = totalSearchFlowKeywords;
        this.totalSearchKeywordContainer = totalSearchKeywordContainer;
        this.tvTotalSearchKtDeleteAll = tvTotalSearchKtDeleteAll;
        this.tvTotalSearchKtRecentSearchTitle = tvTotalSearchKtRecentSearchTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TotalSearchKtBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to build params from until
        // the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TotalSearchKtBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach false returns the inflated root rather than the parent, which is
        // what bind expects; the parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.total_search_kt, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind can throw after the root has already been added to parent when attachToParent was
        // true.
        return bind(root);
    }

    /**
     * Checks each required child in order; the first null lookup breaks out of the labeled block,
     * and the code after the block reports it.
     */
    @NonNull
    public static TotalSearchKtBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id;
        missingId:
        {
            // id is set before each lookup so that a break leaves it naming exactly the view that
            // was missing.
            id = R.id.clTotalSearchKtSearch;
            ConstraintLayout clTotalSearchKtSearch = ViewBindings.findChildViewById(rootView, id);
            if (clTotalSearchKtSearch == null) {
                break missingId;
            }

            id = R.id.cvTotalSearchKtSearch;
            CustomSearchView cvTotalSearchKtSearch = ViewBindings.findChildViewById(rootView, id);
            if (cvTotalSearchKtSearch == null) {
                break missingId;
            }

            // The top container is the root itself, cast to ConstraintLayout, and is not looked
            // up; a root of another class throws ClassCastException here, while id still holds
            // cvTotalSearchKtSearch's id.
            ConstraintLayout fragmentTotalSearch = (ConstraintLayout) rootView;
            id = R.id.ivTotalSearchKtBack;
            ImageView ivTotalSearchKtBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTotalSearchKtBack == null) {
                break missingId;
            }

            id = R.id.ivTotalSearchKtSearchBtn;
            ImageView ivTotalSearchKtSearchBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivTotalSearchKtSearchBtn == null) {
                break missingId;
            }

            // The RecyclerView is only bound here; nothing in this class attaches an adapter or
            // layout manager.
            id = R.id.rvTotalSearchKtAutoComplete;
            RecyclerView rvTotalSearchKtAutoComplete = ViewBindings.findChildViewById(rootView, id);
            if (rvTotalSearchKtAutoComplete == null) {
                break missingId;
            }

            // If the layout omits the Flow helper, the report names totalSearchFlowKeywords even
            // though every view before it was found.
            id = R.id.totalSearchFlowKeywords;
            Flow totalSearchFlowKeywords = ViewBindings.findChildViewById(rootView, id);
            if (totalSearchFlowKeywords == null) {
                break missingId;
            }

            id = R.id.totalSearchKeywordContainer;
            ConstraintLayout totalSearchKeywordContainer = ViewBindings.findChildViewById(rootView, id);
            if (totalSearchKeywordContainer == null) {
                break missingId;
            }

            id = R.id.tvTotalSearchKtDeleteAll;
            TextView tvTotalSearchKtDeleteAll = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalSearchKtDeleteAll == null) {
                break missingId;
            }

            id = R.id.tvTotalSearchKtRecentSearchTitle;
            TextView tvTotalSearchKtRecentSearchTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalSearchKtRecentSearchTitle == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the root is cast again and passed as
            // both the private root and fragmentTotalSearch, so those two fields alias one view.
            return new TotalSearchKtBinding(
                    (ConstraintLayout) rootView,
                    clTotalSearchKtSearch,
                    cvTotalSearchKtSearch,
                    fragmentTotalSearch,
                    ivTotalSearchKtBack,
                    ivTotalSearchKtSearchBtn,
                    rvTotalSearchKtAutoComplete,
                    totalSearchFlowKeywords,
                    totalSearchKeywordContainer,
                    tvTotalSearchKtDeleteAll,
                    tvTotalSearchKtRecentSearchTitle
            );
        }
        // Turns the numeric id of the first missing child into its full resource name so the
        // message is readable; children after it in the order are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
