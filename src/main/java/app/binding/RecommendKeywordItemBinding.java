/*
 * Binds the recommend_keyword_item layout, rooted at a LinearLayout, to an icon ImageView, a
 * nested LinearLayout and a TextView. inflate creates the tree and calls bind, which fills all
 * three fields or throws a NullPointerException naming the first absent ID.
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

public final class RecommendKeywordItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivRecommendKeywordTagIcon;

    /**
     * Found by ID among the root's descendants, so it is never the root itself. A root carrying
     * ll_keyword_item as its own ID would not match, and bind would throw.
     */
    @NonNull
    public final LinearLayout llKeywordItem;

    @NonNull
    public final TextView tvRecommendKeywordTagText;

    private RecommendKeywordItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRecommendKeywordTagIcon,
            @NonNull LinearLayout llKeywordItem, @NonNull TextView tvRecommendKeywordTagText) {
        this.rootView = rootView;
        this.ivRecommendKeywordTagIcon = ivRecommendKeywordTagIcon;
        this.llKeywordItem = llKeywordItem;
        this.tvRecommendKeywordTagText = tvRecommendKeywordTagText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendKeywordItemBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Any failed lookup breaks out of this block, skipping the return, with id holding the ID
        // that was not found.
        missingId: {
            id = R.id.iv_recommend_keyword_tag_icon;
            ImageView ivRecommendKeywordTagIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommendKeywordTagIcon == null) {
                break missingId;
            }

            id = R.id.ll_keyword_item;
            LinearLayout llKeywordItem = ViewBindings.findChildViewById(rootView, id);
            if (llKeywordItem == null) {
                break missingId;
            }

            id = R.id.tv_recommend_keyword_tag_text;
            TextView tvRecommendKeywordTagText = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendKeywordTagText == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed. A root that is not a
            // LinearLayout throws ClassCastException at this point.
            return new RecommendKeywordItemBinding((LinearLayout) rootView, ivRecommendKeywordTagIcon,
                    llKeywordItem, tvRecommendKeywordTagText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecommendKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams; whoever
        // adds the root to a container supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is set to false so the inflater returns this layout's LinearLayout root, which
        // bind casts. With attach set to true it would return the parent.
        View root = inflater.inflate(R.layout.recommend_keyword_item, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
