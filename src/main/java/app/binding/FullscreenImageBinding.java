/*
 * Inflates or wraps the fullscreen_image layout and keeps typed, non-null references to its
 * RelativeLayout root and five child views. Both inflate overloads end in bind. bind resolves each
 * child by id in a fixed order and builds the object only once all of them are found, so callers
 * can read the fields without null checks. Nothing here sets content or listeners; the class only
 * holds views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.zenrarix.android.R;

public final class FullscreenImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final PhotoView item;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout listItemImage;

  @NonNull
  public final TextView listItemText;

  /**
   * Private, so bind is the only way to create an instance. bind calls this only after every
   * lookup has succeeded, which is why each field can be marked non-null.
   */
  private FullscreenImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFullscreenFragmentBackground,
      @NonNull PhotoView ivFullscreenFragmentItem, @NonNull ProgressBar pbFullscreenFragmentItem,
      @NonNull RelativeLayout rlListItemImage, @NonNull TextView textviewListItemImage) {
    this.rootView = rootView;
    this.background = ivFullscreenFragmentBackground;
    this.item = ivFullscreenFragmentItem;
    this.progressBar = pbFullscreenFragmentItem;
    this.listItemImage = rlListItemImage;
    this.listItemText = textviewListItemImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attach set to false, so the root gets layout
    // params from that parent while attaching is left to the next step. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fullscreen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenImageBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the id that was not found.
      // For example, with background and item present but progress_bar absent, the message names
      // progress_bar and the last two ids are never searched.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, R.id.background);
      if (background == null) {
        break missingId;
      }

      id = R.id.item;
      PhotoView item = ViewBindings.findChildViewById(rootView, R.id.item);
      if (item == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.list_item_image;
      RelativeLayout listItemImage = ViewBindings.findChildViewById(rootView, R.id.list_item_image);
      if (listItemImage == null) {
        break missingId;
      }

      id = R.id.list_item_text;
      TextView listItemText = ViewBindings.findChildViewById(rootView, R.id.list_item_text);
      if (listItemText == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a root that is not a RelativeLayout
      // raises ClassCastException instead of the missing-view error.
      return new FullscreenImageBinding((RelativeLayout) rootView, background, item, progressBar, listItemImage, listItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
