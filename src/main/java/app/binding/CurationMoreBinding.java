/*
 * Wraps a view tree built from the curation_more layout in a holder with one typed field per
 * child: an image, a nested ConstraintLayout and a text view. inflate creates the tree and
 * delegates to bind. bind looks up the three children by id in a fixed order, and the first one
 * not found ends binding with a NullPointerException carrying its resource name. The root is kept
 * privately and exposed through getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class CurationMoreBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final ImageView curationImage;

    @androidx.annotation.NonNull
    public final ConstraintLayout curationLayout;

    @androidx.annotation.NonNull
    public final TextView curationText;

    private CurationMoreBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ImageView seeMoreCurationImgView,
            @androidx.annotation.NonNull ConstraintLayout seeMoreCurationLayout,
            @androidx.annotation.NonNull TextView seeMoreCurationView) {
        this.root = rootView;
        this.curationImage = seeMoreCurationImgView;
        this.curationLayout = seeMoreCurationLayout;
        this.curationText = seeMoreCurationView;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static CurationMoreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so nothing is attached and no container layout
        // parameters apply.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CurationMoreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.curation_more, parent, false);
        if (attachToParent) {
            // Adding the view after inflation, instead of letting the inflater attach it, keeps
            // root pointing at the inflated view; a null parent with attachToParent true fails
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CurationMoreBinding bind(@androidx.annotation.NonNull View rootView) {
        // Keeps the id of the current lookup so a missing view can be named in the exception.
        int id;
        missingId: {
            // The lookups run in this order, so when several views are missing, curationImage is
            // the one reported.
            id = R.id.curationImage;
            ImageView seeMoreCurationImgView = ViewBindings.findChildViewById(rootView, id);
            if (seeMoreCurationImgView == null) {
                break missingId;
            }
            id = R.id.curationLayout;
            // curationLayout is a child found below the root, a different ConstraintLayout from
            // the one held in root.
            ConstraintLayout seeMoreCurationLayout = ViewBindings.findChildViewById(rootView, id);
            if (seeMoreCurationLayout == null) {
                break missingId;
            }
            id = R.id.curationText;
            TextView seeMoreCurationView = ViewBindings.findChildViewById(rootView, id);
            if (seeMoreCurationView == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root of another type gives
            // ClassCastException at this point.
            return new CurationMoreBinding((ConstraintLayout) rootView, seeMoreCurationImgView, seeMoreCurationLayout, seeMoreCurationView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
