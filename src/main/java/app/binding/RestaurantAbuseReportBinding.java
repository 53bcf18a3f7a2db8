/*
 * Binds the restaurant_abuse_report layout: a ConstraintLayout root with four text views. The
 * inflate overloads create the layout and pass its root to bind. bind casts the root, looks up the
 * four views in order and builds the binding only when all of them are present. The root appears
 * both as the private field returned by getRoot and as the public clRestaurantAbuseReportRoot
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class RestaurantAbuseReportBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as clRestaurantAbuseReportRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the cast root itself to this field.
   */
  @NonNull
  public final ConstraintLayout clRestaurantAbuseReportRoot;

  @NonNull
  public final TextView tvRestaurantAbuseReportCancel;

  @NonNull
  public final TextView tvRestaurantAbuseReportConfirm;

  @NonNull
  public final TextView tvRestaurantAbuseReportContent1;

  @NonNull
  public final TextView tvRestaurantAbuseReportTitle;

  private RestaurantAbuseReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRestaurantAbuseReportRoot,
      @NonNull TextView tvRestaurantAbuseReportCancel,
      @NonNull TextView tvRestaurantAbuseReportConfirm, @NonNull TextView tvRestaurantAbuseReportContent1,
      @NonNull TextView tvRestaurantAbuseReportTitle) {
    this.rootView = rootView;
    this.clRestaurantAbuseReportRoot = clRestaurantAbuseReportRoot;
    this.tvRestaurantAbuseReportCancel = tvRestaurantAbuseReportCancel;
    this.tvRestaurantAbuseReportConfirm = tvRestaurantAbuseReportConfirm;
    this.tvRestaurantAbuseReportContent1 = tvRestaurantAbuseReportContent1;
    this.tvRestaurantAbuseReportTitle = tvRestaurantAbuseReportTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantAbuseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantAbuseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done by addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.restaurant_abuse_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantAbuseReportBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes first, so a non-ConstraintLayout root throws ClassCastException before any
      // lookup is tried.
      ConstraintLayout clRestaurantAbuseReportRoot = (ConstraintLayout) rootView;

      // Each lookup stores its id before searching, so a break carries the id of the view that was
      // absent.
      id = R.id.tvRestaurantAbuseReportCancel;
      TextView tvRestaurantAbuseReportCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantAbuseReportCancel == null) {
        break missingId;
      }

      id = R.id.tvRestaurantAbuseReportConfirm;
      TextView tvRestaurantAbuseReportConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantAbuseReportConfirm == null) {
        break missingId;
      }

      id = R.id.tvRestaurantAbuseReportContent1;
      TextView tvRestaurantAbuseReportContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantAbuseReportContent1 == null) {
        break missingId;
      }

      id = R.id.tvRestaurantAbuseReportTitle;
      TextView tvRestaurantAbuseReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantAbuseReportTitle == null) {
        break missingId;
      }

      return new RestaurantAbuseReportBinding((ConstraintLayout) rootView,
          clRestaurantAbuseReportRoot, tvRestaurantAbuseReportCancel, tvRestaurantAbuseReportConfirm,
          tvRestaurantAbuseReportContent1, tvRestaurantAbuseReportTitle);
    }
    // Reached only by a break. If, for example, the cancel and confirm views exist but the content
    // view does not, id holds the content view's id and the title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
