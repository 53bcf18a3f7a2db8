/*
 * Gives typed access to the views of the native_ad layout: a LinearLayout root and 31 public view
 * fields, one of which is the root itself. The inflate overloads create the tree and pass it to
 * bind. bind looks up 30 children by ID in a fixed nested order and takes the root by casting. It
 * calls the 32-parameter constructor only once every lookup has succeeded, and otherwise throws a
 * NullPointerException naming the first absent view. The constructor copies its arguments by
 * position into final fields, so bind's argument list and the parameter list must stay in step.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

/**
 * Every field is final, the constructor is private, and bind is the only place that creates
 * instances, so each NativeAdBinding refers to a tree where all 30 looked-up children were
 * present.
 */
public final class NativeAdBinding implements ViewBinding {
    /**
     * Private and returned by getRoot(). It is typed LinearLayout, which is why bind casts the
     * root view before building the binding.
     */
    @androidx.annotation.NonNull
    private final LinearLayout root;
    /**
     * Fields are grouped by view type (ImageView, LinearLayout, RelativeLayout, TextView) and
     * sorted by name within each group. Constructor parameters, bind's lookups and bind's
     * constructor call all follow this same order, so a new view should be slotted in at the
     * matching place in all four.
     */
    @androidx.annotation.NonNull
    public final ImageView mivNativeADDeliveryBadge;
    @androidx.annotation.NonNull
    public final ImageView mivNativeADEmptyImage;
    @androidx.annotation.NonNull
    public final ImageView mivNativeADImage;
    @androidx.annotation.NonNull
    public final ImageView mivNativeADMpointBadge;
    @androidx.annotation.NonNull
    public final ImageView mivNativeADSaleBadge;
    /**
     * Nine LinearLayout fields in all. bind finds eight of them by ID, while mllNativeADRoot is
     * the cast root rather than a child.
     */
    @androidx.annotation.NonNull
    public final LinearLayout mllNativeADADInfo;
    @androidx.annotation.NonNull
    public final LinearLayout mllNativeADBadgeArea;
    @androidx.annotation.NonNull
    public final LinearLayout mllNativeADBottomTextArea;
    @androidx.annotation.NonNull
    public final LinearLayout mllNativeADContentArea;
    @androidx.annotation.NonNull
    public final LinearLayout mllNativeADEmptyArea;
    @androidx.annotation.NonNull
    public final LinearLayout mllNativeADEmptyBottomTextArea;
    @androidx.annotation.NonNull
    public final LinearLayout mllNativeADEmptyTitleArea;
    /**
     * Sits among the other LinearLayouts in name order, even though bind never looks it up by ID.
     */
    @androidx.annotation.NonNull
    public final LinearLayout mllNativeADRoot;
    @androidx.annotation.NonNull
    public final LinearLayout mllNativeADTitleArea;
    /**
     * Five RelativeLayout fields, checked in bind after the LinearLayouts; their parameters drop
     * the leading m (rlNativeADBottomArea and so on).
     */
    @androidx.annotation.NonNull
    public final RelativeLayout mrlNativeADBottomArea;
    @androidx.annotation.NonNull
    public final RelativeLayout mrlNativeADEmptySubTitleArea;
    @androidx.annotation.NonNull
    public final RelativeLayout mrlNativeADEmptyTextArea;
    @androidx.annotation.NonNull
    public final RelativeLayout mrlNativeADSubTitleArea;
    @androidx.annotation.NonNull
    public final RelativeLayout mrlNativeADTextArea;
    /**
     * Twelve TextView fields, from mtvNativeADBadgeFirst to mtvnativeADEmptyBottomText. They are
     * looked up last in bind and assigned last in the constructor.
     */
    @androidx.annotation.NonNull
    public final TextView mtvNativeADBadgeFirst;
    @androidx.annotation.NonNull
    public final TextView mtvNativeADBadgeSecond;
    @androidx.annotation.NonNull
    public final TextView mtvNativeADDong;
    @androidx.annotation.NonNull
    public final TextView mtvNativeADEmptySubTitle;
    @androidx.annotation.NonNull
    public final TextView mtvNativeADEmptyTitle;
    @androidx.annotation.NonNull
    public final TextView mtvNativeADFavorites;
    @androidx.annotation.NonNull
    public final TextView mtvNativeADReview;
    @androidx.annotation.NonNull
    public final TextView mtvNativeADScore;
    @androidx.annotation.NonNull
    public final TextView mtvNativeADSubTitle;
    @androidx.annotation.NonNull
    public final TextView mtvNativeADTitle;
    /**
     * The lowercase n in mtvnativeADBottomText and mtvnativeADEmptyBottomText is part of both the
     * names and the matching IDs. It also puts these two last in the name order, because lowercase
     * letters sort after uppercase ones.
     */
    @androidx.annotation.NonNull
    public final TextView mtvnativeADBottomText;
    @androidx.annotation.NonNull
    public final TextView mtvnativeADEmptyBottomText;

