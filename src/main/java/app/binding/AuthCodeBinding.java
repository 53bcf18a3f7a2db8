/*
 * Holds typed references to the views of the auth_code layout: a ConstraintLayout root, three
 * nested ConstraintLayouts, two EditTexts, three ImageViews, a LinearLayout, a ProgressBar, an
 * AnimatedButton and nine TextViews. Instances come only from bind. bind looks up each required id
 * below a given root view and throws on the first one that is absent. The two inflate overloads
 * build the view tree from R.layout.auth_code and pass it to bind. The references are final, so a
 * binding keeps pointing at the same views for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.common.customview.AnimatedButton;
import com.zenrarix.android.R;

public final class AuthCodeBinding implements ViewBinding {
  /**
   * The view passed to bind. getRoot returns it, and rootLayout refers to the same object.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout authCodeAgainLayout;

  @NonNull
  public final ConstraintLayout authCodeCodeLayout;

  @NonNull
  public final ConstraintLayout authCodePhoneLayout;

  /**
   * Same object as root, exposed publicly. bind fills it by casting rootView rather than by a
   * child lookup, so it is never a separate view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText authCodeCodeInput;

  @NonNull
  public final EditText authCodePhoneInput;

  @NonNull
  public final ImageView authCodeCloseImage;

  @NonNull
  public final ImageView authCodeCodeDeleteImage;

  @NonNull
  public final ImageView authCodePhoneDeleteImage;

  @NonNull
  public final LinearLayout authCodeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView authCodeAgainText;

  @NonNull
  public final TextView authCodeAgainTimeText;

  @NonNull
  public final TextView authCodeChangedText;

  @NonNull
  public final AnimatedButton authCodeCheckButton;

  @NonNull
  public final TextView authCodeCodeErrorText;

  @NonNull
  public final TextView authCodeNotiText;

  @NonNull
  public final TextView authCodePhoneErrorText;

  @NonNull
  public final TextView authCodeSubTitleText;

  @NonNull
  public final TextView authCodeTitleText;

  private AuthCodeBinding(
      @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout authCodeAgainLayout,
      @NonNull ConstraintLayout authCodeCodeLayout,
      @NonNull ConstraintLayout authCodePhoneLayout,
      @NonNull ConstraintLayout rootLayout,
      @NonNull EditText authCodeCodeInput,
      @NonNull EditText authCodePhoneInput,
      @NonNull ImageView authCodeCloseImage,
      @NonNull ImageView authCodeCodeDeleteImage,
      @NonNull ImageView authCodePhoneDeleteImage,
      @NonNull LinearLayout authCodeLayout,
      @NonNull ProgressBar progressBar,
      @NonNull TextView authCodeAgainText,
      @NonNull TextView authCodeAgainTimeText,
      @NonNull TextView authCodeChangedText,
      @NonNull AnimatedButton authCodeCheckButton,
      @NonNull TextView authCodeCodeErrorText,
      @NonNull TextView authCodeNotiText,
      @NonNull TextView authCodePhoneErrorText,
      @NonNull TextView authCodeSubTitleText,
      @NonNull TextView authCodeTitleText) {
    this.root = root;
    this.authCodeAgainLayout = authCodeAgainLayout;
    this.authCodeCodeLayout = authCodeCodeLayout;
    this.authCodePhoneLayout = authCodePhoneLayout;
    this.rootLayout = rootLayout;
    this.authCodeCodeInput = authCodeCodeInput;
    this.authCodePhoneInput = authCodePhoneInput;
    this.authCodeCloseImage = authCodeCloseImage;
    this.authCodeCodeDeleteImage = authCodeCodeDeleteImage;
    this.authCodePhoneDeleteImage = authCodePhoneDeleteImage;
    this.authCodeLayout = authCodeLayout;
    this.progressBar = progressBar;
    this.authCodeAgainText = authCodeAgainText;
    this.authCodeAgainTimeText = authCodeAgainTimeText;
    this.authCodeChangedText = authCodeChangedText;
    this.authCodeCheckButton = authCodeCheckButton;
    this.authCodeCodeErrorText = authCodeCodeErrorText;
    this.authCodeNotiText = authCodeNotiText;
    this.authCodePhoneErrorText = authCodePhoneErrorText;
    this.authCodeSubTitleText = authCodeSubTitleText;
    this.authCodeTitleText = authCodeTitleText;
  }

  /**
   * Returns the outermost view of the layout, the one a caller attaches to a window or a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Looks up each required id below rootView in a fixed order. The first lookup that returns null
   * records its id and breaks out of the labeled block, skipping the constructor. Example: if the
   * first two layouts exist but authCodePhoneLayout does not, id ends as R.id.authCodePhoneLayout,
   * the exception names that resource, and no later view is checked.
   */
  @NonNull
  public static AuthCodeBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block used as a forward jump. Every break lands on the lines that build the error,
    // while success returns from inside the block.
    missingId: {
      ConstraintLayout authCodeAgainLayout = ViewBindings.findChildViewById(rootView, R.id.auth_code_again_layout);
      if (authCodeAgainLayout == null) {
        id = R.id.auth_code_again_layout;
        break missingId;
      }

      ConstraintLayout authCodeCodeLayout = ViewBindings.findChildViewById(rootView, R.id.authCodeCodeLayout);
      if (authCodeCodeLayout == null) {
        id = R.id.authCodeCodeLayout;
        break missingId;
      }

      ConstraintLayout authCodePhoneLayout = ViewBindings.findChildViewById(rootView, R.id.authCodePhoneLayout);
      if (authCodePhoneLayout == null) {
        id = R.id.authCodePhoneLayout;
        break missingId;
      }

      // The root itself fills rootLayout, because findChildViewById searches only below rootView.
      // A root that is not a ConstraintLayout throws ClassCastException here, but only after the
      // three lookups above succeed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      EditText authCodeCodeInput = ViewBindings.findChildViewById(rootView, R.id.authCodeCodeInput);
      if (authCodeCodeInput == null) {
        id = R.id.authCodeCodeInput;
        break missingId;
      }

      EditText authCodePhoneInput = ViewBindings.findChildViewById(rootView, R.id.authCodePhoneInput);
      if (authCodePhoneInput == null) {
        id = R.id.authCodePhoneInput;
        break missingId;
      }

      ImageView authCodeCloseImage = ViewBindings.findChildViewById(rootView, R.id.auth_code_close_image);
      if (authCodeCloseImage == null) {
        id = R.id.auth_code_close_image;
        break missingId;
      }

      ImageView authCodeCodeDeleteImage = ViewBindings.findChildViewById(rootView, R.id.auth_code_code_delete_image);
      if (authCodeCodeDeleteImage == null) {
        id = R.id.auth_code_code_delete_image;
        break missingId;
      }

      ImageView authCodePhoneDeleteImage = ViewBindings.findChildViewById(rootView, R.id.auth_code_phone_delete_image);
      if (authCodePhoneDeleteImage == null) {
        id = R.id.auth_code_phone_delete_image;
        break missingId;
      }

      LinearLayout authCodeLayout = ViewBindings.findChildViewById(rootView, R.id.authCodeLayout);
      if (authCodeLayout == null) {
        id = R.id.authCodeLayout;
        break missingId;
      }

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      TextView authCodeAgainText = ViewBindings.findChildViewById(rootView, R.id.auth_code_again_text);
      if (authCodeAgainText == null) {
        id = R.id.auth_code_again_text;
        break missingId;
      }

      TextView authCodeAgainTimeText = ViewBindings.findChildViewById(rootView, R.id.auth_code_again_time_text);
      if (authCodeAgainTimeText == null) {
        id = R.id.auth_code_again_time_text;
        break missingId;
      }

      TextView authCodeChangedText = ViewBindings.findChildViewById(rootView, R.id.auth_code_changed_text);
      if (authCodeChangedText == null) {
        id = R.id.auth_code_changed_text;
        break missingId;
      }

      // The lookup is typed as AnimatedButton. A view of another class under this id makes the
      // assignment throw ClassCastException rather than yield null.
      AnimatedButton authCodeCheckButton = ViewBindings.findChildViewById(rootView, R.id.auth_code_check_button);
      if (authCodeCheckButton == null) {
        id = R.id.auth_code_check_button;
        break missingId;
      }

      TextView authCodeCodeErrorText = ViewBindings.findChildViewById(rootView, R.id.authCodeCodeErrorText);
      if (authCodeCodeErrorText == null) {
        id = R.id.authCodeCodeErrorText;
        break missingId;
      }

      TextView authCodeNotiText = ViewBindings.findChildViewById(rootView, R.id.authCodeNotiText);
      if (authCodeNotiText == null) {
        id = R.id.authCodeNotiText;
        break missingId;
      }

      TextView authCodePhoneErrorText = ViewBindings.findChildViewById(rootView, R.id.authCodePhoneErrorText);
      if (authCodePhoneErrorText == null) {
        id = R.id.authCodePhoneErrorText;
        break missingId;
      }

      TextView authCodeSubTitleText = ViewBindings.findChildViewById(rootView, R.id.authCodeSubTitleText);
      if (authCodeSubTitleText == null) {
        id = R.id.authCodeSubTitleText;
        break missingId;
      }

      TextView authCodeTitleText = ViewBindings.findChildViewById(rootView, R.id.authCodeTitleText);
      if (authCodeTitleText == null) {
        id = R.id.authCodeTitleText;
        break missingId;
      }

      // rootView is cast again for root. Both casts give the same object, so root and rootLayout
      // stay identical.
      return new AuthCodeBinding((ConstraintLayout) rootView, authCodeAgainLayout, authCodeCodeLayout,
          authCodePhoneLayout, rootLayout, authCodeCodeInput, authCodePhoneInput, authCodeCloseImage,
          authCodeCodeDeleteImage, authCodePhoneDeleteImage, authCodeLayout, progressBar,
          authCodeAgainText, authCodeAgainTimeText, authCodeChangedText, authCodeCheckButton,
          authCodeCodeErrorText, authCodeNotiText, authCodePhoneErrorText, authCodeSubTitleText,
          authCodeTitleText);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes produce no LayoutParams until
   * the caller adds the view somewhere.
   */
  @NonNull
  public static AuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build LayoutParams of the parent's
   * type. It also makes the inflater return the new root rather than parent, which is what bind
   * needs. Attaching is then done by hand, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static AuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auth_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
