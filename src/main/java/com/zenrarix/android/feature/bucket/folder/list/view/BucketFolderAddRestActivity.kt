/*
 * Runs a bottom-sheet screen where the user assigns one restaurant to bucket folders, adds a memo
 * and saves, discards or leaves. onCreate reads IDs, coordinates and the caller tag `from` from
 * saved state or the intent. It registers LiveData observers and then calls init, which fetches
 * the folder list, builds the adapter and wires the memo field. Row clicks toggle selections in
 * the view model, and confirm works out a toast code in `toastMsg` and calls `saveAll`. The
 * saveCompleted observer then reads `toastMsg`, sets the result for the caller and finishes.
 * `isFromOtherActivity` is set in onActivityResult and cleared in onResume, and while it is true,
 * losing memo focus does not close the screen.
 */
package com.zenrarix.android.feature.bucket.folder.list.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrarix.android.R
import com.zenrarix.android.common.CommonCodes
import com.zenrarix.android.common.analytics.DiningLog
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.CustomToast
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.bucket.custom.BottomSheetActivity
import com.zenrarix.android.feature.bucket.data.BucketFolderData
import com.zenrarix.android.feature.bucket.data.BucketFolderType
import com.zenrarix.android.feature.bucket.deco.BucketItemAnimator
import com.zenrarix.android.feature.bucket.dialog.BucketChangesDiscardDialog
import com.zenrarix.android.feature.bucket.folder.list.adapter.BucketFolderAddRestAdapter
import com.zenrarix.android.feature.bucket.folder.list.viewmodel.BucketFolderAddRestViewModel
import com.zenrarix.android.feature.bucket.folder.manage.data.BucketFolderManageType
import com.zenrarix.android.feature.bucket.folder.manage.view.BucketFolderManageActivity
import com.zenrarix.android.feature.feed.FeedFragment
import com.zenrarix.android.feature.feed.ReviewSingleFragment
import com.zenrarix.android.feature.reviewlist.ReviewListFragment
import com.zenrarix.android.feature.shopprofile.ShopProfileFragment
import com.zenrarix.android.feature.totalsearchkt.util.CustomTypefaceSpan
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2
import com.zenrarix.android.feature.userAccount.view.UserIntroActivity
import app.binding.BucketFolderAddBinding
import kotlin.math.min

/**
 * All clicks go through onClick by view id. The `btn_add_folder` and `btn_bucket` branches handle
 * views outside the binding, and a `btn_bucket` view carries its BucketFolderData and position as
 * view tags.
 */
class BucketFolderAddRestActivity : BottomSheetActivity(), View.OnClickListener {

