/*
 * Shows the user's point balance, lets them pick one of a fixed set of amounts, and posts an
 * exchange request once their phone is verified. onCreate binds the views and fires two POST
 * requests in parallel. One asks for the phone and verification flag and the other asks in
 * "change" mode for the balance. Both replies land in onSuccessResult, routed by mRequestCode. The
 * balance decides which amount tiles are enabled, and the verification flag drives
 * updatePhoneView; selectedAmount, userPoint, isPhoneUnverified and isPhoneEditing are the state
 * these paths share. An exchange tap either steers the user to name authentication or, after a
 * confirmation dialog, posts the exchange and finishes with RESULT_OK on success.
 */
package com.zenrarix.android.feature.naverpay

import model.PointItem
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.zenrarix.android.R
import com.zenrarix.android.common.CommonCodes
import com.zenrarix.android.common.analytics.FAManager
import com.zenrarix.android.common.http.AndroidEnv
import com.zenrarix.android.common.network.NetworkManager
import com.zenrarix.android.common.network.datamodel.NetworkData
import com.zenrarix.android.common.network.listener.NetworkResultListener
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.CommonUtils
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.CustomToast
import com.zenrarix.android.common.util.DialogUtil
import com.zenrarix.android.common.util.EncryptionUtil
import com.zenrarix.android.common.util.JSONParserUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.BaseActivity
import com.zenrarix.android.feature.naverpay.adapter.NaverPayPointAdapter
import com.zenrarix.android.feature.userNameAuth.view.NameAuthActivity
import app.binding.NaverPayBinding
import decoration2.GridSpacingDecoration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Acts as its own network, click and point-tile listener, so each callback reads and writes the
 * fields below directly.
 */
class ExChangeNaverPayActivity : BaseActivity(), NetworkResultListener, View.OnClickListener, NaverPayPointAdapter.PointClickListener {
    private lateinit var binding: NaverPayBinding
    /**
     * Set to true when the server reports the phone as not verified, or when the user-info reply
     * fails; it starts false, so an exchange tap before that reply goes straight to the
     * confirmation dialog.
     */
    private var isPhoneUnverified = false // 실명인증 여부
    /**
     * Only changes colours in the unverified layout; set when an exchange tap is blocked for
     * verification, and cleared by successful auth results or when the verified layout is drawn.
     */
    private var isPhoneEditing = false // 전화번호 변경 중 여부
    /**
     * Holds the value passed in by onPointClick; zero or less counts as no selection, which greys
     * the exchange button and makes its tap do nothing.
     */
    private var selectedAmount = 0 // 선택된 교환 포인트
    /**
     * Balance parsed from the change-mode reply; it stays 0 until then, so every tile from
     * pointItems starts disabled.
     */
    private var userPoint = 0 // 보유 포인트
    private lateinit var jsonParserUtil: JSONParserUtil
    private lateinit var naverPayPointAdapter: NaverPayPointAdapter
    /**
     * Pending delayed show of the loading dialog, kept so that a later show or a dismiss can
     * cancel it before it fires.
     */
    private var progressJob: Job? = null
    /**
     * wasResumed is set on a resume that had no pause before it and cleared in onDestroy; isPaused
     * records whether onPause ran since the last resume.
     */
    private var wasResumed = false
    private var isPaused = false

    companion object {
        /**
         * Matched in the same when as CommonCodes.NETWORK_CODE_USERINFO in onSuccessResult, so
         * these codes must stay distinct from it and from each other.
         */
        private const val REQUEST_POINT = 1
        private const val REQUEST_CHANGE = 2

        /**
         * 실명인증 요청
         */
        private const val REQUEST_NAME_AUTH = 100
        /**
         * 전화번호수정 요청
         */
        private const val REQUEST_PHONE_MODIFY = 101
    }

    /**
     * No fragment or tag is supplied; the content comes from the binding set in onCreate.
     */
    override fun createFragment(): Fragment? {
        return null
    }
    override fun getFragmentTag(): String? {
        return null
    }


