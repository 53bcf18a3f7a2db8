/*
 * Shows a profile as a list of rows, each a UserProfileItem whose type string picks the row's view
 * type, its view holder and the class its payload is cast to in onBindViewHolder. The adapter owns
 * the list passed in: update replaces its contents in place and redraws every row, and getItems
 * hands out that same list. Every holder receives the same context and click listener, so clicks
 * from all rows reach one handler.
 */
package userprofile

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AreaTagLayoutBinding
import app.binding.BrainStructureBinding
import app.binding.UserProfileBanBinding
import app.binding.UserProfileCountBinding
import app.binding.UserProfileHeaderBinding
import app.binding.UserProfileReportBinding
import app.ui.viewholder.CountViewHolder
import app.ui.viewholder.DetailViewHolder
import app.ui.viewholder.SimpleViewHolder
import app.ui.viewholder.TotalSearchViewHolder
import app.ui.viewholder.UserBanViewHolder
import app.ui.viewholder.UserProfileViewHolder
import com.zenrarix.android.feature.common.user.data.UserProfile
import model.UserProfileAreaTagData
import model.UserProfileBanData
import model.UserProfileBrainStructureData
import profiledata.UserProfileItem
import model.UserProfileMenuData

/**
 * Rows of another user's profile, in the order the parser builds them: the profile card, the
 * brain-structure and area-tag cards, the counts menu, then block and report for someone else.
 */
class UserProfileAdapter(
    private val items: ArrayList<UserProfileItem>,
    private val mContext: Context,
    private val onClickListener: View.OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type ids; they only need to be distinct, and getItemViewType and onCreateViewHolder
     * must use the same mapping.
     */
    companion object {
        private const val TYPE_PROFILE = 0
        private const val TYPE_BRAIN = 1
        private const val TYPE_AREA_TAG = 2
        private const val TYPE_MENU = 3
        private const val TYPE_BAN = 4
        private const val TYPE_REPORT = 5
    }

    fun getItems(): ArrayList<UserProfileItem> = items

    @SuppressLint("NotifyDataSetChanged")
    fun update(newItems: ArrayList<UserProfileItem>) {
        // Copying first matters when newItems is the very list this adapter holds, as getItems
        // returns it: clearing items would otherwise empty newItems too and leave no rows.
        val copy = ArrayList(newItems)
        items.clear()
        items.addAll(copy)
        // No per-item diff is made, so every visible row is rebound and no change animation plays.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any type not listed, including a misspelt one, falls through to the report row.
     */
    override fun getItemViewType(position: Int): Int = when (items[position].type) {
        "user_profile" -> TYPE_PROFILE
        "brain_produce" -> TYPE_BRAIN
        "area_tag_produce" -> TYPE_AREA_TAG
        "menu" -> TYPE_MENU
        "user_ban" -> TYPE_BAN
        else -> TYPE_REPORT
    }

    /**
     * Each binding is inflated with attachToParent false, since RecyclerView attaches the holder's
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_PROFILE -> UserProfileViewHolder(UserProfileHeaderBinding.inflate(inflater, parent, false), mContext, onClickListener)
            TYPE_BRAIN -> DetailViewHolder(BrainStructureBinding.inflate(inflater, parent, false), mContext, onClickListener)
            TYPE_AREA_TAG -> TotalSearchViewHolder(AreaTagLayoutBinding.inflate(inflater, parent, false), mContext, onClickListener)
            TYPE_MENU -> CountViewHolder(UserProfileCountBinding.inflate(inflater, parent, false), mContext, onClickListener)
            TYPE_BAN -> UserBanViewHolder(UserProfileBanBinding.inflate(inflater, parent, false), mContext, onClickListener)
            else -> SimpleViewHolder(UserProfileReportBinding.inflate(inflater, parent, false), mContext, onClickListener)
        }
    }

    /**
     * The payload must be the class its row type expects, otherwise the cast throws
     * ClassCastException; the report row ignores its payload.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position].data
        when (holder) {
            is UserProfileViewHolder -> holder.bind(data as UserProfile)
            is DetailViewHolder -> holder.bind(data as UserProfileBrainStructureData)
            is TotalSearchViewHolder -> holder.bind(data as UserProfileAreaTagData)
            is CountViewHolder -> holder.bind(data as UserProfileMenuData)
            is UserBanViewHolder -> holder.bind(data as UserProfileBanData)
            is SimpleViewHolder -> holder.bindData()
        }
    }
}
