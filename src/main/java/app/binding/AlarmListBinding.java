/*
 * Holds typed references to five child views of the alarm_list layout and to its LinearLayout
 * root, so callers reach them without their own lookups. Both inflate overloads end in bind, which
 * looks up each child by ID in a fixed order and builds an instance only when every lookup
 * succeeds. The private constructor sets each final field once, so a binding keeps the views found
 * at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenrarix.android.R;

public final class AlarmListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout alarmBackLayout;

  @NonNull
  public final ListView alarmList;

  @NonNull
  public final TextView alarmTitle;

  @NonNull
  public final TextView emptyText;

  private AlarmListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView56,
      @NonNull LinearLayout llAlarmBack, @NonNull ListView lvAlarmList, @NonNull TextView textView86,
      @NonNull TextView tvAlarmEmpty) {
    this.root = rootView;
    this.image = imageView56;
    this.alarmBackLayout = llAlarmBack;
    this.alarmList = lvAlarmList;
    this.alarmTitle = textView86;
    this.emptyText = tvAlarmEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.alarm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmListBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block and report the last looked-up ID.
    int id;
    // A break leaves id at the failed lookup, so the error names the first missing view in lookup
    // order; a layout lacking only lv_alarm_list and tv_alarm_empty reports lv_alarm_list.
    missingId: {
      id = R.id.imageView56;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_alarm_back;
      LinearLayout alarmBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmBackLayout == null) {
        break missingId;
      }

      id = R.id.lv_alarm_list;
      ListView alarmList = ViewBindings.findChildViewById(rootView, id);
      if (alarmList == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView alarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitle == null) {
        break missingId;
      }

      id = R.id.tv_alarm_empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new AlarmListBinding((LinearLayout) rootView, image, alarmBackLayout, alarmList,
          alarmTitle, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
