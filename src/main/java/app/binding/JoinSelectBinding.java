/*
 * Holds typed references to the views of the join_select layout: a RelativeLayout root, a
 * LoginButton, four images, five LinearLayouts and eight TextViews. Both inflate overloads inflate
 * the layout without attaching, may add it to the parent, and then call bind. bind finds each of
 * the 18 children by ID and either builds the binding in one constructor call or throws, naming
 * the first ID it could not find. The constructor only stores what bind passes, matching arguments
 * by position, so bind and the constructor must list the views in the same order.
 */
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
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * exactly once, so a binding stays tied to the single view tree it was built from.
 */
public final class JoinSelectBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot(), unlike the child views, which are public fields.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout root;
    /**
     * The field name differs from the constructor parameter btFbloginButton and from the layout ID
     * facebookLoginButton; only the position in the constructor call links them.
     */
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
    /**
     * These LinearLayout fields keep the m prefix while their constructor parameters drop it
     * (llJoinSelectFacebook and so on), so searching by parameter name will not find the field.
     */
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
    /**
     * The eight TextView fields are filled in declaration order; only mtvSelectSubTitle comes from
     * a parameter with a different name, tvSelectSubTitle.
     */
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

    private JoinSelectBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull LoginButton btFbloginButton, @androidx.annotation.NonNull ImageView mivFirstImage, @androidx.annotation.NonNull ImageView mivSecondImage, @androidx.annotation.NonNull ImageView mivThirdImage, @androidx.annotation.NonNull ImageView mivFourthImage, @androidx.annotation.NonNull LinearLayout llJoinSelectFacebook, @androidx.annotation.NonNull LinearLayout llJoinSelectPhone, @androidx.annotation.NonNull LinearLayout llSelectButtonArea, @androidx.annotation.NonNull LinearLayout llSelectFaceBookNoti, @androidx.annotation.NonNull LinearLayout llSelectPhoneNoti, @androidx.annotation.NonNull TextView mtvJoinFacebookTitle, @androidx.annotation.NonNull TextView mtvJoinFacebookText, @androidx.annotation.NonNull TextView mtvJoinPhoneTitle, @androidx.annotation.NonNull TextView mtvJoinPhoneText, @androidx.annotation.NonNull TextView mtvPhoneTitle, @androidx.annotation.NonNull TextView mtvSelectPhoneText, @androidx.annotation.NonNull TextView mtvSelectFaceBookText, @androidx.annotation.NonNull TextView tvSelectSubTitle) {
        this.root = rootView;
        this.loginButton = btFbloginButton;
        this.mivFirstImage = mivFirstImage;
        this.mivSecondImage = mivSecondImage;
        this.mivThirdImage = mivThirdImage;
        this.mivFourthImage = mivFourthImage;
        this.mllJoinSelectFacebook = llJoinSelectFacebook;
        this.mllJoinSelectPhone = llJoinSelectPhone;
        this.mllSelectButtonArea = llSelectButtonArea;
        this.mllSelectFaceBookNoti = llSelectFaceBookNoti;
        this.mllSelectPhoneNoti = llSelectPhoneNoti;
        this.mtvJoinFacebookTitle = mtvJoinFacebookTitle;
        this.mtvJoinFacebookText = mtvJoinFacebookText;
        this.mtvJoinPhoneTitle = mtvJoinPhoneTitle;
        this.mtvJoinPhoneText = mtvJoinPhoneText;
        this.mtvPhoneTitle = mtvPhoneTitle;
        this.mtvSelectPhoneText = mtvSelectPhoneText;
        this.mtvSelectFaceBookText = mtvSelectFaceBookText;
        this.mtvSelectSubTitle = tvSelectSubTitle;
    }

    /**
     * Each lookup is nested inside the success branch of the one before it, so a lookup runs only
     * when all earlier ones succeeded. With all 18 found it returns a full binding; otherwise
     * control falls out of the nested blocks to the throw. The root must also be a RelativeLayout.
     */
    @androidx.annotation.NonNull
    public static JoinSelectBinding bind(@androidx.annotation.NonNull View rootView) {
        // id always holds the ID currently being looked up, so when a lookup returns null, the
        // failure below names that view. Only the first missing view is reported, and which one
        // depends on the order of these checks.
        int id = R.id.facebookLoginButton;
        // A view found under this ID but of another class throws ClassCastException at its
        // assignment, here and at each lookup below, and so never reaches the missing-view
        // message.
        LoginButton loginButton = (LoginButton) ViewBindings.findChildViewById(rootView, R.id.facebookLoginButton);
        if (loginButton != null) {
            // For example, if mivFirstImage is absent, id is left at R.id.mivFirstImage, this if
            // fails, and the remaining 16 views are never looked up.
            id = R.id.mivFirstImage;
            ImageView mivFirstImage = ViewBindings.findChildViewById(rootView, R.id.mivFirstImage);
            if (mivFirstImage != null) {
                id = R.id.mivSecondImage;
                ImageView mivSecondImage = ViewBindings.findChildViewById(rootView, R.id.mivSecondImage);
                if (mivSecondImage != null) {
                    id = R.id.mivThirdImage;
                    ImageView mivThirdImage = ViewBindings.findChildViewById(rootView, R.id.mivThirdImage);
                    if (mivThirdImage != null) {
                        id = R.id.mivFourthImage;
                        ImageView mivFourthImage = ViewBindings.findChildViewById(rootView, R.id.mivFourthImage);
                        if (mivFourthImage != null) {
                            id = R.id.mllJoinSelectFacebook;
                            LinearLayout mllJoinSelectFacebook = ViewBindings.findChildViewById(rootView, R.id.mllJoinSelectFacebook);
                            if (mllJoinSelectFacebook != null) {
                                id = R.id.mllJoinSelectPhone;
                                LinearLayout mllJoinSelectPhone = ViewBindings.findChildViewById(rootView, R.id.mllJoinSelectPhone);
                                if (mllJoinSelectPhone != null) {
                                    id = R.id.mllSelectButtonArea;
                                    LinearLayout mllSelectButtonArea = ViewBindings.findChildViewById(rootView, R.id.mllSelectButtonArea);
                                    if (mllSelectButtonArea != null) {
                                        id = R.id.mllSelectFaceBookNoti;
                                        LinearLayout mllSelectFaceBookNoti = ViewBindings.findChildViewById(rootView, R.id.mllSelectFaceBookNoti);
                                        if (mllSelectFaceBookNoti != null) {
                                            id = R.id.mllSelectPhoneNoti;
                                            LinearLayout mllSelectPhoneNoti = ViewBindings.findChildViewById(rootView, R.id.mllSelectPhoneNoti);
                                            if (mllSelectPhoneNoti != null) {
                                                id = R.id.mtvJoinFacebookTitle;
                                                TextView mtvJoinFacebookTitle = ViewBindings.findChildViewById(rootView, R.id.mtvJoinFacebookTitle);
                                                if (mtvJoinFacebookTitle != null) {
                                                    id = R.id.mtvJoinFacebookText;
                                                    TextView mtvJoinFacebookText = ViewBindings.findChildViewById(rootView, R.id.mtvJoinFacebookText);
                                                    if (mtvJoinFacebookText != null) {
                                                        id = R.id.mtvJoinPhoneTitle;
                                                        TextView mtvJoinPhoneTitle = ViewBindings.findChildViewById(rootView, R.id.mtvJoinPhoneTitle);
                                                        if (mtvJoinPhoneTitle != null) {
                                                            id = R.id.mtvJoinPhoneText;
                                                            TextView mtvJoinPhoneText = ViewBindings.findChildViewById(rootView, R.id.mtvJoinPhoneText);
                                                            if (mtvJoinPhoneText != null) {
                                                                id = R.id.mtvPhoneTitle;
                                                                TextView mtvPhoneTitle = ViewBindings.findChildViewById(rootView, R.id.mtvPhoneTitle);
                                                                if (mtvPhoneTitle != null) {
                                                                    id = R.id.mtvSelectPhoneText;
                                                                    TextView mtvSelectPhoneText = ViewBindings.findChildViewById(rootView, R.id.mtvSelectPhoneText);
                                                                    if (mtvSelectPhoneText != null) {
                                                                        id = R.id.mtvSelectFaceBookText;
                                                                        TextView mtvSelectFaceBookText = ViewBindings.findChildViewById(rootView, R.id.mtvSelectFaceBookText);
                                                                        if (mtvSelectFaceBookText != null) {
                                                                            id = R.id.mtvSelectSubTitle;
                                                                            TextView mtvSelectSubTitle = ViewBindings.findChildViewById(rootView, R.id.mtvSelectSubTitle);
                                                                            if (mtvSelectSubTitle != null) {
                                                                                // The cast to RelativeLayout happens only here,
                                                                                // after all 18 lookups. A root of another type that
                                                                                // does contain every child therefore fails with
                                                                                // ClassCastException, not with the missing-view
                                                                                // message.
                                                                                return new JoinSelectBinding((RelativeLayout) rootView, loginButton, mivFirstImage, mivSecondImage, mivThirdImage, mivFourthImage, mllJoinSelectFacebook, mllJoinSelectPhone, mllSelectButtonArea, mllSelectFaceBookNoti, mllSelectPhoneNoti, mtvJoinFacebookTitle, mtvJoinFacebookText, mtvJoinPhoneTitle, mtvJoinPhoneText, mtvPhoneTitle, mtvSelectPhoneText, mtvSelectFaceBookText, mtvSelectSubTitle);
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
        // getResourceName turns the integer ID into its package:type/entry form; for example the
        // message ends in id/mtvPhoneTitle if that view was the first one not found.
        String missingId = rootView.getResources().getResourceName(id);
        // bind has no path that returns null, so callers either get a binding with every field set
        // or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With a null parent the inflater generates no parent layout params, and because
     * attachToParent is false, the null parent is never used for addView.
     */
    @androidx.annotation.NonNull
    public static JoinSelectBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching is wanted, then adds the view itself.
     * That keeps the inflated root as the returned value, rather than the parent, which bind
     * needs.
     */
    @androidx.annotation.NonNull
    public static JoinSelectBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.join_select, parent, false);
        // attachToParent true requires a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a view is not found the root has already been added
        // to parent when bind throws.
        return bind(root);
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers get the same object cast
     * in bind without casting again.
     */
    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
