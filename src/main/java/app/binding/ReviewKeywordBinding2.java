/*
 * Binds the review_keyword_2 layout, a LinearLayout root with one ToggleButton found by id;
 * inflate builds the layout, and bind fails with a NullPointerException naming the toggle's id if
 * the toggle is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class ReviewKeywordBinding2
        implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ToggleButton reviewKeywordToggle;

    private ReviewKeywordBinding2(@NonNull LinearLayout rootView, @NonNull ToggleButton reviewKeywordToggle) {
        this.root = rootView;
        this.reviewKeywordToggle = reviewKeywordToggle;
    }

    /**
     * With only one lookup, no id variable is tracked; the toggle's id is used directly in the
     * error message.
     */
    @NonNull
    public static ReviewKeywordBinding2 bind(@NonNull View rootView) {
        ToggleButton reviewKeywordToggle = (ToggleButton) ViewBindings.findChildViewById(rootView, R.id.tob_review_post_keyword);
        if (reviewKeywordToggle != null) {
            // The root is cast only when the toggle exists, so a missing toggle is reported even
            // if the root is not a LinearLayout.
            return new ReviewKeywordBinding2((LinearLayout) rootView, reviewKeywordToggle);
        } else {
            String resourceName = rootView.getResources().getResourceName(R.id.tob_review_post_keyword);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @NonNull
    public static ReviewKeywordBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it.
     */
    @NonNull
    public static ReviewKeywordBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps attachment under this method's control; parent only shapes the
        // layout params.
        View view = inflater.inflate(R.layout.review_keyword_2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
