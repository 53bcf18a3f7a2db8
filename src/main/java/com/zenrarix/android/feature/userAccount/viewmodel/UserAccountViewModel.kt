/*
 * Backs the sign-up and login screens: each request method starts a coroutine on Dispatchers.IO,
 * passes its personal fields through EncryptionUtil.strEncode, calls the matching
 * UserAccountRepository method and hands the callback's result to a private MutableLiveData that
 * the view observes through a read-only LiveData getter. Results are sent with postValue, since
 * the callbacks may run off the main thread. Some LiveData are shared by several writers, so an
 * observer cannot tell which call produced a value. Methods differ on a null response: the
 * auth-code methods post a substitute result with code "102", while the others post nothing at
 * all.
 */
package com.zenrarix.android.feature.userAccount.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrarix.android.common.network.datamodel.ResultData
import com.zenrarix.android.common.util.EncryptionUtil
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.userAccount.repository.UserAccountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.PhoneAuthResult
import user.UserLoginData

class UserAccountViewModel(private val repository: UserAccountRepository) : BaseViewModel() {

    // 인증번호 요청 결과
    private val _phoneAuthCodeResult = MutableLiveData<ResultData<String>>()
    /**
     * Written by both requestSendPhoneAuthCode and requestSendPhoneAuthCodeAfterEmail, so one
     * observer serves both send paths.
     */
    val phoneAuthCodeResult: LiveData<ResultData<String>> get() = _phoneAuthCodeResult

    // 인증번호 요청 결과 - Email
    private val _emailAuthCodeResult = MutableLiveData<ResultData<String>>()
    val emailAuthCodeResult: LiveData<ResultData<String>> get() = _emailAuthCodeResult

    // 전화번호 인증번호 검증 결과
    private val _verifyPhoneAuthCodeResult = MutableLiveData<ResultData<PhoneAuthResult>>()
    val verifyPhoneAuthCodeResult: LiveData<ResultData<PhoneAuthResult>> get() = _verifyPhoneAuthCodeResult

    // 이메일 인증번호 검증 결과
    private val _verifyEmailAuthCodeResult = MutableLiveData<ResultData<String>>()
    val verifyEmailAuthCodeResult: LiveData<ResultData<String>> get() = _verifyEmailAuthCodeResult

    // 닉네임 검증 결과
    private val _verifyNickNameResult = MutableLiveData<ResultData<String>>()
    /**
     * Holds both server answers from checkNickname and locally built errors from setErrorMessage,
     * so observers must handle the two alike.
     */
    val nicknameCheckResult: LiveData<ResultData<String>> get() = _verifyNickNameResult

    // 회원가입 처리 결과
    private val _joinResult = MutableLiveData<ResultData<String>>()
    val joinResult: LiveData<ResultData<String>> get() = _joinResult

    // 로그인 처리 결과
    private val _loginResult = MutableLiveData<ResultData<UserLoginData>>()
    val loginResult: LiveData<ResultData<UserLoginData>> get() = _loginResult

    /**
     * Written only by verifyBirthYear, and only for non-null responses whose result_code is not
     * "0001".
     */
    private val _verifyBirthResult = MutableLiveData<ResultData<String>>()
    val birthVerifyResult: LiveData<ResultData<String>> get() = _verifyBirthResult

    /**
     * This is written only through setJoinEnabled.
     */
    private val _booleanResult = MutableLiveData<Boolean>()
    val joinEnabled: LiveData<Boolean> get() = _booleanResult

    /**
     * Despite its name, this is written only by resolveConcurrentLogin and exposed as
     * birthRequestResult.
     */
    private val _updateDeviceIdResult = MutableLiveData<ResultData<String>>()
    val birthRequestResult: LiveData<ResultData<String>> get() = _updateDeviceIdResult

