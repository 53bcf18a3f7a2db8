/*
 * Maps the photo_picker layout, which has a CoordinatorLayout root, to eight typed view
 * references, including the RecyclerView and two ConstraintLayout sections. inflate creates the
 * tree and calls bind, which checks close_btn through title_layout in a fixed sequence and throws
 * at the first one that is missing. Only a complete set reaches the private constructor, so every
 * public field is non-null once a binding exists.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class PhotoPickerBinding implements ViewBinding {
  /**
   * The same object that was handed to bind, cast to CoordinatorLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView directoryNameView;

  @NonNull
  public final ConstraintLayout directorySettingLayout;

  @NonNull
  public final ImageView dropDownBtn;

  @NonNull
  public final TextView photoCountView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Argument order matches the lookup order in bind. closeBtn and dropDownBtn are both ImageViews,
   * and confirmBtn, directoryNameView and photoCountView are all TextViews, so reordering them
   * would still compile.
   */
  private PhotoPickerBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView confirmBtn, @NonNull TextView directoryNameView,
      @NonNull ConstraintLayout directorySettingLayout, @NonNull ImageView dropDownBtn,
      @NonNull TextView photoCountView, @NonNull RecyclerView recyclerview,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.directoryNameView = directoryNameView;
    this.directorySettingLayout = directorySettingLayout;
    this.dropDownBtn = dropDownBtn;
    this.photoCountView = photoCountView;
    this.recyclerview = recyclerview;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to create layout params; the inflater is told not to attach,
    // leaving that to the addView below.
    View root = inflater.inflate(R.layout.photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPickerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Each failed check leaves id at its own ID. For example, a layout that lacks recyclerview
    // passes the first six checks, breaks at the seventh, and title_layout is never looked up.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.directory_name_view;
      TextView directoryNameView = ViewBindings.findChildViewById(rootView, id);
      if (directoryNameView == null) {
        break missingId;
      }

      id = R.id.directory_setting_layout;
      ConstraintLayout directorySettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (directorySettingLayout == null) {
        break missingId;
      }

      id = R.id.drop_down_btn;
      ImageView dropDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (dropDownBtn == null) {
        break missingId;
      }

      id = R.id.photo_count_view;
      TextView photoCountView = ViewBindings.findChildViewById(rootView, id);
      if (photoCountView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException once every
      // lookup has succeeded.
      return new PhotoPickerBinding((CoordinatorLayout) rootView, closeBtn, confirmBtn,
          directoryNameView, directorySettingLayout, dropDownBtn, photoCountView, recyclerview,
          titleLayout);
    }
    // The full resource name of the failed ID, in package:type/entry form, becomes the message of
    // the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
