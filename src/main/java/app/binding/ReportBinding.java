/*
 * Binds the report layout, whose ConstraintLayout root holds a title area, a FrameLayout, a back
 * ImageView and a title TextView. inflate creates the tree, optionally attaches it and passes it
 * to bind. bind resolves the four IDs in order and throws on the first missing one, so a returned
 * binding has every field set. Only getRoot exposes the root; the title area is a separate child
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class ReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout reportTitleArea;

    @NonNull
    public final FrameLayout reportLayout;

    @NonNull
    public final ImageView reportBack;

    @NonNull
    public final TextView reportTitle;

    private ReportBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clReportTitle, @NonNull FrameLayout flReport,
            @NonNull ImageView ivReportBack, @NonNull TextView tvReportTitle) {
        this.root = rootView;
        this.reportTitleArea = clReportTitle;
        this.reportLayout = flReport;
        this.reportBack = ivReportBack;
        this.reportTitle = tvReportTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The actual attachment is the addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportBinding bind(@NonNull View rootView) {
        // Holds the ID being resolved, so after an early break it names the missing view.
        int id;
        // Lookups run title area, frame, back icon, title text. If both flReport and tvReportTitle
        // are absent, the error reports flReport.
        missingId: {
            id = R.id.clReportTitle;
            ConstraintLayout clReportTitle = ViewBindings.findChildViewById(rootView, id);
            if (clReportTitle == null) {
                break missingId;
            }

            id = R.id.flReport;
            FrameLayout flReport = ViewBindings.findChildViewById(rootView, id);
            if (flReport == null) {
                break missingId;
            }

            id = R.id.ivReportBack;
            ImageView ivReportBack = ViewBindings.findChildViewById(rootView, id);
            if (ivReportBack == null) {
                break missingId;
            }

            id = R.id.tvReportTitle;
            TextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReportTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the bound view is not a ConstraintLayout.
            // It runs only after all four children have been found.
            return new ReportBinding((ConstraintLayout) rootView, clReportTitle, flReport,
                    ivReportBack, tvReportTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
