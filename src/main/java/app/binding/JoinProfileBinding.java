/*
 * Binds the join profile layout into one object with a final field per view. The layout is a
 * RelativeLayout root with four images, a linear area, a progress bar and two texts. The inflate
 * methods create the tree from R.layout.join_profile and delegate to bind. Bind performs eight id
 * lookups in a fixed order and either returns a full binding or throws, naming the first view it
 * could not find. Callers then reach the views through the fields and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class JoinProfileBinding implements ViewBinding {
    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView nextImage;

    @NonNull
    public final ImageView photoImage;

    @NonNull
    public final ImageView photoEditImage;

    @NonNull
    public final LinearLayout nextArea;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    private final RelativeLayout root;

    /**
     * Several parameter names differ from the field names they fill, and four parameters share the
     * ImageView type. The constructor maps arguments by position, so the argument order in bind
     * must match this parameter order.
     */
    private JoinProfileBinding(@NonNull RelativeLayout rootView,
                               @NonNull ImageView coverImage,
                               @NonNull ImageView ivJoinProfileNext,
                               @NonNull ImageView ivProfilePhoto,
                               @NonNull ImageView ivProfilePhotoEdit,
                               @NonNull LinearLayout llJoinProfileNextArea,
                               @NonNull ProgressBar progressBar,
                               @NonNull TextView firstText,
                               @NonNull TextView secondText) {
        this.root = rootView;
        this.coverImage = coverImage;
        this.nextImage = ivJoinProfileNext;
        this.photoImage = ivProfilePhoto;
        this.photoEditImage = ivProfilePhotoEdit;
        this.nextArea = llJoinProfileNextArea;
        this.progressBar = progressBar;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static JoinProfileBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup stores its id in id before searching. When a check fails and the block
        // ends, id identifies exactly the view that was missing.
        missingId:
        {
            id = R.id.coverImage;
            ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImage != null) {
                id = R.id.nextImage;
                ImageView nextImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (nextImage != null) {
                    id = R.id.photoImage;
                    ImageView photoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (photoImage != null) {
                        id = R.id.photoEditImage;
                        ImageView photoEditImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (photoEditImage != null) {
                            id = R.id.nextArea;
                            LinearLayout nextArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (nextArea != null) {
                                // The progress bar is found under the join_profile_progress_bar
                                // id, not one matching its field name, so the layout must keep
                                // that id.
                                id = R.id.join_profile_progress_bar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                if (progressBar != null) {
                                    id = R.id.firstText;
                                    TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (firstText != null) {
                                        id = R.id.secondText;
                                        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (secondText != null) {
                                            // The root is cast to RelativeLayout only here, after
                                            // all eight children are found. A different root type
                                            // throws ClassCastException at this point.
                                            return new JoinProfileBinding(
                                                    (RelativeLayout) rootView,
                                                    coverImage,
                                                    nextImage,
                                                    photoImage,
                                                    photoEditImage,
                                                    nextArea,
                                                    progressBar,
                                                    firstText,
                                                    secondText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with coverImage, nextImage and photoImage present but photoEditImage absent, id
        // is R.id.photoEditImage and the exception message carries that resource's full name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @NonNull
    public static JoinProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JoinProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout parameters be built for that parent type, while
        // false keeps the returned view the item root itself.
        View root = inflater.inflate(R.layout.join_profile, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here, before bind
            // runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
