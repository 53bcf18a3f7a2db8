/*
 * Collects seventeen required child views of the recommend layout, together with its
 * ConstraintLayout root, into one object of final fields. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks each child up in a fixed order through seventeen nested
 * null checks and calls the private constructor only when every lookup succeeds. The first missing
 * child ends the chain and is reported by resource name in a NullPointerException. As a result, a
 * layout that drops or renames any of these IDs fails at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class RecommendBinding implements ViewBinding {
    /**
     * Root given to bind; getRoot returns it.
     */
    @NonNull private final ConstraintLayout root;

    /**
     * Five ConstraintLayout children, each found by its own ID; none of them is the root.
     */
    @NonNull public final ConstraintLayout recommendFixedLayoutContainer;
    @NonNull public final ConstraintLayout recommendLocationContainer2;
    @NonNull public final ConstraintLayout recommendLocationHeader2;
    @NonNull public final ConstraintLayout recommendSearchContainer2;
    @NonNull public final ConstraintLayout recommendTopFixedLayout;
    /**
     * The field and the parameter share the name frameLayout, so the constructor assigns it
     * through this.
     */
    @NonNull public final FrameLayout frameLayout;
    @NonNull public final ImageView searchIcon2;

    /**
     * This group of fields is filled from parameters with the same names, which is why the
     * constructor writes them through this.
     */
    @NonNull public final ConstraintLayout otherLayout;
    @NonNull public final RelativeLayout recommendLayout;
    @NonNull public final RecyclerView recommendRecyclerView;
    @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The header and search texts are separate TextViews, and each must exist in the layout.
     */
    @NonNull public final TextView headerLocation;
    @NonNull public final TextView headerLocationLast;
    @NonNull public final TextView headerMainKeywords2;
    @NonNull public final TextView hearLocationChange2;
    @NonNull public final TextView searchTextView2;
    /**
     * Typed only as View, so bind stores the lookup result without a cast, and any view class with
     * this ID is accepted.
     */
    @NonNull public final View topFixedLayoutShadow;

    /**
     * The parameter order must match the argument order in bind. Six parameters are
     * ConstraintLayouts and five are TextViews, so a swapped pair would still compile but would
     * bind the wrong views.
     */
    private RecommendBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout clRecommendFixedLayoutContainer,
                             @NonNull ConstraintLayout clRecommendLocationContainer2,
                             @NonNull ConstraintLayout clRecommendLocationHeader2,
                             @NonNull ConstraintLayout clRecommendSearchContainer2,
                             @NonNull ConstraintLayout clRecommendTopFixedLayout,
                             @NonNull FrameLayout frameLayout,
                             @NonNull ImageView ivRecommendSearchIcon2,
                             @NonNull ConstraintLayout otherLayout,
                             @NonNull RelativeLayout recommendLayout,
                             @NonNull RecyclerView recommendRecyclerView,
                             @NonNull SwipeRefreshLayout swipeRefreshLayout,
                             @NonNull TextView tvRecommendHeaderLocation,
                             @NonNull TextView tvRecommendHeaderLocationLast,
                             @NonNull TextView tvRecommendHeaderMainKeywords2,
                             @NonNull TextView tvRecommendHearLocationChange2,
                             @NonNull TextView tvRecommendSearchTextView2,
                             @NonNull View viewTopFixedLayoutShadow) {
        root = rootView;
        recommendFixedLayoutContainer = clRecommendFixedLayoutContainer;
        recommendLocationContainer2 = clRecommendLocationContainer2;
        recommendLocationHeader2 = clRecommendLocationHeader2;
        recommendSearchContainer2 = clRecommendSearchContainer2;
        recommendTopFixedLayout = clRecommendTopFixedLayout;
        // this is required because the parameter shadows the field.
        this.frameLayout = frameLayout;
        searchIcon2 = ivRecommendSearchIcon2;
        this.otherLayout = otherLayout;
        this.recommendLayout = recommendLayout;
        this.recommendRecyclerView = recommendRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        headerLocation = tvRecommendHeaderLocation;
        headerLocationLast = tvRecommendHeaderLocationLast;
        headerMainKeywords2 = tvRecommendHeaderMainKeywords2;
        hearLocationChange2 = tvRecommendHearLocationChange2;
        searchTextView2 = tvRecommendSearchTextView2;
        topFixedLayoutShadow = viewTopFixedLayoutShadow;
    }

    @NonNull
    public static RecommendBinding bind(@NonNull View rootView) {
        // Lookups follow the field order: the five containers, the frame, the icon, then
        // other_layout and the rest. id is updated before each lookup so a failure names the view
        // being searched for. For example, it is R.id.recommendLayout if everything up to
        // other_layout was found.
        int id = R.id.recommendFixedLayoutContainer;
        ConstraintLayout clRecommendFixedLayoutContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.recommendFixedLayoutContainer);
        if (clRecommendFixedLayoutContainer != null) {
            id = R.id.recommendLocationContainer2;
            ConstraintLayout clRecommendLocationContainer2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.recommendLocationContainer2);
            if (clRecommendLocationContainer2 != null) {
                id = R.id.recommendLocationHeader2;
                ConstraintLayout clRecommendLocationHeader2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.recommendLocationHeader2);
                if (clRecommendLocationHeader2 != null) {
                    id = R.id.recommendSearchContainer2;
                    ConstraintLayout clRecommendSearchContainer2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.recommendSearchContainer2);
                    if (clRecommendSearchContainer2 != null) {
                        id = R.id.recommendTopFixedLayout;
                        ConstraintLayout clRecommendTopFixedLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.recommendTopFixedLayout);
                        if (clRecommendTopFixedLayout != null) {
                            id = R.id.frameLayout;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frameLayout);
                            if (frameLayout != null) {
                                id = R.id.searchIcon2;
                                ImageView ivRecommendSearchIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.searchIcon2);
                                if (ivRecommendSearchIcon2 != null) {
                                    // The resource ID uses the underscore form other_layout while
                                    // the field is otherLayout, so the lookup must use this exact
                                    // ID.
                                    id = R.id.other_layout;
                                    ConstraintLayout otherLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.other_layout);
                                    if (otherLayout != null) {
                                        id = R.id.recommendLayout;
                                        RelativeLayout recommendLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.recommendLayout);
                                        if (recommendLayout != null) {
                                            id = R.id.recommendRecyclerView;
                                            RecyclerView recommendRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recommendRecyclerView);
                                            if (recommendRecyclerView != null) {
                                                id = R.id.swipeRefreshLayout;
                                                // Cast to the androidx SwipeRefreshLayout; a view of
                                                // another class at this ID throws ClassCastException
                                                // instead of the missing-view error.
                                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
                                                if (swipeRefreshLayout != null) {
                                                    id = R.id.headerLocation;
                                                    TextView tvRecommendHeaderLocation = (TextView) ViewBindings.findChildViewById(rootView, R.id.headerLocation);
                                                    if (tvRecommendHeaderLocation != null) {
                                                        id = R.id.headerLocationLast;
                                                        TextView tvRecommendHeaderLocationLast = (TextView) ViewBindings.findChildViewById(rootView, R.id.headerLocationLast);
                                                        if (tvRecommendHeaderLocationLast != null) {
                                                            id = R.id.headerMainKeywords2;
                                                            TextView tvRecommendHeaderMainKeywords2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.headerMainKeywords2);
                                                            if (tvRecommendHeaderMainKeywords2 != null) {
                                                                id = R.id.hearLocationChange2;
                                                                TextView tvRecommendHearLocationChange2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.hearLocationChange2);
                                                                if (tvRecommendHearLocationChange2 != null) {
                                                                    id = R.id.searchTextView2;
                                                                    TextView tvRecommendSearchTextView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.searchTextView2);
                                                                    if (tvRecommendSearchTextView2 != null) {
                                                                        id = R.id.topFixedLayoutShadow;
                                                                        // No cast is needed, which matches the View-typed
                                                                        // field.
                                                                        View viewTopFixedLayoutShadow = ViewBindings.findChildViewById(rootView, R.id.topFixedLayoutShadow);
                                                                        if (viewTopFixedLayoutShadow != null) {
                                                                            // Reached only when all seventeen lookups return
                                                                            // non-null; the root cast requires a
                                                                            // ConstraintLayout root.
                                                                            return new RecommendBinding((ConstraintLayout) rootView,
                                                                                    clRecommendFixedLayoutContainer, clRecommendLocationContainer2,
                                                                                    clRecommendLocationHeader2, clRecommendSearchContainer2,
                                                                                    clRecommendTopFixedLayout, frameLayout, ivRecommendSearchIcon2,
                                                                                    otherLayout, recommendLayout, recommendRecyclerView,
                                                                                    swipeRefreshLayout, tvRecommendHeaderLocation,
                                                                                    tvRecommendHeaderLocationLast, tvRecommendHeaderMainKeywords2,
                                                                                    tvRecommendHearLocationChange2, tvRecommendSearchTextView2,
                                                                                    viewTopFixedLayoutShadow);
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
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through the closing braces to here, with id still set to the
        // view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root receives no parent-generated layout params and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root rather than the parent; bind
        // casts that root to ConstraintLayout.
        View root = inflater.inflate(R.layout.recommend, parent, false);
        // Attaching by hand keeps the returned view the root. A null parent with attachToParent
        // true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a layout missing a view throws even after it has been
        // added to the parent.
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // The same root instance that was passed to bind.
        return root;
    }
}