    /**
     * 포인트 데이터
     */
    private fun pointItems(): List<PointItem> {
        // Returns a fresh list on each call with every tile disabled; updatePointItems rebuilds
        // from it, so enablement depends only on the current userPoint.
        return listOf(
            PointItem(1000, "1,000원", enabled = false),
            PointItem(3000, "3,000원", enabled = false),
            PointItem(5000, "5,000원", enabled = false),
            PointItem(10000, "10,000원", enabled = false)
        )
    }

    /**
     * 전화번호 포맷
     */
    private fun formatPhone(phone: String): String {
        // Splits by length only: 11 characters such as "12345678901" become "123 - 4567 - 8901",
        // and 10 characters such as "1234567890" become "123 - 456 - 7890"; any other length,
        // including empty, is returned unchanged.
        return when {
            phone.length == 11 -> {
                val first = phone.substring(0, 3)
                val second = phone.substring(3, 7)
                val third = phone.substring(7)
                "$first - $second - $third"
            }

            phone.length == 10 -> {
                val first = phone.substring(0, 3)
                val second = phone.substring(3, 6)
                val third = phone.substring(6)
                "$first - $second - $third"
            }

            else -> phone
        }
    }

    /**
     * 포인트 교환 요청
     */
    private fun requestExchange(point: String) {
        // 로딩바 시작
        showLoadingDialog2()

        // Posts mode "pay" with the chosen amount and the session token to API_POINT; the reply
        // arrives in onSuccessResult under REQUEST_POINT, or in onFailResult, and both close the
        // loading dialog started above.
        val request = NetworkData()
        val params = HashMap<String, Any>()
        params["mode"] = "pay"
        params["point"] = point
        params["type"] = "NAVERPAY"
        params["token"] = DiningSession.getInstance(this).token
        request.mRequestCode = REQUEST_POINT
        request.mParams = params
        request.mListener = this
        request.mUrl = AndroidEnv.getInstance(this).getFullURL("API_POINT")
        NetworkManager.getInstance().execute(request, this, "POST")
    }

    /**
     * 포인트 변경 요청
     */
    private fun requestPointChangeMode() {
        // Starts no loading dialog of its own; it runs alongside requestUserInfo in onCreate, and
        // whichever reply arrives first dismisses that call's dialog.
        val request = NetworkData()
        val params = HashMap<String, Any>()
        params["mode"] = "change"
        params["token"] = DiningSession.getInstance(this).token
        request.mRequestCode = REQUEST_CHANGE
        request.mParams = params
        request.mListener = this
        request.mUrl = AndroidEnv.getInstance(this).getFullURL("API_POINT")
        NetworkManager.getInstance().execute(request, this, "POST")
    }

    /**
     * 사용자 정보요청
     */
    private fun requestUserInfo() {
        // 로딩바 시작
        showLoadingDialog2()

        // Also called after NameAuthActivity returns OK, so the phone and status on screen come
        // from the server reply rather than from the local flags.
        val request = NetworkData()
        val params = HashMap<String, Any>()
        params["mode"] = "info"
        params["token"] = DiningSession.getInstance(this).token
        request.mRequestCode = CommonCodes.NETWORK_CODE_USERINFO
        request.mParams = params
        request.mListener = this
        request.mUrl = AndroidEnv.getInstance(this).getFullURL("API_USER")
        NetworkManager.getInstance().execute(request, this, "POST")
    }

    /**
     * Called once from setupViews; calling it again would add a second GridSpacingDecoration to
     * the same RecyclerView.
     */
    private fun setupRecyclerView() {
        val items = pointItems()
        naverPayPointAdapter = NaverPayPointAdapter(items.toMutableList(), this)
        binding.rvNaverpaySelectPoint.apply {
            // Three columns, so the four tiles fill one row and the last tile wraps onto a second
            // row.
            layoutManager = GridLayoutManager(this@ExChangeNaverPayActivity, 3)
            adapter = naverPayPointAdapter
            addItemDecoration(
                GridSpacingDecoration(
                    3,
                    ConvertUtil.DpToPixel(this@ExChangeNaverPayActivity, 18),
                    false
                )
            )
        }
    }

