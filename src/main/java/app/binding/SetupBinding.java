/*
 * Collects the views of the setup layout into final fields under a ConstraintLayout root. These
 * include an EditText, a ProgressBar, a RecyclerView, a ScrollView, nested layouts, image and text
 * views, and two plain Views. Both inflate methods end in bind, which can also be called on a root
 * inflated elsewhere. bind resolves the children in a fixed order, each through the same
 * lookup-and-break step, and builds the binding only after every one is found. Otherwise it throws
 * and names the first missing ID. Each field is set once in the constructor and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class SetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBirth;

  @NonNull
  public final ConstraintLayout clGenderM;

  @NonNull
  public final ConstraintLayout clGenderNickname;

  @NonNull
  public final ConstraintLayout clGenderW;

  /**
   * Not looked up by ID: bind casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RelativeLayout clSetup;

  @NonNull
  public final ConstraintLayout clSetupNickname;

  @NonNull
  public final ConstraintLayout clSetupNicknameCheck;

  @NonNull
  public final EditText etSetupNickname;

  @NonNull
  public final ImageView ivBirth;

  @NonNull
  public final ImageView ivGenderM;

  @NonNull
  public final ImageView ivGenderW;

  @NonNull
  public final ImageView ivSetupClose;

  @NonNull
  public final ImageView ivSetupNicknameDelete;

  @NonNull
  public final ConstraintLayout llSetupBirth;

  @NonNull
  public final ConstraintLayout llSetupBirthRoot;

  @NonNull
  public final ProgressBar pbSetup;

  @NonNull
  public final RecyclerView rvSetupBirth;

  @NonNull
  public final ScrollView svSetup;

  @NonNull
  public final TextView tvAuthCodeNoti;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvBirthSmall;

  @NonNull
  public final TextView tvBirthSubTitle;

  @NonNull
  public final TextView tvBirthTitle;

  @NonNull
  public final TextView tvGenderM;

  @NonNull
  public final TextView tvGenderSubTitle;

  @NonNull
  public final TextView tvGenderTitle;

  @NonNull
  public final TextView tvGenderW;

  @NonNull
  public final TextView tvSetupBirth;

  @NonNull
  public final TextView tvSetupGender;

  @NonNull
  public final TextView tvSetupGenderTitle;

  @NonNull
  public final TextView tvSetupJoin;

  @NonNull
  public final TextView tvSetupNickname;

  @NonNull
  public final TextView tvSetupNicknameCheck;

  @NonNull
  public final TextView tvSetupNicknameError;

  @NonNull
  public final TextView tvSetupNicknameTitle;

  @NonNull
  public final TextView tvSetupNoti;

  @NonNull
  public final TextView tvSetupSubTitle;

  /**
   * Declared as a plain View, so bind accepts any widget class under this ID.
   */
  @NonNull
  public final View viewSetupNickname;

  @NonNull
  public final View viewSetupTop;

  /**
   * Last in both the constructor's parameters and bind's lookups, so it is searched only after
   * every other child has been found.
   */
  @NonNull
  public final ConstraintLayout llSetupBirthBackground;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null. Many
   * parameters share a type, so arguments in the wrong position would still compile and bind views
   * to the wrong fields. The argument order in bind's call must match this list.
   */
  private SetupBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBirth,
      @NonNull ConstraintLayout clGenderM, @NonNull ConstraintLayout clGenderNickname,
      @NonNull ConstraintLayout clGenderW, @NonNull ConstraintLayout clRoot, @NonNull RelativeLayout clSetup,
      @NonNull ConstraintLayout clSetupNickname, @NonNull ConstraintLayout clSetupNicknameCheck,
      @NonNull EditText etSetupNickname, @NonNull ImageView ivBirth, @NonNull ImageView ivGenderM,
      @NonNull ImageView ivGenderW, @NonNull ImageView ivSetupClose, @NonNull ImageView ivSetupNicknameDelete,
      @NonNull ConstraintLayout llSetupBirth, @NonNull ConstraintLayout llSetupBirthRoot,
      @NonNull ProgressBar pbSetup, @NonNull RecyclerView rvSetupBirth, @NonNull ScrollView svSetup,
      @NonNull TextView tvAuthCodeNoti, @NonNull TextView tvBirth, @NonNull TextView tvBirthSmall,
      @NonNull TextView tvBirthSubTitle, @NonNull TextView tvBirthTitle, @NonNull TextView tvGenderM,
      @NonNull TextView tvGenderSubTitle, @NonNull TextView tvGenderTitle, @NonNull TextView tvGenderW,
      @NonNull TextView tvSetupBirth, @NonNull TextView tvSetupGender, @NonNull TextView tvSetupGenderTitle,
      @NonNull TextView tvSetupJoin, @NonNull TextView tvSetupNickname, @NonNull TextView tvSetupNicknameCheck,
      @NonNull TextView tvSetupNicknameError, @NonNull TextView tvSetupNicknameTitle,
      @NonNull TextView tvSetupNoti, @NonNull TextView tvSetupSubTitle, @NonNull View viewSetupNickname,
      @NonNull View viewSetupTop,
      @NonNull ConstraintLayout llSetupBirthBackground) {
    this.rootView = rootView;
    this.clBirth = clBirth;
    this.clGenderM = clGenderM;
    this.clGenderNickname = clGenderNickname;
    this.clGenderW = clGenderW;
    this.clRoot = clRoot;
    this.clSetup = clSetup;
    this.clSetupNickname = clSetupNickname;
    this.clSetupNicknameCheck = clSetupNicknameCheck;
    this.etSetupNickname = etSetupNickname;
    this.ivBirth = ivBirth;
    this.ivGenderM = ivGenderM;
    this.ivGenderW = ivGenderW;
    this.ivSetupClose = ivSetupClose;
    this.ivSetupNicknameDelete = ivSetupNicknameDelete;
    this.llSetupBirth = llSetupBirth;
    this.llSetupBirthRoot = llSetupBirthRoot;
    this.pbSetup = pbSetup;
    this.rvSetupBirth = rvSetupBirth;
    this.svSetup = svSetup;
    this.tvAuthCodeNoti = tvAuthCodeNoti;
    this.tvBirth = tvBirth;
    this.tvBirthSmall = tvBirthSmall;
    this.tvBirthSubTitle = tvBirthSubTitle;
    this.tvBirthTitle = tvBirthTitle;
    this.tvGenderM = tvGenderM;
    this.tvGenderSubTitle = tvGenderSubTitle;
    this.tvGenderTitle = tvGenderTitle;
    this.tvGenderW = tvGenderW;
    this.tvSetupBirth = tvSetupBirth;
    this.tvSetupGender = tvSetupGender;
    this.tvSetupGenderTitle = tvSetupGenderTitle;
    this.tvSetupJoin = tvSetupJoin;
    this.tvSetupNickname = tvSetupNickname;
    this.tvSetupNicknameCheck = tvSetupNicknameCheck;
    this.tvSetupNicknameError = tvSetupNicknameError;
    this.tvSetupNicknameTitle = tvSetupNicknameTitle;
    this.tvSetupNoti = tvSetupNoti;
    this.tvSetupSubTitle = tvSetupSubTitle;
    this.viewSetupNickname = viewSetupNickname;
    this.viewSetupTop = viewSetupTop;
    this.llSetupBirthBackground = llSetupBirthBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that clRoot holds.
    return rootView;
  }

  @NonNull
  public static SetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container. Use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is forced to false so that inflate returns the new root rather than parent, which is
    // what bind expects. parent still supplies layout params. A true attachToParent requires a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static SetupBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that the error path after the block can still read its
    // last value.
    int id;
    // Reaching the return inside this block means every lookup passed. Any failure jumps straight
    // past it to the error path.
    missingId: {
      id = R.id.cl_birth;
      // findChildViewById walks the root's direct children and searches each subtree, so it never
      // matches the root itself, and it returns null for a root that is not a ViewGroup. If two
      // views share an ID, the one under the earliest child is taken.
      ConstraintLayout clBirth = ViewBindings.findChildViewById(rootView, id);
      if (clBirth == null) {
        break missingId;
      }

      id = R.id.cl_gender_m;
      ConstraintLayout clGenderM = ViewBindings.findChildViewById(rootView, id);
      if (clGenderM == null) {
        break missingId;
      }

      id = R.id.cl_gender_nickname;
      ConstraintLayout clGenderNickname = ViewBindings.findChildViewById(rootView, id);
      if (clGenderNickname == null) {
        break missingId;
      }

      id = R.id.cl_gender_w;
      ConstraintLayout clGenderW = ViewBindings.findChildViewById(rootView, id);
      if (clGenderW == null) {
        break missingId;
      }

      // The root is cast here because the child lookup cannot return it. A root that is not a
      // ConstraintLayout fails with ClassCastException, even though the four lookups before this
      // already succeeded.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_setup;
      // The implicit cast requires a RelativeLayout under cl_setup. A different layout class with
      // this ID throws ClassCastException rather than the missing-view exception.
      RelativeLayout clSetup = ViewBindings.findChildViewById(rootView, id);
      if (clSetup == null) {
        break missingId;
      }

      id = R.id.cl_setup_nickname;
      ConstraintLayout clSetupNickname = ViewBindings.findChildViewById(rootView, id);
      if (clSetupNickname == null) {
        break missingId;
      }

      id = R.id.cl_setup_nickname_check;
      ConstraintLayout clSetupNicknameCheck = ViewBindings.findChildViewById(rootView, id);
      if (clSetupNicknameCheck == null) {
        break missingId;
      }

      id = R.id.et_setup_nickname;
      // An EditText is required here. A plain TextView with this ID would pass the lookup but fail
      // the cast.
      EditText etSetupNickname = ViewBindings.findChildViewById(rootView, id);
      if (etSetupNickname == null) {
        break missingId;
      }

      id = R.id.iv_birth;
      ImageView ivBirth = ViewBindings.findChildViewById(rootView, id);
      if (ivBirth == null) {
        break missingId;
      }

      id = R.id.iv_gender_m;
      ImageView ivGenderM = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderM == null) {
        break missingId;
      }

      id = R.id.iv_gender_w;
      ImageView ivGenderW = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderW == null) {
        break missingId;
      }

      id = R.id.iv_setup_close;
      ImageView ivSetupClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSetupClose == null) {
        break missingId;
      }

      id = R.id.iv_setup_nickname_delete;
      ImageView ivSetupNicknameDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSetupNicknameDelete == null) {
        break missingId;
      }

      id = R.id.ll_setup_birth;
      // ll_setup_birth, ll_setup_birth_root and ll_setup_birth_background are separate lookups
      // over the whole subtree. Binding therefore works however they are nested, as long as each
      // sits below the root.
      ConstraintLayout llSetupBirth = ViewBindings.findChildViewById(rootView, id);
      if (llSetupBirth == null) {
        break missingId;
      }

      id = R.id.ll_setup_birth_root;
      ConstraintLayout llSetupBirthRoot = ViewBindings.findChildViewById(rootView, id);
      if (llSetupBirthRoot == null) {
        break missingId;
      }

      id = R.id.pb_setup;
      // Any ProgressBar subclass under this ID also satisfies the cast.
      ProgressBar pbSetup = ViewBindings.findChildViewById(rootView, id);
      if (pbSetup == null) {
        break missingId;
      }

      id = R.id.rv_setup_birth;
      // Only presence and class are checked. Nothing here sets an adapter or layout manager on the
      // RecyclerView.
      RecyclerView rvSetupBirth = ViewBindings.findChildViewById(rootView, id);
      if (rvSetupBirth == null) {
        break missingId;
      }

      id = R.id.sv_setup;
      ScrollView svSetup = ViewBindings.findChildViewById(rootView, id);
      if (svSetup == null) {
        break missingId;
      }

      id = R.id.tv_auth_code_noti;
      // Nineteen TextView lookups run from here through tv_setup_sub_title. TextView subclasses
      // such as EditText or Button also pass these casts.
      TextView tvAuthCodeNoti = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCodeNoti == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_birth_small;
      TextView tvBirthSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthSmall == null) {
        break missingId;
      }

      id = R.id.tv_birth_sub_title;
      TextView tvBirthSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_birth_title;
      TextView tvBirthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthTitle == null) {
        break missingId;
      }

      id = R.id.tv_gender_m;
      TextView tvGenderM = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderM == null) {
        break missingId;
      }

      id = R.id.tv_gender_sub_title;
      TextView tvGenderSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_gender_title;
      TextView tvGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderTitle == null) {
        break missingId;
      }

      id = R.id.tv_gender_w;
      TextView tvGenderW = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderW == null) {
        break missingId;
      }

      id = R.id.tv_setup_birth;
      TextView tvSetupBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupBirth == null) {
        break missingId;
      }

      id = R.id.tv_setup_gender;
      TextView tvSetupGender = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupGender == null) {
        break missingId;
      }

      id = R.id.tv_setup_gender_title;
      TextView tvSetupGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupGenderTitle == null) {
        break missingId;
      }

      id = R.id.tv_setup_join;
      TextView tvSetupJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupJoin == null) {
        break missingId;
      }

      id = R.id.tv_setup_nickname;
      TextView tvSetupNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupNickname == null) {
        break missingId;
      }

      id = R.id.tv_setup_nickname_check;
      TextView tvSetupNicknameCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupNicknameCheck == null) {
        break missingId;
      }

      id = R.id.tv_setup_nickname_error;
      TextView tvSetupNicknameError = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupNicknameError == null) {
        break missingId;
      }

      id = R.id.tv_setup_nickname_title;
      TextView tvSetupNicknameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupNicknameTitle == null) {
        break missingId;
      }

      id = R.id.tv_setup_noti;
      TextView tvSetupNoti = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupNoti == null) {
        break missingId;
      }

      id = R.id.tv_setup_sub_title;
      TextView tvSetupSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupSubTitle == null) {
        break missingId;
      }

      id = R.id.view_setup_nickname;
      // Typed as a plain View, so any widget class under view_setup_nickname passes and only its
      // presence is checked. The same holds for view_setup_top.
      View viewSetupNickname = ViewBindings.findChildViewById(rootView, id);
      if (viewSetupNickname == null) {
        break missingId;
      }

      id = R.id.view_setup_top;
      View viewSetupTop = ViewBindings.findChildViewById(rootView, id);
      if (viewSetupTop == null) {
        break missingId;
      }

      id = R.id.ll_setup_birth_background;
      // Searched last, so a layout missing both this view and an earlier one reports only the
      // earlier one.
      ConstraintLayout llSetupBirthBackground = ViewBindings.findChildViewById(rootView, id);
      if (llSetupBirthBackground == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clRoot, so both fields reference
      // the same layout.
      return new SetupBinding((ConstraintLayout) rootView, clBirth, clGenderM, clGenderNickname,
          clGenderW, clRoot, clSetup, clSetupNickname, clSetupNicknameCheck, etSetupNickname,
          ivBirth, ivGenderM, ivGenderW, ivSetupClose, ivSetupNicknameDelete, llSetupBirth,
          llSetupBirthRoot, pbSetup, rvSetupBirth, svSetup, tvAuthCodeNoti, tvBirth, tvBirthSmall,
          tvBirthSubTitle, tvBirthTitle, tvGenderM, tvGenderSubTitle, tvGenderTitle, tvGenderW,
          tvSetupBirth, tvSetupGender, tvSetupGenderTitle, tvSetupJoin, tvSetupNickname,
          tvSetupNicknameCheck, tvSetupNicknameError, tvSetupNicknameTitle, tvSetupNoti,
          tvSetupSubTitle, viewSetupNickname, viewSetupTop, llSetupBirthBackground);
    }
    // Example: if iv_gender_w is absent, the ten lookups before it and the root cast succeed. id
    // stays R.id.iv_gender_w, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, so callers never receive a
    // binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
