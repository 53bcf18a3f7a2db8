/*
 * Binds a row layout to typed fields: a RelativeLayout root holding an area layout and four text
 * views for date, number, state and title. inflate creates the row from its layout resource,
 * optionally adds it to a parent, and calls bind. bind resolves the five children in turn and
 * throws on the first missing id, naming it by resource name.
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

public final class PointItemBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot and typed as the RelativeLayout that bind casts the root
   * view to.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout pointArea;

  @NonNull
  public final TextView pointDate;

  @NonNull
  public final TextView pointNum;

  @NonNull
  public final TextView pointState;

  @NonNull
  public final TextView pointTitle;

  /**
   * Private and called from bind, after every argument has passed its null check.
   */
  private PointItemBinding(@NonNull final RelativeLayout rootView,
      @NonNull final LinearLayout llPointPointArea, @NonNull final TextView tvPointDate,
      @NonNull final TextView tvPointPointNum, @NonNull final TextView tvPointState,
      @NonNull final TextView tvPointTitle) {
    this.root = rootView;
    this.pointArea = llPointPointArea;
    this.pointDate = tvPointDate;
    this.pointNum = tvPointPointNum;
    this.pointState = tvPointState;
    this.pointTitle = tvPointTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static PointItemBinding bind(@NonNull final View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The five lookups run in a fixed order, and whichever returns null first ends the block. A
    // layout lacking both tv_point_date and tv_point_title therefore reports the date, because it
    // comes earlier.
    missingId: {
      id = R.id.ll_point_point_area;
      // A view found under this id but not a LinearLayout throws ClassCastException here, not the
      // missing-view exception below.
      final LinearLayout pointArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pointArea == null) {
        break missingId;
      }

      id = R.id.tv_point_date;
      final TextView pointDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointDate == null) {
        break missingId;
      }

      id = R.id.tv_point_point_num;
      final TextView pointNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointNum == null) {
        break missingId;
      }

      id = R.id.tv_point_state;
      final TextView pointState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointState == null) {
        break missingId;
      }

      id = R.id.tv_point_title;
      final TextView pointTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointTitle == null) {
        break missingId;
      }

      // The root is cast here, so a tree whose top view is not a RelativeLayout fails after all
      // five children were found.
      return new PointItemBinding((RelativeLayout) rootView, pointArea, pointDate, pointNum,
          pointState, pointTitle);
    }
    // Reached through any of the five break statements, with id set just before the lookup that
    // returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PointItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Uses no parent and false, so the three-argument overload never calls addView on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Layout resource of this binding.
    final View root = inflater.inflate(R.layout.point_item, parent, false);
    if (attachToParent) {
      // Runs before bind, so if a child is missing the row is already in the parent when the
      // exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }
}
