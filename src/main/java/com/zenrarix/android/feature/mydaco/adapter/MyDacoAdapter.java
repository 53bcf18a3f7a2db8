/*
 * Turns each TodayPage into a row. getItemViewType maps the page's type string to an int,
 * onCreateViewHolder builds the holder for that int, and onBindViewHolder casts the holder and
 * hands it the page or its data. All three switches must cover the same types, or a row gets the
 * wrong holder or a ClassCastException. The listeners given to the constructor are shared by every
 * holder, and the push-setting and feedback holders get one extra listener each. The adapter owns
 * its item list, which it copies in the constructor and in update.
 */
package com.zenrarix.android.feature.mydaco.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActionPromptBinding;
import app.binding.AreaTagBinding;
import app.binding.BrainStructureBinding2;
import app.binding.FeedbackBinding;
import app.binding.MyDacoBucketFolderBinding;
import app.binding.PushSettingBinding;
import app.binding.ReferralCodeBinding;
import listener.PushSettingListener;

import com.zenrarix.android.R;
import com.zenrarix.android.feature.common.today.data.TodayPage;
import com.zenrarix.android.feature.mydaco.data.AreaTagData;
import com.zenrarix.android.feature.mydaco.data.BrainStructureData;
import com.zenrarix.android.feature.mydaco.data.MyDacoBucketFolderData;
import com.zenrarix.android.feature.mydaco.data.MyDacoReferralCode;
import com.zenrarix.android.feature.mydaco.data.PushSettingData;
import com.zenrarix.android.feature.mydaco.viewholder.FeedbackViewHolder;
import com.zenrarix.android.feature.mydaco.viewholder.HeaderViewHolder;
import com.zenrarix.android.feature.mydaco.viewholder.MyDacoActivityAreaViewHolder;
import com.zenrarix.android.feature.mydaco.viewholder.MyDacoBucketFolderViewHolder;
import com.zenrarix.android.feature.mydaco.viewholder.MyDacoBucketViewHolder;
import com.zenrarix.android.feature.mydaco.viewholder.MyDacoSmallViewHolder;
import com.zenrarix.android.feature.mydaco.viewholder.MyDacoSpecialtyViewHolder;
import com.zenrarix.android.feature.mydaco.viewholder.MyDacoTodayViewHolder;
import com.zenrarix.android.feature.mydaco.viewholder.MyDacoViewHolder;
import com.zenrarix.android.feature.mydaco.viewholder.PushSettingViewHolder;
import com.zenrarix.android.feature.mydaco.viewholder.RegisterRestViewHolder;
import com.zenrarix.android.feature.mydaco.viewholder.StoreReviewViewHolder;

import java.util.ArrayList;

/**
 * The rows of my page. Each row's view type comes from its page type as the server (or
 * MyDacoFragment, for FEEDBACK, NEW_REST and STORE_REVIEW) names it; an unknown type shows nothing.
 */
