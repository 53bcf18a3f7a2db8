/*
 * Binds the pick_thumb_item layout to three typed fields, a container, an image and a count label,
 * under a RelativeLayout root. inflate builds the tree and bind resolves the three children by id
 * in order, throwing a NullPointerException that names the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class PickThumbItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RelativeLayout thumbArea;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final TextView pickCountText;

    private PickThumbItemBinding(@NonNull RelativeLayout rootView,
                                 @NonNull RelativeLayout areaThum, @NonNull ImageView imgThum,
                                 @NonNull TextView txtPickCount) {
        this.root = rootView;
        this.thumbArea = areaThum;
        this.thumbImage = imgThum;
        this.pickCountText = txtPickCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PickThumbItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickThumbItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; it is attached below only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.pick_thumb_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickThumbItemBinding bind(@NonNull View rootView) {
        // Each lookup that finds nothing leaves the block with the id of the missing view.
        int id;
        missingId: {
            // Checked first, so if area_thum and txt_pick_count are both absent the message names
            // area_thum.
            id = R.id.area_thum;
            // The lookup searches only the root's descendants, so the root itself never matches
            // area_thum even if it carries that id.
            RelativeLayout areaThum = ViewBindings.findChildViewById(rootView, id);
            if (areaThum == null) {
                break missingId;
            }

            id = R.id.img_thum;
            ImageView imgThum = ViewBindings.findChildViewById(rootView, id);
            if (imgThum == null) {
                break missingId;
            }

            id = R.id.txt_pick_count;
            TextView txtPickCount = ViewBindings.findChildViewById(rootView, id);
            if (txtPickCount == null) {
                break missingId;
            }

            // The cast of the root happens only after all three children are found, so a root of
            // another type throws ClassCastException instead of the missing-view message.
            return new PickThumbItemBinding((RelativeLayout) rootView, areaThum, imgThum,
                    txtPickCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
