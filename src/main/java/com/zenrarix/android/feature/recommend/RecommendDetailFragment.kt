/*
 * Shows a list of recommended restaurants, loaded either from a list of restaurant ids plus a
 * location or from a share id. onCreate reads its state from the saved bundle or the arguments.
 * onCreateView inflates the binding, and init builds the API client, adapters and recyclers, then
 * sends one of two requests depending on whether shid is empty. Responses come back through
 * onSuccessResult, which routes them by request code: list responses fill the order chips and the
 * restaurant rows, and share responses also set the title, topic, description and vRids. Row, chip
 * and button clicks open a shop profile, start the bucket-folder screen, re-sort the list or build
 * a share message.
 */
package com.zenrarix.android.feature.recommend

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.common.CommonCodes
import com.zenrarix.android.common.CommonAPI
import com.zenrarix.android.common.analytics.DiningLog
import com.zenrarix.android.common.analytics.FAManager
import com.zenrarix.android.common.network.datamodel.NetworkData
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.share.ShareUtils
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.DiningVibrator
import com.zenrarix.android.common.util.JSONParserUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.BaseFragment
import com.zenrarix.android.feature.bucket.folder.list.view.BucketFolderAddRestActivity
import com.zenrarix.android.feature.main.MainActivity
import com.zenrarix.android.feature.main.MainFragment
import com.zenrarix.android.feature.recommend.adapter.RestaurantAdapter
import com.zenrarix.android.feature.shopprofile.ShopProfileFragment
import com.zenrarix.android.feature.totalsearchkt.adapter.OrderListAdapter
import com.zenrarix.android.feature.totalsearchkt.custom.WrapContentLinearLayoutManager
import com.zenrarix.android.feature.totalsearchkt.util.SearchUtils
import app.binding.OrderRestaurantBinding
import app.search.BaseData
import app.search.RestaurantData
import decoration2.HorizontalSpacingDecoration
import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment itself is the listener for its back and share buttons, for restaurant rows and for
 * order chips, so every click lands in the overrides below.
 */