    // 포인트 선택
    override fun onPointClick(item: PointItem, position: Int) {
        // The adapter position is stored as it is; updateCheckoutBackground then greys the button
        // unless that value is above zero.
        selectedAmount = position
        updateCheckoutBackground()
    }

    // 포인트 내역 표시 섹션
    private fun showPointSection() {
        // Reached only from a successful balance reply, so showPointSection runs only once the
        // balance is known.
        binding.svMainContent.visibility = View.VISIBLE
        binding.viewLoading.visibility = View.GONE
        updateCheckoutBackground()
        updatePhoneView()
    }

    /**
     * 로딩 다이얼로그
     */
    private fun showLoadingDialog2(message: String = "로딩중") {
        // The dialog appears only if 300 ms pass before dismissLoadingDialog2 cancels the job, so
        // quick replies never flash it; cancelling first keeps at most one show pending.
        progressJob?.cancel()
        progressJob = lifecycleScope.launch {
            delay(300L)
            showLoadingDialog(message)
        }
    }

    // 로딩 다이얼로그 닫기
    private fun dismissLoadingDialog2() {
        // Cancels a show that has not fired yet, then closes any dialog already showing, so a
        // reply arriving within 300 ms leaves no dialog behind.
        progressJob?.cancel()
        progressJob = null
        dismissLoadingDialog()
    }

