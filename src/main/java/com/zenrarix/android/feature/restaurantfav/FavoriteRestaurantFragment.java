/*
 * Shows the restaurants a user has favorited as an infinite-scrolling list. onCreateView wires the
 * views, installs a scroll listener and requests page 1 of the "favorites" content for the user id
 * taken from the arguments; CommonAPI reports back through the NetworkResultListener callbacks.
 * onSuccessResult parses the reply, takes the total count from page 1, appends the items to
 * favorites, and creates or refreshes the adapter. The scroll listener and the callbacks share
 * loading, page and favoriteCount: the listener asks for the next page only while loading is false
 * and fewer items are held than the total.
 */
package com.zenrarix.android.feature.restaurantfav;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.customview.manager.MyLinearLayoutManager;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.feature.base.BaseFragment;
import com.zenrarix.android.feature.common.data.user.ReviewFavItemData;
import com.zenrarix.android.feature.restaurantfav.adapter.FavoriteRestaurantAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import favorite.FavoriteItem;

/**
 * 좋아요한 맛집
 */

public class FavoriteRestaurantFragment extends BaseFragment implements View.OnClickListener, NetworkResultListener {
    // VIEW
    private TextView titleView;
    private ImageView backButton;
    RecyclerView recyclerView;

    FavoriteRestaurantAdapter adapter;
    ArrayList<FavoriteItem> favorites;

    Context context;

    CommonAPI api;
    String userId = "";

    int totalItemCount = 0;
    int lastVisiblePosition = 0;

    /**
     * Starts true, so no further page is requested until the first reply is handled. It is set
     * true again before each next-page request and cleared on success or when a later page fails.
     */
    boolean loading = true;
    /**
     * Set only when the last item is visible and more than 97% of the scroll range has been
     * covered; it is acted on only when scrolling stops.
     */
    boolean nearEnd = false;

    /**
     * 1-based page number, sent as a string. It is raised before each next-page request and
     * lowered again when that request fails.
     */
    int page = 1;
    /**
     * Server total, read only from the page 1 reply; paging continues while it exceeds
     * favorites.size().
     */
    int favoriteCount = 0;
    int pendingCount = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favorite_restaurant, container, false);
        context = container.getContext();

        titleView = rootView.findViewById(R.id.title);
        backButton = rootView.findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        recyclerView = rootView.findViewById(R.id.favorite_restaurant_list);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        // adapter is still null on first creation; onSuccessResult builds it and attaches it once
        // page 1 arrives.
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount =  recyclerView.getLayoutManager().getItemCount();
                // The cast requires the layout manager set above to be a LinearLayoutManager.
                lastVisiblePosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                if(!loading) {
                    if(lastVisiblePosition == totalItemCount -1) {
                        int scrollPosition = recyclerView.computeVerticalScrollOffset();
                        int totalExt = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();

                        // Scrolled offset as a percentage of the scrollable distance, truncated to
                        // int: an offset of 980 out of 1000 gives 98, which counts as near the
                        // end. When the list fits on screen, both values are 0, 0.0/0 is NaN, NaN
                        // casts to 0, and nearEnd stays false.
                        double posi = scrollPosition * 100.0;
                        double per = posi / (float) totalExt;
                        if((int)per > 97){
                            nearEnd = true;
                        } else {
                            nearEnd = false;
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked on idle rather than on every scroll event, so one gesture leads to at
                // most one request.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if(nearEnd && loading == false) {
                        if(favoriteCount > favorites.size() && !loading) {
                            loading = true;
                            page++;
                            api.sendUserContentList("favorites", DiningSession.getInstance(context).getTOKEN(), userId,String.valueOf(page),"");
                        }
                    }
                }
            }
        });

        if(getArguments() != null) {
            // Read after the listener is installed but before the first request; without the
            // argument, the request goes out with an empty user id.
            userId = getArguments().getString("v_uid", "");
        }

        api = new CommonAPI(context, this);
        api.sendUserContentList("favorites", DiningSession.getInstance(context).getTOKEN(), userId,String.valueOf(page),"");
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Until the page 1 reply sets favoriteCount, it is 0 and the title shows no count; that
        // reply rewrites the title itself.
        if(favoriteCount == 0) {
            setTitle("좋아요한 맛집");
        } else {
            setTitle("좋아요한 맛집(" + favoriteCount + "곳)");
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        ReviewFavItemData data = (ReviewFavItemData)v.getTag(R.id.key_file);
        switch (v.getId()) {
            case R.id.item_layout:
                // The row's key_store tag is set in FavoriteRestaurantViewHolder.bind, which also
                // registers this fragment as the row's click listener.
                FavoriteItem favorite = (FavoriteItem)v.getTag(R.id.key_store);
                openProfile(favorite.getVRid());
                break;
            case R.id.btn_back:
                requireActivity().onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailResult(NetworkData networkData) {
        super.onFailResult(networkData);
        // Rolls back a failed next-page request so scrolling can ask for it again; a page 1
        // failure leaves loading true, so no paging starts.
        if(page > 1) {
            page--;
            loading = false;
        }
        dismissProgress();
    }

    @Override
    public void onResult(NetworkData networkData) {
        super.onResult(networkData);
    }

    @Override
    public void onSuccessResult(NetworkData networkData) {
        super.onSuccessResult(networkData);
        if(networkData != null) {
            JSONParserUtil jp = new JSONParserUtil();
            switch (networkData.mRequestCode) {
                case CommonCodes.NETWORK_CODE_USERCONTENT_LIST:
                    try {
                        JSONObject obj = new JSONObject(networkData.mMessage);
                        int result_code = jp.getInt(obj, "result_code");
                        // Below 100 nothing is merged. A later page steps page back and reopens
                        // paging, so that page is requested again. The progress is dismissed.
                        if(result_code >= 100) {
                            JSONObject result_data = jp.getJsonObject(obj, "result_data");
                            JSONArray likeListArray = jp.getJsonArray(result_data, "list");
                            JSONObject total = jp.getJsonObject(result_data, "total");
                            // Only page 1 supplies the total used for the title and for the paging
                            // limit.
                            if(page == 1) {
                                favoriteCount = jp.getInt(total, "favorites");
                                setTitle("좋아요한 맛집(" + favoriteCount + "곳)");
                            }

                            ArrayList<FavoriteItem> tempArray = jp.getFavoritesList(likeListArray);

                            // The first non-null reply becomes the list itself; later pages are
                            // appended to it.
                            if(favorites != null) {
                                if(favorites.size() > 0) {
                                    favorites.addAll(tempArray);
                                }
                            } else {
                                favorites = tempArray;
                            }

                            if(adapter != null) {
                                adapter.update(favorites);
                            } else {
                                // Passing this fragment as the listener routes row taps to
                                // onClick.
                                adapter = new FavoriteRestaurantAdapter(context, this, favorites);
                                recyclerView.setAdapter(adapter);
                            }

                            loading = false;
                        } else if(page > 1) {
                            page--;
                            loading = false;
                        }
                        dismissProgress();
                    } catch (Exception e) {
                        // A parse failure on a later page steps page back and reopens paging so
                        // that page is requested again.
                        if(page > 1) {
                            page--;
                            loading = false;
                        }
                        dismissProgress();
                    }
                    break;
            }
        }
    }
}
