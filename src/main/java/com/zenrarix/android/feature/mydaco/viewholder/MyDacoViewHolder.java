/*
 * Renders one group as a card of stacked rows inside a RecyclerView. The constructor looks up
 * every view once and hides the header, title, scroll, summary, detail and photo sections. bind
 * casts the model to MyDacoGroup, clears rows left from an earlier bind, and inflates one carousel
 * row per entry up to the group's limit. Each row carries its entry as a KEY_MYDACO tag and shares
 * the one click listener passed in, so that tag is how a click can be tied to a particular entry.
 */
package com.zenrarix.android.feature.mydaco.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;
import com.zenrarix.android.feature.mydaco.data.MyDacoEntry;
import com.zenrarix.android.feature.mydaco.data.MyDacoGroup;
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2;

import java.util.ArrayList;

public class MyDacoViewHolder extends RecyclerView.ViewHolder{

    /**
     * Set once in the constructor and attached to the item layout of every inflated row; bind
     * never replaces it.
     */
    View.OnClickListener clickListener;
    Context context;

    ConstraintLayout itemContainer;
    HorizontalScrollView scrollView;
    LinearLayout actionLayout;
    LinearLayout listContainer;

    ConstraintLayout headerLayout;
    TextView headerText; //타이틀 텍스트
    TextView dateText;
    ImageView thumbImage;
    RecyclerView photoList;

    ConstraintLayout summaryLayout;
    ConstraintLayout detailLayout;
    TextView nameText;
    TextView countText;

    LinearLayout footerLayout;
    LinearLayout badgeLayout;



    public MyDacoViewHolder(@NonNull View itemView, Context context, View.OnClickListener listener) {
        super(itemView);
        this.context = context;
        this.clickListener = listener;
        init(itemView);
    }

    private void init(View v) {
        itemContainer = v.findViewById(R.id.item_container);
        scrollView = v.findViewById(R.id.scroll_view);
        actionLayout = v.findViewById(R.id.action_navigation_layout);
        listContainer = v.findViewById(R.id.list_container); //리스트
        headerLayout = v.findViewById(R.id.list_header_layout);
        headerText = v.findViewById(R.id.list_header_title);
        dateText = v.findViewById(R.id.list_header_date);
        thumbImage = v.findViewById(R.id.img_more_review);
        photoList = v.findViewById(R.id.photo_list);
        headerLayout.setVisibility(View.GONE);
        listContainer.setVisibility(View.VISIBLE);
        summaryLayout = v.findViewById(R.id.summary_layout);
        detailLayout = v.findViewById(R.id.detail_layout);
        nameText = v.findViewById(R.id.header_name);
        countText = v.findViewById(R.id.list_header_count);
        footerLayout = v.findViewById(R.id.footer_layout);
        badgeLayout = v.findViewById(R.id.badge_layout);

        // Together with the header hidden above, this leaves only the list container shown; bind
        // never makes these sections visible again, so a card shows rows only.
        scrollView.setVisibility(View.GONE);
        summaryLayout.setVisibility(View.GONE);
        detailLayout.setVisibility(View.GONE);
        photoList.setVisibility(View.GONE);
        headerText.setVisibility(View.GONE);
    }

    public void bind(Object model) {
        MyDacoGroup group = (MyDacoGroup) model;
        // Holders are reused for other groups, so rows added by an earlier bind must be removed
        // first or they would stay above the new ones.
        if (listContainer.getChildCount() > 0) {
            listContainer.removeAllViews();
        }
        // A limit of zero or less fails the loop test at once and leaves the card with no rows.
        int listLimit = group.getLimit();
        String groupId = group.getType();
        String groupTitle = group.getTitle();
        headerText.setVisibility(View.GONE);//타이틀
        headerText.setText(groupTitle);
        headerText.setTag(R.id.KEY_DATA, group.getType());
        ArrayList<MyDacoEntry> groupList = group.getItems2();

        itemContainer.setPadding(0, 0, 0, 0);
        itemContainer.setBackgroundResource(R.drawable.mydaco_list_bg_corners);

        // 최대 listLimit개의 항목만 표시
        for(int j = 0; j < groupList.size() && j < listLimit; j++) {

            // Passing the container as parent with attachToRoot false gives the row layout params
            // from it; the row is added by hand at the end of the loop.
            View viewItem = LayoutInflater.from(context).inflate(R.layout.mydaco_carousel_item, this.listContainer,false);
            ConstraintLayout itemLayout = viewItem.findViewById(R.id.item_layout);
            // These locals belong to the inflated row and hide the holder's fields of the same
            // names, which bind leaves untouched.
            TextView nameText = viewItem.findViewById(R.id.item_name);
            TextView countText = viewItem.findViewById(R.id.item_count);
            LinearLayout lineLayout = viewItem.findViewById(R.id.bottom_line);

            MyDacoEntry item = groupList.get(j);

            itemLayout.setOnClickListener(this.clickListener);
            itemLayout.setTag(R.id.KEY_MYDACO, item);
            nameText.setText(item.getTitle().trim());
            countText.setText(TextUtils2.INSTANCE.buildCountLabel(item.getCount(), this.context));

            // 마지막 항목은 구분선 숨김
            lineLayout.setVisibility(View.VISIBLE);
            // The last shown index is min(size, limit) - 1: with 5 entries and a limit of 3 the
            // line is hidden on j = 2, and with 2 entries and a limit of 10 on j = 1.
            if(j == (Math.min(groupList.size(), listLimit)-1)) {
                lineLayout.setVisibility(View.GONE);
            }

            listContainer.addView(viewItem);
        }
    }
}