public class MyDacoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * TYPE_NONE covers a null or unrecognised page type and yields an empty placeholder row.
     * RecyclerView pools holders by view type, so these values must stay distinct.
     */
    private static final int TYPE_NONE = 0;
    private static final int TYPE_USER_PROFILE = 1;
    private static final int TYPE_MYDACO = 2;
    private static final int TYPE_SMALL = 3;
    private static final int TYPE_BUCKET = 4;
    private static final int TYPE_BUCKET_FOLDER = 5;
    private static final int TYPE_BRAIN = 6;
    private static final int TYPE_AREA = 7;
    private static final int TYPE_REFERRAL_CODE = 8;
    private static final int TYPE_PUSH_SETTING = 9;
    private static final int TYPE_FEEDBACK = 10;
    private static final int TYPE_NEW_REST = 11;
    private static final int TYPE_STORE_REVIEW = 12;

    private final Context context;
    /**
     * Filled only by copying, so later changes to the caller's list do not reach the adapter until
     * update is called.
     */
    private final ArrayList<TodayPage> items = new ArrayList<>();
    private final View.OnClickListener clickListener;
    private final PushSettingListener pushSettingListener;
    /**
     * Only the FEEDBACK holder receives this listener.
     */
    private final FeedbackViewHolder.FeedbackFocusListener feedbackFocusListener;

    public MyDacoAdapter(Context context, ArrayList<TodayPage> items, View.OnClickListener clickListener,
                         PushSettingListener pushSettingListener,
                         FeedbackViewHolder.FeedbackFocusListener feedbackFocusListener) {
        this.context = context;
        // A null list gives an empty adapter.
        if (items != null) this.items.addAll(items);
        this.clickListener = clickListener;
        this.pushSettingListener = pushSettingListener;
        this.feedbackFocusListener = feedbackFocusListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void update(ArrayList<TodayPage> newItems) {
        // The caller may hand back the same list it built the adapter with, so copy first.
        ArrayList<TodayPage> copy = newItems == null ? new ArrayList<>() : new ArrayList<>(newItems);
        // A null newItems leaves the adapter empty. notifyDataSetChanged then rebinds every row.
        items.clear();
        items.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A page with a null type gets no holder of its own.
        String type = items.get(position).getType();
        if (type == null) return TYPE_NONE;
        // The string switch uses equals and is case-sensitive, so "mydaco" or an unknown value
        // such as "BANNER" falls to TYPE_NONE.
        switch (type) {
            case "USER_PROFILE": return TYPE_USER_PROFILE;
            case "MYDACO": return TYPE_MYDACO;
            case "SMALL": return TYPE_SMALL;
            case "BUCKET": return TYPE_BUCKET;
            case "BUCKET_FOLDER": return TYPE_BUCKET_FOLDER;
            case "BRAIN": return TYPE_BRAIN;
            case "AREA": return TYPE_AREA;
            case "REFERRAL_CODE": return TYPE_REFERRAL_CODE;
            case "PUSH_SETTING": return TYPE_PUSH_SETTING;
            case "FEEDBACK": return TYPE_FEEDBACK;
            case "NEW_REST": return TYPE_NEW_REST;
            case "STORE_REVIEW": return TYPE_STORE_REVIEW;
            default: return TYPE_NONE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each case must return the exact class that onBindViewHolder casts to for the same type.
        switch (viewType) {
            case TYPE_USER_PROFILE:
                return new MyDacoTodayViewHolder(inflater.inflate(R.layout.mydaco_profile_item, parent, false), context, clickListener);
            case TYPE_MYDACO:
                return new MyDacoViewHolder(inflater.inflate(R.layout.mydaco_list_item, parent, false), context, clickListener);
            case TYPE_SMALL:
                return new MyDacoSmallViewHolder(inflater.inflate(R.layout.mydaco_small_item, parent, false), context, clickListener);
            // BUCKET reuses the small-item layout but binds through its own holder class.
            case TYPE_BUCKET:
                return new MyDacoBucketViewHolder(inflater.inflate(R.layout.mydaco_small_item, parent, false), context, clickListener);
            case TYPE_BUCKET_FOLDER:
                return new MyDacoBucketFolderViewHolder(MyDacoBucketFolderBinding.inflate(inflater, parent, false), context, clickListener);
            case TYPE_BRAIN:
                return new MyDacoSpecialtyViewHolder(BrainStructureBinding2.inflate(inflater, parent, false), context, clickListener);
            case TYPE_AREA:
                return new MyDacoActivityAreaViewHolder(AreaTagBinding.inflate(inflater, parent, false), context, clickListener);
            case TYPE_REFERRAL_CODE:
                return new HeaderViewHolder(ReferralCodeBinding.inflate(inflater, parent, false), context, clickListener);
            case TYPE_PUSH_SETTING:
                // This is the only holder that gets pushSettingListener.
                return new PushSettingViewHolder(PushSettingBinding.inflate(inflater, parent, false), context, clickListener, pushSettingListener);
            case TYPE_FEEDBACK: {
                FeedbackViewHolder holder = new FeedbackViewHolder(FeedbackBinding.inflate(inflater, parent, false), context, clickListener);
                // The focus listener is set after construction rather than passed in.
                holder.setFocusListener(feedbackFocusListener);
                return holder;
            }
            // NEW_REST and STORE_REVIEW share one layout and differ only in holder class.
            // onBindViewHolder passes them no item data.
            case TYPE_NEW_REST:
                return new RegisterRestViewHolder(ActionPromptBinding.inflate(inflater, parent, false), context, clickListener);
            case TYPE_STORE_REVIEW:
                return new StoreReviewViewHolder(ActionPromptBinding.inflate(inflater, parent, false), context, clickListener);
            default:
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps a bare
                // View for TYPE_NONE rows.
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TodayPage item = items.get(position);
        // Switching on the holder's own view type keeps each cast in line with the class that
        // onCreateViewHolder built for it.
        switch (holder.getItemViewType()) {
            case TYPE_USER_PROFILE:
                ((MyDacoTodayViewHolder) holder).bind(item);
                break;
            case TYPE_MYDACO:
                ((MyDacoViewHolder) holder).bind(item.getData());
                break;
            case TYPE_SMALL:
                ((MyDacoSmallViewHolder) holder).bind(item.getData(), 0);
                break;
            case TYPE_BUCKET:
                ((MyDacoBucketViewHolder) holder).bind(item.getData());
                break;
            case TYPE_BUCKET_FOLDER:
                ((MyDacoBucketFolderViewHolder) holder).bind((MyDacoBucketFolderData) item.getData());
                break;
            case TYPE_BRAIN:
                ((MyDacoSpecialtyViewHolder) holder).bind((BrainStructureData) item.getData());
                break;
            case TYPE_AREA:
                ((MyDacoActivityAreaViewHolder) holder).bind((AreaTagData) item.getData());
                break;
            case TYPE_REFERRAL_CODE:
                ((HeaderViewHolder) holder).bindData((MyDacoReferralCode) item.getData());
                break;
            case TYPE_PUSH_SETTING:
                ((PushSettingViewHolder) holder).bindPushItems((PushSettingData) item.getData());
                break;
            case TYPE_FEEDBACK:
                ((FeedbackViewHolder) holder).bindData();
                break;
            default:
                break;
        }
    }
}
