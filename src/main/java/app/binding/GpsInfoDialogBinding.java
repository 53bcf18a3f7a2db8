/*
 * Binds the gps_info_dialog layout: a LinearLayout root holding cancel, confirm, content and title
 * TextViews, each exposed as a final field. Either inflate overload feeds its root into bind. bind
 * looks the four children up in a fixed order and throws on the first one it cannot find, so it
 * never returns a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class GpsInfoDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final TextView gpsInfoContent;

    @NonNull
    public final TextView gpsInfoTitle;

    private GpsInfoDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
            @NonNull TextView confirmBtn, @NonNull TextView gpsInfoContent,
            @NonNull TextView gpsInfoTitle) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.gpsInfoContent = gpsInfoContent;
        this.gpsInfoTitle = gpsInfoTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GpsInfoDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Lookups run cancel, confirm, content, title. If both confirm and title are missing,
            // the error names only R.id.confirm_btn, because the first null breaks out at once.
            id = R.id.cancel_btn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.gps_info_content;
            TextView gpsInfoContent = ViewBindings.findChildViewById(rootView, id);
            if (gpsInfoContent == null) {
                break missingId;
            }

            id = R.id.gps_info_title;
            TextView gpsInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (gpsInfoTitle == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all four lookups succeed, so a wrong root
            // type shows up as ClassCastException only when every child is present.
            return new GpsInfoDialogBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
                    gpsInfoContent, gpsInfoTitle);
        }
        // id still holds the last id assigned, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GpsInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GpsInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only to shape layout params, and attaching is left to
        // the check below.
        View root = inflater.inflate(R.layout.gps_info_dialog, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }
}
