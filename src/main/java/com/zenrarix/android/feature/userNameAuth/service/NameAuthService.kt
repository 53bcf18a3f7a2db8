/*
 * Sends three identity-check requests through a Retrofit interface and hands each reply back to a
 * function the caller supplies. Each public method passes a fixed action string plus its arguments
 * to the matching OnUserAccount call, enqueues it asynchronously, and wraps the caller's function
 * in a private callback class. Every callback turns a failure into null and otherwise forwards the
 * parsed body, so callers must treat null as failure.
 */
package com.zenrarix.android.feature.userNameAuth.service

import android.app.Application
import com.zenrarix.android.common.http.ZenrarixServiceFactory
import com.zenrarix.android.common.interfaces.OnUserAccount
import com.zenrarix.android.common.network.datamodel.ResultData
import com.zenrarix.android.common.util.ULog
import identity.KcpData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NameAuthService(application: Application) {

    private val baseUrl = "https://im.foodguide.example/API/"
    /**
     * Built once per service instance from the base URL and the application, and shared by every
     * request below.
     */
    private val api: OnUserAccount =
        ZenrarixServiceFactory.createService(OnUserAccount::class.java, baseUrl, application)

    fun checkOtherUser(
        pToken: String,
        pPhone: String,
        result: (ResultData<String>?) ->  Unit) {
        // enqueue returns at once, and result runs later from the callback, after this method has
        // returned.
        api.postCheckOtherUser("checkOtherUser", pToken, pPhone).enqueue(CheckOtherUserCallback(result))
    }

    fun kcpAuth(
        pToken: String,
        pName: String,
        pBirth: String,
        pGender: String,
        pLocal: String,
        pCommId: String,
        pPhone: String,
        result: (ResultData<KcpData>?) -> Unit
    ) {
        // Arguments are passed by position, so their order must match the postKcpAuth parameter
        // list.
        api.postKcpAuth("kcpAuth",pToken, pName, pBirth, pGender, pLocal, pCommId, pPhone).enqueue(KcpAuthCallback(result))
    }

    fun kcpVerifyAuth(
        pToken: String,
        pPerCertNo: String,
        pCommId: String,
        pAuthCode: String,
        pBirth: String,
        pGender: String,
        result: (ResultData<String>?) -> Unit
    ) {
        api.postKcpVerifyAuth("kcpVerifyAuth",pToken, pPerCertNo, pCommId, pAuthCode, pBirth, pGender).enqueue(KcpVerifyAuthCallback(result))
    }

    private class CheckOtherUserCallback(private val result: (ResultData<String>?) -> Unit) : Callback<ResultData<String>> {
        /**
         * The Throwable is dropped, so the caller cannot tell a network error from an empty reply.
         */
        override fun onFailure(call: Call<ResultData<String>>, t: Throwable) {
            result(null)
        }

        override fun onResponse(
            call: Call<ResultData<String>>,
            response: Response<ResultData<String>>
        ) {
            ULog.e("result", "requestCheckOtherUser: ${response.body()}")
            // Retrofit's body() is null for a non-2xx status, so an HTTP error reaches the caller
            // as null, just as onFailure does.
            result(response.body())
        }
    }

    /**
     * Same null-or-body contract as CheckOtherUserCallback, typed for KcpData replies.
     */
    private class KcpAuthCallback(private val result: (ResultData<KcpData>?) -> Unit) : Callback<ResultData<KcpData>> {
        override fun onFailure(call: Call<ResultData<KcpData>>, t: Throwable) {
            result(null)
        }

        override fun onResponse(
            call: Call<ResultData<KcpData>>,
            response: Response<ResultData<KcpData>>
        ) {
            ULog.e("result", "requestKcpAuth: ${response.body()}")
            result(response.body())
        }
    }

    private class KcpVerifyAuthCallback(private val result: (ResultData<String>?) -> Unit) : Callback<ResultData<String>> {
        override fun onFailure(call: Call<ResultData<String>>, t: Throwable) {
            result(null)
        }

        override fun onResponse(
            call: Call<ResultData<String>>,
            response: Response<ResultData<String>>
        ) {
            ULog.e("result", "requestKcpVerifyAuth: ${response.body()}")
            result(response.body())
        }
    }

}
