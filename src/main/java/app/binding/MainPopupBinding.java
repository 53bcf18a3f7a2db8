/*
 * Holds direct references to the main_popup layout's views: two images, three inner LinearLayouts,
 * five text views, and the root LinearLayout. The root is kept privately as root and exposed
 * publicly as mainPopupContainer. inflate builds the view tree, optionally adds it to a parent,
 * then hands the root to bind. bind looks up each required child in a fixed order and throws if
 * any is absent. Once built, every field is final and non-null, so callers need no further
 * lookups.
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

public final class MainPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView eventPopupImage;

    @NonNull
    public final ImageView mainPopupImage;

    @NonNull
    public final LinearLayout eventPopupContentArea;

    @NonNull
    public final LinearLayout eventPopupContentTextArea;

    @NonNull
    public final LinearLayout eventPopupEtcArea;

    /**
     * Same object as root: bind casts rootView itself into this field instead of finding a child.
     * It is therefore the container for everything else in the popup.
     */
    @NonNull
    public final LinearLayout mainPopupContainer;

    @NonNull
    public final TextView eventPopupCategory;

    @NonNull
    public final TextView eventPopupStat;

    @NonNull
    public final TextView eventPopupTitle;

    @NonNull
    public final TextView mainPopupLeft;

    @NonNull
    public final TextView mainPopupRight;

    private MainPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEventPopupContent,
            @NonNull ImageView ivMainPopupImg, @NonNull LinearLayout llEventPopupContentArea,
            @NonNull LinearLayout llEventPopupContentTextArea,
            @NonNull LinearLayout llEventPopupEtcArea, @NonNull LinearLayout llMainPopupContainer,
            @NonNull TextView tvEventPopupCategory, @NonNull TextView tvEventPopupStat,
            @NonNull TextView tvEventPopupTitle, @NonNull TextView tvMainPopupLeft,
            @NonNull TextView tvMainPopupRight) {
        this.root = rootView;
        this.eventPopupImage = ivEventPopupContent;
        this.mainPopupImage = ivMainPopupImg;
        this.eventPopupContentArea = llEventPopupContentArea;
        this.eventPopupContentTextArea = llEventPopupContentTextArea;
        this.eventPopupEtcArea = llEventPopupEtcArea;
        this.mainPopupContainer = llMainPopupContainer;
        this.eventPopupCategory = tvEventPopupCategory;
        this.eventPopupStat = tvEventPopupStat;
        this.eventPopupTitle = tvEventPopupTitle;
        this.mainPopupLeft = tvMainPopupLeft;
        this.mainPopupRight = tvMainPopupRight;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MainPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the inflated root gets no layout params built from its
        // layout_ attributes. The caller adds it to a hierarchy later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the explicit addView below, not by the inflater, which uses parent
        // only to build layout params. Calling with true and a null parent fails at addView.
        View root = inflater.inflate(R.layout.main_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPopupBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the resource id before searching, so a null result breaks out with that
        // id ready for the message below. Lookups run in a fixed order and stop at the first gap.
        // For example, if both eventPopupStat and mainPopupRight are missing, only eventPopupStat
        // is reported, because mainPopupRight is never searched.
        missingId: {
            id = R.id.eventPopupImage;
            ImageView eventPopupImage = ViewBindings.findChildViewById(rootView, id);
            if (eventPopupImage == null) {
                break missingId;
            }

            id = R.id.mainPopupImage;
            ImageView mainPopupImage = ViewBindings.findChildViewById(rootView, id);
            if (mainPopupImage == null) {
                break missingId;
            }

            id = R.id.eventPopupContentArea;
            LinearLayout eventPopupContentArea = ViewBindings.findChildViewById(rootView, id);
            if (eventPopupContentArea == null) {
                break missingId;
            }

            id = R.id.eventPopupContentTextArea;
            LinearLayout eventPopupContentTextArea = ViewBindings.findChildViewById(rootView, id);
            if (eventPopupContentTextArea == null) {
                break missingId;
            }

            id = R.id.eventPopupEtcArea;
            LinearLayout eventPopupEtcArea = ViewBindings.findChildViewById(rootView, id);
            if (eventPopupEtcArea == null) {
                break missingId;
            }

            // The container is the root view itself, so it needs no lookup or null check. The cast
            // throws ClassCastException if rootView is not a LinearLayout.
            LinearLayout llMainPopupContainer = (LinearLayout) rootView;

            id = R.id.eventPopupCategory;
            TextView eventPopupCategory = ViewBindings.findChildViewById(rootView, id);
            if (eventPopupCategory == null) {
                break missingId;
            }

            id = R.id.eventPopupStat;
            TextView eventPopupStat = ViewBindings.findChildViewById(rootView, id);
            if (eventPopupStat == null) {
                break missingId;
            }

            id = R.id.eventPopupTitle;
            TextView eventPopupTitle = ViewBindings.findChildViewById(rootView, id);
            if (eventPopupTitle == null) {
                break missingId;
            }

            id = R.id.mainPopupLeft;
            TextView mainPopupLeft = ViewBindings.findChildViewById(rootView, id);
            if (mainPopupLeft == null) {
                break missingId;
            }

            id = R.id.mainPopupRight;
            TextView mainPopupRight = ViewBindings.findChildViewById(rootView, id);
            if (mainPopupRight == null) {
                break missingId;
            }

            // This point is reached only when all ten child lookups returned non-null. The root is
            // passed twice, once as root and once as the container field.
            return new MainPopupBinding((LinearLayout) rootView, eventPopupImage, mainPopupImage,
                    eventPopupContentArea, eventPopupContentTextArea, eventPopupEtcArea,
                    llMainPopupContainer, eventPopupCategory, eventPopupStat, eventPopupTitle,
                    mainPopupLeft, mainPopupRight);
        }
        // getResourceName turns the numeric id into its full package:type/entry name so the
        // message is readable. This line is reached only through one of the breaks above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
