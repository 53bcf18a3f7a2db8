/*
 * Wraps the account endpoints of a Retrofit service built by ZenrarixServiceFactory. Each method
 * enqueues one asynchronous call, passing a fixed action string first and then the caller's
 * values. It reports back through the result lambda, giving either the parsed body or null. A
 * network or conversion failure gives null, and because Retrofit's body() is null for a non-2xx
 * status, an HTTP error also gives null. Every method except requestLogin logs the returned body
 * through ULog.e before handing it on.
 */
package com.zenrarix.android.feature.userAccount.repository

import android.app.Application
import com.zenrarix.android.common.http.ZenrarixServiceFactory
import com.zenrarix.android.common.interfaces.OnUserAccount
import com.zenrarix.android.common.network.datamodel.ResultData
import com.zenrarix.android.common.util.ULog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import user.PhoneAuthResult
import user.UserLoginData

class UserAccountRepository(application: Application) {

    private val baseUrl: String = "https://service.example/API/"
    /**
     * The service is built once, when the repository is constructed, from the given Application,
     * and every request method below uses this same instance.
     */
    private val service: OnUserAccount = ZenrarixServiceFactory.createService(OnUserAccount::class.java, baseUrl, application)

    /**
     * 회원가입
     * @param result
     */
    fun requestJoin(pName: String, pGender: String, pPhone: String, pBirth: String, pPhoto: String, pDeviceId: String, pOverwrite: String, result: ((ResultData<String>?) -> Unit)) {
        // Sends the "join" action followed by all seven profile fields in a fixed order;
        // pOverwrite is passed on as a String.
        service.postJoin("join", pName, pGender, pPhone, pBirth, pPhoto, pDeviceId, pOverwrite).enqueue(object : Callback<ResultData<String>?> {
            // The Throwable is discarded, so callers cannot tell a timeout apart from a parse
            // error; in both cases they only receive null.
            override fun onFailure(call: Call<ResultData<String>?>, t: Throwable) {
                result.invoke(null)
            }
            override fun onResponse(call: Call<ResultData<String>?>, response: Response<ResultData<String>?>) {
                ULog.e("result", "requestJoin: " + response.body())
                // The caller receives the raw body; any status check on the ResultData is left to
                // the caller.
                result.invoke(response.body())
            }
        })
    }

    /**
     * 회원 로그인
     * @param result
     */
    fun requestLogin(pToken: String, pPhone: String, result: ((ResultData<UserLoginData>?) -> Unit)) {
        // The only method that does not log its body, so the UserLoginData returned here never
        // goes to the log.
        service.postLogin("login", pToken, pPhone).enqueue(object : Callback<ResultData<UserLoginData>?> {
            override fun onFailure(call: Call<ResultData<UserLoginData>?>, t: Throwable) {
                result.invoke(null)
            }
            override fun onResponse(call: Call<ResultData<UserLoginData>?>, response: Response<ResultData<UserLoginData>?>) {
                // A null from body() on a non-2xx status reaches the caller the same way as a
                // transport failure.
                result.invoke(response.body())
            }
        })
    }

    /**
     * 이메일 인증코드 발송 요청
     * @param result
     */
    fun requestSendEmailAuthCode(pToken: String, pEmail: String, result: ((ResultData<String>?) -> Unit)) {
        // Sends the "sendEmailAuthCode" action; the email is sent as given, with no checking here.
        service.postSendEmailAuthCode("sendEmailAuthCode", pToken, pEmail).enqueue(object : Callback<ResultData<String>?> {
            override fun onFailure(call: Call<ResultData<String>?>, t: Throwable) {
                result.invoke(null)
            }
            override fun onResponse(call: Call<ResultData<String>?>, response: Response<ResultData<String>?>) {
                ULog.e("result", "requestSendEmailAuthCode: " + response.body())
                result.invoke(response.body())
            }
        })
    }

    /**
     * 전화번호 SMS 발송 요청
     * @param result
     */
    fun requestSendPhoneAuthCode(pToken: String, pAction: String, pPhone: String, pDeviceId: String, result: ((ResultData<String>?) -> Unit)) {
        // pAction is forwarded unchanged together with the phone number and device id under the
        // "sendPhoneAuthCode" action.
        service.postSendPhoneAuthCode("sendPhoneAuthCode", pToken, pAction, pPhone, pDeviceId).enqueue(object : Callback<ResultData<String>?> {
            override fun onFailure(call: Call<ResultData<String>?>, t: Throwable) {
                result.invoke(null)
            }
            override fun onResponse(call: Call<ResultData<String>?>, response: Response<ResultData<String>?>) {
                ULog.e("result", "requestSendPhoneAuthCode: " + response.body())
                result.invoke(response.body())
            }
        })
    }

