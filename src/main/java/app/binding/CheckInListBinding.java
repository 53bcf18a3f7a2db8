/*
 * Binds the check_in_list layout: a ConstraintLayout root holding a title layout with its text and
 * two guidelines, a back image, a background image and a RecyclerView. Both inflate methods finish
 * in bind. bind casts the root, resolves seven children by id and throws a NullPointerException
 * naming the first absent one. The object holds only final references, and checkInListLayout and
 * getRoot return the same ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class CheckInListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView backgroundIcon;

  @NonNull
  public final RecyclerView checkInList;

  /**
   * Holds the root element itself, not a child found by id, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout checkInListLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline titleLeftGuideline;

  @NonNull
  public final Guideline titleRightGuideline;

  /**
   * rootView and clCheckInListRoot receive the same view from bind; the remaining children follow
   * alphabetical id order, so arguments must be added in matching positions.
   */
  private CheckInListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCheckInListRoot, @NonNull ConstraintLayout clCheckInListTitle,
      @NonNull Guideline glCheckInListTitleLeft, @NonNull Guideline glCheckInListTitleRight,
      @NonNull ImageView ivCheckInListBack, @NonNull ImageView ivCheckInListBackground,
      @NonNull RecyclerView rvCheckInList, @NonNull TextView tvCheckInListTitle) {
    this.root = rootView;
    this.checkInListLayout = clCheckInListRoot;
    this.titleLayout = clCheckInListTitle;
    this.titleLeftGuideline = glCheckInListTitleLeft;
    this.titleRightGuideline = glCheckInListTitleRight;
    this.backIcon = ivCheckInListBack;
    this.backgroundIcon = ivCheckInListBackground;
    this.checkInList = rvCheckInList;
    this.titleText = tvCheckInListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckInListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating without attaching and then calling addView returns the inflated layout rather than
   * the parent. attachToParent true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static CheckInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // A failed check breaks out of this block with id set to the absent view's id, which the throw
    // below uses.
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // when children are also missing.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.cl_check_in_list_title;
      ConstraintLayout clCheckInListTitle = ViewBindings.findChildViewById(rootView, id);
      if (clCheckInListTitle == null) {
        break missingId;
      }

      id = R.id.gl_check_in_list_title_left;
      Guideline glCheckInListTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (glCheckInListTitleLeft == null) {
        break missingId;
      }

      id = R.id.gl_check_in_list_title_right;
      Guideline glCheckInListTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (glCheckInListTitleRight == null) {
        break missingId;
      }

      id = R.id.iv_check_in_list_back;
      ImageView ivCheckInListBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInListBack == null) {
        break missingId;
      }

      id = R.id.iv_check_in_list_background;
      ImageView ivCheckInListBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInListBackground == null) {
        break missingId;
      }

      id = R.id.rv_check_in_list;
      RecyclerView rvCheckInList = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckInList == null) {
        break missingId;
      }

      id = R.id.tv_check_in_list_title;
      TextView tvCheckInListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInListTitle == null) {
        break missingId;
      }

      // The root is passed twice because checkInListLayout is the root element itself and is not
      // looked up among the children.
      return new CheckInListBinding(rootView2, rootView2, clCheckInListTitle, glCheckInListTitleLeft,
          glCheckInListTitleRight, ivCheckInListBack, ivCheckInListBackground, rvCheckInList,
          tvCheckInListTitle);
    }
    // Yields the full resource name; for example, an absent RecyclerView gives one ending in
    // :id/rv_check_in_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
