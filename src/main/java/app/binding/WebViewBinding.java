/*
 * Binds layout_dining_webview, a ConstraintLayout root that must contain eight child views: two
 * layout containers, a WebView, a ProgressBar, two Guidelines, a back ImageView and a title
 * TextView. bind looks them up in a fixed order, stops at the first one missing and throws with
 * its resource name. Only when all are present does the private constructor store them. The
 * inflate overloads build the layout from resources and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;


public final class WebViewBinding implements ViewBinding {
    /**
     * Held as ConstraintLayout because bind casts the root to that class only after all eight
     * lookups succeed.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ConstraintLayout clWebviewTitle;

    @androidx.annotation.NonNull
    public final WebView diningWebview;

    @androidx.annotation.NonNull
    public final ProgressBar diningWebviewProgressbar;

    /**
     * Guideline is a View subclass, so findChildViewById can find it, and a missing one fails bind
     * like any other view.
     */
    @androidx.annotation.NonNull
    public final Guideline glWebviewTitleLeft;

    @androidx.annotation.NonNull
    public final Guideline glWebviewTitleRight;

    @androidx.annotation.NonNull
    public final ImageView ivWebviewBack;

    @androidx.annotation.NonNull
    public final RelativeLayout rlDiningWebview;

    @androidx.annotation.NonNull
    public final TextView tvWebviewTitle;

    /**
     * Private and called only from bind, after every argument has passed its null check. Several
     * parameters share a type, so argument order must match this list.
     */
    private WebViewBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ConstraintLayout clWebviewTitle,
            @androidx.annotation.NonNull WebView diningWebview,
            @androidx.annotation.NonNull ProgressBar diningWebviewProgressbar,
            @androidx.annotation.NonNull Guideline glWebviewTitleLeft,
            @androidx.annotation.NonNull Guideline glWebviewTitleRight, @androidx.annotation.NonNull ImageView ivWebviewBack,
            @androidx.annotation.NonNull RelativeLayout rlDiningWebview, @androidx.annotation.NonNull TextView tvWebviewTitle) {
        this.rootView = rootView;
        this.clWebviewTitle = clWebviewTitle;
        this.diningWebview = diningWebview;
        this.diningWebviewProgressbar = diningWebviewProgressbar;
        this.glWebviewTitleLeft = glWebviewTitleLeft;
        this.glWebviewTitleRight = glWebviewTitleRight;
        this.ivWebviewBack = ivWebviewBack;
        this.rlDiningWebview = rlDiningWebview;
        this.tvWebviewTitle = tvWebviewTitle;
    }

    @androidx.annotation.NonNull
    public static WebViewBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each id assignment comes before its lookup, so at the throw id names the first absent
        // view. For example, if the progress bar is missing, the message names
        // dining_webview_progressbar and later IDs are never checked.
        int id = R.id.cl_webview_title;
        // findChildViewById walks the root's children and their subtrees and returns the first
        // match, so duplicate IDs resolve to the earliest child subtree.
        ConstraintLayout clWebviewTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_webview_title);
        if (clWebviewTitle != null) {
            id = R.id.dining_webview;
            // A view with this ID that is not a WebView throws ClassCastException rather than the
            // missing-view exception.
            WebView diningWebview = (WebView) ViewBindings.findChildViewById(rootView, R.id.dining_webview);
            if (diningWebview != null) {
                id = R.id.dining_webview_progressbar;
                ProgressBar diningWebviewProgressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.dining_webview_progressbar);
                if (diningWebviewProgressbar != null) {
                    id = R.id.gl_webview_title_left;
                    Guideline glWebviewTitleLeft = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_webview_title_left);
                    if (glWebviewTitleLeft != null) {
                        id = R.id.gl_webview_title_right;
                        Guideline glWebviewTitleRight = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_webview_title_right);
                        if (glWebviewTitleRight != null) {
                            id = R.id.iv_webview_back;
                            ImageView ivWebviewBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_webview_back);
                            if (ivWebviewBack != null) {
                                id = R.id.rl_dining_webview;
                                RelativeLayout rlDiningWebview = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_dining_webview);
                                if (rlDiningWebview != null) {
                                    id = R.id.tv_webview_title;
                                    TextView tvWebviewTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_webview_title);
                                    if (tvWebviewTitle != null) {
                                        // The root is cast only here, after every lookup has
                                        // returned non-null.
                                        return new WebViewBinding((ConstraintLayout) rootView, clWebviewTitle, diningWebview, diningWebviewProgressbar, glWebviewTitleLeft, glWebviewTitleRight, ivWebviewBack, rlDiningWebview, tvWebviewTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns package:type/entry, so the message identifies the exact ID. It
        // throws Resources.NotFoundException if the ID is unknown to these resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static WebViewBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Inflating without a parent means no parent layout parameters and no attachment.
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static WebViewBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that the returned View is the layout root that bind expects.
        // With true, the parent would come back instead.
        View inflate = layoutInflater.inflate(R.layout.layout_dining_webview, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true.
            viewGroup.addView(inflate);
        }
        // bind runs after attachment, so a failed lookup leaves the root already added to
        // viewGroup.
        return bind(inflate);
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
