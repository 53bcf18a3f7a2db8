/*
 * Gives typed access to the views of the alarm_item layout: an icon, two text views and the root
 * LinearLayout. Callers either inflate the layout, which hands its root to bind, or call bind on a
 * root they already have. bind finds each child once, so later code reads fields instead of
 * searching the tree. If a child is missing, construction stops with an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class AlarmItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlarmItemIcon;

  @NonNull
  public final LinearLayout llAlarmItem;

  @NonNull
  public final TextView tvAlarmItemContent;

  @NonNull
  public final TextView tvAlarmItemDate;

  private AlarmItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlarmItemIcon,
      @NonNull LinearLayout llAlarmItem, @NonNull TextView tvAlarmItemContent,
      @NonNull TextView tvAlarmItemDate) {
    this.rootView = rootView;
    this.ivAlarmItemIcon = ivAlarmItemIcon;
    // llAlarmItem and rootView hold the same object, so changes made through either field affect
    // the one root layout.
    this.llAlarmItem = llAlarmItem;
    this.tvAlarmItemContent = tvAlarmItemContent;
    this.tvAlarmItemDate = tvAlarmItemDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the parent build layout params while returning
    // the inflated root rather than the parent. Attaching is done separately below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.alarm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the first absent view. Views
    // after that one are not searched.
    missingId: {
      id = R.id.iv_alarm_item_icon;
      ImageView ivAlarmItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmItemIcon == null) {
        break missingId;
      }

      LinearLayout llAlarmItem = (LinearLayout) rootView;

      id = R.id.tv_alarm_item_content;
      TextView tvAlarmItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmItemContent == null) {
        break missingId;
      }

      id = R.id.tv_alarm_item_date;
      TextView tvAlarmItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmItemDate == null) {
        break missingId;
      }

      return new AlarmItemBinding((LinearLayout) rootView, ivAlarmItemIcon, llAlarmItem,
          tvAlarmItemContent, tvAlarmItemDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
