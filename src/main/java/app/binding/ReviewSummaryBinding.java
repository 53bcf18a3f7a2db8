/*
 * Binds the review_summary layout, whose root is a ConstraintLayout, to twenty-three typed child
 * views: three plain-View dividers, a FlexboxLayout, four LinearLayouts and fifteen TextViews.
 * inflate builds the tree and passes its root to bind. bind casts the root first, then looks up
 * every child by id in a fixed sequence and stops at the first one not found with a
 * NullPointerException naming it. The root is stored twice, as the private root returned by
 * getRoot() and as the public reviewAspectLayout field, so both refer to one object. The
 * constructor is private, so bind is the only way to get an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zenrarix.android.R;

public final class ReviewSummaryBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout root;

    /**
     * This is the same ConstraintLayout as the root, since bind passes its cast root for both
     * constructor arguments; changes made through either reference affect the whole summary.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout reviewAspectLayout;

    /**
     * Typed as plain View, so the divider ids match a view of any class without a cast failure.
     */
    @androidx.annotation.NonNull
    public final View dividerPrice;

    @androidx.annotation.NonNull
    public final View dividerService;

    @androidx.annotation.NonNull
    public final View dividerTaste;

    @androidx.annotation.NonNull
    public final FlexboxLayout menuContainer;

    @androidx.annotation.NonNull
    public final LinearLayout classifyMoreLayout;

    @androidx.annotation.NonNull
    public final LinearLayout menuMoreLayout;

    @androidx.annotation.NonNull
    public final LinearLayout reviewClassifyLayout;

    @androidx.annotation.NonNull
    public final LinearLayout reviewClassifiedLayout;

    @androidx.annotation.NonNull
    public final TextView aspectAnswer;

    @androidx.annotation.NonNull
    public final TextView aspectTitle;

    @androidx.annotation.NonNull
    public final TextView classifyDot;

    @androidx.annotation.NonNull
    public final TextView classifyMore;

    /**
     * cleanScore and cleanTitle, like the price, service and taste pairs below, are separate
     * TextViews; bind requires all eight to exist.
     */
    @androidx.annotation.NonNull
    public final TextView cleanScore;

    @androidx.annotation.NonNull
    public final TextView cleanTitle;

    @androidx.annotation.NonNull
    public final TextView menuCont;

    @androidx.annotation.NonNull
    public final TextView menuDot;

    @androidx.annotation.NonNull
    public final TextView menuMore;

    @androidx.annotation.NonNull
    public final TextView priceScore;

    @androidx.annotation.NonNull
    public final TextView priceTitle;

    @androidx.annotation.NonNull
    public final TextView serviceScore;

    @androidx.annotation.NonNull
    public final TextView serviceTitle;

    @androidx.annotation.NonNull
    public final TextView tasteScore;

    @androidx.annotation.NonNull
    public final TextView tasteTitle;

    /**
     * Receives twenty-five arguments in the order of bind's call: the root, the same root again,
     * then the children. Many are TextViews, so a swapped pair would compile and bind the wrong
     * views.
     */
    private ReviewSummaryBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ConstraintLayout clReviewAspect,
            @androidx.annotation.NonNull View dividerPrice,
            @androidx.annotation.NonNull View dividerService,
            @androidx.annotation.NonNull View dividerTaste,
            @androidx.annotation.NonNull FlexboxLayout flMenuCont,
            @androidx.annotation.NonNull LinearLayout llClassifyMore,
            @androidx.annotation.NonNull LinearLayout llMenuMore,
            @androidx.annotation.NonNull LinearLayout llReviewClassify,
            @androidx.annotation.NonNull LinearLayout reviewClassifiedLayout,
            @androidx.annotation.NonNull TextView tvAspectAnswer,
            @androidx.annotation.NonNull TextView tvAspectTitle,
            @androidx.annotation.NonNull TextView tvClassifyDot,
            @androidx.annotation.NonNull TextView tvClassifyMore,
            @androidx.annotation.NonNull TextView tvCleanScore,
            @androidx.annotation.NonNull TextView tvCleanTitle,
            @androidx.annotation.NonNull TextView tvMenuCont,
            @androidx.annotation.NonNull TextView tvMenuDot,
            @androidx.annotation.NonNull TextView tvMenuMore,
            @androidx.annotation.NonNull TextView tvPriceScore,
            @androidx.annotation.NonNull TextView tvPriceTitle,
            @androidx.annotation.NonNull TextView tvServiceScore,
            @androidx.annotation.NonNull TextView tvServiceTitle,
            @androidx.annotation.NonNull TextView tvTasteScore,
            @androidx.annotation.NonNull TextView tvTasteTitle) {
        this.root = rootView;
        this.reviewAspectLayout = clReviewAspect;
        this.dividerPrice = dividerPrice;
        this.dividerService = dividerService;
        this.dividerTaste = dividerTaste;
        this.menuContainer = flMenuCont;
        this.classifyMoreLayout = llClassifyMore;
        this.menuMoreLayout = llMenuMore;
        this.reviewClassifyLayout = llReviewClassify;
        this.reviewClassifiedLayout = reviewClassifiedLayout;
        this.aspectAnswer = tvAspectAnswer;
        this.aspectTitle = tvAspectTitle;
        this.classifyDot = tvClassifyDot;
        this.classifyMore = tvClassifyMore;
        this.cleanScore = tvCleanScore;
        this.cleanTitle = tvCleanTitle;
        this.menuCont = tvMenuCont;
        this.menuDot = tvMenuDot;
        this.menuMore = tvMenuMore;
        this.priceScore = tvPriceScore;
        this.priceTitle = tvPriceTitle;
        this.serviceScore = tvServiceScore;
        this.serviceTitle = tvServiceTitle;
        this.tasteScore = tvTasteScore;
        this.tasteTitle = tvTasteTitle;
    }

    /**
     * Returns the same object as reviewAspectLayout.
     */
    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ReviewSummaryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Produces a detached root without parent layout parameters, ready to be added to a
        // container later.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ReviewSummaryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the inflated root rather than parent; a
        // given parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.review_summary, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Either returns a holder with all twenty-three children set or throws, so no partly filled
     * instance is ever created.
     */
    @androidx.annotation.NonNull
    public static ReviewSummaryBinding bind(@androidx.annotation.NonNull View rootView) {
        // Keeps the id of the current lookup so a missing view can be named in the exception.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException before any missing child is detected; this variable becomes
            // reviewAspectLayout.
            ConstraintLayout constraintRoot = (ConstraintLayout) rootView;
            // Each lookup sets id first; the sequence of dividers, then containers, then text
            // views decides which id is reported when several are missing.
            id = R.id.dividerPrice;
            // findChildViewById searches beneath rootView and returns null when no view has the
            // id, which the check below turns into a break.
            View dividerPrice = ViewBindings.findChildViewById(rootView, id);
            if (dividerPrice == null) {
                break missingId;
            }
            id = R.id.dividerService;
            View dividerService = ViewBindings.findChildViewById(rootView, id);
            if (dividerService == null) {
                break missingId;
            }
            id = R.id.dividerTaste;
            View dividerTaste = ViewBindings.findChildViewById(rootView, id);
            if (dividerTaste == null) {
                break missingId;
            }
            id = R.id.menuContainer;
            // The result is assigned as a FlexboxLayout, so a view of another class under this id
            // throws ClassCastException here instead of causing a break.
            FlexboxLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
            if (menuContainer == null) {
                break missingId;
            }
            id = R.id.classifyMoreLayout;
            LinearLayout classifyMoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (classifyMoreLayout == null) {
                break missingId;
            }
            // menuMoreLayout and the menuMore TextView are looked up separately, so each must
            // carry its own id in the layout.
            id = R.id.menuMoreLayout;
            LinearLayout menuMoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuMoreLayout == null) {
                break missingId;
            }
            id = R.id.reviewClassifyLayout;
            LinearLayout reviewClassifyLayout = ViewBindings.findChildViewById(rootView, id);
            if (reviewClassifyLayout == null) {
                break missingId;
            }
            // reviewClassifiedLayout and reviewClassifyLayout are separate ids, and both must be
            // present.
            id = R.id.reviewClassifiedLayout;
            LinearLayout reviewClassifiedLayout = ViewBindings.findChildViewById(rootView, id);
            if (reviewClassifiedLayout == null) {
                break missingId;
            }
            // aspectAnswer and aspectTitle are plain TextViews under the summary root; like every
            // other child they are mandatory, and a layout lacking either cannot be bound.
            id = R.id.aspectAnswer;
            TextView aspectAnswer = ViewBindings.findChildViewById(rootView, id);
            if (aspectAnswer == null) {
                break missingId;
            }
            id = R.id.aspectTitle;
            TextView aspectTitle = ViewBindings.findChildViewById(rootView, id);
            if (aspectTitle == null) {
                break missingId;
            }
            id = R.id.classifyDot;
            TextView classifyDot = ViewBindings.findChildViewById(rootView, id);
            if (classifyDot == null) {
                break missingId;
            }
            id = R.id.classifyMore;
            TextView classifyMore = ViewBindings.findChildViewById(rootView, id);
            if (classifyMore == null) {
                break missingId;
            }
            id = R.id.cleanScore;
            TextView cleanScore = ViewBindings.findChildViewById(rootView, id);
            if (cleanScore == null) {
                break missingId;
            }
            id = R.id.cleanTitle;
            TextView cleanTitle = ViewBindings.findChildViewById(rootView, id);
            if (cleanTitle == null) {
                break missingId;
            }
            id = R.id.menuCont;
            TextView menuCont = ViewBindings.findChildViewById(rootView, id);
            if (menuCont == null) {
                break missingId;
            }
            id = R.id.menuDot;
            TextView menuDot = ViewBindings.findChildViewById(rootView, id);
            if (menuDot == null) {
                break missingId;
            }
            id = R.id.menuMore;
            TextView menuMore = ViewBindings.findChildViewById(rootView, id);
            if (menuMore == null) {
                break missingId;
            }
            id = R.id.priceScore;
            TextView priceScore = ViewBindings.findChildViewById(rootView, id);
            if (priceScore == null) {
                break missingId;
            }
            id = R.id.priceTitle;
            TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
            if (priceTitle == null) {
                break missingId;
            }
            id = R.id.serviceScore;
            TextView serviceScore = ViewBindings.findChildViewById(rootView, id);
            if (serviceScore == null) {
                break missingId;
            }
            id = R.id.serviceTitle;
            TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
            if (serviceTitle == null) {
                break missingId;
            }
            id = R.id.tasteScore;
            TextView tasteScore = ViewBindings.findChildViewById(rootView, id);
            if (tasteScore == null) {
                break missingId;
            }
            // Last of the twenty-three lookups; passing this check means every required child
            // exists.
            id = R.id.tasteTitle;
            TextView tasteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tasteTitle == null) {
                break missingId;
            }

            // The first argument is the cast rootView and the second is constraintRoot, the same
            // object, so root and reviewAspectLayout are identical.
            return new ReviewSummaryBinding((ConstraintLayout) rootView, constraintRoot, dividerPrice, dividerService, dividerTaste, menuContainer, classifyMoreLayout, menuMoreLayout, reviewClassifyLayout, reviewClassifiedLayout, aspectAnswer, aspectTitle, classifyDot, classifyMore, cleanScore, cleanTitle, menuCont, menuDot, menuMore, priceScore, priceTitle, serviceScore, serviceTitle, tasteScore, tasteTitle);
        }
        // Reached only by a break, with id holding the failed lookup; for example, if tasteScore
        // alone is missing, all earlier lookups succeed and the message names the tasteScore
        // resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