class RecommendDetailFragment : BaseFragment(),
    View.OnClickListener,
    RestaurantAdapter.OnRestaurantItemListener,
    OrderListAdapter.OnOrderClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: OrderRestaurantBinding? = null
    private val binding get() = _binding!!

    /**
     * Chooses the title format: the address alone when true, the address followed by the topic
     * when false.
     */
    private var isPersonalCuration = false
    private lateinit var commonAPI: CommonAPI
    private lateinit var jsonParserUtil: JSONParserUtil
    private lateinit var shareUtils: ShareUtils
    lateinit var diningLog: DiningLog
    /**
     * Passed only into the keyword click log.
     */
    private var typeSub = ""
    /**
     * Empty lat and lng mean no location is known. When both are empty, only the recommend order
     * is offered.
     */
    private var lat: String = ""
    private var lng: String = ""
    /**
     * A non-empty shid makes init load a shared list instead of the vRids list.
     */
    private var shid: String = ""

    /**
     * Sent as a JSON array string. A share response overwrites it, and its size is the count in a
     * generated share description.
     */
    private var vRids: ArrayList<String> = ArrayList()
    private var selectedAddressName : String = ""
    private var topic : String = ""
    private var shareDescription : String = ""
    /**
     * Row index stored by onItemActionClicked and read when the request-105 response updates that
     * row's favourite state.
     */
    private var selectedPosition = 0
    private var session = ""
    /**
     * Stays -1 unless the arguments carry topicOrder.
     */
    private var topicOrder = -1

    private lateinit var orderAdapter: OrderListAdapter
    private lateinit var recommendDetailAdapter: RestaurantAdapter
    /**
     * The active sort order. It is handed to the restaurant adapter on every list replacement and
     * is replaced in onOrderClick.
     */
    private var currentOrder: BaseData = BaseData(
        "추천순",
        "recommend",
        BaseData.getType0()
    )

    private val vibrator = DiningVibrator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both casts are non-nullable, so this throws if the host is not MainActivity or no
        // fragment carries that tag.
        mainFragment =
            (activity as MainActivity).supportFragmentManager.findFragmentByTag(MainFragment::class.java.simpleName) as MainFragment

        // Saved state takes precedence over the arguments. The topic falls back to "#" when the
        // key is absent.
        if(savedInstanceState != null) {
            vRids = savedInstanceState.getSerializable("vRids") as ArrayList<String>
            selectedAddressName = savedInstanceState.getString("selectedAddressName","")
            topic = savedInstanceState.getString("topic","#")
            lat = savedInstanceState.getString("lat","")
            lng = savedInstanceState.getString("lng","")
            shid = savedInstanceState.getString("shid", "")
            shareDescription = savedInstanceState.getString("shareDescription", "")
            isPersonalCuration = savedInstanceState.getBoolean("isPersonalCuration", false)
            typeSub = savedInstanceState.getString("typeSub", "")

        } else {
            arguments?.apply {
                // Share-link arguments supply only shid, lat and lng. The title, topic and vRids
                // then come from the share response instead.
                if(containsKey("shid")) {
                    shid = getString("shid", "")
                    lat = getString("lat", "")
                    lng = getString("lng", "")
                } else {
                    vRids = getSerializable("vRids") as ArrayList<String>
                    selectedAddressName = getString("selectedAddressName","")
                    topic = getString("topic","#")
                    lat = getString("lat","")
                    lng = getString("lng","")
                    isPersonalCuration = getBoolean("isPersonalCuration", false)
                    session = getString("session", "")
                    topicOrder = getInt("topicOrder", -1)
                }
                // Read in both argument cases.
                typeSub = getString("typeSub", "")
            }
        }

    }

    /**
     * Saves the fields that onCreate restores, including a share description built or received
     * earlier.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putSerializable("vRids", vRids)
        outState.putString("selectedAddressName", selectedAddressName)
        outState.putString("topic", topic)
        outState.putString("lat", lat)
        outState.putString("lng", lng)
        outState.putString("shid", shid)
        outState.putString("shareDescription", shareDescription)
        outState.putBoolean("isPersonalCuration", isPersonalCuration)
        outState.putString("typeSub", typeSub)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = OrderRestaurantBinding.inflate(inflater, container, false)

        // Runs on every view creation, so a view rebuilt from the back stack gets new adapters and
        // sends its request again.
        init()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not held.
        _binding = null
    }

    private fun init() {
        commonAPI = CommonAPI(requireContext(), this)
        jsonParserUtil = JSONParserUtil(requireContext())
        shareUtils = ShareUtils(requireContext(), requireActivity())
        // diningLog is public and may be assigned by the caller before this runs. A new one is
        // created only when it was not.
        if (!this::diningLog.isInitialized) {
            diningLog = DiningLog(requireContext())
        }

        // Starts with no chips. The chip list is filled after a list response, once it is known
        // whether a location exists.
        orderAdapter = OrderListAdapter(
            ArrayList(),
            BaseData(
                "추천순",
                "recommend",
                BaseData.getType0()
            ),
            requireContext()
        )
        orderAdapter.onOrderClickListener = this

        // Starts empty. The fragment is passed twice, as both of the adapter's listener arguments.
        recommendDetailAdapter = RestaurantAdapter(
            ArrayList<RestaurantData>(),
            ArrayList<RestaurantData>(),
            currentOrder,
            requireContext(),
            this,
            this
        )

        binding.apply {
            backButton.setOnClickListener(this@RecommendDetailFragment)
            shareButton.setOnClickListener(this@RecommendDetailFragment)
            orderRecycler.apply {
                layoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                adapter = orderAdapter

                // Both spacings are given in dp and converted to pixels for the current screen
                // density.
                addItemDecoration(HorizontalSpacingDecoration(
                    ConvertUtil.DpToPixel(requireContext(), 8),
                    ConvertUtil.DpToPixel(requireContext(), 15)
                ))
                // No item animator, so notifyItemChanged redraws a row in place without an
                // animation.
                itemAnimator = null
            }

            restaurantRecycler.apply {
                layoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                adapter = recommendDetailAdapter
                itemAnimator = null
            }
        }

        // An empty shid means the list comes from vRids with the current order's query. Otherwise
        // the shared list is fetched by its id.
        if(shid.isEmpty()) {
            val token = DiningSession.getInstance(requireContext()).getTOKEN()
            sendRecommendDetail(token, vRids, lat, lng, currentOrder.query)
        } else {
            val token = DiningSession.getInstance(requireContext()).getTOKEN()
            sendRecommendShare(token, shid, lat, lng)
        }
    }

    /**
     * Offered when at least one of lat or lng is non-empty.
     */
    private val recommendAndDistOrders = arrayListOf(
        BaseData(
            "추천순",
            "recommend",
            BaseData.getType0()
        ),
        BaseData(
            "거리순",
            "dist",
            BaseData.getType0()
        )
    )

    /**
     * Offered when both lat and lng are empty.
     */
    private val recommendOnlyOrders = arrayListOf(
        BaseData(
            "추천순",
            "recommend",
            BaseData.getType0()
        )
    )

    private fun sendRecommendDetail(
        pToken: String,
        pVRids: ArrayList<String>,
        pLat: String,
        pLng: String,
        pOrder: String,
    ) {
        ULog.d("RecommendDetailFragment_sendRecommendDetail", "{pLat=${pLat}, pLng=${pLng}, pOrder=${pOrder}, pVRids=${pVRids}}")

        showProgress("")
        // Records the detail-view log before the request. The topic is passed without '#', so
        // "#pasta" becomes "pasta". The diningLog's own fields are passed back to it unchanged.
        diningLog.setRecomDetailLogData(
            pLat,
            pLng,
            selectedAddressName,
            session,
            selectedAddressName,
            topic.replace("#",""),
            topicOrder,
            currentOrder.display,
            diningLog.logId,
            diningLog.logType,
            diningLog.enterDate,
            diningLog.query,
            diningLog.keyword,
            diningLog.distance,
            diningLog.addr,
            diningLog.rect,
            diningLog.lat,
            diningLog.lng,
            diningLog.page,
            diningLog.size,
            diningLog.vRid,
            diningLog.region,
            diningLog.session,
            diningLog.topicTitle,
            diningLog.topicOrder,
            diningLog.order
        )
        // The ids are serialized into one JSON array string for the request.
        commonAPI.sendRecommendDetail(
            pToken,
            SearchUtils.toJsonArrayString(pVRids),
            pLat,
            pLng,
            pOrder
        )
    }

    private fun sendRecommendShare(
        pToken: String,
        pShid: String,
        pLat: String,
        pLng: String,
    ) {
        ULog.d("RecommendDetailFragment_sendRecommendShare", "{pShid=${pShid}, pLat=${pLat}, pLng=${pLng}}")

        showProgress("")
        // The three middle arguments are sent as empty strings. Only the share id and location
        // vary.
        commonAPI.sendRecommendShare(
            pToken,
            pShid,
            "",
            "",
            "",
            pLat,
            pLng
        )
    }

    private fun updateAddressTitle() {
        // Does nothing once the view is gone. For example, address "Gangnam" with topic "#pasta"
        // gives "Gangnam #pasta" unless isPersonalCuration is true.
        _binding?.titleText?.text = if(isPersonalCuration) selectedAddressName else "$selectedAddressName $topic"
    }

    private fun showBucketFolder(
        vrid: String,
        name: String,
    ) {
        // The location for the bucket screen comes from mainFragment's current location and is
        // sent as empty strings when there is none.
        val localLat: String
        val localLng: String
        val currentLocation = mainFragment.currentLocation
        if(currentLocation != null) {
            localLat = currentLocation.latitude.toString()
            localLng = mainFragment.currentLocation.longitude.toString()
        } else {
            localLat = ""
            localLng = ""
        }

        val intent = Intent(requireContext(), BucketFolderAddRestActivity::class.java)

        ULog.d("RecommendDetailFragment_showBucketFolder", "vrid=$vrid")
        intent.putExtra("v_rid", vrid)
        intent.putExtra("lat", localLat)
        intent.putExtra("lng", localLng)
        intent.putExtra("title", name)
        intent.putExtra("from", "RecommendDetailFragment")

        // Started from the activity, so the result is delivered to the activity with this request
        // code.
        requireActivity().startActivityForResult(
            intent,
            CommonCodes.RESULT_CODE_BUCKET_REST_MOD
        )
    }

    /**
     * Only logs.
     */
    override fun onResult(data: NetworkData?) {
        ULog.d("RecommendDetailFragment_onResult", "onResult() is called")
    }

    override fun onSuccessResult(data: NetworkData?) {
        ULog.d("RecommendDetailFragment_onSuccessResult", "onSuccessResult() is called")

        if(data != null) {
            var json: JSONObject?
            try {
                // A body that is not a JSON object shows an error, hides progress and stops before
                // any request-code routing.
                json = JSONObject(data.mMessage)

            } catch (e: JSONException) {
                ULog.e("RecommendDetailFragment_onSuccessResult", data.mMessage)
                showErrorToastMessage()
                dismissProgress()
                return
            }

            // Routes by the request code the response was sent with.
            when(data.mRequestCode) {
                105 -> {
                    // A result_code of 100 or more counts as success. On a lower code, or without
                    // result_data, only the progress is dismissed.
                    if (jsonParserUtil.getInt(json, "result_code") >= 100) {
                        val resultData =
                            jsonParserUtil.getJsonObject(json, "result_data")
                        if (resultData != null) {
                            //-------------------------------------------------------------
                            // 저장된 맛집 리스트 체크
                            //-------------------------------------------------------------
                            val checked =
                                jsonParserUtil.getString(resultData, "checked")
                            val checkedCount =
                                jsonParserUtil.getInt(resultData, "count")

                            // The index is checked against the current sortedItems, because the
                            // list can be replaced or re-sorted between the click and this
                            // response.
                            if (selectedPosition >= 0) {
                                if (selectedPosition < (recommendDetailAdapter.sortedItems).size) {
                                    val selectedRestaurant =
                                        recommendDetailAdapter.sortedItems[selectedPosition] as RestaurantData

                                    // A "checked" string containing "Y" marks the row as saved
                                    // with a fresh label; anything else clears it. The count
                                    // replaces the row's favourites number.
                                    selectedRestaurant.myFavorites =
                                        if (checked.contains("Y")) {
                                            Pair("Y", "방금 전")
                                        } else {
                                            Pair("N", "")
                                        }
                                    selectedRestaurant.favorites = checkedCount

                                    recommendDetailAdapter.notifyItemChanged(selectedPosition)
                                }
                            }
                        }
                    }

                    dismissProgress()
                }
                CommonCodes.NETWORK_CODE_RECOMMEND_DETAIL -> {
                    val restaurantList = jsonParserUtil.getRestaurantDataList(json)
                    ULog.d("RecommendDetailFragment_onSuccessResult", "restaurantList=$restaurantList")

                    // Example: lat "37.5" with lng "" is not both empty, so both the recommend and
                    // distance orders are offered.
                    if(lat.isEmpty() && lng.isEmpty()) {
                        orderAdapter.update(recommendOnlyOrders)
                    } else {
                        orderAdapter.update(recommendAndDistOrders)
                    }
                    // The new rows are sorted by currentOrder, so an order chosen earlier is kept.
                    recommendDetailAdapter.replaceItems(restaurantList, currentOrder)

                    dismissProgress()
                }
                CommonCodes.NETWORK_CODE_RECOMMEND_SHARE -> {
                    ULog.d("RecommendDetailFragment_onSuccessResult", data.mMessage)
                    when {
                        // A result_code below 100 or a missing result_data shows an error and
                        // leaves the current list untouched.
                        jsonParserUtil.getInt(json, "result_code") < 100 -> {
                            showErrorToastMessage()
                            dismissProgress()
                            return
                        }
                        else -> {
                            val resultData =
                                jsonParserUtil.getJsonObject(json, "result_data")
                            if (resultData == null) {
                                showErrorToastMessage()
                                dismissProgress()
                                return
                            }

                            val fullName = jsonParserUtil.getString(resultData, "title")
                            // The title is split on '#'. "Gangnam #pasta" gives ["Gangnam ",
                            // "pasta"], so the address is "Gangnam" and the topic is "#pasta".
                            // Only the first two parts are used, so "A #b #c" yields topic "#b".
                            val splitingTitles = fullName.split("#")
                            when {
                                splitingTitles.size > 1 -> {
                                    selectedAddressName = splitingTitles[0].trim()
                                    topic = "#" + splitingTitles[1].trim()
                                }
                                splitingTitles.size == 1 -> {
                                    // With no '#', the whole title becomes the address untrimmed
                                    // and the topic is empty.
                                    selectedAddressName = splitingTitles[0]
                                    topic = ""
                                }
                                else -> {
                                    selectedAddressName = ""
                                    topic = ""
                                }
                            }

                            // A description from the response stops onClick from generating one.
                            shareDescription = jsonParserUtil.getString(
                                resultData,
                                "description"
                            )
                            val jsonArray = jsonParserUtil.getJsonArray(
                                resultData,
                                "rest_list"
                            )

                            val restaurantList = jsonParserUtil.getRestaurantDataList(jsonArray)
                            ULog.d("RecommendDetailFragment_onSuccessResult", "restaurantList=$restaurantList")

                            // vRids is rebuilt from rows with a non-empty vRid. It feeds the count
                            // in a generated share description and later saved state.
                            vRids.clear()
                            for (restaurant in restaurantList) {
                                if(restaurant.vRid.isNotEmpty()) {
                                    vRids.add(restaurant.vRid)
                                }
                            }

                            // The title is refreshed here because onResume already ran with the
                            // address and topic still empty.
                            updateAddressTitle()
                            if(lat.isEmpty() && lng.isEmpty()) {
                                orderAdapter.update(recommendOnlyOrders)
                            } else {
                                orderAdapter.update(recommendAndDistOrders)
                            }
                            recommendDetailAdapter.replaceItems(restaurantList, currentOrder)

                            dismissProgress()
                        }
                    }
                }
            }
        }
    }

    /**
     * Any failed request shows the same error and hides the progress.
     */
    override fun onFailResult(data: NetworkData?) {
        ULog.d("RecommendDetailFragment_onFailResult", "onFailResult() is called")
        showErrorToastMessage()
        dismissProgress()
    }

    /**
     * Initializes the vibrator before each vibration request.
     */
    fun requestVibrate() {
        vibrator.initVibrator(requireContext())
        vibrator.requestVibrate(requireContext())
    }

    override fun onResume() {
        super.onResume()

        // Sends a screen-view event on every resume, not just on first display.
        FAManager.sendScreenViewEvent(requireContext(), "recommend_detail")

        updateAddressTitle()
    }

    override fun onItemClicked(data: RestaurantData, position: Int) {
        // Ignored when the throttle check on mainFragment rejects the click.
        if(!mainFragment.isThrottleClick()) return

        showProgress("")

        // 다이닝 로그
        val logData = diningLog.clone()

        // 맛집 상세 진입
        val bundle = Bundle()
        bundle.putString("v_rid", data.vRid)
        // The reference log id is sent empty.
        bundle.putString("ref_log_id", "")
        val shopProfileFragment = ShopProfileFragment()
        shopProfileFragment.arguments = bundle
        shopProfileFragment.diningLog = logData
        mainFragment.addFragmentToCurrentTab(shopProfileFragment)
    }

    /**
     * Sets the click log on a clone of diningLog. The topic is passed without '#', together with
     * this fragment's location and typeSub.
     */
    override fun onKeywordClicked(pVRid: String, position: Int) {
        val logData = diningLog.clone()

        // 추천 보기
        logData.setRecomClickLogData(
            pVRid,
            position,
            topic.replace("#",""),
            topicOrder,
            lat,
            lng,
            typeSub,
            logData.logId,
            logData.logType,
            logData.enterDate,
            logData.query,
            logData.keyword,
            logData.distance,
            logData.addr,
            logData.rect,
            logData.lat,
            logData.lng,
            logData.page,
            logData.size,
            logData.vRid,
            logData.region,
            logData.session,
            logData.topicTitle,
            logData.topicOrder,
            logData.order
        )
    }

    /**
     * Public entry that writes the click log on this fragment's own diningLog.
     */
    fun logDingcoClick(vRid: String, lat: String, lng: String, subType: String) {
        diningLog.setDingcoClickLogData(lat, lng, vRid, subType)
    }

    override fun onItemActionClicked(data: RestaurantData, position: Int) {
        if(!mainFragment.isThrottleClick()) return

        requestVibrate()
        // Stored before starting the bucket screen, so the request-105 response can find the row
        // to update.
        selectedPosition = position

        showBucketFolder(data.vRid, data.nm)
    }

    override fun onClick(v: View?) {
        if (!mainFragment.isThrottleClick()) return

        when (v?.id) {
            R.id.shareBtn -> {
                // Without rows nothing is shared. The branches below also read items[0] for the
                // image.
                if (recommendDetailAdapter.items.isEmpty()) {
                    ULog.e("RecommendDetailFragment_onClick", "fail to share, vRids=$vRids")
                    return
                }

                var title = ""
                // Same title rule as updateAddressTitle.
                title = if(isPersonalCuration) {
                    selectedAddressName
                } else {
                    "$selectedAddressName $topic"
                }

                when {
                    // A description is generated only when neither a share response nor saved
                    // state supplied one. It is then kept in the field for later shares. The text
                    // combines the user's name when logged in or personal, the address, the topic
                    // (with '#' removed except in the personal form) and vRids.size.
                    shareDescription.isEmpty() -> {
                        val session = DiningSession.getInstance(requireContext())
                        shareDescription = if (isPersonalCuration) {
                            session.getNAME() + "님" + "이 공유한 $selectedAddressName $topic ${vRids.size}곳"
                        } else {
                            if (session.getIS_LOGIN()) {
                                session.getNAME() + "님" + "이 공유한 $selectedAddressName ${topic.replace("#","")} 추천 맛집 ${vRids.size}곳"
                            } else {
                                "$selectedAddressName ${topic.replace("#","")} 추천 맛집 ${vRids.size}곳"
                            }
                        }
                    }
                }

                when {
                    // Without a share id, the share carries the vRids JSON and the title. With
                    // one, it carries the share id instead. Both use the first row's image and
                    // code 106.
                    shid.isEmpty() -> {
                        val imgUrl = recommendDetailAdapter.items[0].image

                        shareUtils.recommendShareToSNS(
                            106,
                            "",
                            shareDescription,
                            title,
                            SearchUtils.toJsonArrayString(vRids),
                            imgUrl
                        )
                    }
                    else -> {
                        val imgUrl = recommendDetailAdapter.items[0].image

                        shareUtils.recommendShareToSNS(
                            106,
                            shid,
                            shareDescription,
                            imgUrl
                        )
                    }
                }
            }
            R.id.backBtn -> {
                // Delegates to the activity's back handling.
                requireActivity().onBackPressed()
            }
            else -> {}
        }
    }

    override fun onOrderClick(view: View, data: BaseData) {
        if(!mainFragment.isThrottleClick()) return

        // Re-sorts only when a different order is picked. The chip adapter is fully redrawn to
        // move the selection, and the list scrolls back to the top.
        if (currentOrder != data) {
            currentOrder = data
            orderAdapter.selectedOrder = data
            orderAdapter.notifyDataSetChanged()

            // 맛집 리스트 재정렬
            recommendDetailAdapter.changeSortOrder(data)
            binding.restaurantRecycler.scrollToPosition(0)
        }
    }

    companion object {
        /**
         * The class's simple name as a constant.
         */
        const val TAG = "RecommendDetailFragment"
    }
}
