/*
 * Runs the feed tab's two lists, each with its own adapter and swipe refresh: the feed of followed
 * users, paged by the id of the last loaded entry, and the real-time feed, which is loaded whole.
 * Requests go out through CommonAPI, and each reply comes back to onSuccessResult, which tells
 * replies apart by request code and then updates a list, the paging state or a pending follow. Row
 * taps reach onClick, which finds the row's view holder and passes the tap to the shared
 * review-row handling, the check-in handling, a follow or a profile. A reload asked for while the
 * fragment is paused or a child screen covers the lists is held in a flag, and onResume or
 * showFeed runs it later. Deep-link ids that arrive before the view exists wait in pendingCIid and
 * pendingRVid for the first reload.
 */
package com.zenrarix.android.feature.feed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FeedBinding
import app.feed.viewholder.ActionViewHolder
import app.feed.viewholder.FeedCheckInViewHolder
import app.review.ReviewUserInfoData
import com.zenrarix.android.R
import com.zenrarix.android.common.CommonAPI
import com.zenrarix.android.common.CommonCodes
import com.zenrarix.android.common.network.datamodel.NetworkData
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.JSONParserUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.alarm.AlarmActivity
import com.zenrarix.android.feature.common.reviewkt.viewholder.ReviewViewHolder
import com.zenrarix.android.feature.feed.adapter.FeedAdapter
import com.zenrarix.android.feature.userAccount.view.UserIntroActivity
import feed.FeedCheckInData
import feed.FeedData
import feed.FeedFollowData
import feed.FeedInfoData
import org.json.JSONObject

/**
 * The feed tab: "my feed" (news of the people the user follows, or recommended people to follow)
 * and the real-time feed of everyone's reviews and check-ins. Screens opened from the feed are
 * stacked as child fragments over the lists, the way the other tabs keep their own back stack.
 */
