/*
 * Holds typed references to the views of the location_info layout: two plain View dividers, four
 * text views and two nested ConstraintLayouts under a ConstraintLayout root. The two inflate
 * methods inflate that layout and pass the root to bind. bind resolves the eight children by ID
 * and passes them to the private constructor, or throws naming the first missing ID. The root is
 * kept privately and handed back by getRoot.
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

public final class LocationInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts a view of any class with this ID.
   */
  @NonNull
  public final View dividerView1;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final ConstraintLayout letsGoSettingLayout;

  @NonNull
  public final TextView letsGoSettingView;

  @NonNull
  public final TextView locInfoCloseBtn;

  @NonNull
  public final TextView locInfoNeverSeeAgainView;

  @NonNull
  public final ConstraintLayout locInfoRightArrowLayout;

  /**
   * Private, so bind is the only caller. The views are stored without checks because bind has
   * already rejected any null lookup.
   */
  private LocationInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView1,
      @NonNull View dividerView2, @NonNull TextView infoView,
      @NonNull ConstraintLayout letsGoSettingLayout, @NonNull TextView letsGoSettingView,
      @NonNull TextView locInfoCloseBtn, @NonNull TextView locInfoNeverSeeAgainView,
      @NonNull ConstraintLayout locInfoRightArrowLayout) {
    this.rootView = rootView;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.infoView = infoView;
    this.letsGoSettingLayout = letsGoSettingLayout;
    this.letsGoSettingView = letsGoSettingView;
    this.locInfoCloseBtn = locInfoCloseBtn;
    this.locInfoNeverSeeAgainView = locInfoNeverSeeAgainView;
    this.locInfoRightArrowLayout = locInfoRightArrowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout parameters; the caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only for layout parameters, with attachToRoot false. The root
    // is then attached once by addView, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.location_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.divider_view_1;
      View dividerView1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView1 == null) {
        break missingId;
      }

      id = R.id.divider_view_2;
      View dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      id = R.id.info_view;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.lets_go_setting_layout;
      ConstraintLayout letsGoSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (letsGoSettingLayout == null) {
        break missingId;
      }

      id = R.id.lets_go_setting_view;
      TextView letsGoSettingView = ViewBindings.findChildViewById(rootView, id);
      if (letsGoSettingView == null) {
        break missingId;
      }

      id = R.id.loc_info_close_btn;
      TextView locInfoCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (locInfoCloseBtn == null) {
        break missingId;
      }

      id = R.id.loc_info_never_see_again_view;
      TextView locInfoNeverSeeAgainView = ViewBindings.findChildViewById(rootView, id);
      if (locInfoNeverSeeAgainView == null) {
        break missingId;
      }

      id = R.id.loc_info_right_arrow_layout;
      ConstraintLayout locInfoRightArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (locInfoRightArrowLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all eight lookups, so a root of another type fails
      // here with ClassCastException.
      return new LocationInfoBinding((ConstraintLayout) rootView, dividerView1, dividerView2,
          infoView, letsGoSettingLayout, letsGoSettingView, locInfoCloseBtn,
          locInfoNeverSeeAgainView, locInfoRightArrowLayout);
    }
    // id holds the last ID tried, which is the one that came back null. For instance, a missing
    // close text leaves id at R.id.loc_info_close_btn, and the message reports that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
