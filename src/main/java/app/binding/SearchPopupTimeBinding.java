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

/**
 * Holds the time-picker popup's views. Every field is non-null once bind returns.
 */
public final class SearchPopupTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout totalSearchPopupTime;

  @NonNull
  public final Guideline popupTimeGuideline;

  @NonNull
  public final LinearLayout popupDayLayout;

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
   * Looks up each required child in a fixed order. The first one absent is reported by resource
   * name in a NullPointerException, so no partially filled binding is ever built.
   */
  @NonNull
  public static SearchPopupTimeBinding bind(@NonNull View rootView) {
    // The root itself is used as totalSearchPopupTime, because the child lookup searches only
    // descendants of rootView. This cast runs before any lookup, so a root of the wrong type fails
    // with ClassCastException before any missing-view check.
    ConstraintLayout totalSearchPopupTime = (ConstraintLayout) rootView;

    int id;
    // id is assigned only on the break paths. The return inside the block means the code after it
    // runs only when a view is missing.
    missingId: {
      Guideline popupTimeGuideline = ViewBindings.findChildViewById(rootView, 2131362639);
      if (popupTimeGuideline == null) {
        id = 2131362639;
        break missingId;
      }

      LinearLayout popupDayLayout = ViewBindings.findChildViewById(rootView, 2131363409);
      if (popupDayLayout == null) {
        id = 2131363409;
        break missingId;
      }

      RecyclerView popupHourList = ViewBindings.findChildViewById(rootView, 2131363935);
      if (popupHourList == null) {
        id = 2131363935;
        break missingId;
      }

      TextView friText = ViewBindings.findChildViewById(rootView, 2131365101);
      if (friText == null) {
        id = 2131365101;
        break missingId;
      }

      TextView monText = ViewBindings.findChildViewById(rootView, 2131365103);
      if (monText == null) {
        id = 2131365103;
        break missingId;
      }

      TextView satText = ViewBindings.findChildViewById(rootView, 2131365105);
      if (satText == null) {
        id = 2131365105;
        break missingId;
      }

      TextView sunText = ViewBindings.findChildViewById(rootView, 2131365106);
      if (sunText == null) {
        id = 2131365106;
        break missingId;
      }

      TextView thuText = ViewBindings.findChildViewById(rootView, 2131365107);
      if (thuText == null) {
        id = 2131365107;
        break missingId;
      }

      TextView tueText = ViewBindings.findChildViewById(rootView, 2131365109);
      if (tueText == null) {
        id = 2131365109;
        break missingId;
      }

      TextView wedText = ViewBindings.findChildViewById(rootView, 2131365110);
      if (wedText == null) {
        id = 2131365110;
        break missingId;
      }

      // The root is passed twice, as root and as totalSearchPopupTime, so both fields are the same
      // object.
      return new SearchPopupTimeBinding((ConstraintLayout) rootView, totalSearchPopupTime,
          popupTimeGuideline, popupDayLayout, popupHourList, friText, monText, satText, sunText,
          thuText, tueText, wedText);
    }
    // The resource name makes the message readable; without it only the raw integer ID would be
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchPopupTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the view afterwards, so bind always receives the layout root. A
   * null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static SearchPopupTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558698, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
