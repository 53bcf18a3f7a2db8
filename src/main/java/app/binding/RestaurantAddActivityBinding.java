/*
 * Binds the restaurant_add_activity layout to fourteen typed child views under a RelativeLayout
 * root. inflate builds the tree from the layout resource and passes its top view to bind. bind
 * resolves the children one by one in field order, from actionbar_shadow through
 * tv_RestaurantAddActivityTitle. If all are found, it returns a holder whose public final fields
 * point at them; the first absent id ends the search and becomes the message of a
 * NullPointerException. The holder keeps no other state and does no view work itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class RestaurantAddActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so a view of any class with id actionbar_shadow satisfies bind.
   */
  @NonNull
  public final View actionbarShadow;

  @NonNull
  public final Button btnRestaurantConfirm;

  @NonNull
  public final EditText etRestaurantAddActivityContents;

  @NonNull
  public final EditText etRestaurantAddress;

  @NonNull
  public final EditText etRestaurantName;

  @NonNull
  public final FrameLayout frIvRestaurantAddActivityCancel;

  @NonNull
  public final FrameLayout frRestaurantAddActivityConfirm;

  @NonNull
  public final ImageView ivRestaurantAddActivityCancel;

  /**
   * Found by id rl_RestaurantAddActivity under rootView. It is a separate field from the root that
   * getRoot returns, which is the view passed to bind.
   */
  @NonNull
  public final RelativeLayout rlRestaurantAddActivity;

  /**
   * Bound from textView17; the next two fields come from textView88 and textView91. Renaming these
   * ids in the layout means editing bind.
   */
  @NonNull
  public final TextView tvRestaurantAddActivityCancel;

  @NonNull
  public final TextView tvRestaurantAddActivitySubtitle;

  @NonNull
  public final TextView tvRestaurantAddActivityHint;

  @NonNull
  public final TextView tvRestaurantAddActivityConfirm;

  @NonNull
  public final TextView tvRestaurantAddActivityTitle;

  /**
   * Private and reached only from bind, so all fourteen child views and the root are non-null in
   * every instance.
   */
  private RestaurantAddActivityBinding(@NonNull RelativeLayout rootView, @NonNull View actionbarShadow,
      @NonNull Button btnRestaurantConfirm, @NonNull EditText etRestaurantAddActivityContents,
      @NonNull EditText etRestaurantAddress, @NonNull EditText etRestaurantName,
      @NonNull FrameLayout frIvRestaurantAddActivityCancel,
      @NonNull FrameLayout frRestaurantAddActivityConfirm, @NonNull ImageView ivRestaurantAddActivityCancel,
      @NonNull RelativeLayout rlRestaurantAddActivity, @NonNull TextView tvRestaurantAddActivityCancel,
      @NonNull TextView tvRestaurantAddActivitySubtitle, @NonNull TextView tvRestaurantAddActivityHint,
      @NonNull TextView tvRestaurantAddActivityConfirm, @NonNull TextView tvRestaurantAddActivityTitle) {
    this.rootView = rootView;
    this.actionbarShadow = actionbarShadow;
    this.btnRestaurantConfirm = btnRestaurantConfirm;
    this.etRestaurantAddActivityContents = etRestaurantAddActivityContents;
    this.etRestaurantAddress = etRestaurantAddress;
    this.etRestaurantName = etRestaurantName;
    this.frIvRestaurantAddActivityCancel = frIvRestaurantAddActivityCancel;
    this.frRestaurantAddActivityConfirm = frRestaurantAddActivityConfirm;
    this.ivRestaurantAddActivityCancel = ivRestaurantAddActivityCancel;
    this.rlRestaurantAddActivity = rlRestaurantAddActivity;
    this.tvRestaurantAddActivityCancel = tvRestaurantAddActivityCancel;
    this.tvRestaurantAddActivitySubtitle = tvRestaurantAddActivitySubtitle;
    this.tvRestaurantAddActivityHint = tvRestaurantAddActivityHint;
    this.tvRestaurantAddActivityConfirm = tvRestaurantAddActivityConfirm;
    this.tvRestaurantAddActivityTitle = tvRestaurantAddActivityTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached, with no container; the caller must add getRoot() to a parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root instead of parent, while parent still
    // provides layout params. With attachToParent true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.restaurant_add_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantAddActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // With both btn_RestaurantConfirm and textView91 missing, id holds btn_RestaurantConfirm
      // when the block is left, so only that name is reported.
      id = R.id.actionbar_shadow;
      View actionbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (actionbarShadow == null) {
        break missingId;
      }

      id = R.id.btn_RestaurantConfirm;
      // findChildViewById is generic, so the declared type of this variable sets the expected
      // class. A view of another class under this id fails with ClassCastException here rather
      // than returning null.
      Button btnRestaurantConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnRestaurantConfirm == null) {
        break missingId;
      }

      id = R.id.et_RestaurantAddActivityContents;
      EditText etRestaurantAddActivityContents = ViewBindings.findChildViewById(rootView, id);
      if (etRestaurantAddActivityContents == null) {
        break missingId;
      }

      id = R.id.et_RestaurantAddress;
      EditText etRestaurantAddress = ViewBindings.findChildViewById(rootView, id);
      if (etRestaurantAddress == null) {
        break missingId;
      }

      id = R.id.et_RestaurantName;
      EditText etRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (etRestaurantName == null) {
        break missingId;
      }

      id = R.id.fr_ivRestaurantAddActivityCancel;
      FrameLayout frIvRestaurantAddActivityCancel = ViewBindings.findChildViewById(rootView, id);
      if (frIvRestaurantAddActivityCancel == null) {
        break missingId;
      }

      id = R.id.fr_RestaurantAddActivityConfirm;
      FrameLayout frRestaurantAddActivityConfirm = ViewBindings.findChildViewById(rootView, id);
      if (frRestaurantAddActivityConfirm == null) {
        break missingId;
      }

      id = R.id.iv_RestaurantAddActivityCancel;
      ImageView ivRestaurantAddActivityCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurantAddActivityCancel == null) {
        break missingId;
      }

      id = R.id.rl_RestaurantAddActivity;
      RelativeLayout rlRestaurantAddActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlRestaurantAddActivity == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView tvRestaurantAddActivityCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantAddActivityCancel == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView tvRestaurantAddActivitySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantAddActivitySubtitle == null) {
        break missingId;
      }

      id = R.id.textView91;
      TextView tvRestaurantAddActivityHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantAddActivityHint == null) {
        break missingId;
      }

      id = R.id.tv_RestaurantAddActivityConfirm;
      TextView tvRestaurantAddActivityConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantAddActivityConfirm == null) {
        break missingId;
      }

      id = R.id.tv_RestaurantAddActivityTitle;
      TextView tvRestaurantAddActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantAddActivityTitle == null) {
        break missingId;
      }

      // The root cast runs only after all fourteen lookups succeed, and throws ClassCastException
      // if the root is not a RelativeLayout.
      return new RestaurantAddActivityBinding((RelativeLayout) rootView, actionbarShadow,
          btnRestaurantConfirm, etRestaurantAddActivityContents, etRestaurantAddress,
          etRestaurantName, frIvRestaurantAddActivityCancel, frRestaurantAddActivityConfirm,
          ivRestaurantAddActivityCancel, rlRestaurantAddActivity, tvRestaurantAddActivityCancel,
          tvRestaurantAddActivitySubtitle, tvRestaurantAddActivityHint,
          tvRestaurantAddActivityConfirm, tvRestaurantAddActivityTitle);
    }
    // Reached only by a break. getResourceName expands the last tried id into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