class FeedFragment : ReviewRowFragment(), View.OnClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView; network callbacks and the public
     * setters can run outside that window, so they check _binding instead of using binding.
     */
    private var _binding: FeedBinding? = null
    private val binding get() = _binding!!

    private lateinit var api: CommonAPI
    private lateinit var jsonParser: JSONParserUtil
    private var myFeedAdapter: FeedAdapter? = null
    private var realTimeAdapter: FeedAdapter? = null

    /**
     * Chooses which list reload, onClick and setAnonymousByType act on; it outlives the view, so
     * showTab restores the same tab when the view is recreated.
     */
    private var currentTab = TAB_MY_FEED
    /**
     * Paging cursor for my feed: empty means the next reply is a first page; otherwise it holds
     * the feed id of the last loaded entry, which is sent so the server returns the page after it.
     */
    private var myFeedLastId = ""
    /**
     * myFeedLoading blocks a second page request or a refresh while one is in flight; myFeedEnd
     * stops scroll paging once a page comes back short.
     */
    private var myFeedLoading = false
    private var myFeedEnd = false
    private var realTimeLoading = false
    /**
     * Deferred reload flags; onResume and showFeed clear both before they reload.
     */
    private var needsReload = false
    private var bucketPending = false
    /**
     * Deep-link ids kept when handleParams runs before the view exists; the next reload passes
     * them to the real-time request and then empties them.
     */
    private var pendingCIid = ""
    private var pendingRVid = ""

    /**
     * The follow row whose button was tapped, held until the follow reply arrives so that its
     * follow state and count can be flipped.
     */
    private var pendingFollow: FeedFollowData? = null

    /** Set by the folder screen when the user left it without saving. */
    var discardedWithLog = false

    companion object {
        private const val TAG = "FeedFragment"
        private const val TAB_MY_FEED = 0
        private const val TAB_REAL_TIME = 1
        /**
         * Page size for my feed and for the follow recommendations; a reply with fewer items than
         * this marks the last page.
         */
        private const val ROWS = 20
        private const val REQ_FEED_LIST = CommonCodes.NETWORK_CODE_FEEDLIST
        private const val REQ_FEED_REALTIME = CommonCodes.NETWORK_CODE_FEED_REALTIME
        private const val REQ_FOLLOW_RECOMMEND = CommonCodes.NETWORK_CODE_USERLIST_EMPTY
        private const val REQ_FOLLOW = CommonCodes.NETWORK_CODE_FOLLOW

        /**
         * Holds the fragment made by getInstance, or the latest one whose onCreate ran, so callers
         * outside the fragment reach the same object.
         */
        private var instance: FeedFragment? = null

        @JvmStatic
        fun getInstance(): FeedFragment {
            return instance ?: FeedFragment().also { instance = it }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        api = CommonAPI(requireContext(), this)
        jsonParser = JSONParserUtil(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FeedBinding.inflate(inflater, container, false)

        binding.myFeedList.layoutManager = LinearLayoutManager(requireContext())
        binding.realTimeFeedList.layoutManager = LinearLayoutManager(requireContext())
        myFeedAdapter = FeedAdapter(ArrayList(), requireContext(), this).apply { screenName = "my_news" }
        realTimeAdapter = FeedAdapter(ArrayList(), requireContext(), this).apply { screenName = "realtime_news" }
        binding.myFeedList.adapter = myFeedAdapter
        binding.realTimeFeedList.adapter = realTimeAdapter

        // Only downward scrolls that reach the bottom load more; the checks skip a request while
        // one is loading, after the last page, and while no feed id is known.
        binding.myFeedList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for when the last row shows.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !myFeedLoading && !myFeedEnd && myFeedLastId.isNotEmpty()) {
                    requestMyFeed(myFeedLastId)
                }
            }
        })

        binding.myFeedRefresh.setOnRefreshListener {
            // A refresh during a page load is dropped and its spinner stopped, instead of starting
            // a second my-feed request.
            if (myFeedLoading) binding.myFeedRefresh.isRefreshing = false else requestMyFeed("")
        }
        // A pull-to-refresh sends empty ids, so the check-in or review that a deep link put first
        // is not asked for again.
        binding.realTimeFeedRefresh.setOnRefreshListener { requestRealTime("", "") }
        binding.myFeedTab.setOnClickListener { selectTab(TAB_MY_FEED) }
        binding.realTimeFeedTab.setOnClickListener { selectTab(TAB_REAL_TIME) }
        binding.feedAlarmArea.setOnClickListener { openAlarm() }

        showTab(currentTab)
        // A recreated view starts with the child frame shown when child screens are still stacked,
        // so they stay on top of the lists.
        binding.contentFrame.visibility = if (childFragmentManager.backStackEntryCount > 0) View.VISIBLE else View.GONE
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load once the view exists; it also delivers any deep-link ids that
        // handleParams stored.
        reload()
    }

    override fun onResume() {
        super.onResume()
        if (needsReload || bucketPending) {
            needsReload = false
            bucketPending = false
            reload()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun reload() {
        // With no view there is nothing to fill; onViewCreated calls reload again later.
        if (_binding == null) return
        // My feed always restarts at its first page. The pending ids are cleared on either tab, so
        // a deep link's ids are sent at most once.
        if (currentTab == TAB_MY_FEED) requestMyFeed("") else requestRealTime(pendingCIid, pendingRVid)
        pendingCIid = ""
        pendingRVid = ""
    }

    private fun selectTab(tab: Int) {
        // Tapping the tab already shown does nothing; switching tabs reloads the list that is now
        // shown.
        if (currentTab == tab) return
        currentTab = tab
        showTab(tab)
        reload()
    }

    private fun showTab(tab: Int) {
        binding.myFeedTab.isSelected = tab == TAB_MY_FEED
        binding.realTimeFeedTab.isSelected = tab == TAB_REAL_TIME
        binding.myFeedRefresh.visibility = if (tab == TAB_MY_FEED) View.VISIBLE else View.GONE
        binding.realTimeFeedRefresh.visibility = if (tab == TAB_REAL_TIME) View.VISIBLE else View.GONE
    }

    private fun requestMyFeed(lastId: String) {
        val session = DiningSession.getInstance(requireContext())
        // A logged-out user gets no request, and the paging flags stay as they were.
        if (!session.getIS_LOGIN()) {
            // Logged out: the login prompt row stands for the whole list.
            binding.myFeedRefresh.isRefreshing = false
            myFeedAdapter?.update(arrayListOf(FeedData(FeedData.LOGIN, Any())))
            return
        }
        myFeedLoading = true
        // A first-page request reopens paging that an earlier short page closed. The cursor is
        // stored before sending, so the reply can tell a first page (empty cursor) from a later
        // one.
        if (lastId.isEmpty()) myFeedEnd = false
        myFeedLastId = lastId
        api.sendFeedList(session.getV_UID(), lastId, ROWS)
    }

    private fun requestRealTime(cIid: String, rVid: String) {
        realTimeLoading = true
        api.sendFeedRealtime(DiningSession.getInstance(requireContext()).getTOKEN(), cIid, rVid)
    }

    override fun onSuccessResult(networkData: NetworkData?) {
        super.onSuccessResult(networkData)
        dismissProgress()
        if (networkData == null || _binding == null) return
        try {
            when (networkData.mRequestCode) {
                REQ_FEED_LIST -> {
                    myFeedLoading = false
                    binding.myFeedRefresh.isRefreshing = false
                    val items = jsonParser.getFeedDataList(JSONObject(networkData.mMessage))
                    // Read before the cursor moves on, so it still holds the id that this request
                    // was sent with.
                    val firstPage = myFeedLastId.isEmpty()
                    // Example: with ROWS at 20, a reply of 13 items ends paging, while exactly 20
                    // items leave it open for the next scroll.
                    myFeedEnd = items.size < ROWS
                    // If the page has no entry with a feed id, the old cursor is kept.
                    myFeedLastId = lastFeedId(items, myFeedLastId)
                    // A first page replaces the whole list, including any login or no-feed row;
                    // later pages are appended, and an empty later page leaves the list unchanged.
                    if (firstPage) {
                        if (items.isEmpty()) {
                            // No news yet: the hint row, then people worth following.
                            myFeedAdapter?.update(arrayListOf(FeedData(FeedData.NO_FEED, Any())))
                            api.sendUserList("follow_recommend", DiningSession.getInstance(requireContext()).getTOKEN(),
                                1, ROWS, "", "", "", "", "")
                        } else {
                            myFeedAdapter?.update(items)
                        }
                    } else if (items.isNotEmpty()) {
                        myFeedAdapter?.addAll(items)
                    }
                }
                REQ_FOLLOW_RECOMMEND -> {
                    // Recommended users are appended below the no-feed row that the first-page
                    // reply put in.
                    val items = jsonParser.getFeedDataListForUserList(JSONObject(networkData.mMessage))
                    if (items.isNotEmpty()) myFeedAdapter?.addAll(items)
                }
                REQ_FEED_REALTIME -> {
                    realTimeLoading = false
                    binding.realTimeFeedRefresh.isRefreshing = false
                    // The real-time list is replaced whole on every reply.
                    realTimeAdapter?.update(jsonParser.getFeedDataListForRealTime(JSONObject(networkData.mMessage)))
                }
                REQ_FOLLOW -> {
                    val result = JSONObject(networkData.mMessage)
                    // Codes of 100 and above count as success. The flag flips first and the count
                    // then follows the new state: N with 5 followers becomes Y with 6, and Y with
                    // 6 becomes N with 5.
                    if (jsonParser.getInt(result, "result_code") >= 100) {
                        pendingFollow?.let {
                            it.myFollow = if (it.myFollow == "N") "Y" else "N"
                            it.followerCnt += if (it.myFollow == "N") -1 else 1
                        }
                        // The whole list is redrawn because the follow row's position is not kept.
                        myFeedAdapter?.notifyDataSetChanged()
                    }
                    // The held row is released after every follow reply, whether or not the server
                    // accepted the change.
                    pendingFollow = null
                }
            }
        } catch (e: Exception) {
            // A reply that fails to parse is only logged, and the lists keep their current rows.
            ULog.e(TAG, e.toString())
        }
    }

    override fun onFailResult(networkData: NetworkData?) {
        super.onFailResult(networkData)
        // Both loading flags are reset whichever request failed; the two spinners are stopped only
        // while the view exists.
        myFeedLoading = false
        realTimeLoading = false
        _binding?.let {
            it.myFeedRefresh.isRefreshing = false
            it.realTimeFeedRefresh.isRefreshing = false
        }
        showErrorToastMessage()
    }

    private fun lastFeedId(items: ArrayList<FeedData>, previous: String): String {
        // Scans from the end so that the last loaded entry wins; a row is skipped when its data is
        // not FeedInfoData or its id is empty.
        for (i in items.indices.reversed()) {
            val data = items[i].data
            if (data is FeedInfoData && data.feedID.isNotEmpty()) return data.feedID
        }
        return previous
    }

    override fun onClick(v: View) {
        // Taps are looked up in the current tab's list, since showTab hides the other one.
        val list = if (currentTab == TAB_MY_FEED) binding.myFeedList else binding.realTimeFeedList
        val holder = list.findContainingViewHolder(v)

        // The login prompt row.
        if (holder is ActionViewHolder) {
            val intent = Intent(requireContext(), UserIntroActivity::class.java)
            intent.putExtra("pre_page", "feed")
            requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_LOGIN)
            return
        }

        // Review rows (common review holder).
        if (holder is ReviewViewHolder) return clickReviewRow(holder, v)

        // Check-in rows.
        if (holder is FeedCheckInViewHolder) {
            // The last liker's name carries a user id string as its tag, so it is handled before
            // the check-in lookup.
            if (v === holder.binding.checkInFavoriteLastNameView) return clickUserProfile(v.tag as String)
            // The check-in is looked up under three tags in turn; a view that holds none of them
            // ignores the tap.
            val checkIn = (v.getTag(R.id.tag_view_data) ?: v.getTag(R.id.tag_key_data) ?: v.tag) as? FeedCheckInData ?: return
            when {
                v === holder.binding.checkInBucketAdd -> openBucket(checkIn.vRid, checkIn.restNm, checkIn,
                    (v.getTag(R.id.tag_view_position) as? Int) ?: holder.bindingAdapterPosition)
                v === holder.binding.checkInFavoriteImgView || v === holder.binding.checkInFavoriteView ->
                    clickCheckInFavorite(checkIn.vUid, checkIn.checkInID, if (checkIn.myFavorites == "Y") "N" else "Y",
                        v.getTag(R.id.tag_key_View) as? ImageView, "feed")
                v === holder.binding.checkInFavoriteCntView -> clickCheckinFavoritesList(checkIn.checkInID)
                // The index tag gives the image the full-screen viewer opens first.
                v.getTag(R.id.tag_key_position) != null ->
                    clickImageFull(toImageInfo(checkIn.checkInImg, checkIn.vUid, "", checkIn.vCIid),
                        "checkin", v.getTag(R.id.tag_key_position) as Int, "feed", checkIn.restNm)
                else -> openProfile(checkIn.vRid)
            }
            return
        }

        // A view tagged with follow data is handled as a follow button.
        val followData = v.getTag(R.id.follow_data)
        if (followData is FeedFollowData) {
            pendingFollow = followData
            // Asks for the opposite of myFollow; the row itself changes only when the REQ_FOLLOW
            // reply succeeds.
            clickFollow(followData.vUid, if (followData.myFollow == "N") "Y" else "N",
                followData.userNm, followData.userProfileImg, "feed")
            return
        }

        val headerData = v.getTag(R.id.header_item_data)
        when {
            // A header tap goes to openProfile with vRID when it is set, else to the user's
            // profile by vUID.
            headerData is FeedInfoData -> {
                if (headerData.vRID.isNotEmpty()) openProfile(headerData.vRID) else clickUserProfile(headerData.vUID)
            }
            // Tag fallbacks for views without a header tag; any other tap is ignored.
            v.tag is FeedInfoData -> clickUserProfile((v.tag as FeedInfoData).vUID)
            v.tag is ReviewUserInfoData -> clickUserProfile((v.tag as ReviewUserInfoData).vUid)
            v.tag is FeedFollowData -> clickUserProfile((v.tag as FeedFollowData).vUid)
        }
    }

    override fun openBucket(vRid: String, restName: String, item: Any, position: Int) {
        // Cleared for each new trip to the folder screen, so a value from an earlier visit does
        // not carry over.
        discardedWithLog = false
        // bucketIntent keeps the row and its position for setAnonymousByType.
        val intent = bucketIntent(vRid, restName, item, position, TAG)
        intent.putExtra("tab", currentTab)
        // The current location is sent as decimal strings, and only when the main fragment has
        // one.
        mainFragment?.currentLocation?.let {
            intent.putExtra("lat", it.latitude.toString())
            intent.putExtra("lng", it.longitude.toString())
        }
        requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_BUCKET_REST_MOD)
    }

    private fun openAlarm() {
        val intent = Intent(requireContext(), AlarmActivity::class.java)
        requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_ALRAM)
    }

    /** Called by the folder screen after a save. */
    fun setAnonymousByType(toastMsg: Int) =
        setPendingBucketFlag(toastMsg, if (currentTab == TAB_MY_FEED) myFeedAdapter else realTimeAdapter)

    /** A restaurant's folders changed elsewhere; the feed reloads when it shows again. */
    fun markBucketPending() {
        // Only sets the flag; the reload runs on the next onResume or when the last child screen
        // closes.
        bucketPending = true
    }

    fun setNeedsReload(reload: Boolean) {
        // Reloads at once only when the lists are on screen, meaning the fragment is resumed and
        // no child screen covers them; otherwise the flag waits for onResume or showFeed.
        needsReload = reload
        if (reload && isResumed && childFragmentManager.backStackEntryCount == 0) {
            needsReload = false
            reload()
        }
    }

    fun setBadgeCount(count: Int) {
        // Ignored while there is no view, and the count is not kept for a later view; zero or less
        // hides the badge.
        _binding?.let {
            it.feedAlarmCount.text = count.toString()
            it.feedAlarmCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Deep link type=feed: opens the real-time feed, led by the check-in (ciid) or review (rvid)
     * the link names.
     */
    fun handleParams(params: HashMap<String, String>?) {
        // A missing map or key gives an empty id.
        val cIid = params?.get("ciid").orEmpty()
        val rVid = params?.get("rvid").orEmpty()
        // The tab is switched even before the view exists, so the view opens on the real-time tab
        // once it is made.
        currentTab = TAB_REAL_TIME
        if (_binding == null) {
            pendingCIid = cIid
            pendingRVid = rVid
            return
        }
        showTab(currentTab)
        // Requests directly rather than through reload, so the stored pending ids play no part
        // here.
        requestRealTime(cIid, rVid)
    }

    fun showChildFragment(fragment: Fragment) {
        binding.contentFrame.visibility = View.VISIBLE
        // The current depth names both the fragment tag and the back-stack entry, so the first
        // child gets 0 and the second 1; getTopFragment relies on this.
        val depth = childFragmentManager.backStackEntryCount
        childFragmentManager.beginTransaction()
            .add(binding.contentFrame.id, fragment, depth.toString())
            .addToBackStack(depth.toString())
            .commit()
    }

    fun getTopFragment(): Fragment {
        val depth = childFragmentManager.backStackEntryCount
        if (depth == 0) return this
        // Example: with two children stacked the depth is 2, so the top child has tag 1. If no
        // fragment has that tag, this fragment is returned.
        return childFragmentManager.findFragmentByTag((depth - 1).toString()) ?: this
    }

    fun popNaviStack() {
        if (childFragmentManager.backStackEntryCount == 0) return
        // The pop runs at once, so the count checked next already reflects the removal.
        childFragmentManager.popBackStackImmediate()
        // When the last child closes, showFeed hides the frame and runs any deferred reload.
        if (childFragmentManager.backStackEntryCount == 0) showFeed()
    }

    fun popAllChildFragments() {
        if (childFragmentManager.backStackEntryCount > 0) {
            // A null name with the inclusive flag pops every entry.
            childFragmentManager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        showFeed()
    }

    private fun showFeed() {
        // Null-safe because the stack can be cleared while there is no view; the deferred flags
        // are used here the same way onResume uses them.
        _binding?.contentFrame?.visibility = View.GONE
        if (needsReload || bucketPending) {
            needsReload = false
            bucketPending = false
            reload()
        }
    }
}
