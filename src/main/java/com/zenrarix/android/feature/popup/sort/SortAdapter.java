/*
 * Backs a list of sort options in which the row whose key equals checkedKey shows as selected.
 * getView inflates or reuses a row, writes the item's key and text into tags and the label, then
 * sets the check state; checkItem swaps the key and redraws every row.
 */
package com.zenrarix.android.feature.popup.sort;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarix.R;

import java.util.ArrayList;

/**
 * name: SortAdapter
 * desc: 화면의 리스트를 구성하기 위한 리스트 어댑터
 */

public class SortAdapter extends BaseAdapter {
    Context context;
    ArrayList<SortItem> items;
    /**
     * Key of the selected option; if it matches no item, every row stays unchecked.
     */
    String checkedKey;

    public SortAdapter(Context context, ArrayList<SortItem> items, String checkedKey) {
        this.context = context;
        this.items = items;
        this.checkedKey = checkedKey;
    }

    public void checkItem(String checkedKey) {
        this.checkedKey = checkedKey;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows.
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (items != null && items.size() > 0) {
            return items.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SortItem item = (SortItem) getItem(position);
        View v = null;

        // A recycled row is reused as is, so every field set below is rewritten on each call.
        if (convertView == null) {
            v = LayoutInflater.from(context).inflate(R.layout.renew_sort_item, parent, false);
        } else {
            v = convertView;
        }

        LinearLayout sortItem = v.findViewById(R.id.llSortItem);
        TextView textView = v.findViewById(R.id.tvSortItem_Text);
        CheckBox checkBox = v.findViewById(R.id.chSortItem_Check);

        // Key and text are stored as tags on the row container, so code holding only the row view
        // can tell which option it shows.
        sortItem.setTag(R.id.sort_key, item.getSortKey());
        sortItem.setTag(R.id.sort_text, item.getSortText());
        textView.setText(item.getSortText());

        // 현재 선택된 레이블이면 체크박스 체크하고 글자색 블루톤으로 표시, 아니면 체크박스 언체크하고 글자색 블랙표시
        if (item.getSortKey().equals(checkedKey)) {
            // The match calls equals on the item's key, so a null checkedKey checks nothing, while
            // an item whose key was set to null would throw here.
            checkBox.setChecked(true);
            textView.setTextColor(Color.parseColor("#0ac7ce"));
        } else {
            checkBox.setChecked(false);
            textView.setTextColor(Color.parseColor("#030303"));
        }

        return v;
    }
}
