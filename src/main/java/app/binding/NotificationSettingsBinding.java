/*
 * Binds the notification settings layout into an object with a final field for each of its twelve
 * child views. The layout is a ConstraintLayout root holding an update section, a location section
 * and a notification list section. Inflate creates the tree from R.layout.notification_settings
 * and calls bind, which finds each child by id in a fixed order: the button, the three section
 * layouts, two images, the title area, then five texts. Bind returns a binding only when all
 * twelve are present; otherwise it throws, naming the first absent id. Nothing is cached between
 * instances, so each bind call performs the full set of lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class NotificationSettingsBinding implements ViewBinding {
    @NonNull
    public final Button updateButton;

    @NonNull
    public final ConstraintLayout notListLayout;

    @NonNull
    public final ConstraintLayout locationLayout;

    @NonNull
    public final ConstraintLayout updateLayout;

    @NonNull
    public final ImageView updateImage;

    @NonNull
    public final ImageView updateIcon;

    @NonNull
    public final LinearLayout updateTitleArea;

    @NonNull
    public final TextView notListTitle;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView locationTitle;

    @NonNull
    public final TextView updateText;

    @NonNull
    public final TextView updateTitle;

    @NonNull
    private final ConstraintLayout root;

    /**
     * Parameters are positional and several share a type: three ConstraintLayout sections, two
     * ImageViews and five TextViews. Swapping two same-typed arguments in bind would compile yet
     * bind the wrong views.
     */
    private NotificationSettingsBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull Button btnNotiUpdate,
                                        @NonNull ConstraintLayout clNotiNotList,
                                        @NonNull ConstraintLayout clNotiNotLocation,
                                        @NonNull ConstraintLayout clNotiUpdate,
                                        @NonNull ImageView updateImage,
                                        @NonNull ImageView ivNotiUpdateIcon,
                                        @NonNull LinearLayout llNotiUpdateTitleArea,
                                        @NonNull TextView notListTitle,
                                        @NonNull TextView tvNotiLocationText,
                                        @NonNull TextView tvNotiLocationTitle,
                                        @NonNull TextView tvNotiUpdateText,
                                        @NonNull TextView tvNotiUpdateTitle) {
        this.root = rootView;
        this.updateButton = btnNotiUpdate;
        this.notListLayout = clNotiNotList;
        this.locationLayout = clNotiNotLocation;
        this.updateLayout = clNotiUpdate;
        this.updateImage = updateImage;
        this.updateIcon = ivNotiUpdateIcon;
        this.updateTitleArea = llNotiUpdateTitleArea;
        this.notListTitle = notListTitle;
        this.locationText = tvNotiLocationText;
        this.locationTitle = tvNotiLocationTitle;
        this.updateText = tvNotiUpdateText;
        this.updateTitle = tvNotiUpdateTitle;
    }

    @NonNull
    public static NotificationSettingsBinding bind(@NonNull View rootView) {
        int id;
        // The nesting depth mirrors the twelve lookups. Each level runs only if the previous view
        // was found, so a missing view stops the search at once and later ids are never queried.
        missingId:
        {
            // The update button is the first view checked, so a layout lacking it is reported as
            // missing updateButton regardless of what else is missing.
            id = R.id.updateButton;
            Button updateButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (updateButton != null) {
                id = R.id.notListLayout;
                ConstraintLayout notListLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (notListLayout != null) {
                    id = R.id.locationLayout;
                    ConstraintLayout locationLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (locationLayout != null) {
                        id = R.id.updateLayout;
                        ConstraintLayout updateLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (updateLayout != null) {
                            // The two images and the title area are looked up from the root like
                            // every other view, not from updateLayout, since findChildViewById
                            // searches the whole tree below the root.
                            id = R.id.updateImage;
                            ImageView updateImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (updateImage != null) {
                                id = R.id.updateIcon;
                                ImageView updateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (updateIcon != null) {
                                    id = R.id.updateTitleArea;
                                    LinearLayout updateTitleArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (updateTitleArea != null) {
                                        id = R.id.notListTitle;
                                        TextView notListTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (notListTitle != null) {
                                            id = R.id.locationText;
                                            TextView locationText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (locationText != null) {
                                                id = R.id.locationTitle;
                                                TextView locationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (locationTitle != null) {
                                                    id = R.id.updateText;
                                                    TextView updateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (updateText != null) {
                                                        // updateTitle is the last lookup, so reaching its
                                                        // null check means the other eleven views were all
                                                        // found.
                                                        id = R.id.updateTitle;
                                                        TextView updateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (updateTitle != null) {
                                                            // The root is cast to ConstraintLayout only at
                                                            // construction. A root of another type therefore
                                                            // throws ClassCastException after the twelve
                                                            // lookups, rather than the missing-view exception.
                                                            return new NotificationSettingsBinding(
                                                                    (ConstraintLayout) rootView,
                                                                    updateButton,
                                                                    notListLayout,
                                                                    locationLayout,
                                                                    updateLayout,
                                                                    updateImage,
                                                                    updateIcon,
                                                                    updateTitleArea,
                                                                    notListTitle,
                                                                    locationText,
                                                                    locationTitle,
                                                                    updateText,
                                                                    updateTitle);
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
                }
            }
        }
        // Example: if the first seven views exist but notListTitle and locationText do not, id is
        // R.id.notListTitle, and getResourceName turns it into the full name shown in the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @NonNull
    public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater does not build layout parameters for the root from its
        // XML attributes, so this form suits views whose parameters are set afterwards.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater. Passing false keeps the returned value
        // the inflated root, so bind receives the view it expects.
        View root = inflater.inflate(R.layout.notification_settings, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root view that bind cast and stored; the views inside it are also
        // reachable through the public fields.
        return this.root;
    }
}
