/*
 * Runs search-as-you-type debouncing on its own HandlerThread. submitQuery posts each typed string
 * to the thread, where it is queued. A MSG_PROCESS loop that re-posts itself calls processQueue
 * over and over to drop superseded entries and pass the survivor to the result handler through
 * dispatchQuery. The caller must call start() and then startWorker() before submitQuery, because
 * threadHandler is created only there. The loop ends when the queue stays empty long enough for
 * mIdleCount to reach MAX_ATTEMPTS, or after stopWorker, and it flushes the newest queued query
 * before quitting the looper.
 */
package com.zenrarix.android.feature.totalsearchkt.repository

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.SystemClock
import com.zenrarix.android.common.util.ULog

class SearchQueryThread(mHandler: Handler, private val mLat: String = "", private val mLng: String = "") : HandlerThread(
    THREAD_NAME
) {
    companion object {
        const val THREAD_NAME = "RequestFilterThread"
        private const val MSG_QUERY = 1
        private const val MSG_PROCESS = 2
        private const val DEBOUNCE_MS = 150L
        private const val MAX_ATTEMPTS = 13

        /**
         * Runs on the worker looper, and its result becomes the Callback result, so MSG_PROCESS
         * reports true only once the worker has stopped.
         */
        private fun handleMessage(thread: SearchQueryThread, msg: Message): Boolean {
            when (msg.what) {
                MSG_QUERY -> {
                    val query = msg.data.getString("query")
                    if (query != null) {
                        thread.enqueue(query)
                    }
                }
                MSG_PROCESS -> {
                    return thread.processQueue()
                }
            }
            return false
        }
    }

    private val mResultHandler: Handler = mHandler
    /**
     * Routes every message on the worker looper to the companion handler, together with this
     * instance.
     */
    private val mCallback = Handler.Callback { msg: Message -> return@Callback handleMessage(this, msg) }
    private var mRunning = true
    private lateinit var threadHandler: Handler
    /**
     * Only enqueue and processQueue touch this queue, and both run on the worker looper.
     */
    private val mQueue = ArrayDeque<String>()
    private var mLastSent = ""
    private var mIdleCount = 0
    private var mLastQueryTime = 0L
    /**
     * Set when a lone entry that ends without a complete syllable is first seen, so that entry is
     * sent only after one more debounce window with no newer input.
     */
    private var mPendingSend = false

    private fun enqueue(query: String) {
        mQueue.add(query)
    }

    fun submitQuery(pQuery: String) {
        synchronized(this) {
            val msg = Message()
            msg.what = MSG_QUERY
            val bundle = Bundle()
            bundle.putString("query", pQuery)
            msg.data = bundle
            // threadHandler is lateinit, so this throws if startWorker has not run yet.
            threadHandler.sendMessage(msg)
        }
    }

    // 마지막 글자가 완성된 한글 음절이 아니면 true
    private fun endsWithoutSyllable(str: String?): Boolean {
        if (str.isNullOrEmpty()) return true
        val last = str.last()
        // Returns false only when the last char is at or above U+AC00 and below U+D800; null,
        // empty and every other char give true.
        return !(last >= '\uac00' && last < '\ud800' && (last.code - 0xAC00) / 28 % 21 > -1)
    }

    private fun processQueue(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // The first pass starts the debounce clock, so nothing is sent during the first 150 ms.
        if (mLastQueryTime == 0L) mLastQueryTime = now
        val elapsed = now - mLastQueryTime

        if (elapsed > DEBOUNCE_MS) {
            if (mQueue.isNotEmpty()) {
                val firstStr = mQueue.first()
                if (endsWithoutSyllable(firstStr)) {
                    // 가장 뒤 모음이 빪 경우엔 처리자체를 아에 하지 않고 기다리게함
                    // 중간에서 모음으로 끝나는 단어는 항상 패스
                    if (mQueue.size > 1) {
                        // A newer entry is queued, so this partial one is dropped unsent.
                        mQueue.removeFirst()
                        mPendingSend = false
                    } else {
                        if (mPendingSend) {
                            dispatchQuery(firstStr)
                            mQueue.removeFirst()
                            mPendingSend = false
                            mIdleCount = 0
                            mLastQueryTime = now
                        } else {
                            mPendingSend = true
                            mIdleCount = 0
                            mLastQueryTime = now
                        }
                    }
                } else {
                    dispatchQuery(firstStr)
                    mQueue.removeFirst()
                    mPendingSend = false
                    mIdleCount = 0
                    mLastQueryTime = now
                }
            } else {
                // 큐가 비어있는데 마지막 쿼리에서 오래 지났으면 idle 카운트 증가
                if (mLastQueryTime > 0 && elapsed > DEBOUNCE_MS * (mIdleCount)) {
                    mIdleCount++
                }
            }
        } else {
            // Inside the window one older entry is dropped per pass, so a burst collapses to the
            // newest string.
            if (mQueue.size > 1) {
                mQueue.removeFirst()
            }
        }

        // The next pass is posted at once, so the loop polls continuously rather than on a timer.
        if (mIdleCount < MAX_ATTEMPTS && mRunning) {
            val nextMsg = Message()
            nextMsg.what = MSG_PROCESS
            threadHandler.sendMessage(nextMsg)
        } else {
            // 검색 쓰레드 종료 전에 큐에 남아 있는 검색 처리
            if (mQueue.isNotEmpty()) {
                dispatchQuery(mQueue.last())
                mQueue.clear()
            }
            quit()
            mRunning = false
            ULog.d(THREAD_NAME, "Thread is dead")
        }
        return !mRunning
    }

    private fun dispatchQuery(query: String) {
        // Callers update mLastQueryTime only after this returns, so the window is measured from
        // the previous send; the same text repeated within 150 ms is skipped.
        if (query == mLastSent && SystemClock.elapsedRealtime() - mLastQueryTime < DEBOUNCE_MS) return
        val msg = Message()
        // Result messages carry what 0 and a HashMap in obj with text, plus lat and lng only when
        // they are non-empty.
        msg.what = 0
        val map: HashMap<String, String> = HashMap()
        map["text"] = query
        if (mLat.length > 0) map["lat"] = mLat
        if (mLng.length > 0) map["lng"] = mLng
        msg.obj = map
        mResultHandler.sendMessage(msg)
        mLastSent = query
    }

    fun isRunning(): Boolean {
        return mRunning
    }

    fun stopWorker() {
        mRunning = false
    }

    @Synchronized
    fun startWorker() {
        // looper is available only after start(), so this call must follow it.
        threadHandler = Handler(this.looper, mCallback)
        val msg = Message()
        msg.what = MSG_PROCESS
        threadHandler.sendMessage(msg)
    }

}
