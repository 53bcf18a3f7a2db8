/*
 * Wraps three POST calls to the bucket API for listing folders, toggling a folder's pin and
 * bulk-updating folders, each run on the IO dispatcher. Every method builds a form parameter map
 * keyed by a mode value and sends it through the inherited sendRequest. It then maps the reply
 * text to NetworkResult: parsed data becomes Success, a server result_msg becomes Fail, and parse
 * exceptions or an empty reply become Error. One JSON parser is shared by all calls.
 */
package com.zenrarix.android.feature.bucket.folder.list.repository

import android.app.Application
import com.zenrarix.android.common.http.AndroidEnv
import com.zenrarix.android.common.network.datamodel.NetworkResult
import com.zenrarix.android.common.util.JSONParserUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.repository.HttpRepository
import com.zenrarix.android.feature.bucket.data.BucketFolderData
import com.zenrarix.android.feature.bucket.data.BucketFolderListCountData
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class BucketFolderListRepository(private val application: Application) : HttpRepository(application, TAG) {
    companion object {
        private const val TAG = "BucketFolderListRepository"
    }

    /**
     * Built on first use from the same Application given to the base repository, then reused by
     * every request.
     */
    private val jsonParserUtil by lazy {
        JSONParserUtil(application)
    }

    suspend fun makeBucketFolderListRequest(token: String, vRid: String): NetworkResult<BucketFolderListCountData> = withContext(Dispatchers.IO) {
        val url = AndroidEnv.getInstance(application).getFullURL("BUCKET_API_URL")

        val params = HashMap<String, String>()
        params["mode"] = "folder_list"
        // A blank token or rid is left out of the map entirely rather than sent as an empty field.
        if (token.isNotEmpty()) params["token"] = token
        if (vRid.isNotEmpty()) params["v_rid"] = vRid

        // The !! throws if the env has no BUCKET_API_URL entry, and that happens before the try
        // block, so it escapes the coroutine instead of becoming Error.
        val message = sendRequest(url!!, params, "POST")
        ULog.d("${TAG}_makeBucketFolderListRequest", "message=$message")
        // An empty reply skips parsing and falls through to the generic Error at the end of the
        // block.
        if (message.isNotEmpty()) {
            return@withContext try {
                val json = JSONObject(message)
                val resultData = jsonParserUtil.parseBucketFolderListResponse(json)

                if (resultData != null) {
                    NetworkResult.Success(resultData)
                } else {
                    val resultMsg = jsonParserUtil.getString(json, "result_msg")
                    if (resultMsg == "토큰 키 없음") {
                        NetworkResult.Success(resultData)
                    }
                    // If result_msg comes back null, the !! throws inside the try, so the caller
                    // gets Error rather than Fail.
                    NetworkResult.Fail(resultMsg!!)
                }
            } catch (e: Exception) {
                NetworkResult.Error(e)
            }
        }
        return@withContext NetworkResult.Error(Exception("API Request Fail!"))
    }

    suspend fun makeBucketFolderPinRequest(token: String, vBfId: String, pinFlag: Boolean): NetworkResult<ArrayList<BucketFolderData>> = withContext(Dispatchers.IO) {
        val url = AndroidEnv.getInstance(application).getFullURL("BUCKET_API_URL")

        val params = HashMap<String, String>()
        params["mode"] = "folder_mod"
        if (token.isNotEmpty()) params["token"] = token

        // update_data is sent as a JSON array string even for a single folder; pinning folder 12
        // yields [{"v_bfid":"12","pin_flag":"1"}].
        val updateDataArray = JSONArray()
        updateDataArray.put(JSONObject().apply {
            put("v_bfid", vBfId)
            put("pin_flag", if (pinFlag) "1" else "0")
        })
        params["update_data"] = updateDataArray.toString()

        val message = sendRequest(url!!, params, "POST")
        ULog.d("${TAG}_makeBucketFolderPinRequest", "message=$message")
        if (message.isNotEmpty()) {
            return@withContext try {
                val json = JSONObject(message)
                val dataList = jsonParserUtil.parseBucketFolderModResponse(json)

                if (dataList != null) {
                    NetworkResult.Success(dataList)
                } else {
                    val resultMsg = jsonParserUtil.getString(json, "result_msg")
                    NetworkResult.Fail(resultMsg!!)
                }
            } catch (e: Exception) {
                NetworkResult.Error(e)
            }
        }
        return@withContext NetworkResult.Error(Exception("API Request Fail!"))
    }

    suspend fun makeBucketFolderRestModRequest(token: String, vRid: String, updateData: String): NetworkResult<Int> = withContext(Dispatchers.IO) {
        val url = AndroidEnv.getInstance(application).getFullURL("BUCKET_API_URL")

        val params = HashMap<String, String>()
        params["mode"] = "folder_rest_mod"
        if (token.isNotEmpty()) params["token"] = token
        // Here update_data is passed through exactly as the caller built it, unlike the pin
        // request, which assembles the array itself.
        if (updateData.isNotEmpty()) params["update_data"] = updateData
        if (vRid.isNotEmpty()) params["v_rid"] = vRid

        val message = sendRequest(url!!, params, "POST")
        ULog.d("${TAG}_makeBucketFolderRestModRequest", "message=$message")
        if (message.isNotEmpty()) {
            return@withContext try {
                val json = JSONObject(message)
                val resultCode = jsonParserUtil.getInt(json, "result_code")

                // Codes of 100 or more count as success and are returned unchanged, so 100 gives
                // Success(100) while 0 gives Fail carrying the server message.
                if (resultCode >= 100) {
                    NetworkResult.Success(resultCode)
                } else {
                    NetworkResult.Fail(jsonParserUtil.getString(json, "result_msg")!!)
                }
            } catch (e: Exception) {
                NetworkResult.Error(e)
            }
        }
        return@withContext NetworkResult.Error(Exception("API Request Fail!"))
    }
}
