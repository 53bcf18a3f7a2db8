/*
 * Binds a list of favorite restaurant items to rows inflated from listitem_favorite_restaurant.
 * Each row goes to a FavoriteRestaurantViewHolder along with the click listener given at
 * construction.
 */
package com.zenrarix.android.feature.restaurantfav.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;
import com.zenrarix.android.feature.restaurantfav.viewholder.FavoriteRestaurantViewHolder;

import java.util.ArrayList;

import favorite.FavoriteItem;

public class FavoriteRestaurantAdapter extends RecyclerView.Adapter {



    Context context;
    View.OnClickListener listener;

    ArrayList<FavoriteItem> items;

    public FavoriteRestaurantAdapter(Context mContext, View.OnClickListener mLister, ArrayList<FavoriteItem> mList) {
        this.context = mContext;
        this.listener = mLister;
        this.items = mList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data exists.
        return (items != null && items.size() > 0) ? items.size(): 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder greatViewHolder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates
        // FavoriteRestaurantViewHolder.
        FavoriteRestaurantViewHolder holder = (FavoriteRestaurantViewHolder)greatViewHolder;
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.listitem_favorite_restaurant, parent, false);
        return new FavoriteRestaurantViewHolder(v, context, listener);
    }



    /**
     * Swaps in the given list reference and redraws every row; no item-level change events are
     * sent.
     */
    public void update(ArrayList<FavoriteItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }


}