    /**
     * 이메일 정보와 함께 전화번호 SMS 발송 요청
     * @param result
     */
    fun requestSendPhoneAuthCodeAfterEmail(pToken: String, pAction: String, pPhone: String, pDeviceId: String, pEmail: String, result: ((ResultData<String>?) -> Unit)) {
        // Sends the same "sendPhoneAuthCode" action as requestSendPhoneAuthCode, but through a
        // different service method that adds pEmail; the log line also reads
        // "requestSendPhoneAuthCode", so the two calls look the same in the log.
        service.postSendPhoneAuthCodeAfterEmail("sendPhoneAuthCode", pToken, pAction, pPhone, pDeviceId, pEmail).enqueue(object : Callback<ResultData<String>?> {
            override fun onFailure(call: Call<ResultData<String>?>, t: Throwable) {
                result.invoke(null)
            }
            override fun onResponse(call: Call<ResultData<String>?>, response: Response<ResultData<String>?>) {
                ULog.e("result", "requestSendPhoneAuthCode: " + response.body())
                result.invoke(response.body())
            }
        })
    }

    /**
     * 디바이스 ID 업데이트 요청
     * @param result
     */
    fun requestUpdateDeviceId(pPhone: String, result: ((ResultData<String>?) -> Unit)) {
        // Unlike most requests here it takes no token, only the phone number, under the
        // "updateDeviceId" action.
        service.postUpdateDeviceId("updateDeviceId", pPhone).enqueue(object : Callback<ResultData<String>?> {
            override fun onFailure(call: Call<ResultData<String>?>, t: Throwable) {
                result.invoke(null)
            }
            override fun onResponse(call: Call<ResultData<String>?>, response: Response<ResultData<String>?>) {
                ULog.e("result", "requestUpdateDeviceId: " + response.body())
                result.invoke(response.body())
            }
        })
    }

    /**
     * 생년월일 확인 요청
     * @param result
     */
    fun requestVerifyBirth(pToken: String, pPhone: String, pBirth: String, result: ((ResultData<String>?) -> Unit)) {
        // Sends the token, phone and birth values under the "verifyBirth" action; the body goes to
        // the caller unchanged.
        service.postVerifyBirth("verifyBirth", pToken, pPhone, pBirth).enqueue(object : Callback<ResultData<String>?> {
            override fun onFailure(call: Call<ResultData<String>?>, t: Throwable) {
                result.invoke(null)
            }
            override fun onResponse(call: Call<ResultData<String>?>, response: Response<ResultData<String>?>) {
                ULog.e("result", "requestVerifyBirth: " + response.body())
                result.invoke(response.body())
            }
        })
    }

    /**
     * 이메일 인증코드 확인 요청
     * @param result
     */
    fun requestVerifyEmailAuthCode(pToken: String, pEmail: String, pAuthCode: String, result: ((ResultData<String>?) -> Unit)) {
        // Pairs the email with the code the user typed under the "verifyEmailAuthCode" action, so
        // the same pEmail given to requestSendEmailAuthCode belongs here.
        service.postVerifyEmailAuthCode("verifyEmailAuthCode", pToken, pEmail, pAuthCode).enqueue(object : Callback<ResultData<String>?> {
            override fun onFailure(call: Call<ResultData<String>?>, t: Throwable) {
                result.invoke(null)
            }
            override fun onResponse(call: Call<ResultData<String>?>, response: Response<ResultData<String>?>) {
                ULog.e("result", "requestVerifyEmailAuthCode: " + response.body())
                result.invoke(response.body())
            }
        })
    }

    /**
     * 닉네임 확인 요청
     * @param result
     */
    fun requestVerifyNickName(pToken: String, pName: String, result: ((ResultData<String>?) -> Unit)) {
        // The action sent is "verifyNickname", with a lowercase n; only this string reaches the
        // server, not the method name.
        service.postVerifyNickName("verifyNickname", pToken, pName).enqueue(object : Callback<ResultData<String>?> {
            override fun onFailure(call: Call<ResultData<String>?>, t: Throwable) {
                result.invoke(null)
            }
            override fun onResponse(call: Call<ResultData<String>?>, response: Response<ResultData<String>?>) {
                ULog.e("result", "requestVerifyNickName: " + response.body())
                result.invoke(response.body())
            }
        })
    }

    /**
     * 전화번호 SMS 인증번호 확인 요청
     * @param result
     */
    fun requestVerifyPhoneAuthCode(pToken: String, pAction: String, pPhone: String, pAuthCode: String, pDeviceId: String, pEmail: String, result: ((ResultData<PhoneAuthResult>?) -> Unit)) {
        // Besides login, the only request whose body is typed as something other than String; it
        // returns a PhoneAuthResult and passes pAction, pDeviceId and pEmail along with the typed
        // code.
        service.postVerifyPhoneAuthCode("verifyPhoneAuthCode", pToken, pAction, pPhone, pAuthCode, pDeviceId, pEmail).enqueue(object : Callback<ResultData<PhoneAuthResult>?> {
            override fun onFailure(call: Call<ResultData<PhoneAuthResult>?>, t: Throwable) {
                result.invoke(null)
            }
            override fun onResponse(call: Call<ResultData<PhoneAuthResult>?>, response: Response<ResultData<PhoneAuthResult>?>) {
                ULog.e("result", "requestVerifyPhoneAuthCode: " + response.body())
                // The PhoneAuthResult body is logged in full before it is handed to the caller.
                result.invoke(response.body())
            }
        })
    }

}
