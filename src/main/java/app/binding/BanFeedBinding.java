/*
 * Holds the views of the ban_feed layout so callers reach its image and text through fields
 * instead of lookups. Both inflate overloads end in bind, which checks that each required view is
 * present and only then builds the instance; the fields are final and set once there. A missing
 * child stops creation with a NullPointerException naming its id. A root that is not a
 * ConstraintLayout fails the first cast with a ClassCastException before any child is searched.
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

public final class BanFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBanFeed;

  @NonNull
  public final ImageView ivBanFeed;

  @NonNull
  public final TextView tvBanFeed;

  private BanFeedBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBanFeed,
      @NonNull ImageView ivBanFeed, @NonNull TextView tvBanFeed) {
    this.rootView = rootView;
    this.clBanFeed = clBanFeed;
    this.ivBanFeed = ivBanFeed;
    this.tvBanFeed = tvBanFeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BanFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BanFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the view is added here, so parent
    // must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.ban_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BanFeedBinding bind(@NonNull View rootView) {
    // The root doubles as clBanFeed; the other children are looked up in turn.
    int id;
    missingId: {
      // findChildViewById skips the root itself, so the view matching clBanFeed can only be taken
      // by this cast.
      ConstraintLayout clBanFeed = (ConstraintLayout) rootView;

      id = R.id.ivBanFeed;
      ImageView ivBanFeed = ViewBindings.findChildViewById(rootView, id);
      if (ivBanFeed == null) {
        break missingId;
      }

      id = R.id.tvBanFeed;
      TextView tvBanFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvBanFeed == null) {
        break missingId;
      }

      return new BanFeedBinding((ConstraintLayout) rootView, clBanFeed, ivBanFeed, tvBanFeed);
    }
    // id still holds the lookup that failed, so getResourceName turns it into the readable
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
