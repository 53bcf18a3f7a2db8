package com.zenrarix.android.common.analytics

import android.content.Context
import android.os.Bundle
import com.zenrarix.android.common.network.NetworkManager
import com.zenrarix.android.common.util.ULog
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONArray

object FAManager {
    /**
     * Filled lazily from the first caller's Context and never reset to null, so the `!!` inside
     * each queued runnable cannot fail once any send method has run.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Every send method builds its Bundle and calls logEvent inside a Runnable handed to
     * NetworkManager, not directly in the calling method.
     */
    fun executeRunnable(pRunnable: Runnable) {
        NetworkManager.getInstance().execute(pRunnable)
    }

    /**
     * Send api screen name
     *
     * @param pContext 컨텍스트
     * @param screenName 스크린 이름
     */
    fun sendApiEvent(pContext: Context, screenName: String) {
        ULog.d("FAManager", "sendApiEvent: $screenName")

        // The instance is set before the runnable is queued, so the runnable always finds it
        // non-null.
        if (firebaseAnalytics == null)
            firebaseAnalytics = FirebaseAnalytics.getInstance(pContext)

        executeRunnable(object : Runnable {
            override fun run() {
                val bundle = Bundle()
                bundle.putString("screen_name" /* FirebaseAnalytics.Param.SCREEN_NAME, absent in the served 17.4.0 */, screenName)

                firebaseAnalytics!!.logEvent("api", bundle)
            }
        })
    }

    /**
     * Send exception event
     *
     * @param pContext 컨텍스트
     * @param pExceptionName 예외 이름
     * @param pParamMap 추가 파라미터
     */
    fun sendExceptionEvent(pContext: Context, pExceptionName: String, pParamMap: HashMap<String, String>) {
        if (firebaseAnalytics == null)
            firebaseAnalytics = FirebaseAnalytics.getInstance(pContext)

        executeRunnable(object : Runnable {
            override fun run() {
                val bundle = Bundle()
                bundle.putString("exception_name", pExceptionName)

                // The map is read when the runnable runs, not when this method is called, so later
                // changes by the caller can show up in the event. Its entries are added after
                // "exception_name", so a map key of "exception_name" replaces the name.
                for (entry in pParamMap.entries) {
                    bundle.putString(entry.key, entry.value)
                }

                firebaseAnalytics!!.logEvent("exception", bundle)
            }
        })
    }

    /**
     * Send screen view event
     *
     * @param pContext 컨텍스트
     * @param screenName 스크린 이름
     */
    fun sendScreenViewEvent(pContext: Context, screenName: String) {
        ULog.d("FAManager", "sendScreenViewEvent: $screenName")

        if (firebaseAnalytics == null)
            firebaseAnalytics = FirebaseAnalytics.getInstance(pContext)

        executeRunnable(object : Runnable {
            override fun run() {
                val bundle = Bundle()
                bundle.putString("screen_name" /* FirebaseAnalytics.Param.SCREEN_NAME, absent in the served 17.4.0 */, screenName)

                firebaseAnalytics!!.logEvent("screen_view", bundle)
            }
        })
    }

