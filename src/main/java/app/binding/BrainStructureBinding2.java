/*
 * Holds typed references to the views of the brain_structure_2 layout so callers can reach them
 * without repeated id lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind resolves every required child by id in a fixed order and only then calls the private
 * constructor, so any instance carries a full set of views. If an id cannot be resolved, bind
 * stops at that id and throws a NullPointerException naming it. The root must be a
 * ConstraintLayout, and getRoot returns that same view so it can be placed into a window or
 * parent.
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

import com.zenrarix.android.R;
import com.zenrarix.android.common.customview.BrainStructureView;

/**
 * Instances are immutable once built: every field is final and is set exactly once in the
 * constructor.
 */
public final class BrainStructureBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout descConsumeLayout;

  @NonNull
  public final ConstraintLayout saveImgLayout;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final ConstraintLayout toProduceLayout;

  /**
   * This is the one field of a project-specific view class, so its id must map to a
   * BrainStructureView in the layout. A different view class under cvBrainStructure fails in bind
   * with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final BrainStructureView structureView;

  @NonNull
  public final ImageView saveImgIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView toProduceCheckIcon;

  @NonNull
  public final TextView descConsumeText;

  @NonNull
  public final TextView descConsumeApplyText;

  @NonNull
  public final TextView saveImgText;

  @NonNull
  public final TextView sentenceText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView toProduceApplyText;

  @NonNull
  public final TextView toProduceCheckText;

  @NonNull
  public final TextView toProduceContentText;

  @NonNull
  public final TextView toProduceTitleText;

  /**
   * Typed as a plain View, so any view class placed under viewBrainStructureDescConsume satisfies
   * bind.
   */
  @NonNull
  public final View descConsumeDivider;

  /**
   * Exposed only through getRoot, and typed as ConstraintLayout because bind casts the root to
   * that class before storing it.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Private so that bind is the only path to an instance, which is what makes every field safe to
   * mark non-null. Arguments arrive in the same order bind looks them up.
   */
  private BrainStructureBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBrainStructureDescConsume,
      @NonNull ConstraintLayout clBrainStructureSaveImg, @NonNull ConstraintLayout clBrainStructureShare,
      @NonNull ConstraintLayout clBrainStructureToProduce,
      @NonNull BrainStructureView cvBrainStructure, @NonNull ImageView ivBrainStructureSaveImg,
      @NonNull ImageView ivBrainStructureShare, @NonNull ImageView ivBrainStructureToProduceCheck,
      @NonNull TextView tvBrainStructureDescConsume, @NonNull TextView tvBrainStructureDescConsumeApply,
      @NonNull TextView tvBrainStructureSaveImg, @NonNull TextView tvBrainStructureSentence,
      @NonNull TextView tvBrainStructureShare, @NonNull TextView tvBrainStructureTitle,
      @NonNull TextView tvBrainStructureToProduceApply,
      @NonNull TextView tvBrainStructureToProduceCheck,
      @NonNull TextView tvBrainStructureToProduceContent,
      @NonNull TextView tvBrainStructureToProduceTitle,
      @NonNull View viewBrainStructureDescConsume) {
    this.root = rootView;
    this.descConsumeLayout = clBrainStructureDescConsume;
    this.saveImgLayout = clBrainStructureSaveImg;
    this.shareLayout = clBrainStructureShare;
    this.toProduceLayout = clBrainStructureToProduce;
    this.structureView = cvBrainStructure;
    this.saveImgIcon = ivBrainStructureSaveImg;
    this.shareIcon = ivBrainStructureShare;
    this.toProduceCheckIcon = ivBrainStructureToProduceCheck;
    this.descConsumeText = tvBrainStructureDescConsume;
    this.descConsumeApplyText = tvBrainStructureDescConsumeApply;
    this.saveImgText = tvBrainStructureSaveImg;
    this.sentenceText = tvBrainStructureSentence;
    this.shareText = tvBrainStructureShare;
    this.titleText = tvBrainStructureTitle;
    this.toProduceApplyText = tvBrainStructureToProduceApply;
    this.toProduceCheckText = tvBrainStructureToProduceCheck;
    this.toProduceContentText = tvBrainStructureToProduceContent;
    this.toProduceTitleText = tvBrainStructureToProduceTitle;
    this.descConsumeDivider = viewBrainStructureDescConsume;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BrainStructureBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the view gets no container-derived layout params, and
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static BrainStructureBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent can still supply layout params, and the return value
    // stays the inflated layout root. With true, LayoutInflater would return the parent instead,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.brain_structure_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout with all nineteen ids below among its
   * descendants; extra views are ignored.
   */
  @NonNull
  public static BrainStructureBinding2 bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so that a missing view can be named in the error.
    int id;
    // When any null check fails, control falls past the remaining nested ifs to the end of this
    // block with id still set to the failed lookup. For example, if clBrainStructureDescConsume
    // and clBrainStructureSaveImg are found but clBrainStructureShare is not, the error path runs
    // with id equal to R.id.clBrainStructureShare. Reaching the return skips the error path
    // entirely.
    missingId: {
      id = R.id.clBrainStructureDescConsume;
      // Each result is assigned to its declared type, so a view of another class under the same id
      // throws ClassCastException here instead of yielding null.
      ConstraintLayout descConsumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (descConsumeLayout != null) {
        id = R.id.clBrainStructureSaveImg;
        ConstraintLayout saveImgLayout = ViewBindings.findChildViewById(rootView, id);
        if (saveImgLayout != null) {
          id = R.id.clBrainStructureShare;
          ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
          if (shareLayout != null) {
            id = R.id.clBrainStructureToProduce;
            ConstraintLayout toProduceLayout = ViewBindings.findChildViewById(rootView, id);
            if (toProduceLayout != null) {
              id = R.id.cvBrainStructure;
              BrainStructureView structureView = ViewBindings.findChildViewById(rootView, id);
              if (structureView != null) {
                id = R.id.ivBrainStructureSaveImg;
                ImageView saveImgIcon = ViewBindings.findChildViewById(rootView, id);
                if (saveImgIcon != null) {
                  id = R.id.ivBrainStructureShare;
                  ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
                  if (shareIcon != null) {
                    id = R.id.ivBrainStructureToProduceCheck;
                    ImageView toProduceCheckIcon = ViewBindings.findChildViewById(rootView, id);
                    if (toProduceCheckIcon != null) {
                      id = R.id.tvBrainStructureDescConsume;
                      TextView descConsumeText = ViewBindings.findChildViewById(rootView, id);
                      if (descConsumeText != null) {
                        id = R.id.tvBrainStructureDescConsumeApply;
                        TextView descConsumeApplyText = ViewBindings.findChildViewById(rootView, id);
                        if (descConsumeApplyText != null) {
                          id = R.id.tvBrainStructureSaveImg;
                          TextView saveImgText = ViewBindings.findChildViewById(rootView, id);
                          if (saveImgText != null) {
                            id = R.id.tvBrainStructureSentence;
                            TextView sentenceText = ViewBindings.findChildViewById(rootView, id);
                            if (sentenceText != null) {
                              id = R.id.tvBrainStructureShare;
                              TextView shareText = ViewBindings.findChildViewById(rootView, id);
                              if (shareText != null) {
                                id = R.id.tvBrainStructureTitle;
                                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                  id = R.id.tvBrainStructureToProduceApply;
                                  TextView toProduceApplyText = ViewBindings.findChildViewById(rootView, id);
                                  if (toProduceApplyText != null) {
                                    id = R.id.tvBrainStructureToProduceCheck;
                                    TextView toProduceCheckText = ViewBindings.findChildViewById(rootView, id);
                                    if (toProduceCheckText != null) {
                                      id = R.id.tvBrainStructureToProduceContent;
                                      TextView toProduceContentText = ViewBindings.findChildViewById(rootView, id);
                                      if (toProduceContentText != null) {
                                        id = R.id.tvBrainStructureToProduceTitle;
                                        TextView toProduceTitleText = ViewBindings.findChildViewById(rootView, id);
                                        if (toProduceTitleText != null) {
                                          id = R.id.viewBrainStructureDescConsume;
                                          View descConsumeDivider = ViewBindings.findChildViewById(rootView, id);
                                          if (descConsumeDivider != null) {
                                            // The root cast happens only after all lookups
                                            // succeed, so a root that is not a ConstraintLayout
                                            // throws ClassCastException at this point, not the
                                            // missing-view error.
                                            return new BrainStructureBinding2((ConstraintLayout) rootView,
                                                descConsumeLayout, saveImgLayout, shareLayout,
                                                toProduceLayout, structureView, saveImgIcon, shareIcon,
                                                toProduceCheckIcon, descConsumeText,
                                                descConsumeApplyText, saveImgText, sentenceText,
                                                shareText, titleText, toProduceApplyText,
                                                toProduceCheckText, toProduceContentText,
                                                toProduceTitleText, descConsumeDivider);
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName returns the full package:type/entry form, so the message shows the id's name
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several views are absent, and callers
    // catching this must expect a NullPointerException type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
