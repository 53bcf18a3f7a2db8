/*
 * Binds the curation '더보기' row to a location string. The helper turns the string into the row's
 * label. The string is also stored, with the adapter position, as tags on the clickable layout,
 * and the shared click listener reads those tags to know which location the tap refers to.
 */
package com.zenrarix.android.feature.totalsearchkt.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.R;
import com.zenrarix.android.binding.TotalSearchMoreCurationBinding;
import com.zenrarix.android.feature.totalsearchkt.animation.TotalSearchTextHelper;

/*
큐레이션 '더보기' viewholder
 */
public final class SeeMoreCurationViewHolder extends RecyclerView.ViewHolder {

    private final TotalSearchMoreCurationBinding binding;
    private final Context mContext;
    private final View.OnClickListener onClickListener;

    public SeeMoreCurationViewHolder(@NonNull TotalSearchMoreCurationBinding binding,
                                     @NonNull Context mContext,
                                     @NonNull View.OnClickListener onClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.mContext = mContext;
        this.onClickListener = onClickListener;

        // Set only once. Each item's location and position reach the listener through the tags set
        // in bindData.
        binding.seeMoreCurationLayout.setOnClickListener(getOnClickListener());
    }

    public void bindData(@NonNull String pLocation) {
        // Taken at bind time and stored as a tag next to the location.
        int position = getBindingAdapterPosition();
        TotalSearchMoreCurationBinding binding = this.binding;

        binding.seeMoreCurationLayout.setTag(R.id.list_data, pLocation);
        binding.seeMoreCurationLayout.setTag(R.id.list_position, position);

        // The label text is built from the location, so it changes for every bound item while the
        // click target stays the same.
        binding.seeMoreCurationView.setText(TotalSearchTextHelper.INSTANCE.getTotalSearchKtSeeMoreCurationViewText(pLocation, getMContext()));
    }

    public final TotalSearchMoreCurationBinding getBinding() {
        return binding;
    }

    public final Context getMContext() {
        return mContext;
    }

    public final View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
