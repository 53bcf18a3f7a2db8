/*
 * Binds the search result filter layout, rooted in a RelativeLayout, to four typed child-view
 * fields. inflate creates the tree from search_result_filter, optionally attaches it, and calls
 * bind. bind must find all four children by id, or it throws. So any binding it returns has a
 * non-null reference in every field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

/**
 * Binding class for the search result filter XML layout.
 */
public final class SearchResultFilterBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView filterIcon;

    /**
     * Taken from the view with id search_result_filter_filter_layout, which does not share this
     * field's name.
     */
    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final TextView resultCount;

    @NonNull
    public final TextView filterLabel;

    private SearchResultFilterBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivTotalSearchResultFilter,
            @NonNull LinearLayout llTotalSearchResultFilter,
            @NonNull TextView tvTotalSearchResultCnt,
            @NonNull TextView tvTotalSearchResultFilter) {
        this.rootView = rootView;
        this.filterIcon = ivTotalSearchResultFilter;
        this.filterLayout = llTotalSearchResultFilter;
        this.resultCount = tvTotalSearchResultCnt;
        this.filterLabel = tvTotalSearchResultFilter;
    }

    /**
     * Four nested checks, so the constructor runs only when every lookup succeeds. Otherwise the
     * method ends in the throw below.
     */
    @NonNull
    public static SearchResultFilterBinding bind(@NonNull View rootView) {
        int id = R.id.filterIcon;
        ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
        if (filterIcon != null) {
            // Assigned before the lookup so that, if this view is absent, the error message names
            // this id rather than filterIcon.
            id = R.id.search_result_filter_filter_layout;
            LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout != null) {
                id = R.id.resultCount;
                TextView resultCount = ViewBindings.findChildViewById(rootView, id);
                if (resultCount != null) {
                    id = R.id.filterLabel;
                    TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
                    if (filterLabel != null) {
                        // Throws ClassCastException if the layout's top element is not a
                        // RelativeLayout.
                        return new SearchResultFilterBinding(
                                (RelativeLayout) rootView,
                                filterIcon,
                                filterLayout,
                                resultCount,
                                filterLabel);
                    }
                }
            }
        }

        // If only filterLabel is missing, the first three checks pass, id holds R.id.filterLabel,
        // and that resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchResultFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultFilterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the returned root is the layout's own RelativeLayout.
        // When requested, addView attaches it afterwards, and attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.search_result_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
