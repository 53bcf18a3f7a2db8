/*
 * Connects the fullscreen_photo layout to sixteen typed child-view fields under a RelativeLayout
 * root. The fields cover image views, linear-layout containers, text views, a button and a
 * FixedBugViewPager. inflate builds the tree from the layout resource and passes its root to bind,
 * which resolves each child by id and constructs the holder only when all sixteen are present. The
 * order of lookups in bind decides which id appears in the exception when more than one is absent.
 * The fields are final and public, so callers read the views directly after binding and cannot
 * replace them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.common.customview.ViewPager.FixedBugViewPager;
import com.zenrarix.android.R;

/**
 * Instances come only from bind, since the constructor is private, and every view an instance
 * holds was found under one rootView.
 */
public final class FullscreenPhotoBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    @androidx.annotation.NonNull
    public final ImageView blogIcon;

    @androidx.annotation.NonNull
    public final ImageView closeIcon;

    @androidx.annotation.NonNull
    public final ImageView userPhoto;

    @androidx.annotation.NonNull
    public final LinearLayout nameArea;

    @androidx.annotation.NonNull
    public final LinearLayout bottomLayout;

    @androidx.annotation.NonNull
    public final LinearLayout bottomArea;

    @androidx.annotation.NonNull
    public final LinearLayout bottomBlog;

    @androidx.annotation.NonNull
    public final LinearLayout topLayout;

    @androidx.annotation.NonNull
    public final TextView subTitle;

    @androidx.annotation.NonNull
    public final TextView blogTitle;

    @androidx.annotation.NonNull
    public final TextView blogUrl;

    /**
     * The view under this id must be a Button or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @androidx.annotation.NonNull
    public final Button fragmentButton;

    @androidx.annotation.NonNull
    public final TextView title;

    @androidx.annotation.NonNull
    public final TextView userName;

    @androidx.annotation.NonNull
    public final TextView writeDate;

    /**
     * Typed as FixedBugViewPager, so bind's generic lookup throws ClassCastException if the view
     * with this id is of another class.
     */
    @androidx.annotation.NonNull
    public final FixedBugViewPager viewPager;

    /**
     * Takes the root and the sixteen children in the exact order bind passes them; several
     * parameters share a type, so swapping two arguments would compile and bind the wrong views.
     */
    private FullscreenPhotoBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ImageView ivFullscreenBlogIcon,
            @androidx.annotation.NonNull ImageView ivFullscreenClose,
            @androidx.annotation.NonNull ImageView ivFullscreenUserPhoto,
            @androidx.annotation.NonNull LinearLayout llFullScreenNameArea,
            @androidx.annotation.NonNull LinearLayout llFullscreenBottom,
            @androidx.annotation.NonNull LinearLayout llFullscreenBottomArea,
            @androidx.annotation.NonNull LinearLayout llFullscreenBottomBlog,
            @androidx.annotation.NonNull LinearLayout llFullscreenTop,
            @androidx.annotation.NonNull TextView tvFullScreenSubTitle,
            @androidx.annotation.NonNull TextView tvFullscreenBlogTitle,
            @androidx.annotation.NonNull TextView tvFullscreenBlogUrl,
            @androidx.annotation.NonNull Button tvFullscreenFragment,
            @androidx.annotation.NonNull TextView tvFullscreenTitle,
            @androidx.annotation.NonNull TextView tvFullscreenUserName,
            @androidx.annotation.NonNull TextView tvFullscreenWriteDate,
            @androidx.annotation.NonNull FixedBugViewPager vpFullscreenFragment) {
        this.root = rootView;
        this.blogIcon = ivFullscreenBlogIcon;
        this.closeIcon = ivFullscreenClose;
        this.userPhoto = ivFullscreenUserPhoto;
        this.nameArea = llFullScreenNameArea;
        this.bottomLayout = llFullscreenBottom;
        this.bottomArea = llFullscreenBottomArea;
        this.bottomBlog = llFullscreenBottomBlog;
        this.topLayout = llFullscreenTop;
        this.subTitle = tvFullScreenSubTitle;
        this.blogTitle = tvFullscreenBlogTitle;
        this.blogUrl = tvFullscreenBlogUrl;
        this.fragmentButton = tvFullscreenFragment;
        this.title = tvFullscreenTitle;
        this.userName = tvFullscreenUserName;
        this.writeDate = tvFullscreenWriteDate;
        this.viewPager = vpFullscreenFragment;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static FullscreenPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Gives a detached root with no parent layout parameters; a caller can add it to a
        // container later.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FullscreenPhotoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, which bind needs; a
        // non-null parent still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.fullscreen_photo, parent, false);
        if (attachToParent) {
            // Attaching happens only after inflation; parent must be non-null when attachToParent
            // is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FullscreenPhotoBinding bind(@androidx.annotation.NonNull View rootView) {
        // Keeps the id of the current lookup so a missing view can be named in the exception.
        int id;
        missingId: {
            // Each step records the id before searching, so the exception after the block can name
            // whichever lookup failed; the first absent view in this sequence is the one reported.
            id = R.id.blogIcon;
            // findChildViewById searches the views below rootView and returns null when none
            // carries the id.
            ImageView blogIcon = ViewBindings.findChildViewById(rootView, id);
            if (blogIcon == null) {
                break missingId;
            }
            id = R.id.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.userPhoto;
            ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
            if (userPhoto == null) {
                break missingId;
            }
            id = R.id.nameArea;
            LinearLayout nameArea = ViewBindings.findChildViewById(rootView, id);
            if (nameArea == null) {
                break missingId;
            }
            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.bottomArea;
            LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
            if (bottomArea == null) {
                break missingId;
            }
            id = R.id.bottomBlog;
            LinearLayout bottomBlog = ViewBindings.findChildViewById(rootView, id);
            if (bottomBlog == null) {
                break missingId;
            }
            id = R.id.topLayout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }
            id = R.id.subTitle;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }
            id = R.id.blogTitle;
            TextView blogTitle = ViewBindings.findChildViewById(rootView, id);
            if (blogTitle == null) {
                break missingId;
            }
            id = R.id.blogUrl;
            TextView blogUrl = ViewBindings.findChildViewById(rootView, id);
            if (blogUrl == null) {
                break missingId;
            }
            id = R.id.fragmentButton;
            Button fragmentButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentButton == null) {
                break missingId;
            }
            // The title field is looked up under fullscreen_photo_title, not under an id matching
            // its field name.
            id = R.id.fullscreen_photo_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }
            id = R.id.writeDate;
            TextView writeDate = ViewBindings.findChildViewById(rootView, id);
            if (writeDate == null) {
                break missingId;
            }
            id = R.id.viewPager;
            // This is the last lookup; reaching the return below means all sixteen children were
            // found.
            FixedBugViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The RelativeLayout cast is applied only here, so a root of another type passes every
            // lookup and then fails with ClassCastException.
            return new FullscreenPhotoBinding((RelativeLayout) rootView, blogIcon, closeIcon, userPhoto, nameArea, bottomLayout, bottomArea, bottomBlog, topLayout, subTitle, blogTitle, blogUrl, fragmentButton, title, userName, writeDate, viewPager);
        }
        // Reached only through a break, with id holding the lookup that returned null; for
        // example, if only userName is absent, id is R.id.userName and its resource name is
        // reported.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
