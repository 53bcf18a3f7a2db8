/*
 * Binds the password_dialog layout, whose root is a RelativeLayout holding three EditText fields
 * looked up by id. inflate builds the view tree and calls bind, which checks the three fields in
 * order and throws a NullPointerException naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class PasswordDialogBinding
        implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final EditText firstPasswordEdit;

    @NonNull
    public final EditText secondPasswordEdit;

    @NonNull
    public final EditText thirdPasswordEdit;

    private PasswordDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText firstPasswordEdit, @NonNull EditText secondPasswordEdit, @NonNull EditText thirdPasswordEdit) {
        this.root = rootView;
        this.firstPasswordEdit = firstPasswordEdit;
        this.secondPasswordEdit = secondPasswordEdit;
        this.thirdPasswordEdit = thirdPasswordEdit;
    }

    /**
     * The root is cast to RelativeLayout only after all three fields are found, so a missing field
     * is reported before a wrong root type would be.
     */
    @NonNull
    public static PasswordDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id = R.id.et_dialog_pw_first;
        EditText firstPasswordEdit = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_dialog_pw_first);
        if (firstPasswordEdit != null) {
            id = R.id.et_dialog_pw_second;
            EditText secondPasswordEdit = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_dialog_pw_second);
            if (secondPasswordEdit != null) {
                id = R.id.et_dialog_pw_third;
                EditText thirdPasswordEdit = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_dialog_pw_third);
                if (thirdPasswordEdit != null) {
                    return new PasswordDialogBinding((RelativeLayout) rootView, firstPasswordEdit, secondPasswordEdit, thirdPasswordEdit);
                }
            }
        }

        // id names the first lookup that returned null. For instance, if the first and second
        // fields exist but the third does not, the message uses R.id.et_dialog_pw_third.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static PasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it.
     */
    @NonNull
    public static PasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view; parent, if given, only shapes
        // the layout params.
        View view = inflater.inflate(R.layout.password_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout that bind received as rootView.
        return this.root;
    }
}
