/*
 * Binds the point_comment layout's LinearLayout root and its three required children: one button
 * and two text views. bind resolves them in order and builds the instance only when all are
 * present; otherwise it throws a NullPointerException naming the first missing id. inflate feeds
 * the new tree to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class PointCommentBinding implements ViewBinding {
  @NonNull
  public final Button commentButton;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView commentCompleteText;

  @NonNull
  private final LinearLayout root;

  /**
   * Private so that an instance exists only after bind has found every view.
   */
  private PointCommentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPointBoxComment, @NonNull TextView tvPointBoxOrder,
      @NonNull TextView tvPointCommentComplete) {
    this.root = rootView;
    this.commentButton = btnPointBoxComment;
    this.orderText = tvPointBoxOrder;
    this.commentCompleteText = tvPointCommentComplete;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PointCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachment off, the parent only supplies layout params, so the inflated root, not the
    // parent, is passed to bind.
    View root = inflater.inflate(R.layout.point_comment, parent, false);
    // A true flag requires a non-null parent, which is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointCommentBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so that a missing view can be named in the error.
    int id;
    // For example, if btnPointBoxComment is found but tvPointBoxOrder is not, the nested checks
    // stop and the error path runs with id equal to R.id.tvPointBoxOrder.
    missingId: {
      id = R.id.btnPointBoxComment;
      Button commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton != null) {
        id = R.id.tvPointBoxOrder;
        TextView orderText = ViewBindings.findChildViewById(rootView, id);
        if (orderText != null) {
          id = R.id.tvPointCommentComplete;
          TextView commentCompleteText = ViewBindings.findChildViewById(rootView, id);
          if (commentCompleteText != null) {
            // A root that is not a LinearLayout throws ClassCastException here, after all lookups
            // have passed.
            return new PointCommentBinding((LinearLayout) rootView, commentButton, orderText,
                commentCompleteText);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
