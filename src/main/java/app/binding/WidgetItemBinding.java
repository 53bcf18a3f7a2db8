/*
 * Binds the widget_item layout, a LinearLayout root whose seventeen descendant views (three
 * ImageViews, five LinearLayouts and nine TextViews) become public fields. Both inflate overloads
 * end in bind, which looks up each descendant by id in declaration order and builds the binding
 * only if all are found. No field aliases the root, so every field comes from a lookup, and the
 * root is reached only through getRoot.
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

import app.R;

public final class WidgetItemBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot, typed as LinearLayout so callers need no
     * cast.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView imageView67;

    @NonNull
    public final ImageView imageView69;

    @NonNull
    public final ImageView ivWidgetImage;

    @NonNull
    public final LinearLayout llWidgetButtonArea;

    @NonNull
    public final LinearLayout llWidgetEtc;

    @NonNull
    public final LinearLayout llWidgetMore;

    @NonNull
    public final LinearLayout llWidgetProfile;

    @NonNull
    public final LinearLayout llWidgetRefresh;

    @NonNull
    public final TextView textView118;

    @NonNull
    public final TextView textView121;

    @NonNull
    public final TextView textView123;

    @NonNull
    public final TextView tvWidgetArea;

    @NonNull
    public final TextView tvWidgetCategory;

    @NonNull
    public final TextView tvWidgetDistance;

    @NonNull
    public final TextView tvWidgetMore;

    @NonNull
    public final TextView tvWidgetName;

    @NonNull
    public final TextView tvWidgetTitle;

    /**
     * Reached only from bind after every lookup has returned non-null, so the constructor stores
     * its arguments without checks.
     */
    private WidgetItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView67,
            @NonNull ImageView imageView69, @NonNull ImageView ivWidgetImage,
            @NonNull LinearLayout llWidgetButtonArea, @NonNull LinearLayout llWidgetEtc,
            @NonNull LinearLayout llWidgetMore, @NonNull LinearLayout llWidgetProfile,
            @NonNull LinearLayout llWidgetRefresh, @NonNull TextView textView118,
            @NonNull TextView textView121, @NonNull TextView textView123,
            @NonNull TextView tvWidgetArea, @NonNull TextView tvWidgetCategory,
            @NonNull TextView tvWidgetDistance, @NonNull TextView tvWidgetMore,
            @NonNull TextView tvWidgetName, @NonNull TextView tvWidgetTitle) {
        this.root = rootView;
        this.imageView67 = imageView67;
        this.imageView69 = imageView69;
        this.ivWidgetImage = ivWidgetImage;
        this.llWidgetButtonArea = llWidgetButtonArea;
        this.llWidgetEtc = llWidgetEtc;
        this.llWidgetMore = llWidgetMore;
        this.llWidgetProfile = llWidgetProfile;
        this.llWidgetRefresh = llWidgetRefresh;
        this.textView118 = textView118;
        this.textView121 = textView121;
        this.textView123 = textView123;
        this.tvWidgetArea = tvWidgetArea;
        this.tvWidgetCategory = tvWidgetCategory;
        this.tvWidgetDistance = tvWidgetDistance;
        this.tvWidgetMore = tvWidgetMore;
        this.tvWidgetName = tvWidgetName;
        this.tvWidgetTitle = tvWidgetTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_width and layout_height attributes are not turned
        // into LayoutParams, because there is no parent to create them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating with false, so the value passed to
        // bind is the layout root and not parent; a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.widget_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetItemBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with that view's id in id.
        int id;
        missingId: {
            // Every lookup first stores its id, so when a later view is absent, the break leaves
            // id pointing at that view and not at an earlier one.
            id = R.id.imageView67;
            // If rootView is not a ViewGroup, findChildViewById returns null here, so imageView67
            // is reported missing even though the real cause is the root type.
            ImageView imageView67 = ViewBindings.findChildViewById(rootView, id);
            if (imageView67 == null) {
                break missingId;
            }

            id = R.id.imageView69;
            ImageView imageView69 = ViewBindings.findChildViewById(rootView, id);
            if (imageView69 == null) {
                break missingId;
            }

            id = R.id.ivWidgetImage;
            ImageView ivWidgetImage = ViewBindings.findChildViewById(rootView, id);
            if (ivWidgetImage == null) {
                break missingId;
            }

            id = R.id.llWidgetButtonArea;
            LinearLayout llWidgetButtonArea = ViewBindings.findChildViewById(rootView, id);
            if (llWidgetButtonArea == null) {
                break missingId;
            }

            id = R.id.llWidgetEtc;
            LinearLayout llWidgetEtc = ViewBindings.findChildViewById(rootView, id);
            if (llWidgetEtc == null) {
                break missingId;
            }

            id = R.id.llWidgetMore;
            LinearLayout llWidgetMore = ViewBindings.findChildViewById(rootView, id);
            if (llWidgetMore == null) {
                break missingId;
            }

            id = R.id.llWidgetProfile;
            LinearLayout llWidgetProfile = ViewBindings.findChildViewById(rootView, id);
            if (llWidgetProfile == null) {
                break missingId;
            }

            id = R.id.llWidgetRefresh;
            LinearLayout llWidgetRefresh = ViewBindings.findChildViewById(rootView, id);
            if (llWidgetRefresh == null) {
                break missingId;
            }

            id = R.id.textView118;
            TextView textView118 = ViewBindings.findChildViewById(rootView, id);
            if (textView118 == null) {
                break missingId;
            }

            id = R.id.textView121;
            TextView textView121 = ViewBindings.findChildViewById(rootView, id);
            if (textView121 == null) {
                break missingId;
            }

            id = R.id.textView123;
            TextView textView123 = ViewBindings.findChildViewById(rootView, id);
            if (textView123 == null) {
                break missingId;
            }

            id = R.id.tvWidgetArea;
            TextView tvWidgetArea = ViewBindings.findChildViewById(rootView, id);
            if (tvWidgetArea == null) {
                break missingId;
            }

            id = R.id.tvWidgetCategory;
            TextView tvWidgetCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvWidgetCategory == null) {
                break missingId;
            }

            id = R.id.tvWidgetDistance;
            TextView tvWidgetDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvWidgetDistance == null) {
                break missingId;
            }

            id = R.id.tvWidgetMore;
            TextView tvWidgetMore = ViewBindings.findChildViewById(rootView, id);
            if (tvWidgetMore == null) {
                break missingId;
            }

            id = R.id.tvWidgetName;
            TextView tvWidgetName = ViewBindings.findChildViewById(rootView, id);
            if (tvWidgetName == null) {
                break missingId;
            }

            // Last of the seventeen lookups; passing it means the whole set is present.
            id = R.id.tvWidgetTitle;
            TextView tvWidgetTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWidgetTitle == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all lookups succeed, so a ViewGroup root
            // of another type throws ClassCastException here, while a missing descendant throws
            // the NullPointerException below.
            return new WidgetItemBinding((LinearLayout) rootView, imageView67, imageView69,
                    ivWidgetImage, llWidgetButtonArea, llWidgetEtc, llWidgetMore, llWidgetProfile,
                    llWidgetRefresh, textView118, textView121, textView123, tvWidgetArea,
                    tvWidgetCategory, tvWidgetDistance, tvWidgetMore, tvWidgetName, tvWidgetTitle);
        }
        // Example: with only tvWidgetName absent, fifteen lookups succeed before it, id equals
        // R.id.tvWidgetName, and the message ends with its package:id/tvWidgetName resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException signals a layout that lacks a required view, so callers meet the
        // failure at bind time rather than at later field use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
