/*
 * Binds the popup_item layout, whose ConstraintLayout root is also exposed as clPopupItemRoot, to
 * typed fields for a check image, three linear layouts and two text views. inflate builds the
 * views and hands the root to bind. bind casts the root first and then looks up the six children
 * in a fixed order. It returns a binding only when all of them exist; otherwise it throws
 * NullPointerException with the first missing ID's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrarix.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView; bind takes it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clPopupItemRoot;

  @NonNull
  public final ImageView ivPopupItemCheck;

  @NonNull
  public final LinearLayout llPopupItemContentArea;

  @NonNull
  public final LinearLayout llPopupItemNotiArea;

  @NonNull
  public final LinearLayout llPopupItemTopLine;

  @NonNull
  public final TextView tvPopupItemNoti;

  @NonNull
  public final TextView tvPopupItemText;

  private PopupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPopupItemRoot, @NonNull ImageView ivPopupItemCheck,
      @NonNull LinearLayout llPopupItemContentArea, @NonNull LinearLayout llPopupItemNotiArea,
      @NonNull LinearLayout llPopupItemTopLine, @NonNull TextView tvPopupItemNoti,
      @NonNull TextView tvPopupItemText) {
    this.rootView = rootView;
    this.clPopupItemRoot = clPopupItemRoot;
    this.ivPopupItemCheck = ivPopupItemCheck;
    this.llPopupItemContentArea = llPopupItemContentArea;
    this.llPopupItemNotiArea = llPopupItemNotiArea;
    this.llPopupItemTopLine = llPopupItemTopLine;
    this.tvPopupItemNoti = tvPopupItemNoti;
    this.tvPopupItemText = tvPopupItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout parameters. The root is added on
    // the next line when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException at this
      // point, while id is still unassigned and the missing-ID path cannot be reached.
      ConstraintLayout clPopupItemRoot = (ConstraintLayout) rootView;

      // id is written before each search, so breaking out leaves the first missing view's ID in
      // it. For example, if only ll_popup_item_top_line is absent, the three earlier lookups
      // succeed and the message names that ID.
      id = R.id.iv_popup_item_check;
      ImageView ivPopupItemCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPopupItemCheck == null) {
        break missingId;
      }

      id = R.id.ll_popup_item_content_area;
      LinearLayout llPopupItemContentArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPopupItemContentArea == null) {
        break missingId;
      }

      id = R.id.ll_popup_item_noti_area;
      LinearLayout llPopupItemNotiArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPopupItemNotiArea == null) {
        break missingId;
      }

      id = R.id.ll_popup_item_top_line;
      LinearLayout llPopupItemTopLine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPopupItemTopLine == null) {
        break missingId;
      }

      id = R.id.tv_popup_item_noti;
      TextView tvPopupItemNoti = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPopupItemNoti == null) {
        break missingId;
      }

      id = R.id.tv_popup_item_text;
      TextView tvPopupItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPopupItemText == null) {
        break missingId;
      }

      // The first two arguments are the same cast root; the order must match the constructor's
      // parameters.
      return new PopupItemBinding(clPopupItemRoot, clPopupItemRoot, ivPopupItemCheck,
          llPopupItemContentArea, llPopupItemNotiArea, llPopupItemTopLine, tvPopupItemNoti,
          tvPopupItemText);
    }
    // getResourceName resolves the integer ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