    /*
    전화번호 인증번호 전송 요청
     */
    fun requestSendPhoneAuthCode(pToken: String, pAction: String, pPhone: String, pDeviceId: String) {
        // The IO dispatcher keeps encoding and the repository call off the main thread, so the
        // LiveData must be written with postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            // Only the phone number is encoded; token, action and device id go to the repository
            // unchanged.
            val encodePhone = EncryptionUtil.strEncode(pPhone)
            // A failed request (null) is posted as code "102", so the screen's wait ends.
            repository.requestSendPhoneAuthCode(pToken, pAction, encodePhone, pDeviceId) { data ->
                (data ?: ResultData("102")).let {
                    _phoneAuthCodeResult.postValue(it)
                }
            }
        }
    }

    /*
    이메일과 함께 전화번호 인증번호 전송 요청
     */
    fun requestSendPhoneAuthCodeAfterEmail(pToken: String, pAction: String, pPhone: String, pDeviceId: String, pEmail: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val encodePhone = EncryptionUtil.strEncode(pPhone)
            // Unlike requestSendEmailAuthCode, this path passes pEmail to the repository without
            // encoding it; only the phone is encoded.
            repository.requestSendPhoneAuthCodeAfterEmail(pToken, pAction, encodePhone, pDeviceId, pEmail) { data ->
                (data ?: ResultData("102")).let {
                    _phoneAuthCodeResult.postValue(it)
                }
            }
        }
    }

    /*
    이메일 인증번호 전송 요청
     */
    fun requestSendEmailAuthCode(pToken: String, pEmail: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val encodeEmail = EncryptionUtil.strEncode(pEmail)
            repository.requestSendEmailAuthCode(pToken, encodeEmail) { data ->
                (data ?: ResultData("102")).let {
                    _emailAuthCodeResult.postValue(it)
                }
            }
        }
    }

    /*
    전화번호 인증번호 검증
     */
    fun requestVerifyPhoneAuthCode(pToken: String, pAction: String, pPhone: String, pAuthCode: String, pDeviceId: String, pEmail: String = "") {
        viewModelScope.launch(Dispatchers.IO) {
            val encodePhone = EncryptionUtil.strEncode(pPhone)
            // pEmail is encoded even when the default is used, so the repository always receives
            // strEncode's output rather than the raw argument.
            val encodeEmail = EncryptionUtil.strEncode(pEmail)
            repository.requestVerifyPhoneAuthCode(pToken, pAction, encodePhone, pAuthCode, pDeviceId, encodeEmail) { data ->
                (data ?: ResultData("102")).let {
                    _verifyPhoneAuthCodeResult.postValue(it)
                }
            }
        }
    }

    /*
    이메일 인증번호 검증
     */
    fun requestVerifyEmailAuthCode(pToken: String, pEmail: String, pAuthCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val encodeEmail = EncryptionUtil.strEncode(pEmail)
            repository.requestVerifyEmailAuthCode(pToken, encodeEmail, pAuthCode) { data ->
                (data ?: ResultData("102")).let {
                    _verifyEmailAuthCodeResult.postValue(it)
                }
            }
        }
    }

    fun setJoinEnabled(value: Boolean) {
        // postValue can be called from any thread; if several values are posted before the main
        // thread runs, observers may see only the last one.
        _booleanResult.postValue(value)
    }

    /*
    닉네임 검증 요청
     */
    fun checkNickname(pToken: String, pName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val encodeName = EncryptionUtil.strEncode(pName)    // 닉네임 인코딩
            repository.requestVerifyNickName(pToken, encodeName) { data ->
                data?.let {
                    _verifyNickNameResult.postValue(it)
                }
            }
        }
    }

    /*
    닉네임 검증 오류 결과 전달
    [VM -> View]
     */
    fun setErrorMessage(resultMsg:String){
        // Builds a result locally with code "001", an empty second field and the given message, so
        // the view can show a client-side nickname error through the same observer as server
        // results.
        _verifyNickNameResult.postValue(
            ResultData("001", "", resultMsg)
        )
    }

    /*
    생일 유효성 체크
     */
    fun verifyBirthYear(pToken: String, pPhone: String, pBirth: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val encodePhone = EncryptionUtil.strEncode(pPhone)
            val encodeBirth = EncryptionUtil.strEncode(pBirth)

            repository.requestVerifyBirth(pToken, encodePhone, encodeBirth) { data ->
                data?.let {
                    // A response with result_code "0001" calls setLogoutEvent instead of posting
                    // here, so birthVerifyResult observers get no update for that case.
                    if (it.result_code == "0001") {
                        // setLogoutEvent is inherited from BaseViewModel; this branch leaves
                        // _verifyBirthResult untouched.
                        setLogoutEvent(true)   // 로그아웃 이벤트 발생
                    } else {
                        _verifyBirthResult.postValue(it)
                    }
                }
            }
        }
    }

    // 회원가입 요청
    fun join(pName: String, pGender: String, pPhone: String, pBirth: String, pPhoto: String, pDeviceId: String, pOverwrite: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val encodeName = EncryptionUtil.strEncode(pName)    // 닉네임 인코딩
            val encodeGender = EncryptionUtil.strEncode(pGender)  // 성별 인코딩
            val encodePhone = EncryptionUtil.strEncode(pPhone)  // 전화번호 인코딩
            val encodeBirth = EncryptionUtil.strEncode(pBirth)  // 생년월일 인코딩

            // No token is sent for join, and the photo, device id and overwrite values are passed
            // unencoded; a null response is dropped, so joinResult is not updated on failure.
            repository.requestJoin(encodeName, encodeGender, encodePhone, encodeBirth, pPhoto, pDeviceId, pOverwrite) { data ->
                data?.let {
                    _joinResult.postValue(it)
                }
            }
        }
    }

    // 로그인 요청
    fun login(pToken: String, pPhone: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val encodePhone = EncryptionUtil.strEncode(pPhone)  // 전화번호 인코딩

            // A null login response posts nothing, so an observer waiting on loginResult gets no
            // signal when the request fails.
            repository.requestLogin(pToken, encodePhone) { data ->
                data?.let {
                    _loginResult.postValue(it)
                }
            }
        }
    }

    // DeviceId 갱신 요청
    fun resolveConcurrentLogin(pPhone: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val encodePhone = EncryptionUtil.strEncode(pPhone)  // 전화번호 인코딩

            // This request takes no token; only the encoded phone is sent, and a null response
            // leaves birthRequestResult unchanged.
            repository.requestUpdateDeviceId(encodePhone) { data ->
                data?.let {
                    _updateDeviceIdResult.postValue(it)
                }
            }
        }
    }

}
