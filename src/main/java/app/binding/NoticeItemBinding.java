/*
 * Wraps an inflated notice_item tree so callers reach its text view and button through typed
 * fields instead of repeated id lookups. Both inflate overloads end in bind, which resolves each
 * id under the root and builds the instance. bind can also be called directly on a tree inflated
 * elsewhere, as long as its root is a ConstraintLayout, since bind casts it.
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

/**
 * Views of the notice_item layout. Every field is non-null: bind throws when a view is missing.
 */
public final class NoticeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final View noticeButton;

  private NoticeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView noticeText, @NonNull View noticeButton) {
    this.rootView = rootView;
    this.noticeText = noticeText;
    this.noticeButton = noticeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not turned into layout params, so the
    // container it is later added to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is always inflated detached, with parent only supplying layout params, and
    // attaching is done by hand below so bind sees the same root either way. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeItemBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    missingId: {
      id = R.id.noticeText;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.noticeButton;
      View noticeButton = ViewBindings.findChildViewById(rootView, id);
      if (noticeButton == null) {
        break missingId;
      }

      return new NoticeItemBinding((ConstraintLayout) rootView, noticeText, noticeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
