/*
 * Gives typed access to one row of the item_rest_auto_complete layout: an icon plus texts for a
 * restaurant name, main food, address and distance. inflate produces the row and passes its root
 * to bind, which checks the five child views by id in order. The first one absent stops the checks
 * and is named in a NullPointerException. The root ConstraintLayout is exposed both by getRoot and
 * by the restAutoCompleteLayout field.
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

import com.zenrarix.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * The private constructor leaves bind as the only path to an instance, so every field of a
 * returned binding is non-null.
 */
public final class ItemRestAutoCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same ConstraintLayout as root; bind assigns the cast root to it rather than searching for it
   * by id.
   */
  @NonNull
  public final ConstraintLayout restAutoCompleteLayout;

  @NonNull
  public final ImageView icon;

  /**
   * address, distance, mainFood and restName are plain references; this class sets no text on
   * them.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView mainFood;

  @NonNull
  public final TextView restName;

  private ItemRestAutoCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRestAutoComplete, @NonNull ImageView ivRestAutoCompleteIcon,
      @NonNull TextView tvRestAutoCompleteAddress, @NonNull TextView tvRestAutoCompleteDistance,
      @NonNull TextView tvRestAutoCompleteMainFood, @NonNull TextView tvRestAutoCompleteRestName) {
    this.root = rootView;
    this.restAutoCompleteLayout = clRestAutoComplete;
    this.icon = ivRestAutoCompleteIcon;
    this.address = tvRestAutoCompleteAddress;
    this.distance = tvRestAutoCompleteDistance;
    this.mainFood = tvRestAutoCompleteMainFood;
    this.restName = tvRestAutoCompleteRestName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRestAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true needs a non-null parent; false leaves the row detached while still
   * giving it LayoutParams built from parent.
   */
  @NonNull
  public static ItemRestAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rest_auto_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestAutoCompleteBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id set.
    int id;
    missingId: {
      // The cast comes before any lookup, so a wrong root type fails with ClassCastException
      // rather than with the missing-view message.
      ConstraintLayout clRestAutoComplete = (ConstraintLayout) rootView;

      // Lookups run icon, address, distance, main food, name; if both the icon and the name are
      // missing, the message names ivRestAutoCompleteIcon.
      id = R.id.ivRestAutoCompleteIcon;
      ImageView ivRestAutoCompleteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRestAutoCompleteIcon == null) {
        break missingId;
      }

      id = R.id.tvRestAutoCompleteAddress;
      TextView tvRestAutoCompleteAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRestAutoCompleteAddress == null) {
        break missingId;
      }

      id = R.id.tvRestAutoCompleteDistance;
      TextView tvRestAutoCompleteDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRestAutoCompleteDistance == null) {
        break missingId;
      }

      id = R.id.tvRestAutoCompleteMainFood;
      TextView tvRestAutoCompleteMainFood = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRestAutoCompleteMainFood == null) {
        break missingId;
      }

      id = R.id.tvRestAutoCompleteRestName;
      TextView tvRestAutoCompleteRestName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRestAutoCompleteRestName == null) {
        break missingId;
      }

      // The root is passed twice, once as root and once as restAutoCompleteLayout.
      return new ItemRestAutoCompleteBinding((ConstraintLayout) rootView, clRestAutoComplete, ivRestAutoCompleteIcon, tvRestAutoCompleteAddress, tvRestAutoCompleteDistance, tvRestAutoCompleteMainFood, tvRestAutoCompleteRestName);
    }
    // Reached only through a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
