/*
 * Binds the profile photo list layout, whose root is a LinearLayout, to eleven typed child-view
 * fields. inflate builds the view tree from profile_photo_list, optionally adds it to a parent,
 * and passes it to bind. bind looks up the children one at a time in a fixed order and stops at
 * the first missing one. A returned binding therefore holds a reference to every view, and a
 * layout that lacks any of them fails with an exception that names the missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

/**
 * Binding class for the profile photo list XML layout.
 */
public final class ProfilePhotoListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from the view whose id is firstImage, not an id named photoImage1.
     */
    @NonNull
    public final ImageView photoImage1;

    @NonNull
    public final ImageView photoImage2;

    @NonNull
    public final ImageView photoMoreIcon;

    @NonNull
    public final LinearLayout photoAddLayout;

    @NonNull
    public final LinearLayout photoListLayout;

    @NonNull
    public final LinearLayout photoMoreLayout;

    @NonNull
    public final LinearLayout photoTitleLayout;

    /**
     * The RecyclerView is only located here. Its adapter and layout manager must be set by the
     * caller.
     */
    @NonNull
    public final RecyclerView photoList;

    @NonNull
    public final TextView photoTitleText1;

    /**
     * Bound from the view whose id is mapNameText, so this field follows that id, not the one its
     * name suggests.
     */
    @NonNull
    public final TextView photoTitleText2;

    @NonNull
    public final TextView photoMoreLabel;

    /**
     * Arguments are assigned by position, so reordering either list silently swaps views.
     */
    private ProfilePhotoListBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView photoImage1,
            @NonNull ImageView photoImage2,
            @NonNull ImageView ivProfileListPhotoMore,
            @NonNull LinearLayout llProfileListPhotoAdd,
            @NonNull LinearLayout llProfileListPhotoList,
            @NonNull LinearLayout llProfileListPhotoMore,
            @NonNull LinearLayout llProfileListPhotoTitleArea,
            @NonNull RecyclerView rvProfileListPhotoList,
            @NonNull TextView photoTitleText1,
            @NonNull TextView photoTitleText2,
            @NonNull TextView tvPhotoListMore) {
        this.rootView = rootView;
        this.photoImage1 = photoImage1;
        this.photoImage2 = photoImage2;
        this.photoMoreIcon = ivProfileListPhotoMore;
        this.photoAddLayout = llProfileListPhotoAdd;
        this.photoListLayout = llProfileListPhotoList;
        this.photoMoreLayout = llProfileListPhotoMore;
        this.photoTitleLayout = llProfileListPhotoTitleArea;
        this.photoList = rvProfileListPhotoList;
        this.photoTitleText1 = photoTitleText1;
        this.photoTitleText2 = photoTitleText2;
        this.photoMoreLabel = tvPhotoListMore;
    }

    /**
     * Runs eleven lookups, each nested inside the previous null check. Control reaches the
     * constructor only when all eleven succeed. Otherwise it falls through to the throw with id
     * set to the first id that was not found.
     */
    @NonNull
    public static ProfilePhotoListBinding bind(@NonNull View rootView) {
        // Lookup order does not change the result when all views are present. It only decides
        // which id is reported when more than one is missing.
        int id = R.id.firstImage;
        ImageView photoImage1 = ViewBindings.findChildViewById(rootView, id);
        if (photoImage1 != null) {
            id = R.id.photoImage2;
            ImageView photoImage2 = ViewBindings.findChildViewById(rootView, id);
            if (photoImage2 != null) {
                id = R.id.photoMoreIcon;
                ImageView photoMoreIcon = ViewBindings.findChildViewById(rootView, id);
                if (photoMoreIcon != null) {
                    id = R.id.photoAddLayout;
                    LinearLayout photoAddLayout = ViewBindings.findChildViewById(rootView, id);
                    if (photoAddLayout != null) {
                        id = R.id.photoListLayout;
                        LinearLayout photoListLayout = ViewBindings.findChildViewById(rootView, id);
                        if (photoListLayout != null) {
                            id = R.id.photoMoreLayout;
                            LinearLayout photoMoreLayout = ViewBindings.findChildViewById(rootView, id);
                            if (photoMoreLayout != null) {
                                id = R.id.photoTitleLayout;
                                LinearLayout photoTitleLayout = ViewBindings.findChildViewById(rootView, id);
                                if (photoTitleLayout != null) {
                                    id = R.id.photoList;
                                    RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
                                    if (photoList != null) {
                                        id = R.id.photoTitleText1;
                                        TextView photoTitleText1 = ViewBindings.findChildViewById(rootView, id);
                                        if (photoTitleText1 != null) {
                                            // Moving this assignment below the lookup would make a
                                            // missing mapNameText report the previous id,
                                            // photoTitleText1, instead.
                                            id = R.id.mapNameText;
                                            TextView photoTitleText2 = ViewBindings.findChildViewById(rootView, id);
                                            if (photoTitleText2 != null) {
                                                id = R.id.photoMoreLabel;
                                                TextView photoMoreLabel = ViewBindings.findChildViewById(rootView, id);
                                                if (photoMoreLabel != null) {
                                                    // The arguments follow the constructor's parameter
                                                    // order, and rootView must really be a LinearLayout,
                                                    // or the cast throws ClassCastException.
                                                    return new ProfilePhotoListBinding(
                                                            (LinearLayout) rootView,
                                                            photoImage1,
                                                            photoImage2,
                                                            photoMoreIcon,
                                                            photoAddLayout,
                                                            photoListLayout,
                                                            photoMoreLayout,
                                                            photoTitleLayout,
                                                            photoList,
                                                            photoTitleText1,
                                                            photoTitleText2,
                                                            photoMoreLabel);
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

        // For example, if only photoMoreLabel is missing, the ten checks before it pass, id equals
        // R.id.photoMoreLabel, and that resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProfilePhotoListBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no parent layout parameters, which suits a caller that
        // attaches the view later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfilePhotoListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the root's layout_ attributes resolve
        // against the parent without adding the root yet.
        View root = inflater.inflate(R.layout.profile_photo_list, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout stored by the constructor, the same object that was handed to
        // bind.
        return rootView;
    }
}
