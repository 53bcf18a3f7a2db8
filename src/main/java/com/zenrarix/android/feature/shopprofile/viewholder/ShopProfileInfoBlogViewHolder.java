/*
 * Hosts a nested vertical RecyclerView of blog entries backed by ShopProfileBlogAdapter.
 * setBlogList builds a new adapter on each call and hands it the click listener. The update,
 * delete and footer methods forward to whichever adapter is current, so setBlogList must run
 * first, or the adapter field is still null.
 */
package com.zenrarix.android.feature.shopprofile.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;
import com.zenrarix.android.feature.base.BaseViewHolder;
import com.zenrarix.android.feature.shopprofile.adapter.ShopProfileBlogAdapter;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoBlogItem;

import java.util.ArrayList;

public class ShopProfileInfoBlogViewHolder extends BaseViewHolder {
    View.OnClickListener listener;
    RecyclerView rvBlogList;
    ShopProfileBlogAdapter adapter;

    public ShopProfileInfoBlogViewHolder(View item, View.OnClickListener clickListener) {
        super(item);
        rvBlogList = item.findViewById(R.id.rvBlogList);
        this.listener = clickListener;
    }

    /**
     * itemPos is passed unchanged to the adapter, so it uses the adapter's own positions.
     */
    public void setBlogItemDelete(int itemPos) {
        adapter.blogItemDelete(itemPos);
    }

    /**
     * A new adapter and layout manager are made on every call, which replaces the previous list's
     * state along with any pages added through setBlogListUpdate.
     */
    public void setBlogList(Context mContext, ArrayList<ShopProfileInfoBlogItem> blogItems, boolean isDetailViewEnable, String BName, String BTitle, String totalCount, int pageNo) {
        adapter = new ShopProfileBlogAdapter(mContext, blogItems, BName, BTitle, listener, totalCount, pageNo);
        rvBlogList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvBlogList.setAdapter(adapter);
    }

    public void setBlogListUpdate(ArrayList<ShopProfileInfoBlogItem> blogItems, int pageNo) {
        adapter.blogUpdate(blogItems, pageNo);
    }

    public void setLastFooterText() {
        adapter.setLastFooterText();
    }
}
