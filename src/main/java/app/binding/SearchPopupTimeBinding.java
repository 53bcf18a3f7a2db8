/*
 * Binds the search_popup_time layout: a ConstraintLayout root, a Guideline, a LinearLayout, a
 * RecyclerView and seven TextViews, all required. bind casts the root first, then looks up the ten
 * descendants in order and throws with the name of the first one that is absent. inflate builds
 * the tree from R.layout.search_popup_time and routes it through bind. The root is exposed twice,
 * through getRoot and through totalSearchPopupTime, and both refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class SearchPopupTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root. bind takes it from the cast rootView, since the lookup helper searches
   * only below the root.
   */
  @NonNull
  public final ConstraintLayout totalSearchPopupTime;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing, yet it must still
   * exist in the layout or bind throws.
   */
  @NonNull
  public final Guideline popupTimeGuideline;

  @NonNull
  public final LinearLayout popupDayLayout;

  /**
   * Bound only as a view reference; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView popupHourList;

  @NonNull
  public final TextView friText;

  @NonNull
  public final TextView monText;

  @NonNull
  public final TextView satText;

  @NonNull
  public final TextView sunText;

  @NonNull
  public final TextView thuText;

  @NonNull
  public final TextView tueText;

  @NonNull
  public final TextView wedText;

  private SearchPopupTimeBinding(
      @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout totalSearchPopupTime,
      @NonNull Guideline popupTimeGuideline,
      @NonNull LinearLayout popupDayLayout,
      @NonNull RecyclerView popupHourList,
      @NonNull TextView friText,
      @NonNull TextView monText,
      @NonNull TextView satText,
      @NonNull TextView sunText,
      @NonNull TextView thuText,
      @NonNull TextView tueText,
      @NonNull TextView wedText) {
    this.root = root;
    this.totalSearchPopupTime = totalSearchPopupTime;
    this.popupTimeGuideline = popupTimeGuideline;
    this.popupDayLayout = popupDayLayout;
    this.popupHourList = popupHourList;
    this.friText = friText;
    this.monText = monText;
    this.satText = satText;
    this.sunText = sunText;
    this.thuText = thuText;
    this.tueText = tueText;
    this.wedText = wedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The cast runs before any lookup, so a root that is not a ConstraintLayout throws
   * ClassCastException even when every child exists. The later cast in the return repeats it on
   * the same object. Example: with monText absent, the guideline, the day layout, the hour list
   * and friText are found, id becomes R.id.monText, and the five remaining lookups are skipped.
   */
  @NonNull
  public static SearchPopupTimeBinding bind(@NonNull View rootView) {
    ConstraintLayout totalSearchPopupTime = (ConstraintLayout) rootView;

    int id;
    // A labeled block used as a forward jump: every failed lookup breaks to the error lines below,
    // and success returns from inside.
    missingId: {
      Guideline popupTimeGuideline = ViewBindings.findChildViewById(rootView, R.id.popupTimeGuideline);
      if (popupTimeGuideline == null) {
        id = R.id.popupTimeGuideline;
        break missingId;
      }

      LinearLayout popupDayLayout = ViewBindings.findChildViewById(rootView, R.id.popupDayLayout);
      if (popupDayLayout == null) {
        id = R.id.popupDayLayout;
        break missingId;
      }

      RecyclerView popupHourList = ViewBindings.findChildViewById(rootView, R.id.popupHourList);
      if (popupHourList == null) {
        id = R.id.popupHourList;
        break missingId;
      }

      TextView friText = ViewBindings.findChildViewById(rootView, R.id.friText);
      if (friText == null) {
        id = R.id.friText;
        break missingId;
      }

      TextView monText = ViewBindings.findChildViewById(rootView, R.id.monText);
      if (monText == null) {
        id = R.id.monText;
        break missingId;
      }

      TextView satText = ViewBindings.findChildViewById(rootView, R.id.satText);
      if (satText == null) {
        id = R.id.satText;
        break missingId;
      }

      TextView sunText = ViewBindings.findChildViewById(rootView, R.id.sunText);
      if (sunText == null) {
        id = R.id.sunText;
        break missingId;
      }

      TextView thuText = ViewBindings.findChildViewById(rootView, R.id.thuText);
      if (thuText == null) {
        id = R.id.thuText;
        break missingId;
      }

      TextView tueText = ViewBindings.findChildViewById(rootView, R.id.tueText);
      if (tueText == null) {
        id = R.id.tueText;
        break missingId;
      }

      TextView wedText = ViewBindings.findChildViewById(rootView, R.id.wedText);
      if (wedText == null) {
        id = R.id.wedText;
        break missingId;
      }

      return new SearchPopupTimeBinding((ConstraintLayout) rootView, totalSearchPopupTime,
          popupTimeGuideline, popupDayLayout, popupHourList, friText, monText, satText, sunText,
          thuText, tueText, wedText);
    }
    // Only a break reaches here. The int id becomes its package:type/entry name so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchPopupTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build matching LayoutParams. attachToRoot
   * stays false so the returned view is the layout root bind expects, and attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static SearchPopupTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_popup_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
