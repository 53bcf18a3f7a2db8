/*
 * Wraps the views of the brain_structure_share layout: inflate builds the view tree, bind looks up
 * one BrainStructureView and two TextViews by id, and the private constructor stores them with the
 * root so callers reach them as fields. Every path to an instance goes through bind, so no field
 * is ever null; a missing view ends in an exception instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrarix.android.R;
import com.zenrarix.android.common.customview.BrainStructureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrainStructureShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BrainStructureView brainStructureShare;

    @NonNull
    public final TextView brainStructureShareSubTitle;

    @NonNull
    public final TextView brainStructureShareTitle;

    private BrainStructureShareBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull BrainStructureView brainStructureShare,
                                       @NonNull TextView brainStructureShareSubTitle,
                                       @NonNull TextView brainStructureShareTitle) {
        this.rootView = rootView;
        this.brainStructureShare = brainStructureShare;
        this.brainStructureShareSubTitle = brainStructureShareSubTitle;
        this.brainStructureShareTitle = brainStructureShareTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrainStructureShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and no attach yields a detached root whose layout_
        // attributes are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrainStructureShareBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing parent with attach false lets the inflater size the root with the parent's
        // layout params while leaving attachment to the addView below; a true attachToParent needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.brain_structure_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrainStructureShareBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.brain_structure_share;
            BrainStructureView brainStructureShare = (BrainStructureView) ViewBindings.findChildViewById(rootView, id);
            if (brainStructureShare == null) {
                break missingId;
            }

            id = R.id.brain_structure_share_sub_title;
            TextView brainStructureShareSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (brainStructureShareSubTitle == null) {
                break missingId;
            }

            id = R.id.brain_structure_share_title;
            TextView brainStructureShareTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (brainStructureShareTitle == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout; any other root type
            // fails here with ClassCastException.
            return new BrainStructureShareBinding((ConstraintLayout) rootView, brainStructureShare,
 brainStructureShareSubTitle,
 brainStructureShareTitle
            );
        }
        // Reached only through a break, so id holds the first lookup that failed; with the view
        // and subtitle present but the title absent, the message names
        // brain_structure_share_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
