/*
 * Binds the name_auth layout, whose tree carries fifty named views: nine ConstraintLayouts, four
 * EditTexts, five ImageViews, five LinearLayouts, a ScrollView, twenty-two TextViews and four
 * plain Views. Callers reach it through inflate or by passing an already inflated root to bind.
 * bind looks up forty-nine of these in field order. It skips clNmAuthRoot, because the constructor
 * receives the root twice, once as rootView and once in that slot. A missing view stops the
 * lookups at that point and raises an exception, so the constructor only ever sees a complete set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

/**
 * Views of the name_auth layout. Every field is non-null: bind throws when a view is missing.
 */
public final class NameAuthBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to clNmAuthRoot: both are set from the same cast in bind, so
   * a change made through one is seen through the other.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Eight of the nine ConstraintLayout fields are found by searching below the root; clNmAuthRoot
   * is the one that is not.
   */
  @NonNull
  public final ConstraintLayout clNmAuthName;

  @NonNull
  public final ConstraintLayout clNmAuthNameCheck;

  @NonNull
  public final ConstraintLayout clNmAuthPhone;

  @NonNull
  public final ConstraintLayout clNmAuthRegNum;

  /**
   * Never looked up by id in bind. The constructor receives (ConstraintLayout) rootView for this
   * slot, so it always refers to the same object as rootView, whatever id the root carries in the
   * XML.
   */
  @NonNull
  public final ConstraintLayout clNmAuthRoot;

  @NonNull
  public final ConstraintLayout clNmAuthTelecom;

  @NonNull
  public final ConstraintLayout clNmAuthTerm;

  @NonNull
  public final ConstraintLayout clNmTerms;

  @NonNull
  public final ConstraintLayout clNmTermsOption;

  /**
   * A view with one of the four EditText ids that is not an EditText or a subclass of it makes
   * bind fail with a ClassCastException at the assignment, instead of with the missing-view
   * message.
   */
  @NonNull
  public final EditText etNmAuthName;

  @NonNull
  public final EditText etNmAuthPhone;

  @NonNull
  public final EditText etNmAuthRegNumFirst;

  @NonNull
  public final EditText etNmAuthRegNumSecond;

  @NonNull
  public final ImageView ivNmAuthClose;

  @NonNull
  public final ImageView ivNmAuthNameDelete;

  @NonNull
  public final ImageView ivNmAuthPhoneDelete;

  @NonNull
  public final ImageView ivNmAuthTelecom;

  @NonNull
  public final ImageView ivNmTermsArrow;

  @NonNull
  public final LinearLayout llNmAuthBody;

  @NonNull
  public final LinearLayout llNmAuthErrorTitle;

  @NonNull
  public final LinearLayout llNmAuthFinish;

  @NonNull
  public final LinearLayout llNmAuthNameInput;

  @NonNull
  public final LinearLayout llNmAuthTitleTop;

  /**
   * The only ScrollView; like the other typed fields, the view behind this id must be of this
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final ScrollView svNmAuth;

  @NonNull
  public final TextView tvNmAuthErrorMain;

  @NonNull
  public final TextView tvNmAuthErrorSub;

  @NonNull
  public final TextView tvNmAuthNameCheck;

  @NonNull
  public final TextView tvNmAuthNameSmall;

  @NonNull
  public final TextView tvNmAuthNext;

  @NonNull
  public final TextView tvNmAuthPhoneChanged;

  @NonNull
  public final TextView tvNmAuthPhoneError;

  @NonNull
  public final TextView tvNmAuthPhoneSmall;

  @NonNull
  public final TextView tvNmAuthRegNumSmall;

  @NonNull
  public final TextView tvNmAuthTelecom;

  @NonNull
  public final TextView tvNmAuthTelecomSmall;

  @NonNull
  public final TextView tvNmAuthTitle;

  @NonNull
  public final TextView tvNmAuthTitleName;

  @NonNull
  public final TextView tvNmAuthTitlePhone;

  @NonNull
  public final TextView tvNmAuthTitleRegNum;

  @NonNull
  public final TextView tvNmAuthTitleTelecom;

  @NonNull
  public final TextView tvNmAuthTitleTopText;

  @NonNull
  public final TextView tvNmTermsPrivacy;

  @NonNull
  public final TextView tvNmTermsService;

  @NonNull
  public final TextView tvNmTermsTelecom;

  @NonNull
  public final TextView tvNmTermsToggle;

  @NonNull
  public final TextView tvNmTermsUniqueId;

  /**
   * The four fields typed as plain View accept a view of any class with the matching id, so bind
   * cannot fail on their type, only on their absence.
   */
  @NonNull
  public final View vNmAuthPhoneLine;

  @NonNull
  public final View vNmAuthRegNumHint;

  @NonNull
  public final View vNmAuthRegNumLine;

  @NonNull
  public final View vNmTermsDim;

  /**
   * Parameter order matters: bind passes fifty-one arguments by position, and neighbouring
   * parameters of the same type, such as etNmAuthRegNumFirst and etNmAuthRegNumSecond, would still
   * compile if swapped, binding each field to the other view.
   */
  private NameAuthBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clNmAuthName, @NonNull ConstraintLayout clNmAuthNameCheck, @NonNull ConstraintLayout clNmAuthPhone, @NonNull ConstraintLayout clNmAuthRegNum, @NonNull ConstraintLayout clNmAuthRoot, @NonNull ConstraintLayout clNmAuthTelecom, @NonNull ConstraintLayout clNmAuthTerm, @NonNull ConstraintLayout clNmTerms, @NonNull ConstraintLayout clNmTermsOption, @NonNull EditText etNmAuthName, @NonNull EditText etNmAuthPhone, @NonNull EditText etNmAuthRegNumFirst, @NonNull EditText etNmAuthRegNumSecond, @NonNull ImageView ivNmAuthClose, @NonNull ImageView ivNmAuthNameDelete, @NonNull ImageView ivNmAuthPhoneDelete, @NonNull ImageView ivNmAuthTelecom, @NonNull ImageView ivNmTermsArrow, @NonNull LinearLayout llNmAuthBody, @NonNull LinearLayout llNmAuthErrorTitle, @NonNull LinearLayout llNmAuthFinish, @NonNull LinearLayout llNmAuthNameInput, @NonNull LinearLayout llNmAuthTitleTop, @NonNull ScrollView svNmAuth, @NonNull TextView tvNmAuthErrorMain, @NonNull TextView tvNmAuthErrorSub, @NonNull TextView tvNmAuthNameCheck, @NonNull TextView tvNmAuthNameSmall, @NonNull TextView tvNmAuthNext, @NonNull TextView tvNmAuthPhoneChanged, @NonNull TextView tvNmAuthPhoneError, @NonNull TextView tvNmAuthPhoneSmall, @NonNull TextView tvNmAuthRegNumSmall, @NonNull TextView tvNmAuthTelecom, @NonNull TextView tvNmAuthTelecomSmall, @NonNull TextView tvNmAuthTitle, @NonNull TextView tvNmAuthTitleName, @NonNull TextView tvNmAuthTitlePhone, @NonNull TextView tvNmAuthTitleRegNum, @NonNull TextView tvNmAuthTitleTelecom, @NonNull TextView tvNmAuthTitleTopText, @NonNull TextView tvNmTermsPrivacy, @NonNull TextView tvNmTermsService, @NonNull TextView tvNmTermsTelecom, @NonNull TextView tvNmTermsToggle, @NonNull TextView tvNmTermsUniqueId, @NonNull View vNmAuthPhoneLine, @NonNull View vNmAuthRegNumHint, @NonNull View vNmAuthRegNumLine, @NonNull View vNmTermsDim) {
    // Fields are final and set once here, so the binding keeps pointing at these exact views even
    // if the tree later changes; a replaced view is not picked up without calling bind again.
    this.rootView = rootView;
    this.clNmAuthName = clNmAuthName;
    this.clNmAuthNameCheck = clNmAuthNameCheck;
    this.clNmAuthPhone = clNmAuthPhone;
    this.clNmAuthRegNum = clNmAuthRegNum;
    this.clNmAuthRoot = clNmAuthRoot;
    this.clNmAuthTelecom = clNmAuthTelecom;
    this.clNmAuthTerm = clNmAuthTerm;
    this.clNmTerms = clNmTerms;
    this.clNmTermsOption = clNmTermsOption;
    this.etNmAuthName = etNmAuthName;
    this.etNmAuthPhone = etNmAuthPhone;
    this.etNmAuthRegNumFirst = etNmAuthRegNumFirst;
    this.etNmAuthRegNumSecond = etNmAuthRegNumSecond;
    this.ivNmAuthClose = ivNmAuthClose;
    this.ivNmAuthNameDelete = ivNmAuthNameDelete;
    this.ivNmAuthPhoneDelete = ivNmAuthPhoneDelete;
    this.ivNmAuthTelecom = ivNmAuthTelecom;
    this.ivNmTermsArrow = ivNmTermsArrow;
    this.llNmAuthBody = llNmAuthBody;
    this.llNmAuthErrorTitle = llNmAuthErrorTitle;
    this.llNmAuthFinish = llNmAuthFinish;
    this.llNmAuthNameInput = llNmAuthNameInput;
    this.llNmAuthTitleTop = llNmAuthTitleTop;
    this.svNmAuth = svNmAuth;
    this.tvNmAuthErrorMain = tvNmAuthErrorMain;
    this.tvNmAuthErrorSub = tvNmAuthErrorSub;
    this.tvNmAuthNameCheck = tvNmAuthNameCheck;
    this.tvNmAuthNameSmall = tvNmAuthNameSmall;
    this.tvNmAuthNext = tvNmAuthNext;
    this.tvNmAuthPhoneChanged = tvNmAuthPhoneChanged;
    this.tvNmAuthPhoneError = tvNmAuthPhoneError;
    this.tvNmAuthPhoneSmall = tvNmAuthPhoneSmall;
    this.tvNmAuthRegNumSmall = tvNmAuthRegNumSmall;
    this.tvNmAuthTelecom = tvNmAuthTelecom;
    this.tvNmAuthTelecomSmall = tvNmAuthTelecomSmall;
    this.tvNmAuthTitle = tvNmAuthTitle;
    this.tvNmAuthTitleName = tvNmAuthTitleName;
    this.tvNmAuthTitlePhone = tvNmAuthTitlePhone;
    this.tvNmAuthTitleRegNum = tvNmAuthTitleRegNum;
    this.tvNmAuthTitleTelecom = tvNmAuthTitleTelecom;
    this.tvNmAuthTitleTopText = tvNmAuthTitleTopText;
    this.tvNmTermsPrivacy = tvNmTermsPrivacy;
    this.tvNmTermsService = tvNmTermsService;
    this.tvNmTermsTelecom = tvNmTermsTelecom;
    this.tvNmTermsToggle = tvNmTermsToggle;
    this.tvNmTermsUniqueId = tvNmTermsUniqueId;
    this.vNmAuthPhoneLine = vNmAuthPhoneLine;
    this.vNmAuthRegNumHint = vNmAuthRegNumHint;
    this.vNmAuthRegNumLine = vNmAuthRegNumLine;
    this.vNmTermsDim = vNmTermsDim;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing ViewBinding's View return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its XML layout_ attributes, and
    // the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called without
   * a check; with false, a given parent only shapes the root's LayoutParams.
   */
  @NonNull
  public static NameAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself; with true
    // it would return parent, and bind would search and cast from the wrong starting point.
    View root = inflater.inflate(R.layout.name_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable for a tree inflated elsewhere, as long as it has the same ids and classes as name_auth.
   * Lookups search below rootView; when two descendants share an id, the first one met in a
   * depth-first walk of the children, in child order, is bound.
   */
  @NonNull
  public static NameAuthBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block with id holding the id that was not
    // found; the only normal way out is the return at its end, so everything after the block is
    // the failure path.
    missingId: {
      id = R.id.clNmAuthName;
      ConstraintLayout clNmAuthName = ViewBindings.findChildViewById(rootView, id);
      if (clNmAuthName == null) {
        break missingId;
      }

      id = R.id.clNmAuthNameCheck;
      ConstraintLayout clNmAuthNameCheck = ViewBindings.findChildViewById(rootView, id);
      if (clNmAuthNameCheck == null) {
        break missingId;
      }

      id = R.id.clNmAuthPhone;
      ConstraintLayout clNmAuthPhone = ViewBindings.findChildViewById(rootView, id);
      if (clNmAuthPhone == null) {
        break missingId;
      }

      id = R.id.clNmAuthRegNum;
      ConstraintLayout clNmAuthRegNum = ViewBindings.findChildViewById(rootView, id);
      if (clNmAuthRegNum == null) {
        break missingId;
      }

      // clNmAuthRoot would come next in field order but has no lookup; it is filled from rootView
      // itself in the constructor call below.
      id = R.id.clNmAuthTelecom;
      ConstraintLayout clNmAuthTelecom = ViewBindings.findChildViewById(rootView, id);
      if (clNmAuthTelecom == null) {
        break missingId;
      }

      id = R.id.clNmAuthTerm;
      ConstraintLayout clNmAuthTerm = ViewBindings.findChildViewById(rootView, id);
      if (clNmAuthTerm == null) {
        break missingId;
      }

      id = R.id.clNmTerms;
      ConstraintLayout clNmTerms = ViewBindings.findChildViewById(rootView, id);
      if (clNmTerms == null) {
        break missingId;
      }

      id = R.id.clNmTermsOption;
      ConstraintLayout clNmTermsOption = ViewBindings.findChildViewById(rootView, id);
      if (clNmTermsOption == null) {
        break missingId;
      }

      id = R.id.etNmAuthName;
      EditText etNmAuthName = ViewBindings.findChildViewById(rootView, id);
      if (etNmAuthName == null) {
        break missingId;
      }

      id = R.id.etNmAuthPhone;
      EditText etNmAuthPhone = ViewBindings.findChildViewById(rootView, id);
      if (etNmAuthPhone == null) {
        break missingId;
      }

      id = R.id.etNmAuthRegNumFirst;
      EditText etNmAuthRegNumFirst = ViewBindings.findChildViewById(rootView, id);
      if (etNmAuthRegNumFirst == null) {
        break missingId;
      }

      id = R.id.etNmAuthRegNumSecond;
      EditText etNmAuthRegNumSecond = ViewBindings.findChildViewById(rootView, id);
      if (etNmAuthRegNumSecond == null) {
        break missingId;
      }

      // The cast at each ImageView assignment checks only that the view is an ImageView, so
      // subclasses such as ShapeableImageView are accepted too.
      id = R.id.ivNmAuthClose;
      ImageView ivNmAuthClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNmAuthClose == null) {
        break missingId;
      }

      id = R.id.ivNmAuthNameDelete;
      ImageView ivNmAuthNameDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivNmAuthNameDelete == null) {
        break missingId;
      }

      id = R.id.ivNmAuthPhoneDelete;
      ImageView ivNmAuthPhoneDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivNmAuthPhoneDelete == null) {
        break missingId;
      }

      id = R.id.ivNmAuthTelecom;
      ImageView ivNmAuthTelecom = ViewBindings.findChildViewById(rootView, id);
      if (ivNmAuthTelecom == null) {
        break missingId;
      }

      id = R.id.ivNmTermsArrow;
      ImageView ivNmTermsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNmTermsArrow == null) {
        break missingId;
      }

      // Each lookup searches the whole tree below the root on its own, so whether a view sits
      // inside one of these LinearLayouts or elsewhere makes no difference to bind.
      id = R.id.llNmAuthBody;
      LinearLayout llNmAuthBody = ViewBindings.findChildViewById(rootView, id);
      if (llNmAuthBody == null) {
        break missingId;
      }

      id = R.id.llNmAuthErrorTitle;
      LinearLayout llNmAuthErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (llNmAuthErrorTitle == null) {
        break missingId;
      }

      id = R.id.llNmAuthFinish;
      LinearLayout llNmAuthFinish = ViewBindings.findChildViewById(rootView, id);
      if (llNmAuthFinish == null) {
        break missingId;
      }

      id = R.id.llNmAuthNameInput;
      LinearLayout llNmAuthNameInput = ViewBindings.findChildViewById(rootView, id);
      if (llNmAuthNameInput == null) {
        break missingId;
      }

      id = R.id.llNmAuthTitleTop;
      LinearLayout llNmAuthTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (llNmAuthTitleTop == null) {
        break missingId;
      }

      // Because the search descends through every child subtree, a view nested inside this
      // ScrollView is found just as a direct child of the root would be.
      id = R.id.svNmAuth;
      ScrollView svNmAuth = ViewBindings.findChildViewById(rootView, id);
      if (svNmAuth == null) {
        break missingId;
      }

      // Twenty-two TextView lookups follow, the longest run in the block. A gap anywhere stops the
      // search there: a layout missing both tvNmAuthTitle and tvNmTermsToggle reports only
      // tvNmAuthTitle.
      id = R.id.tvNmAuthErrorMain;
      TextView tvNmAuthErrorMain = ViewBindings.findChildViewById(rootView, id);
      if (tvNmAuthErrorMain == null) {
        break missingId;
      }

      id = R.id.tvNmAuthErrorSub;
      TextView tvNmAuthErrorSub = ViewBindings.findChildViewById(rootView, id);
      if (tvNmAuthErrorSub == null) {
        break missingId;
      }

      id = R.id.tvNmAuthNameCheck;
      TextView tvNmAuthNameCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvNmAuthNameCheck == null) {
        break missingId;
      }

      id = R.id.tvNmAuthNameSmall;
      TextView tvNmAuthNameSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvNmAuthNameSmall == null) {
        break missingId;
      }

      id = R.id.tvNmAuthNext;
      TextView tvNmAuthNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNmAuthNext == null) {
        break missingId;
      }

      id = R.id.tvNmAuthPhoneChanged;
      TextView tvNmAuthPhoneChanged = ViewBindings.findChildViewById(rootView, id);
      if (tvNmAuthPhoneChanged == null) {
        break missingId;
      }

      id = R.id.tvNmAuthPhoneError;
      TextView tvNmAuthPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (tvNmAuthPhoneError == null) {
        break missingId;
      }

      id = R.id.tvNmAuthPhoneSmall;
      TextView tvNmAuthPhoneSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvNmAuthPhoneSmall == null) {
        break missingId;
      }

      id = R.id.tvNmAuthRegNumSmall;
      TextView tvNmAuthRegNumSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvNmAuthRegNumSmall == null) {
        break missingId;
      }

      id = R.id.tvNmAuthTelecom;
      TextView tvNmAuthTelecom = ViewBindings.findChildViewById(rootView, id);
      if (tvNmAuthTelecom == null) {
        break missingId;
      }

      id = R.id.tvNmAuthTelecomSmall;
      TextView tvNmAuthTelecomSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvNmAuthTelecomSmall == null) {
        break missingId;
      }

      id = R.id.tvNmAuthTitle;
      TextView tvNmAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNmAuthTitle == null) {
        break missingId;
      }

      id = R.id.tvNmAuthTitleName;
      TextView tvNmAuthTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvNmAuthTitleName == null) {
        break missingId;
      }

      id = R.id.tvNmAuthTitlePhone;
      TextView tvNmAuthTitlePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNmAuthTitlePhone == null) {
        break missingId;
      }

      id = R.id.tvNmAuthTitleRegNum;
      TextView tvNmAuthTitleRegNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNmAuthTitleRegNum == null) {
        break missingId;
      }

      id = R.id.tvNmAuthTitleTelecom;
      TextView tvNmAuthTitleTelecom = ViewBindings.findChildViewById(rootView, id);
      if (tvNmAuthTitleTelecom == null) {
        break missingId;
      }

      id = R.id.tvNmAuthTitleTopText;
      TextView tvNmAuthTitleTopText = ViewBindings.findChildViewById(rootView, id);
      if (tvNmAuthTitleTopText == null) {
        break missingId;
      }

      id = R.id.tvNmTermsPrivacy;
      TextView tvNmTermsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvNmTermsPrivacy == null) {
        break missingId;
      }

      id = R.id.tvNmTermsService;
      TextView tvNmTermsService = ViewBindings.findChildViewById(rootView, id);
      if (tvNmTermsService == null) {
        break missingId;
      }

      id = R.id.tvNmTermsTelecom;
      TextView tvNmTermsTelecom = ViewBindings.findChildViewById(rootView, id);
      if (tvNmTermsTelecom == null) {
        break missingId;
      }

      id = R.id.tvNmTermsToggle;
      TextView tvNmTermsToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvNmTermsToggle == null) {
        break missingId;
      }

      id = R.id.tvNmTermsUniqueId;
      TextView tvNmTermsUniqueId = ViewBindings.findChildViewById(rootView, id);
      if (tvNmTermsUniqueId == null) {
        break missingId;
      }

      id = R.id.vNmAuthPhoneLine;
      View vNmAuthPhoneLine = ViewBindings.findChildViewById(rootView, id);
      if (vNmAuthPhoneLine == null) {
        break missingId;
      }

      id = R.id.vNmAuthRegNumHint;
      View vNmAuthRegNumHint = ViewBindings.findChildViewById(rootView, id);
      if (vNmAuthRegNumHint == null) {
        break missingId;
      }

      id = R.id.vNmAuthRegNumLine;
      View vNmAuthRegNumLine = ViewBindings.findChildViewById(rootView, id);
      if (vNmAuthRegNumLine == null) {
        break missingId;
      }

      // The forty-ninth and last lookup; if this is the only missing view, all forty-eight earlier
      // searches have already run before the exception is thrown.
      id = R.id.vNmTermsDim;
      View vNmTermsDim = ViewBindings.findChildViewById(rootView, id);
      if (vNmTermsDim == null) {
        break missingId;
      }

      // Reached only after all forty-nine lookups. rootView appears twice, once as the binding's
      // root and once in the clNmAuthRoot slot, and both casts fail with a ClassCastException if
      // the root is not a ConstraintLayout.
      return new NameAuthBinding((ConstraintLayout) rootView, clNmAuthName, clNmAuthNameCheck, clNmAuthPhone, clNmAuthRegNum, (ConstraintLayout) rootView, clNmAuthTelecom, clNmAuthTerm, clNmTerms, clNmTermsOption, etNmAuthName, etNmAuthPhone, etNmAuthRegNumFirst, etNmAuthRegNumSecond, ivNmAuthClose, ivNmAuthNameDelete, ivNmAuthPhoneDelete, ivNmAuthTelecom, ivNmTermsArrow, llNmAuthBody, llNmAuthErrorTitle, llNmAuthFinish, llNmAuthNameInput, llNmAuthTitleTop, svNmAuth, tvNmAuthErrorMain, tvNmAuthErrorSub, tvNmAuthNameCheck, tvNmAuthNameSmall, tvNmAuthNext, tvNmAuthPhoneChanged, tvNmAuthPhoneError, tvNmAuthPhoneSmall, tvNmAuthRegNumSmall, tvNmAuthTelecom, tvNmAuthTelecomSmall, tvNmAuthTitle, tvNmAuthTitleName, tvNmAuthTitlePhone, tvNmAuthTitleRegNum, tvNmAuthTitleTelecom, tvNmAuthTitleTopText, tvNmTermsPrivacy, tvNmTermsService, tvNmTermsTelecom, tvNmTermsToggle, tvNmTermsUniqueId, vNmAuthPhoneLine, vNmAuthRegNumHint, vNmAuthRegNumLine, vNmTermsDim);
    }
    // id still holds the first unresolved id; getResourceName turns it into the package:type/entry
    // form for the message, for example <package>:id/etNmAuthPhone when that EditText is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which is what lets every field and the method result carry
    // @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
