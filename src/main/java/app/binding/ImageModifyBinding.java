/*
 * Binds the image_modify layout. inflate builds it, and bind finds a content ConstraintLayout, two
 * text views and a RecyclerView by ID, in that order. It then stores them with the root, which it
 * casts to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

/**
 * Views of the image_modify layout. Every field is non-null: bind throws when a view is missing.
 */
public final class ImageModifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.layoutContent. It is reported first when missing, because its lookup runs
   * before the others.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final RecyclerView rvImage;

  /**
   * Only bind calls this, with every argument already checked for null.
   */
  private ImageModifyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutContent, @NonNull TextView tvTitle, @NonNull TextView btnComplete, @NonNull RecyclerView rvImage) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvTitle = tvTitle;
    this.btnComplete = btnComplete;
    this.rvImage = rvImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never delegated to the inflater. When attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.image_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageModifyBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    // Each lookup sets id first, so a break leaves the missing view's ID for the message after the
    // block.
    missingId: {
      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btnComplete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      return new ImageModifyBinding((ConstraintLayout) rootView, layoutContent, tvTitle, btnComplete, rvImage);
    }
    // getResourceName yields a name of the form package:type/entry, ending in the rvImage entry
    // when that is the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
