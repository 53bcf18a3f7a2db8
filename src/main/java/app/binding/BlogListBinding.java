/*
 * Wraps the blog_list layout: inflate builds the view tree and hands its top view to bind, which
 * looks up four required child views by id. bind either returns a holder with those views beside
 * the LinearLayout root or throws, naming the first id it could not find. Instances come only from
 * bind, so each field is non-null once constructed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class BlogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBlogIcon;

  @NonNull
  public final LinearLayout llBlogTitleArea;

  @NonNull
  public final RecyclerView rvBlogList;

  @NonNull
  public final TextView tvBlogTitle;

  /**
   * Private, so every instance has passed the lookups in bind first.
   */
  private BlogListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBlogIcon,
      @NonNull LinearLayout llBlogTitleArea, @NonNull RecyclerView rvBlogList, @NonNull TextView tvBlogTitle) {
    this.rootView = rootView;
    this.ivBlogIcon = ivBlogIcon;
    this.llBlogTitleArea = llBlogTitleArea;
    this.rvBlogList = rvBlogList;
    this.tvBlogTitle = tvBlogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater apply parent's layout params while still
    // returning the layout's own top view, which bind needs. Attaching is then done by hand, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.blog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // id is overwritten before each lookup. If both imageView20 and textView41 are absent, the
      // error names only imageView20.
      id = R.id.imageView20;
      ImageView ivBlogIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBlogIcon == null) {
        break missingId;
      }

      id = R.id.ll_blog_titleArea;
      LinearLayout llBlogTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (llBlogTitleArea == null) {
        break missingId;
      }

      id = R.id.rv_blog_list;
      RecyclerView rvBlogList = ViewBindings.findChildViewById(rootView, id);
      if (rvBlogList == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView tvBlogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogTitle == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, and throws ClassCastException if the root is
      // not a LinearLayout.
      return new BlogListBinding((LinearLayout) rootView, ivBlogIcon, llBlogTitleArea, rvBlogList,
          tvBlogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
