/*
 * Binds FilterItem rows to a list, ticking the checkbox and recoloring the text of whichever row's
 * key equals checkedText. updateCheckedText swaps that key and redraws, so a single key is shown
 * checked at a time, though rows sharing that key would all be checked.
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

import com.zenrarix.android.R;

import java.util.ArrayList;

public class SortFilterAdapter extends BaseAdapter {

	Context context;
	String checkedText;
	ArrayList<FilterItem> items;

	public SortFilterAdapter(Context context, ArrayList<FilterItem> items, String checkedText) {
		this.context = context;
		this.items = items;
		this.checkedText = checkedText;
	}

	public void updateCheckedText(String text) {
		this.checkedText = text;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list and an empty list both count as zero rows.
		if (items != null && items.size()>0) {
			return items.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// Returns null when there are no items; with items, an out-of-range position throws from
		// ArrayList.get.
		if (items != null && items.size()>0) {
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
		FilterItem item = (FilterItem) getItem(position);

		// Reuses the recycled row when one is given, so every view below must be reset for the new
		// item, as both branches of the check do.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.view_sort_filter_item, parent, false);
		}

		LinearLayout viewItem = convertView.findViewById(R.id.view_filter_item);
		TextView tvFilterText = convertView.findViewById(R.id.tv_filter_item_text);
		CheckBox cbFilterChecked = convertView.findViewById(R.id.cb_filter_item);

		viewItem.setTag(R.id.tag_filter1,item.getKey());
		viewItem.setTag(R.id.tag_filter2,item.getText());

		tvFilterText.setText(item.getText());
		if (item.getKey().equals(checkedText)) {
			cbFilterChecked.setChecked(true);
			tvFilterText.setTextColor(Color.parseColor("#0ac7ce"));
		} else {
			cbFilterChecked.setChecked(false);
			tvFilterText.setTextColor(Color.parseColor("#030303"));
		}

		return convertView;
	}
}
