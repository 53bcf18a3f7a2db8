/*
 * Binds the root and eleven child views of the total_search_3 layout: a RecyclerView, two
 * ImageViews, three TextViews, four ConstraintLayouts and a CustomSearchView. inflate builds the
 * tree from the layout and passes its root to bind. bind resolves each child once in a fixed order
 * and either constructs the binding or throws naming the first ID it could not find. Two fields
 * are found by IDs that differ from their field names.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;
import com.zenrarix.android.feature.totalsearchkt.custom.CustomSearchView;

/**
 * Views of the total_search_3 layout. Every field is non-null: bind throws when a view is missing.
 */
public final class TotalSearchBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView autoCompleteList;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView deleteAllText;

  @NonNull
  public final ConstraintLayout fragmentLayout;

  @NonNull
  public final ConstraintLayout keywordContainer;

  @NonNull
  public final TextView recentSearchTitle;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final TextView searchHintText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ConstraintLayout searchLayout;

  /**
   * bind requires the view with ID searchView to be exactly this class or a subclass; otherwise
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final CustomSearchView searchView;

  /**
   * Parameters are positional with repeated types, so their order must match the call at the end
   * of bind; a swap compiles and binds the wrong views.
   */
  private TotalSearchBinding3(@NonNull ConstraintLayout rootView, @NonNull RecyclerView autoCompleteList, @NonNull ImageView backImage, @NonNull TextView deleteAllText, @NonNull ConstraintLayout fragmentLayout, @NonNull ConstraintLayout keywordContainer, @NonNull TextView recentSearchTitle, @NonNull ConstraintLayout searchContainer, @NonNull TextView searchHintText, @NonNull ImageView searchIcon, @NonNull ConstraintLayout searchLayout, @NonNull CustomSearchView searchView) {
    this.rootView = rootView;
    this.autoCompleteList = autoCompleteList;
    this.backImage = backImage;
    this.deleteAllText = deleteAllText;
    this.fragmentLayout = fragmentLayout;
    this.keywordContainer = keywordContainer;
    this.recentSearchTitle = recentSearchTitle;
    this.searchContainer = searchContainer;
    this.searchHintText = searchHintText;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalSearchBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalSearchBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is deferred so inflate returns the layout root, while parent still supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.total_search_3, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalSearchBinding3 bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    // Each step sets id before searching, so a break leaves id holding the ID that failed.
    missingId: {
      id = R.id.autoCompleteList;
      RecyclerView autoCompleteList = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteList == null) {
        break missingId;
      }

      // backImage is found by R.id.iv_total_search_back, not by its field name, so a missing view
      // here is reported as iv_total_search_back.
      id = R.id.iv_total_search_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // Likewise deleteAllText is found by R.id.tv_delete_all, and that is the name any error
      // reports.
      id = R.id.tv_delete_all;
      TextView deleteAllText = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllText == null) {
        break missingId;
      }

      id = R.id.fragmentLayout;
      ConstraintLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.keywordContainer;
      ConstraintLayout keywordContainer = ViewBindings.findChildViewById(rootView, id);
      if (keywordContainer == null) {
        break missingId;
      }

      id = R.id.recentSearchTitle;
      TextView recentSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchTitle == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchHintText;
      TextView searchHintText = ViewBindings.findChildViewById(rootView, id);
      if (searchHintText == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      // The result is cast to CustomSearchView; a view with this ID of another class fails with
      // ClassCastException here.
      CustomSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new TotalSearchBinding3((ConstraintLayout) rootView, autoCompleteList, backImage, deleteAllText, fragmentLayout, keywordContainer, recentSearchTitle, searchContainer, searchHintText, searchIcon, searchLayout, searchView);
    }
    // getResourceName yields the full package:type/entry name of the failed ID, which becomes the
    // end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
