/*
 * Gives typed access to the profile_item layout: a LinearLayout root holding an arrow ImageView, a
 * nested LinearLayout and two TextViews. bind finds each of the four children in a fixed order,
 * keeping the ID being searched so that a failure can name it. It builds the object only when all
 * four are present. The inflate overloads create the layout and then call bind.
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

public final class ProfileItemBinding implements ViewBinding {
    @NonNull private final LinearLayout root;

    /**
     * All four children are required; if any is left out of the layout, bind throws.
     */
    @NonNull public final ImageView profileItemArrow;
    /**
     * A nested LinearLayout, a different view from the root that getRoot returns.
     */
    @NonNull public final LinearLayout profileItemKeywordLayout;
    @NonNull public final TextView profileItemKeyword;
    @NonNull public final TextView profileItemNum;

    private ProfileItemBinding(@NonNull LinearLayout rootView,
                               @NonNull ImageView ivProfileItemArrow,
                               @NonNull LinearLayout llProfileItemKeyword,
                               @NonNull TextView tvProfileItemKeyword,
                               @NonNull TextView tvProfileItemNum) {
        root = rootView;
        profileItemArrow = ivProfileItemArrow;
        profileItemKeywordLayout = llProfileItemKeyword;
        profileItemKeyword = tvProfileItemKeyword;
        profileItemNum = tvProfileItemNum;
    }

    @NonNull
    public static ProfileItemBinding bind(@NonNull View rootView) {
        // Search order is arrow, keyword layout, keyword text, number. The first null result stops
        // the chain with id set to that view's ID.
        int id = R.id.profileItemArrow;
        ImageView ivProfileItemArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.profileItemArrow);
        if (ivProfileItemArrow != null) {
            id = R.id.profileItemKeywordLayout;
            LinearLayout llProfileItemKeyword = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.profileItemKeywordLayout);
            if (llProfileItemKeyword != null) {
                id = R.id.profileItemKeyword;
                TextView tvProfileItemKeyword = (TextView) ViewBindings.findChildViewById(rootView, R.id.profileItemKeyword);
                if (tvProfileItemKeyword != null) {
                    id = R.id.profileItemNum;
                    TextView tvProfileItemNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.profileItemNum);
                    if (tvProfileItemNum != null) {
                        // Here the root is cast to LinearLayout, not ConstraintLayout, so the
                        // layout's top element must be a LinearLayout.
                        return new ProfileItemBinding((LinearLayout) rootView, ivProfileItemArrow,
                                llProfileItemKeyword, tvProfileItemKeyword, tvProfileItemNum);
                    }
                }
            }
        }
        // Converts the failing ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, which bind needs; attaching is
        // done by addView instead.
        View root = inflater.inflate(R.layout.profile_item, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
