/*
 * A bottom-sheet dialog fragment that opens fully expanded at its parent's full height, with a
 * drag gesture that can be turned on or off. The draggable flag comes from the constructor and
 * defaults to false. It is written to the instance-state bundle and read back in onCreate, so it
 * survives recreation. onCreateDialog installs a show listener, and once the dialog is shown that
 * listener looks up the sheet container and configures its behavior.
 */
package com.zenrarix.android.feature.recommend.custom;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenrarix.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class DraggableBottomSheetDialogFragment extends BottomSheetDialogFragment {
  /**
   * Read in setupBottomSheet each time the dialog is shown; nothing else in the class changes it
   * after onCreate.
   */
  private boolean draggable;

  /**
   * Bundle key under which the flag is saved and restored.
   */
  private static final String STATE_DRAGGABLE = "draggable";

  /**
   * Show-listener body; the cast holds because the dialog comes from
   * BottomSheetDialogFragment.onCreateDialog, which builds a BottomSheetDialog.
   */
  private static final void onDialogShow(DraggableBottomSheetDialogFragment fragment, DialogInterface dialogInterface) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
    fragment.setupBottomSheet(bottomSheetDialog);
  }

  // Expands the sheet to full height and applies the draggable flag
  private final void setupBottomSheet(BottomSheetDialog bottomSheetDialog) {
    // The Material library's sheet container; checkNotNull throws if it cannot be found, so this
    // must run once the dialog content exists, as it does from the show listener.
    View view = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
    Intrinsics.checkNotNull(view);
    Intrinsics.checkNotNullExpressionValue(view, "bottomSheetDialog.findVi…id.design_bottom_sheet)!!");
    FrameLayout bottomSheet = (FrameLayout) view;
    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
    Intrinsics.checkNotNullExpressionValue(behavior, "from(bottomSheet)");
    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
    Intrinsics.checkNotNullExpressionValue(layoutParams, "bottomSheet.layoutParams");
    // The sheet fills its parent's height instead of wrapping its content.
    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    bottomSheet.setLayoutParams(layoutParams);
    // Expanded state opens the sheet at full height at once, with no collapsed peek step.
    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    behavior.setDraggable(this.draggable);
  }

  public final boolean isDraggable() {
    return this.draggable;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      // A saved value overrides the constructor's; if the key is missing, the current field is
      // kept.
      this.draggable = savedInstanceState.getBoolean(STATE_DRAGGABLE, this.draggable);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean(STATE_DRAGGABLE, this.draggable);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
    DraggableBottomSheetDialogFragment fragment = this;
    // Setup is deferred until the dialog is shown, when the sheet container can be looked up.
    dialog.setOnShowListener(dialogInterface -> {
      DraggableBottomSheetDialogFragment.onDialogShow(fragment, dialogInterface);
    });
    return dialog;
  }

  public DraggableBottomSheetDialogFragment(boolean draggable) {
    this.draggable = draggable;
  }

  /**
   * No-arg constructor used when the framework recreates the fragment; it starts with false, and
   * onCreate then restores the saved value.
   */
  public DraggableBottomSheetDialogFragment() {
    this(false, 1, (DefaultConstructorMarker)null);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * If bit 1 of mask is set, the argument is ignored and false is used (mask 1 gives false); with
   * mask 0 the argument is passed on as is.
   */
  public DraggableBottomSheetDialogFragment(boolean draggable, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? false : draggable);
  }
}