    // --- Properties ---
    private val model: BucketFolderAddRestViewModel by lazy {
        // ViewModelProvider keeps this instance in the activity's ViewModelStore, so selections
        // and the loaded list survive a configuration change even though the fields below are
        // restored by hand.
        ViewModelProvider(this, BaseViewModel.ViewModelFactory(application)).get(
            BucketFolderAddRestViewModel::class.java
        )
    }
    /**
     * The first access, in setContentView, inflates the layout, and every later `binding` use
     * refers to those same views.
     */
    private val binding: BucketFolderAddBinding by lazy {
        BucketFolderAddBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in init. The sortedBucketFolderList observer uses it, which works because LiveData
     * delivers nothing until the activity is started, after onCreate has returned.
     */
    private lateinit var mAdapter: BucketFolderAddRestAdapter
    /**
     * Reused on every ACTION_DOWN in dispatchTouchEvent instead of allocating a Rect per touch.
     */
    private val mOutRect = Rect()

    /**
     * Created in onCreate, and the log helpers call it with `?.`, so a null value only skips
     * logging.
     */
    var diningLog: DiningLog? = null

    var memo: String = ""
    /**
     * Lateinit, but both onCreate branches assign it, with "" when the value is absent.
     */
    lateinit var v_rid: String
    lateinit var v_bfid: String
    var lat: String = ""
    var lng: String = ""
    /**
     * Caller tag that picks the discard flags, the analytics event and the result format. Any
     * value not matched below gets no log and a plain RESULT_OK.
     */
    var from: String = ""
    var rvid: String = ""

    /**
     * Set true by every onActivityResult call. While true, the memo focus listener does not finish
     * the activity, and onResume clears the memo focus before resetting it.
     */
    private var isFromOtherActivity = false
    /**
     * Read only from the intent and not saved, so a recreated activity does not refocus the memo.
     */
    private var focusMemo = false
    /**
     * Chooses the feed log event: 0 logs "my_news", and any other value logs "realtime_news".
     */
    private var tab = 0

    /**
     * Kept so onDestroy can remove exactly the listener that was added.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * 1 means folders were added where there were none, 2 means every folder was removed and 3
     * means the folders changed. It is written on confirm and read later by the saveCompleted
     * observer.
     */
    var toastMsg = 0

    // --- Initialization (onCreate & init) ---
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Making the window fill the screen lets dispatchTouchEvent see taps outside
        // clBucketFolderAdd.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        diningLog = DiningLog(applicationContext)

        var pTitle = ""

        // Saved state takes precedence over the intent. A missing key becomes "" through `?:`, and
        // a missing "tab" becomes 0.
        if (savedInstanceState != null) {
            v_bfid = savedInstanceState.getString("v_bfid") ?: ""
            memo = savedInstanceState.getString("memo") ?: ""
            v_rid = savedInstanceState.getString("v_rid") ?: ""
            lat = savedInstanceState.getString("lat") ?: ""
            lng = savedInstanceState.getString("lng") ?: ""
            pTitle = savedInstanceState.getString("title") ?: ""
            from = savedInstanceState.getString("from") ?: ""
            tab = savedInstanceState.getInt("tab")
            rvid = savedInstanceState.getString("rv_id") ?: ""
        } else {
            intent.apply {
                v_bfid = getStringExtra("v_bfid").orEmpty()
                memo = getStringExtra("memo").orEmpty()
                v_rid = getStringExtra("v_rid").orEmpty()
                lat = getStringExtra("lat").orEmpty()
                lng = getStringExtra("lng").orEmpty()
                pTitle = getStringExtra("title").orEmpty()
                from = getStringExtra("from").orEmpty()
                tab = getIntExtra("tab", 0)
                rvid = getStringExtra("rv_id").orEmpty()
                focusMemo = getBooleanExtra("focus_memo", false)
            }
        }

        // Observers are attached before init issues the first list request, and the keyboard
        // listener is attached last, after the views are configured.
        setObserver()
        init(pTitle)
        setupKeyboardListener()
    }

    override fun onResume() {
        super.onResume()
        // model.isLogin is set false just before the login screen is launched, so returning from
        // it reloads the folder list with the new token.
        if (!model.isLogin) {
            val token = DiningSession.getInstance(applicationContext).getTOKEN()
            model.requestBucketFolderList(token)
        }

        // 다른 액티비티에서 돌아왔을 때 EditText 포커스 해제
        if (isFromOtherActivity) {
            // This runs while the flag is still true, because onActivityResult precedes onResume,
            // so the focus listener ignores this focus loss.
            binding.etBucketRestMemo.clearFocus()
            isFromOtherActivity = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The restaurant ID comes from the view model, and the title comes from the intent, which
        // Android keeps across recreation, rather than from pTitle.
        outState.putString("v_rid", model.vrid.value)
        outState.putString("v_bfid", v_bfid)
        outState.putString("memo", memo)
        outState.putString("lat", lat)
        outState.putString("lng", lng)
        outState.putString("title", intent.getStringExtra("title").orEmpty())
        outState.putString("from", from)
        outState.putInt("tab", tab)
        outState.putString("rv_id", rvid)
    }

    /**
     * 액티비티 파괴 시 리스너 제거
     */
    override fun onDestroy() {
        super.onDestroy()
        removeKeyboardListener()
    }

    /**
     * Pushes the IDs into the view model and starts the list request. It creates the adapter with
     * an empty list, which the sortedBucketFolderList observer fills later.
     */
    fun init(pTitle: String){
        model.setVRid(v_rid)
        model.setVBFid(v_bfid)

        val token = DiningSession.getInstance(applicationContext).getTOKEN()
        model.requestBucketFolderList(token)
        val data = ArrayList<BucketFolderData>()
        mAdapter = BucketFolderAddRestAdapter(data, applicationContext, this, false)

        if (pTitle != "") {
            val addStr = resources.getString(R.string.bucket_folder_next_label, pTitle)
            val result = SpannableStringBuilder(addStr)
            // The title span covers the first occurrence of pTitle. If the formatted text were
            // "Save Cafe to", pTitle "Cafe" gives beginIdx 5 and a span of 5 to 9, and indexOf
            // returning -1 skips the span.
            val beginIdx = addStr.indexOf(pTitle)
            if (beginIdx >= 0 && beginIdx < addStr.length) result.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(applicationContext, R.color.main_color)),
                beginIdx,
                beginIdx + pTitle.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.tvBucketFolderAddTitle.text = result
        }
        binding.ivBucketFolderAddHide.setOnClickListener(this)
        binding.tvBucketFolderAddConfirm.setOnClickListener(this)

        binding.clBucketFolderAdd.setOnClickListener(this)

        binding.rvBucketFolderAddList.apply {
            layoutManager = LinearLayoutManager(
                applicationContext,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = mAdapter
            itemAnimator = BucketItemAnimator()
        }

        binding.etBucketRestMemo.apply {
            // Limits the memo to 60 characters. Each change sends the trimmed text to the model,
            // so "  pho  " is stored as "pho" and a blank memo as "".
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(60))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s != null) {
                        var text = s.toString()
                        text = text.trim()
                        model.setNewMemo(text)
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })

