/*
 * Holds typed references to the join_intro_2 layout: a RelativeLayout root with three Buttons, two
 * ImageViews, four LinearLayouts, a nested RelativeLayout and three TextViews. The inflate
 * overloads create the view, optionally add it to a parent and pass it to bind. bind resolves
 * thirteen children by id in a fixed nested order, casts the root partway through, and builds the
 * object only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first missing id. The root is held twice, as the private rootView behind getRoot and as the
 * public introRootLayout.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class JoinIntroBinding2 implements ViewBinding {
    /**
     * Set from the cast root inside bind and returned unchanged by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button joinButton;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final Button passButton;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final LinearLayout closeLayout;
    @NonNull
    public final LinearLayout firstVisitorLayout;
    @NonNull
    public final LinearLayout userLayout;
    /**
     * Always the same view as rootView, because bind passes introRootLayout for both constructor
     * arguments.
     */
    @NonNull
    public final RelativeLayout introRootLayout;
    @NonNull
    public final RelativeLayout titleAreaLayout;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The constructor takes titleText, subtitleText, descriptionText in that order, the reverse of
     * their field declarations. A new argument added here must match bind's call by position, not
     * by field order, or two TextViews will be silently swapped.
     */
    private JoinIntroBinding2(@NonNull RelativeLayout rootView,
                             @NonNull Button joinButton,
                             @NonNull Button loginButton,
                             @NonNull Button passButton,
                             @NonNull ImageView closeImage,
                             @NonNull ImageView logoImage,
                             @NonNull LinearLayout buttonsLayout,
                             @NonNull LinearLayout closeLayout,
                             @NonNull LinearLayout firstVisitorLayout,
                             @NonNull LinearLayout userLayout,
                             @NonNull RelativeLayout introRootLayout,
                             @NonNull RelativeLayout titleAreaLayout,
                             @NonNull TextView titleText,
                             @NonNull TextView subtitleText,
                             @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.joinButton = joinButton;
        this.loginButton = loginButton;
        this.passButton = passButton;
        this.closeImage = closeImage;
        this.logoImage = logoImage;
        this.buttonsLayout = buttonsLayout;
        this.closeLayout = closeLayout;
        this.firstVisitorLayout = firstVisitorLayout;
        this.userLayout = userLayout;
        this.introRootLayout = introRootLayout;
        this.titleAreaLayout = titleAreaLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static JoinIntroBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the view is neither attached nor given layout parameters from a
        // container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static JoinIntroBinding2 inflate(@NonNull LayoutInflater layoutInflater,
                                           @Nullable ViewGroup viewGroup,
                                           boolean attachToParent) {
        // Always inflates with attachToRoot false. The optional parent only shapes the root's
        // layout parameters, and attaching is done by the explicit addView that follows.
        View view = layoutInflater.inflate(R.layout.join_intro_2, viewGroup, false);
        // With attachToParent true, viewGroup must not be null, since addView is invoked on it
        // with no check.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static JoinIntroBinding2 bind(@NonNull View view) {
        // Lookup order is joinButton, loginButton, passButton, closeImage,
        // join_intro_2_logo_image, join_intro_2_buttons_layout, closeLayout, firstVisitorLayout,
        // userLayout, titleAreaLayout, join_intro_2_title_text, join_intro_2_subtitle_text,
        // descriptionText. id is reassigned before each step, so if loginButton is absent the
        // method stops there with id equal to R.id.loginButton. Later ids are then never checked.
        int id = R.id.joinButton;
        Button joinButton = (Button) ViewBindings.findChildViewById(view, id);
        if (joinButton != null) {
            id = R.id.loginButton;
            Button loginButton = (Button) ViewBindings.findChildViewById(view, id);
            if (loginButton != null) {
                id = R.id.passButton;
                Button passButton = (Button) ViewBindings.findChildViewById(view, id);
                if (passButton != null) {
                    id = R.id.closeImage;
                    ImageView closeImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (closeImage != null) {
                        id = R.id.join_intro_2_logo_image;
                        ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (logoImage != null) {
                            id = R.id.join_intro_2_buttons_layout;
                            LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (buttonsLayout != null) {
                                id = R.id.closeLayout;
                                LinearLayout closeLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (closeLayout != null) {
                                    id = R.id.firstVisitorLayout;
                                    LinearLayout firstVisitorLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (firstVisitorLayout != null) {
                                        id = R.id.userLayout;
                                        LinearLayout userLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (userLayout != null) {
                                            // The root is cast only after the first nine lookups
                                            // succeed. A root that is not a RelativeLayout raises
                                            // ClassCastException here, and a missing earlier child
                                            // is reported first.
                                            RelativeLayout introRootLayout = (RelativeLayout) view;
                                            id = R.id.titleAreaLayout;
                                            // The title area is a RelativeLayout of its own,
                                            // separate from the root. The text views are still
                                            // found by searching from the root view, not from this
                                            // layout.
                                            RelativeLayout titleAreaLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                            if (titleAreaLayout != null) {
                                                id = R.id.join_intro_2_title_text;
                                                TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (titleText != null) {
                                                    id = R.id.join_intro_2_subtitle_text;
                                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (subtitleText != null) {
                                                        id = R.id.descriptionText;
                                                        TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (descriptionText != null) {
                                                            // Arguments follow the constructor's parameter
                                                            // order. introRootLayout appears twice, filling both
                                                            // rootView and introRootLayout.
                                                            return new JoinIntroBinding2(introRootLayout,
                                                                    joinButton,
                                                                    loginButton,
                                                                    passButton,
                                                                    closeImage,
                                                                    logoImage,
                                                                    buttonsLayout,
                                                                    closeLayout,
                                                                    firstVisitorLayout,
                                                                    userLayout,
                                                                    introRootLayout,
                                                                    titleAreaLayout,
                                                                    titleText,
                                                                    subtitleText,
                                                                    descriptionText);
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
        // Reached only when one of the thirteen lookups returned null. The exception text carries
        // that view's resource name, taken from id.
        String resourceId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
