/*
 * Gives typed access to the twelve required views of the join_email layout, whose root is a
 * RelativeLayout. They are an email EditText, four images, two LinearLayouts, a ProgressBar, a
 * ScrollView and three TextViews. inflate builds the tree, optionally attaches it, then calls
 * bind, which resolves every ID in a fixed order. Only a fully resolved set reaches the private
 * constructor, so no public field of a returned binding is null. Each field is final and set once,
 * and the binding holds no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.zenrarix.android.R;

public final class JoinEmailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final EditText userEmail;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView comfirmImage;

    @NonNull
    public final ImageView nextImage;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final LinearLayout nextAreaLayout;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView errorText;

    /**
     * Parameters arrive in the order bind resolves the IDs, and each is stored in the field at the
     * same position. For example, imageView13 becomes firstImage and textView44 becomes titleText.
     */
    private JoinEmailBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etJoinEmailUserEmail, @NonNull ImageView imageView13,
            @NonNull ImageView imageView14, @NonNull ImageView ivJoinEmailComfirm,
            @NonNull ImageView ivJoinEmailNext, @NonNull LinearLayout llJoinEmailError,
            @NonNull LinearLayout llJoinEmailNextArea, @NonNull ProgressBar progressBar2,
            @NonNull ScrollView scJoinEmail, @NonNull TextView textView44,
            @NonNull TextView textView45, @NonNull TextView tvJoinEmailError) {
        this.root = rootView;
        this.userEmail = etJoinEmailUserEmail;
        this.firstImage = imageView13;
        this.secondImage = imageView14;
        this.comfirmImage = ivJoinEmailComfirm;
        this.nextImage = ivJoinEmailNext;
        this.errorLayout = llJoinEmailError;
        this.nextAreaLayout = llJoinEmailNextArea;
        this.progress = progressBar2;
        this.scrollView = scJoinEmail;
        this.titleText = textView44;
        this.subtitleText = textView45;
        this.errorText = tvJoinEmailError;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static JoinEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment. The root gets no layout params from
        // a container, and the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JoinEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag passed here is always false, and addView below does the attaching, so
        // this call returns the layout root rather than the parent. Passing attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.join_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JoinEmailBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so when the block is left early it
        // names the view that was not found.
        int id;
        // Any missing view leaves this labeled block with break and skips the constructor. The
        // checks run top to bottom, so if both imageView13 and tvJoinEmailError are absent, the
        // error names imageView13.
        missingId: {
            id = R.id.etJoinEmailUserEmail;
            EditText etJoinEmailUserEmail = ViewBindings.findChildViewById(rootView, id);
            if (etJoinEmailUserEmail == null) {
                break missingId;
            }

            id = R.id.imageView13;
            ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
            if (imageView13 == null) {
                break missingId;
            }

            id = R.id.imageView14;
            ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
            if (imageView14 == null) {
                break missingId;
            }

            id = R.id.ivJoinEmailComfirm;
            ImageView ivJoinEmailComfirm = ViewBindings.findChildViewById(rootView, id);
            if (ivJoinEmailComfirm == null) {
                break missingId;
            }

            id = R.id.ivJoinEmailNext;
            ImageView ivJoinEmailNext = ViewBindings.findChildViewById(rootView, id);
            if (ivJoinEmailNext == null) {
                break missingId;
            }

            id = R.id.llJoinEmailError;
            LinearLayout llJoinEmailError = ViewBindings.findChildViewById(rootView, id);
            if (llJoinEmailError == null) {
                break missingId;
            }

            id = R.id.llJoinEmailNextArea;
            LinearLayout llJoinEmailNextArea = ViewBindings.findChildViewById(rootView, id);
            if (llJoinEmailNextArea == null) {
                break missingId;
            }

            id = R.id.progressBar2;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.scJoinEmail;
            ScrollView scJoinEmail = ViewBindings.findChildViewById(rootView, id);
            if (scJoinEmail == null) {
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

            id = R.id.tvJoinEmailError;
            TextView tvJoinEmailError = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinEmailError == null) {
                break missingId;
            }

            // Reached only after all twelve lookups returned non-null. The cast throws
            // ClassCastException if the bound root is not a RelativeLayout.
            return new JoinEmailBinding((RelativeLayout) rootView, etJoinEmailUserEmail, imageView13,
                    imageView14, ivJoinEmailComfirm, ivJoinEmailNext, llJoinEmailError,
                    llJoinEmailNextArea, progress, scJoinEmail, textView44, textView45,
                    tvJoinEmailError);
        }
        // getResourceName yields package:type/entry, so a missing email field produces a message
        // ending in id/etJoinEmailUserEmail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
