/*
 * Wraps one inflated report-reason item layout and exposes its root, icon, text and divider views
 * as typed fields. inflate builds the view tree and passes it to bind. bind casts the root, finds
 * the three children by ID in a fixed order, and throws on the first missing ID, so a constructed
 * binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class ReportReasonItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout reportReasonRoot;

    @NonNull
    public final ImageView reportReasonIcon;

    @NonNull
    public final TextView reportReasonText;

    /**
     * Typed as plain View, so any view class with the report_reason_divider ID is accepted without
     * a type mismatch.
     */
    @NonNull
    public final View reportReasonDivider;

    private ReportReasonItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clReportReason, @NonNull ImageView ivReportReason,
            @NonNull TextView tvReportReason,
            @NonNull View viewReportReasonBottomDivider) {
        this.root = rootView;
        this.reportReasonRoot = clReportReason;
        this.reportReasonIcon = ivReportReason;
        this.reportReasonText = tvReportReason;
        this.reportReasonDivider = viewReportReasonBottomDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ReportReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportReasonItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.report_reason_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportReasonItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException even when all three IDs are present. The same object is stored as
            // both root and reportReasonRoot.
            ConstraintLayout clReportReason = (ConstraintLayout) rootView;

            id = R.id.report_reason_icon;
            ImageView ivReportReason = ViewBindings.findChildViewById(rootView, id);
            if (ivReportReason == null) {
                break missingId;
            }

            id = R.id.report_reason_text;
            TextView tvReportReason = ViewBindings.findChildViewById(rootView, id);
            if (tvReportReason == null) {
                break missingId;
            }

            id = R.id.report_reason_divider;
            View viewReportReasonBottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewReportReasonBottomDivider == null) {
                break missingId;
            }

            return new ReportReasonItemBinding((ConstraintLayout) rootView, clReportReason,
                    ivReportReason, tvReportReason, viewReportReasonBottomDivider);
        }
        // id still holds the ID that was being looked up. For example, if report_reason_text is
        // absent, the icon lookup has already passed, id equals R.id.report_reason_text, and the
        // message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
