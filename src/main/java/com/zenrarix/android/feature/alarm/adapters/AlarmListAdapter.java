/*
 * Renders alarm items as list rows, dimming read items and picking an icon by item type. The list
 * reference is set in the constructor or by setItems, which also refreshes the view. The activity
 * passes the same list it clears and refills, so row positions match the indexes it uses on
 * clicks.
 */
package com.zenrarix.android.feature.alarm.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarix.android.R;
import com.zenrarix.android.feature.alarm.data.AlarmItem;

import java.util.ArrayList;

public class AlarmListAdapter extends BaseAdapter {
    Context context;
    ArrayList<AlarmItem> items;

    /**
     * Holds a row's child views in the row's tag so that recycled rows skip findViewById.
     */
    static class ViewHolder {
        ImageView icon;
        TextView content;
        TextView title;
        LinearLayout layout;
    }

    public AlarmListAdapter(Context context, ArrayList<AlarmItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(ArrayList<AlarmItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, which covers the activity creating the adapter before
        // any data arrives.
        if(items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if(items != null && items.size() > 0) {
            // Returns null while the list is null or empty; otherwise the position must lie within
            // the list.
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AlarmItem item = items.get(position);
        ViewHolder holder;

        if(convertView == null) {
            // The row is inflated without a parent, and its holder is stored as the tag so later
            // calls can reuse it.
            convertView = LayoutInflater.from(context).inflate(R.layout.cell_alarm, null);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.alarm_cell_icon);
            holder.title = convertView.findViewById(R.id.alarm_cell_title);
            holder.content = convertView.findViewById(R.id.alarm_cell_content);
            holder.layout = convertView.findViewById(R.id.alarm_cell_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String read = item.getRead();

        // Only a read flag of n, in either case, marks an item unread, giving a fully opaque icon
        // and a dark title. Any other value, such as y, dims the icon to 0.6 and greys the title.
        if(read.toLowerCase().equals("n")) {
            holder.icon.setAlpha(1f);
            holder.title.setTextColor(Color.parseColor("#222222"));
        } else {
            holder.icon.setAlpha(0.6f);
            holder.title.setTextColor(Color.parseColor("#999999"));
        }

        // Types not matched here, including the user_level ones, fall back to the star icon.
        if(item.getType().equals("review_favorites")) {
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.alarm_heart));

        } else if(item.getType().equals("review_temp")) {
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.alarm_tmpstorage));

        } else if(item.getType().equals("report_new_confirm") || item.getType().equals("report_new_reject") || item.getType().equals("report_new_before")) {
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.alarm_heart_filled));

        } else {
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.alarm_star));

        }

        // The title is the alert_list_title resource formatted with the row number and text and
        // then parsed as HTML, so markup in either is rendered. The date goes in the content line.
        holder.title.setText(Html.fromHtml(context.getResources().getString(R.string.alert_list_title, item.getRowNumber(), item.getText())));
        holder.content.setText(item.getDate());

        return convertView;
    }
}
