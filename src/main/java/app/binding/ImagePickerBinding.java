/*
 * Binds the activity_image_picker layout to typed references for its two ConstraintLayout groups,
 * two ImageViews, one RecyclerView and three TextViews, held under a ConstraintLayout root. The
 * one-argument inflate delegates to the three-argument one with no parent. That overload inflates
 * detached, attaches by hand when asked, and then calls bind. bind resolves every child by id and
 * either returns a fully populated binding or throws. Every public field is final and set once in
 * the private constructor, so a binding never changes after bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ImagePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dirNameLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView dropDownImage;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView dirNameText;

  @NonNull
  public final TextView imgCountText;

  /**
   * Reached only through bind, after all eight lookups have succeeded, so every field is non-null
   * for the binding's whole life.
   */
  private ImagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImagePickerDirName,
      @NonNull ConstraintLayout clImagePickerTitle, @NonNull ImageView ivImagePickerClose,
      @NonNull ImageView ivImagePickerDropDown, @NonNull RecyclerView rvImagePicker,
      @NonNull TextView tvImagePickerConfirm, @NonNull TextView tvImagePickerDirName,
      @NonNull TextView tvImagePickerImgCnt) {
    this.rootView = rootView;
    this.dirNameLayout = clImagePickerDirName;
    this.titleLayout = clImagePickerTitle;
    this.closeImage = ivImagePickerClose;
    this.dropDownImage = ivImagePickerDropDown;
    this.imageList = rvImagePicker;
    this.confirmText = tvImagePickerConfirm;
    this.dirNameText = tvImagePickerDirName;
    this.imgCountText = tvImagePickerImgCnt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params but attachToParent is passed as false here. Attaching
    // then happens below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePickerBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so at the break it holds the first id that could not be
    // found.
    int id;
    missingId: {
      id = R.id.cl_image_picker_dir_name;
      // findChildViewById searches the root's descendants, not the root itself. A null result
      // means the view is absent or its id is missing from the layout.
      ConstraintLayout clImagePickerDirName = ViewBindings.findChildViewById(rootView, id);
      if (clImagePickerDirName == null) {
        break missingId;
      }

      id = R.id.cl_image_picker_title;
      ConstraintLayout clImagePickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (clImagePickerTitle == null) {
        break missingId;
      }

      id = R.id.iv_image_picker_close;
      ImageView ivImagePickerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePickerClose == null) {
        break missingId;
      }

      id = R.id.iv_image_picker_drop_down;
      ImageView ivImagePickerDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePickerDropDown == null) {
        break missingId;
      }

      id = R.id.rv_image_picker;
      RecyclerView rvImagePicker = ViewBindings.findChildViewById(rootView, id);
      if (rvImagePicker == null) {
        break missingId;
      }

      id = R.id.tv_image_picker_confirm;
      TextView tvImagePickerConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvImagePickerConfirm == null) {
        break missingId;
      }

      id = R.id.tv_image_picker_dir_name;
      TextView tvImagePickerDirName = ViewBindings.findChildViewById(rootView, id);
      if (tvImagePickerDirName == null) {
        break missingId;
      }

      id = R.id.tv_image_picker_img_cnt;
      TextView tvImagePickerImgCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvImagePickerImgCnt == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout's root
      // is of another type.
      return new ImagePickerBinding((ConstraintLayout) rootView, clImagePickerDirName,
          clImagePickerTitle, ivImagePickerClose, ivImagePickerDropDown, rvImagePicker,
          tvImagePickerConfirm, tvImagePickerDirName, tvImagePickerImgCnt);
    }
    // getResourceName gives the full name, for example of the form package:id/rv_image_picker, so
    // the message points at the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
