/*
 * Gives typed access to the views of the brain_structure layout, so callers avoid repeated
 * lookups. Both inflate methods end in bind, and an already-inflated root can also be passed to
 * bind directly. bind resolves eleven child views by id and throws a NullPointerException naming
 * the first one that is absent. Only when all eleven are found does it build the binding. The
 * binding holds final references only, and getRoot returns the ConstraintLayout at the top of the
 * layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.common.customview.BrainStructureView;
import com.zenrarix.android.R;

public final class BrainStructureBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and reachable only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BrainStructureView brainStructureView;

  @NonNull
  public final ConstraintLayout saveImgLayout;

  @NonNull
  public final ImageView saveImgIcon;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView descProduceText;

  @NonNull
  public final TextView saveImgText;

  @NonNull
  public final TextView sentenceText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View descConsumeView;

  /**
   * Receives the root plus every child already resolved by bind. The children come in alphabetical
   * layout-id order, not field order, so a new view must take the same position here and in the
   * call at the end of bind.
   */
  private BrainStructureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBrainStructureSaveImg,
      @NonNull ConstraintLayout clBrainStructureShare,
      @NonNull BrainStructureView cvBrainStructure,
      @NonNull ImageView ivBrainStructureSaveImg,
      @NonNull ImageView ivBrainStructureShare,
      @NonNull TextView tvBrainStructureDescProduce,
      @NonNull TextView tvBrainStructureSaveImg,
      @NonNull TextView tvBrainStructureSentence,
      @NonNull TextView tvBrainStructureShare,
      @NonNull TextView tvBrainStructureTitle,
      @NonNull View viewBrainStructureDescConsume) {
    this.root = rootView;
    this.saveImgLayout = clBrainStructureSaveImg;
    this.shareLayout = clBrainStructureShare;
    this.brainStructureView = cvBrainStructure;
    this.saveImgIcon = ivBrainStructureSaveImg;
    this.shareIcon = ivBrainStructureShare;
    this.descProduceText = tvBrainStructureDescProduce;
    this.saveImgText = tvBrainStructureSaveImg;
    this.sentenceText = tvBrainStructureSentence;
    this.shareText = tvBrainStructureShare;
    this.titleText = tvBrainStructureTitle;
    this.descConsumeView = viewBrainStructureDescConsume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root is attached to nothing and gets no layout params from a
   * parent.
   */
  @NonNull
  public static BrainStructureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and calls addView afterwards, so the binding wraps the
   * inflated layout rather than the parent. With attachToParent true, parent must not be null, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static BrainStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root from it;
    // with null, the root's layout_ attributes are not applied as layout params.
    View root = inflater.inflate(R.layout.brain_structure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, so after any break id still holds the id
   * that was not found.
   */
  @NonNull
  public static BrainStructureBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // throw at the end.
    missingId: {
      // Lookups run in this order, so when several views are missing, the save-image layout is the
      // one reported.
      id = R.id.cl_brain_structure_save_img;
      ConstraintLayout clBrainStructureSaveImg = ViewBindings.findChildViewById(rootView, id);
      if (clBrainStructureSaveImg == null) {
        break missingId;
      }

      id = R.id.cl_brain_structure_share;
      ConstraintLayout clBrainStructureShare = ViewBindings.findChildViewById(rootView, id);
      if (clBrainStructureShare == null) {
        break missingId;
      }

      id = R.id.cv_brain_structure;
      BrainStructureView cvBrainStructure = ViewBindings.findChildViewById(rootView, id);
      if (cvBrainStructure == null) {
        break missingId;
      }

      id = R.id.iv_brain_structure_save_img;
      ImageView ivBrainStructureSaveImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBrainStructureSaveImg == null) {
        break missingId;
      }

      id = R.id.iv_brain_structure_share;
      ImageView ivBrainStructureShare = ViewBindings.findChildViewById(rootView, id);
      if (ivBrainStructureShare == null) {
        break missingId;
      }

      id = R.id.tv_brain_structure_desc_produce;
      TextView tvBrainStructureDescProduce = ViewBindings.findChildViewById(rootView, id);
      if (tvBrainStructureDescProduce == null) {
        break missingId;
      }

      id = R.id.tv_brain_structure_save_img;
      TextView tvBrainStructureSaveImg = ViewBindings.findChildViewById(rootView, id);
      if (tvBrainStructureSaveImg == null) {
        break missingId;
      }

      id = R.id.tv_brain_structure_sentence;
      TextView tvBrainStructureSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvBrainStructureSentence == null) {
        break missingId;
      }

      id = R.id.tv_brain_structure_share;
      TextView tvBrainStructureShare = ViewBindings.findChildViewById(rootView, id);
      if (tvBrainStructureShare == null) {
        break missingId;
      }

      id = R.id.tv_brain_structure_title;
      TextView tvBrainStructureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrainStructureTitle == null) {
        break missingId;
      }

      id = R.id.view_brain_structure_desc_consume;
      View viewBrainStructureDescConsume = ViewBindings.findChildViewById(rootView, id);
      if (viewBrainStructureDescConsume == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout as the layout's root element. Any other root type
      // throws ClassCastException here, only after all children were found.
      return new BrainStructureBinding((ConstraintLayout) rootView, clBrainStructureSaveImg,
          clBrainStructureShare, cvBrainStructure, ivBrainStructureSaveImg, ivBrainStructureShare,
          tvBrainStructureDescProduce, tvBrainStructureSaveImg, tvBrainStructureSentence,
          tvBrainStructureShare, tvBrainStructureTitle, viewBrainStructureDescConsume);
    }
    // Turns the numeric id into its full name; for example, a missing cv_brain_structure gives a
    // name ending in :id/cv_brain_structure, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
