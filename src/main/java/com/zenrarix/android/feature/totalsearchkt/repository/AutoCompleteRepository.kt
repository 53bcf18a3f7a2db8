/*
 * Turns typed queries into auto-complete results delivered on the main thread. requestAutoComplete
 * keeps one SearchQueryThread alive and hands it each query. MSG_REQUEST messages on the
 * main-looper handler carry a parameter map, which the handler numbers and runs as an
 * AutoCompleteRequest on a three-thread pool. Each request posts MSG_RESPONSE back to the same
 * handler. The handler forwards it to mListener only if its index is newer than the last one
 * applied, so late answers to stale queries are dropped.
 */
package com.zenrarix.android.feature.totalsearchkt.repository

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.zenrarix.android.common.util.ULog
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * AutoCompleteRepository
 *  - request auto-complete.
 *
 */
class AutoCompleteRepository(val mContext: Context, val mListener: AutoCompleteListener) {

    companion object {
        private const val TAG = "AutoCompleteRepository"
        /**
         * Up to three requests can be in flight at once, so responses may come back out of order;
         * the index check in MSG_RESPONSE handles that.
         */
        private const val THREAD_POOL_SIZE = 3
        const val MSG_REQUEST = 0
        const val MSG_RESPONSE = 1

        private fun createExecutorService(): ExecutorService {
            return Executors.newFixedThreadPool(THREAD_POOL_SIZE)
        }
    }

    /**
     * Callback interface for AutoComplete results.
     */
    interface AutoCompleteListener {
        fun onSuggestionsReceived(message: String, query: String)
    }

    private var requestThread: SearchQueryThread? = null

    // Created lazily on first use
    private val executor: Executor by lazy {
        createExecutorService()
    }

    /**
     * The index given to the next request; it is incremented only in the MSG_REQUEST branch.
     */
    private var requestCounter = 0L
    /**
     * The highest request index already passed to mListener, or the cutoff set by cancelRequest.
     * It starts at -1 so that request 0 is accepted.
     */
    private var lastAppliedIdx = -1L

    private val handler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun dispatchMessage(msg: Message) {
                when (msg.what) {
                    MSG_REQUEST -> {
                        val params = msg.obj as HashMap<String, String>
                        ULog.d(
                            "${TAG}_requestAPI",
                            "hsParams=$params"
                        )
                        // requestCounter++ hands out the current value and then increments it, so
                        // requests are numbered 0, 1, 2 and so on in dispatch order.
                        executor.execute(AutoCompleteRequest(requestCounter++, params, this))
                    }

                    MSG_RESPONSE -> {
                        val newIdx = msg.data.getLong("request_idx", -1)
                        val requestQuery = msg.data.getString("request_query", "")
                        // Example: requests 4 and 5 are in flight and 5 answers first, so
                        // lastAppliedIdx becomes 5 and the later answer to 4 is ignored. A missing
                        // index reads as -1 and is never applied. A failed request arrives with an
                        // empty message and is still delivered if it is the newest.
                        if (newIdx > lastAppliedIdx) {
                            lastAppliedIdx = newIdx
                            val message = msg.data.getString("message", "")
                            ULog.d(
                                "${TAG}_applyToView",
                                "requestIdx=$newIdx, requestQuery=$requestQuery, message=$message"
                            )
                            mListener.onSuggestionsReceived(message, requestQuery)
                        }
                    }
                }
            }
        }

    /**
     * Responses from requests sent before the cancel are dropped: their indices are at most
     * lastAppliedIdx, while later requests keep counting up from requestCounter.
     */
    fun cancelRequest() {
        requestThread?.stopWorker()
        requestThread = null
        // Example: after requests 0 to 6 were numbered, requestCounter is 7 and the cutoff becomes
        // 6.
        lastAppliedIdx = requestCounter - 1
        ULog.d(
            "${TAG}_finishRequest",
            "Kill Thread"
        )
    }

    /**
     * request auto-Complete data
     *
     * @param pQuery input text
     * @param pLat latitude
     * @param pLng longitude
     */
    fun requestAutoComplete(
        pQuery: String,
        pLat: String = "",
        pLng: String = ""
    ) {
        // Start or restart the worker thread if needed
        if (requestThread == null) {
            ULog.d(
                "${TAG}_requestAutoCompleteData",
                "Thread is null, Start New Thread"
            )
            // pLat and pLng are fixed when the thread is created. Later calls with other
            // coordinates reuse the running thread and keep the old values.
            requestThread = SearchQueryThread(handler, pLat, pLng).apply { start() }
            requestThread?.startWorker()
        } else if (requestThread?.isRunning() == false) {
            ULog.d(
                "${TAG}_requestAutoCompleteData",
                "Thread is dead, Start New Thread"
            )
            requestThread = SearchQueryThread(handler, pLat, pLng).apply { start() }
            requestThread?.startWorker()
        }
        // Each query goes to whichever thread is current, whether it was just started or already
        // running.
        requestThread?.submitQuery(pQuery)
    }
}
