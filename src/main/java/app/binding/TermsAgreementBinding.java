/*
 * Binds the terms_agreement layout: four check boxes, their labels and detail texts, a detail
 * panel with info fields, icons, a divider and a title. Both inflate overloads produce the view
 * tree and hand it to bind. bind looks up the 20 children one by one and constructs the binding
 * only after every lookup succeeds. The first ID not found aborts the search and is thrown in an
 * exception message. Every field is assigned once in the private constructor, and the class is
 * final, so a binding's view references never change after creation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class TermsAgreementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CheckBox checkAll;

    @NonNull
    public final CheckBox checkInfo;

    @NonNull
    public final CheckBox checkLocation;

    @NonNull
    public final CheckBox checkService;

    /**
     * This is a nested ConstraintLayout found under the root by its own ID. It is distinct from
     * root.
     */
    @NonNull
    public final ConstraintLayout infoDetailLayout;

    /**
     * Typed only as View, so any view class carrying the divider ID satisfies the lookup.
     */
    @NonNull
    public final View divider;

    /**
     * Bound from the terms_agreement_icon ID, not from an ID named like this field.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView nextIcon;

    @NonNull
    public final TextView allLabel;

    @NonNull
    public final TextView infoLabel;

    @NonNull
    public final TextView infoDetail;

    @NonNull
    public final TextView infoItem;

    @NonNull
    public final TextView infoPeriod;

    @NonNull
    public final TextView infoPurpose;

    @NonNull
    public final TextView infoTitle;

    @NonNull
    public final TextView locationLabel;

    @NonNull
    public final TextView locationDetail;

    @NonNull
    public final TextView serviceLabel;

    @NonNull
    public final TextView serviceDetail;

    /**
     * Bound from the terms_agreement_title ID rather than from one matching the field name.
     */
    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind. The argument order must match the call in bind,
     * because many parameters share a type and a swap would still compile.
     */
    private TermsAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkAll,
            @NonNull CheckBox checkInfo, @NonNull CheckBox checkLocation,
            @NonNull CheckBox checkService, @NonNull ConstraintLayout infoDetailLayout,
            @NonNull View divider, @NonNull ImageView icon, @NonNull ImageView nextIcon,
            @NonNull TextView allLabel, @NonNull TextView infoLabel, @NonNull TextView infoDetail,
            @NonNull TextView infoItem, @NonNull TextView infoPeriod, @NonNull TextView infoPurpose,
            @NonNull TextView infoTitle, @NonNull TextView locationLabel,
            @NonNull TextView locationDetail, @NonNull TextView serviceLabel,
            @NonNull TextView serviceDetail, @NonNull TextView title) {
        this.root = rootView;
        this.checkAll = checkAll;
        this.checkInfo = checkInfo;
        this.checkLocation = checkLocation;
        this.checkService = checkService;
        this.infoDetailLayout = infoDetailLayout;
        this.divider = divider;
        this.icon = icon;
        this.nextIcon = nextIcon;
        this.allLabel = allLabel;
        this.infoLabel = infoLabel;
        this.infoDetail = infoDetail;
        this.infoItem = infoItem;
        this.infoPeriod = infoPeriod;
        this.infoPurpose = infoPurpose;
        this.infoTitle = infoTitle;
        this.locationLabel = locationLabel;
        this.locationDetail = locationDetail;
        this.serviceLabel = serviceLabel;
        this.serviceDetail = serviceDetail;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TermsAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflater creates no layout params for the root from a
        // container. Whoever adds the view later supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TermsAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to create fitting layout params, with attach set to false.
        // The explicit addView below does the attaching, so a null parent with attachToParent true
        // throws.
        View root = inflater.inflate(R.layout.terms_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TermsAgreementBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block used as an early exit: any failed lookup jumps past the constructor call
        // to the error path after the block.
        missingId: {
            // Lookups run in field-declaration order, and id is updated before each one, so after
            // a break it names the child that was missing. Later children are not checked.
            id = R.id.checkAll;
            CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
            if (checkAll == null) {
                break missingId;
            }

            id = R.id.checkInfo;
            CheckBox checkInfo = ViewBindings.findChildViewById(rootView, id);
            if (checkInfo == null) {
                break missingId;
            }

            id = R.id.checkLocation;
            CheckBox checkLocation = ViewBindings.findChildViewById(rootView, id);
            if (checkLocation == null) {
                break missingId;
            }

            id = R.id.checkService;
            CheckBox checkService = ViewBindings.findChildViewById(rootView, id);
            if (checkService == null) {
                break missingId;
            }

            id = R.id.infoDetailLayout;
            ConstraintLayout infoDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoDetailLayout == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The XML ID differs from the field name icon, so renaming the ID in the layout
            // requires changing this line.
            id = R.id.terms_agreement_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.nextIcon;
            ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
            if (nextIcon == null) {
                break missingId;
            }

            id = R.id.allLabel;
            TextView allLabel = ViewBindings.findChildViewById(rootView, id);
            if (allLabel == null) {
                break missingId;
            }

            id = R.id.infoLabel;
            TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
            if (infoLabel == null) {
                break missingId;
            }

            id = R.id.infoDetail;
            TextView infoDetail = ViewBindings.findChildViewById(rootView, id);
            if (infoDetail == null) {
                break missingId;
            }

            id = R.id.infoItem;
            TextView infoItem = ViewBindings.findChildViewById(rootView, id);
            if (infoItem == null) {
                break missingId;
            }

            id = R.id.infoPeriod;
            TextView infoPeriod = ViewBindings.findChildViewById(rootView, id);
            if (infoPeriod == null) {
                break missingId;
            }

            id = R.id.infoPurpose;
            TextView infoPurpose = ViewBindings.findChildViewById(rootView, id);
            if (infoPurpose == null) {
                break missingId;
            }

            id = R.id.infoTitle;
            TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
            if (infoTitle == null) {
                break missingId;
            }

            id = R.id.locationLabel;
            TextView locationLabel = ViewBindings.findChildViewById(rootView, id);
            if (locationLabel == null) {
                break missingId;
            }

            id = R.id.locationDetail;
            TextView locationDetail = ViewBindings.findChildViewById(rootView, id);
            if (locationDetail == null) {
                break missingId;
            }

            id = R.id.serviceLabel;
            TextView serviceLabel = ViewBindings.findChildViewById(rootView, id);
            if (serviceLabel == null) {
                break missingId;
            }

            id = R.id.serviceDetail;
            TextView serviceDetail = ViewBindings.findChildViewById(rootView, id);
            if (serviceDetail == null) {
                break missingId;
            }

            // Like icon, the field title reads the prefixed terms_agreement_title ID.
            id = R.id.terms_agreement_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after all 20 lookups succeed. A root of another type that
            // contains every child fails here with ClassCastException, not with the missing-ID
            // message.
            return new TermsAgreementBinding((ConstraintLayout) rootView, checkAll, checkInfo, checkLocation, checkService, infoDetailLayout, divider, icon, nextIcon, allLabel, infoLabel, infoDetail, infoItem, infoPeriod, infoPurpose, infoTitle, locationLabel, locationDetail, serviceLabel, serviceDetail, title);
        }
        // getResourceName converts the numeric ID into its full resource name. For example, if
        // checkInfo is absent, the message ends with the name of the checkInfo ID, and
        // checkLocation onward is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
