package com.zenrarix.android.feature.reviewwrite.repository

import android.app.Application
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
import app.review.data.ReviewWriteFormData

/**
 * Sends every review request to the single "API_REVIEW" URL, using the mode parameter to tell the
 * actions apart.
 */
class ReviewWriteNetworkRepository(private val application: Application) : HttpRepository(application, TAG) {

    companion object {

        private const val TAG = "ReviewWriteNetworkRepository"

        private var instance: ReviewWriteNetworkRepository? = null
        /**
         * Created on first call. The Application given then is kept, and later arguments are
         * ignored.
         */
        fun getInstance(pApplication: Application): ReviewWriteNetworkRepository {
            if (instance == null) instance = ReviewWriteNetworkRepository(pApplication)
            return instance!!
        }
    }

    private val jsonParserUtil: JSONParserUtil by lazy { JSONParserUtil(application) }

    /**
     * 리뷰 작성 데이터 요청 함수 ( 비동기 )
     * @param token 토큰
     * @param vRid 맛집코드(v_rid)
     * @param rvId 리뷰코드(rv_id)
     */
    suspend fun makeReviewFormRequest(token: String, vRid: String, rvId: String): NetworkResult<ReviewWriteFormData> {
        // Runs on the IO dispatcher, so it can be called from the main thread.
        return withContext(Dispatchers.IO) {
            // URL
            var fullURL = AndroidEnv.getInstance(application).getFullURL( "API_REVIEW" )

            // 파라메터 설정
            val rquestHashMap = hashMapOf<String, String>()
            // mode is always sent. token, v_rid and rv_id are left out when empty.
            rquestHashMap["mode"] = "form"       // 리뷰 모드 ( 폼 데이터 가져오기 )
            if( token.isNotEmpty() ) rquestHashMap["token"] = token               // TOKEN
            if( vRid.isNotEmpty() ) rquestHashMap["v_rid"] = vRid                 // 맛집 코드
            if( rvId.isNotEmpty() ) rquestHashMap["rv_id"] = rvId                 // 리뷰 코드

            // 통신
            val message = sendRequest( fullURL!!, rquestHashMap, "POST" )
            // Logs the raw response body.
            ULog.d(TAG + "_makeReviewFormRequest", "message=$message")

            // 응답 파싱
            if ( message.isNotEmpty() ) {
                // Any parse failure becomes Error, including the exception thrown when result_msg
                // is missing.
                try {
                    val responseJObject = JSONObject(message)

                    // 리뷰 작성 데이터 조회
                    val reviewWriteFormData = jsonParserUtil.getReviewWriteFormData( responseJObject )
                    // If no form data can be parsed, the server's result_msg is returned as Fail.
                    if (reviewWriteFormData != null) {
                        return@withContext  NetworkResult.Success(reviewWriteFormData)
                    } else {
                        val resultMsg: String = jsonParserUtil.getString( responseJObject, "result_msg" )!!
                        return@withContext NetworkResult.Fail(resultMsg)
                    }
                } catch (e: Exception) {
                    return@withContext NetworkResult.Error(e)
                }
            } else {
                // An empty response body is treated as a transport failure, not as Fail.
                return@withContext NetworkResult.Error( Exception("API Request Fail!") )
            }
        }
    }

