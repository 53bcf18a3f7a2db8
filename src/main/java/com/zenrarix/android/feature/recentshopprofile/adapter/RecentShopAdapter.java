/*
 * Supplies a RecyclerView with one card per restaurant from a list the caller owns. Each row is
 * inflated from a single layout and wrapped in a RecentShopViewHolder that shares the adapter's
 * click listener. The holder's bind method then fills the row with the item at its position. The
 * list reference is stored as given, so the caller's later changes to it appear only after the
 * RecyclerView is notified.
 */
package com.zenrarix.android.feature.recentshopprofile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;
import com.zenrarix.android.feature.mydaco.data.MyDacoRestaurant;
import com.zenrarix.android.feature.recentshopprofile.viewholder.RecentShopViewHolder;

import java.util.ArrayList;

public class RecentShopAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList<MyDacoRestaurant> items;
    View.OnClickListener clickListener;

    public RecentShopAdapter(Context context, ArrayList<MyDacoRestaurant> items, View.OnClickListener clickListener){
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data arrives.
        if(items != null && items.size() > 0)
            return items.size();

        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always creates a RecentShopViewHolder, so this check passes for every
        // row the adapter makes.
        if(holder instanceof RecentShopViewHolder)
            ((RecentShopViewHolder)holder).bind(context, items.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_freq_restaurant_shop_child, parent, false);
        // The holder gets the adapter's stored context, not the parent's, and attaches the shared
        // listener once here rather than on every bind.
        return new RecentShopViewHolder(context, view, clickListener);
    }
}
