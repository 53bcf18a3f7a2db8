/*
 * Binds a layout whose root is a LinearLayout holding three images, a nested LinearLayout title
 * area and a title text view. bind resolves each child by ID in a fixed order, stops at the first
 * one missing and reports it by resource name; otherwise it builds the holder. Both inflate
 * overloads create the tree and go through bind, so every field is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

/**
 * 아래의 레이아웃 정의를 구현함
 *
 *     레이아웃 2131558837
 *
 */
public final class PhotoMenuBinding implements ViewBinding {
    /**
     * A LinearLayout rather than a ConstraintLayout, so getRoot and the cast in bind use that
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView photoMoreIcon;

    @NonNull
    public final ImageView tagIcon;

    @NonNull
    public final LinearLayout titleArea;

    @NonNull
    public final TextView titleView;

    /**
     * Only bind calls this. Three parameters share the ImageView type, so swapping them compiles
     * but binds the wrong views.
     */
    private PhotoMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull ImageView photoMoreIcon, @NonNull ImageView tagIcon, @NonNull LinearLayout titleArea,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.photoMoreIcon = photoMoreIcon;
        this.tagIcon = tagIcon;
        this.titleArea = titleArea;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A root that is not a LinearLayout passes all lookups and then fails with ClassCastException
     * on the cast in the constructor call.
     */
    @NonNull
    public static PhotoMenuBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing ID is reported.
        int id;
        // Several fields read IDs with other names: imageView from R.id.firstImage, photoMoreIcon
        // from R.id.menuPhotoMore, titleArea from R.id.menuTitleLayout and titleView from
        // R.id.mapNameText. Change the ID, not the field name, to bind a different view.
        missingId: {
            id = R.id.firstImage;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.menuPhotoMore;
            ImageView photoMoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (photoMoreIcon == null) {
                break missingId;
            }

            id = R.id.tagIcon;
            ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
            if (tagIcon == null) {
                break missingId;
            }

            id = R.id.menuTitleLayout;
            LinearLayout titleArea = ViewBindings.findChildViewById(rootView, id);
            if (titleArea == null) {
                break missingId;
            }

            id = R.id.mapNameText;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new PhotoMenuBinding((LinearLayout) rootView, imageView, photoMoreIcon, tagIcon,
                    titleArea, titleView);
        }
        // For example, if menuPhotoMore is absent, id is R.id.menuPhotoMore here, and tagIcon and
        // the later views were never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PhotoMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes from the XML are dropped and the
        // caller must attach the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the new root is returned for bind. A null parent with
        // attachToParent true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.photo_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
