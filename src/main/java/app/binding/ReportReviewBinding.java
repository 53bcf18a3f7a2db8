/*
 * Wraps a layout with a ConstraintLayout root and holds nine of its descendants: two layouts, an
 * image, four text views and two plain views. inflate inflates without attaching, optionally adds
 * the root to the parent, and hands it to bind, which looks up each id in order and passes the
 * results positionally to the private constructor. The first absent id ends binding with a
 * NullPointerException; every field is final, so an instance stays tied to one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class ReportReviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout askUserLayout;

    @NonNull
    public final ImageView reportUserImage;

    @NonNull
    public final LinearLayout reasonLayout;

    @NonNull
    public final TextView askUserText;

    @NonNull
    public final TextView reportUserText;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final TextView titleText;

    /**
     * Typed as plain View, so any widget carrying this id is accepted; neither divider gets a type
     * check.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    /**
     * Four TextView parameters sit side by side; swapping two of them in bind's call compiles yet
     * binds the wrong text, so keep the argument order matched.
     */
    private ReportReviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout askUserLayout, @NonNull ImageView reportUserImage,
            @NonNull LinearLayout reasonLayout, @NonNull TextView askUserText,
            @NonNull TextView reportUserText, @NonNull TextView submitText,
            @NonNull TextView titleText, @NonNull View divider1, @NonNull View divider2) {
        this.rootView = rootView;
        this.askUserLayout = askUserLayout;
        this.reportUserImage = reportUserImage;
        this.reasonLayout = reasonLayout;
        this.askUserText = askUserText;
        this.reportUserText = reportUserText;
        this.submitText = submitText;
        this.titleText = titleText;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout attributes produce no LayoutParams and are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root that bind must receive; a true
        // attach flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.report_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportReviewBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ask_user_layout;
            // findChildViewById searches only below rootView, and each assignment casts to the
            // declared type, so an id found on another widget class gives ClassCastException, not
            // the missing-view exception.
            ConstraintLayout askUserLayout = ViewBindings.findChildViewById(rootView, id);
            if (askUserLayout == null) {
                break missingId;
            }

            id = R.id.report_user_image;
            ImageView reportUserImage = ViewBindings.findChildViewById(rootView, id);
            if (reportUserImage == null) {
                break missingId;
            }

            id = R.id.reason_layout;
            LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
            if (reasonLayout == null) {
                break missingId;
            }

            id = R.id.ask_user_text;
            TextView askUserText = ViewBindings.findChildViewById(rootView, id);
            if (askUserText == null) {
                break missingId;
            }

            id = R.id.report_user_text;
            TextView reportUserText = ViewBindings.findChildViewById(rootView, id);
            if (reportUserText == null) {
                break missingId;
            }

            id = R.id.submit_text;
            TextView submitText = ViewBindings.findChildViewById(rootView, id);
            if (submitText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // From here the variables are plain View, so these two lookups can fail only by
            // absence.
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            // Example: if reason_layout and divider2 are both absent, the block exits at the third
            // check and the message names reason_layout. The cast assumes the root is a
            // ConstraintLayout, matching getRoot.
            return new ReportReviewBinding((ConstraintLayout) rootView, askUserLayout, reportUserImage,
                    reasonLayout, askUserText, reportUserText, submitText, titleText, divider1,
                    divider2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
