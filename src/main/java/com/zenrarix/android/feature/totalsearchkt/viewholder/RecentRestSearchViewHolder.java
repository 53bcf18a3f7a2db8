/*
 * Shows one recent-restaurant entry: the name with its branch, the address, a shortened date and a
 * delete icon. The container, both text lines and the delete icon share one click listener. Each
 * of these four views carries the entry and its adapter position as tags, so a tap on any of them
 * gives the listener the same entry. Both text lines scroll sideways, and bindData resets their
 * offsets so that recycled views start at the left edge.
 */
package com.zenrarix.android.feature.totalsearchkt.viewholder;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.R;
import app.binding.RecentRestSearchItemBinding;
import app.search.RecentRestSearchData;

public final class RecentRestSearchViewHolder extends RecyclerView.ViewHolder {

    private final RecentRestSearchItemBinding binding;
    private final Context mContext;
    private final View.OnClickListener onClickListener;

    public RecentRestSearchViewHolder(@NonNull RecentRestSearchItemBinding binding,
                                      @NonNull Context mContext,
                                      @NonNull View.OnClickListener onClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.mContext = mContext;
        this.onClickListener = onClickListener;

        binding.clRecentRestSearch.setOnClickListener(getOnClickListener());
        binding.ivRecentRestSearchDelete.setOnClickListener(getOnClickListener());
        // The name and the address each scroll sideways within one line. Their click listeners are
        // set after the movement method so that taps still reach the shared listener.
        binding.tvRecentRestSearchRestName.setMovementMethod(new ScrollingMovementMethod());
        binding.tvRecentRestSearchRestName.setHorizontallyScrolling(true);
        binding.tvRecentRestSearchRestName.setOnClickListener(getOnClickListener());
        binding.tvRecentRestSearchAddress.setMovementMethod(new ScrollingMovementMethod());
        binding.tvRecentRestSearchAddress.setHorizontallyScrolling(true);
        binding.tvRecentRestSearchAddress.setOnClickListener(getOnClickListener());
    }

    public void bindData(@NonNull RecentRestSearchData pData) {
        // Taken at bind time and stored as a tag on all four clickable views below.
        int position = getBindingAdapterPosition();
        RecentRestSearchItemBinding binding = this.binding;

        // Name and branch are joined by one space whether or not the branch is empty.
        binding.tvRecentRestSearchRestName.setText(pData.getRestNm()+" "+pData.getBranch());
        // Clears the scroll offset left from a previous entry in this recycled view. The address
        // line gets the same reset.
        binding.tvRecentRestSearchRestName.setScrollX(0);
        binding.tvRecentRestSearchAddress.setText(pData.getAddr());
        binding.tvRecentRestSearchAddress.setScrollX(0);
        // A 17-character date is cut to its characters at indices 3 through 7. Any other length is
        // shown unchanged.
        binding.tvRecentRestSearchDate.setText(pData.getDate().length() == 17 ? pData.getDate().substring(3, 8) : pData.getDate());

        // Each of the four clickable views gets the same data and position, so the listener reads
        // the same entry whichever view was tapped.
        binding.clRecentRestSearch.setTag(R.id.list_data, pData);
        binding.clRecentRestSearch.setTag(R.id.list_position, position);

        binding.tvRecentRestSearchRestName.setTag(R.id.list_data, pData);
        binding.tvRecentRestSearchRestName.setTag(R.id.list_position, position);

        binding.tvRecentRestSearchAddress.setTag(R.id.list_data, pData);
        binding.tvRecentRestSearchAddress.setTag(R.id.list_position, position);

        binding.ivRecentRestSearchDelete.setTag(R.id.list_data, pData);
        binding.ivRecentRestSearchDelete.setTag(R.id.list_position, position);
    }

    public final RecentRestSearchItemBinding getBinding() {
        return binding;
    }

    public final Context getMContext() {
        return mContext;
    }

    public final View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
