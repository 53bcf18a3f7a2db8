/*
 * Wraps the bucket_rest_share layout. The inflate overloads build the view tree from that layout
 * and hand its root to bind, which looks up each required child by id and stores it in a final
 * field for callers to use directly. bind checks the children in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names that view's resource. The
 * root view must be a ConstraintLayout, because it is cast and kept both as the private root and
 * as topLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

/**
 * Holds one reference per required view of the layout; every public field is non-null once bind
 * has returned.
 */
public final class BucketRestShareBinding
        implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as topLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout shareLayout;

    @NonNull
    public final ConstraintLayout currentLayout;

    /**
     * Not looked up by id: bind takes it from the root view itself.
     */
    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final Guideline titleLeftGuide;

    @NonNull
    public final Guideline titleRightGuide;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView currentCheckImage;

    @NonNull
    public final RecyclerView shareList;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView currentText;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so bind is the only caller, and each argument has already been checked non-null
     * there.
     */
    private BucketRestShareBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout shareLayout, @NonNull ConstraintLayout currentLayout, @NonNull ConstraintLayout topLayout, @NonNull Guideline titleLeftGuide, @NonNull Guideline titleRightGuide, @NonNull ImageView backImage, @NonNull ImageView currentCheckImage, @NonNull RecyclerView shareList, @NonNull TextView confirmText, @NonNull TextView currentText, @NonNull TextView titleText) {
        this.root = rootView;
        this.shareLayout = shareLayout;
        this.currentLayout = currentLayout;
        this.topLayout = topLayout;
        this.titleLeftGuide = titleLeftGuide;
        this.titleRightGuide = titleRightGuide;
        this.backImage = backImage;
        this.currentCheckImage = currentCheckImage;
        this.shareList = shareList;
        this.confirmText = confirmText;
        this.currentText = currentText;
        this.titleText = titleText;
    }

    /**
     * Each nested if runs only when the previous lookup returned non-null, so the first missing
     * view falls through to the throw below. There are ten lookups in all.
     */
    @NonNull
    public static BucketRestShareBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported
        int id = R.id.cl_bucket_rest_share;
        ConstraintLayout shareLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_bucket_rest_share);
        if (shareLayout != null) {
            id = R.id.cl_bucket_rest_share_current;
            ConstraintLayout currentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_bucket_rest_share_current);
            if (currentLayout != null) {
                // The root itself serves as topLayout. The cast throws ClassCastException if the
                // root is not a ConstraintLayout, but only after the first two lookups have
                // succeeded; a missing shareLayout is reported before the root type is checked.
                ConstraintLayout topLayout = (ConstraintLayout) rootView;
                id = R.id.gl_bucket_rest_share_title_left;
                Guideline titleLeftGuide = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_bucket_rest_share_title_left);
                if (titleLeftGuide != null) {
                    id = R.id.gl_bucket_rest_share_title_right;
                    Guideline titleRightGuide = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_bucket_rest_share_title_right);
                    if (titleRightGuide != null) {
                        id = R.id.iv_bucket_rest_share_back;
                        ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bucket_rest_share_back);
                        if (backImage != null) {
                            id = R.id.iv_bucket_rest_share_current_check_box;
                            ImageView currentCheckImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bucket_rest_share_current_check_box);
                            if (currentCheckImage != null) {
                                id = R.id.rv_bucket_rest_share_list;
                                RecyclerView shareList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_bucket_rest_share_list);
                                if (shareList != null) {
                                    id = R.id.tv_bucket_rest_share_confirm;
                                    TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_bucket_rest_share_confirm);
                                    if (confirmText != null) {
                                        id = R.id.tv_bucket_rest_share_current;
                                        TextView currentText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_bucket_rest_share_current);
                                        if (currentText != null) {
                                            id = R.id.tv_bucket_rest_share_title;
                                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_bucket_rest_share_title);
                                            if (titleText != null) {
                                                // Reached only when all ten lookups succeeded;
                                                // rootView is cast again for the private root field.
                                                return new BucketRestShareBinding((ConstraintLayout) rootView, shareLayout, currentLayout, topLayout, titleLeftGuide, titleRightGuide, backImage, currentCheckImage, shareList, confirmText, currentText, titleText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id still holds the last id assigned, which is the view whose lookup returned null. For
        // example, if only backImage is absent, id is R.id.iv_bucket_rest_share_back and the
        // message names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * With no parent, the inflated root gets no parent-derived layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static BucketRestShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, addView
     * is called on null and throws NullPointerException.
     */
    @NonNull
    public static BucketRestShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater uses parent only to create matching layout params;
        // attaching is done explicitly on the next line when requested.
        View view = inflater.inflate(R.layout.bucket_rest_share, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Returns the view that bind received as rootView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
