/*
 * Binds the bucket_folder_list layout, whose ConstraintLayout root holds a RecyclerView: inflate
 * creates the tree, bind fetches the list by id and the private constructor keeps both. The root
 * is stored twice, as rootView and as bucketFolderListLayout, so those two fields refer to the
 * same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class BucketFolderListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bucketFolderListLayout;

    @NonNull
    public final RecyclerView bucketFolderList;

    private BucketFolderListBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout bucketFolderListLayout,
                                    @NonNull RecyclerView bucketFolderList) {
        this.rootView = rootView;
        this.bucketFolderListLayout = bucketFolderListLayout;
        this.bucketFolderList = bucketFolderList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BucketFolderListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root stays detached and its layout_ attributes are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BucketFolderListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent supplies layout params while attachment waits for addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.bucket_folder_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BucketFolderListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // No lookup is needed for this field: it is the root itself, cast, so a root that is
            // not a ConstraintLayout fails with ClassCastException before any id is checked.
            ConstraintLayout bucketFolderListLayout = (ConstraintLayout) rootView;

            id = R.id.bucket_folder_list;
            RecyclerView bucketFolderList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (bucketFolderList == null) {
                break missingId;
            }

            return new BucketFolderListBinding((ConstraintLayout) rootView, bucketFolderListLayout,
 bucketFolderList
            );
        }
        // Only the RecyclerView lookup can break out, so this message always names
        // bucket_folder_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
