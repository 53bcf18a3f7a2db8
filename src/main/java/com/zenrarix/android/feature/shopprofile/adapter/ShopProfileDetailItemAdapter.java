/*
 * Binds a list of business-hours entries to RecyclerView rows, one row per entry, with no header
 * or footer. Each row shows the duration as its title and the time line beneath it. The extra
 * text, break time and last time lines appear only when their strings are non-empty. Every row's
 * root shares the click listener passed to the constructor.
 */
package com.zenrarix.android.feature.shopprofile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoDetail_BHOur;
import com.zenrarix.android.feature.shopprofile.viewholder.ShopProfileInfoDetailItemViewHolder;

import java.util.ArrayList;

public class ShopProfileDetailItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<ShopProfileInfoDetail_BHOur> list;
    Context mContext;
    View.OnClickListener listener;

    /**
     * Holds the most recently created view holder; each onCreateViewHolder call overwrites it.
     */
    ShopProfileInfoDetailItemViewHolder holder;

    public ShopProfileDetailItemAdapter(Context context, ArrayList<ShopProfileInfoDetail_BHOur> list, View.OnClickListener clickListener) {
        mContext = context;
        this.list = list;
        listener = clickListener;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShopProfileInfoDetail_BHOur item = list.get(position);
        ShopProfileInfoDetailItemViewHolder itemHolder = (ShopProfileInfoDetailItemViewHolder) holder;


        itemHolder.tvTitle.setText(item.getDuration());
        itemHolder.tvExpandable.setText(item.getTime());

        // Each optional line is set back to visible when it has text, because recycled rows keep
        // the visibility from their previous binding. The getters must not return null, since
        // equals is called on their values.
        if (item.getOurText().equals("")) {
            itemHolder.tvText.setVisibility(View.GONE);
        } else {
            itemHolder.tvText.setVisibility(View.VISIBLE);
            itemHolder.tvText.setText(item.getOurText());
        }

        if (item.getBreakTime().equals("")) {
            itemHolder.tvExpandable2.setVisibility(View.GONE);
        } else {
            itemHolder.tvExpandable2.setVisibility(View.VISIBLE);
            itemHolder.tvExpandable2.setText(item.getBreakTime());
        }

        if (item.getLastTime().equals("")) {
            itemHolder.tvExpandable3.setVisibility(View.GONE);
        } else {
            itemHolder.tvExpandable3.setVisibility(View.VISIBLE);
            itemHolder.tvExpandable3.setText(item.getLastTime());
        }

        // Every row gets the same listener and no tag is attached here.
        itemHolder.llRoot.setOnClickListener(listener);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is not checked and every row uses the same
        // layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_profile_info_bottom_5_item, parent, false);
        holder = new ShopProfileInfoDetailItemViewHolder(view);
        return holder;
    }


}
