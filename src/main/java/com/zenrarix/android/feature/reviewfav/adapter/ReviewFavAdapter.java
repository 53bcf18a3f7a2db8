/*
 * Binds a list of ReviewFavItemData to rows inflated from item_reviewfav, giving one
 * ReviewFavViewHolder per row. All rows share the click listener handed in by the fragment. The
 * list is held by reference and swapped through update.
 */
package com.zenrarix.android.feature.reviewfav.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;
import com.zenrarix.android.feature.common.data.user.ReviewFavItemData;
import com.zenrarix.android.feature.reviewfav.viewholder.ReviewFavViewHolder;

import java.util.ArrayList;

public class ReviewFavAdapter extends RecyclerView.Adapter {

    Context context;
    View.OnClickListener listener;
    ArrayList<ReviewFavItemData> items;

    public ReviewFavAdapter(Context context, View.OnClickListener listener, ArrayList<ReviewFavItemData> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_reviewfav, viewGroup, false);
        // Holders get the constructor's context and listener, not the parent view's context.
        return new ReviewFavViewHolder(view, context, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof ReviewFavViewHolder){
            ((ReviewFavViewHolder) viewHolder).bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if(items != null && items.size() > 0)
            return items.size();
        else
            return 0;
    }

    /**
     * Replaces the list reference and redraws all rows; the fragment passes the same list it
     * appended to, so every call rebinds everything.
     */
    public void update(ArrayList<ReviewFavItemData> datas){
        items = datas;
        notifyDataSetChanged();
    }
}
