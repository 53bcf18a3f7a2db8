/*
 * Wraps an inflated fragment_recommend_header layout, keeping its ConstraintLayout root and
 * sixteen views in final fields. These include a constraint Flow helper, search, keyword and
 * location containers, two image views, six text views and a spacer view. inflate creates the view
 * tree and passes its root to bind. bind resolves fifteen children by id in a fixed order, takes
 * the root itself as headerLayout, and calls the private constructor only if every lookup
 * succeeded. Otherwise it throws a NullPointerException naming the first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

/**
 * Binding wrapper for {@code fragment_recommend_header}.
 */
public final class RecommendHeaderBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind passes the same view for both root and headerLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout keywordContainer;

    @NonNull
    public final ConstraintLayout searchContainer;

    @NonNull
    public final ConstraintLayout locationHeader;

    /**
     * A Flow is a ConstraintLayout helper that positions the views it references. Here it is
     * looked up by id like any child and must be a Flow, or bind throws ClassCastException.
     */
    @NonNull
    public final Flow keywordFlow;

    /**
     * Same object as root, not a separate child, so changes made through headerLayout apply to the
     * root view.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ImageView titleImage;

    /**
     * Cast to LinearLayout in bind; a different class under llHeader makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout headerLinear;

    @NonNull
    public final ConstraintLayout locationContainer;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView locationLastText;

    @NonNull
    public final TextView mainKeywordsText;

    @NonNull
    public final TextView searchText;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final TextView locationChangeText;

    /**
     * Typed View because bind stores its lookup without a cast, so any view class under
     * viewSpacer1 is accepted.
     */
    @NonNull
    public final View spacer;

    /**
     * Called only from bind after every argument passed its null check. There are six
     * ConstraintLayout and six TextView parameters, so swapped arguments of the same type would
     * still compile and bind the wrong views.
     */
    private RecommendHeaderBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout clRecommendHeaderKeywordContainer,
                                   @NonNull ConstraintLayout clRecommendHeaderSearchContainer,
                                   @NonNull ConstraintLayout clRecommendLocationHeader,
                                   @NonNull Flow flowFlowKeywords,
                                   @NonNull ConstraintLayout headerLayout,
                                   @NonNull ImageView ivRecommendHeaderSearchIcon,
                                   @NonNull ImageView ivRecommendHeaderTitleImgView,
                                   @NonNull LinearLayout llHeader,
                                   @NonNull ConstraintLayout locationContainer,
                                   @NonNull TextView tvRecommendHeaderLocation,
                                   @NonNull TextView tvRecommendHeaderLocationLast,
                                   @NonNull TextView tvRecommendHeaderMainKeywords,
                                   @NonNull TextView tvRecommendHeaderSearchTextView,
                                   @NonNull TextView tvRecommendHeaderUserNameView,
                                   @NonNull TextView tvRecommendHearLocationChange,
                                   @NonNull View viewSpacer1) {
        // Assigned from the first argument; bind passes the same root again as the sixth argument,
        // headerLayout.
        this.root = rootView;
        this.keywordContainer = clRecommendHeaderKeywordContainer;
        this.searchContainer = clRecommendHeaderSearchContainer;
        this.locationHeader = clRecommendLocationHeader;
        this.keywordFlow = flowFlowKeywords;
        this.headerLayout = headerLayout;
        this.searchIcon = ivRecommendHeaderSearchIcon;
        this.titleImage = ivRecommendHeaderTitleImgView;
        this.headerLinear = llHeader;
        this.locationContainer = locationContainer;
        this.locationText = tvRecommendHeaderLocation;
        this.locationLastText = tvRecommendHeaderLocationLast;
        this.mainKeywordsText = tvRecommendHeaderMainKeywords;
        this.searchText = tvRecommendHeaderSearchTextView;
        this.userNameText = tvRecommendHeaderUserNameView;
        this.locationChangeText = tvRecommendHearLocationChange;
        this.spacer = viewSpacer1;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecommendHeaderBinding bind(@NonNull View rootView) {
        // id is updated before every lookup and the first null stops the chain. For example, if
        // the three containers are found but the Flow is not, the chain stops at the fourth check
        // with id equal to R.id.flowFlowKeywords, and nothing after it is looked up.
        int id = R.id.clRecommendHeaderKeywordContainer;
        ConstraintLayout clRecommendHeaderKeywordContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clRecommendHeaderKeywordContainer != null) {
            id = R.id.clRecommendHeaderSearchContainer;
            ConstraintLayout clRecommendHeaderSearchContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clRecommendHeaderSearchContainer != null) {
                id = R.id.clRecommendLocationHeader;
                ConstraintLayout clRecommendLocationHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (clRecommendLocationHeader != null) {
                    id = R.id.flowFlowKeywords;
                    Flow flowFlowKeywords = (Flow) ViewBindings.findChildViewById(rootView, id);
                    if (flowFlowKeywords != null) {
                        // The root is cast only after the first four lookups pass. A root that is
                        // not a ConstraintLayout throws ClassCastException here when those four
                        // children exist; otherwise the missing-view exception comes first.
                        ConstraintLayout headerLayout = (ConstraintLayout) rootView;
                        id = R.id.ivRecommendHeaderSearchIcon;
                        ImageView ivRecommendHeaderSearchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivRecommendHeaderSearchIcon != null) {
                            id = R.id.ivRecommendHeaderTitleImgView;
                            ImageView ivRecommendHeaderTitleImgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivRecommendHeaderTitleImgView != null) {
                                id = R.id.llHeader;
                                LinearLayout llHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (llHeader != null) {
                                    id = R.id.locationContainer;
                                    ConstraintLayout locationContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (locationContainer != null) {
                                        id = R.id.tvRecommendHeaderLocation;
                                        TextView tvRecommendHeaderLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvRecommendHeaderLocation != null) {
                                            id = R.id.tvRecommendHeaderLocationLast;
                                            TextView tvRecommendHeaderLocationLast = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvRecommendHeaderLocationLast != null) {
                                                id = R.id.tvRecommendHeaderMainKeywords;
                                                TextView tvRecommendHeaderMainKeywords = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvRecommendHeaderMainKeywords != null) {
                                                    id = R.id.tvRecommendHeaderSearchTextView;
                                                    TextView tvRecommendHeaderSearchTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvRecommendHeaderSearchTextView != null) {
                                                        id = R.id.tvRecommendHeaderUserNameView;
                                                        TextView tvRecommendHeaderUserNameView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvRecommendHeaderUserNameView != null) {
                                                            id = R.id.tvRecommendHearLocationChange;
                                                            // Its result becomes locationChangeText; the id
                                                            // constant here and the id in the layout must match,
                                                            // or this lookup returns null and bind throws.
                                                            TextView tvRecommendHearLocationChange = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvRecommendHearLocationChange != null) {
                                                                id = R.id.viewSpacer1;
                                                                // This is the fifteenth and last lookup, and the
                                                                // only one stored without a cast.
                                                                View viewSpacer1 = ViewBindings.findChildViewById(rootView, id);
                                                                if (viewSpacer1 != null) {
                                                                    // Arguments follow the constructor's parameter order
                                                                    // exactly, with the root as both the first and the
                                                                    // sixth argument.
                                                                    return new RecommendHeaderBinding(
                                                                            headerLayout,
                                                                            clRecommendHeaderKeywordContainer,
                                                                            clRecommendHeaderSearchContainer,
                                                                            clRecommendLocationHeader,
                                                                            flowFlowKeywords,
                                                                            headerLayout,
                                                                            ivRecommendHeaderSearchIcon,
                                                                            ivRecommendHeaderTitleImgView,
                                                                            llHeader,
                                                                            locationContainer,
                                                                            tvRecommendHeaderLocation,
                                                                            tvRecommendHeaderLocationLast,
                                                                            tvRecommendHeaderMainKeywords,
                                                                            tvRecommendHeaderSearchTextView,
                                                                            tvRecommendHeaderUserNameView,
                                                                            tvRecommendHearLocationChange,
                                                                            viewSpacer1
                                                                    );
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

        // id holds the lookup that returned null, so only the first missing view is named, for
        // example "com.zenrarix.android:id/viewSpacer1".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the header root itself rather than the parent; the
        // parent, when given, only lends its layout params.
        View root = inflater.inflate(R.layout.fragment_recommend_header, parent, false);
        // A true flag needs a non-null parent, since addView is called on it. The view is added
        // before bind, so a missing child throws after the root is already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind is the only way this method produces a result, so it throws the same missing-view
        // exception bind does.
        return bind(root);
    }
}
