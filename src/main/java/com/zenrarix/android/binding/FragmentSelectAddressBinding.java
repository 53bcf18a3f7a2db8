/*
 * Holds typed references to the views of the fragment_select_address layout. inflate expands the
 * layout, optionally attaches it to a parent, and passes the root to bind. bind looks up each
 * child by id in a fixed order and stops at the first lookup that returns null; otherwise it
 * builds the holder through the private constructor. The root view is cast to ConstraintLayout and
 * fills both rootLayout and selectAddressLayout, so those two fields always refer to the same
 * object.
 */
package com.zenrarix.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.R;

/**
 * Holds twenty public view fields plus the private root; all are final and set once, and bind is
 * the only caller of the constructor.
 */
public final class FragmentSelectAddressBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView deleteAllBtn;

  @NonNull
  public final RecyclerView depth1RecyclerView;

  @NonNull
  public final TextView depth1TitleView;

  @NonNull
  public final RecyclerView depth2RecyclerView;

  @NonNull
  public final TextView depth2TitleView;

  @NonNull
  public final RecyclerView depth3RecyclerView;

  @NonNull
  public final TextView depth3TitleView;

  @NonNull
  public final LinearLayout depthRecyclerViewLayout;

  @NonNull
  public final LinearLayout depthTitleLayout;

  @NonNull
  public final ConstraintLayout recentSelectLocationLayout;

  @NonNull
  public final RecyclerView recentSelectLocationRecyclerView;

  @NonNull
  public final TextView recentSelectLocationShadowView;

  @NonNull
  public final TextView recentSelectLocationTitleView;

  /**
   * Unlike the other fields, this is not a child found by id but the root view itself.
   */
  @NonNull
  public final ConstraintLayout selectAddressLayout;

  @NonNull
  public final ConstraintLayout titleConstraintLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView topCloseView;

  /**
   * Only stores its arguments; the non-null guarantees come from bind, which checks every lookup
   * before calling it.
   */
  private FragmentSelectAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull ConstraintLayout bottomLayout,
      @NonNull TextView confirmBtn, @NonNull TextView deleteAllBtn,
      @NonNull RecyclerView depth1RecyclerView, @NonNull TextView depth1TitleView,
      @NonNull RecyclerView depth2RecyclerView, @NonNull TextView depth2TitleView,
      @NonNull RecyclerView depth3RecyclerView, @NonNull TextView depth3TitleView,
      @NonNull LinearLayout depthRecyclerViewLayout, @NonNull LinearLayout depthTitleLayout,
      @NonNull ConstraintLayout recentSelectLocationLayout,
      @NonNull RecyclerView recentSelectLocationRecyclerView,
      @NonNull TextView recentSelectLocationShadowView,
      @NonNull TextView recentSelectLocationTitleView,
      @NonNull ConstraintLayout selectAddressLayout,
      @NonNull ConstraintLayout titleConstraintLayout, @NonNull TextView titleView,
      @NonNull TextView topCloseView) {
    this.rootLayout = rootView;
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.confirmBtn = confirmBtn;
    this.deleteAllBtn = deleteAllBtn;
    this.depth1RecyclerView = depth1RecyclerView;
    this.depth1TitleView = depth1TitleView;
    this.depth2RecyclerView = depth2RecyclerView;
    this.depth2TitleView = depth2TitleView;
    this.depth3RecyclerView = depth3RecyclerView;
    this.depth3TitleView = depth3TitleView;
    this.depthRecyclerViewLayout = depthRecyclerViewLayout;
    this.depthTitleLayout = depthTitleLayout;
    this.recentSelectLocationLayout = recentSelectLocationLayout;
    this.recentSelectLocationRecyclerView = recentSelectLocationRecyclerView;
    this.recentSelectLocationShadowView = recentSelectLocationShadowView;
    this.recentSelectLocationTitleView = recentSelectLocationTitleView;
    this.selectAddressLayout = selectAddressLayout;
    this.titleConstraintLayout = titleConstraintLayout;
    this.titleView = titleView;
    this.topCloseView = topCloseView;
  }

  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, typed as View.
    return rootLayout;
  }

  @NonNull
  public static FragmentSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's own root rather than the parent, and bind
    // runs on that root.
    View root = inflater.inflate(R.layout.fragment_select_address, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException; the
      // one-argument form passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAddressBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Every break leaves this labeled block past the return, so control reaches the throw only
    // when a lookup failed.
    missingId: {
      // Order matters for the error: if both backBtn and confirmBtn are absent, backBtn is checked
      // first and its resource name is the one reported.
      id = R.id.backBtn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.deleteAllBtn;
      TextView deleteAllBtn = rootView.findViewById(id);
      if (deleteAllBtn == null) {
        break missingId;
      }

      id = R.id.depth1RecyclerView;
      // findViewById infers the target type, so a view with this id but of another class fails
      // with ClassCastException, not the missing-view message.
      RecyclerView depth1RecyclerView = rootView.findViewById(id);
      if (depth1RecyclerView == null) {
        break missingId;
      }

      id = R.id.depth1TitleView;
      TextView depth1TitleView = rootView.findViewById(id);
      if (depth1TitleView == null) {
        break missingId;
      }

      id = R.id.depth2RecyclerView;
      RecyclerView depth2RecyclerView = rootView.findViewById(id);
      if (depth2RecyclerView == null) {
        break missingId;
      }

      id = R.id.depth2TitleView;
      TextView depth2TitleView = rootView.findViewById(id);
      if (depth2TitleView == null) {
        break missingId;
      }

      id = R.id.depth3RecyclerView;
      RecyclerView depth3RecyclerView = rootView.findViewById(id);
      if (depth3RecyclerView == null) {
        break missingId;
      }

      id = R.id.depth3TitleView;
      TextView depth3TitleView = rootView.findViewById(id);
      if (depth3TitleView == null) {
        break missingId;
      }

      id = R.id.depthRecyclerViewLayout;
      LinearLayout depthRecyclerViewLayout = rootView.findViewById(id);
      if (depthRecyclerViewLayout == null) {
        break missingId;
      }

      id = R.id.depthTitleLayout;
      LinearLayout depthTitleLayout = rootView.findViewById(id);
      if (depthTitleLayout == null) {
        break missingId;
      }

      id = R.id.recentSelectLocationLayout;
      ConstraintLayout recentSelectLocationLayout = rootView.findViewById(id);
      if (recentSelectLocationLayout == null) {
        break missingId;
      }

      id = R.id.recentSelectLocationRecyclerView;
      RecyclerView recentSelectLocationRecyclerView = rootView.findViewById(id);
      if (recentSelectLocationRecyclerView == null) {
        break missingId;
      }

      id = R.id.recentSelectLocationShadowView;
      TextView recentSelectLocationShadowView = rootView.findViewById(id);
      if (recentSelectLocationShadowView == null) {
        break missingId;
      }

      id = R.id.recentSelectLocationTitleView;
      TextView recentSelectLocationTitleView = rootView.findViewById(id);
      if (recentSelectLocationTitleView == null) {
        break missingId;
      }

      // This step leaves id unchanged and casts the root; a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view exception.
      ConstraintLayout selectAddressLayout = (ConstraintLayout) rootView;

      id = R.id.titleConstraintLayout;
      ConstraintLayout titleConstraintLayout = rootView.findViewById(id);
      if (titleConstraintLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topCloseView;
      TextView topCloseView = rootView.findViewById(id);
      if (topCloseView == null) {
        break missingId;
      }

      // Every lookup has passed by this point, so all twenty fields are non-null; the root cast
      // repeats the one made for selectAddressLayout.
      return new FragmentSelectAddressBinding((ConstraintLayout) rootView, backBtn, bottomLayout,
          confirmBtn, deleteAllBtn, depth1RecyclerView, depth1TitleView, depth2RecyclerView,
          depth2TitleView, depth3RecyclerView, depth3TitleView, depthRecyclerViewLayout,
          depthTitleLayout, recentSelectLocationLayout, recentSelectLocationRecyclerView,
          recentSelectLocationShadowView, recentSelectLocationTitleView, selectAddressLayout,
          titleConstraintLayout, titleView, topCloseView);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null, since each
    // assignment comes just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets either a complete holder or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Returns the root as ConstraintLayout, the same object as getRoot and selectAddressLayout.
    return rootLayout;
  }
}
