/*
 * Wraps a layout made of a ConstraintLayout root and one ShapeableImageView, giving callers the
 * image through detailImage. bind finds that view by ID and throws with its resource name if it is
 * absent. Both inflate overloads create the tree and pass it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenrarix.android.R;

/**
 * 아래의 레이아웃 정의를 구현함
 *
 *     레이아웃 2131558650
 *
 */
public final class RecommendDetailImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView detailImage;

    /**
     * Called only from bind, once detailImage is known to be non-null.
     */
    private RecommendDetailImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView detailImage) {
        this.rootView = rootView;
        this.detailImage = detailImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendDetailImageBinding bind(@NonNull View rootView) {
        // Look up the required child view; a missing ID is reported.
        int id;
        // There is only one lookup, so the error path can only report R.id.detailImage.
        missingId: {
            id = R.id.detailImage;
            ShapeableImageView detailImage = ViewBindings.findChildViewById(rootView, id);
            if (detailImage == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, after the lookup, so a wrong root type
            // shows up as ClassCastException.
            return new RecommendDetailImageBinding((ConstraintLayout) rootView, detailImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecommendDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes from the XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendDetailImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root for bind rather than parent;
        // attaching is done by addView.
        View root = inflater.inflate(R.layout.recommend_detail_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
