package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.zenrarix.android.R;

/**
 * Holds one inflated layout and a typed reference to each required child. The constructor is
 * private and only bind calls it, after every lookup has succeeded, so no field is ever null.
 */
public final class JoinSelectBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout root;
    @androidx.annotation.NonNull
    public final LoginButton loginButton;
    @androidx.annotation.NonNull
    public final ImageView mivFirstImage;
    @androidx.annotation.NonNull
    public final ImageView mivSecondImage;
    @androidx.annotation.NonNull
    public final ImageView mivThirdImage;
    @androidx.annotation.NonNull
    public final ImageView mivFourthImage;
    @androidx.annotation.NonNull
    public final LinearLayout mllJoinSelectFacebook;
    @androidx.annotation.NonNull
    public final LinearLayout mllJoinSelectPhone;
    @androidx.annotation.NonNull
    public final LinearLayout mllSelectButtonArea;
    @androidx.annotation.NonNull
    public final LinearLayout mllSelectFaceBookNoti;
    @androidx.annotation.NonNull
    public final LinearLayout mllSelectPhoneNoti;
    @androidx.annotation.NonNull
    public final TextView mtvJoinFacebookTitle;
    @androidx.annotation.NonNull
    public final TextView mtvJoinFacebookText;
    @androidx.annotation.NonNull
    public final TextView mtvJoinPhoneTitle;
    @androidx.annotation.NonNull
    public final TextView mtvJoinPhoneText;
    @androidx.annotation.NonNull
    public final TextView mtvPhoneTitle;
    @androidx.annotation.NonNull
    public final TextView mtvSelectPhoneText;
    @androidx.annotation.NonNull
    public final TextView mtvSelectFaceBookText;
    @androidx.annotation.NonNull
    public final TextView mtvSelectSubTitle;

    /**
     * Arguments are matched by position, not by name. Reordering parameters here or in the bind
     * call would silently swap which view each field holds.
     */
    private JoinSelectBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull LoginButton btFbloginButton, @androidx.annotation.NonNull ImageView imageView36, @androidx.annotation.NonNull ImageView imageView37, @androidx.annotation.NonNull ImageView imageView38, @androidx.annotation.NonNull ImageView imageView39, @androidx.annotation.NonNull LinearLayout llJoinSelectFacebook, @androidx.annotation.NonNull LinearLayout llJoinSelectPhone, @androidx.annotation.NonNull LinearLayout llSelectButtonArea, @androidx.annotation.NonNull LinearLayout llSelectFaceBookNoti, @androidx.annotation.NonNull LinearLayout llSelectPhoneNoti, @androidx.annotation.NonNull TextView textView34, @androidx.annotation.NonNull TextView textView35, @androidx.annotation.NonNull TextView textView55, @androidx.annotation.NonNull TextView textView56, @androidx.annotation.NonNull TextView textView57, @androidx.annotation.NonNull TextView textView59, @androidx.annotation.NonNull TextView textView60, @androidx.annotation.NonNull TextView tvSelectSubTitle) {
        this.root = rootView;
        this.loginButton = btFbloginButton;
        this.mivFirstImage = imageView36;
        this.mivSecondImage = imageView37;
        this.mivThirdImage = imageView38;
        this.mivFourthImage = imageView39;
        this.mllJoinSelectFacebook = llJoinSelectFacebook;
        this.mllJoinSelectPhone = llJoinSelectPhone;
        this.mllSelectButtonArea = llSelectButtonArea;
        this.mllSelectFaceBookNoti = llSelectFaceBookNoti;
        this.mllSelectPhoneNoti = llSelectPhoneNoti;
        this.mtvJoinFacebookTitle = textView34;
        this.mtvJoinFacebookText = textView35;
        this.mtvJoinPhoneTitle = textView55;
        this.mtvJoinPhoneText = textView56;
        this.mtvPhoneTitle = textView57;
        this.mtvSelectPhoneText = textView59;
        this.mtvSelectFaceBookText = textView60;
        this.mtvSelectSubTitle = tvSelectSubTitle;
    }

    @androidx.annotation.NonNull
    public static JoinSelectBinding bind(@androidx.annotation.NonNull View rootView) {
        // i always holds the ID currently being looked up, so when a lookup returns null, the
        // failure below names that view. Only the first missing view is reported, and which one
        // depends on the order of these checks.
        int i = R.id.facebookLoginButton;
        // The cast runs before the null check. A view that exists under this ID but has another
        // type throws ClassCastException rather than the missing-view message.
        LoginButton loginButton = (LoginButton) ViewBindings.findChildViewById(rootView, R.id.facebookLoginButton);
        if (loginButton != null) {
            i = R.id.mivFirstImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mivFirstImage);
            if (imageView != null) {
                i = R.id.mivSecondImage;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mivSecondImage);
                if (imageView2 != null) {
                    i = R.id.mivThirdImage;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mivThirdImage);
                    if (imageView3 != null) {
                        i = R.id.mivFourthImage;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mivFourthImage);
                        if (imageView4 != null) {
                            i = R.id.mllJoinSelectFacebook;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mllJoinSelectFacebook);
                            if (linearLayout != null) {
                                i = R.id.mllJoinSelectPhone;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mllJoinSelectPhone);
                                if (linearLayout2 != null) {
                                    i = R.id.mllSelectButtonArea;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mllSelectButtonArea);
                                    if (linearLayout3 != null) {
                                        i = R.id.mllSelectFaceBookNoti;
                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mllSelectFaceBookNoti);
                                        if (linearLayout4 != null) {
                                            i = R.id.mllSelectPhoneNoti;
                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mllSelectPhoneNoti);
                                            if (linearLayout5 != null) {
                                                i = R.id.mtvJoinFacebookTitle;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.mtvJoinFacebookTitle);
                                                if (textView != null) {
                                                    i = R.id.mtvJoinFacebookText;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.mtvJoinFacebookText);
                                                    if (textView2 != null) {
                                                        i = R.id.mtvJoinPhoneTitle;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.mtvJoinPhoneTitle);
                                                        if (textView3 != null) {
                                                            i = R.id.mtvJoinPhoneText;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.mtvJoinPhoneText);
                                                            if (textView4 != null) {
                                                                i = R.id.mtvPhoneTitle;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.mtvPhoneTitle);
                                                                if (textView5 != null) {
                                                                    i = R.id.mtvSelectPhoneText;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.mtvSelectPhoneText);
                                                                    if (textView6 != null) {
                                                                        i = R.id.mtvSelectFaceBookText;
                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.mtvSelectFaceBookText);
                                                                        if (textView7 != null) {
                                                                            i = R.id.mtvSelectSubTitle;
                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.mtvSelectSubTitle);
                                                                            if (textView8 != null) {
                                                                                // The root is cast only after every child is found.
                                                                                // A root that is not a RelativeLayout therefore gets
                                                                                // through all eighteen lookups and then throws
                                                                                // ClassCastException.
                                                                                return new JoinSelectBinding((RelativeLayout) rootView, loginButton, imageView, imageView2, imageView3, imageView4, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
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
                        }
                    }
                }
            }
        }
        // getResourceName returns a name of the form package:type/entry. An ID these resources do
        // not know throws Resources.NotFoundException, which replaces the NullPointerException
        // below.
        String missingId = rootView.getResources().getResourceName(i);
        // A layout that lacks any required child surfaces to callers as this exception. bind never
        // returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static JoinSelectBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container until someone
        // adds it to one.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static JoinSelectBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied after inflation, so the value returned is the inflated root
        // rather than the parent. The parent only supplies layout params, and it must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.join_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is already attached when attachToParent is true. bind does not depend on that;
        // it only looks up views within the root.
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        // Returns the same instance on every call: the view that was passed to bind.
        return this.root;
    }
}
