/*
 * Holds one report row in a RecyclerView. The constructor attaches the caller's click listener to
 * the row container once. bindData writes no views, so the row looks the same at every position.
 * The context and binding are only stored and exposed through getters.
 */
package com.zenrarix.android.userprofile.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.UserProfileReportBinding;

public final class ReportViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final UserProfileReportBinding binding;
    private final View.OnClickListener clickListener;

    public ReportViewHolder(UserProfileReportBinding binding, Context mContext, View.OnClickListener onClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = mContext;
        this.clickListener = onClickListener;
        // The listener is attached here and not in bindData because it does not depend on the
        // item. No tag is set on this view, so the listener gets no item data from it.
        binding.clUserProfileReport.setOnClickListener(this.getOnClickListener());
    }

    public final void bindData() {
        this.getBindingAdapterPosition();
    }

    public final UserProfileReportBinding getBinding() {
        return this.binding;
    }

    public final Context getMContext() {
        return this.context;
    }

    public final View.OnClickListener getOnClickListener() {
        return this.clickListener;
    }
}