    /**
     * Receives the root and the 31 field views, 32 arguments, and assigns them without checks.
     * Many parameters share a type (twelve TextViews in a row, for instance), so only the order of
     * bind's call decides which view lands in which field.
     */
    private NativeAdBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView ivNativeADDeliveryBadge, @androidx.annotation.NonNull ImageView ivNativeADEmptyImage, @androidx.annotation.NonNull ImageView ivNativeADImage, @androidx.annotation.NonNull ImageView ivNativeADMpointBadge, @androidx.annotation.NonNull ImageView ivNativeADSaleBadge, @androidx.annotation.NonNull LinearLayout llNativeADADInfo, @androidx.annotation.NonNull LinearLayout llNativeADBadgeArea, @androidx.annotation.NonNull LinearLayout llNativeADBottomTextArea, @androidx.annotation.NonNull LinearLayout llNativeADContentArea, @androidx.annotation.NonNull LinearLayout llNativeADEmptyArea, @androidx.annotation.NonNull LinearLayout llNativeADEmptyBottomTextArea, @androidx.annotation.NonNull LinearLayout llNativeADEmptyTitleArea, @androidx.annotation.NonNull LinearLayout llNativeADRoot, @androidx.annotation.NonNull LinearLayout llNativeADTitleArea, @androidx.annotation.NonNull RelativeLayout rlNativeADBottomArea, @androidx.annotation.NonNull RelativeLayout rlNativeADEmptySubTitleArea, @androidx.annotation.NonNull RelativeLayout rlNativeADEmptyTextArea, @androidx.annotation.NonNull RelativeLayout rlNativeADSubTitleArea, @androidx.annotation.NonNull RelativeLayout rlNativeADTextArea, @androidx.annotation.NonNull TextView mtvNativeADBadgeFirst, @androidx.annotation.NonNull TextView mtvNativeADBadgeSecond, @androidx.annotation.NonNull TextView tvNativeADDong, @androidx.annotation.NonNull TextView tvNativeADEmptySubTitle, @androidx.annotation.NonNull TextView tvNativeADEmptyTitle, @androidx.annotation.NonNull TextView tvNativeADFavorites, @androidx.annotation.NonNull TextView tvNativeADReview, @androidx.annotation.NonNull TextView tvNativeADScore, @androidx.annotation.NonNull TextView tvNativeADSubTitle, @androidx.annotation.NonNull TextView tvNativeADTitle, @androidx.annotation.NonNull TextView tvnativeADBottomText, @androidx.annotation.NonNull TextView tvnativeADEmptyBottomText) {
        this.root = rootView;
        // Parameter names are the field names without the leading m, apart from the two badge
        // TextViews, whose parameters keep it.
        this.mivNativeADDeliveryBadge = ivNativeADDeliveryBadge;
        this.mivNativeADEmptyImage = ivNativeADEmptyImage;
        this.mivNativeADImage = ivNativeADImage;
        this.mivNativeADMpointBadge = ivNativeADMpointBadge;
        this.mivNativeADSaleBadge = ivNativeADSaleBadge;
        this.mllNativeADADInfo = llNativeADADInfo;
        this.mllNativeADBadgeArea = llNativeADBadgeArea;
        this.mllNativeADBottomTextArea = llNativeADBottomTextArea;
        this.mllNativeADContentArea = llNativeADContentArea;
        this.mllNativeADEmptyArea = llNativeADEmptyArea;
        this.mllNativeADEmptyBottomTextArea = llNativeADEmptyBottomTextArea;
        this.mllNativeADEmptyTitleArea = llNativeADEmptyTitleArea;
        // This field receives the same LinearLayout as root, because bind passes the root for
        // both. mllNativeADRoot and getRoot() are one view, so changes made through either affect
        // both.
        this.mllNativeADRoot = llNativeADRoot;
        this.mllNativeADTitleArea = llNativeADTitleArea;
        this.mrlNativeADBottomArea = rlNativeADBottomArea;
        this.mrlNativeADEmptySubTitleArea = rlNativeADEmptySubTitleArea;
        this.mrlNativeADEmptyTextArea = rlNativeADEmptyTextArea;
        this.mrlNativeADSubTitleArea = rlNativeADSubTitleArea;
        this.mrlNativeADTextArea = rlNativeADTextArea;
        // The two badge parameters map to the two badge fields by position only. Swapping them
        // in either the parameter list or the bind call would exchange the views without any
        // compile error.
        this.mtvNativeADBadgeFirst = mtvNativeADBadgeFirst;
        this.mtvNativeADBadgeSecond = mtvNativeADBadgeSecond;
        // From here on the parameters start with tv rather than mtv; the mapping is still purely
        // by position.
        this.mtvNativeADDong = tvNativeADDong;
        this.mtvNativeADEmptySubTitle = tvNativeADEmptySubTitle;
        this.mtvNativeADEmptyTitle = tvNativeADEmptyTitle;
        this.mtvNativeADFavorites = tvNativeADFavorites;
        this.mtvNativeADReview = tvNativeADReview;
        this.mtvNativeADScore = tvNativeADScore;
        this.mtvNativeADSubTitle = tvNativeADSubTitle;
        this.mtvNativeADTitle = tvNativeADTitle;
        this.mtvnativeADBottomText = tvnativeADBottomText;
        this.mtvnativeADEmptyBottomText = tvnativeADEmptyBottomText;
    }

    /**
     * Runs the 30 child lookups in field order and casts the root at the slot where
     * mllNativeADRoot falls in that order. The binding is built only in the innermost block. The
     * passed view must be a LinearLayout and contain every ID: an absent child leads to the throw
     * after the nested blocks, and a wrong root type fails at the cast.
     */
    @androidx.annotation.NonNull
    public static NativeAdBinding bind(@androidx.annotation.NonNull View rootView) {
        // id always holds the ID being looked up, so a null result leaves the exception below
        // naming exactly that view. Only the first missing view is reported, in the order of these
        // checks; later ones stay hidden until it is fixed.
        int id = R.id.mivNativeADDeliveryBadge;
        // First of the 30 lookups. If it returns null, every nested block is skipped, the
        // exception names mivNativeADDeliveryBadge, and none of the other 29 views are checked.
        ImageView mivNativeADDeliveryBadge = ViewBindings.findChildViewById(rootView, R.id.mivNativeADDeliveryBadge);
        if (mivNativeADDeliveryBadge != null) {
            id = R.id.mivNativeADEmptyImage;
            ImageView mivNativeADEmptyImage = ViewBindings.findChildViewById(rootView, R.id.mivNativeADEmptyImage);
            if (mivNativeADEmptyImage != null) {
                id = R.id.mivNativeADImage;
                ImageView mivNativeADImage = ViewBindings.findChildViewById(rootView, R.id.mivNativeADImage);
                if (mivNativeADImage != null) {
                    id = R.id.mivNativeADMpointBadge;
                    ImageView mivNativeADMpointBadge = ViewBindings.findChildViewById(rootView, R.id.mivNativeADMpointBadge);
                    if (mivNativeADMpointBadge != null) {
                        id = R.id.mivNativeADSaleBadge;
                        ImageView mivNativeADSaleBadge = ViewBindings.findChildViewById(rootView, R.id.mivNativeADSaleBadge);
                        if (mivNativeADSaleBadge != null) {
                            // The LinearLayout lookups start here. Seven of them run before the
                            // root is cast and one more runs after it.
                            id = R.id.mllNativeADADInfo;
                            LinearLayout mllNativeADADInfo = ViewBindings.findChildViewById(rootView, R.id.mllNativeADADInfo);
                            if (mllNativeADADInfo != null) {
                                id = R.id.mllNativeADBadgeArea;
                                LinearLayout mllNativeADBadgeArea = ViewBindings.findChildViewById(rootView, R.id.mllNativeADBadgeArea);
                                if (mllNativeADBadgeArea != null) {
                                    id = R.id.mllNativeADBottomTextArea;
                                    LinearLayout mllNativeADBottomTextArea = ViewBindings.findChildViewById(rootView, R.id.mllNativeADBottomTextArea);
                                    if (mllNativeADBottomTextArea != null) {
                                        id = R.id.mllNativeADContentArea;
                                        LinearLayout mllNativeADContentArea = ViewBindings.findChildViewById(rootView, R.id.mllNativeADContentArea);
                                        if (mllNativeADContentArea != null) {
                                            id = R.id.mllNativeADEmptyArea;
                                            LinearLayout mllNativeADEmptyArea = ViewBindings.findChildViewById(rootView, R.id.mllNativeADEmptyArea);
                                            if (mllNativeADEmptyArea != null) {
                                                id = R.id.mllNativeADEmptyBottomTextArea;
                                                LinearLayout mllNativeADEmptyBottomTextArea = ViewBindings.findChildViewById(rootView, R.id.mllNativeADEmptyBottomTextArea);
                                                if (mllNativeADEmptyBottomTextArea != null) {
                                                    id = R.id.mllNativeADEmptyTitleArea;
                                                    LinearLayout mllNativeADEmptyTitleArea = ViewBindings.findChildViewById(rootView, R.id.mllNativeADEmptyTitleArea);
                                                    if (mllNativeADEmptyTitleArea != null) {
                                                        // The root is cast here, after 12 successful
                                                        // lookups, rather than looked up. If rootView is not
                                                        // a LinearLayout, ClassCastException is thrown at
                                                        // this point, so a wrong root type that has those
                                                        // first 12 children fails here and not at the end.
                                                        LinearLayout mllNativeADRoot = (LinearLayout) rootView;
                                                        // id moves on only after the cast, so the root
                                                        // itself is never the view named in the missing-view
                                                        // message.
                                                        id = R.id.mllNativeADTitleArea;
                                                        LinearLayout mllNativeADTitleArea = ViewBindings.findChildViewById(rootView, R.id.mllNativeADTitleArea);
                                                        if (mllNativeADTitleArea != null) {
                                                            id = R.id.mrlNativeADBottomArea;
                                                            RelativeLayout mrlNativeADBottomArea = ViewBindings.findChildViewById(rootView, R.id.mrlNativeADBottomArea);
                                                            if (mrlNativeADBottomArea != null) {
                                                                id = R.id.mrlNativeADEmptySubTitleArea;
                                                                RelativeLayout mrlNativeADEmptySubTitleArea = ViewBindings.findChildViewById(rootView, R.id.mrlNativeADEmptySubTitleArea);
                                                                if (mrlNativeADEmptySubTitleArea != null) {
                                                                    id = R.id.mrlNativeADEmptyTextArea;
                                                                    RelativeLayout mrlNativeADEmptyTextArea = ViewBindings.findChildViewById(rootView, R.id.mrlNativeADEmptyTextArea);
                                                                    if (mrlNativeADEmptyTextArea != null) {
                                                                        id = R.id.mrlNativeADSubTitleArea;
                                                                        RelativeLayout mrlNativeADSubTitleArea = ViewBindings.findChildViewById(rootView, R.id.mrlNativeADSubTitleArea);
                                                                        if (mrlNativeADSubTitleArea != null) {
                                                                            id = R.id.mrlNativeADTextArea;
                                                                            RelativeLayout mrlNativeADTextArea = ViewBindings.findChildViewById(rootView, R.id.mrlNativeADTextArea);
                                                                            if (mrlNativeADTextArea != null) {
                                                                                // Every remaining lookup returns a TextView. A view
                                                                                // with one of these IDs but of another class fails
                                                                                // at its assignment with ClassCastException instead
                                                                                // of the missing-view message.
                                                                                id = R.id.mtvNativeADBadgeFirst;
                                                                                TextView mtvNativeADBadgeFirst = ViewBindings.findChildViewById(rootView, R.id.mtvNativeADBadgeFirst);
                                                                                if (mtvNativeADBadgeFirst != null) {
                                                                                    id = R.id.mtvNativeADBadgeSecond;
                                                                                    TextView mtvNativeADBadgeSecond = ViewBindings.findChildViewById(rootView, R.id.mtvNativeADBadgeSecond);
                                                                                    if (mtvNativeADBadgeSecond != null) {
                                                                                        id = R.id.mtvNativeADDong;
                                                                                        TextView mtvNativeADDong = ViewBindings.findChildViewById(rootView, R.id.mtvNativeADDong);
                                                                                        if (mtvNativeADDong != null) {
                                                                                            id = R.id.mtvNativeADEmptySubTitle;
                                                                                            TextView mtvNativeADEmptySubTitle = ViewBindings.findChildViewById(rootView, R.id.mtvNativeADEmptySubTitle);
                                                                                            if (mtvNativeADEmptySubTitle != null) {
                                                                                                id = R.id.mtvNativeADEmptyTitle;
                                                                                                TextView mtvNativeADEmptyTitle = ViewBindings.findChildViewById(rootView, R.id.mtvNativeADEmptyTitle);
                                                                                                if (mtvNativeADEmptyTitle != null) {
                                                                                                    id = R.id.mtvNativeADFavorites;
                                                                                                    TextView mtvNativeADFavorites = ViewBindings.findChildViewById(rootView, R.id.mtvNativeADFavorites);
                                                                                                    if (mtvNativeADFavorites != null) {
                                                                                                        id = R.id.mtvNativeADReview;
                                                                                                        TextView mtvNativeADReview = ViewBindings.findChildViewById(rootView, R.id.mtvNativeADReview);
                                                                                                        if (mtvNativeADReview != null) {
                                                                                                            id = R.id.mtvNativeADScore;
                                                                                                            TextView mtvNativeADScore = ViewBindings.findChildViewById(rootView, R.id.mtvNativeADScore);
                                                                                                            if (mtvNativeADScore != null) {
                                                                                                                id = R.id.mtvNativeADSubTitle;
                                                                                                                TextView mtvNativeADSubTitle = ViewBindings.findChildViewById(rootView, R.id.mtvNativeADSubTitle);
                                                                                                                if (mtvNativeADSubTitle != null) {
                                                                                                                    id = R.id.mtvNativeADTitle;
                                                                                                                    TextView mtvNativeADTitle = ViewBindings.findChildViewById(rootView, R.id.mtvNativeADTitle);
                                                                                                                    if (mtvNativeADTitle != null) {
                                                                                                                        // Java identifiers are case-sensitive, so the
                                                                                                                        // lowercase n here must match the layout ID exactly.
                                                                                                                        id = R.id.mtvnativeADBottomText;
                                                                                                                        TextView mtvnativeADBottomText = ViewBindings.findChildViewById(rootView, R.id.mtvnativeADBottomText);
                                                                                                                        if (mtvnativeADBottomText != null) {
                                                                                                                            id = R.id.mtvnativeADEmptyBottomText;
                                                                                                                            TextView mtvnativeADEmptyBottomText = ViewBindings.findChildViewById(rootView, R.id.mtvnativeADEmptyBottomText);
                                                                                                                            // Reaching this body means all 30 lookups succeeded
                                                                                                                            // and the root cast passed, so every argument in the
                                                                                                                            // call below is non-null.
                                                                                                                            if (mtvnativeADEmptyBottomText != null) {
                                                                                                                                // The argument order must mirror the constructor
                                                                                                                                // exactly, since views are matched by position.
                                                                                                                                // The root view appears twice on purpose: as root and as
                                                                                                                                // mllNativeADRoot.
                                                                                                                                return new NativeAdBinding(mllNativeADRoot, mivNativeADDeliveryBadge, mivNativeADEmptyImage, mivNativeADImage, mivNativeADMpointBadge, mivNativeADSaleBadge, mllNativeADADInfo, mllNativeADBadgeArea, mllNativeADBottomTextArea, mllNativeADContentArea, mllNativeADEmptyArea, mllNativeADEmptyBottomTextArea, mllNativeADEmptyTitleArea, mllNativeADRoot, mllNativeADTitleArea, mrlNativeADBottomArea, mrlNativeADEmptySubTitleArea, mrlNativeADEmptyTextArea, mrlNativeADSubTitleArea, mrlNativeADTextArea, mtvNativeADBadgeFirst, mtvNativeADBadgeSecond, mtvNativeADDong, mtvNativeADEmptySubTitle, mtvNativeADEmptyTitle, mtvNativeADFavorites, mtvNativeADReview, mtvNativeADScore, mtvNativeADSubTitle, mtvNativeADTitle, mtvnativeADBottomText, mtvnativeADEmptyBottomText);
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
        // Example: if mtvNativeADScore is the only view not found, 25 lookups have succeeded, id
        // is R.id.mtvNativeADScore, and the message ends in id/mtvNativeADScore.
        String missingId = rootView.getResources().getResourceName(id);
        // bind has no path that returns null; callers either receive a binding with all 31 fields
        // set or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Creates an unattached tree. With a null parent the inflater builds no parent layout params,
     * and attachToParent false keeps parent.addView from running.
     */
    @androidx.annotation.NonNull
    public static NativeAdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the native_ad root, not the parent;
     * bind needs that root for its LinearLayout cast and child search.
     */
    @androidx.annotation.NonNull
    public static NativeAdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used here only to generate layout params for the inflated
        // root.
        View root = inflater.inflate(R.layout.native_ad, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView, before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a bind failure leaves the inflated view already added
        // to parent.
        return bind(root);
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
     * on the result without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
