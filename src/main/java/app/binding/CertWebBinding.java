/*
 * Holds typed references to the cert_web layout: a RelativeLayout root containing a Button, a
 * LinearLayout and a WebView. inflate creates the view and may add it to a parent, then hands it
 * to bind. bind resolves each child by id, stops at the first one missing and reports that id in a
 * NullPointerException. The root is stored twice: as the private rootView returned by getRoot and
 * as the public rootLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class CertWebBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button button;
    @NonNull
    public final LinearLayout loadingLayout;
    /**
     * Always the same object as rootView, because bind passes the cast root for both constructor
     * arguments.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final WebView certWebView;

    private CertWebBinding(@NonNull RelativeLayout rootView,
                           @NonNull Button button,
                           @NonNull LinearLayout loadingLayout,
                           @NonNull RelativeLayout rootLayout,
                           @NonNull WebView certWebView) {
        this.rootView = rootView;
        this.button = button;
        this.loadingLayout = loadingLayout;
        this.rootLayout = rootLayout;
        this.certWebView = certWebView;
    }

    @NonNull
    public static CertWebBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CertWebBinding inflate(@NonNull LayoutInflater layoutInflater,
                                        @Nullable ViewGroup viewGroup,
                                        boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching happens below, and only when
        // attachToParent is true, which then requires a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.cert_web, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CertWebBinding bind(@NonNull View view) {
        // Lookups run in the order button, loadingLayout, certWebView. id is reassigned before
        // each lookup, so the exception names the first one that is absent.
        int id = R.id.button;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.loadingLayout;
            LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (loadingLayout != null) {
                // The cast runs only after button and loadingLayout are found. A root that is not
                // a RelativeLayout therefore throws ClassCastException at this point, not at the
                // top of the method.
                RelativeLayout rootLayout = (RelativeLayout) view;
                id = R.id.certWebView;
                WebView certWebView = (WebView) ViewBindings.findChildViewById(view, id);
                if (certWebView != null) {
                    return new CertWebBinding(rootLayout, button, loadingLayout, rootLayout, certWebView);
                }
            }
        }
        // Only reached on a failed lookup. id still holds the id of the view that could not be
        // found.
        String resourceId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
