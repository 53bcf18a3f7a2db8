/*
 * Shows a list of ReviewUserData with one row per item. Each row is inflated from
 * item_friends_preview into a UserProfileViewHolder that receives the adapter's context and shared
 * click listener. Every row uses the same single view type. update replaces the whole list and
 * redraws every row.
 */
package com.zenrarix.android.feature.userlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;
import com.zenrarix.android.feature.common.review.data.ReviewUserData;
import com.zenrarix.android.feature.userlist.viewholder.UserProfileViewHolder;

import java.util.ArrayList;

public class UserListAdapter extends RecyclerView.Adapter {
    protected Context context;
    protected ArrayList<ReviewUserData> items;
    protected View.OnClickListener listener;

    public UserListAdapter(Context context, ArrayList<ReviewUserData> items, View.OnClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (items != null && items.size() > 0) {
            return items.size();
        } else { return 0; }
    }

    /**
     * Stores the given reference and redraws all rows. A null list is accepted and shows nothing.
     */
    public void update(ArrayList<ReviewUserData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Positions map straight to list indexes. Holders of any other class are left unbound.
        if (viewHolder instanceof UserProfileViewHolder)
            ((UserProfileViewHolder) viewHolder).bind(this.items.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        {
            View viewUserProfile = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_friends_preview, parent, false);

            return new UserProfileViewHolder(this.context, viewUserProfile, this.listener);
        }
    }
}
