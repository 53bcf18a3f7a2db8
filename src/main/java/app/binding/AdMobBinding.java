/*
 * Holds typed references to the views of the ad_mob layout, so callers can reach them without
 * repeated lookups. A caller gets an instance from one of the two inflate methods, or by passing
 * an already inflated root to bind. Both routes end in bind, which finds each child by ID and
 * hands the results to the private constructor. The instance keeps the root as private state and
 * returns it from getRoot, and its public final fields keep each reference fixed for the life of
 * the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrarix.android.R;

public final class AdMobBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adMobLayout;

  @NonNull
  public final RelativeLayout backAdMobView;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final ConstraintLayout innerBackAdMobView;

  @NonNull
  public final ImageView ivAdmobAlpha;

  @NonNull
  public final ImageView ivAdmobBackgrond;

  @NonNull
  public final ImageView ivAdmobDivider;

  /**
   * Same object as the root view rather than a child found by ID, so this field and getRoot return
   * one instance.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView textLogo;

  /**
   * Private, so bind is the only place a binding is created. The views are stored as given without
   * checks, because bind has already rejected nulls.
   */
  private AdMobBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adMobLayout,
      @NonNull RelativeLayout backAdMobView, @NonNull TextView description1,
      @NonNull TextView description2, @NonNull ConstraintLayout innerBackAdMobView,
      @NonNull ImageView ivAdmobAlpha, @NonNull ImageView ivAdmobBackgrond,
      @NonNull ImageView ivAdmobDivider, @NonNull RelativeLayout relativeLayout,
      @NonNull ImageView textLogo) {
    this.rootView = rootView;
    this.adMobLayout = adMobLayout;
    this.backAdMobView = backAdMobView;
    this.description1 = description1;
    this.description2 = description2;
    this.innerBackAdMobView = innerBackAdMobView;
    this.ivAdmobAlpha = ivAdmobAlpha;
    this.ivAdmobBackgrond = ivAdmobBackgrond;
    this.ivAdmobDivider = ivAdmobDivider;
    this.relativeLayout = relativeLayout;
    this.textLogo = textLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdMobBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and nothing is
    // attached; the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdMobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters and the addView below does the attaching once. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.ad_mob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdMobBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.adMobLayout;
      RelativeLayout adMobLayout = ViewBindings.findChildViewById(rootView, id);
      if (adMobLayout == null) {
        break missingId;
      }

      id = R.id.backAdMobView;
      RelativeLayout backAdMobView = ViewBindings.findChildViewById(rootView, id);
      if (backAdMobView == null) {
        break missingId;
      }

      id = R.id.description1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.innerBackAdMobView;
      ConstraintLayout innerBackAdMobView = ViewBindings.findChildViewById(rootView, id);
      if (innerBackAdMobView == null) {
        break missingId;
      }

      id = R.id.iv_admob_alpha;
      ImageView ivAdmobAlpha = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmobAlpha == null) {
        break missingId;
      }

      id = R.id.iv_admob_backgrond;
      ImageView ivAdmobBackgrond = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmobBackgrond == null) {
        break missingId;
      }

      id = R.id.iv_admob_divider;
      ImageView ivAdmobDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmobDivider == null) {
        break missingId;
      }

      // This layout is the root view itself.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.textLogo;
      ImageView textLogo = ViewBindings.findChildViewById(rootView, id);
      if (textLogo == null) {
        break missingId;
      }

      // The root has already been cast once before the textLogo lookup, so a root that is not a
      // RelativeLayout fails with ClassCastException there, and only after the first eight lookups
      // succeeded.
      return new AdMobBinding((RelativeLayout) rootView, adMobLayout, backAdMobView, description1,
          description2, innerBackAdMobView, ivAdmobAlpha, ivAdmobBackgrond, ivAdmobDivider,
          relativeLayout, textLogo);
    }
    // id still holds the ID whose lookup failed, so the message names it. For example, if
    // description1 is absent, the break comes right after id was set to R.id.description1, and
    // getResourceName gives its full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
