/*
 * Holds the sub section '리스트로 보기' row, whose only behavior is a click target. The constructor
 * attaches the shared listener to the layout. No bind step sets tags or text, so the listener gets
 * nothing item-specific from this view.
 */
package com.zenrarix.android.feature.totalsearchkt.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SeeListBinding;

/*
Sub section '리스트로 보기' viewholder
 */
public final class SeeListViewHolder extends RecyclerView.ViewHolder {

    private final SeeListBinding binding;
    private final Context mContext;
    private final View.OnClickListener onClickListener;

    public SeeListViewHolder(@NonNull SeeListBinding binding,
                             @NonNull Context mContext,
                             @NonNull View.OnClickListener onClickListener) {
        super(binding.getRoot());

        this.binding = binding;
        this.mContext = mContext;
        this.onClickListener = onClickListener;

        // Set once for the life of the holder. Nothing on this row changes from one item to the
        // next.
        binding.seeListLayout.setOnClickListener(getOnClickListener());
    }

    public final SeeListBinding getBinding() {
        return binding;
    }

    public final Context getMContext() {
        return mContext;
    }

    public final View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
