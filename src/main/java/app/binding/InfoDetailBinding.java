/*
 * Wraps the views of one inflated detail layout in typed final fields, so callers do not need to
 * look them up again. Callers either call inflate, which builds the view tree and then calls bind,
 * or call bind directly on a tree they already have. Both paths end in the private constructor, so
 * every public field is set exactly once and is never null. bind looks up six required children in
 * a fixed order and throws a NullPointerException naming the first id it cannot find. The root
 * ConstraintLayout is exposed both through getRoot and as detailItemLayout, and both hold the same
 * object.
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

public final class InfoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout detailItemLayout;

  @NonNull
  public final TextView contentsText;

  @NonNull
  public final TextView expanderText;

  @NonNull
  public final TextView expanderText2;

  @NonNull
  public final TextView expanderText3;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View detailView;

  private InfoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llDetilItem, @NonNull TextView tvInfoDetailContents,
      @NonNull TextView tvInfoDetailExpander, @NonNull TextView tvInfoDetailExpander2,
      @NonNull TextView tvInfoDetailExpander3, @NonNull TextView tvInfoDetailText,
      @NonNull View viewInfoDetail) {
    this.root = rootView;
    this.detailItemLayout = llDetilItem;
    this.contentsText = tvInfoDetailContents;
    this.expanderText = tvInfoDetailExpander;
    this.expanderText2 = tvInfoDetailExpander2;
    this.expanderText3 = tvInfoDetailExpander3;
    this.detailText = tvInfoDetailText;
    this.detailView = viewInfoDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. A non-null parent still
    // supplies layout params, and the explicit addView below does the attaching, so bind always
    // receives the layout's own root. When attachToParent is true, parent must not be null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches. When a break leaves this block, id still names the
    // view that was missing, and the code after the block uses it for the message.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than a missing-id error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.contentsText;
      TextView tvInfoDetailContents = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDetailContents == null) {
        break missingId;
      }

      id = R.id.expanderText;
      TextView tvInfoDetailExpander = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDetailExpander == null) {
        break missingId;
      }

      id = R.id.expanderText2;
      TextView tvInfoDetailExpander2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDetailExpander2 == null) {
        break missingId;
      }

      id = R.id.expanderText3;
      TextView tvInfoDetailExpander3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDetailExpander3 == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView tvInfoDetailText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDetailText == null) {
        break missingId;
      }

      id = R.id.detailView;
      View viewInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewInfoDetail == null) {
        break missingId;
      }

      return new InfoDetailBinding((ConstraintLayout) rootView, root, tvInfoDetailContents, tvInfoDetailExpander, tvInfoDetailExpander2, tvInfoDetailExpander3, tvInfoDetailText, viewInfoDetail);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
