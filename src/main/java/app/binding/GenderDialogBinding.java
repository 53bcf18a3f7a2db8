/*
 * Binds the gender_dialog layout, exposing its single ListView next to the RelativeLayout root.
 * inflate builds the tree and hands the root to bind. bind finds the list by id and throws with
 * that id's resource name if the list is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class GenderDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListView lvProfileGenderDlg;

    private GenderDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ListView lvProfileGenderDlg) {
        this.rootView = rootView;
        this.lvProfileGenderDlg = lvProfileGenderDlg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GenderDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // With only one lookup, the only value id can hold at the error below is
            // R.id.lv_profile_gender_dlg.
            id = R.id.lv_profile_gender_dlg;
            ListView lvProfileGenderDlg = ViewBindings.findChildViewById(rootView, id);
            if (lvProfileGenderDlg == null) {
                break missingId;
            }

            // The root is cast only after the list is found, so a missing list reports the
            // missing-view error even when the root is not a RelativeLayout.
            return new GenderDialogBinding((RelativeLayout) rootView, lvProfileGenderDlg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GenderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GenderDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses the parent only for layout params, and addView below does the
        // attaching, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.gender_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
