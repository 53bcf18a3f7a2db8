/*
 * Binds the directory item layout, a ConstraintLayout root with a directory name text and a photo
 * count text, into an object exposing those two views as final fields. Inflate builds the view
 * tree and passes it to bind, which looks up both texts by id and throws if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class DirectoryItemBinding implements ViewBinding {
    @NonNull
    public final TextView directoryName;

    @NonNull
    public final TextView photoCount;

    @NonNull
    private final ConstraintLayout root;

    private DirectoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView directoryNameView, @NonNull TextView photoCountView) {
        this.root = rootView;
        this.directoryName = directoryNameView;
        this.photoCount = photoCountView;
    }

    @NonNull
    public static DirectoryItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order, directoryName then photoCount. On a miss, control leaves the block
        // with id holding the id that failed, for example R.id.photoCount when only the name
        // exists.
        missingId:
        {
            id = R.id.directoryName;
            TextView directoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (directoryName != null) {
                id = R.id.photoCount;
                TextView photoCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (photoCount != null) {
                    // The root cast happens last, so a root that is not a ConstraintLayout throws
                    // ClassCastException only after both children are found.
                    return new DirectoryItemBinding((ConstraintLayout) rootView, directoryName, photoCount);
                }
            }
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @NonNull
    public static DirectoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DirectoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.directory_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
