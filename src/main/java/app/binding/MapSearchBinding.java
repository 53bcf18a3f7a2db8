/*
 * Binds the map_search layout: a LinearLayout root and ten required descendants, namely four
 * images, two nested linear layouts, a card and three texts. bind looks up all ten in declaration
 * order and throws on the first that is absent, naming it by its resource name. Only when every
 * one is found does it cast the root and build the instance. The inflate overloads create the view
 * tree from R.layout.map_search and go through the same bind, so every instance carries non-null
 * references that never change.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class MapSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView menuPhotoMore;

  @NonNull
  public final ImageView profileInfoMiddleMargin;

  @NonNull
  public final LinearLayout mapSearchLayout;

  @NonNull
  public final LinearLayout menuTitleLayout;

  @NonNull
  public final CardView mapLayout;

  @NonNull
  public final TextView mapNameText;

  @NonNull
  public final TextView mapLocationText;

  @NonNull
  public final TextView mapSearchText;

  /**
   * Receives the root under the parameter name rootView but stores it in root. The parameter order
   * must match the call in bind, because the many ImageView and TextView arguments could be
   * swapped without a compile error.
   */
  private MapSearchBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView firstImage,
      @NonNull ImageView secondImage,
      @NonNull ImageView menuPhotoMore,
      @NonNull ImageView profileInfoMiddleMargin,
      @NonNull LinearLayout mapSearchLayout,
      @NonNull LinearLayout menuTitleLayout,
      @NonNull CardView mapLayout,
      @NonNull TextView mapNameText,
      @NonNull TextView mapLocationText,
      @NonNull TextView mapSearchText) {
    this.root = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.menuPhotoMore = menuPhotoMore;
    this.profileInfoMiddleMargin = profileInfoMiddleMargin;
    this.mapSearchLayout = mapSearchLayout;
    this.menuTitleLayout = menuTitleLayout;
    this.mapLayout = mapLayout;
    this.mapNameText = mapNameText;
    this.mapLocationText = mapLocationText;
    this.mapSearchText = mapSearchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The root cast happens last, inside the return. So a rootView that is not a LinearLayout fails
   * only after all ten lookups pass. Example: with mapLayout absent, the first six lookups
   * succeed, id becomes R.id.mapLayout, and the three text lookups are skipped.
   */
  @NonNull
  public static MapSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.firstImage);
      if (firstImage == null) {
        id = R.id.firstImage;
        break missingId;
      }

      ImageView secondImage = ViewBindings.findChildViewById(rootView, R.id.secondImage);
      if (secondImage == null) {
        id = R.id.secondImage;
        break missingId;
      }

      ImageView menuPhotoMore = ViewBindings.findChildViewById(rootView, R.id.menuPhotoMore);
      if (menuPhotoMore == null) {
        id = R.id.menuPhotoMore;
        break missingId;
      }

      ImageView profileInfoMiddleMargin = ViewBindings.findChildViewById(rootView, R.id.profileInfoMiddleMargin);
      if (profileInfoMiddleMargin == null) {
        id = R.id.profileInfoMiddleMargin;
        break missingId;
      }

      LinearLayout mapSearchLayout = ViewBindings.findChildViewById(rootView, R.id.mapSearchLayout);
      if (mapSearchLayout == null) {
        id = R.id.mapSearchLayout;
        break missingId;
      }

      LinearLayout menuTitleLayout = ViewBindings.findChildViewById(rootView, R.id.menuTitleLayout);
      if (menuTitleLayout == null) {
        id = R.id.menuTitleLayout;
        break missingId;
      }

      // The lookup is typed as CardView. A view of another class under this id makes the
      // assignment throw ClassCastException instead of returning null.
      CardView mapLayout = ViewBindings.findChildViewById(rootView, R.id.mapLayout);
      if (mapLayout == null) {
        id = R.id.mapLayout;
        break missingId;
      }

      TextView mapNameText = ViewBindings.findChildViewById(rootView, R.id.mapNameText);
      if (mapNameText == null) {
        id = R.id.mapNameText;
        break missingId;
      }

      TextView mapLocationText = ViewBindings.findChildViewById(rootView, R.id.mapLocationText);
      if (mapLocationText == null) {
        id = R.id.mapLocationText;
        break missingId;
      }

      TextView mapSearchText = ViewBindings.findChildViewById(rootView, R.id.mapSearchText);
      if (mapSearchText == null) {
        id = R.id.mapSearchText;
        break missingId;
      }

      return new MapSearchBinding((LinearLayout) rootView, firstImage, secondImage, menuPhotoMore,
          profileInfoMiddleMargin, mapSearchLayout, menuTitleLayout, mapLayout, mapNameText,
          mapLocationText, mapSearchText);
    }
    // Only a break reaches here. The id is turned into a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater give the root LayoutParams of the
   * parent's type while still returning the root itself for bind. Adding the view is done
   * separately, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static MapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
