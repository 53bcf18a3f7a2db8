/*
 * Binds the permission layout, whose root is a LinearLayout, to typed fields: one Button, seven
 * ImageViews and eleven TextViews. The inflate overloads inflate the layout and hand its root to
 * bind. bind looks up each child by id and throws, naming the first one that is absent; otherwise
 * it builds the binding through the private constructor. Every field of a returned binding is
 * non-null, so callers read the views directly instead of calling findViewById.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrarix.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PermissionBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot as a LinearLayout; adding this view to a container places
   * the whole layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only Button here; bind casts the child found under btn_permission to Button, so any other
   * view type with that id throws ClassCastException.
   */
  @NonNull
  public final Button btnPermission;

  /**
   * Each numbered field holds the child whose id has the same name; for example, imageView32 holds
   * the view found under R.id.imageView32.
   */
  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView imageView58;

  @NonNull
  public final ImageView imageView60;

  @NonNull
  public final ImageView imageView61;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final TextView textView93;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final TextView textView95;

  @NonNull
  public final TextView textView96;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textView98;

  @NonNull
  public final TextView textView99;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded; the
   * arguments are stored as given.
   */
  private PermissionBinding(@NonNull LinearLayout rootView, @NonNull Button btnPermission,
      @NonNull ImageView imageView32, @NonNull ImageView imageView33, @NonNull ImageView imageView34,
      @NonNull ImageView imageView35, @NonNull ImageView imageView58, @NonNull ImageView imageView60,
      @NonNull ImageView imageView61, @NonNull TextView textView100, @NonNull TextView textView22,
      @NonNull TextView textView31, @NonNull TextView textView92, @NonNull TextView textView93,
      @NonNull TextView textView94, @NonNull TextView textView95, @NonNull TextView textView96,
      @NonNull TextView textView97, @NonNull TextView textView98, @NonNull TextView textView99) {
    this.rootView = rootView;
    this.btnPermission = btnPermission;
    this.imageView32 = imageView32;
    this.imageView33 = imageView33;
    this.imageView34 = imageView34;
    this.imageView35 = imageView35;
    this.imageView58 = imageView58;
    this.imageView60 = imageView60;
    this.imageView61 = imageView61;
    this.textView100 = textView100;
    this.textView22 = textView22;
    this.textView31 = textView31;
    this.textView92 = textView92;
    this.textView93 = textView93;
    this.textView94 = textView94;
    this.textView95 = textView95;
    this.textView96 = textView96;
    this.textView97 = textView97;
    this.textView98 = textView98;
    this.textView99 = textView99;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container to build LayoutParams from for the
    // root; the three-argument overload supplies one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but without attaching returns the layout's own root, which bind
    // requires; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.permission, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order written, and textView100 is checked before textView22. If
    // textView22 is missing while the others exist, the first nine lookups pass, id is left as
    // R.id.textView22, and the break skips the return to reach the error path.
    missingId: {
      id = R.id.btn_permission;
      Button btnPermission = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView imageView32 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.imageView34;
      ImageView imageView34 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView34 == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.imageView58;
      ImageView imageView58 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView58 == null) {
        break missingId;
      }

      id = R.id.imageView60;
      ImageView imageView60 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView60 == null) {
        break missingId;
      }

      id = R.id.imageView61;
      ImageView imageView61 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView61 == null) {
        break missingId;
      }

      id = R.id.textView100;
      TextView textView100 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView100 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView92;
      TextView textView92 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView92 == null) {
        break missingId;
      }

      id = R.id.textView93;
      TextView textView93 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView93 == null) {
        break missingId;
      }

      id = R.id.textView94;
      TextView textView94 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView94 == null) {
        break missingId;
      }

      id = R.id.textView95;
      TextView textView95 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView95 == null) {
        break missingId;
      }

      id = R.id.textView96;
      TextView textView96 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView96 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.textView98;
      TextView textView98 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView98 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView99 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type fails with
      // ClassCastException after all child lookups have passed.
      return new PermissionBinding((LinearLayout) rootView, btnPermission, imageView32, imageView33,
          imageView34, imageView35, imageView58, imageView60, imageView61, textView100, textView22,
          textView31, textView92, textView93, textView94, textView95, textView96, textView97,
          textView98, textView99);
    }
    // Resolves the id still held from the failed lookup into its full resource name, so the
    // message names the view by its layout id rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
