/*
 * Binds the menu_image_item layout: a ConstraintLayout root holding an image, a text area, and
 * count and title TextViews. inflate builds and optionally attaches the tree, then passes it to
 * bind. bind checks four child IDs in order and throws on the first one missing. The root is
 * exposed twice, through getRoot and contentArea, and both refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class MenuImageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentArea;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout textArea;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView titleText;

    /**
     * When the binding comes from bind, contentArea receives the same instance as root.
     */
    private MenuImageItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMenuImageItemContentArea,
            @NonNull ImageView ivMenuImageItemImage, @NonNull LinearLayout llMenuImageItemTextArea,
            @NonNull TextView tvMenuImageItemCount, @NonNull TextView tvMenuImageItemTitle) {
        this.root = rootView;
        this.contentArea = clMenuImageItemContentArea;
        this.image = ivMenuImageItemImage;
        this.textArea = llMenuImageItemTextArea;
        this.countText = tvMenuImageItemCount;
        this.titleText = tvMenuImageItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MenuImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView below, so parent only supplies layout params.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.menu_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuImageItemBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the exception can name it. Only the four children
        // are looked up by ID, never the root.
        int id;
        // Checks run in the order image, text area, count, title, and a break skips the
        // constructor. The root cast at the start throws ClassCastException for a
        // non-ConstraintLayout root before any child is checked.
        missingId: {
            // The root view itself is the content area.
            ConstraintLayout clMenuImageItemContentArea = (ConstraintLayout) rootView;

            id = R.id.ivMenuImageItemImage;
            ImageView ivMenuImageItemImage = ViewBindings.findChildViewById(rootView, id);
            if (ivMenuImageItemImage == null) {
                break missingId;
            }

            id = R.id.llMenuImageItemTextArea;
            LinearLayout llMenuImageItemTextArea = ViewBindings.findChildViewById(rootView, id);
            if (llMenuImageItemTextArea == null) {
                break missingId;
            }

            id = R.id.tvMenuImageItemCount;
            TextView tvMenuImageItemCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuImageItemCount == null) {
                break missingId;
            }

            id = R.id.tvMenuImageItemTitle;
            TextView tvMenuImageItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuImageItemTitle == null) {
                break missingId;
            }

            // The root appears as both the first and second argument, so changes made through
            // contentArea are changes to the root.
            return new MenuImageItemBinding(clMenuImageItemContentArea, clMenuImageItemContentArea,
                    ivMenuImageItemImage, llMenuImageItemTextArea, tvMenuImageItemCount,
                    tvMenuImageItemTitle);
        }
        // For example, an absent count view yields a message ending in id/tvMenuImageItemCount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
