/*
 * Shows one recent-keyword entry: the keyword, a shortened date and a delete icon. The container,
 * the keyword text and the delete icon share one click listener. Each of them carries the entry
 * and its adapter position as tags, so the listener can act on whichever view was tapped, either
 * opening the keyword or deleting it.
 */
package com.zenrarix.android.feature.totalsearchkt.viewholder;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.R;
import app.binding.RecentKeywordSearchBinding;
import app.search.RecentKeywordSearchData;

public final class RecentKeywordSearchViewHolder extends RecyclerView.ViewHolder {

    private final RecentKeywordSearchBinding binding;
    private final Context mContext;
    private final View.OnClickListener onClickListener;

    public RecentKeywordSearchViewHolder(@NonNull RecentKeywordSearchBinding binding,
                                         @NonNull Context mContext,
                                         @NonNull View.OnClickListener onClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.mContext = mContext;
        this.onClickListener = onClickListener;

        binding.clRecentKeywordSearch.setOnClickListener(getOnClickListener());
        binding.ivRecentKeywordSearchDelete.setOnClickListener(getOnClickListener());
        // The keyword scrolls sideways within its line instead of wrapping. Setting the click
        // listener again afterwards keeps taps on the text reporting to the shared listener.
        binding.tvRecentKeywordSearchKeyword.setMovementMethod(new ScrollingMovementMethod());
        binding.tvRecentKeywordSearchKeyword.setHorizontallyScrolling(true);
        binding.tvRecentKeywordSearchKeyword.setOnClickListener(getOnClickListener());
    }

    public void bindData(@NonNull RecentKeywordSearchData pData) {
        // Taken at bind time and stored as a tag on all three clickable views.
        int position = getBindingAdapterPosition();
        RecentKeywordSearchBinding binding = this.binding;

        binding.tvRecentKeywordSearchKeyword.setText(pData.getKeyword());
        // Resets any sideways scroll left from the entry this recycled view showed before.
        binding.tvRecentKeywordSearchKeyword.setScrollX(0);
        // A date of exactly 17 characters is cut to its characters at indices 3 through 7. A date
        // of any other length is shown unchanged.
        binding.tvRecentKeywordSearchDate.setText(pData.getDate().length() == 17 ? pData.getDate().substring(3, 8) : pData.getDate());

        // Every clickable view gets the same data and position pair, so the listener reads the
        // same values whichever view was tapped.
        binding.clRecentKeywordSearch.setTag(R.id.list_data, pData);
        binding.clRecentKeywordSearch.setTag(R.id.list_position, position);

        binding.tvRecentKeywordSearchKeyword.setTag(R.id.list_data, pData);
        binding.tvRecentKeywordSearchKeyword.setTag(R.id.list_position, position);

        binding.ivRecentKeywordSearchDelete.setTag(R.id.list_data, pData);
        binding.ivRecentKeywordSearchDelete.setTag(R.id.list_position, position);
    }

    public final RecentKeywordSearchBinding getBinding() {
        return binding;
    }

    public final Context getMContext() {
        return mContext;
    }

    public final View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
