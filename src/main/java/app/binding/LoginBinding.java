/*
 * Wraps the login screen's inflated layout and exposes its child views as typed, non-null fields.
 * Callers either inflate the layout through one of the two inflate methods or pass an existing
 * view to bind. Both paths end in bind, which looks up each child by id and builds the wrapper
 * only if every lookup succeeds. A missing child stops construction with an exception, so a
 * returned instance never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;


public final class LoginBinding implements ViewBinding {
   @androidx.annotation.NonNull
   private final LinearLayout root;

   @androidx.annotation.NonNull
   public final LoginButton facebookLoginButton;

   @androidx.annotation.NonNull
   public final Button facebookButton;

   @androidx.annotation.NonNull
   public final CheckBox showPasswordCheckBox;

   @androidx.annotation.NonNull
   public final EditText emailField;

   @androidx.annotation.NonNull
   public final EditText passwordField;

   @androidx.annotation.NonNull
   public final ImageView logoImage;

   @androidx.annotation.NonNull
   public final ImageView nextImage;

   @androidx.annotation.NonNull
   public final LinearLayout findPassLayout;

   @androidx.annotation.NonNull
   public final TextView titleText;

   @androidx.annotation.NonNull
   public final TextView subtitleText;

   @androidx.annotation.NonNull
   public final TextView findPassText;

   /**
    * Private, so bind is the only way an instance is created and every field is filled from a
    * successful lookup.
    */
   private LoginBinding(
         @androidx.annotation.NonNull LinearLayout rootView,
         @androidx.annotation.NonNull LoginButton btFbloginButton,
         @androidx.annotation.NonNull Button btnLoginFacebook,
         @androidx.annotation.NonNull CheckBox chLoginViewPass,
         @androidx.annotation.NonNull EditText etLoginEmail,
         @androidx.annotation.NonNull EditText etLoginPassword,
         @androidx.annotation.NonNull ImageView logoImage,
         @androidx.annotation.NonNull ImageView ivLoginNext,
         @androidx.annotation.NonNull LinearLayout llLoginFindPass,
         @androidx.annotation.NonNull TextView titleText,
         @androidx.annotation.NonNull TextView subtitleText,
         @androidx.annotation.NonNull TextView tvLoginFind
   ) {
     this.root = rootView;
     this.facebookLoginButton = btFbloginButton;
     this.facebookButton = btnLoginFacebook;
     this.showPasswordCheckBox = chLoginViewPass;
     this.emailField = etLoginEmail;
     this.passwordField = etLoginPassword;
     this.logoImage = logoImage;
     this.nextImage = ivLoginNext;
     this.findPassLayout = llLoginFindPass;
     this.titleText = titleText;
     this.subtitleText = subtitleText;
     this.findPassText = tvLoginFind;
   }

   @Override
   @androidx.annotation.NonNull
   public LinearLayout getRoot() {
     // Narrows the root type to LinearLayout, so callers need no cast.
     return root;
   }

   @androidx.annotation.NonNull
   public static LoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
     // With no parent, the inflated root gets no layout params from a container and is not
     // attached anywhere.
     return inflate(inflater, null, false);
   }

   @androidx.annotation.NonNull
   public static LoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
       @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
     // Passing false makes inflate return the inflated view itself rather than the parent, which
     // bind needs as its root. A non-null parent still supplies the layout params.
     View root = inflater.inflate(R.layout.login, parent, false);
     if (attachToParent) {
       // Attaching happens here instead of inside inflate, so the returned root stays the inflated
       // view.
       parent.addView(root);
     }
     return bind(root);
   }

   @androidx.annotation.NonNull
   public static LoginBinding bind(@androidx.annotation.NonNull View rootView) {
     // Looks up each required child view; the first missing one is reported by its resource name.
     int id;
     // Any null lookup breaks out of this labeled block, skipping the return, with id still
     // holding the resource id that failed.
     missingId: {
       // The order of these lookups decides which view is reported when several are missing. For
       // example, if both the email and password fields are absent, only the email field's id is
       // reported.
       id = R.id.facebookLoginButton;
       LoginButton btFbloginButton = (LoginButton) ViewBindings.findChildViewById(rootView, id);
       if (btFbloginButton == null) {
         break missingId;
       }

       id = R.id.facebookButton;
       Button btnLoginFacebook = (Button) ViewBindings.findChildViewById(rootView, id);
       if (btnLoginFacebook == null) {
         break missingId;
       }

       id = R.id.showPasswordCheckBox;
       CheckBox chLoginViewPass = (CheckBox) ViewBindings.findChildViewById(rootView, id);
       if (chLoginViewPass == null) {
         break missingId;
       }

       id = R.id.emailField;
       EditText etLoginEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
       if (etLoginEmail == null) {
         break missingId;
       }

       id = R.id.passwordField;
       EditText etLoginPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
       if (etLoginPassword == null) {
         break missingId;
       }

       id = R.id.login_logo_image;
       // No cast is written here; the generic return type of findChildViewById is inferred from
       // the ImageView variable.
       ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
       if (logoImage == null) {
         break missingId;
       }

       id = R.id.login_next_image;
       ImageView ivLoginNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (ivLoginNext == null) {
         break missingId;
       }

       id = R.id.findPassLayout;
       LinearLayout llLoginFindPass = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (llLoginFindPass == null) {
         break missingId;
       }

       id = R.id.login_title_text;
       TextView titleText = ViewBindings.findChildViewById(rootView, id);
       if (titleText == null) {
         break missingId;
       }

       id = R.id.login_subtitle_text;
       TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
       if (subtitleText == null) {
         break missingId;
       }

       id = R.id.findPassText;
       TextView tvLoginFind = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvLoginFind == null) {
         break missingId;
       }

       // The root is cast only after every child is found. A root that is not a LinearLayout
       // throws ClassCastException here instead of the missing-view exception.
       return new LoginBinding((LinearLayout) rootView, btFbloginButton, btnLoginFacebook,
           chLoginViewPass, etLoginEmail, etLoginPassword, logoImage, ivLoginNext,
           llLoginFindPass, titleText, subtitleText, tvLoginFind);
     }
     // Reached only through a break. getResourceName turns the numeric id into its full
     // package:type/entry name for the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
