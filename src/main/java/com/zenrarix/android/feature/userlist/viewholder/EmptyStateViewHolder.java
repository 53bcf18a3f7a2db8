/*
 * Fills a reusable list row that stands in for missing content. The constructor finds the image,
 * title, description and action button once and wires one shared click listener to the button and
 * the whole container. bindEmptyState then sets the image, texts and visibilities from a mode
 * string each time the row is bound.
 */
package com.zenrarix.android.feature.userlist.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.R;

public class EmptyStateViewHolder extends RecyclerView.ViewHolder {

    Context context;
    LinearLayout containerLayout;
    TextView titleView;
    TextView descriptionView;
    ImageView imageView;

    Button actionButton;

    public EmptyStateViewHolder(Context context, @NonNull View itemView, View.OnClickListener clickListener) {
        super(itemView);

        this.context = context;

        containerLayout = itemView.findViewById(R.id.containerLayout);
        titleView = itemView.findViewById(R.id.empty_state_view_holder_title_view);
        descriptionView = itemView.findViewById(R.id.descriptionView);
        imageView = itemView.findViewById(R.id.empty_state_view_holder_image_view);
        actionButton = itemView.findViewById(R.id.empty_state_view_holder_action_button);

        // One listener serves both views, so it has to tell them apart by the clicked view, for
        // example by its id.
        actionButton.setOnClickListener(clickListener);
        containerLayout.setOnClickListener(clickListener);
    }


    /**
     * Expects "login", "empty_data", "empty_follower" or "empty_following". A null mode throws on
     * equals, and any other string changes nothing, so the recycled row keeps what an earlier bind
     * set.
     */
    public void bindEmptyState(String emptyStateMode) {

        if(emptyStateMode.equals("login")) {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_empty_state_1));

            titleView.setText("로그인 하시면 팔로잉 중인 친구의 다양한 소식을 만나볼 수 있습니다.");

            descriptionView.setVisibility(View.GONE);

            actionButton.setVisibility(View.VISIBLE);
        }
        else if(emptyStateMode.equals("empty_data")){
            // The margin line below casts the title's layout params, so its parent must be a
            // LinearLayout. The margins are 31.5dp left and right, 10dp top and 0 bottom,
            // converted to pixels for this context, and no other mode resets them.
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_empty_state_2));

            ((LinearLayout.LayoutParams) titleView.getLayoutParams()).setMargins(CommonUtils.dpToPx(context, 31.5F), CommonUtils.dpToPx(context, 10), CommonUtils.dpToPx(context, 31.5F), 0);

            titleView.setText("아직 새로운 소식이 없습니다.");

            // Builds three bullet lines, each ending in a newline, so the text ends with a line
            // break.
            String itemString = "";
            itemString += "\u2022 마음에 드는 사용자를 팔로우 해보세요.\n";
            itemString += "\u2022 맛집 평가를 남기고 포인트를 적립 받으세요.\n";
            itemString += "\u2022 마음에 드는 평가는 좋아요를 눌러보세요.\n";

            descriptionView.setText(itemString);
            descriptionView.setVisibility(View.VISIBLE);

            actionButton.setVisibility(View.GONE);
        } else if (emptyStateMode.equals("empty_follower") || emptyStateMode.equals("empty_following"))   {

            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_empty_state_3));
            titleView.setVisibility(View.VISIBLE);
            descriptionView.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);

            String strEmptyState = "";
            // The outer condition already limits the mode to these two values, so one of them
            // always sets the title.
            if (emptyStateMode.equals("empty_follower"))
                strEmptyState = "팔로워가 없습니다.";
            else if (emptyStateMode.equals("empty_following"))
                strEmptyState = "팔로잉 중인 사용자가 없습니다.";
            titleView.setText(strEmptyState);
        }
    }
}
