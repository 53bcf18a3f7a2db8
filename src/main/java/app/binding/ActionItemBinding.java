/*
 * Gives typed access to the views of the action_item layout. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up fifteen child views by id in a fixed order. It
 * then either hands them all to the private constructor or throws, naming the first id it could
 * not find. Every field is final and set once, so one binding always refers to one inflated view
 * tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenrarix.android.R;

/**
 * Views of the action_item layout. Every field is non-null: bind throws when a view is missing.
 */
public final class ActionItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so bind accepts any view class under this id; the image fields below
   * need ShapeableImageView.
   */
  @NonNull
  public final View actionView;

  /**
   * The image views come in sets of one, two, three and four, plus three ivMulti views and
   * ivMultiLast: fourteen in all, each found by its own id.
   */
  @NonNull
  public final ShapeableImageView ivSingle;

  @NonNull
  public final ShapeableImageView ivDouble1;

  @NonNull
  public final ShapeableImageView ivDouble2;

  @NonNull
  public final ShapeableImageView ivTriple1;

  @NonNull
  public final ShapeableImageView ivTriple2;

  @NonNull
  public final ShapeableImageView ivTriple3;

  @NonNull
  public final ShapeableImageView ivQuad1;

  @NonNull
  public final ShapeableImageView ivQuad2;

  @NonNull
  public final ShapeableImageView ivQuad3;

  @NonNull
  public final ShapeableImageView ivQuad4;

  @NonNull
  public final ShapeableImageView ivMulti1;

  @NonNull
  public final ShapeableImageView ivMulti2;

  @NonNull
  public final ShapeableImageView ivMulti3;

  @NonNull
  public final ShapeableImageView ivMultiLast;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActionItemBinding(@NonNull ConstraintLayout rootView, @NonNull View actionView, @NonNull ShapeableImageView ivSingle, @NonNull ShapeableImageView ivDouble1, @NonNull ShapeableImageView ivDouble2, @NonNull ShapeableImageView ivTriple1, @NonNull ShapeableImageView ivTriple2, @NonNull ShapeableImageView ivTriple3, @NonNull ShapeableImageView ivQuad1, @NonNull ShapeableImageView ivQuad2, @NonNull ShapeableImageView ivQuad3, @NonNull ShapeableImageView ivQuad4, @NonNull ShapeableImageView ivMulti1, @NonNull ShapeableImageView ivMulti2, @NonNull ShapeableImageView ivMulti3, @NonNull ShapeableImageView ivMultiLast) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.ivSingle = ivSingle;
    this.ivDouble1 = ivDouble1;
    this.ivDouble2 = ivDouble2;
    this.ivTriple1 = ivTriple1;
    this.ivTriple2 = ivTriple2;
    this.ivTriple3 = ivTriple3;
    this.ivQuad1 = ivQuad1;
    this.ivQuad2 = ivQuad2;
    this.ivQuad3 = ivQuad3;
    this.ivQuad4 = ivQuad4;
    this.ivMulti1 = ivMulti1;
    this.ivMulti2 = ivMulti2;
    this.ivMulti3 = ivMulti3;
    this.ivMultiLast = ivMultiLast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that parent only supplies the root's layout params. With
    // true, inflate would return parent instead of the layout root, and bind would search the
    // wrong tree.
    View root = inflater.inflate(R.layout.action_item, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so parent must be non-null then; addView appends
      // the root as parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionItemBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    // Each step stores the id before its lookup, so a break leaves id at the missing view. For
    // example, if ivTriple2 is absent, id holds R.id.ivTriple2, the nine lookups after it are
    // skipped and control jumps to the throw.
    missingId: {
      id = R.id.actionView;
      // findChildViewById searches only below rootView, not rootView itself, and returns null when
      // nothing matches.
      View actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.ivSingle;
      // The generic result is cast to ShapeableImageView on assignment, so a view of another class
      // under this id throws ClassCastException here instead of yielding null.
      ShapeableImageView ivSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivSingle == null) {
        break missingId;
      }

      id = R.id.ivDouble1;
      ShapeableImageView ivDouble1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDouble1 == null) {
        break missingId;
      }

      id = R.id.ivDouble2;
      ShapeableImageView ivDouble2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDouble2 == null) {
        break missingId;
      }

      id = R.id.ivTriple1;
      ShapeableImageView ivTriple1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTriple1 == null) {
        break missingId;
      }

      id = R.id.ivTriple2;
      ShapeableImageView ivTriple2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTriple2 == null) {
        break missingId;
      }

      id = R.id.ivTriple3;
      ShapeableImageView ivTriple3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTriple3 == null) {
        break missingId;
      }

      id = R.id.ivQuad1;
      ShapeableImageView ivQuad1 = ViewBindings.findChildViewById(rootView, id);
      if (ivQuad1 == null) {
        break missingId;
      }

      id = R.id.ivQuad2;
      ShapeableImageView ivQuad2 = ViewBindings.findChildViewById(rootView, id);
      if (ivQuad2 == null) {
        break missingId;
      }

      id = R.id.ivQuad3;
      ShapeableImageView ivQuad3 = ViewBindings.findChildViewById(rootView, id);
      if (ivQuad3 == null) {
        break missingId;
      }

      id = R.id.ivQuad4;
      ShapeableImageView ivQuad4 = ViewBindings.findChildViewById(rootView, id);
      if (ivQuad4 == null) {
        break missingId;
      }

      id = R.id.ivMulti1;
      ShapeableImageView ivMulti1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMulti1 == null) {
        break missingId;
      }

      id = R.id.ivMulti2;
      ShapeableImageView ivMulti2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMulti2 == null) {
        break missingId;
      }

      id = R.id.ivMulti3;
      ShapeableImageView ivMulti3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMulti3 == null) {
        break missingId;
      }

      id = R.id.ivMultiLast;
      ShapeableImageView ivMultiLast = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiLast == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActionItemBinding((ConstraintLayout) rootView, actionView, ivSingle, ivDouble1, ivDouble2, ivTriple1, ivTriple2, ivTriple3, ivQuad1, ivQuad2, ivQuad3, ivQuad4, ivMulti1, ivMulti2, ivMulti3, ivMultiLast);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name
    // (package, type and entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers handling a layout without a required view must catch NullPointerException, not a
    // resources exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
