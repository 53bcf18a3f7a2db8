package com.zenrarix.android.feature.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.common.CommonCodes
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.common.reviewkt.viewholder.ReviewViewHolder
import com.zenrarix.android.feature.feed.adapter.FeedAdapter
import com.zenrarix.android.feature.feed.viewmodel.ReviewSingleViewModel
import feed.FeedData

/**
 * One review on its own page (a deep link to a review opens it over the restaurant page). The
 * review is fetched by its id (argument "v_rvid"); "from" names the opener and goes to the server
 * as the sender. It shows the author row and the review the way the feed shows them, and the
 * review row's taps do what they do in the feed.
 */
class ReviewSingleFragment : ReviewRowFragment(), View.OnClickListener {

    private lateinit var viewModel: ReviewSingleViewModel
    private var adapter: FeedAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        list.setBackgroundColor(android.graphics.Color.WHITE)
        list.layoutManager = LinearLayoutManager(requireContext())
        adapter = FeedAdapter(ArrayList(), requireContext(), this).apply { screenName = "review_single" }
        list.adapter = adapter
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, BaseViewModel.ViewModelFactory(requireActivity().application))
            .get(ReviewSingleViewModel::class.java)

        viewModel.reviewData.observe(viewLifecycleOwner) { data ->
            if (data == null) return@observe
            val items = ArrayList<FeedData>()
            data.reviewInfoDataList.forEach { review ->
                items.add(FeedData(FeedData.USER_INFO, data.userInfoData))
                items.add(FeedData(FeedData.REVIEW_INFO, review))
            }
            adapter?.update(items)
        }

        if (!viewModel.isRequested) {
            viewModel.isRequested = true
            val args = arguments
            viewModel.requestSingleReview(
                DiningSession.getInstance(requireContext()).getTOKEN(),
                args?.getString("v_rvid").orEmpty(),
                args?.getString("v_uid").orEmpty(),
                args?.getString("v_rid").orEmpty(),
                args?.getString("from").orEmpty(),
                args?.getString("from").orEmpty()
            )
        }
    }

    override fun onClick(v: View) {
        val holder = (view as? RecyclerView)?.findContainingViewHolder(v)
        if (holder is ReviewViewHolder) return clickReviewRow(holder, v)
        val tag = v.tag
        if (tag is app.review.ReviewUserInfoData) clickUserProfile(tag.vUid)
    }

    companion object {
        /** The page whose bucket button opened the folder screen; the folder screen reports its save here. */
        var bucketOpener: ReviewSingleFragment? = null
    }

    /** Called by the folder screen after a save, as the feed's is. */
    fun setAnonymousByType(toastMsg: Int) = setPendingBucketFlag(toastMsg, adapter)

    // The folder screen knows this page by its name ("from").
    override fun openBucket(vRid: String, restName: String, item: Any, position: Int) {
        bucketOpener = this
        requireActivity().startActivityForResult(bucketIntent(vRid, restName, item, position, "ReviewSingleFragment"), CommonCodes.RESULT_CODE_BUCKET_REST_MOD)
    }
}