    // 실명인증 UI 표시
    private fun updatePhoneView() {
        // Reads the phone stored by the user-info reply; formatPhone changes it only when it has
        // 10 or 11 characters.
        val phone = DiningSession.getInstance(this).phone
        val handledPhone = formatPhone(phone)
        /**
         * 실명인증
         */
        if (isPhoneUnverified) {
            // Unverified: shows the not-done panel with the phone, plus an auth button whose
            // colours depend on isPhoneEditing.
            binding.tvNaverpayCertificateSubTitle.text = getString(R.string.txt_label_naverpay_cert_subtitle_fail)
            binding.tvNaverpayCertificateUnDonePhone.text = handledPhone
            binding.clNaverpayCertificateUnDone.visibility = View.VISIBLE
            binding.clNaverpayCertificateDone.visibility = View.GONE

            // 전화번호 변경중이면 텍스트 색상 blue
            if (isPhoneEditing) {
                // Brand colour is used after a blocked exchange tap, when isPhoneEditing is true.
                binding.tvNaverpayCertificateSubTitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.brand_default
                    )
                )
                binding.tvNaverpayCertificateAuth.setTextColor(ContextCompat.getColor(this, R.color.brand_default))
                binding.tvNaverpayCertificateAuth.setBackgroundResource(R.drawable.background_rect4_white_stroke_blue)
            }
            // 전화번호 변경중이 아니면 검정
            else {
                binding.tvNaverpayCertificateSubTitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color323232
                    )
                )
                binding.tvNaverpayCertificateAuth.setTextColor(ContextCompat.getColor(this, R.color.color000000))
                binding.tvNaverpayCertificateAuth.setBackgroundResource(R.drawable.background_rect4_white_stroke_black)
            }
        }
        /**
         * 전화번호 변경
         */
        else {
            // Verified: shows the done panel and clears isPhoneEditing, so the highlight cannot
            // carry over if the phone later reads as unverified again.
            binding.tvNaverpayCertificateSubTitle.text = getString(R.string.txt_label_naverpay_cert_subtitle_success)
            binding.tvNaverpayCertificateSubTitle.setTextColor(ContextCompat.getColor(this, R.color.color323232))
            binding.tvNaverpayCertificateDonePhone.text = handledPhone
            binding.clNaverpayCertificateUnDone.visibility = View.GONE
            binding.clNaverpayCertificateDone.visibility = View.VISIBLE
            isPhoneEditing = false
        }
    }

    // 교환 버튼 배경 업데이트
    private fun updateCheckoutBackground() {
        // Only the drawable changes; the button stays clickable, and onClick itself ignores taps
        // while selectedAmount is zero or less.
        val isEmpty = selectedAmount <= 0
        binding.tvNaverpayExchange.background =
            ContextCompat.getDrawable(this, if (isEmpty) R.drawable.background_button_empty else R.drawable.background_button)
    }

    // 포인트 아이템 업데이트
    private fun updatePointItems() {
        // A tile is enabled when its point is at most the balance; with userPoint 4500, the 1000
        // and 3000 tiles are enabled and the 5000 and 10000 tiles stay disabled.
        val updatedItems = ArrayList<PointItem>()
        pointItems().forEach { item ->
            val isSelected = item.point <= userPoint
            updatedItems.add(item.copy(enabled = isSelected))
        }
        naverPayPointAdapter.replaceItems(updatedItems)

        // 선택된 포인트가 보유 포인트를 초과하면 선택 초기화
        if (selectedAmount > userPoint) {
            // A selection larger than the balance is cleared so the button turns grey again; a
            // selection within the balance is kept.
            selectedAmount = 0
            updateCheckoutBackground()
        }
    }

    /**
     * 뷰 초기화
     */
    private fun setupViews() {
        /**
         * 교환하기 버튼
         */
        binding.tvNaverpayExchange.apply {
            // Every button below routes to onClick, which dispatches on the view id.
            setOnClickListener(this@ExChangeNaverPayActivity)
        }
        /**
         * 뒤로가기 버튼
         */
        binding.ivNaverpayBack.apply {
            setOnClickListener(this@ExChangeNaverPayActivity)
        }
        /**
         * 미인증일 때 전화번호 변경 버튼
         */
        binding.tvNaverpayCertificateUndoneChange.apply {
            // The touch listener only scales the view; it returns false, so the click listener
            // still fires.
            setOnTouchListener { view, event -> onTouchScale(view, event) }
            setOnClickListener(this@ExChangeNaverPayActivity)
        }
        /**
         * 인증완료일 때 전화번호 변경 버튼
         */
        binding.tvNaverpayCertificateDoneChange.apply {
            setOnTouchListener { view, event -> onTouchScale(view, event) }
            setOnClickListener(this@ExChangeNaverPayActivity)
        }
        binding.tvNaverpayCertificateAuth.apply {
            setOnTouchListener { view, event -> onTouchScale(view, event) }
            setOnClickListener(this@ExChangeNaverPayActivity)
        }

        // The adapter must exist before updatePointItems runs on the balance reply, so this
        // happens in onCreate before any request is sent.
        setupRecyclerView()
        updateCheckoutBackground()
    }

    /**
     * OnTouchListener
     */
    private fun onTouchScale(v: View, event: MotionEvent): Boolean {
        // Down shrinks the view to 0.9, up or cancel restores 1.0, and move events leave the scale
        // as it is.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                setPressedScale(v, true)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                setPressedScale(v, false)
            }
        }
        return false
    }

    // 누르기 스케일 설정
    private fun setPressedScale(view: View, isPressed: Boolean) {
        if (isPressed) {
            view.scaleX = 0.9f
            view.scaleY = 0.9f
        } else {
            view.scaleX = 1.0f
            view.scaleY = 1.0f
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK results act; a cancelled auth or phone change leaves the current state
        // and view as they are.
        when (requestCode) {
            REQUEST_NAME_AUTH -> {
                if (resultCode == Activity.RESULT_OK) {
                    // 실명인증 완료 후 상태 업데이트
                    isPhoneUnverified = false
                    isPhoneEditing = false
                    // The flags are reset without redrawing, so the layout shows the old state
                    // until this refresh replies and redraws the phone panel.
                    requestUserInfo()
                    // 실명인증 완료 메시지 표시
                    CustomToast.show(this, this, "실명인증이 완료되었습니다.")
                }
            }

            REQUEST_PHONE_MODIFY -> {
                if (resultCode == Activity.RESULT_OK) {
                    // 전화번호 변경 완료 후 상태 업데이트
                    isPhoneEditing = false
                    // Same refresh as above, so the new phone number shown comes from the server
                    // reply.
                    requestUserInfo()
                    // 전화번호 변경 완료 메시지 표시
                    CustomToast.show(this, this, "전화번호가 수정되었습니다.")
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_naverpay_exchange -> {
                // Taps with no selection do nothing.
                if (selectedAmount > 0) {
                    // 전화번호 인증이 안된 경우, 인증 진행을 유도 하기 위해 인증 UI로 변경
                    if (isPhoneUnverified) {
                        // Scrolls to 30dp and redraws in the highlighted state instead of
                        // exchanging, because the flag says the phone is not verified.
                        binding.svMainContent.smoothScrollTo(0, ConvertUtil.DpToPixel(this@ExChangeNaverPayActivity, 30))
                        isPhoneEditing = true
                        updatePhoneView()
                        CustomToast.show(this, this, "번호 인증을 진행해주세요")
                    } else {
                        isPhoneEditing = false
                        updatePhoneView()
                        // The message quotes the amount with grouping separators; only the
                        // positive button sends the request, passing selectedAmount as a decimal
                        // string.
                        DialogUtil.showDialog(
                            this,
                            "다코포인트를 네이버페이 ${CommonUtils.toNumFormat(selectedAmount)}원 쿠폰으로 전환하시겠습니까?",
                            "확인",
                            DialogInterface.OnClickListener { _, _ ->
                                // 포인트 교환 요청
                                requestExchange(selectedAmount.toString())
                            },
                            "취소",
                            DialogInterface.OnClickListener { dialog, _ ->
                                dialog.dismiss()
                            })
                    }
                }
            }

            // Both change buttons open NameAuthActivity in modify mode, passing on the incoming
            // intent's data; the result returns to onActivityResult under REQUEST_PHONE_MODIFY.
            R.id.tv_naverpay_certificate_undone_change, R.id.tv_naverpay_certificate_done_change -> {
                // 전화번호변경 - 실명인증 화면 이동
                val intent = Intent(applicationContext, NameAuthActivity::class.java)
                intent.data = getIntent().data
                intent.putExtra("isExchangeModify", true)
                intent.putExtra("isExchangeAuth", false)
                startActivityForResult(intent, REQUEST_PHONE_MODIFY)
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }

            // Same screen with the two flags swapped; the result comes back under
            // REQUEST_NAME_AUTH.
            R.id.tv_naverpay_certificate_auth -> {
                // 실명인증 - 실명인증 화면 이동
                val intent = Intent(applicationContext, NameAuthActivity::class.java)
                intent.data = getIntent().data
                intent.putExtra("isExchangeModify", false)
                intent.putExtra("isExchangeAuth", true)
                startActivityForResult(intent, REQUEST_NAME_AUTH)
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }

            R.id.iv_naverpay_back -> {
                // Back also returns RESULT_OK, so the caller cannot tell back from a completed
                // exchange by the result code alone.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before setupViews, and jsonParserUtil before any reply, so both
        // come before the requests.
        binding = NaverPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        jsonParserUtil = JSONParserUtil()

        setupViews()
        // The two requests may reply in either order; each branch in onSuccessResult updates only
        // its own part of the screen.
        requestUserInfo()
        requestPointChangeMode()
    }

    override fun onDestroy() {
        super.onDestroy()
        ULog.e("devlogger", "GAManager Destroy apply_naverpay")
        wasResumed = false
        progressJob?.cancel()
        progressJob = null
    }

    /**
     * 실패 리스너
     */
    override fun onFailResult(data: NetworkData?) {
        // Any failure closes the loading dialog and shows a toast; the flags and balance keep
        // their previous values, and showPointSection is not reached.
        super.onFailResult(data)
        // 로딩바 닫기
        dismissLoadingDialog2()
        Toast.makeText(this@ExChangeNaverPayActivity, getString(R.string.err_request), Toast.LENGTH_SHORT).show()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }


    override fun onResume() {
        super.onResume()
        FAManager.sendScreenViewEvent(this, "apply_naverpay")
        // The first resume after creation has no pause before it, so it only sets wasResumed;
        // later resumes just clear isPaused, and the screen-view event is sent on every resume.
        if (!isPaused) {
            wasResumed = true
            return
        }
        isPaused = false
    }

    /**
     * 성공 리스너
     */
    override fun onSuccessResult(data: NetworkData?) {
        super.onSuccessResult(data)
        // 로딩바 닫기
        dismissLoadingDialog2()

        if (data != null) {
            when (data.mRequestCode) {
                CommonCodes.NETWORK_CODE_USERINFO -> {
                    try {
                        // Result code "100" with result_data present updates the phone and the
                        // flag; "100" without result_data changes nothing; any other code, or a
                        // parse error, marks the phone unverified.
                        val json = JSONObject(data.mMessage)
                        val resultCode = jsonParserUtil.getString(json, "result_code")
                        if (resultCode == "100") {
                            val jsonObject = jsonParserUtil.getJsonObject(json, "result_data")
                            if (jsonObject != null) {
                                val isVerified = jsonParserUtil.getBoolean(jsonObject, "is_verified")
                                val encryptedPhone = jsonParserUtil.getString(jsonObject, "phone")
                                // The phone is passed through EncryptionUtil.strDecode before
                                // being stored in the session that updatePhoneView reads.
                                val decryptedPhone = EncryptionUtil.strDecode(encryptedPhone)
                                DiningSession.getInstance(this).phone = decryptedPhone
                                isPhoneUnverified = !isVerified
                                updatePhoneView()  // 실명인증 상태만 업데이트
                            }
                        } else {
                            isPhoneUnverified = true
                            updatePhoneView()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        isPhoneUnverified = true
                        updatePhoneView()
                    }
                }


                REQUEST_POINT -> {
                    try {
                        val json = JSONObject(data.mMessage)
                        val resultCode = jsonParserUtil.getString(json, "result_code")
                        if (resultCode == "100") {
                            // On success the dialog's OK button finishes with RESULT_OK; on any
                            // other code the dialog only closes, and the screen stays open for
                            // another try.
                            dismissLoadingDialog()
                            DialogUtil.showDialog(
                                this,
                                jsonParserUtil.getString(json, "result_msg"),
                                "확인",
                                DialogInterface.OnClickListener { _, _ ->
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                            )
                        } else {
                            DialogUtil.showDialog(
                                this,
                                jsonParserUtil.getString(json, "result_msg"),
                                "확인",
                                DialogInterface.OnClickListener { dialog, _ ->
                                    dialog.dismiss()
                                }
                            )
                        }
                    } catch (e: Exception) {
                        // A parse error here leaves the selection and the balance untouched.
                        Toast.makeText(this@ExChangeNaverPayActivity, getString(R.string.err_request), Toast.LENGTH_SHORT).show()
                    }
                }

                REQUEST_CHANGE -> {
                    try {
                        val json = JSONObject(data.mMessage)
                        val resultCode = jsonParserUtil.getString(json, "result_code")
                        if (resultCode == "100") {
                            val resultData = jsonParserUtil.getJsonObject(json, "result_data")
                            if (resultData != null) {
                                // The balance is read from result_data.user.point and shown with
                                // grouping (12345 as 12,345), then used to enable tiles before the
                                // content is revealed.
                                val user = jsonParserUtil.getJsonObject(resultData, "user")
                                userPoint = jsonParserUtil.getInt(user, "point")
                                binding.tvNaverPayPoint.text = String.format("%,d", userPoint)
                                updatePointItems() // 포인트 아이템들 업데이트
                                showPointSection()
                            }
                        } else {
                            Toast.makeText(this@ExChangeNaverPayActivity, getString(R.string.err_request), Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(this@ExChangeNaverPayActivity, getString(R.string.err_request), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else {
            // A null reply is treated as a failure.
            Toast.makeText(this@ExChangeNaverPayActivity, getString(R.string.err_request), Toast.LENGTH_SHORT).show()
        }
    }
}
