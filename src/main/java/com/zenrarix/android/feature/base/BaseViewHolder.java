/*
 * Plain RecyclerView view holder that only passes its item view to the superclass, for adapters to
 * extend.
 */
package com.zenrarix.android.feature.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}
