/*
 * Holds direct references to the views of one bucket folder list item, so callers reach them
 * without repeated lookups. A caller either inflates the item layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated view straight to bind.
 * bind resolves each required child id in a fixed order and stops with the name of the first id it
 * cannot find. Otherwise it hands all the views to the private constructor, which stores them in
 * final fields. The binding is then read-only, and getRoot returns the layout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances come only from bind, which returns only after every lookup succeeded, so no public
 * field is ever null on an existing instance.
 */
public final class BucketFolderItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the private root: bind passes the cast root for both, and no child
   * lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout bucketFolderItem;

  @NonNull
  public final ConstraintLayout bucketFolderItemInfo;

  @NonNull
  public final HorizontalScrollView bucketFolderItemNameScroll;

  @NonNull
  public final ImageView bucketFolderItemDelete;

  @NonNull
  public final ImageView bucketFolderItemEdit;

  @NonNull
  public final ShapeableImageView bucketFolderItemIcon;

  @NonNull
  public final ImageView bucketFolderItemSelect;

  @NonNull
  public final ImageView bucketFolderItemPin;

  @NonNull
  public final TextView bucketFolderItemEnterDate;

  @NonNull
  public final TextView bucketFolderItemName;

  @NonNull
  public final TextView bucketFolderItemRestCnt;

  /**
   * Fields are assigned by position, and several parameters share a type. Swapping the edit and
   * delete ImageView arguments in bind would still compile but would bind each field to the other
   * view, so the argument order in bind must match this parameter list.
   */
  private BucketFolderItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBucketFolderItem,
      @NonNull ConstraintLayout clBucketFolderItemInfo,
      @NonNull HorizontalScrollView hsBucketFolderItemName,
      @NonNull ImageView ivBucketFolderItemDelete, @NonNull ImageView ivBucketFolderItemEdit,
      @NonNull ShapeableImageView ivBucketFolderItemIcon,
      @NonNull ImageView ivBucketFolderItemIsSelect, @NonNull ImageView ivBucketFolderItemPin,
      @NonNull TextView tvBucketFolderItemEnterDate, @NonNull TextView tvBucketFolderItemName,
      @NonNull TextView tvBucketFolderItemRestCnt) {
    this.rootView = rootView;
    this.bucketFolderItem = clBucketFolderItem;
    this.bucketFolderItemInfo = clBucketFolderItemInfo;
    this.bucketFolderItemNameScroll = hsBucketFolderItemName;
    this.bucketFolderItemDelete = ivBucketFolderItemDelete;
    this.bucketFolderItemEdit = ivBucketFolderItemEdit;
    this.bucketFolderItemIcon = ivBucketFolderItemIcon;
    this.bucketFolderItemSelect = ivBucketFolderItemIsSelect;
    this.bucketFolderItemPin = ivBucketFolderItemPin;
    this.bucketFolderItemEnterDate = tvBucketFolderItemEnterDate;
    this.bucketFolderItemName = tvBucketFolderItemName;
    this.bucketFolderItemRestCnt = tvBucketFolderItemRestCnt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BucketFolderItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller adds it to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BucketFolderItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done by hand below. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.bucket_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BucketFolderItemBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root itself is cast before any child lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout clBucketFolderItem = (ConstraintLayout) rootView;

      id = R.id.cl_bucket_folder_item_info;
      ConstraintLayout clBucketFolderItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (clBucketFolderItemInfo == null) {
        break missingId;
      }

      id = R.id.hs_bucket_folder_item_name;
      HorizontalScrollView hsBucketFolderItemName = ViewBindings.findChildViewById(rootView, id);
      if (hsBucketFolderItemName == null) {
        break missingId;
      }

      id = R.id.iv_bucket_folder_item_delete;
      ImageView ivBucketFolderItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivBucketFolderItemDelete == null) {
        break missingId;
      }

      id = R.id.iv_bucket_folder_item_edit;
      ImageView ivBucketFolderItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivBucketFolderItemEdit == null) {
        break missingId;
      }

      id = R.id.iv_bucket_folder_item_icon;
      // findChildViewById is generic, so its result is cast to ShapeableImageView at this
      // assignment. A view of another class under this id throws ClassCastException instead of
      // reaching the null check.
      ShapeableImageView ivBucketFolderItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBucketFolderItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_bucket_folder_item_is_select;
      ImageView ivBucketFolderItemIsSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivBucketFolderItemIsSelect == null) {
        break missingId;
      }

      id = R.id.iv_bucket_folder_item_pin;
      ImageView ivBucketFolderItemPin = ViewBindings.findChildViewById(rootView, id);
      if (ivBucketFolderItemPin == null) {
        break missingId;
      }

      id = R.id.tv_bucket_folder_item_enter_date;
      TextView tvBucketFolderItemEnterDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderItemEnterDate == null) {
        break missingId;
      }

      id = R.id.tv_bucket_folder_item_name;
      TextView tvBucketFolderItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderItemName == null) {
        break missingId;
      }

      id = R.id.tv_bucket_folder_item_rest_cnt;
      TextView tvBucketFolderItemRestCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderItemRestCnt == null) {
        break missingId;
      }

      return new BucketFolderItemBinding2((ConstraintLayout) rootView, clBucketFolderItem,
          clBucketFolderItemInfo, hsBucketFolderItemName, ivBucketFolderItemDelete,
          ivBucketFolderItemEdit, ivBucketFolderItemIcon, ivBucketFolderItemIsSelect,
          ivBucketFolderItemPin, tvBucketFolderItemEnterDate, tvBucketFolderItemName,
          tvBucketFolderItemRestCnt);
    }
    // For example, if the delete and edit views are found but the icon is not, id still equals
    // R.id.iv_bucket_folder_item_icon here, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
