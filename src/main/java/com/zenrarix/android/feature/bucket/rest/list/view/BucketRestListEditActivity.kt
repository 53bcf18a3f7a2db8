/*
 * Lets the user edit one bucket folder's restaurant list: search it, select items, reorder them by
 * dragging, remove them, hand selected items to BucketRestListShareActivity, and edit a memo.
 * onCreate reads the list and screen state from saved state or the launching intent, registers the
 * LiveData observers, passes the data to BucketRestListEditViewModel and then builds the views.
 * User actions call the view model, and the observers react to its results by updating the
 * adapter, the bottom buttons and the progress dialogs. Results go back to the caller through
 * setIntent, which packs the list, page, scroll state, query and count and then finishes.
 */
package com.zenrarix.android.feature.bucket.rest.list.view

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import android.app.Activity
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.common.CommonCodes
import com.zenrarix.android.common.customview.Dialogs.LoadingDialog
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.bucket.deco.BucketItemAnimator
import com.zenrarix.android.feature.bucket.dialog.BucketChangesDiscardDialog
import com.zenrarix.android.feature.bucket.rest.data.BucketRestData
import com.zenrarix.android.feature.bucket.rest.list.adapter.BucketRestListEditAdapter
import com.zenrarix.android.feature.bucket.rest.list.listener.BucketRestItemTouchController
import com.zenrarix.android.feature.bucket.rest.list.listener.BucketRestItemTouchHelperListener
import com.zenrarix.android.feature.bucket.rest.list.viewholder.BucketRestListEditViewHolder
import com.zenrarix.android.feature.bucket.rest.list.viewmodel.BucketRestListEditViewModel
import com.zenrarix.android.feature.bucket.rest.memo.view.BucketRestMemoActivity
import app.binding.BucketRestListEditBinding
import java.util.Collections

