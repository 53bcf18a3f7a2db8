/*
 * Wraps the bucket layout so its root, photo and title views can be reached as fields. Both
 * inflate methods end in bind, which can also take a root inflated elsewhere. bind either returns
 * a holder with every field set or throws naming the first child id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

/**
 * bucket 바인딩 클래스입니다
 *
 * */
public final class BucketBinding implements ViewBinding {
  /**
   * Holds the same object as bucketRoot, because bind passes the cast root for both.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ConstraintLayout bucketRoot;

  @androidx.annotation.NonNull
  public final ImageView bucketPhoto;

  @androidx.annotation.NonNull
  public final TextView bucketTitle;

  private BucketBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout bucketRoot,
      @androidx.annotation.NonNull ImageView bucketPhoto, @androidx.annotation.NonNull TextView bucketTitle) {
    this.rootView = rootView;
    this.bucketRoot = bucketRoot;
    this.bucketPhoto = bucketPhoto;
    this.bucketTitle = bucketTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BucketBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BucketBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent without
    // being added; adding happens only below, and then parent must not be null.
    View root = inflater.inflate(R.layout.bucket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BucketBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of another type fails with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout bucketRoot = (ConstraintLayout) rootView;

      id = R.id.bucketPhoto;
      ImageView bucketPhoto = ViewBindings.findChildViewById(rootView, id);
      if (bucketPhoto == null) {
        break missingId;
      }

      id = R.id.bucketTitle;
      TextView bucketTitle = ViewBindings.findChildViewById(rootView, id);
      if (bucketTitle == null) {
        break missingId;
      }

      return new BucketBinding(bucketRoot, bucketRoot, bucketPhoto, bucketTitle);
    }
    // id holds the last id tried: if the photo is found and the title is not, it is the title id,
    // so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
