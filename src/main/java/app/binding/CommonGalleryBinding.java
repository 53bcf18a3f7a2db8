/*
 * Binds the common_gallery layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up each required child by ID, casts it, and
 * hands all of them to the private constructor. A binding only ever comes out of bind, so every
 * public field refers to a view that was found; a missing view ends in an exception, never in a
 * partly filled object.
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

import com.zenrarix.android.R;
import com.zenrarix.android.common.customview.ReviewImageClassificationLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommonGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCommonGalleryTitle;

  @NonNull
  public final ReviewImageClassificationLayout cvCommongalleryPhoto;

  @NonNull
  public final ImageView ivCommonGalleryBack;

  @NonNull
  public final RecyclerView rvGalleryList;

  @NonNull
  public final TextView tvCommonGalleryTitle;

  /**
   * Private so that instances are created only by bind, after every argument has been found
   * non-null.
   */
  private CommonGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCommonGalleryTitle,
      @NonNull ReviewImageClassificationLayout cvCommongalleryPhoto,
      @NonNull ImageView ivCommonGalleryBack, @NonNull RecyclerView rvGalleryList,
      @NonNull TextView tvCommonGalleryTitle) {
    this.rootView = rootView;
    this.clCommonGalleryTitle = clCommonGalleryTitle;
    this.cvCommongalleryPhoto = cvCommongalleryPhoto;
    this.ivCommonGalleryBack = ivCommonGalleryBack;
    this.rvGalleryList = rvGalleryList;
    this.tvCommonGalleryTitle = tvCommonGalleryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies layout
    // parameters here. Attaching is done by hand on the next line, which requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID it is about to search for in id before the lookup, so a break out of
    // this block leaves id holding the ID of the view that was not found. The lookups run in a
    // fixed order, so if several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.cl_common_gallery_title;
      ConstraintLayout clCommonGalleryTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCommonGalleryTitle == null) {
        break missingId;
      }

      id = R.id.cv_commongallery_photo;
      ReviewImageClassificationLayout cvCommongalleryPhoto =
          (ReviewImageClassificationLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvCommongalleryPhoto == null) {
        break missingId;
      }

      id = R.id.iv_common_gallery_back;
      ImageView ivCommonGalleryBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCommonGalleryBack == null) {
        break missingId;
      }

      id = R.id.rv_gallery_list;
      RecyclerView rvGalleryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGalleryList == null) {
        break missingId;
      }

      id = R.id.tv_common_gallery_title;
      TextView tvCommonGalleryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommonGalleryTitle == null) {
        break missingId;
      }

      // rootView is cast only after every child lookup has succeeded, so a root of another type
      // throws ClassCastException rather than taking the missing-ID path.
      return new CommonGalleryBinding((ConstraintLayout) rootView, clCommonGalleryTitle,
          cvCommongalleryPhoto, ivCommonGalleryBack, rvGalleryList, tvCommonGalleryTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing list is
    // reported with a name ending in id/rv_gallery_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
