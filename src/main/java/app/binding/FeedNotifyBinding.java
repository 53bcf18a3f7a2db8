/*
 * Binds the views of the feed_notify layout to typed fields so callers can reach them without
 * looking each one up again. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up eight child views by id in a fixed order and passes them, with the root, to
 * the private constructor. The root is used twice: as the private field returned by getRoot and as
 * the public feedNotifyLayout field. Every field is final, so a binding stays tied to the view
 * tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class FeedNotifyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as feedNotifyLayout, because bind passes the cast
   * root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout feedNotifyLayout;

  @NonNull
  public final TextView notifyBottomContView1;

  @NonNull
  public final TextView notifyBottomContView2;

  @NonNull
  public final TextView notifyContView;

  @NonNull
  public final TextView notifyDacoPointBtnView;

  @NonNull
  public final TextView notifyDacoPointView;

  @NonNull
  public final ImageView notifyIconImgView;

  @NonNull
  public final TextView notifyRegDtView;

  @NonNull
  public final TextView notifyTitleView;

  private FeedNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout feedNotifyLayout, @NonNull TextView notifyBottomContView1,
      @NonNull TextView notifyBottomContView2, @NonNull TextView notifyContView,
      @NonNull TextView notifyDacoPointBtnView, @NonNull TextView notifyDacoPointView,
      @NonNull ImageView notifyIconImgView, @NonNull TextView notifyRegDtView,
      @NonNull TextView notifyTitleView) {
    this.rootView = rootView;
    this.feedNotifyLayout = feedNotifyLayout;
    this.notifyBottomContView1 = notifyBottomContView1;
    this.notifyBottomContView2 = notifyBottomContView2;
    this.notifyContView = notifyContView;
    this.notifyDacoPointBtnView = notifyDacoPointBtnView;
    this.notifyDacoPointView = notifyDacoPointView;
    this.notifyIconImgView = notifyIconImgView;
    this.notifyRegDtView = notifyRegDtView;
    this.notifyTitleView = notifyTitleView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout gets no parent layout params and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attaching is
    // left to the next step, so one path serves both values of attachToParent. When attachToParent
    // is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.feed_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedNotifyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than a missing-id error.
      ConstraintLayout feedNotifyLayout = (ConstraintLayout) rootView;

      id = R.id.notifyBottomContView1;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast on assignment, so a view of another type under this id throws ClassCastException.
      TextView notifyBottomContView1 = ViewBindings.findChildViewById(rootView, id);
      if (notifyBottomContView1 == null) {
        break missingId;
      }

      id = R.id.notifyBottomContView2;
      TextView notifyBottomContView2 = ViewBindings.findChildViewById(rootView, id);
      if (notifyBottomContView2 == null) {
        break missingId;
      }

      id = R.id.notifyContView;
      TextView notifyContView = ViewBindings.findChildViewById(rootView, id);
      if (notifyContView == null) {
        break missingId;
      }

      id = R.id.notifyDacoPointBtnView;
      TextView notifyDacoPointBtnView = ViewBindings.findChildViewById(rootView, id);
      if (notifyDacoPointBtnView == null) {
        break missingId;
      }

      id = R.id.notifyDacoPointView;
      TextView notifyDacoPointView = ViewBindings.findChildViewById(rootView, id);
      if (notifyDacoPointView == null) {
        break missingId;
      }

      id = R.id.notifyIconImgView;
      ImageView notifyIconImgView = ViewBindings.findChildViewById(rootView, id);
      if (notifyIconImgView == null) {
        break missingId;
      }

      id = R.id.notifyRegDtView;
      TextView notifyRegDtView = ViewBindings.findChildViewById(rootView, id);
      if (notifyRegDtView == null) {
        break missingId;
      }

      id = R.id.notifyTitleView;
      TextView notifyTitleView = ViewBindings.findChildViewById(rootView, id);
      if (notifyTitleView == null) {
        break missingId;
      }

      return new FeedNotifyBinding((ConstraintLayout) rootView, feedNotifyLayout,
          notifyBottomContView1, notifyBottomContView2, notifyContView, notifyDacoPointBtnView,
          notifyDacoPointView, notifyIconImgView, notifyRegDtView, notifyTitleView);
    }
    // Reached only through a break, while id still holds the first id not found. For example, if
    // both bottom views are found but notifyContView is not, the message names notifyContView's
    // id. getResourceName turns the int id into its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
