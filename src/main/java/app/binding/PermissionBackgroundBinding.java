/*
 * Wraps a layout with a ConstraintLayout root that holds a nested ConstraintLayout, a LinearLayout
 * container, title and description texts, and a plain square view. bind looks these up among the
 * root's descendants in a fixed order and throws naming the first one absent. Otherwise it builds
 * an immutable holder through the private constructor. Both inflate overloads create the tree and
 * route it through bind, so each instance has all five children resolved.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

/**
 * 아래의 레이아웃 정의를 구현함
 *
 *     레이아웃 2131558544
 *
 */
public final class PermissionBackgroundBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by ID among the root's descendants, not aliased from the root, so it is a different
     * view from rootView.
     */
    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final LinearLayout permissionContainer;

    @NonNull
    public final TextView backgroundDescription;

    @NonNull
    public final TextView backgroundTitle;

    /**
     * Typed as plain View, so any view class under R.id.graySquare is accepted.
     */
    @NonNull
    public final View graySquare;

    /**
     * Only bind calls this, after all five lookups returned non-null.
     */
    private PermissionBackgroundBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout innerLayout, @NonNull LinearLayout permissionContainer,
            @NonNull TextView backgroundDescription, @NonNull TextView backgroundTitle,
            @NonNull View graySquare) {
        this.rootView = rootView;
        this.innerLayout = innerLayout;
        this.permissionContainer = permissionContainer;
        this.backgroundDescription = backgroundDescription;
        this.backgroundTitle = backgroundTitle;
        this.graySquare = graySquare;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast only in the constructor call, after all five lookups succeed. A root of
     * another type then fails with ClassCastException rather than with the missing-ID error.
     */
    @NonNull
    public static PermissionBackgroundBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first missing ID is reported.
        int id;
        // Lookup order decides which ID is reported when several are absent. With both
        // backgroundTitle and graySquare missing, the message names backgroundTitle, because the
        // block exits there.
        missingId: {
            id = R.id.innerLayout;
            ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }

            id = R.id.permissionContainer;
            LinearLayout permissionContainer = ViewBindings.findChildViewById(rootView, id);
            if (permissionContainer == null) {
                break missingId;
            }

            id = R.id.backgroundDescription;
            TextView backgroundDescription = ViewBindings.findChildViewById(rootView, id);
            if (backgroundDescription == null) {
                break missingId;
            }

            id = R.id.backgroundTitle;
            TextView backgroundTitle = ViewBindings.findChildViewById(rootView, id);
            if (backgroundTitle == null) {
                break missingId;
            }

            id = R.id.graySquare;
            View graySquare = ViewBindings.findChildViewById(rootView, id);
            if (graySquare == null) {
                break missingId;
            }

            return new PermissionBackgroundBinding((ConstraintLayout) rootView, innerLayout,
                    permissionContainer, backgroundDescription, backgroundTitle, graySquare);
        }
        // getResourceName converts the integer ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PermissionBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes from the XML are dropped and the
        // caller must attach the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root for bind; attaching is done by
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.permission_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
