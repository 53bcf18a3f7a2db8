/*
 * Binds the profile_menu layout: a RelativeLayout root with one LinearLayout and four TextView
 * children, each looked up by id. inflate creates the tree and delegates to bind. bind checks each
 * id in turn and either builds the holder or throws NullPointerException naming the first id it
 * could not find. Each id matches its field name, as ll_profileMenu_iconArea does for
 * llProfileMenuIconArea.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class ProfileMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llProfileMenuIconArea;

  @NonNull
  public final TextView tvProfileMenuBest;

  @NonNull
  public final TextView tvProfileMenuFavorite;

  @NonNull
  public final TextView tvProfileMenuPrice;

  @NonNull
  public final TextView tvProfileMenuTitle;

  /**
   * Reachable only from bind, so the root and the five child fields are never null.
   */
  private ProfileMenuBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llProfileMenuIconArea,
      @NonNull TextView tvProfileMenuBest, @NonNull TextView tvProfileMenuFavorite,
      @NonNull TextView tvProfileMenuPrice, @NonNull TextView tvProfileMenuTitle) {
    this.rootView = rootView;
    this.llProfileMenuIconArea = llProfileMenuIconArea;
    this.tvProfileMenuBest = tvProfileMenuBest;
    this.tvProfileMenuFavorite = tvProfileMenuFavorite;
    this.tvProfileMenuPrice = tvProfileMenuPrice;
    this.tvProfileMenuTitle = tvProfileMenuTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is created detached, and the caller adds it
    // to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false applies parent's layout params but returns the layout's own root,
    // which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMenuBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups stop at the first null. A layout missing both tv_profileMenu_best and
      // tv_profileMenu_price reports only tv_profileMenu_best.
      id = R.id.ll_profileMenu_iconArea;
      LinearLayout llProfileMenuIconArea = ViewBindings.findChildViewById(rootView, id);
      if (llProfileMenuIconArea == null) {
        break missingId;
      }

      id = R.id.tv_profileMenu_best;
      TextView tvProfileMenuBest = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMenuBest == null) {
        break missingId;
      }

      id = R.id.tv_profileMenu_favorite;
      TextView tvProfileMenuFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMenuFavorite == null) {
        break missingId;
      }

      id = R.id.tv_profileMenu_price;
      TextView tvProfileMenuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMenuPrice == null) {
        break missingId;
      }

      id = R.id.tv_profileMenu_title;
      TextView tvProfileMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMenuTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces as ClassCastException only when
      // every child was found.
      return new ProfileMenuBinding((RelativeLayout) rootView, llProfileMenuIconArea,
          tvProfileMenuBest, tvProfileMenuFavorite, tvProfileMenuPrice, tvProfileMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
