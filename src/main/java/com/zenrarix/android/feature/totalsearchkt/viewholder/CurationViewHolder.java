/*
 * Binds a curation record to a row that holds a location label, a styled title, a restaurant count
 * and a horizontally paged list of restaurants. The constructor builds one adapter and one snap
 * scroll listener per holder and wires them to the inner RecyclerView once. bindData then refills
 * the adapter for each record and replaces the snap callback. When the list snaps to a page, the
 * callback writes that page back into the record, and the next bind of the record scrolls to it,
 * so the carousel keeps its place when rows are recycled. The detail layout carries the record and
 * its position as tags for the shared click listener.
 */
package com.zenrarix.android.feature.totalsearchkt.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.zenrarix.R;
import com.zenrarix.android.binding.ItemTotalsearchktFullCurationBinding;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.feature.recommend.adapter.RecommendRestaurantAdapter;
import recommend.data.RecommendRestaurantData;
import com.zenrarix.android.feature.recommend.listener.CustomItemTouchListener;
import com.zenrarix.android.touch.RestaurantItemListener;
import com.zenrarix.android.feature.totalsearchkt.animation.TotalSearchTextHelper;
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager;
import com.zenrarix.android.feature.totalsearchkt.listener.SnapScrollListener;
import app.search.RecomCurationData;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/*
큐레이션 viewHolder

 */
public final class CurationViewHolder extends RecyclerView.ViewHolder {

    private final ItemTotalsearchktFullCurationBinding binding;
    private final Context mContext;
    private final View.OnClickListener onClickListener;
    private final RestaurantItemListener curationItemClickListener;
    /**
     * One adapter per holder. It starts empty and bindData refills it through update. It also
     * supplies the MOD that snapped positions are folded by.
     */
    private final RecommendRestaurantAdapter curationAdapter;
    /**
     * Works with the PagerSnapHelper made in the constructor. bindData replaces its SnapListener
     * on every bind, so the callback always writes to the record that is bound at that moment.
     */
    private final SnapScrollListener snapPagerScrollListener;

    public CurationViewHolder(@NonNull ItemTotalsearchktFullCurationBinding binding,
                              @NonNull Context mContext,
                              @NonNull View.OnClickListener onClickListener,
                              @NonNull RestaurantItemListener curationItemClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.mContext = mContext;
        this.onClickListener = onClickListener;
        this.curationItemClickListener = curationItemClickListener;

        // Created with empty lists and a topic order of -1. The real rows, order and title arrive
        // later through update in bindData.
        this.curationAdapter = new RecommendRestaurantAdapter(new ArrayList<RecommendRestaurantData>(), -1, new ArrayList<String>(), false, mContext, curationItemClickListener);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // The same helper is attached to the RecyclerView below, so this listener observes the
        // snapping that helper performs.
        this.snapPagerScrollListener = new SnapScrollListener(pagerSnapHelper, null, null, false, 0, 20, null);

        RecyclerView curationRecyclerView = binding.curationRecyclerView;
        Context context = this.getMContext();
        // Horizontal, not reversed.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        curationRecyclerView.setLayoutManager(layoutManager);
        curationRecyclerView.setAdapter(this.getCurationAdapter());
        // With no item animator, content swapped in by update appears without change animations.
        curationRecyclerView.setItemAnimator(null);
        // Makes the horizontal list settle on a single item after a fling or drag, which gives the
        // page positions that the snap listener reports.
        pagerSnapHelper.attachToRecyclerView(curationRecyclerView);
        curationRecyclerView.addOnScrollListener(this.getSnapPagerScrollListener());
        curationRecyclerView.addOnItemTouchListener(new CustomItemTouchListener(curationRecyclerView, this.getMContext()));

        // Set only once. Which record a click refers to is read from the tags that bindData stores
        // on this layout.
        binding.seeCurationDetailLayout.setOnClickListener(getOnClickListener());
    }

