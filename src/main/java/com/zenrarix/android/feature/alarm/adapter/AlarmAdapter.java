/*
 * Turns a list of AlarmData into alarm rows for a list view. getCount and getItem treat a null or
 * empty list as having no rows. getView inflates a new row or reuses a recycled one, keeping its
 * child views in a ViewHolder stored as the view's tag, then sets the row's icon, colours and text
 * from the item's read flag and type. updateList swaps in a new list and asks the attached view to
 * redraw.
 */
package com.zenrarix.android.feature.alarm.adapter;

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

import com.zenrarix.R;
import com.zenrarix.android.feature.alarm.model.AlarmData;

import java.util.ArrayList;

/**
 * 나의 알림 리스트 어댑터
 */
public class AlarmAdapter extends BaseAdapter {
    Context context;
    /**
     * The caller's list reference is held as is, not copied, and updateList replaces it.
     */
    ArrayList<AlarmData> alarmList;

    /**
     * 생성자 (Constructor)
     * @param context
     */
    public AlarmAdapter(Context context, ArrayList<AlarmData> alarmList) {
        this.context = context;
        this.alarmList = alarmList;
    }

    /**
     * alarmList의 사이즈 반환
     * @return alarmList의 사이즈
     */
    @Override
    public int getCount() {
        // A null or empty list reports zero rows, so getView is not asked for any position.
        int rst = 0;
        if (alarmList != null && alarmList.size() > 0)
            rst = alarmList.size();
        return rst;
    }

    /**
     * AlarmData 객체 반환
     * @param i
     * @return AlarmData
     */
    @Override
    public Object getItem(int i) {
        // Returns null when the list is null or empty.
        Object reVal = null;
        if (alarmList != null && alarmList.size() > 0)
            reVal = alarmList.get(i);
        return reVal;
    }

    /**
     * 알림 아이템 index 반환
     * @param i
     */
    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not follow an item after updateList.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // No null check here; this relies on getCount having reported at least one row.
        AlarmData item = alarmList.get(i);

        final ViewHolder vh;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_alram, null);
            vh = new ViewHolder();
            vh.icon = view.findViewById(R.id.ivAlarmItem_icon);
            vh.content = view.findViewById(R.id.tvAlarmItem_Content);
            vh.date = view.findViewById(R.id.tvAlarmItem_Date);
            vh.layout = view.findViewById(R.id.llAlarmItem);

            // Keeping the holder as the tag lets recycled rows skip the findViewById lookups.
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        // The read flag is compared case-insensitively: "n" or "N" shows full opacity and dark
        // text, while any other value dims the icon to 60% and greys the text.
        if (item.getAlarmRead().toLowerCase().equals("n")) {
            vh.icon.setAlpha(1f);
            vh.content.setTextColor(Color.parseColor("#222222"));
        } else {
            vh.icon.setAlpha(0.6f);
            vh.content.setTextColor(Color.parseColor("#999999"));
        }

        // The three report_new_ types share one icon, and any unlisted type falls back to the last
        // icon.
        if (item.getAlarmType().equals("review_favorites")) {
            vh.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_dctoday_noti_list_like));
        } else if (item.getAlarmType().equals("review_temp")) {
            vh.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_my_reviewstore));
        } else if (item.getAlarmType().equals("report_new_confirm")
                || item.getAlarmType().equals("report_new_reject")
                || item.getAlarmType().equals("report_new_before")) {
            vh.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_alram_add));
        } else {
            vh.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_dctoday_noti_list_point));
        }

        // The Rn value and the text are put into a string resource and then parsed as HTML, so the
        // resource may carry markup.
        vh.content.setText(Html.fromHtml(context.getResources().getString(R.string.alram_item_content, item.getAlarmRn(), item.getAlarmText())));
        vh.date.setText(item.getAlarmDate());

        return view;
    }

    /**
     * 알림 리스트 업데이트
     * @param arrData
     */
    public void updateList(ArrayList<AlarmData> arrData) {
        // notifyDataSetChanged makes the view ask for getCount and getView again with the new
        // list.
        this.alarmList = arrData;
        this.notifyDataSetChanged();
    }

    /**
     * Alarm Item View HOLDER
     */
    static class ViewHolder {
        ImageView icon;
        TextView content;
        TextView date;
        LinearLayout layout;
    }
}
