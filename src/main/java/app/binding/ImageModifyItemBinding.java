/*
 * Holds typed references to the views of the image_modify_item layout. Its ConstraintLayout root
 * holds three sub-layouts, a Guideline, four ImageViews and four TextViews. The image and text
 * views pair with names matching the blur, delete and rotate layouts, plus an item image and a
 * main-image label. Both inflate overloads end in bind, which resolves all twelve children by id
 * in a fixed order and creates the object only when every one is found. The root itself is cast
 * inside the final constructor call rather than looked up, and getRoot returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class ImageModifyItemBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout. It is exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout blurLayout;
    @NonNull
    public final ConstraintLayout deleteLayout;
    @NonNull
    public final ConstraintLayout rotateLayout;
    /**
     * A Guideline is part of the required set: bind fails if the guideline id is absent, the same
     * as for any visible child.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView blurImage;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final ImageView rotateImage;
    @NonNull
    public final TextView blurText;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final TextView mainImageText;
    @NonNull
    public final TextView rotateText;

    private ImageModifyItemBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout blurLayout,
                                  @NonNull ConstraintLayout deleteLayout,
                                  @NonNull ConstraintLayout rotateLayout,
                                  @NonNull Guideline guideline,
                                  @NonNull ImageView blurImage,
                                  @NonNull ImageView deleteImage,
                                  @NonNull ImageView itemImage,
                                  @NonNull ImageView rotateImage,
                                  @NonNull TextView blurText,
                                  @NonNull TextView deleteText,
                                  @NonNull TextView mainImageText,
                                  @NonNull TextView rotateText) {
        this.rootView = rootView;
        this.blurLayout = blurLayout;
        this.deleteLayout = deleteLayout;
        this.rotateLayout = rotateLayout;
        this.guideline = guideline;
        this.blurImage = blurImage;
        this.deleteImage = deleteImage;
        this.itemImage = itemImage;
        this.rotateImage = rotateImage;
        this.blurText = blurText;
        this.deleteText = deleteText;
        this.mainImageText = mainImageText;
        this.rotateText = rotateText;
    }

    @NonNull
    public static ImageModifyItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The no-parent form: the root gets no parent-based layout parameters and is not added to
        // any container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ImageModifyItemBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                @Nullable ViewGroup viewGroup,
                                                boolean attachToParent) {
        // Passing false keeps the inflater from attaching. The parent, which may be null, is used
        // only to build the root's layout parameters.
        View view = layoutInflater.inflate(R.layout.image_modify_item, viewGroup, false);
        // addView is called on viewGroup unguarded, so attachToParent true with a null viewGroup
        // is not a supported combination.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ImageModifyItemBinding bind(@NonNull View view) {
        // Order is blurLayout, deleteLayout, rotateLayout, guideline, blurImage, deleteImage,
        // image_modify_item_item_image, rotateImage, blurText, deleteText, mainImageText,
        // rotateText. Each later lookup runs only if the earlier ones succeeded, so at most one
        // missing id is ever reported. If blurText and rotateText were both missing, the message
        // would name blurText because it comes first.
        int id = R.id.blurLayout;
        ConstraintLayout blurLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (blurLayout != null) {
            id = R.id.deleteLayout;
            ConstraintLayout deleteLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (deleteLayout != null) {
                id = R.id.rotateLayout;
                ConstraintLayout rotateLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (rotateLayout != null) {
                    id = R.id.guideline;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                    if (guideline != null) {
                        id = R.id.blurImage;
                        ImageView blurImage = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (blurImage != null) {
                            id = R.id.deleteImage;
                            ImageView deleteImage = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (deleteImage != null) {
                                // This field's id carries the layout-name prefix, unlike most ids
                                // here, so the exception would show image_modify_item_item_image
                                // rather than itemImage.
                                id = R.id.image_modify_item_item_image;
                                ImageView itemImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (itemImage != null) {
                                    id = R.id.rotateImage;
                                    ImageView rotateImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (rotateImage != null) {
                                        id = R.id.blurText;
                                        TextView blurText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (blurText != null) {
                                            id = R.id.deleteText;
                                            TextView deleteText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (deleteText != null) {
                                                id = R.id.mainImageText;
                                                TextView mainImageText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (mainImageText != null) {
                                                    id = R.id.rotateText;
                                                    TextView rotateText = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (rotateText != null) {
                                                        // The root cast happens last, after all twelve
                                                        // lookups succeed. A root of the wrong type
                                                        // therefore throws ClassCastException only when
                                                        // every child is present.
                                                        return new ImageModifyItemBinding((ConstraintLayout) view,
                                                                blurLayout,
                                                                deleteLayout,
                                                                rotateLayout,
                                                                guideline,
                                                                blurImage,
                                                                deleteImage,
                                                                itemImage,
                                                                rotateImage,
                                                                blurText,
                                                                deleteText,
                                                                mainImageText,
                                                                rotateText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Falls through here from whichever nested if failed. id still holds the id of that failed
        // lookup, which becomes the name in the exception message.
        String resourceId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
