/*
 * Binds the dialog_message layout, whose root RelativeLayout holds a LinearLayout, a
 * ConstraintLayout and a TextView that callers reach through public fields. inflate passes the
 * inflated view to bind, which casts the root and then finds the three children in a fixed order,
 * stopping at the first that is absent. The instance cannot change after construction, and every
 * field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class DialogMessageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * Refers to the root view itself, not a child, so it is the same object getRoot returns.
     */
    @NonNull
    public final RelativeLayout dialogEmptyMap;

    @NonNull
    public final LinearLayout llDialogMessageArea;

    @NonNull
    public final ConstraintLayout llMessageDialogContentArea;

    @NonNull
    public final TextView tvDialogMessage;

    private DialogMessageBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout dialogEmptyMap, @NonNull LinearLayout llDialogMessageArea,
            @NonNull ConstraintLayout llMessageDialogContentArea, @NonNull TextView tvDialogMessage) {
        this.root = rootView;
        this.dialogEmptyMap = dialogEmptyMap;
        this.llDialogMessageArea = llDialogMessageArea;
        this.llMessageDialogContentArea = llMessageDialogContentArea;
        this.tvDialogMessage = tvDialogMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and calling addView separately keeps the returned view the
        // layout root; with attachToParent true, a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMessageBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with that view's id in id.
        int id;
        missingId: {
            RelativeLayout dialogEmptyMap = (RelativeLayout) rootView;

            // Each step records its id before the lookup so that, on break, id names exactly the
            // view that was not found.
            id = R.id.llDialogMessageArea;
            LinearLayout llDialogMessageArea = ViewBindings.findChildViewById(rootView, id);
            if (llDialogMessageArea == null) {
                break missingId;
            }

            id = R.id.llMessageDialogContentArea;
            ConstraintLayout llMessageDialogContentArea = ViewBindings.findChildViewById(rootView, id);
            if (llMessageDialogContentArea == null) {
                break missingId;
            }

            id = R.id.tvDialogMessage;
            TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogMessage == null) {
                break missingId;
            }

            return new DialogMessageBinding((RelativeLayout) rootView, dialogEmptyMap, llDialogMessageArea, llMessageDialogContentArea, tvDialogMessage);
        }
        // Example: if only tvDialogMessage is absent, id still holds R.id.tvDialogMessage, so the
        // message ends with that entry's full resource name in package:id/tvDialogMessage form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
