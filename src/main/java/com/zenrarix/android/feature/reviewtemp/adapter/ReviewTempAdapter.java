/*
 * Supplies RecyclerView rows from a list of ReviewItem, inflating one layout per row and leaving
 * the binding to ReviewItemViewHolder, which receives the shared click listener. Callers replace
 * the list through setReviews, which rebinds all rows.
 */
package com.zenrarix.android.feature.reviewtemp.adapter;

import model.ReviewItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;
import com.zenrarix.android.feature.reviewtemp.viewholder.ReviewItemViewHolder;

import java.util.ArrayList;

public class ReviewTempAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList<ReviewItem> reviews ;
    View.OnClickListener clickListener;

    public ReviewTempAdapter(Context context, ArrayList<ReviewItem> reviews, View.OnClickListener clickListener){
        this.context = context;
        // Keeps the caller's list reference, so changes the caller makes appear at the next
        // notify.
        this.reviews = reviews;
        this.clickListener = clickListener;
    }

    public void setReviews(ArrayList<ReviewItem> reviews){
        this.reviews = reviews;
        // Rebinds every row even when the same list instance is passed again.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows, so the adapter can be attached before any list
        // exists.
        if(reviews != null && reviews.size() > 0){
            return reviews.size();
        }else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder only ever creates this holder type, so every row passes this check.
        if(viewHolder instanceof ReviewItemViewHolder){
            ReviewItem item = reviews.get(position);
            ((ReviewItemViewHolder)viewHolder).bind(item, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_review_temp_list, viewGroup, false);
        // Every holder receives the adapter's context and click listener; the layout itself is
        // inflated with the parent's context.
        return new ReviewItemViewHolder(itemView, context, clickListener);
    }
}
