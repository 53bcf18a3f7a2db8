/*
 * Sends check-in form and save requests to the "API_CHECK_IN" endpoint and starts image uploads.
 * Both request methods switch to the IO dispatcher and build a POST parameter map whose "mode"
 * selects the action. They call the inherited sendRequest and turn the text reply into a
 * NetworkResult: Success, Fail with the server's result_msg, or Error for an empty reply or a
 * parsing exception. uploadImages is not a suspend function and passes the list to the shared
 * UploadUtil singleton.
 */
package com.zenrarix.android.feature.checkinwrite.repository

import android.app.Application
import checkin.CheckInFormData
import com.zenrarix.android.common.http.AndroidEnv
import com.zenrarix.android.common.network.datamodel.NetworkResult
import com.zenrarix.android.common.upload.UploadUtil
import com.zenrarix.android.common.upload.listener.UploadListener
import com.zenrarix.android.common.util.JSONParserUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.repository.HttpRepository
import app.image.UploadImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class CheckInWriteNetworkRepository constructor(
	private val application: Application,
) : HttpRepository(application, TAG) {
	companion object {
		private const val TAG = "CheckInWriteNetworkRepository"
	}

	/**
	 * Created from the application on first access, then reused for every response.
	 */
	private val jsonParserUtil: JSONParserUtil by lazy {
		JSONParserUtil(application)
	}

	/**
	 * 인증 조회 화면
	 */
	suspend fun makeCheckInFormRequest(
		pToken: String,
		pVRid: String,
		pCheckInId: String,
	): NetworkResult<CheckInFormData> {
		// Runs sendRequest and parsing on Dispatchers.IO rather than on the caller's dispatcher.
		return withContext(Dispatchers.IO) {
			val fullURL = AndroidEnv.getInstance(application).getFullURL("API_CHECK_IN")

			val params = HashMap<String, String>().apply {
				put("mode", "form")
				// Empty arguments are left out of the map instead of being sent as empty values,
				// while mode is always sent.
				if (pToken.length > 0) put("token", pToken)
				if (pVRid.length > 0) put("v_rid", pVRid)
				if (pCheckInId.length > 0) put("check_in_id", pCheckInId)
			}

			val message = sendRequest(fullURL, params, "POST")
			ULog.d("${CheckInWriteNetworkRepository.TAG}_makeCheckInFormRequest", "message=$message")

			// An empty reply is reported as Error, which is distinct from a server-side Fail.
			return@withContext if (message.isNotEmpty()) {
				try {
					JSONObject(message).run {
						// A non-null parsed form counts as success, and otherwise the server's
						// result_msg becomes the Fail message. Exceptions from JSONObject or the
						// parser become Error.
						val data = jsonParserUtil.getCheckInWriteFormData(this)
						if (data != null) return@withContext NetworkResult.Success(data)
						else NetworkResult.Fail(jsonParserUtil.getString(this, "result_msg"))
					}
				} catch (e: Exception) {
					NetworkResult.Error(e)
				}
			} else {
				val exception = Exception("API Request Fail!")
				NetworkResult.Error(exception)
			}
		}
	}

	/**
	 * 인증 등록/수정
	 */
	suspend fun makeCheckInSaveRequest(
		pToken: String,
		pVRid: String,
		pVUId: String,
		pCheckInId: String,
		pAnonymousYn: Boolean,
		pPhoto: String = "",
		pMenu: String = "",
		pMemo: String = "",
	): NetworkResult<Boolean> {
		return withContext(Dispatchers.IO) {
			val fullURL = AndroidEnv.getInstance(application).getFullURL("API_CHECK_IN")

			val params = HashMap<String, String>().apply {
				put("mode", "save")
				if (pToken.length > 0) put("token", pToken)
				if (pVRid.length > 0) put("v_rid", pVRid)
				if (pVUId.length > 0) put("v_uid", pVUId)
				if (pCheckInId.length > 0) put("check_in_id", pCheckInId)
				// anonymous_yn is always sent as "Y" or "N", unlike the optional fields, which are
				// dropped when empty.
				put("anonymous_yn", if (pAnonymousYn) "Y" else "N")
				// photo, menu and memo default to empty strings, so leaving them out sends no key.
				if (pPhoto.length > 0) put("photo", pPhoto)
				if (pMenu.length > 0) put("menu", pMenu)
				if (pMemo.length > 0) put("memo", pMemo)
			}

			val message = sendRequest(fullURL, params, "POST")
			ULog.d("${CheckInWriteNetworkRepository.TAG}_makeCheckInSaveRequest", "message=$message")

			return@withContext if (message.isNotEmpty()) {
				try {
					JSONObject(message).run {
						// 저장 결과
						val resultCode = jsonParserUtil.getString(this, "result_code")

						// Only result code "100" counts as saved, and any other code yields Fail
						// carrying result_msg.
						return@withContext if (resultCode == "100") {
							NetworkResult.Success(true)
						} else {
							NetworkResult.Fail(jsonParserUtil.getString(this, "result_msg"))
						}
					}
				} catch (e: Exception) {
					NetworkResult.Error(e)
				}
			} else {
				val exception = Exception("Response Data is Empty!")
				NetworkResult.Error(exception)
			}
		}
	}

	fun uploadImages(pImgDataList: List<UploadImageData>, pUploadListener: UploadListener) {
		// The listener is stored on UploadUtil itself, replacing any earlier one, and is set
		// before initUpload and uploadFileList run.
		UploadUtil.listener = pUploadListener
		UploadUtil.getSingleton().apply {
			initUpload(application.applicationContext)
			uploadFileList(pImgDataList, application)
		}
	}
}