            // Done on non-blank text hides the keyboard and consumes the action. Otherwise it
            // returns false and leaves the action to default handling.
            setOnEditorActionListener { v, actionId, _ ->
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    if(v.text.toString().trim().isNotEmpty()) {
                        hideKeyboard(v as EditText)
                        return@setOnEditorActionListener true
                    }
                }
                false
            }

            // Any focus loss closes the sheet as cancelled unless it follows a return from another
            // activity. For this reason the tap handlers only hide the keyboard and keep focus.
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && !isFromOtherActivity) {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }

            // Opens the sheet with the memo focused only when the caller asked for it through
            // focus_memo.
            if (focusMemo && !isFromOtherActivity) requestFocus()
        }
    }

    // --- Keyboard Listener Logic ---
    /**
     * 키보드 여닫기 감지 리스너 설정
     */
    private fun setupKeyboardListener() {
        // Compares the visible window bottom with the screen height on every global layout pass
        // and resizes the sheet when the keyboard opens or closes.
        val rootView = binding.clBucketFolderAddTop

        val displayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        val statusBarHeight = getStatusBarHeight()

        // 최초 리스너 생성 및 저장
        keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)

            val heightDiff = screenHeight - r.bottom

            // The keyboard counts as open when more than 15% of the screen is hidden. With a
            // 2000px screen and r.bottom at 1200, the difference is 800, which exceeds 300.
            if (heightDiff > screenHeight * 0.15) {
                // 키보드 상태: 윈도우 높이에 맞춰 layout을 채움
                if (binding.clBucketFolderAdd.minHeight != 0) {
                    val newHeight = r.bottom - statusBarHeight
                    val layoutParams = binding.clBucketFolderAdd.layoutParams
                    layoutParams.height = newHeight
                    binding.clBucketFolderAdd.layoutParams = layoutParams
                    binding.clBucketFolderAdd.minHeight = 0
                }
            } else {
                // 키보드 숨겨진 상태
                if (binding.clBucketFolderAdd.minHeight == 0) {
                    val layoutParams = binding.clBucketFolderAdd.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.clBucketFolderAdd.layoutParams = layoutParams
                    // With the keyboard hidden, the sheet wraps its content but stays at least
                    // 595dp tall.
                    binding.clBucketFolderAdd.minHeight = ConvertUtil.DpToPixel(applicationContext, 595)
                }
            }
            binding.clBucketFolderAdd.requestLayout()
        }

        // 추가된 리스너 설정
        rootView.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
    }

    /**
     * 설정된 키보드 리스너 제거
     */
    private fun removeKeyboardListener() {
        keyboardListener?.let { listener ->
            binding.clBucketFolderAddTop.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            keyboardListener = null
        }
    }

    /**
     * Looks up the platform status bar dimension. getIdentifier returns 0 when it is absent, and
     * in that case, or on NotFoundException, the height is 0.
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = try {
                resources.getDimensionPixelSize(resourceId)
            } catch (e: Resources.NotFoundException) {
                0
            }
        }
        return result
    }

    // --- Event Handling (Touch, Click, Back Press) ---
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A touch that starts outside the sheet's visible rectangle goes to the discard flow, and
        // the event is still passed on to super in every case.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            binding.clBucketFolderAdd.getGlobalVisibleRect(mOutRect)
            if (!mOutRect.contains(ev.x.toInt(), ev.y.toInt())) {
                val rect = mOutRect
                val x = ev.x
                val y = ev.y
                ULog.d("BucketFolderAddRestActivity_dispatchTouchEvent", "rect=$rect, x=$x, y=$y")
                showChangeDiscardDialog()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Unlike the discard dialog path, this ignores login state. Every `from` other than
     * ReviewListFragment, FeedFragment included, marks ShopProfileFragment as discarded.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        if (from == "FeedFragment") {
            FeedFragment.getInstance().discardedWithLog = true
        }
        if (from == "ReviewListFragment") {
            val data = Intent()
            data.putExtra("isDiscard", true)
            setResult(RESULT_CANCELED, data)
        } else {
            ShopProfileFragment.getInstance().setIsDiscard(true)
        }
        super.onBackPressed()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBucketFolderAddHide -> showChangeDiscardDialog()
            R.id.btn_add_folder -> showBucketFolderCreateActivity()
            R.id.clBucketFolderAdd -> hideKeyboard(binding.etBucketRestMemo)
            R.id.tvBucketFolderAddConfirm -> {
                // Confirm does nothing until the model reports a change. It reads isChanged as
                // non-null.
                if(model.isChanged.value!!) {
                    if(DiningSession.getInstance(applicationContext).getIS_LOGIN()) {
                        if (model.isChanged.value == true) {
                            val token = DiningSession.getInstance(applicationContext).getTOKEN()
                            val originFolder = model.prevData
                            val addFolder = model.selectedBucketFolderList

                            // The toast code is derived from the previous and the new selection.
                            // Empty to non-empty gives 1, non-empty to empty gives 2, and
                            // non-empty to non-empty gives 3, while empty to empty leaves toastMsg
                            // as it was.
                            if (originFolder.isEmpty()) {
                                if (addFolder.isNotEmpty()) {
                                    toastMsg = 1
                                }
                            } else {
                                toastMsg = if (addFolder.isEmpty()) 2
                                else 3
                            }

                            // The sheet finishes only when saveCompleted fires, so the logging
                            // below runs right after the call, and the toast code it passes is
                            // already final.
                            model.saveAll(token!!)
                        }
                    } else {
                        // Without a session it launches login and returns, so no analytics are
                        // sent. onResume and onActivityResult reload the list afterwards.
                        model.setIsLogin(false)
                        val intent = Intent(applicationContext, UserIntroActivity::class.java)
                        intent.putExtra("pre_page", "bucket_folder_list")
                        startActivityForResult(intent, CommonCodes.RESULT_CODE_LOGIN)
                        return
                    }

                    // Sends the analytics event for the caller. ReviewListFragment, FeedFragment
                    // and ReviewSingleFragment also receive the toast code directly through their
                    // static accessors.
                    when (from) {
                        "ReviewListFragment" -> {
                            sendBucketLog("rated_rest")
                            ReviewListFragment.getInstance().setBucketFlag(toastMsg)
                        }
                        "TotalSearchKtResultFragment" -> sendBucketLog("search")
                        "TotalSearchKtListFragment" -> sendBucketLog("list")
                        "TotalSearchKtMapFragment" -> sendBucketLog("listmap")
                        "ShopProfileFragment" -> sendBucketLog("profile")
                        "FeedFragment" -> {
                            if (tab == 0) {
                                sendBucketFeedLog("my_news")
                            } else {
                                sendBucketFeedLog("realtime_news")
                            }
                            FeedFragment.getInstance().setAnonymousByType(toastMsg)
                        }
                        "ReviewSingleFragment" -> ReviewSingleFragment.bucketOpener?.setAnonymousByType(toastMsg)
                        "RecommendDetailFragment" -> sendBucketLog("recom_detail")
                    }
                }
            }
            R.id.btn_bucket -> {
                // The tags are assumed to hold a BucketFolderData and an Int. The casts fail on
                // any other content.
                val type = view!!.getTag(R.id.data_tag) as BucketFolderData
                val pos = view.getTag(R.id.pos_tag) as Int
                bucketFolderSelect(type, pos)
            }
        }
    }

    /**
     * A null isChanged does nothing. Without changes the sheet closes at once. With changes a
     * confirmation dialog appears, whose first callback runs that same close logic and whose
     * second does nothing.
     */
    private fun showChangeDiscardDialog() {
        val isChanged = model.isChanged.value
        isChanged?.let {
            if(it) {
                val msgString = applicationContext.resources.getString(R.string.bucket_changes_discard_alert)
                val msgSpan = SpannableStringBuilder(msgString)

                // Bolds 8 characters starting at the first occurrence of this character, and
                // leaves the text plain when the character is absent.
                val startIdx = msgSpan.indexOf("변")
                if(startIdx >= 0 && startIdx < msgSpan.length) {
                    msgSpan.setSpan(CustomTypefaceSpan("", TextUtils2.getBoldTypeface()), startIdx, startIdx + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                BucketChangesDiscardDialog(
                    msgSpan,
                    {
                        setResult(Activity.RESULT_CANCELED)

                        // Discard flags are set only for a logged-in model, and
                        // ShopProfileFragment is marked only when it is the caller.
                        if (this.model.isLogin) {
                            if (from == "FeedFragment") {
                                FeedFragment.getInstance().discardedWithLog = true
                            } else if (from == "ReviewListFragment") {
                                val data = Intent()
                                data.putExtra("isDiscard", true)
                                setResult(RESULT_CANCELED, data)
                            } else if (from == "ShopProfileFragment") {
                                ShopProfileFragment.getInstance().setIsDiscard(true)
                            }
                        }
                        finish()
                    },{}, "폐기").show(supportFragmentManager, "BucketChangesDiscardDialog")
            } else {
                setResult(RESULT_CANCELED)

                if (model.isLogin) {
                    if(from == "FeedFragment") {
                        FeedFragment.getInstance().discardedWithLog = true
                    } else if(from == "ReviewListFragment") {
                        val data = Intent()
                        data.putExtra("isDiscard", true)
                        setResult(RESULT_CANCELED, data)
                    } else if(from == "ShopProfileFragment") {
                        ShopProfileFragment.getInstance().setIsDiscard(true)
                    }
                }
                finish()
            }
        }
    }

    /**
     * Posted so it runs after the current event. Clearing focus fires the memo focus listener,
     * which finishes the activity unless isFromOtherActivity is true.
     */
    private fun clearFocusAndKeyboard(text: EditText) {
        text.post {
            text.clearFocus()
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(text.windowToken, 0)
        }

    }

    /**
     * Hides only the keyboard. The memo keeps focus, so the focus listener does not close the
     * sheet.
     */
    private fun hideKeyboard(text: EditText) {
        text.post {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                text.windowToken,
                0
            )
        }
    }

    /**
     * Flips the row's own isSelected flag and mirrors it in the view model by folder ID and in the
     * adapter by position, so all three stay in agreement.
     */
    private fun bucketFolderSelect(data: BucketFolderData, pos: Int) {
        val isSelect = data.isSelected
        if(isSelect) {
            data.isSelected = false
            model.removeSelectedBucketFolder(data.vBfId)
            mAdapter.selectItems(pos, false)
        } else {
            data.isSelected = true
            model.addSelectedBucketFolder(data.vBfId)
            mAdapter.selectItems(pos, true)
        }
    }

    // --- Navigation & Activity Results ---
    private fun showBucketFolderCreateActivity() {
        // Logged-in users open folder creation with the current count and the last folder.
        // Otherwise the model is marked logged out and login opens, as on confirm.
        if(DiningSession.getInstance(applicationContext).getIS_LOGIN()) {
            val intent = Intent(applicationContext, BucketFolderManageActivity::class.java)
            intent.putExtra("manage_type", BucketFolderManageType.CREATE)
            intent.putExtra("total_bucket_folder_cnt", model.getBucketFolderCnt())
            intent.putExtra("last_bucket_folder_data", model.requestLastBucketFolderData())
            startActivityForResult(intent, CommonCodes.RESULT_CODE_BUCKET_FOLDER_ADD)
        } else {
            model.setIsLogin(false)

            val intent = Intent(applicationContext, UserIntroActivity::class.java)
            intent.putExtra("pre_page", "bucket_folder_list")
            startActivityForResult(intent, CommonCodes.RESULT_CODE_LOGIN)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Set for every request code and result, including cancellations, before onResume runs.
        isFromOtherActivity = true
        when (requestCode) {
            CommonCodes.RESULT_CODE_BUCKET_FOLDER_ADD -> {
                if (resultCode == RESULT_OK) {
                    // A RESULT_OK from folder creation must carry both add_id and the folder list,
                    // and both are read as non-null.
                    val addId = intent?.getStringExtra("add_id")!!
                    val bucketFolderList = intent!!.getSerializableExtra("bucket_folder_list") as? ArrayList<BucketFolderData>
                    model.createFolder(bucketFolderList!!, addId)
                } else {
                    ULog.d("BucketFolderAddRestActivity_onActivityResult", "Creating Bucket Folder is canceled")
                }
            }
            CommonCodes.RESULT_CODE_LOGIN -> {
                // Reloads only on a successful login that returned data, and onResume may request
                // the list again.
                if(intent != null) {
                    if(resultCode == Activity.RESULT_OK) {
                        val token = DiningSession.getInstance(applicationContext).getTOKEN()
                        model.requestBucketFolderList(token)
                    }
                }
            }
        }
    }

    // --- Observers & UI Updates ---
    fun setObserver(){
        model.sortedBucketFolderList.observe(this) { data ->
            binding.etBucketRestMemo.apply {
                // Every emission resets the memo to the model's original text. The 60-character
                // filter also applies to setText, so for a 70-character memo the selection is
                // min(70, 60) = 60.
                setText(model.originMemo)
                setSelection(min(model.originMemo.length, text.length))
            }

            val list = mutableListOf<BucketFolderData>()
            // A CREATE row always comes first, so folder rows sit one position after their index
            // in data.
            list.add(BucketFolderData(BucketFolderType.CREATE, 0))
            list.addAll(data!!)

            mAdapter.update(list)
        }

        model.isChanged.observe(this) { isChanged ->
            if(isChanged) {
                binding.tvBucketFolderAddConfirm.setBackgroundResource(R.drawable.btn_db)
                val noSelect = model.noSelect.value!!
                // A changed state gets the active style, and its label depends on whether no
                // folder is selected.
                binding.tvBucketFolderAddConfirm.text = if(noSelect) getString(R.string.bucket_default_action_btn_text) else getString(R.string.bucket_save_btn_text2)
            } else {
                binding.tvBucketFolderAddConfirm.setBackgroundResource(R.drawable.btn_db2)
                binding.tvBucketFolderAddConfirm.text = getString(R.string.bucket_default_action_btn_text)
            }
        }

        model.saveCompleted.observe(this) {
            model.setProgressFlag(false)

            // ReviewSingleFragment receives the toast code itself as the result code, for example
            // 3. ShopProfileFragment and BucketFolderMapFragment get RESULT_OK with a "toastMsg"
            // extra.
            when (from) {
                "ReviewSingleFragment" -> setResult(toastMsg)
                "ShopProfileFragment", "BucketFolderMapFragment" -> {
                    val returnIntent = Intent().putExtra("toastMsg", toastMsg)
                    setResult(Activity.RESULT_OK, returnIntent)
                }
                else -> setResult(Activity.RESULT_OK)
            }
            // The toast is shown before finish, while this activity is still a valid context.
            setBucketToastMsg(toastMsg)

            finish()
        }

        model.apiFailMsg.observe(this) { msg ->
            showToastMsg(msg!!)
        }

        model.exceptionData.observe(this) { e ->
            if(e.message != null) {
                showErrorToastMessage()
                ULog.e("BucketFolderAddRestActivity_exceptionData", e.message!!, e)
            }
        }
    }

    private fun showToastMsg(msg: String) {
        Toast.makeText(this@BucketFolderAddRestActivity, msg, Toast.LENGTH_SHORT).show()
    }

    private fun showErrorToastMessage() {
        Toast.makeText(this, this.resources.getString(R.string.UnexpectedErrorMessage), Toast.LENGTH_SHORT).show()
    }

    private fun setBucketToastMsg(flag: Int) {
        var infoMessage = ""
        // Codes other than 1 to 3 leave the message empty, and CustomToast.show is still called
        // with it.
        when (flag) {
            1 -> infoMessage = getString(R.string.rest_match_bucket_folder)
            2 -> infoMessage = getString(R.string.rest_remove_bucket_folder)
            3 -> infoMessage = getString(R.string.rest_change_bucket_folder)
            else -> {}
        }
        CustomToast.show(
            this@BucketFolderAddRestActivity,
            this@BucketFolderAddRestActivity,
            infoMessage,
            Toast.LENGTH_SHORT
        )
    }

    private fun sendBucketLog(feeling: String) {
        // Uses the view model's restaurant ID rather than v_rid and reads it as non-null.
        diningLog?.setSaveRestLogData(lat, lng, feeling, model.vrid.value!!)
    }

    private fun sendBucketFeedLog(feeling: String) {
        // Same as sendBucketLog but also sends the review ID from the "rv_id" extra.
        diningLog?.setSaveRestFeedLogData(lat, lng, feeling, model.vrid.value!!, rvid)
    }

    companion object {
        private const val TAG = "BucketFolderAddRestActivity"
    }
}
