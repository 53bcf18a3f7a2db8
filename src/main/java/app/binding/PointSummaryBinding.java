/*
 * Binds the item_point_header layout: a LinearLayout root holding two ImageViews, three
 * LinearLayouts and eleven TextViews. inflate creates the tree and passes it to bind, which looks
 * up all sixteen children by id in a fixed order and hands them with the root to the private
 * constructor, so every public field refers to a child and none is null. The TextViews include a
 * point and a title field each for add, stb, total and use, plus sort, sort text and a title.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class PointSummaryBinding implements ViewBinding {
    /**
     * Private; getRoot is the only way out, returning the LinearLayout this binding was made from.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView pointImage;

    @NonNull
    public final ImageView pointImageSecond;

    @NonNull
    public final LinearLayout pointNaverPayLayout;

    @NonNull
    public final LinearLayout pointSortLayout;

    @NonNull
    public final LinearLayout pointTopTitleLayout;

    @NonNull
    public final TextView textPointTitle;

    @NonNull
    public final TextView pointAddPoint;

    @NonNull
    public final TextView pointAddTitle;

    @NonNull
    public final TextView pointStbPoint;

    @NonNull
    public final TextView pointStbTitle;

    @NonNull
    public final TextView pointSort;

    @NonNull
    public final TextView pointSortText;

    @NonNull
    public final TextView pointTotalPoint;

    @NonNull
    public final TextView pointTotalTitle;

    @NonNull
    public final TextView pointUsePoint;

    @NonNull
    public final TextView pointUseTitle;

    /**
     * Private so that bind, after checking every lookup, is the only caller; the argument order
     * must match the call at the end of bind exactly, since many parameters share a type and a
     * swap would still compile.
     */
    private PointSummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView pointImage,
                                @NonNull ImageView pointImageSecond, @NonNull LinearLayout pointNaverPayLayout,
                                @NonNull LinearLayout pointSortLayout, @NonNull LinearLayout pointTopTitleLayout,
                                @NonNull TextView textPointTitle, @NonNull TextView pointAddPoint,
                                @NonNull TextView pointAddTitle, @NonNull TextView pointStbPoint,
                                @NonNull TextView pointStbTitle, @NonNull TextView pointSort,
                                @NonNull TextView pointSortText, @NonNull TextView pointTotalPoint,
                                @NonNull TextView pointTotalTitle, @NonNull TextView pointUsePoint,
                                @NonNull TextView pointUseTitle) {
        this.rootView = rootView;
        this.pointImage = pointImage;
        this.pointImageSecond = pointImageSecond;
        this.pointNaverPayLayout = pointNaverPayLayout;
        this.pointSortLayout = pointSortLayout;
        this.pointTopTitleLayout = pointTopTitleLayout;
        this.textPointTitle = textPointTitle;
        this.pointAddPoint = pointAddPoint;
        this.pointAddTitle = pointAddTitle;
        this.pointStbPoint = pointStbPoint;
        this.pointStbTitle = pointStbTitle;
        this.pointSort = pointSort;
        this.pointSortText = pointSortText;
        this.pointTotalPoint = pointTotalPoint;
        this.pointTotalTitle = pointTotalTitle;
        this.pointUsePoint = pointUsePoint;
        this.pointUseTitle = pointUseTitle;
    }

    /**
     * Returns the same LinearLayout cast in bind, the view to add to a container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PointSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root stays detached and its layout_ attributes are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PointSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attachment is left to addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_point_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PointSummaryBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after it can still read the id of the
        // failed lookup.
        int id;
        // Leaves the block with the id of the first missing view.
        missingId:
        {
            // Lookups run in the same order as the fields; each one reassigns id before searching,
            // so a failed search leaves id pointing at that view.
            id = R.id.point_image;
            // A view found under this id but of another type fails the cast with
            // ClassCastException rather than reaching the missing-id message.
            ImageView pointImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pointImage == null) {
                break missingId;
            }
            id = R.id.point_image_second;
            ImageView pointImageSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pointImageSecond == null) {
                break missingId;
            }
            id = R.id.point_naver_pay_layout;
            LinearLayout pointNaverPayLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (pointNaverPayLayout == null) {
                break missingId;
            }
            id = R.id.point_sort_layout;
            LinearLayout pointSortLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (pointSortLayout == null) {
                break missingId;
            }
            id = R.id.point_top_title_layout;
            LinearLayout pointTopTitleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (pointTopTitleLayout == null) {
                break missingId;
            }
            id = R.id.text_point_title;
            TextView textPointTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textPointTitle == null) {
                break missingId;
            }
            id = R.id.point_add_point;
            TextView pointAddPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pointAddPoint == null) {
                break missingId;
            }
            id = R.id.point_add_title;
            TextView pointAddTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pointAddTitle == null) {
                break missingId;
            }
            id = R.id.point_stb_point;
            TextView pointStbPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pointStbPoint == null) {
                break missingId;
            }
            id = R.id.point_stb_title;
            TextView pointStbTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pointStbTitle == null) {
                break missingId;
            }
            // point_sort and point_sort_layout are separate ids; the TextView here is distinct
            // from the LinearLayout found earlier.
            id = R.id.point_sort;
            TextView pointSort = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pointSort == null) {
                break missingId;
            }
            id = R.id.point_sort_text;
            TextView pointSortText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pointSortText == null) {
                break missingId;
            }
            id = R.id.point_total_point;
            TextView pointTotalPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pointTotalPoint == null) {
                break missingId;
            }
            id = R.id.point_total_title;
            TextView pointTotalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pointTotalTitle == null) {
                break missingId;
            }
            id = R.id.point_use_point;
            TextView pointUsePoint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pointUsePoint == null) {
                break missingId;
            }
            id = R.id.point_use_title;
            TextView pointUseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            // This is the last check; reaching the return means all sixteen lookups succeeded.
            if (pointUseTitle == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type fails with
            // ClassCastException even when all sixteen children were found.
            return new PointSummaryBinding((LinearLayout) rootView, pointImage, pointImageSecond,
                    pointNaverPayLayout, pointSortLayout, pointTopTitleLayout, textPointTitle,
                    pointAddPoint, pointAddTitle, pointStbPoint, pointStbTitle, pointSort,
                    pointSortText, pointTotalPoint, pointTotalTitle, pointUsePoint, pointUseTitle);
        }
        // For example, if point_image through point_stb_point are found but point_stb_title is
        // not, the checks stop there and the message names point_stb_title; the later views are
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
