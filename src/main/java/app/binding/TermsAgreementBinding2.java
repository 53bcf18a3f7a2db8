/*
 * Binds the views of a terms agreement layout: three groups each made of a check text, a content
 * text and an option text, plus a check-all text, an AnimatedButton confirm view and a nested
 * layout. bind casts the root and exposes it as authCodeTermLayout, then resolves the twelve
 * children in a fixed order and throws on the first one absent. Otherwise every reference goes to
 * the private constructor and stays fixed. Both inflate overloads create the tree and always hand
 * it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.common.customview.AnimatedButton;
import com.zenrarix.android.R;

/**
 * 아래의 레이아웃 정의를 구현함
 *
 *     레이아웃 2131558466
 *
 */
public final class TermsAgreementBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up: bind assigns the cast root here, so this field and rootView are the same
     * object.
     */
    @NonNull
    public final ConstraintLayout authCodeTermLayout;

    /**
     * Unlike authCodeTermLayout, this view is found among the root's descendants, so it is a
     * different ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout termsLayout;

    /**
     * The numbered fields come in threes per number (check, Content, Option), and each is read
     * from an ID of exactly the same name.
     */
    @NonNull
    public final TextView termsCheck1;

    @NonNull
    public final TextView termsCheck1Content;

    @NonNull
    public final TextView termsCheck1Option;

    @NonNull
    public final TextView termsCheck2;

    @NonNull
    public final TextView termsCheck2Content;

    @NonNull
    public final TextView termsCheck2Option;

    @NonNull
    public final TextView termsCheck3;

    @NonNull
    public final TextView termsCheck3Content;

    @NonNull
    public final TextView termsCheck3Option;

    @NonNull
    public final TextView termsCheckAll;

    /**
     * Typed as AnimatedButton, so the view under R.id.termsConfirm must be that class or a
     * subclass. Any other class makes the assignment from findChildViewById throw
     * ClassCastException.
     */
    @NonNull
    public final AnimatedButton termsConfirm;

    /**
     * Fourteen parameters follow the order of the fields. Ten of them share the TextView type, so
     * swapping two arguments still compiles but binds the wrong views.
     */
    private TermsAgreementBinding2(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout authCodeTermLayout, @NonNull ConstraintLayout termsLayout,
            @NonNull TextView termsCheck1, @NonNull TextView termsCheck1Content,
            @NonNull TextView termsCheck1Option, @NonNull TextView termsCheck2,
            @NonNull TextView termsCheck2Content, @NonNull TextView termsCheck2Option,
            @NonNull TextView termsCheck3, @NonNull TextView termsCheck3Content,
            @NonNull TextView termsCheck3Option, @NonNull TextView termsCheckAll,
            @NonNull AnimatedButton termsConfirm) {
        this.rootView = rootView;
        this.authCodeTermLayout = authCodeTermLayout;
        this.termsLayout = termsLayout;
        this.termsCheck1 = termsCheck1;
        this.termsCheck1Content = termsCheck1Content;
        this.termsCheck1Option = termsCheck1Option;
        this.termsCheck2 = termsCheck2;
        this.termsCheck2Content = termsCheck2Content;
        this.termsCheck2Option = termsCheck2Option;
        this.termsCheck3 = termsCheck3;
        this.termsCheck3Content = termsCheck3Content;
        this.termsCheck3Option = termsCheck3Option;
        this.termsCheckAll = termsCheckAll;
        this.termsConfirm = termsConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The cast runs before any lookup, so a root of another type throws ClassCastException before
     * any missing-ID check.
     */
    @NonNull
    public static TermsAgreementBinding2 bind(@NonNull View rootView) {
        // The root view itself is also exposed as authCodeTermLayout.
        ConstraintLayout authCodeTermLayout = (ConstraintLayout) rootView;

        int id;
        // Twelve lookups run in declaration order, and the first that returns null ends the block.
        // For example, a missing termsCheck2Content leaves id at that ID and skips
        // termsCheck2Option through termsConfirm.
        missingId: {
            id = R.id.termsLayout;
            ConstraintLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
            if (termsLayout == null) {
                break missingId;
            }

            id = R.id.termsCheck1;
            TextView termsCheck1 = ViewBindings.findChildViewById(rootView, id);
            if (termsCheck1 == null) {
                break missingId;
            }

            id = R.id.termsCheck1Content;
            TextView termsCheck1Content = ViewBindings.findChildViewById(rootView, id);
            if (termsCheck1Content == null) {
                break missingId;
            }

            id = R.id.termsCheck1Option;
            TextView termsCheck1Option = ViewBindings.findChildViewById(rootView, id);
            if (termsCheck1Option == null) {
                break missingId;
            }

            id = R.id.termsCheck2;
            TextView termsCheck2 = ViewBindings.findChildViewById(rootView, id);
            if (termsCheck2 == null) {
                break missingId;
            }

            id = R.id.termsCheck2Content;
            TextView termsCheck2Content = ViewBindings.findChildViewById(rootView, id);
            if (termsCheck2Content == null) {
                break missingId;
            }

            id = R.id.termsCheck2Option;
            TextView termsCheck2Option = ViewBindings.findChildViewById(rootView, id);
            if (termsCheck2Option == null) {
                break missingId;
            }

            id = R.id.termsCheck3;
            TextView termsCheck3 = ViewBindings.findChildViewById(rootView, id);
            if (termsCheck3 == null) {
                break missingId;
            }

            id = R.id.termsCheck3Content;
            TextView termsCheck3Content = ViewBindings.findChildViewById(rootView, id);
            if (termsCheck3Content == null) {
                break missingId;
            }

            id = R.id.termsCheck3Option;
            TextView termsCheck3Option = ViewBindings.findChildViewById(rootView, id);
            if (termsCheck3Option == null) {
                break missingId;
            }

            id = R.id.termsCheckAll;
            TextView termsCheckAll = ViewBindings.findChildViewById(rootView, id);
            if (termsCheckAll == null) {
                break missingId;
            }

            id = R.id.termsConfirm;
            AnimatedButton termsConfirm = ViewBindings.findChildViewById(rootView, id);
            if (termsConfirm == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed. The root reaches the constructor
            // twice, once as rootView and once as authCodeTermLayout.
            return new TermsAgreementBinding2((ConstraintLayout) rootView, authCodeTermLayout,
                    termsLayout, termsCheck1, termsCheck1Content, termsCheck1Option, termsCheck2,
                    termsCheck2Content, termsCheck2Option, termsCheck3, termsCheck3Content,
                    termsCheck3Option, termsCheckAll, termsConfirm);
        }
        // getResourceName converts the integer ID into its package:type/name form, so the message
        // names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TermsAgreementBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes from the XML are dropped and the
        // caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TermsAgreementBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root, which bind needs. Attaching is
        // then done by addView, which throws NullPointerException if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.terms_agreement_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
