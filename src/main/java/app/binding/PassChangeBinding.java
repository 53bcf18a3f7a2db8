/*
 * Binds the views of the pass_change layout, whose root is a RelativeLayout, to typed fields,
 * including one nested binding for an included top bar. The inflate overloads create the layout
 * and call bind. bind checks twenty-two views in a fixed order and stops at the first one it
 * cannot find. Only when all are found does it cast the root and call the private constructor,
 * which stores each reference in a final field. A view's id does not always match its field name:
 * imageView13, textView44 and icTopTitle are each found under a differently named id.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class PassChangeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast to RelativeLayout only in the final constructor call, after
   * every lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPassChangeChange;

  @NonNull
  public final CheckBox cbPassChangeVisible;

  @NonNull
  public final EditText etPassChangeNewPass;

  @NonNull
  public final EditText etPassChangeNewPassComfirm;

  @NonNull
  public final EditText etPassChangePassword;

  /**
   * Holds a TopBarBinding built from the view found under R.id.topTitle, not a plain View, so the
   * top bar's own children are reached through this object.
   */
  @NonNull
  public final TopBarBinding icTopTitle;

  /**
   * Filled from the view with id coverImage, not one named imageView13.
   */
  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView91;

  @NonNull
  public final ImageView ivPassChangeNewPass;

  @NonNull
  public final LinearLayout llFindPassChangeTitle;

  @NonNull
  public final LinearLayout llPassChangeChangePassArea;

  @NonNull
  public final LinearLayout llPassChangeComfirmError;

  @NonNull
  public final LinearLayout llPassChangeNewPassLine1;

  @NonNull
  public final LinearLayout llPassChangeNewPassLine2;

  @NonNull
  public final LinearLayout llPassChangePasswordArea;

  @NonNull
  public final LinearLayout llPassChangePasswordError;

  @NonNull
  public final ScrollView scPassChange;

  /**
   * Filled from the view with id firstText, not one named textView44.
   */
  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView tvPassChangeComfirmError;

  @NonNull
  public final TextView tvPassChangePasswordError;

  private PassChangeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPassChangeChange,
      @NonNull CheckBox cbPassChangeVisible, @NonNull EditText etPassChangeNewPass,
      @NonNull EditText etPassChangeNewPassComfirm, @NonNull EditText etPassChangePassword,
      @NonNull TopBarBinding icTopTitle, @NonNull ImageView imageView13, @NonNull ImageView imageView9,
      @NonNull ImageView imageView91, @NonNull ImageView ivPassChangeNewPass,
      @NonNull LinearLayout llFindPassChangeTitle, @NonNull LinearLayout llPassChangeChangePassArea,
      @NonNull LinearLayout llPassChangeComfirmError, @NonNull LinearLayout llPassChangeNewPassLine1,
      @NonNull LinearLayout llPassChangeNewPassLine2, @NonNull LinearLayout llPassChangePasswordArea,
      @NonNull LinearLayout llPassChangePasswordError, @NonNull ScrollView scPassChange,
      @NonNull TextView textView27, @NonNull TextView textView44, @NonNull TextView tvPassChangeComfirmError,
      @NonNull TextView tvPassChangePasswordError) {
    this.rootView = rootView;
    this.btnPassChangeChange = btnPassChangeChange;
    this.cbPassChangeVisible = cbPassChangeVisible;
    this.etPassChangeNewPass = etPassChangeNewPass;
    this.etPassChangeNewPassComfirm = etPassChangeNewPassComfirm;
    this.etPassChangePassword = etPassChangePassword;
    this.icTopTitle = icTopTitle;
    this.imageView13 = imageView13;
    this.imageView9 = imageView9;
    this.imageView91 = imageView91;
    this.ivPassChangeNewPass = ivPassChangeNewPass;
    this.llFindPassChangeTitle = llFindPassChangeTitle;
    this.llPassChangeChangePassArea = llPassChangeChangePassArea;
    this.llPassChangeComfirmError = llPassChangeComfirmError;
    this.llPassChangeNewPassLine1 = llPassChangeNewPassLine1;
    this.llPassChangeNewPassLine2 = llPassChangeNewPassLine2;
    this.llPassChangePasswordArea = llPassChangePasswordArea;
    this.llPassChangePasswordError = llPassChangePasswordError;
    this.scPassChange = scPassChange;
    this.textView27 = textView27;
    this.textView44 = textView44;
    this.tvPassChangeComfirmError = tvPassChangeComfirmError;
    this.tvPassChangePasswordError = tvPassChangePasswordError;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done separately below. If
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pass_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassChangeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order of the constructor parameters. Each sets id first, so a break
      // leaves id pointing at the view that was missing.
      id = R.id.btnPassChangeChange;
      // findChildViewById searches below the root, and its generic result is cast on assignment,
      // so a view of the wrong class under this id throws ClassCastException instead of breaking
      // out.
      Button btnPassChangeChange = ViewBindings.findChildViewById(rootView, id);
      if (btnPassChangeChange == null) {
        break missingId;
      }

      id = R.id.cbPassChangeVisible;
      CheckBox cbPassChangeVisible = ViewBindings.findChildViewById(rootView, id);
      if (cbPassChangeVisible == null) {
        break missingId;
      }

      id = R.id.etPassChangeNewPass;
      EditText etPassChangeNewPass = ViewBindings.findChildViewById(rootView, id);
      if (etPassChangeNewPass == null) {
        break missingId;
      }

      id = R.id.etPassChangeNewPassComfirm;
      EditText etPassChangeNewPassComfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPassChangeNewPassComfirm == null) {
        break missingId;
      }

      id = R.id.etPassChangePassword;
      EditText etPassChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassChangePassword == null) {
        break missingId;
      }

      // The included top bar is found by the id topTitle; the field name icTopTitle does not match
      // it.
      id = R.id.topTitle;
      View icTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (icTopTitle == null) {
        break missingId;
      }
      // The nested bind runs only after the include's root was found. Anything it throws is not
      // caught here and leaves bind without reaching the missing-id message.
      TopBarBinding binding_icTopTitle = TopBarBinding.bind(icTopTitle);

      // The id is coverImage, so a missing view is reported under that name, not imageView13.
      id = R.id.coverImage;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imageView91;
      ImageView imageView91 = ViewBindings.findChildViewById(rootView, id);
      if (imageView91 == null) {
        break missingId;
      }

      id = R.id.ivPassChangeNewPass;
      ImageView ivPassChangeNewPass = ViewBindings.findChildViewById(rootView, id);
      if (ivPassChangeNewPass == null) {
        break missingId;
      }

      id = R.id.llFindPassChangeTitle;
      LinearLayout llFindPassChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llFindPassChangeTitle == null) {
        break missingId;
      }

      id = R.id.llPassChangeChangePassArea;
      LinearLayout llPassChangeChangePassArea = ViewBindings.findChildViewById(rootView, id);
      if (llPassChangeChangePassArea == null) {
        break missingId;
      }

      id = R.id.llPassChangeComfirmError;
      LinearLayout llPassChangeComfirmError = ViewBindings.findChildViewById(rootView, id);
      if (llPassChangeComfirmError == null) {
        break missingId;
      }

      id = R.id.llPassChangeNewPassLine1;
      LinearLayout llPassChangeNewPassLine1 = ViewBindings.findChildViewById(rootView, id);
      if (llPassChangeNewPassLine1 == null) {
        break missingId;
      }

      id = R.id.llPassChangeNewPassLine2;
      LinearLayout llPassChangeNewPassLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llPassChangeNewPassLine2 == null) {
        break missingId;
      }

      id = R.id.llPassChangePasswordArea;
      LinearLayout llPassChangePasswordArea = ViewBindings.findChildViewById(rootView, id);
      if (llPassChangePasswordArea == null) {
        break missingId;
      }

      id = R.id.llPassChangePasswordError;
      LinearLayout llPassChangePasswordError = ViewBindings.findChildViewById(rootView, id);
      if (llPassChangePasswordError == null) {
        break missingId;
      }

      id = R.id.scPassChange;
      ScrollView scPassChange = ViewBindings.findChildViewById(rootView, id);
      if (scPassChange == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      // The id is firstText, so an error message names firstText, not textView44.
      id = R.id.firstText;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.tvPassChangeComfirmError;
      TextView tvPassChangeComfirmError = ViewBindings.findChildViewById(rootView, id);
      if (tvPassChangeComfirmError == null) {
        break missingId;
      }

      id = R.id.tvPassChangePasswordError;
      TextView tvPassChangePasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvPassChangePasswordError == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, so a root of another type passes every lookup
      // before it fails with ClassCastException.
      return new PassChangeBinding((RelativeLayout) rootView, btnPassChangeChange,
          cbPassChangeVisible, etPassChangeNewPass, etPassChangeNewPassComfirm,
          etPassChangePassword, binding_icTopTitle, imageView13, imageView9, imageView91,
          ivPassChangeNewPass, llFindPassChangeTitle, llPassChangeChangePassArea,
          llPassChangeComfirmError, llPassChangeNewPassLine1, llPassChangeNewPassLine2,
          llPassChangePasswordArea, llPassChangePasswordError, scPassChange, textView27, textView44,
          tvPassChangeComfirmError, tvPassChangePasswordError);
    }
    // Reached only by a break. id then holds the first missing id; if etPassChangeNewPass is
    // absent, for example, the message names that id and no later view is checked. getResourceName
    // expands the int into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
