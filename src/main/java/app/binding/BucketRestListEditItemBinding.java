/*
 * Gives typed access to the views of one editable list row from the bucket_rest_list_edit_item
 * layout: images, text fields and a nested info layout under a ConstraintLayout root. Both inflate
 * overloads create the row and pass the new root to bind. Bind checks all ten child ids in a fixed
 * order and throws on the first one missing. The root is exposed twice, through getRoot and
 * through itemLayout. Callers use these fields to fill or change the row.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.zenrarix.android.R;

public final class BucketRestListEditItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root for it rather than looking up
   * a child. Changing its visibility or size therefore changes the whole row.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ConstraintLayout restInfoLayout;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView memoWriteImage;

  @NonNull
  public final TextView memoWriteText;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final ImageView tabImage;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TextView mainFood;

  @NonNull
  public final TextView memo;

  @NonNull
  public final TextView name;

  /**
   * The parameters are grouped by view type, not by the order of the fields. The call in bind must
   * pass them in exactly this order. Swapping two TextView or ImageView arguments still compiles
   * but binds the wrong views.
   */
  private BucketRestListEditItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ConstraintLayout restInfoLayout,
      @NonNull ImageView memoWriteImage, @NonNull ImageView selectImage,
      @NonNull ImageView tabImage, @NonNull ShapeableImageView thumbnail,
      @NonNull TextView address, @NonNull TextView distance, @NonNull TextView mainFood,
      @NonNull TextView memo, @NonNull TextView memoWriteText, @NonNull TextView name) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.restInfoLayout = restInfoLayout;
    this.address = address;
    this.distance = distance;
    this.memoWriteImage = memoWriteImage;
    this.memoWriteText = memoWriteText;
    this.selectImage = selectImage;
    this.tabImage = tabImage;
    this.thumbnail = thumbnail;
    this.mainFood = mainFood;
    this.memo = memo;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BucketRestListEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BucketRestListEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment happens only through the addView
    // below. A null parent together with attachToParent set to true fails at that call.
    View root = inflater.inflate(R.layout.bucket_rest_list_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BucketRestListEditItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // itemLayout needs no lookup because it is the root itself, so it can never be the id that
      // is reported as missing.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.restInfoLayout;
      ConstraintLayout restInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (restInfoLayout == null) {
        break missingId;
      }

      // memoWriteImage is filled from iv_bucket_rest_list_edit_add_memo. The field name and the id
      // differ, so a renamed id has to be updated here.
      id = R.id.iv_bucket_rest_list_edit_add_memo;
      ImageView memoWriteImage = ViewBindings.findChildViewById(rootView, id);
      if (memoWriteImage == null) {
        break missingId;
      }

      id = R.id.selectImage;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.tabImage;
      ImageView tabImage = ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.mainFood;
      TextView mainFood = ViewBindings.findChildViewById(rootView, id);
      if (mainFood == null) {
        break missingId;
      }

      // memo and memoWriteText are both TextViews with nearly identical ids. The _memo id fills
      // memo and the _add_memo id fills memoWriteText. Type checks would not catch a mix-up
      // between them.
      id = R.id.tv_bucket_rest_list_edit_memo;
      TextView memo = ViewBindings.findChildViewById(rootView, id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.tv_bucket_rest_list_edit_add_memo;
      TextView memoWriteText = ViewBindings.findChildViewById(rootView, id);
      if (memoWriteText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the order of the field
      // declarations. The first two arguments are the same root view.
      return new BucketRestListEditItemBinding((ConstraintLayout) rootView, itemLayout,
          restInfoLayout, memoWriteImage, selectImage, tabImage, thumbnail, address, distance,
          mainFood, memo, memoWriteText, name);
    }
    // id still holds the lookup that failed. For example, a missing distance view yields a message
    // ending in its resource name, in the form package:id/distance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