    public final void bindData(@NonNull final RecomCurationData pData) {
        // Taken at bind time and stored as a tag on the detail layout below.
        int position = getBindingAdapterPosition();
        ItemTotalsearchktFullCurationBinding itemBinding = this.binding;
        String location = pData.getFullLocation();
        itemBinding.locationView.setText(location);

        TextView titleViewText = itemBinding.titleView;
        CharSequence texts;
        // Three title forms. PERSONAL builds the title from the session user name, DEMOGRAPHIC
        // uses a fixed phrase with a colored span, and every other type builds it from the
        // record's title.
        switch (pData.getCurationType()) {
            case PERSONAL:
                String userNm = DiningSession.getInstance(getMContext()).getNAME();
                texts = TotalSearchTextHelper.INSTANCE.getTotalSearchKtPersonalCurationTitleViewText(userNm, getMContext());
                break;
            case DEMOGRAPHIC:
                SpannableStringBuilder text = new SpannableStringBuilder();
                text.append("회원님과 비슷한 연령대가 선호하는 맛집");
                // Colors the characters at indices 5 through 11 of the fixed phrase, because the
                // end index 12 is exclusive. The range is tied to that exact text, so changing the
                // phrase means recomputing both indices.
                text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getMContext(), R.color.c_2c87f1)), 5, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Wraps the builder in an immutable SpannedString, so the text and span handed to
                // the view cannot be changed afterwards.
                SpannedString spannedText = new SpannedString(text);
                texts = spannedText;
                break;
            default:
                texts = TotalSearchTextHelper.INSTANCE.getTotalSearchKtCurationTitleViewText(pData.getTitle(), getMContext());
        }
        titleViewText.setText(texts);

        // Only a positive count is shown, in parentheses. A count of 7 gives "(7)", while 0 or a
        // negative count clears the view.
        String result = pData.getRestCnt() > 0 ? ("(" + pData.getRestCnt() + ")"): "" ;
        itemBinding.countView.setText(result);

        RecommendRestaurantAdapter rad = this.getCurationAdapter();
        List<RecommendRestaurantData> list = pData.getRestList();
        int topicOrder = pData.getTopicOrder();
        ArrayList<String> stringList = CollectionsKt.arrayListOf(pData.getTitle());
        // Replaces the adapter's rows, topic order and title list with this record's values. The
        // single-element list holds only the record title.
        rad.update(list, topicOrder, stringList, false);

        // Replacing the listener on every bind keeps snaps from writing into a record that this
        // holder showed earlier.
        this.getSnapPagerScrollListener().setListener(new SnapScrollListener.SnapListener() {
            @Override
            public void onSnapped(int position) {
                // The position is folded into one cycle of the adapter. With a MOD of 5, a snap to
                // 12 stores 2. If MOD is 0, Math.floorMod throws ArithmeticException.
                int mod = getCurationAdapter().getMOD();
                // non-negative remainder, as the snap position may wrap around
                pData.setScrollPos(Math.floorMod(position, mod));
            }

            @Override
            public void onDragged(int position) {
            }
        });

        RecyclerView curationRecyclerView = itemBinding.curationRecyclerView;
        // Restores the page that was last saved for this record, so a rebound row reopens where
        // the user left it.
        curationRecyclerView.scrollToPosition(pData.getScrollPos());

        View seeCurationDetailLayout = itemBinding.seeCurationDetailLayout;
        // Hidden only when the record has exactly one restaurant. It stays visible for an empty
        // list and for two or more.
        seeCurationDetailLayout.setVisibility(pData.getRestList().size() == 1 ? View.GONE : View.VISIBLE);

        // The click listener set in the constructor reads both tags to find the record and its
        // row.
        itemBinding.seeCurationDetailLayout.setTag(R.id.list_data, pData);
        itemBinding.seeCurationDetailLayout.setTag(R.id.list_position, position);
    }

    public final ItemTotalsearchktFullCurationBinding getBinding() {
        return binding;
    }

    public final Context getMContext() {
        return mContext;
    }

    public final View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public final RestaurantItemListener getCurationItemClickListener() {
        return curationItemClickListener;
    }

    public final RecommendRestaurantAdapter getCurationAdapter() {
        return curationAdapter;
    }

    public final SnapScrollListener getSnapPagerScrollListener() {
        return snapPagerScrollListener;
    }
}
