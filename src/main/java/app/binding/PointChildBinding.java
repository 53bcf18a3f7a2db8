/*
 * Gives typed, final access to the twenty-nine required child views of the point_child layout,
 * plus its LinearLayout root. inflate creates the tree and calls bind. bind looks up each child by
 * id in declaration order, casting each result to its field type. It then either passes them all
 * to the private constructor or, at the first absent id, throws a NullPointerException naming that
 * id. Because instances come only from bind, a PointChildBinding exists only for a tree holding
 * every listed view, and all fields are fixed once it is constructed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class PointChildBinding implements ViewBinding {
    /**
     * The root is held privately and handed out through getRoot, as ViewBinding requires; the
     * public fields cover only children, never the root.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Both buttons are required: bind fails if either id is missing, even though nothing in this
     * class attaches listeners to them or reads them.
     */
    @NonNull
    public final Button btnUserPointChildConfirm;

    @NonNull
    public final Button btnUserPointChildModify;

    @NonNull
    public final ImageView imageView6;

    /**
     * These five LinearLayout fields are found by id under the root; bind checks only their
     * presence and type, leaving visibility and content to the caller.
     */
    @NonNull
    public final LinearLayout llPointChildClose;

    @NonNull
    public final LinearLayout llPointChildOrderList;

    @NonNull
    public final LinearLayout llUserPointChildBlindArea;

    @NonNull
    public final LinearLayout llUserPointChildBottomArea;

    @NonNull
    public final LinearLayout llUserPointChildDenyArea;

    /**
     * The three rl-prefixed fields are typed ConstraintLayout and each lookup result is cast to
     * that type, so the layout must declare these ids on ConstraintLayout views or bind throws
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rlPointChildContentArea;

    @NonNull
    public final ConstraintLayout rlPointChildMenuArea;

    @NonNull
    public final ConstraintLayout rlPointChildPhotoArea;

    /**
     * textView16 and imageView6 are bound like the named views, so removing either from the layout
     * makes bind throw.
     */
    @NonNull
    public final TextView textView16;

    /**
     * If the layout gave one id to two views, the lookup for that id returns whichever view the
     * depth-first search under the root meets first.
     */
    @NonNull
    public final TextView tvPointChildComplete;

    @NonNull
    public final TextView tvPointChildContentTitle;

    @NonNull
    public final TextView tvPointChildMenuComplete;

    @NonNull
    public final TextView tvPointChildMenuDeny;

    @NonNull
    public final TextView tvPointChildMenuPoint;

    @NonNull
    public final TextView tvPointChildMenuTitle;

    @NonNull
    public final TextView tvPointChildPhotoComplete;

    @NonNull
    public final TextView tvPointChildPhotoDeny;

    @NonNull
    public final TextView tvPointChildPhotoPoint;

    @NonNull
    public final TextView tvPointChildPhotoTitle;

    @NonNull
    public final TextView tvPointChildReviewDeny;

    @NonNull
    public final TextView tvPointChildReviewPoint;

    /**
     * The tvUserPointChild fields come last in the lookup order, so a missing view among them is
     * reported only after every earlier id has been found.
     */
    @NonNull
    public final TextView tvUserPointChildBlindContext;

    @NonNull
    public final TextView tvUserPointChildBlindTitle;

    @NonNull
    public final TextView tvUserPointChildDenyContext;

    @NonNull
    public final TextView tvUserPointChildDenyTitle;

    @NonNull
    public final TextView tvUserPointChildPointTitle;

    /**
     * Takes the root and then every child in the same order bind's lookups produce them. Adding a
     * view means adding a field, a parameter, an assignment, a lookup and an argument, each in the
     * matching position.
     */
    private PointChildBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnUserPointChildConfirm,
            @NonNull Button btnUserPointChildModify,
            @NonNull ImageView imageView6,
            @NonNull LinearLayout llPointChildClose,
            @NonNull LinearLayout llPointChildOrderList,
            @NonNull LinearLayout llUserPointChildBlindArea,
            @NonNull LinearLayout llUserPointChildBottomArea,
            @NonNull LinearLayout llUserPointChildDenyArea,
            @NonNull ConstraintLayout rlPointChildContentArea,
            @NonNull ConstraintLayout rlPointChildMenuArea,
            @NonNull ConstraintLayout rlPointChildPhotoArea,
            @NonNull TextView textView16,
            @NonNull TextView tvPointChildComplete,
            @NonNull TextView tvPointChildContentTitle,
            @NonNull TextView tvPointChildMenuComplete,
            @NonNull TextView tvPointChildMenuDeny,
            @NonNull TextView tvPointChildMenuPoint,
            @NonNull TextView tvPointChildMenuTitle,
            @NonNull TextView tvPointChildPhotoComplete,
            @NonNull TextView tvPointChildPhotoDeny,
            @NonNull TextView tvPointChildPhotoPoint,
            @NonNull TextView tvPointChildPhotoTitle,
            @NonNull TextView tvPointChildReviewDeny,
            @NonNull TextView tvPointChildReviewPoint,
            @NonNull TextView tvUserPointChildBlindContext,
            @NonNull TextView tvUserPointChildBlindTitle,
            @NonNull TextView tvUserPointChildDenyContext,
            @NonNull TextView tvUserPointChildDenyTitle,
            @NonNull TextView tvUserPointChildPointTitle) {
        this.rootView = rootView;
        this.btnUserPointChildConfirm = btnUserPointChildConfirm;
        this.btnUserPointChildModify = btnUserPointChildModify;
        this.imageView6 = imageView6;
        this.llPointChildClose = llPointChildClose;
        this.llPointChildOrderList = llPointChildOrderList;
        this.llUserPointChildBlindArea = llUserPointChildBlindArea;
        this.llUserPointChildBottomArea = llUserPointChildBottomArea;
        this.llUserPointChildDenyArea = llUserPointChildDenyArea;
        this.rlPointChildContentArea = rlPointChildContentArea;
        this.rlPointChildMenuArea = rlPointChildMenuArea;
        this.rlPointChildPhotoArea = rlPointChildPhotoArea;
        this.textView16 = textView16;
        this.tvPointChildComplete = tvPointChildComplete;
        this.tvPointChildContentTitle = tvPointChildContentTitle;
        this.tvPointChildMenuComplete = tvPointChildMenuComplete;
        this.tvPointChildMenuDeny = tvPointChildMenuDeny;
        this.tvPointChildMenuPoint = tvPointChildMenuPoint;
        this.tvPointChildMenuTitle = tvPointChildMenuTitle;
        this.tvPointChildPhotoComplete = tvPointChildPhotoComplete;
        this.tvPointChildPhotoDeny = tvPointChildPhotoDeny;
        this.tvPointChildPhotoPoint = tvPointChildPhotoPoint;
        this.tvPointChildPhotoTitle = tvPointChildPhotoTitle;
        this.tvPointChildReviewDeny = tvPointChildReviewDeny;
        this.tvPointChildReviewPoint = tvPointChildReviewPoint;
        this.tvUserPointChildBlindContext = tvUserPointChildBlindContext;
        this.tvUserPointChildBlindTitle = tvUserPointChildBlindTitle;
        this.tvUserPointChildDenyContext = tvUserPointChildDenyContext;
        this.tvUserPointChildDenyTitle = tvUserPointChildDenyTitle;
        this.tvUserPointChildPointTitle = tvUserPointChildPointTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
        // methods on the root without a cast.
        return rootView;
    }

    @NonNull
    public static PointChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, the one combination that never
        // calls addView on a null parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PointChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than parent, which bind
        // needs because it treats its argument as the layout root.
        View root = inflater.inflate(R.layout.point_child, parent, false);
        if (attachToParent) {
            // Adding the view after inflation yields the same attached tree as attaching during
            // it; a true flag with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PointChildBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The block has one normal exit, the return at its end; each break lands on the exception
        // code that follows it.
        missingId: {
            id = R.id.btn_user_point_child_confirm;
            // Like every lookup below, this one searches the root's children and their subtrees,
            // skipping the root itself, and yields null when no child has the id or the root is
            // not a ViewGroup.
            Button btnUserPointChildConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnUserPointChildConfirm == null) {
                break missingId;
            }

            id = R.id.btn_user_point_child_modify;
            Button btnUserPointChildModify = ViewBindings.findChildViewById(rootView, id);
            if (btnUserPointChildModify == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.ll_point_child_close;
            LinearLayout llPointChildClose = ViewBindings.findChildViewById(rootView, id);
            if (llPointChildClose == null) {
                break missingId;
            }

            id = R.id.ll_point_child_orderList;
            LinearLayout llPointChildOrderList = ViewBindings.findChildViewById(rootView, id);
            if (llPointChildOrderList == null) {
                break missingId;
            }

            id = R.id.ll_user_point_child_blindArea;
            LinearLayout llUserPointChildBlindArea = ViewBindings.findChildViewById(rootView, id);
            if (llUserPointChildBlindArea == null) {
                break missingId;
            }

            id = R.id.ll_user_point_child_bottomArea;
            LinearLayout llUserPointChildBottomArea = ViewBindings.findChildViewById(rootView, id);
            if (llUserPointChildBottomArea == null) {
                break missingId;
            }

            id = R.id.ll_user_point_child_denyArea;
            LinearLayout llUserPointChildDenyArea = ViewBindings.findChildViewById(rootView, id);
            if (llUserPointChildDenyArea == null) {
                break missingId;
            }

            id = R.id.rl_point_child_contentArea;
            // Assigning to a ConstraintLayout variable casts the generic result, so a view with
            // this id but of another class throws ClassCastException, not the missing-view
            // exception.
            ConstraintLayout rlPointChildContentArea = ViewBindings.findChildViewById(rootView, id);
            if (rlPointChildContentArea == null) {
                break missingId;
            }

            id = R.id.rl_point_child_menuArea;
            ConstraintLayout rlPointChildMenuArea = ViewBindings.findChildViewById(rootView, id);
            if (rlPointChildMenuArea == null) {
                break missingId;
            }

            id = R.id.rl_point_child_photoArea;
            ConstraintLayout rlPointChildPhotoArea = ViewBindings.findChildViewById(rootView, id);
            if (rlPointChildPhotoArea == null) {
                break missingId;
            }

            id = R.id.textView16;
            // If textView16 is missing after all earlier ids were found, id stays R.id.textView16
            // and the message names that resource.
            TextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            id = R.id.tv_point_child_complete;
            TextView tvPointChildComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvPointChildComplete == null) {
                break missingId;
            }

            id = R.id.tv_point_child_contentTitle;
            TextView tvPointChildContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPointChildContentTitle == null) {
                break missingId;
            }

            id = R.id.tv_point_child_menuComplete;
            TextView tvPointChildMenuComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvPointChildMenuComplete == null) {
                break missingId;
            }

            id = R.id.tv_point_child_menuDeny;
            TextView tvPointChildMenuDeny = ViewBindings.findChildViewById(rootView, id);
            if (tvPointChildMenuDeny == null) {
                break missingId;
            }

            id = R.id.tv_point_child_menuPoint;
            TextView tvPointChildMenuPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPointChildMenuPoint == null) {
                break missingId;
            }

            id = R.id.tv_point_child_menuTitle;
            TextView tvPointChildMenuTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPointChildMenuTitle == null) {
                break missingId;
            }

            id = R.id.tv_point_child_photoComplete;
            TextView tvPointChildPhotoComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvPointChildPhotoComplete == null) {
                break missingId;
            }

            id = R.id.tv_point_child_photoDeny;
            TextView tvPointChildPhotoDeny = ViewBindings.findChildViewById(rootView, id);
            if (tvPointChildPhotoDeny == null) {
                break missingId;
            }

            id = R.id.tv_point_child_photoPoint;
            TextView tvPointChildPhotoPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPointChildPhotoPoint == null) {
                break missingId;
            }

            id = R.id.tv_point_child_photoTitle;
            TextView tvPointChildPhotoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPointChildPhotoTitle == null) {
                break missingId;
            }

            id = R.id.tv_point_child_reviewDeny;
            TextView tvPointChildReviewDeny = ViewBindings.findChildViewById(rootView, id);
            if (tvPointChildReviewDeny == null) {
                break missingId;
            }

            id = R.id.tv_point_child_reviewPoint;
            TextView tvPointChildReviewPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPointChildReviewPoint == null) {
                break missingId;
            }

            id = R.id.tv_user_point_child_blindContext;
            TextView tvUserPointChildBlindContext = ViewBindings.findChildViewById(rootView, id);
            if (tvUserPointChildBlindContext == null) {
                break missingId;
            }

            id = R.id.tv_user_point_child_blindTitle;
            TextView tvUserPointChildBlindTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUserPointChildBlindTitle == null) {
                break missingId;
            }

            id = R.id.tv_user_point_child_denyContext;
            TextView tvUserPointChildDenyContext = ViewBindings.findChildViewById(rootView, id);
            if (tvUserPointChildDenyContext == null) {
                break missingId;
            }

            id = R.id.tv_user_point_child_denyTitle;
            TextView tvUserPointChildDenyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUserPointChildDenyTitle == null) {
                break missingId;
            }

            id = R.id.tv_user_point_child_pointTitle;
            TextView tvUserPointChildPointTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUserPointChildPointTitle == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; since most are TextView,
            // swapping two of them still compiles and binds fields to the wrong views.
            return new PointChildBinding((LinearLayout) rootView, btnUserPointChildConfirm,
                    btnUserPointChildModify, imageView6, llPointChildClose, llPointChildOrderList,
                    llUserPointChildBlindArea, llUserPointChildBottomArea, llUserPointChildDenyArea,
                    rlPointChildContentArea, rlPointChildMenuArea, rlPointChildPhotoArea,
                    textView16, tvPointChildComplete, tvPointChildContentTitle,
                    tvPointChildMenuComplete, tvPointChildMenuDeny, tvPointChildMenuPoint,
                    tvPointChildMenuTitle, tvPointChildPhotoComplete, tvPointChildPhotoDeny,
                    tvPointChildPhotoPoint, tvPointChildPhotoTitle, tvPointChildReviewDeny,
                    tvPointChildReviewPoint, tvUserPointChildBlindContext,
                    tvUserPointChildBlindTitle, tvUserPointChildDenyContext,
                    tvUserPointChildDenyTitle, tvUserPointChildPointTitle);
        }
        // Runs only after a break; getResourceName expands the id to a package:type/entry string
        // and throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the prefix joined with that name; for example, when only
        // tv_user_point_child_denyTitle is absent, the message ends with that resource's full
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
