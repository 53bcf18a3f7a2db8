/*
 * Gives typed access to the views of an inflated search-list layout whose root is a
 * RelativeLayout. Its views are a title area with two Guidelines and a back image, an empty-state
 * area with its message, a RecyclerView for results and a title text. inflate builds the tree and
 * forwards it to bind. bind resolves eight children in a fixed order and stops on the first null
 * with a NullPointerException carrying that view's resource name. The root RelativeLayout is held
 * twice, privately as root and publicly as fragmentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class ListSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ConstraintLayout searchTitleLayout;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout emptyAreaLayout;

  @NonNull
  public final RelativeLayout fragmentLayout;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView titleText;

  /**
   * Called only from bind, so every argument is non-null by the time it arrives. rootView and
   * rlListsearchFragment are the same object.
   */
  private ListSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clListsearchTitle, @NonNull Guideline glListsearchTitleLeft,
      @NonNull Guideline glListsearchTitleRight, @NonNull ImageView ivListsearchBack,
      @NonNull LinearLayout llListsearchEmptyArea, @NonNull RelativeLayout rlListsearchFragment,
      @NonNull RecyclerView rvListsearchFragment, @NonNull TextView tvListEmptyMessage,
      @NonNull TextView tvListsearchTitle) {
    this.root = rootView;
    this.searchTitleLayout = clListsearchTitle;
    this.leftGuideline = glListsearchTitleLeft;
    this.rightGuideline = glListsearchTitleRight;
    this.backButton = ivListsearchBack;
    this.emptyAreaLayout = llListsearchEmptyArea;
    this.fragmentLayout = rlListsearchFragment;
    this.resultList = rvListsearchFragment;
    this.emptyMessage = tvListEmptyMessage;
    this.titleText = tvListsearchTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root stays detached and the layout params declared for it
    // in the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. attachToParent is honoured by the explicit addView
    // instead, so bind always gets the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSearchBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first. The break leaves the block with id still set to the view that
    // failed, and the message code after the block relies on that.
    missingId: {
      id = R.id.searchTitleLayout;
      ConstraintLayout clListsearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (clListsearchTitle == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline glListsearchTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (glListsearchTitleLeft == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline glListsearchTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (glListsearchTitleRight == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView ivListsearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivListsearchBack == null) {
        break missingId;
      }

      id = R.id.emptyAreaLayout;
      LinearLayout llListsearchEmptyArea = ViewBindings.findChildViewById(rootView, id);
      if (llListsearchEmptyArea == null) {
        break missingId;
      }

      // This cast comes after five lookups. A missing earlier view is therefore reported before a
      // root that is not a RelativeLayout raises ClassCastException.
      RelativeLayout rlListsearchFragment = (RelativeLayout) rootView;

      id = R.id.resultList;
      RecyclerView rvListsearchFragment = ViewBindings.findChildViewById(rootView, id);
      if (rvListsearchFragment == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      TextView tvListEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvListEmptyMessage == null) {
        break missingId;
      }

      id = R.id.list_search_title_text;
      TextView tvListsearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListsearchTitle == null) {
        break missingId;
      }

      // The first argument casts rootView again. It is the same object as rlListsearchFragment, so
      // root and fragmentLayout alias each other.
      return new ListSearchBinding((RelativeLayout) rootView, clListsearchTitle,
          glListsearchTitleLeft, glListsearchTitleRight, ivListsearchBack, llListsearchEmptyArea,
          rlListsearchFragment, rvListsearchFragment, tvListEmptyMessage, tvListsearchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
