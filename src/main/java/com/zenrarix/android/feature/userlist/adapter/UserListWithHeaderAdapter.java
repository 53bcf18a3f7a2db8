/*
 * Shows a list of ReviewUserData after a leading empty-state row. Row 0 is an EmptyStateViewHolder
 * bound with the current type string, and each later row is a UserProfileViewHolder for the item
 * one index earlier. The type comes from the constructor and can be replaced by setType or mapped
 * by updateItemsWithType. update and updateItemsWithType both swap the list and redraw every row.
 * Both holder kinds share the adapter's context and click listener.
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
import com.zenrarix.android.feature.userlist.viewholder.EmptyStateViewHolder;
import com.zenrarix.android.feature.userlist.viewholder.UserProfileViewHolder;

import java.util.ArrayList;

public class UserListWithHeaderAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<ReviewUserData> items;
    View.OnClickListener listener;
    String type;

    public UserListWithHeaderAdapter(Context context, ArrayList<ReviewUserData> items, View.OnClickListener listener, String type) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.type = type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * "follower" becomes "empty_follower" and "following" becomes "empty_following". Any other
     * value keeps the previous type, and a null type throws. The type is set before the redraw, so
     * row 0 rebinds with it.
     */
    public void updateItemsWithType(ArrayList<ReviewUserData> items, String type) {
        if (type.equals("follower")) {
            this.type = "empty_follower";
        } else if(type.equals("following")) {
            this.type = "empty_following";
        }
        this.items = items;
        notifyDataSetChanged();
    }

    // Position 0 is the header, every other position is a user row.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list (nothing loaded yet) gives zero rows; an empty one gives row 0 alone. For
        // example, 3 items give 4 rows.
        if (items != null) {
            int size = items.size();
            return size + 1;
        } else { return 0; }
    }

    /**
     * Unlike updateItemsWithType, this keeps the current type for row 0.
     */
    public void update(ArrayList<ReviewUserData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // User rows are shifted one past row 0. Position 3 binds items.get(2) and passes 2 to the
        // holder as its index.
        if (viewHolder instanceof UserProfileViewHolder)
            ((UserProfileViewHolder) viewHolder).bind(this.items.get(position - 1), position - 1);
        else if (viewHolder instanceof EmptyStateViewHolder)
            ((EmptyStateViewHolder) viewHolder).bindEmptyState(type);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Because getItemViewType returns the position, only row 0 arrives with viewType 0. Every
        // other row inflates a user profile cell.
        if (viewType == 0) {
            View viewEmptyState = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_friends_empty_state, parent, false);

            return new EmptyStateViewHolder(this.context, viewEmptyState, this.listener);
        } else {
            View viewUserProfile = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_friends_preview, parent, false);

            return new UserProfileViewHolder(this.context, viewUserProfile, this.listener);
        }
    }
}
