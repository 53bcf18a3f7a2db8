/*
 * Wraps the area_tag layout in typed fields, so callers read each child view directly instead of
 * looking it up by id each time. Both inflate overloads inflate the layout and pass its root to
 * bind, which is the only place the private constructor is called. bind looks up every required
 * child under the root and either returns a binding whose fields are all non-null or throws before
 * any binding exists. A partly filled binding is therefore never handed out, and bind can also be
 * used on a view tree inflated elsewhere.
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

import com.zenrarix.android.R;
import com.zenrarix.android.common.customview.AreaTagView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AreaTagBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot typed as ConstraintLayout; this is the view to add to
   * a container to show the whole layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAreaTagDescConsume;

  @NonNull
  public final ConstraintLayout clAreaTagSaveImg;

  @NonNull
  public final ConstraintLayout clAreaTagShare;

  @NonNull
  public final ConstraintLayout clAreaTagToProduce;

  /**
   * Typed as AreaTagView, so bind casts the child found under cv_area_tag to that class; any other
   * view type there fails with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final AreaTagView cvAreaTag;

  @NonNull
  public final ImageView ivAreaTagSaveImg;

  @NonNull
  public final ImageView ivAreaTagShare;

  @NonNull
  public final ImageView ivAreaTagToProduceCheck;

  @NonNull
  public final TextView tvAreaTagDescConsume;

  @NonNull
  public final TextView tvAreaTagDescConsumeApply;

  @NonNull
  public final TextView tvAreaTagSaveImg;

  @NonNull
  public final TextView tvAreaTagSentence;

  @NonNull
  public final TextView tvAreaTagShare;

  @NonNull
  public final TextView tvAreaTagTitle;

  @NonNull
  public final TextView tvAreaTagToProduceApply;

  @NonNull
  public final TextView tvAreaTagToProduceCheck;

  @NonNull
  public final TextView tvAreaTagToProduceContent;

  @NonNull
  public final TextView tvAreaTagToProduceTitle;

  /**
   * The one field kept as a plain View, so bind stores its lookup result without a cast.
   */
  @NonNull
  public final View viewAreaTagDescConsume;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores
   * each argument as given.
   */
  private AreaTagBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAreaTagDescConsume,
      @NonNull ConstraintLayout clAreaTagSaveImg, @NonNull ConstraintLayout clAreaTagShare,
      @NonNull ConstraintLayout clAreaTagToProduce, @NonNull AreaTagView cvAreaTag,
      @NonNull ImageView ivAreaTagSaveImg, @NonNull ImageView ivAreaTagShare,
      @NonNull ImageView ivAreaTagToProduceCheck, @NonNull TextView tvAreaTagDescConsume,
      @NonNull TextView tvAreaTagDescConsumeApply, @NonNull TextView tvAreaTagSaveImg,
      @NonNull TextView tvAreaTagSentence, @NonNull TextView tvAreaTagShare, @NonNull TextView tvAreaTagTitle,
      @NonNull TextView tvAreaTagToProduceApply, @NonNull TextView tvAreaTagToProduceCheck,
      @NonNull TextView tvAreaTagToProduceContent, @NonNull TextView tvAreaTagToProduceTitle,
      @NonNull View viewAreaTagDescConsume) {
    this.rootView = rootView;
    this.clAreaTagDescConsume = clAreaTagDescConsume;
    this.clAreaTagSaveImg = clAreaTagSaveImg;
    this.clAreaTagShare = clAreaTagShare;
    this.clAreaTagToProduce = clAreaTagToProduce;
    this.cvAreaTag = cvAreaTag;
    this.ivAreaTagSaveImg = ivAreaTagSaveImg;
    this.ivAreaTagShare = ivAreaTagShare;
    this.ivAreaTagToProduceCheck = ivAreaTagToProduceCheck;
    this.tvAreaTagDescConsume = tvAreaTagDescConsume;
    this.tvAreaTagDescConsumeApply = tvAreaTagDescConsumeApply;
    this.tvAreaTagSaveImg = tvAreaTagSaveImg;
    this.tvAreaTagSentence = tvAreaTagSentence;
    this.tvAreaTagShare = tvAreaTagShare;
    this.tvAreaTagTitle = tvAreaTagTitle;
    this.tvAreaTagToProduceApply = tvAreaTagToProduceApply;
    this.tvAreaTagToProduceCheck = tvAreaTagToProduceCheck;
    this.tvAreaTagToProduceContent = tvAreaTagToProduceContent;
    this.tvAreaTagToProduceTitle = tvAreaTagToProduceTitle;
    this.viewAreaTagDescConsume = viewAreaTagDescConsume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container to build LayoutParams from for the
    // root; use the three-argument overload when those are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to parent without
    // attaching, so the call returns the layout's own root rather than parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.area_tag, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaTagBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id holding the id of the child just found missing, so the code after the
    // block knows which one failed; reaching the return means all nineteen lookups passed. When
    // several children are missing, only the first in this order is reported: if cl_area_tag_share
    // and tv_area_tag_title are both absent, the message names cl_area_tag_share, because it is
    // checked earlier.
    missingId: {
      id = R.id.cl_area_tag_desc_consume;
      ConstraintLayout clAreaTagDescConsume = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAreaTagDescConsume == null) {
        break missingId;
      }

      id = R.id.cl_area_tag_save_img;
      ConstraintLayout clAreaTagSaveImg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAreaTagSaveImg == null) {
        break missingId;
      }

      id = R.id.cl_area_tag_share;
      ConstraintLayout clAreaTagShare = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAreaTagShare == null) {
        break missingId;
      }

      id = R.id.cl_area_tag_to_produce;
      ConstraintLayout clAreaTagToProduce = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAreaTagToProduce == null) {
        break missingId;
      }

      id = R.id.cv_area_tag;
      AreaTagView cvAreaTag = (AreaTagView) ViewBindings.findChildViewById(rootView, id);
      if (cvAreaTag == null) {
        break missingId;
      }

      id = R.id.iv_area_tag_save_img;
      ImageView ivAreaTagSaveImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAreaTagSaveImg == null) {
        break missingId;
      }

      id = R.id.iv_area_tag_share;
      ImageView ivAreaTagShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAreaTagShare == null) {
        break missingId;
      }

      id = R.id.iv_area_tag_to_produce_check;
      ImageView ivAreaTagToProduceCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAreaTagToProduceCheck == null) {
        break missingId;
      }

      id = R.id.tv_area_tag_desc_consume;
      TextView tvAreaTagDescConsume = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAreaTagDescConsume == null) {
        break missingId;
      }

      id = R.id.tv_area_tag_desc_consume_apply;
      TextView tvAreaTagDescConsumeApply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAreaTagDescConsumeApply == null) {
        break missingId;
      }

      id = R.id.tv_area_tag_save_img;
      TextView tvAreaTagSaveImg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAreaTagSaveImg == null) {
        break missingId;
      }

      id = R.id.tv_area_tag_sentence;
      TextView tvAreaTagSentence = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAreaTagSentence == null) {
        break missingId;
      }

      id = R.id.tv_area_tag_share;
      TextView tvAreaTagShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAreaTagShare == null) {
        break missingId;
      }

      id = R.id.tv_area_tag_title;
      TextView tvAreaTagTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAreaTagTitle == null) {
        break missingId;
      }

      id = R.id.tv_area_tag_to_produce_apply;
      TextView tvAreaTagToProduceApply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAreaTagToProduceApply == null) {
        break missingId;
      }

      id = R.id.tv_area_tag_to_produce_check;
      TextView tvAreaTagToProduceCheck = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAreaTagToProduceCheck == null) {
        break missingId;
      }

      id = R.id.tv_area_tag_to_produce_content;
      TextView tvAreaTagToProduceContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAreaTagToProduceContent == null) {
        break missingId;
      }

      id = R.id.tv_area_tag_to_produce_title;
      TextView tvAreaTagToProduceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAreaTagToProduceTitle == null) {
        break missingId;
      }

      id = R.id.view_area_tag_desc_consume;
      // No cast, matching the plain View field.
      View viewAreaTagDescConsume = ViewBindings.findChildViewById(rootView, id);
      if (viewAreaTagDescConsume == null) {
        break missingId;
      }

      // The root itself is cast here, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException only after every child lookup has passed.
      return new AreaTagBinding((ConstraintLayout) rootView, clAreaTagDescConsume, clAreaTagSaveImg,
          clAreaTagShare, clAreaTagToProduce, cvAreaTag, ivAreaTagSaveImg, ivAreaTagShare,
          ivAreaTagToProduceCheck, tvAreaTagDescConsume, tvAreaTagDescConsumeApply, tvAreaTagSaveImg,
          tvAreaTagSentence, tvAreaTagShare, tvAreaTagTitle, tvAreaTagToProduceApply,
          tvAreaTagToProduceCheck, tvAreaTagToProduceContent, tvAreaTagToProduceTitle,
          viewAreaTagDescConsume);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry. For
    // example, if only tv_area_tag_sentence is absent, the first eleven lookups pass, id still
    // holds R.id.tv_area_tag_sentence, and the message ends in id/tv_area_tag_sentence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