    /**
     * 리뷰 작성 저장 함수 ( 비동기 )
     * @param token 토큰
     * @param vRid 맛집코드(v_rid)
     * @param rvId 리뷰코드(rv_id)
     * @param temp 임시 저장(temp) 인지 저장(save) 구분 [ true: 임시 저장, false: 일반 저장 ]
     * 이하 나머지는 빈 문자열이면 불필요한 파라메터로 판단하여 전송 하지 않습니다.
     * @param score 별점
     * @param menuName 메뉴이름(입력)
     * @param photo 사진코드(선택) ,로 구분되어 있음.
     * @param menu 추천메뉴 코드 ( 다건 구분자, )
     * @param keyword 키워드 태그 코드 ( 다건 구분자, )
     * @param contents 리뷰 내용
     */
    suspend fun makeReviewSaveRequest(token: String, vRid: String, rvId: String,
                                      temp: Boolean,
                                      score: String = "",
                                      menuName: String = "",
                                      photo: String = "",
                                      menu: String = "",
                                      keyword: String = "",
                                      contents: String = "" ): NetworkResult<Boolean> {
        // Same flow as makeReviewFormRequest, but mode is "temp" or "save". Every optional field
        // is omitted when it is an empty string, so an empty value cannot be sent to clear a
        // field.
        return withContext(Dispatchers.IO) {
            // URL( 리뷰 관련 API 하나의 주소로 호출 )
            val fullURL = AndroidEnv.getInstance(application).getFullURL( "API_REVIEW" )

            // 파라메터 설정
            val rquestHashMap = hashMapOf<String, String>()


            // 리뷰 모드 ( 임시 저장 / 일반 저장 )
            rquestHashMap["mode"] = if( temp ) "temp" else "save"

            // TOKEN
            if( token.isNotEmpty() ) rquestHashMap["token"] = token               // TOKEN

            // 맛집 코드
            if( vRid.isNotEmpty() ) rquestHashMap["v_rid"] = vRid

            // 리뷰 코드
            if( rvId.isNotEmpty() ) rquestHashMap["rv_id"] = rvId

            // 별점
            if( score.isNotEmpty() ) rquestHashMap["score"] = score

            // 메뉴이름(입력)
            if( menuName.isNotEmpty() ) rquestHashMap["menu_name"] = menuName

            // 사진코드(선택) ,로 구분되어 있음.
            if( photo.isNotEmpty() ) rquestHashMap["photo"] = photo

            // 추천메뉴 코드 ( 다건 구분자, )
            if( menu.isNotEmpty() ) rquestHashMap["menu"] = menu

            // 키워드 태그 코드 ( 다건 구분자, )
            if( keyword.isNotEmpty() ) rquestHashMap["keyword"] = keyword

            // 리뷰 내용
            if( contents.isNotEmpty() ) rquestHashMap["contents"] = contents

            // 통신
            val message = sendRequest( fullURL!!, rquestHashMap, "POST" )
            ULog.d(TAG + "_makeReviewSaveRequest", "message=$message")

            // 응답 파싱
            if ( message.isNotEmpty() ) {
                try {
                    val responseJObject = JSONObject(message)

                    // 리뷰 작성 결과 코드
                    val resultCode = jsonParserUtil.getString( responseJObject, "result_code" )
                    // Only result_code "100" counts as success. Any other code, including a
                    // missing one, returns Fail with result_msg.
                    if( resultCode == "100" )
                        return@withContext NetworkResult.Success(true)
                    else {
                        val resultMsg: String = jsonParserUtil.getString(responseJObject, "result_msg")!!
                        return@withContext NetworkResult.Fail(resultMsg)
                    }
                } catch (e: Exception) {
                    return@withContext NetworkResult.Error(e)
                }
            } else {
                return@withContext NetworkResult.Error( Exception("API Request Fail!") )
            }
        }
    }

    /**
     * 이미지 업로드 시작 함수
     * @param pImgDataList 이미지 데이터 리스트
     * @param pUploadListener 업로드 상태 리스너
     */
    fun uploadImages(pImgDataList: List<UploadImageData>, pUploadListener: UploadListener) {
        // The listener is assigned before the upload starts. Because it is a shared property on
        // UploadUtil, it replaces whatever listener an earlier call set.
        UploadUtil.listener = pUploadListener
        val singleton = UploadUtil.getSingleton()
        // Uses the application context rather than an Activity context.
        singleton.initUpload(application.applicationContext)
        singleton.uploadFileList(pImgDataList, application)
    }
}
