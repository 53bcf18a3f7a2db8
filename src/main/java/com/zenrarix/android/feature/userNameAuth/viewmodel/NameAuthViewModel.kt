/*
 * Holds the identity fields entered on a name and phone verification screen, works out from them
 * whether the submit button is enabled, and runs the verification network calls. Each update
 * method stores its value and then calls refreshSubmitState. That check reads the latest
 * otherUserResult, so the button can turn on only after requestCheckOtherUser has published a
 * result. Requests run in viewModelScope and pass personal fields through strEncode. Their
 * responses go to LiveData, except that a "0001" result code raises the logout event instead.
 */
package com.zenrarix.android.feature.userNameAuth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrarix.android.common.network.datamodel.ResultData
import com.zenrarix.android.common.util.EncryptionUtil.strEncode
import com.zenrarix.android.feature.base.viewmodel.BaseViewModel
import com.zenrarix.android.feature.userNameAuth.service.NameAuthService
import identity.KcpData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NameAuthViewModel(
    private val service: NameAuthService
) : BaseViewModel() {

    var userName: String = ""
    var birthDate: String = ""
    /**
     * Within this class, genderCode and birthDate are written only by setResidentNumber. While
     * either is empty, submission stays disabled.
     */
    var genderCode: String = ""
    /**
     * No method here changes nationalityCode, and requestKcpAuth sends it without encoding.
     */
    var nationalityCode: String = "01"
    var commId: String = ""
    var phone: String = ""

    /**
     * userCheckPassed affects the submit state only when the other-user result code is "100".
     */
    private var userCheckPassed: Boolean = false
    /**
     * refreshSubmitState does not read nameValid. Only isNameValid exposes it.
     */
    private var nameValid: Boolean = false
    /**
     * Both agreement setters write this flag without re-evaluating. submitEnabled picks up the
     * change on the next refreshSubmitState call.
     */
    private var agreementChecked: Boolean = false

    private val mutableOtherUserResult = MutableLiveData<ResultData<String>>()
    val otherUserResult: LiveData<ResultData<String>> get() = mutableOtherUserResult

    private val mutableRecheckResult = MutableLiveData<ResultData<String>>()
    val recheckResult: LiveData<ResultData<String>> get() = mutableRecheckResult

    private val mutableKcpAuthResult = MutableLiveData<ResultData<KcpData>>()
    val kcpAuthResult: LiveData<ResultData<KcpData>> get() = mutableKcpAuthResult

    private val mutableVerifyAuthResult = MutableLiveData<ResultData<String>>()
    val verifyAuthResult: LiveData<ResultData<String>> get() = mutableVerifyAuthResult

    // 🔥 실시간 validation 트리거 (이름, 통신사, 전화번호, 주민번호 변경)
    private val mutableValidationTrigger = MutableLiveData<Boolean>()
    /**
     * This is set to true on every refresh, so observers are notified of each re-evaluation rather
     * than of a change in value.
     */
    val validationTrigger: LiveData<Boolean> get() = mutableValidationTrigger

    // 🔥 최종 제출 버튼 활성화 여부
    private val mutableSubmitEnabled = MutableLiveData<Boolean>()
    val submitEnabled: LiveData<Boolean> get() = mutableSubmitEnabled

    val isUserCheckPassed: Boolean
        get() = userCheckPassed

    val isAgreementChecked: Boolean
        get() = agreementChecked

    private fun postSubmitEnabled(enabled: Boolean) {
        mutableSubmitEnabled.value = enabled
    }

    /**
     * pCommId 값 설정
     * - commId 변경 시 자동으로 validation 재평가
     */
    fun updateCommId(pCommId: String) {
        commId = pCommId
        refreshSubmitState()
    }

    /**
     * userName 값 설정
     * - userName 변경 시 자동으로 validation 재평가
     */
    fun updateUserName(pName: String) {
        userName = pName
        refreshSubmitState()
    }

    fun setAgreementChecked(checked: Boolean) {
        agreementChecked = checked
    }

    /**
     * 약관 동의 체크 상태 설정
     */
    fun setAgreementStatus(checked: Boolean) {
        this.agreementChecked = checked
    }

    fun setUserCheckPassed(passed: Boolean) {
        userCheckPassed = passed
    }

    /**
     * Name rule result from the screen: two Hangul syllables or two Latin letters.
     */
    fun setNameValid(valid: Boolean) {
        nameValid = valid
    }

    fun isNameValid(): Boolean = nameValid

    fun updatePhone(pPhone: String) {
        phone = pPhone
        refreshSubmitState()
    }

    /**
     * Submission needs all of the following: an 11-character phone, a passing other-user code, a
     * checked agreement, and a non-empty gender and birth date. The result is posted to
     * submitEnabled every time.
     */
    fun refreshSubmitState() {
        val code = otherUserResult.value?.result_code

        // Codes "101" and "103" pass on their own. Code "100" passes only with userCheckPassed, so
        // "100" with the flag false keeps the button off. No result yet also fails this check.
        val otherUserPassed =
            code == "101" || code == "103" || (code == "100" && userCheckPassed)

        // Only the length is checked. "01012345678" passes, and a 10-digit number does not.
        val phoneValid = phone.length == 11

        val canSubmit =
            phoneValid &&
                    otherUserPassed &&
                    agreementChecked &&
                    genderCode != "" &&
                    birthDate != ""

        if (canSubmit) {
            postSubmitEnabled(true)
        } else {
            postSubmitEnabled(false)
        }

        mutableValidationTrigger.value = true
    }

    /**
     * The phone is encoded before it is sent. A successful result is published, and the caller has
     * to run refreshSubmitState for it to affect the button.
     */
    fun requestCheckOtherUser(pToken: String, pPhone: String) {
        viewModelScope.launch(Dispatchers.IO) {
            service.checkOtherUser(pToken, strEncode(pPhone)) { // 전화번호는 암호화 필요
                // A null response publishes nothing, so otherUserResult keeps its previous value.
                it?.also {
                    when(it.result_code) {
                        "0001" -> setLogoutEvent(true)
                        else -> mutableOtherUserResult.value = it
                    }
                }
            }
        }
    }

    fun requestKcpAuth(pToken: String) {
        viewModelScope.launch(Dispatchers.IO) {
            service.kcpAuth(
                pToken,
                strEncode(userName),      // 암호화 대상
                strEncode(birthDate),     // 암호화 대상
                strEncode(genderCode),    // 암호화 대상
                nationalityCode,
                commId,
                strEncode(phone)          // 암호화 대상
            ) {
                // A null response is published as code "102", so observers always receive a result
                // rather than silence.
                if(it == null) mutableKcpAuthResult.value = ResultData("102", null, null)
                else if(it.result_code == "0001")
                    setLogoutEvent(true)
                else mutableKcpAuthResult.value = it
            }
        }
    }

    /**
     * This is the same request as requestKcpAuth, but it takes every field as a parameter and the
     * carrier value from pKcpData.commIdRaw, ignoring the stored fields.
     */
    fun requestKcpAuthAgain(
        pToken: String,
        pName: String,
        pBirth: String,
        pGender: String,
        pLocal: String,
        pPhone: String,
        pKcpData: KcpData
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            service.kcpAuth(
                pToken,
                strEncode(pName),                     //암호화 대상
                strEncode(pBirth),                    //암호화 대상
                strEncode(pGender),                   //암호화 대상
                pLocal,
                pKcpData.commIdRaw,
                strEncode(pPhone)                     //암호화 대상
            ) {
                if(it == null) mutableKcpAuthResult.value = ResultData("102", null, null)
                else if(it.result_code == "0001")
                    setLogoutEvent(true)
                else mutableKcpAuthResult.value = it
            }
        }
    }

    /**
     * Only the birth date and gender are encoded. The certificate number, carrier id and auth code
     * are sent as given.
     */
    fun requestKcpVerifyAuth(
        pToken: String,
        pPerCertNo: String,
        pCommId: String,
        pAuthCode: String,
        pBirth: String,
        pGender: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            service.kcpVerifyAuth(
                pToken,
                pPerCertNo,
                pCommId,
                pAuthCode,
                strEncode(pBirth),   // 암호화 대상
                strEncode(pGender)   // 암호화 대상
            ) {
                // As in requestKcpAuth, a null response is published as code "102".
                (it ?: ResultData("102", null, null)).also {
                    when(it.result_code) {
                        "0001" -> setLogoutEvent(true)
                        else -> mutableVerifyAuthResult.value = it
                    }
                }
            }
        }
    }

    /**
     * The six front digits are combined with the first back digit. For example, "990101" with "1"
     * gives gender "01" and birth date "19990101", while "050101" with "4" gives "02" and
     * "20050101". Any other single digit d gives gender "0d" and prefixes the front with "00".
     */
    fun setResidentNumber(first: String, second: String) {

        if (first.length == 6 && second.length == 1) {

            when (second) {
                "1" -> { genderCode = "01"; birthDate = "19$first" }
                "2" -> { genderCode = "02"; birthDate = "19$first" }
                "3" -> { genderCode = "01"; birthDate = "20$first" }
                "4" -> { genderCode = "02"; birthDate = "20$first" }
                else -> { genderCode = "0$second"; birthDate = "00$first"}
            }

        } else {
            // A wrong length in either part clears both values, which keeps submission disabled.
            genderCode = ""
            birthDate = ""
        }

        // This runs for both branches, so clearing or setting the values updates the button
        // immediately.
        refreshSubmitState()
    }

}
