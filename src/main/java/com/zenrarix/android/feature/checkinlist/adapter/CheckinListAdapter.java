/*
 * Feeds a RecyclerView with the check-ins held in a CheckinListResult, inflating the same row
 * layout for every item and handing each row to CheckinViewHolder.bind together with strType and
 * its position. Every holder gets the same context and click listener. setData replaces the whole
 * result and redraws the list. A null result or a null checkin list counts as zero rows.
 */
package com.zenrarix.android.feature.checkinlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;
import com.zenrarix.android.feature.checkinlist.data.CheckinItem;
import com.zenrarix.android.feature.checkinlist.viewholder.CheckinViewHolder;
import com.zenrarix.android.feature.common.checkin.data.CheckinListResult;

import java.util.ArrayList;

public class CheckinListAdapter extends RecyclerView.Adapter {

    Context context;
    CheckinListResult data;
    View.OnClickListener listener;
    String strType;

    public CheckinListAdapter(Context context, CheckinListResult data, View.OnClickListener listener, String strType) {
        this.context = context;
        this.data = data;
        this.listener = listener;
        this.strType = strType;
    }

    /**
     * Expects the new items to be at the end of data's checkin list already, since it only reports
     * them. It takes the start as the current size minus the batch size: 30 held and 10 new gives
     * a range that starts at 20 and is 10 long. data must be non-null.
     */
    public void addAll(ArrayList<CheckinItem> checkinItemList) {
        notifyItemRangeInserted(data.getCheckins().size() - checkinItemList.size(), checkinItemList.size());
    }

    public void setData(CheckinListResult data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (data == null || data.getCheckins() == null || data.getCheckins().size() <= 0) {
            return 0;
        } else {
            return data.getCheckins().size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CheckinViewHolder) holder).bind(data.getCheckins().get(position),strType,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = R.layout.row_checkin_list_item;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new CheckinViewHolder(view, context, listener);
    }
}
