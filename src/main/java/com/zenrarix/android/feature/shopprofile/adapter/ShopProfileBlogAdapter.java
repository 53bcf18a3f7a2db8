/*
 * Feeds a RecyclerView with a shop's blog entries followed by a single footer row that offers a
 * "more" button while further pages remain. Positions 0 through list.size()-1 are list entries and
 * position list.size() is the footer. getItemCount, getItemViewType and onBindViewHolder therefore
 * all depend on the same list reference, which the caller can swap through blogUpdate. The paging
 * numbers totalPage and currentPage live in the adapter and are read by the inner footer holder
 * when it binds. Entry clicks and footer clicks both go to the one listener passed in, which tells
 * them apart by the view tags set here.
 */
package com.zenrarix.android.feature.shopprofile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarix.android.R;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.ResizeTransformation;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoBlogItem;
import com.zenrarix.android.feature.shopprofile.viewholder.ShopProfileInfoBlogItemViewHolder;

import java.util.ArrayList;

public class ShopProfileBlogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference rather than copied, so changes the caller makes to this list are the ones
     * blogItemDelete and blogUpdate later announce.
     */
    ArrayList<ShopProfileInfoBlogItem> list;
    Context mContext;
    View.OnClickListener listener;
    String strRestaurantName;
    String strLocation;
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; entries use 0
     * and the single footer uses 1.
     */
    private final int VIEWTYPE_BLOG_ITEM = 0;
    private final int VIEWTYPE_BLOG_FOOTER = 1;
    boolean isLast = false;
    /**
     * Parsed once from the constructor's string argument; the footer compares it as an int against
     * currentPage on every bind.
     */
    int totalPage = 0;
    int currentPage = 0;
    BlogFooterViewHolder blogFooterViewHolder;

    public ShopProfileBlogAdapter(Context context, ArrayList<ShopProfileInfoBlogItem> list, String strRestaurantName, String strLocation, View.OnClickListener clickListener, String totalPage, int currentPage) {
        mContext = context;
        this.list = list;
        this.strRestaurantName = strRestaurantName;
        this.strLocation = strLocation;
        listener = clickListener;
        // The page total arrives as a string and is converted here, so later comparisons are plain
        // int comparisons.
        this.totalPage = CommonUtils.castingStringToInt(totalPage);
        this.currentPage = currentPage;
        //  초기 데이터 셋팅
    }

    /**
     * Announces a one-row removal at currentPos, plus the footer row when the list is now empty,
     * and does not touch the list. The caller must
     * already have removed that entry, so that getItemCount agrees with the notification.
     */
    public void blogItemDelete(int currentPos) {
        if (list != null && list.isEmpty()) {
            // Worked case: a list of one entry reports 2 rows (entry plus footer); after the
            // caller removes that entry getItemCount returns 0, so both rows starting at 0 are
            // announced as removed.
            notifyItemRangeRemoved(0, 2);
        } else {
            // While entries remain, the footer still exists and simply moves up one position, so
            // only the single entry row is announced.
            notifyItemRangeRemoved(currentPos, 1);
        }

    }

    /**
     * Swaps in the new list reference and page number, then refreshes every row, the footer at
     * position list.size() included. Any exception during notification
     * falls back to a full refresh.
     */
    public void blogUpdate(ArrayList<ShopProfileInfoBlogItem> list, int currentPage) {
        try {
            //  데이터 변경 경우
            this.list = list;
            this.currentPage = currentPage;
            // A full refresh rather than ranged inserts, so appended entries, changed margins and
            // divider lines, and the footer's page check are all rebound.
            notifyDataSetChanged();
        } catch (IndexOutOfBoundsException e) {
            notifyDataSetChanged();
        } catch (Exception e) {
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        // One extra row for the footer whenever at least one entry exists; a null or empty list
        // yields 0 rows, so no footer is shown either. Example: 3 entries give 4 rows.
        return (list != null && list.size() > 0) ? list.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The slot just past the last entry is the footer: with 3 entries, positions 0–2 are
        // entries and position 3 is the footer.
        if (position == list.size()) {
            return VIEWTYPE_BLOG_FOOTER;
        }
        return VIEWTYPE_BLOG_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's class rather than the view type; any holder that is not an
        // entry holder is cast to the footer holder.
        if (holder instanceof ShopProfileInfoBlogItemViewHolder) {

            ShopProfileInfoBlogItem item = list.get(position);

            ShopProfileInfoBlogItemViewHolder itemHolder = (ShopProfileInfoBlogItemViewHolder) holder;

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemHolder.llBlogRoot.getLayoutParams();

            // The first entry gets no top margin, and every later entry gets 15dp above and below,
            // converted to pixels for this context.
            if (position == 0) {
                params.setMargins(0, 0, 0, CommonUtils.dpToPx(mContext, 15));
            } else {
                params.setMargins(0, CommonUtils.dpToPx(mContext, 15), 0, CommonUtils.dpToPx(mContext, 15));
            }

            // The divider is hidden only under the last entry and shown again on every other row,
            // since recycled rows keep their previous visibility.
            if (position == list.size() - 1) {
                itemHolder.llBottomLine.setVisibility(View.GONE);
            } else {
                itemHolder.llBottomLine.setVisibility(View.VISIBLE);
            }

            itemHolder.tvBlogTitle.setText(item.getBlogTitle());

            // The content line collapses when the content string is empty. equals is called on the
            // value, so the content must not be null.
            if (!item.getBlogContext().equals("")) {
                itemHolder.tvBlogContext.setVisibility(View.VISIBLE);
                itemHolder.tvBlogContext.setText(item.getBlogContext());
            } else {
                itemHolder.tvBlogContext.setVisibility(View.GONE);
            }

            itemHolder.tvBlogType.setText(item.getNickName());

            itemHolder.tvWriteDate.setText(item.getWriteDate());

            // Chooses one of three icons by the site string: two specific values each map to their
            // own drawable, and every other value, empty included, falls through to the remaining
            // icon.
            if (item.getSite().equals("naver")) {
                itemHolder.ivBlogType.setVisibility(View.VISIBLE);
                itemHolder.ivBlogType.setImageResource(R.drawable.ico_blog_01);
            } else if (item.getSite().equals("daum")) {
                itemHolder.ivBlogType.setVisibility(View.VISIBLE);
                itemHolder.ivBlogType.setImageResource(R.drawable.ico_blog_03);
            } else {
                itemHolder.ivBlogType.setVisibility(View.VISIBLE);
                itemHolder.ivBlogType.setImageResource(R.drawable.ico_blog_02);
            }

            //  이미지
            if (!item.getBlogImage().equals("")) {
                // A remote image is resized and center-cropped, and the border-color drawable is
                // shown if the load fails.
                Glide.with(mContext).load(item.getBlogImage()).transform(new ResizeTransformation()).apply(new RequestOptions().centerCrop().error(ContextCompat.getDrawable(mContext, R.color.colorBlogImgBorder))).into(itemHolder.ivBlogImage);
            } else {
                // Clearing first keeps an earlier request on this recycled view from finishing
                // into it; a fixed background color then fills the empty image slot.
                Glide.with(mContext).clear(itemHolder.ivBlogImage);
                itemHolder.ivBlogImage.setBackgroundColor(Color.parseColor("#999999"));
            }

            // The plain tag carries the entry and the keyed tag carries its position at bind time,
            // both for the shared listener to read.
            itemHolder.llBlogRoot.setTag(item);
            itemHolder.llBlogRoot.setTag(R.id.iv_profile_info_bottom_blog_root, position);
            itemHolder.llBlogRoot.setOnClickListener(listener);


        } else {

            ((BlogFooterViewHolder) holder).setFooter();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Entries inflate the list-row layout; the footer layout also receives the shared listener
        // so that its button reports to the same handler.
        if (viewType == VIEWTYPE_BLOG_ITEM) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_profile_info_bottom_2_list_item, parent, false);
            return new ShopProfileInfoBlogItemViewHolder(view);

        } else if (viewType == VIEWTYPE_BLOG_FOOTER) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_profile_info_bottom_2_list_footer, parent, false);
            return new BlogFooterViewHolder(view, listener);

        }
        return null;
    }


    /**
     * An inner, non-static holder, so setFooter can read the adapter's totalPage, currentPage and
     * mContext directly.
     */
    public class BlogFooterViewHolder extends RecyclerView.ViewHolder {
        ImageView ivFooter;
        TextView tvFooter;
        LinearLayout llFooter;
        View.OnClickListener listener;

        public BlogFooterViewHolder(@NonNull View itemView, View.OnClickListener listener) {
            super(itemView);
            ivFooter = itemView.findViewById(R.id.iv_shop_profile_info_blog_footer_img);
            tvFooter = itemView.findViewById(R.id.tv_shop_profile_info_blog_footer);
            llFooter = itemView.findViewById(R.id.iv_shop_profile_info_blog_footer_root);
            this.listener = listener;

        }

        public void setFooter() {
            // The more button shows only while pages remain: with totalPage 5 it shows at
            // currentPage 2, and at currentPage 5 the footer container is hidden instead.
            if (totalPage > currentPage) {
                ivFooter.setImageDrawable(mContext.getResources().getDrawable(R.drawable.btn_common_viewmore_n));
                tvFooter.setText("블로그 더보기");
                // The keyed tag value "blog" marks this click as the footer's, unlike entry rows,
                // which carry an item and a position.
                llFooter.setTag(R.id.btn_detail_more_arrow, "blog");

                llFooter.setOnClickListener(listener);
            } else {
                llFooter.setVisibility(View.GONE);
            }

        }

    }

    public void setLastFooterText() {
        isLast = true;
    }
}
