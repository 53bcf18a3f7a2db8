/*
 * Binds the join_pass layout, a RelativeLayout root holding seventeen required descendant views,
 * to typed final fields. The inflate overloads create the tree from R.layout.join_pass and pass it
 * to bind, which resolves every child by id in a fixed order, casts each to its declared type and
 * only then calls the private constructor. If any id is absent the block is left early and a
 * NullPointerException naming that id is thrown. Because bind is the only caller of the
 * constructor and passes only non-null views, a returned binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class JoinPassBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final CheckBox passVisibleCheckBox;

    /**
     * Bound from the id et_join_pass_newPass; the confirm field below comes from
     * et_join_pass_newPass_comfirm, spelled as it stands, so renaming either id in the layout
     * needs the same change in bind.
     */
    @NonNull
    public final EditText newPassEditText;

    @NonNull
    public final EditText newPassConfirmEditText;

    /**
     * Field names here differ from the layout ids: passIconFirst holds the view with id
     * imageView13 and passIconSecond the one with id imageView9, as the constructor assignments
     * show.
     */
    @NonNull
    public final ImageView passIconFirst;

    @NonNull
    public final ImageView passIconSecond;

    @NonNull
    public final ImageView newPassIcon;

    @NonNull
    public final ImageView nextIcon;

    @NonNull
    public final LinearLayout changePassArea;

    @NonNull
    public final LinearLayout errorArea;

    @NonNull
    public final LinearLayout newPassLine1;

    @NonNull
    public final LinearLayout newPassLine2;

    @NonNull
    public final LinearLayout nextArea;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ScrollView scrollView;

    /**
     * titleText holds the view with id textView44 and subtitleText the one with id textView45.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView errorText;

    /**
     * Parameters arrive in the order bind resolves them; each lands in the field set below, so
     * reordering them here must be matched at the call in bind or views end up in the wrong
     * fields.
     */
    private JoinPassBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbJoinPassVisible,
                            @NonNull EditText etJoinPassNewPass,
                            @NonNull EditText etJoinPassNewPassComfirm, @NonNull ImageView imageView13,
                            @NonNull ImageView imageView9, @NonNull ImageView ivJoinPassNewPass,
                            @NonNull ImageView ivJoinPassNext,
                            @NonNull LinearLayout llJoinPassChangePassArea,
                            @NonNull LinearLayout llJoinPassError,
                            @NonNull LinearLayout llJoinPassNewPassLine1,
                            @NonNull LinearLayout llJoinPassNewPassLine2,
                            @NonNull LinearLayout llJoinPassNextArea, @NonNull ProgressBar progressBar2,
                            @NonNull ScrollView scJoinPass, @NonNull TextView textView44,
                            @NonNull TextView textView45, @NonNull TextView tvJoinPassError) {
        this.root = rootView;
        this.passVisibleCheckBox = cbJoinPassVisible;
        this.newPassEditText = etJoinPassNewPass;
        this.newPassConfirmEditText = etJoinPassNewPassComfirm;
        this.passIconFirst = imageView13;
        this.passIconSecond = imageView9;
        this.newPassIcon = ivJoinPassNewPass;
        this.nextIcon = ivJoinPassNext;
        this.changePassArea = llJoinPassChangePassArea;
        this.errorArea = llJoinPassError;
        this.newPassLine1 = llJoinPassNewPassLine1;
        this.newPassLine2 = llJoinPassNewPassLine2;
        this.nextArea = llJoinPassNextArea;
        this.progressBar = progressBar2;
        this.scrollView = scJoinPass;
        this.titleText = textView44;
        this.subtitleText = textView45;
        this.errorText = tvJoinPassError;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind received as its root view.
        return root;
    }

    @NonNull
    public static JoinPassBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is detached and its layout params come
        // from no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JoinPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The parent, when given, only supplies layout params because attachToRoot is false;
        // attaching is done separately and requires a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.join_pass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JoinPassBinding bind(@NonNull View rootView) {
        // Each lookup that finds nothing leaves the block with the id of the missing view.
        int id;
        missingId: {
            // Lookups run in this order, so when both the check box and the error text are missing
            // the message names cb_join_passVisible, not tv_join_pass_error.
            id = R.id.cb_join_passVisible;
            // findChildViewById looks only below the root and returns the first match in child
            // order; if the root is not a ViewGroup every lookup returns null and the first id
            // here is reported.
            CheckBox cbJoinPassVisible = ViewBindings.findChildViewById(rootView, id);
            if (cbJoinPassVisible == null) {
                break missingId;
            }

            id = R.id.et_join_pass_newPass;
            EditText etJoinPassNewPass = ViewBindings.findChildViewById(rootView, id);
            if (etJoinPassNewPass == null) {
                break missingId;
            }

            id = R.id.et_join_pass_newPass_comfirm;
            EditText etJoinPassNewPassComfirm = ViewBindings.findChildViewById(rootView, id);
            if (etJoinPassNewPassComfirm == null) {
                break missingId;
            }

            id = R.id.imageView13;
            ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
            if (imageView13 == null) {
                break missingId;
            }

            id = R.id.imageView9;
            ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            id = R.id.iv_join_passNewPass;
            ImageView ivJoinPassNewPass = ViewBindings.findChildViewById(rootView, id);
            if (ivJoinPassNewPass == null) {
                break missingId;
            }

            id = R.id.iv_join_pass_next;
            ImageView ivJoinPassNext = ViewBindings.findChildViewById(rootView, id);
            if (ivJoinPassNext == null) {
                break missingId;
            }

            id = R.id.ll_join_passChangePassArea;
            LinearLayout llJoinPassChangePassArea = ViewBindings.findChildViewById(rootView, id);
            if (llJoinPassChangePassArea == null) {
                break missingId;
            }

            id = R.id.ll_join_passError;
            LinearLayout llJoinPassError = ViewBindings.findChildViewById(rootView, id);
            if (llJoinPassError == null) {
                break missingId;
            }

            id = R.id.ll_join_pass_newPass_line1;
            LinearLayout llJoinPassNewPassLine1 = ViewBindings.findChildViewById(rootView, id);
            if (llJoinPassNewPassLine1 == null) {
                break missingId;
            }

            id = R.id.ll_join_pass_newPass_line2;
            LinearLayout llJoinPassNewPassLine2 = ViewBindings.findChildViewById(rootView, id);
            if (llJoinPassNewPassLine2 == null) {
                break missingId;
            }

            id = R.id.ll_join_passNextArea;
            LinearLayout llJoinPassNextArea = ViewBindings.findChildViewById(rootView, id);
            if (llJoinPassNextArea == null) {
                break missingId;
            }

            // The id progressBar2 is required like every other view; a layout without it makes
            // bind throw even if the progress bar is never used.
            id = R.id.progressBar2;
            ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar2 == null) {
                break missingId;
            }

            id = R.id.sc_join_pass;
            ScrollView scJoinPass = ViewBindings.findChildViewById(rootView, id);
            if (scJoinPass == null) {
                break missingId;
            }

            id = R.id.textView44;
            TextView textView44 = ViewBindings.findChildViewById(rootView, id);
            if (textView44 == null) {
                break missingId;
            }

            id = R.id.textView45;
            TextView textView45 = ViewBindings.findChildViewById(rootView, id);
            if (textView45 == null) {
                break missingId;
            }

            id = R.id.tv_join_pass_error;
            TextView tvJoinPassError = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinPassError == null) {
                break missingId;
            }

            // The root is cast only after every child is found; a root that is not a
            // RelativeLayout fails here with a ClassCastException rather than the missing-view
            // exception.
            return new JoinPassBinding((RelativeLayout) rootView, cbJoinPassVisible,
                    etJoinPassNewPass, etJoinPassNewPassComfirm, imageView13, imageView9,
                    ivJoinPassNewPass, ivJoinPassNext, llJoinPassChangePassArea, llJoinPassError,
                    llJoinPassNewPassLine1, llJoinPassNewPassLine2, llJoinPassNextArea, progressBar2,
                    scJoinPass, textView44, textView45, tvJoinPassError);
        }
        // getResourceName turns the numeric id into its resource name for the message and itself
        // throws if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
