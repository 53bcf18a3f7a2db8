/*
 * Wraps an inflated blog item layout in an object whose public final fields give direct access to
 * each view. The layout is a LinearLayout root holding two images, three linear layouts and four
 * text views. Either inflate method inflates the layout and passes it to bind, which looks up each
 * child by resource id in a fixed order and builds the instance only when every lookup succeeds.
 * Bind can also be called on a view inflated elsewhere, and the instance holds the views without
 * changing them.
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

public final class BlogItemBinding implements ViewBinding {
    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final ImageView typeIcon;

    @NonNull
    public final LinearLayout bottomLine;

    @NonNull
    public final LinearLayout linkLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView contextText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView writeDateText;

    /**
     * Same object as contentLayout, since bind passes the root view for both constructor
     * arguments.
     */
    @NonNull
    private final LinearLayout root;

    private BlogItemBinding(@NonNull LinearLayout rootView,
                            @NonNull ImageView ivBlogItem,
                            @NonNull ImageView ivBlogType,
                            @NonNull LinearLayout llBlogBottomLine,
                            @NonNull LinearLayout llBlogLink,
                            @NonNull LinearLayout llBlogRoot,
                            @NonNull TextView tvBlogContext,
                            @NonNull TextView tvBlogTitle,
                            @NonNull TextView tvBlogType,
                            @NonNull TextView tvBlogWriteDate) {
        this.root = rootView;
        this.itemImage = ivBlogItem;
        this.typeIcon = ivBlogType;
        this.bottomLine = llBlogBottomLine;
        this.linkLayout = llBlogLink;
        this.contentLayout = llBlogRoot;
        this.contextText = tvBlogContext;
        this.titleText = tvBlogTitle;
        this.typeText = tvBlogType;
        this.writeDateText = tvBlogWriteDate;
    }

    @NonNull
    public static BlogItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is never broken out of. Any failed null check falls through past it,
        // leaving id set to the last id tried, which is the first missing view.
        missingId:
        {
            id = R.id.itemImage;
            ImageView itemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemImage != null) {
                id = R.id.typeIcon;
                ImageView typeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (typeIcon != null) {
                    id = R.id.bottomLine;
                    LinearLayout bottomLine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (bottomLine != null) {
                        // The view stored as linkLayout is the child with the llBlogRoot id. The
                        // root itself cannot be matched here because findChildViewById searches
                        // only below the given view.
                        id = R.id.llBlogRoot;
                        LinearLayout linkLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (linkLayout != null) {
                            // The root is taken by cast, not lookup. A root that is not a
                            // LinearLayout throws ClassCastException here, but only after the four
                            // earlier lookups have succeeded.
                            LinearLayout contentLayout = (LinearLayout) rootView;
                            id = R.id.contextText;
                            TextView contextText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (contextText != null) {
                                id = R.id.blog_item_title_text;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = R.id.typeText;
                                    TextView typeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (typeText != null) {
                                        id = R.id.writeDateText;
                                        TextView writeDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (writeDateText != null) {
                                            return new BlogItemBinding(
                                                    contentLayout,
                                                    itemImage,
                                                    typeIcon,
                                                    bottomLine,
                                                    linkLayout,
                                                    contentLayout,
                                                    contextText,
                                                    titleText,
                                                    typeText,
                                                    writeDateText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if itemImage and typeIcon exist but bottomLine does not, id still holds
        // R.id.bottomLine, so the message names bottomLine even when later views are missing too.
        String missingIdName = rootView.getResources().getResourceName(id);
        // A NullPointerException carrying the full resource name is what callers get for an
        // incomplete layout; no partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @NonNull
    public static BlogItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater does not build layout parameters for the root from its
        // XML attributes, so the caller or the eventual parent must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters matching it. Attaching is
        // done separately below, so inflate returns the item root rather than the parent.
        View root = inflater.inflate(R.layout.blog_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
