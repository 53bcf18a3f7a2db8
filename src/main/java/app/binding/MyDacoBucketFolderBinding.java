/*
 * Binds the my_daco_bucket_folder layout: a ConstraintLayout root containing a content
 * LinearLayout and two TextViews. inflate builds the tree and passes it to bind. bind resolves the
 * three IDs in order and either returns a holder with every field set or throws, naming the first
 * ID that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class MyDacoBucketFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBucketFolderContent;

  @NonNull
  public final TextView tvBucketFolderSubTitle;

  @NonNull
  public final TextView tvBucketFolderTitle;

  /**
   * The constructor is private, so instances come only from bind, after each argument has been
   * checked for null.
   */
  private MyDacoBucketFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBucketFolderContent, @NonNull TextView tvBucketFolderSubTitle,
      @NonNull TextView tvBucketFolderTitle) {
    this.rootView = rootView;
    this.llBucketFolderContent = llBucketFolderContent;
    this.tvBucketFolderSubTitle = tvBucketFolderSubTitle;
    this.tvBucketFolderTitle = tvBucketFolderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDacoBucketFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDacoBucketFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to create layout params; attachment happens in the
    // addView below, and only when the flag is set.
    View root = inflater.inflate(R.layout.my_daco_bucket_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDacoBucketFolderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // For example, if ll_bucket_folder_content and tv_bucket_folder_sub_title are present but
    // tv_bucket_folder_title is missing, the third check breaks out and the message names
    // tv_bucket_folder_title.
    missingId: {
      id = R.id.ll_bucket_folder_content;
      LinearLayout llBucketFolderContent = ViewBindings.findChildViewById(rootView, id);
      if (llBucketFolderContent == null) {
        break missingId;
      }

      id = R.id.tv_bucket_folder_sub_title;
      TextView tvBucketFolderSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_bucket_folder_title;
      TextView tvBucketFolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketFolderTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups have passed.
      return new MyDacoBucketFolderBinding((ConstraintLayout) rootView, llBucketFolderContent,
          tvBucketFolderSubTitle, tvBucketFolderTitle);
    }
    // id keeps the value set just before the failed check, so the resource name refers to the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