    /**
     * Send search event
     *
     * @param pContext 컨텍스트
     * @param pQuery 쿼리 문자열
     * @param pLat 위도
     * @param pLng 경도
     * @param pAddr 주소
     * @param pKeyword 키워드 (쉼표로 구분)
     * @param pOrder 정렬 방식
     * @param pDistance 거리 (-1이면 전송하지 않음)
     * @param pPage 현재 페이지
     * @param pSize 사이즈
     * @param pRect 영역
     */
    fun sendSearchEvent(pContext: Context,
                        pQuery: String = "",
                        pLat: String = "",
                        pLng: String = "",
                        pAddr: String = "",
                        pKeyword: String = "",
                        pOrder: String = "",
                        pDistance: Int = -1,
                        pPage: String = "",
                        pSize: String = "",
                        pRect: String = "") {
        if (firebaseAnalytics == null)
            firebaseAnalytics = FirebaseAnalytics.getInstance(pContext)

        executeRunnable(object : Runnable {
            override fun run() {
                val bundle = Bundle()
                // "query" is always sent here, even when empty. sendShareEvent omits it when
                // empty.
                bundle.putString("query", pQuery)

                // toFloat throws NumberFormatException inside the runnable for non-numeric text. A
                // Float keeps only about 7 significant digits, so "37.5665123" is not sent
                // exactly.
                if (pLat.isNotEmpty())
                    bundle.putFloat("lat", pLat.toFloat())

                if (pLng.isNotEmpty())
                    bundle.putFloat("lng", pLng.toFloat())

                if (pKeyword.isNotEmpty()) {
                    val array = JSONArray()

                    // Parts are neither trimmed nor filtered. "a,b" is sent as ["a","b"], "a, b"
                    // as ["a"," b"], and "a," as ["a",""].
                    for (keyword in pKeyword.split(','))
                        array.put(keyword)

                    bundle.putString("keyword", array.toString())
                }

                if (pOrder.isNotEmpty())
                    bundle.putString("order", pOrder)

                if (pAddr.isNotEmpty())
                    bundle.putString("addr", pAddr)

                if (pPage.isNotEmpty())
                    bundle.putString("page", pPage)

                if (pSize.isNotEmpty())
                    bundle.putString("size", pSize)

                if (pRect.isNotEmpty())
                    bundle.putString("rect", pRect)

                // -1 is the "not given" value. Any other value, including 0, is sent.
                if (pDistance != -1)
                    bundle.putInt("distance", pDistance)

                firebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)
            }
        })
    }

    /**
     * 사용자의 액션 이벤트. ex) 배너, 내 프로필 클릭 등..
     *
     * @param pContext 컨텍스트
     * @param pRank 순위
     * @param pVRid rid
     * @param pSection 섹션 이름
     */
    fun sendSelectContentEvent(pContext: Context, pRank: String, pVRid: String, pSection: String) {
        if (firebaseAnalytics == null)
            firebaseAnalytics = FirebaseAnalytics.getInstance(pContext)

        executeRunnable(object : Runnable {
            override fun run() {
                val bundle = Bundle()
                bundle.putString("rank", pRank)
                bundle.putString("v_rid", pVRid)
                bundle.putString("section", pSection)

                firebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
            }
        })
    }

    /**
     * Send share event
     *
     * @param pContext 컨텍스트
     * @param pQuery 쿼리 문자열
     * @param pLat 위도
     * @param pLng 경도
     * @param pAddr 주소
     * @param pKeyword 키워드 (쉼표로 구분)
     * @param pOrder 정렬 방식
     * @param pDistance 거리 (-1이면 전송하지 않음)
     * @param pPage 현재 페이지
     * @param pSize 사이즈
     * @param pRect 영역
     */
    fun sendShareEvent(pContext: Context,
                        pQuery: String = "",
                        pLat: String = "",
                        pLng: String = "",
                        pAddr: String = "",
                        pKeyword: String = "",
                        pOrder: String = "",
                        pDistance: Int = -1,
                        pPage: String = "",
                        pSize: String = "",
                        pRect: String = "") {
        if (firebaseAnalytics == null)
            firebaseAnalytics = FirebaseAnalytics.getInstance(pContext)

        executeRunnable(object : Runnable {
            override fun run() {
                val bundle = Bundle()

                // Unlike sendSearchEvent, every field here, including "query", is left out when
                // empty, so the defaults send SHARE with an empty Bundle.
                if (pQuery.isNotEmpty())
                    bundle.putString("query", pQuery)

                if (pLat.isNotEmpty())
                    bundle.putFloat("lat", pLat.toFloat())

                if (pLng.isNotEmpty())
                    bundle.putFloat("lng", pLng.toFloat())

                if (pKeyword.isNotEmpty()) {
                    val array = JSONArray()

                    for (keyword in pKeyword.split(','))
                        array.put(keyword)

                    bundle.putString("keyword", array.toString())
                }

                if (pOrder.isNotEmpty())
                    bundle.putString("order", pOrder)

                if (pAddr.isNotEmpty())
                    bundle.putString("addr", pAddr)

                if (pPage.isNotEmpty())
                    bundle.putString("page", pPage)

                if (pSize.isNotEmpty())
                    bundle.putString("size", pSize)

                if (pRect.isNotEmpty())
                    bundle.putString("rect", pRect)

                if (pDistance != -1)
                    bundle.putInt("distance", pDistance)

                firebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.SHARE, bundle)
            }
        })
    }

    /**
     * Send user id
     *
     * @param pContext 컨텍스트
     * @param pUid uid
     */
    fun sendUid(pContext: Context, pUid: String) {
        if (firebaseAnalytics == null)
            firebaseAnalytics = FirebaseAnalytics.getInstance(pContext)

        executeRunnable(object : Runnable {
            override fun run() {
                val bundle = Bundle()

                // The uid goes out on a SCREEN_VIEW event with no screen name. An empty uid sends
                // the event with no parameters.
                if (pUid.isNotEmpty())
                    bundle.putString("uid", pUid)

                firebaseAnalytics!!.logEvent("screen_view", bundle)
            }
        })
    }

    /**
     * Send share event
     *
     * @param pContext 컨텍스트
     * @param pVRid rid
     */
    fun sendShareEvent(pContext: Context, pVRid: String) {
        if (firebaseAnalytics == null)
            firebaseAnalytics = FirebaseAnalytics.getInstance(pContext)

        executeRunnable(object : Runnable {
            override fun run() {
                val bundle = Bundle()

                // An empty rid still logs a SHARE event, just with no parameters.
                if (pVRid.isNotEmpty())
                    bundle.putString("v_rid", pVRid)

                firebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.SHARE, bundle)
            }
        })
    }
}
