package com.zenrarix.android.feature.bucket.rest.list.listener;

import Z5.l_2;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.feature.bucket.rest.list.viewholder.BucketRestListEditViewHolder;

/**
 * Callbacks from the edit list's touch handling back to its owner.
 */
public interface BucketRestItemTouchHelperListener {
    void requestDrag(@l_2 BucketRestListEditViewHolder holder);

    /**
     * Click callbacks pass both the position and the holder.
     */
    void onRightClick(int position, @l_2 BucketRestListEditViewHolder viewHolder);

    void onLeftClick(int position, @l_2 BucketRestListEditViewHolder viewHolder);

    void onItemSelected(@l_2 BucketRestListEditViewHolder viewHolder);

    boolean onItemMove(@l_2 BucketRestListEditViewHolder source, @l_2 RecyclerView.ViewHolder target, @l_2 RecyclerView.ViewHolder fromPosition);

    void onItemClear(@l_2 BucketRestListEditViewHolder selected);

    /**
     * Unlike the other item callbacks, this one receives only the position and no holder.
     */
    void onItemSwipe(int position);
}
