/*
 * Holds typed references to the views of the bucket_folder_manage layout: a folder name input with
 * a delete button and two length texts, a color selector, back and confirm controls, a title and
 * two guidelines. Both inflate overloads turn the layout resource into a view tree and pass its
 * root to bind. bind looks up each required child by id in a fixed order and builds the instance
 * only when every one is found; otherwise it throws. Callers use getRoot for the whole tree and
 * the public fields for single views, and since every field is final, one binding stays tied to
 * one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenrarix.android.R;
import com.zenrarix.android.common.customview.DiningColorSelectView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Instances come only from bind, because the constructor is private, and every field is set once
 * there and not reassigned.
 */
public final class BucketFolderManageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout only at the end, so a root
   * of another type gives a ClassCastException only after all twelve child lookups succeed.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found among the root's descendants by id, so in this layout it is a view inside the root, not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout bucketFolderManageLayout;

  @NonNull
  public final ConstraintLayout folderNameLayout;

  /**
   * bind casts whatever view carries this id to this custom type, so the layout must declare it
   * with that class or a subclass.
   */
  @NonNull
  public final DiningColorSelectView folderColorSelect;

  @NonNull
  public final EditText folderNameInput;

  /**
   * Guidelines are looked up like any other view, so removing either one from the layout makes
   * bind throw even though it draws nothing.
   */
  @NonNull
  public final Guideline titleLeftGuideline;

  @NonNull
  public final Guideline titleRightGuideline;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView folderNameDeleteButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * Nothing in this class links the length texts to folderNameInput; they are plain references
   * whose text is set elsewhere.
   */
  @NonNull
  public final TextView folderNameLengthText;

  @NonNull
  public final TextView folderNameMaxLengthText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters are named after the layout ids while the fields use shorter names; each parameter
   * is stored in exactly one field below.
   */
  private BucketFolderManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBucketFolderManage,
      @NonNull ConstraintLayout clBucketFolderManageFolderName,
      @NonNull DiningColorSelectView cvBucketFolderManageFolderColor,
      @NonNull EditText etBucketFolderManageFolderName, @NonNull Guideline glBucketFolderManageTitleLeft,
      @NonNull Guideline glBucketFolderManageTitleRight, @NonNull ImageView ivBucketFolderManageBack,
      @NonNull ImageView ivBucketFolderManageFolderNameDelete,
      @NonNull TextView tvBucketFolderManageConfirm,
      @NonNull TextView tvBucketFolderManageFolderNameLength,
      @NonNull TextView tvBucketFolderManageFolderNameMaxLength,
      @NonNull TextView tvBucketFolderManageTitle) {
    this.root = rootView;
    this.bucketFolderManageLayout = clBucketFolderManage;
    this.folderNameLayout = clBucketFolderManageFolderName;
    this.folderColorSelect = cvBucketFolderManageFolderColor;
    this.folderNameInput = etBucketFolderManageFolderName;
    this.titleLeftGuideline = glBucketFolderManageTitleLeft;
    this.titleRightGuideline = glBucketFolderManageTitleRight;
    this.backButton = ivBucketFolderManageBack;
    this.folderNameDeleteButton = ivBucketFolderManageFolderNameDelete;
    this.confirmButton = tvBucketFolderManageConfirm;
    this.folderNameLengthText = tvBucketFolderManageFolderNameLength;
    this.folderNameMaxLengthText = tvBucketFolderManageFolderNameMaxLength;
    this.titleText = tvBucketFolderManageTitle;
  }

  /**
   * Returns the view bind received, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, LayoutInflater builds no LayoutParams for the root, so the root's layout_
   * attributes take effect only once the caller attaches it with suitable params.
   */
  @NonNull
  public static BucketFolderManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BucketFolderManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build LayoutParams and returns
    // the inflated root itself rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.bucket_folder_manage, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing itself, so it also serves a tree of this layout that was inflated some other
   * way.
   */
  @NonNull
  public static BucketFolderManageBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id set.
    int id;
    // Each step stores the id before its lookup, so on a break id still names the view that was
    // not found; if both etBucketFolderManageFolderName and tvBucketFolderManageTitle are absent,
    // the error names the input, which is checked fourth.
    missingId: {
      id = R.id.clBucketFolderManage;
      // findChildViewById searches the root's descendants, not the root, and the cast throws
      // ClassCastException if the view with this id has an unrelated class.
      ConstraintLayout clBucketFolderManage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBucketFolderManage == null) {
        break missingId;
      }

      id = R.id.clBucketFolderManageFolderName;
      ConstraintLayout clBucketFolderManageFolderName = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBucketFolderManageFolderName == null) {
        break missingId;
      }

      id = R.id.cvBucketFolderManageFolderColor;
      DiningColorSelectView cvBucketFolderManageFolderColor = (DiningColorSelectView) ViewBindings.findChildViewById(rootView, id);
      if (cvBucketFolderManageFolderColor == null) {
        break missingId;
      }

      id = R.id.etBucketFolderManageFolderName;
      EditText etBucketFolderManageFolderName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etBucketFolderManageFolderName == null) {
        break missingId;
      }

      id = R.id.glBucketFolderManageTitleLeft;
      Guideline glBucketFolderManageTitleLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glBucketFolderManageTitleLeft == null) {
        break missingId;
      }

      id = R.id.glBucketFolderManageTitleRight;
      Guideline glBucketFolderManageTitleRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glBucketFolderManageTitleRight == null) {
        break missingId;
      }

      id = R.id.ivBucketFolderManageBack;
      ImageView ivBucketFolderManageBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBucketFolderManageBack == null) {
        break missingId;
      }

      id = R.id.ivBucketFolderManageFolderNameDelete;
      ImageView ivBucketFolderManageFolderNameDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBucketFolderManageFolderNameDelete == null) {
        break missingId;
      }

      id = R.id.tvBucketFolderManageConfirm;
      TextView tvBucketFolderManageConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderManageConfirm == null) {
        break missingId;
      }

      id = R.id.tvBucketFolderManageFolderNameLength;
      TextView tvBucketFolderManageFolderNameLength = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderManageFolderNameLength == null) {
        break missingId;
      }

      id = R.id.tvBucketFolderManageFolderNameMaxLength;
      TextView tvBucketFolderManageFolderNameMaxLength = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderManageFolderNameMaxLength == null) {
        break missingId;
      }

      id = R.id.tvBucketFolderManageTitle;
      TextView tvBucketFolderManageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderManageTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null.
      return new BucketFolderManageBinding((ConstraintLayout) rootView, clBucketFolderManage, clBucketFolderManageFolderName, cvBucketFolderManageFolderColor, etBucketFolderManageFolderName, glBucketFolderManageTitleLeft, glBucketFolderManageTitleRight, ivBucketFolderManageBack, ivBucketFolderManageFolderNameDelete, tvBucketFolderManageConfirm, tvBucketFolderManageFolderNameLength, tvBucketFolderManageFolderNameMaxLength, tvBucketFolderManageTitle);
    }
    // getResourceName turns the int id into a package:type/name string for the message; this runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull promise of bind on every normal return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
