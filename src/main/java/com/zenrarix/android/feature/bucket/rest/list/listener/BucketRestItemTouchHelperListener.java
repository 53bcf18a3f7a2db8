/*
 * Callbacks an editable bucket item list uses to report drag requests, left and right clicks,
 * selection, moves, clearing and swipes to its owner.
 */
package com.zenrarix.android.feature.bucket.rest.list.listener;

import org.jetbrains.annotations.NotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.feature.bucket.rest.list.viewholder.BucketRestListEditViewHolder;

public interface BucketRestItemTouchHelperListener {
    /**
     * Lets a holder ask the owner to start dragging it.
     */
    void requestDrag(@NotNull BucketRestListEditViewHolder holder);

    void onRightClick(int position, @NotNull BucketRestListEditViewHolder viewHolder);

    void onLeftClick(int position, @NotNull BucketRestListEditViewHolder viewHolder);

    void onItemSelected(@NotNull BucketRestListEditViewHolder viewHolder);

    boolean onItemMove(@NotNull BucketRestListEditViewHolder source, @NotNull RecyclerView.ViewHolder target, @NotNull RecyclerView.ViewHolder fromPosition);

    void onItemClear(@NotNull BucketRestListEditViewHolder selected);

    void onItemSwipe(int position);
}