class BucketRestListEditActivity :
    AppCompatActivity(),
    View.OnClickListener,
    BucketRestListEditAdapter.OnItemClickListener {

    private lateinit var mAdapter: BucketRestListEditAdapter
    private lateinit var progressBarDialog: Dialog
    private lateinit var touchHelper: ItemTouchHelper

    /**
     * Gate for isThrottleClick: false during the 300 ms after an accepted click.
     */
    private var clickable = true
    private var progressDialog: LoadingDialog? = null
    private var scrollPosition = 0
    private var firstVisibleItemIndex = 0
    /**
     * Last page of 50 items requested so far. The scroll listener raises it and a new search
     * resets it to 1. It is returned to the caller and saved under the "page" key.
     */
    private var loadPage = 1
    private var lastPage = 0
    /**
     * True until the first global layout pass restores the scroll offset. While true, search query
     * emissions do not trigger a reload, so the initial query from initData does not refetch page
     * 1.
     */
    private var isFirst = true
    /**
     * Set when a removal is confirmed or the share screen reports a deletion. While set, list
     * emissions no longer update the adapter. It is also passed back to the caller.
     */
    private var isDelete = false
    /**
     * Set after a memo edit returns RESULT_OK, so the next filtered list emission finishes this
     * screen with RESULT_OK instead of redrawing.
     */
    private var isMemo = false
    /**
     * Set after the share screen returns RESULT_OK. It suppresses the list-change toast in both
     * the modify-result and progress observers.
     */
    private var isToast = false
    /**
     * Index into stringChunks of the chunk whose removal was requested last. It starts at 0 and
     * only moves forward.
     */
    private var chunkIdx = 0
    private var moveFlag = false

    /**
     * Comma-joined groups of at most 100 selected items, built when more than 100 are removed at
     * once.
     */
    private var stringChunks: List<String> = ArrayList()

    /**
     * Created on first access through the shared factory, so the ViewModelProvider returns the
     * same instance after a configuration change.
     */
    internal val model: BucketRestListEditViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.ViewModelFactory(application),
        ).get(BucketRestListEditViewModel::class.java)
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    internal val binding: BucketRestListEditBinding by lazy {
        BucketRestListEditBinding.inflate(layoutInflater)
    }

    private val queryTextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {}
        override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        // Only toggles the clear icon. The text is not searched until the IME search action or the
        // search icon commits it.
        override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            sequence?.toString()?.let {
                ULog.d(TAG, "query=$it")
                binding.ivBucketRestListEditClear.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Handles only the keyboard's search action. The query is trimmed before it is committed, and
     * returning true consumes the action. Any other action returns false and falls through to
     * default handling.
     */
    private val onEditorActionListener =
        TextView.OnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = view.text.toString().trim()
                clearFocusAndKeyboard(view as EditText)
                model.onSearchQueryChanged(query)
                return@OnEditorActionListener true
            } else return@OnEditorActionListener false
        }

    private val itemTouchHelperListener = object : BucketRestItemTouchHelperListener {
        override fun onItemMove(
            viewHolder: BucketRestListEditViewHolder,
            from: RecyclerView.ViewHolder,
            to: RecyclerView.ViewHolder,
        ): Boolean {
            // Positions are read from the adapter's view of the data before anything moves.
            val fromPosition = from.bindingAdapterPosition
            val toPosition = to.bindingAdapterPosition

            model.filteredBucketRestList.value?.let {
                // Adjacent swaps carry the dragged entry step by step. For example, moving from 2
                // to 5 swaps (2,3), (3,4) and (4,5), so the entry ends at 5 and entries 3 to 5
                // shift up by one. Moving from 5 to 2 swaps (5,4), (4,3) and (3,2).
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(it, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(it, i, i - 1)
                    }
                }
            }

            // The two rows exchange their stored list-position tags so each tag matches the row's
            // new place.
            to.itemView.setTag(R.id.tag_list_position, fromPosition)
            from.itemView.setTag(R.id.tag_list_position, toPosition)

            ULog.e(TAG, "from: $toPosition to: $fromPosition")

            // The adapter is notified after the view model's list has been reordered.
            // setSortedBucketRestList then lets the view model record the new order.
            mAdapter.moveItems(fromPosition, toPosition)
            model.setSortedBucketRestList()

            // Returning true tells ItemTouchHelper the move was accepted, so the drag keeps going.
            return true
        }

        override fun onItemSwipe(position: Int) {
        }

        override fun requestDrag(myViewHolder: BucketRestListEditViewHolder) {
            // touchHelper is created in init, so this only works once init has run.
            touchHelper.startDrag(myViewHolder)
        }

        @RequiresApi(21)
        override fun onItemSelected(myViewHolder: BucketRestListEditViewHolder) {
            // Lifts the dragged row above its neighbours while it is held. onItemClear drops it
            // back to 0.
            myViewHolder.binding.itemLayout.elevation = 1000f
        }

        @RequiresApi(21)
        override fun onItemClear(myViewHolder: BucketRestListEditViewHolder) {
            myViewHolder.binding.itemLayout.elevation = 0f
        }

        override fun onLeftClick(position: Int, viewHolder: BucketRestListEditViewHolder) {
        }

        override fun onRightClick(position: Int, viewHolder: BucketRestListEditViewHolder) {
        }
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(pRecyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(pRecyclerView, newState)
            ULog.d(TAG, "newState=$newState")
            // Fires only at the bottom edge. canScrollVertically(1) is false there, and a positive
            // offset excludes a list that is too short to scroll at all.
            if (!pRecyclerView.canScrollVertically(1) && pRecyclerView.computeVerticalScrollOffset() > 0) {
                // checkNotNull throws if the view model has no total count. For a total of 120,
                // page 1 gives 120 - 50 = 70 > 0 and loads page 2. Page 2 gives 20 > 0 and loads
                // page 3. Page 3 gives 120 - 150 < 0, so no further request is made.
                checkNotNull(model.totalCnt.value).let { totalCnt ->
                    // 50 items per page
                    if (totalCnt - loadPage * 50 > 0) {
                        loadPage += 1

                        val token = DiningSession.getInstance(applicationContext).getTOKEN()
                        model.requestBucketRestList(
                            token,
                            loadPage,
                        )
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

            val firstVisibleView = layoutManager.findViewByPosition(firstVisibleItem)
            val verticalOffset = firstVisibleView?.top ?: 0

            Pair(firstVisibleItem, verticalOffset)
        }
    }

    /**
     * Toggles one item. It flips the flag on the data object itself, updates the view model's
     * selection (which drives the count observer) and redraws only that row.
     */
    private fun bucketRestSelect(data: BucketRestData, pos: Int) {
        if (data.isSelected) {
            data.isSelected = false
            model.removeSelectedBucketRest(data)
            mAdapter.selectItems(pos, false)
        } else {
            data.isSelected = true
            model.addSelectedBucketRest(data)
            mAdapter.selectItems(pos, true)
        }
    }

    private fun bucketRestSelectAll() {
        // Acts as a toggle: with any selection present it clears everything, otherwise it selects
        // all. For select-all it requests the whole range from 0 up to the total count, not just
        // the loaded pages.
        if (model.getExistSelectedBucketRest()) {
            model.clearSelectedBucketRest()
        } else {
            val token = DiningSession.getInstance(applicationContext).getTOKEN()
            model.requestBucketRestListForAllSelect(
                token,
                0,
                checkNotNull(model.totalCnt.value),
            )
            model.selectAllBucketRest()
        }
        // Every row's selection look can change here, so the whole adapter is redrawn.
        mAdapter.notifyDataSetChanged()
    }

    private fun clearFocusAndKeyboard(query: EditText) {
        query.apply {
            // Posted to the view's queue so focus and the keyboard change after the current touch
            // or key event has finished dispatching.
            post {
                clearFocus()
                val inputManager = applicationContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }

    private fun requestFocusAndKeyboard(query: EditText) {
        query.apply {
            post {
                ULog.e(TAG, "request_focus_and_keyboard")
                requestFocus()
                val inputManager = applicationContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(query, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    /**
     * Builds the views once the view model holds its data. checkNotNull on totalCnt throws if it
     * is still null. The adapter starts empty and is filled by the filteredBucketRestList
     * observer.
     */
    private fun init(query: String?, firstVisibleItemIndex: Int, scrollPosition: Int) {

        mAdapter = BucketRestListEditAdapter(ArrayList(), this, this, itemTouchHelperListener)
        mAdapter.setOnItemClickListener(this)
        // Rounds up to whole pages of 50. For example, a total of 120 gives (120 + 49) / 50 = 3,
        // and a total of 100 gives 149 / 50 = 2.
        lastPage = ((checkNotNull(model.totalCnt.value) + 50 - 1)) / 50

        binding.layoutBucketRestListEdit.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // A touch down on the layout while the search field has focus hides the keyboard
                // and puts back the last committed query, dropping text that was typed but not
                // searched.
                if (event.action == MotionEvent.ACTION_DOWN && binding.etBucketRestListEditSearch.hasFocus()) {
                    var inputManager = applicationContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(binding.etBucketRestListEditSearch.windowToken, 0)

                    binding.etBucketRestListEditSearch.setText(model.getSearchQuery().value.toString())
                }
                // Returning false lets the touch continue to the views underneath.
                return false
            }
        })
        binding.tvBucketRestListEditSelectAll.setOnClickListener(this)
        binding.tvBucketRestListEditCancel.setOnClickListener(this)
        binding.tvBucketRestListEditMove.setOnClickListener(this)
        binding.tvBucketRestListEditRemove.setOnClickListener(this)
        binding.tvBucketRestListEditComplete.setOnClickListener(this)
        binding.ivBucketRestListEditClear.setOnClickListener(this)

        binding.etBucketRestListEditSearch.setText(query)
        if (query != "") binding.ivBucketRestListEditClear.visibility = View.VISIBLE
        binding.etBucketRestListEditSearch.addTextChangedListener(queryTextWatcher)
        // Losing focus always restores the committed query, so only the IME action or the search
        // icon can change the search.
        binding.etBucketRestListEditSearch.setOnFocusChangeListener { view, isFocused ->
            if (isFocused == false) {
                binding.etBucketRestListEditSearch.setText(model.getSearchQuery().value.toString())
            }
        }
        binding.etBucketRestListEditSearch.setOnEditorActionListener(onEditorActionListener)
        binding.ivBucketRestListEditSearch.setOnClickListener(this)
        // Both bottom buttons start one height below their place and slide into view once they are
        // measured.
        slideUpFromBottom(binding.tvBucketRestListEditRemove)
        slideUpFromBottom(binding.tvBucketRestListEditMove)

        // Built before the RecyclerView setup because the adapter's drag callback calls
        // touchHelper.startDrag.
        touchHelper = ItemTouchHelper(BucketRestItemTouchController(true, applicationContext, itemTouchHelperListener))
        binding.run {
            rvBucketRestListEdit.apply {
                layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
                adapter = mAdapter
                itemAnimator = BucketItemAnimator()
                addOnScrollListener(onScrollListener)
            }
        }
        binding.run {
            // Runs on every layout pass but acts only on the first one, because it clears isFirst.
            // scrollBy restores the pixel offset that was passed in. The adapter's lastVisibleItem
            // gets the last visible position and firstVisibleItem gets the first.
            rvBucketRestListEdit.getViewTreeObserver().addOnGlobalLayoutListener {
                if (isFirst) {
                    ULog.e(
                        "EDIT_ADAPTER_EDIT",
                        "nScrollPosition = ${rvBucketRestListEdit.computeVerticalScrollOffset()}  scrollPosition = $scrollPosition firstVisibleItem = $firstVisibleItemIndex",
                    )
                    rvBucketRestListEdit.scrollBy(0, scrollPosition)
                    isFirst = false

                    val first = (rvBucketRestListEdit.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    val last = (rvBucketRestListEdit.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    mAdapter.lastVisibleItem = first
                    mAdapter.firstVisibleItem = last
                }
            }
        }
        touchHelper.attachToRecyclerView(binding.rvBucketRestListEdit)

        // The title combines the folder name with the total item count.
        val bucketFolderName = model.getBucketFolderName()
        val selectCnt = checkNotNull(model.totalCnt.value)
        setTitle(bucketFolderName, selectCnt)
    }

    private fun setBucketToastMsg(flag: Int) {
        val layout = layoutInflater.inflate(R.layout.layout_custom_toast_msg, null)
        val text = layout.findViewById<TextView>(R.id.tv_toast_msg)
        // Flag 0 selects the list-change text and 1 the removal text. Any other value leaves the
        // layout's own text in place.
        when (flag) {
            0 -> {
                text.text = resources.getString(R.string.bucket_toast_list_change)
            }
            1 -> {
                text.text = resources.getString(R.string.bucket_toast_remove)
            }
        }
        Toast.makeText(this, "", Toast.LENGTH_SHORT).apply {
            view = layout
            show()
        }
    }

    /**
     * Returns to the caller and closes this screen. With isChanged it sends a copy of the filtered
     * list and RESULT_OK; otherwise it sends the view model's full list and RESULT_CANCELED. The
     * scroll position and offset are measured now, so the caller can restore the same view.
     */
    private fun setIntent(isChanged: Boolean) {
        val position = (binding.rvBucketRestListEdit.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val scrollOffset = binding.rvBucketRestListEdit.computeVerticalScrollOffset()
        val rList = if (isChanged) {
            ArrayList(checkNotNull(model.filteredBucketRestList.value))
        } else {
            model.getBucketRestList()
        }
        // Selection is cleared on every returned entry. The copy holds the same entry objects, so
        // the view model's entries are cleared as well.
        rList.forEach {
            it.isSelected = false
        }

        val data = Intent().apply {
            putExtra("bucket_rest_list", rList)
            putExtra("load_page", loadPage)
            putExtra("firstVisibleItemIndex", position)
            putExtra("scrollPosition", scrollOffset)
            putExtra("search_query", model.getSearchQuery().value)
            putExtra("totalCnt", checkNotNull(model.totalCnt.value))
            putExtra("isDelete", isDelete)
        }

        ULog.e("EDIT_ADAPTER_EDIT", "scrollPosition =  ${scrollOffset}")

        if (isChanged) {
            setResult(Activity.RESULT_OK, data)
        } else {
            setResult(Activity.RESULT_CANCELED, data)
        }
        finish()
    }

    private fun setObserver() {
        model.progressFlag.observe(this) {
            if (it) {
                showProgress("")
            } else {
                dismissProgress()
            }
        }

        // Any exception from the view model stops the loading dialog and shows a generic retry
        // toast. The full error is only logged.
        model.exceptionData.observe(this) {
            (it.message ?: it.toString()).let { message ->
                model.setProgressFlag(false)
                showErrorToastMessage()

                ULog.e(TAG, message, it)
            }
        }

        // checkNotNull throws if a null message is posted.
        model.apiFailMsg.observe(this) {
            model.setProgressFlag(false)
            showToastMsg(checkNotNull(it))
        }

        model.filteredBucketRestList.observe(this) {
            ULog.e("BucketRestListEditActivity_FILTERED", "${model.filteredBucketRestList.value}")

            // True only when distance sorting is off and no search is active, which is the state
            // in which the adapter gets the plain sorted view.
            val sortedFlag = !model.getDistanceSortFlag() && model.getSearchQuery().value == ""

            if (isMemo) {
                setIntent(true)
            } else {
                // Redraws are skipped while a removal or a move is in progress, so the adapter
                // keeps its current rows until the screen closes.
                if (!isDelete && checkNotNull(model.moveFlag.value) == false) {
                    mAdapter.update(
                        checkNotNull(it),
                        model.getDistanceSortFlag(),
                        sortedFlag,
                    )
                }
            }

            // Before the first layout pass ends, the adapter needs the last visible position for
            // the rows just bound.
            if (isFirst) {
                val lastPosition = (binding.rvBucketRestListEdit.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                mAdapter.lastVisibleItem = lastPosition
            }

            model.setProgressFlag(false)
        }

        model.getSearchQuery().observe(this) {
            // A new committed query restarts paging at page 1, after the initial layout has
            // finished.
            if (!isFirst) {
                loadPage = 1
                val token = DiningSession.getInstance(applicationContext).getTOKEN()
                model.requestBucketRestList(token, loadPage)
            }
        }

        model.getSelectedBucketRestCnt().observe(this) {
            model.setProgressFlag(false)

            // Remove and move are enabled only while at least one item is selected, and the
            // select-all label switches between its two texts. At zero the count label is hidden
            // and both buttons are greyed out.
            if (it > 0) {
                binding.run {
                    tvBucketRestListEditSelectCnt.text = it.toString()
                    tvBucketRestListEditSelectCnt.visibility = View.VISIBLE
                    tvBucketRestListEditRemove.isClickable = true
                    tvBucketRestListEditRemove.setBackgroundColor(ContextCompat.getColor(this@BucketRestListEditActivity, R.color.deep_sky_blue))
                    tvBucketRestListEditMove.isClickable = true
                    tvBucketRestListEditMove.setBackgroundColor(ContextCompat.getColor(this@BucketRestListEditActivity, R.color.deep_sky_blue))
                    tvBucketRestListEditSelectAll.text = "선택해제"
                    tvBucketRestListEditSelectAll.setTextColor(ContextCompat.getColor(this@BucketRestListEditActivity, R.color.deep_sky_blue))
                }
            } else {
                binding.run {
                    tvBucketRestListEditSelectCnt.visibility = View.GONE
                    tvBucketRestListEditRemove.isClickable = false
                    tvBucketRestListEditRemove.setBackgroundColor(ContextCompat.getColor(this@BucketRestListEditActivity, R.color.gray_ccc))
                    tvBucketRestListEditMove.isClickable = false
                    tvBucketRestListEditMove.setBackgroundColor(ContextCompat.getColor(this@BucketRestListEditActivity, R.color.gray_ccc))
                    tvBucketRestListEditSelectAll.text = "전체선택"
                    tvBucketRestListEditSelectAll.setTextColor(ContextCompat.getColor(this@BucketRestListEditActivity, R.color.gray))
                }
            }
        }

        model.restModifyResult.observe(this) {
            model.setProgressFlag(false)
            // After the complete button the order flag is true, so it is reset with no toast. Any
            // other modify result shows the list-change toast unless the share screen already
            // handled one.
            if (model.isRestOrderChanged.value == false) {
                if (isToast == false) {
                    setBucketToastMsg(0)
                }
            } else {
                model.setRestOrderChanged(false)
            }
            setIntent(true)
        }

        model.progressbar.observe(this) {
            // -1 marks no chunked removal in progress and is ignored.
            if (it == -1) {
                return@observe
            } else {
                // Percent of the selected count that has been removed. For example, with 250
                // selected and a progress of 100, it is 100.0 / 250 * 100 = 40.0, and the bar is
                // set to 40. checkNotNull throws if the count is null.
                var Percent = 100.0 / checkNotNull(model.getSelectedBucketRestCnt().value)
                Percent *= model.progressbar.value!!
                val toInt = Percent.toInt()
                ULog.e("BucketRestListEditActivity", "Percent: $Percent, toInt: $toInt")

                // progressBarDialog is lateinit and only set by showProgressBarDialog, so this
                // branch depends on that dialog having been shown.
                val bar = progressBarDialog.findViewById<ProgressBar>(R.id.chunk_progress_bar)
                val textView = progressBarDialog.findViewById<TextView>(R.id.increasing_text)

                ULog.e("BucketRestListEditActivity", "selectedBucketRestCnt: ${model.getSelectedBucketRestCnt().value.toString()}")
                textView.text = "${model.progressbar.value} / ${model.getSelectedBucketRestCnt().value}"
                bar.progress = toInt

                // When the progress reaches the selected count the removal is done, so the dialog
                // closes and the screen returns RESULT_OK.
                if (model.progressbar.value == model.getSelectedBucketRestCnt().value) {
                    ULog.e("BucketRestListEditActivity", "Complete_percent: $Percent, toInt: $toInt")
                    progressBarDialog.dismiss()
                    if (isToast == false) {
                        setBucketToastMsg(0)
                    }
                    setIntent(true)
                    finish()
                }
            }
        }

        model.resDeleteResult.observe(this) {
            // Chains the chunk requests: each removal result requests the next chunk until
            // chunkIdx reaches the last one. For example, 250 selected items give 3 chunks (100,
            // 100 and 50 items). Chunk 0 is sent from the dialog, and results move on to 1 and
            // then 2.
            if (chunkIdx != stringChunks.size - 1) {
                chunkIdx += 1
                ULog.e("BucketRestListEditActivity", "Here in resDelete Observer: $it")
                val token = DiningSession.getInstance(applicationContext).getTOKEN()

                model.requestBucketRestModwithRemove(
                    token,
                    stringChunks[chunkIdx],
                    chunkIdx,
                )
            }
        }
    }

    private fun setTitle(title: String, totalCnt: Int) {
        binding.tvBucketRestListEditTitle.text = resources.getString(R.string.bucket_title, title, totalCnt.toString())
    }

    /**
     * The selected items and their count travel as extras. The reply arrives in onActivityResult
     * under RESULT_CODE_BUCKET_REST_SHARE.
     */
    private fun showBucketRestListShareActivity() {
        Intent(applicationContext, BucketRestListShareActivity::class.java).apply {
            putExtra("v_bfid", model.getVBfId())
            putExtra("select_cnt", checkNotNull(model.getSelectedBucketRestCnt().value))
            putExtra("select_list", model.selectedBucketRestList)
        }.run {
            startActivityForResult(this, CommonCodes.RESULT_CODE_BUCKET_REST_SHARE)
        }
    }

    /**
     * The edited item comes back as the "bucket_rest_data" extra in onActivityResult.
     */
    private fun showBucketRestMemoActivity(data: BucketRestData) {
        Intent(applicationContext, BucketRestMemoActivity::class.java).apply {
            putExtra("v_bfid", model.getVBfId())
            putExtra("bucket_rest_data", data)
        }.run {
            startActivityForResult(this, CommonCodes.RESULT_CODE_BUCKET_REST_MEMO)
        }
    }

    private fun showChangeDiscardDialog() {
        val correctedMessage = applicationContext.resources.getString(R.string.bucket_folder_delete_popup)
        val message = SpannableStringBuilder(correctedMessage)
        // The first lambda runs on confirm and the second, empty one on the other button.
        val dialog = BucketChangesDiscardDialog(
            message,
            {
                // Set before any request, so list emissions stop redrawing the adapter during the
                // removal.
                isDelete = true
                val cnt = checkNotNull(model.getSelectedBucketRestCnt().value)
                // more than 100 selected: remove in chunks of 100 with a progress dialog
                if (cnt > 100) {

                    showProgressBarDialog(this@BucketRestListEditActivity)
                    // Each chunk is joined with commas using the elements' toString. The first
                    // request uses the current chunkIdx, and the resDeleteResult observer sends
                    // the rest.
                    val chunks = model.selectedBucketRestList.chunked(100)
                    ULog.e(TAG, "chunks: $chunks")
                    stringChunks = chunks.map { chunk -> chunk.joinToString(",") }

                    for (i in 0 until stringChunks.size) {
                        ULog.e(TAG, "stringChunks: ${stringChunks[i]}")
                    }

                    val token = DiningSession.getInstance(applicationContext).getTOKEN()
                    model.requestBucketRestModwithRemove(
                        token,
                        stringChunks[chunkIdx],
                        chunkIdx,
                    )
                } else {
                    val token = DiningSession.getInstance(applicationContext).getTOKEN()
                    // With 100 or fewer items, no chunk string is passed and the index is -1.
                    model.requestBucketRestModwithRemove(token, null, -1)
                }
            },
            { },
            "삭제",
        )
        dialog.show(supportFragmentManager, "BucketChangesDiscardDialog")
    }

    private fun showErrorToastMessage() {
        Toast.makeText(
            this,
            resources.getString(R.string.bucket_toast_retry_later),
            Toast.LENGTH_SHORT,
        ).show()
    }

    private fun showFolderRemoveNoti() {
        // Opens the confirmation only when at least one item is selected. A null count does
        // nothing.
        model.getSelectedBucketRestCnt().value?.let {
            if (it > 0) showChangeDiscardDialog()
        }
    }

    private fun showToastMsg(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Slides the view down by its height plus its bottom margin, so it ends fully below its slot.
     * Its tag is set to false when the animation starts.
     */
    private fun slideDownToBottom(view: View) {
        view.post {
            val toY = view.measuredHeight.toFloat()
            // Cancels any running animation first, so the new target replaces it.
            view.animate().cancel()
            view.animate()
                .setDuration(200)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .translationY(toY + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)).withStartAction {
                    view.tag = false
                }
                .start()
        }
    }

    private fun slideUpFromBottom(view: View) {
        // Posted so measuredHeight is known. The view jumps down by that height and then animates
        // back to 0.
        view.post {
            val fromY = view.measuredHeight.toFloat()

            view.translationY = fromY
            view.animate()
                .setDuration(200)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .translationY(0f)
                .start()
        }
    }

    fun dismissProgress() {
        // Skipped after the activity is destroyed. A dialog that was never created, or is already
        // hidden, is left as it is.
        if (!isDestroyed) {
            progressDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }
    }

    /**
     * Any touch down but one on the search icon clears search focus and hides the keyboard before
     * normal dispatch. Losing focus puts the last searched query back, so the icon's click would
     * otherwise search that one instead of the typed text.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // getGlobalVisibleRect returns false when the icon has no visible area, so every touch
        // down then counts as outside it.
        if (ev?.action == MotionEvent.ACTION_DOWN && !Rect().let {
                binding.ivBucketRestListEditSearch.getGlobalVisibleRect(it) && it.contains(ev.x.toInt(), ev.y.toInt())
            }) {
            clearFocusAndKeyboard(binding.etBucketRestListEditSearch)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true for the first call and then false for 300 ms. The reset is posted on the main
     * looper, so it runs on the UI thread.
     */
    fun isThrottleClick(): Boolean {
        if (clickable) {
            ULog.d("isThrottleClick", "clickable!")
            clickable = false
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    clickable = true
                },
                300L,
            )
            return true
        } else {
            ULog.d("isThrottleClick", "waiting for a while")
            return false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CommonCodes.RESULT_CODE_BUCKET_REST_MEMO) {
            when (resultCode) {
                // isMemo makes the next filtered list emission finish this screen with RESULT_OK.
                // onBucketRestMemoChanged passes the edited item to the view model.
                RESULT_OK -> {
                    (data?.getSerializableExtra("bucket_rest_data") as? BucketRestData)?.let {
                        isMemo = true
                        model.onBucketRestMemoChanged(it)
                    }
                }
                else -> {
                    ULog.d(TAG, "Bucket Restaurant's Memo is not changed")
                    // A cancelled memo edit also closes this screen, with RESULT_CANCELED and the
                    // unchanged list.
                    setIntent(false)
                }
            }
        } else if (requestCode == CommonCodes.RESULT_CODE_BUCKET_REST_SHARE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    isToast = true
                    // The !! throws if the result has no Intent, so a RESULT_OK reply must carry
                    // data.
                    moveFlag = data?.getBooleanExtra(
                        "move_flag",
                        false,
                    )!!
                    isDelete = data?.getBooleanExtra(
                        "isDelete",
                        false,
                    )!!
                    model.setMoveFlag(moveFlag)

                    // When items were moved away, their ids are taken out of the sorted list
                    // before the new order is sent.
                    if (moveFlag) {
                        val list = data?.getSerializableExtra(
                            "select_bucket_list",
                        ) as ArrayList<String>
                        model.deleteFromSortedBucketRestList(list)
                    }

                    val token = DiningSession.getInstance(applicationContext).getTOKEN()
                    // The modify result then reaches the restModifyResult observer, which returns
                    // to the caller.
                    model.requestBucketRestMod(token)
                }
                else -> {
                    ULog.d(TAG, "Bucket Restaurant's copy is not changed")
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back, like the cancel button, discards nothing in the view model but returns
        // RESULT_CANCELED with its full list.
        setIntent(false)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_bucket_rest_list_edit_select_all -> {
                // The adapter's own first-time flag is cleared before the selection changes.
                mAdapter.setIsFirst(false)
                bucketRestSelectAll()
            }

            R.id.tv_bucket_rest_list_edit_cancel -> {
                onBackPressed()
            }

            R.id.tv_bucket_rest_list_edit_complete -> {
                // Sends the current order. The order-changed flag set right after it tells the
                // modify-result observer to skip the toast.
                val token = DiningSession.getInstance(applicationContext).getTOKEN()
                model.requestBucketRestMod(token)
                model.setRestOrderChanged(true)
            }

            R.id.iv_bucket_rest_list_edit_clear -> {
                // Clearing the text hides the clear icon through the watcher. It does not search,
                // so the committed query stays until a new search.
                binding.etBucketRestListEditSearch.requestFocus()
                binding.etBucketRestListEditSearch.text.clear()
                val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(binding.etBucketRestListEditSearch, InputMethodManager.SHOW_IMPLICIT)
            }

            R.id.cl_bucket_rest_list_edit_search -> {
                requestFocusAndKeyboard(binding.etBucketRestListEditSearch)
            }

            R.id.iv_bucket_rest_list_edit_search -> {
                // Commits the raw text. Unlike the IME search action, this path does not trim it.
                model.onSearchQueryChanged(binding.etBucketRestListEditSearch.text.toString())
                clearFocusAndKeyboard(binding.etBucketRestListEditSearch)
            }

            R.id.tv_bucket_rest_list_edit_move -> {
                showBucketRestListShareActivity()
            }

            R.id.tv_bucket_rest_list_edit_remove -> {
                showFolderRemoveNoti()
            }

            // The position tag is read but only the item is passed on.
            R.id.iv_bucket_rest_list_edit_add_memo, R.id.tv_bucket_rest_list_edit_memo, R.id.tv_bucket_rest_list_edit_add_memo -> {
                // Memo views carry their item in the KEY_DATA tag.
                val rest: BucketRestData = view.getTag(R.id.KEY_DATA) as BucketRestData
                val pos = view.getTag(R.id.KEY_POSITION) as Int
                showBucketRestMemoActivity(rest)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // These locals come from saved state after recreation, otherwise from the launching
        // intent. Both sources use the same keys and defaults.
        var vBfid: String
        var bucketFolderName: String
        var distanceSortFlag: Boolean
        var bucketRestList: ArrayList<BucketRestData>
        var query: String?
        var pLat: Double
        var pLng: Double
        var totalCnt: Int

        if (savedInstanceState != null) {
            bucketRestList =
                (savedInstanceState.getSerializable("bucket_rest_list") as? ArrayList<BucketRestData>)
                    ?: ArrayList()
            vBfid = savedInstanceState.getString("v_bfid", "")
            bucketFolderName = savedInstanceState.getString("bucket_folder_name", "")
            distanceSortFlag = savedInstanceState.getBoolean("distance_sort_flag", false)
            query = savedInstanceState.getString("search_query", "")
            firstVisibleItemIndex = savedInstanceState.getInt("firstVisibleItemIndex", 0)
            scrollPosition = savedInstanceState.getInt("scrollPosition", 0)
            pLat = savedInstanceState.getDouble("pLat", 0.0)
            pLng = savedInstanceState.getDouble("pLng", 0.0)
            // Both sources default the page to 0 when the "page" key is missing.
            loadPage = savedInstanceState.getInt("page", 0)
            totalCnt = savedInstanceState.getInt("totalCnt", 0)
            ULog.e("BucketRestListEditActivity_SaveInstance", "{bucketRestList=$bucketRestList}")
            ULog.e("BucketRestListEditActivity_scrollTo", "loadPage=${loadPage}" + "  scrollPosition=${scrollPosition}" + " firstVisibleItemIndes=${firstVisibleItemIndex}")
        } else {
            intent.apply {
                bucketRestList = (getSerializableExtra("bucket_rest_list") as? ArrayList<BucketRestData>)
                    ?: ArrayList()
                vBfid = getStringExtra("v_bfid") ?: ""
                bucketFolderName = getStringExtra("bucket_folder_name") ?: ""
                distanceSortFlag = getBooleanExtra("distance_sort_flag", false)
                query = getStringExtra("search_query") ?: ""
                firstVisibleItemIndex = getIntExtra("firstVisibleItemIndex", 0)
                scrollPosition = getIntExtra("scrollPosition", 0)
                pLat = getDoubleExtra("pLat", 0.0)
                pLng = getDoubleExtra("pLng", 0.0)
                loadPage = getIntExtra("page", 0)
                totalCnt = getIntExtra("totalCnt", 0)
            }
            ULog.e("BucketRestListEditActivity_SaveInstance", "{bucketRestList=$bucketRestList}")
            ULog.e(
                "BucketRestListEditActivity_scrollTo",
                "loadPage=${loadPage}" + "  scrollPosition=${scrollPosition}" + " firstVisibleItemIndes=${firstVisibleItemIndex}",
            )
        }

        // Observers are registered before initData. LiveData delivers the current values to them
        // once the activity is started.
        setObserver()

        model.initData(vBfid, bucketFolderName, distanceSortFlag, bucketRestList, query.orEmpty(), pLat, pLng, totalCnt)
        // init reads totalCnt with checkNotNull, so it runs after initData.
        init(query, firstVisibleItemIndex, scrollPosition)
    }

    override fun onItemClick(pos: Int) {
        // Throttling blocks repeated taps within 300 ms from toggling the same item twice.
        if (isThrottleClick()) {
            // The position indexes the filtered list, which is the one the adapter shows. A null
            // list does nothing.
            val bucketRestData = model.filteredBucketRestList.value?.get(pos)
            ULog.e(TAG, "pos: $pos  bucketRestData: $bucketRestData")
            bucketRestData?.let {
                bucketRestSelect(
                    it,
                    pos,
                )
            }
        }
    }

    /**
     * The scroll keys read in onCreate are not written, so they fall back to their defaults after
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            // The full list and the committed query are saved, so onCreate can rebuild the view
            // model from them.
            putSerializable("bucket_rest_list", model.getBucketRestList())
            putString("v_bfid", model.getVBfId())
            putString("bucket_folder_name", model.getBucketFolderName())
            putBoolean("distance_sort_flag", model.getDistanceSortFlag())
            putString("search_query", model.getSearchQuery().value)
            putInt("page", loadPage)
            putInt("totalCnt", checkNotNull(model.totalCnt.value))
            // A missing location is saved as 0.0 for both coordinates.
            putDouble("pLat", model.getLocation().value?.first ?: 0.0)
            putDouble("pLng", model.getLocation().value?.second ?: 0.0)
        }
    }

    fun showProgress(pMessage: String) {
        // One LoadingDialog is created lazily and reused for every later call.
        if (progressDialog == null) {
            progressDialog = LoadingDialog(this, pMessage)
        }

        progressDialog?.let {
            // An already visible dialog is left as it is, so its message is not replaced.
            if (it.isShowing) {
                return
            }

            it.setMessage(pMessage)
            it.show()
        }
    }

    fun showProgressBarDialog(activity: Activity) {
        try {
            // A new dialog replaces the field on every call. It is the one the progressbar
            // observer updates and dismisses.
            progressBarDialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
            progressBarDialog.setContentView(R.layout.progress_bar_dialog_layout)
            val window = progressBarDialog.window!!
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setBackgroundDrawableResource(R.color.mp_color_dark)

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.mp_color_dark))

            // The counter starts at zero out of the selected count.
            progressBarDialog.findViewById<TextView>(R.id.increasing_text).text = "0 / ${model.getSelectedBucketRestCnt().value.toString()}"

            progressBarDialog.show()
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "BucketRestListEditActivity"
    }
}
