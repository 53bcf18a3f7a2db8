/*
 * Sends four kinds of POST request to the one endpoint that AndroidEnv resolves for
 * "BUCKET_API_URL" and turns each response into a NetworkResult; the "mode" parameter tells them
 * apart. Each method switches to Dispatchers.IO, builds a string parameter map and passes it to
 * the inherited sendRequest, then logs the raw reply. An empty reply or any exception during
 * parsing becomes Error. A reply the server rejects becomes Fail with its "result_msg", and
 * anything else becomes Success. The list request hands parsing to JSONParserUtil, while the copy,
 * mod and memo requests each check "result_code" against 100.
 */
package com.zenrarix.android.feature.bucket.rest.repository

import android.app.Application
import com.zenrarix.android.common.http.AndroidEnv
import com.zenrarix.android.common.network.datamodel.NetworkResult
import com.zenrarix.android.common.util.JSONParserUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.repository.HttpRepository
import com.zenrarix.android.feature.bucket.rest.data.BucketRestDataWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * TAG is passed to HttpRepository and also prefixes every debug log tag in this class, for example
 * "BucketRestRepository_makeBucketRestCopyRequest".
 */
class BucketRestRepository(private val application: Application): HttpRepository(application, TAG) {

    companion object {
        private const val TAG = "BucketRestRepository"
    }

    /**
     * Built only on first access, which happens after a non-empty reply has been turned into a
     * JSONObject, so failed requests never create the parser.
     */
    private val jsonParserUtil: JSONParserUtil by lazy { JSONParserUtil(application) }

    /**
     * Nullable arguments are left out of the request when null. keyword is sent even when it is an
     * empty string, but an empty distanceFlag is dropped. token, vBfId and rect are dropped when
     * empty, so the server receives no key at all rather than a blank value.
     */
    suspend fun makeBucketRestListRequest(token: String, vBfId: String, keyword: String?, distanceFlag: String?, lat: Double?, lng: Double?, loadPage: Int?, rows: Int?, rect: String): NetworkResult<BucketRestDataWrapper> {
        return withContext(Dispatchers.IO) {
            val url = AndroidEnv.getInstance(application).getFullURL("BUCKET_API_URL")
            val params = HashMap<String, String>()
            params["mode"] = "rest_list"

            if (token.isNotEmpty()) params["token"] = token
            if (vBfId.isNotEmpty()) params["v_bfid"] = vBfId
            keyword?.let { params["keyword"] = it }
            if (!distanceFlag.isNullOrEmpty()) params["distance_flag"] = distanceFlag
            lat?.let { params["lat"] = it.toString() }
            lng?.let { params["lng"] = it.toString() }
            loadPage?.let { params["page"] = it.toString() }
            rows?.let { params["rows"] = it.toString() }
            if (rect.isNotEmpty()) params["rect"] = rect

            // An empty string from sendRequest is the only signal of transport failure that this
            // method checks for.
            val message = sendRequest(url, params, "POST")
            ULog.d("${TAG}_makeBucketRestListRequest", "message=$message")

            if (message.isNotEmpty()) {
                try {
                    val jObject = JSONObject(message)
                    // lat and lng are passed on to the parser as well as being sent to the server.
                    // A null wrapper is read as a rejection from the server, not as a parsing
                    // error.
                    val resultWrapper = jsonParserUtil.parseBucketRestListResponse(jObject, lat, lng)
                    if (resultWrapper != null) {
                        NetworkResult.Success(resultWrapper)
                    }
                    else {
                        // The reason for the Fail comes from the same JSONObject; the caller gets
                        // no other detail.
                        val errorMsg = jsonParserUtil.getString(jObject, "result_msg")
                        NetworkResult.Fail(errorMsg)
                    }
                }
                catch (e: Exception) {
                    NetworkResult.Error(e)
                }
            }
            else {
                // The literal message lets callers tell an empty reply apart from a parse
                // exception, since both arrive as Error.
                val e = Exception("API Request Fail!")
                NetworkResult.Error(e)
            }
        }
    }

    /**
     * move_flag is always sent, even when empty, unlike the other arguments. On success the result
     * carries the numeric result_code itself, not a parsed body.
     */
    suspend fun makeBucketRestCopyRequest(token: String, sourceId: String, targetId: String, vRid: String, moveFlag: String): NetworkResult<Int> {
        return withContext(Dispatchers.IO) {
            val url = AndroidEnv.getInstance(application).getFullURL("BUCKET_API_URL")
            val params = HashMap<String, String>()
            params["mode"] = "rest_copy"

            if (token.isNotEmpty()) params["token"] = token
            if (sourceId.isNotEmpty()) params["source_id"] = sourceId
            if (targetId.isNotEmpty()) params["target_id"] = targetId
            if (vRid.isNotEmpty()) params["v_rid"] = vRid
            params["move_flag"] = moveFlag

            val message = sendRequest(url, params, "POST")
            ULog.d("${TAG}_makeBucketRestCopyRequest", "message=$message")

            if (message.isNotEmpty()) {
                try {
                    val jObject = JSONObject(message)
                    val resultCode = jsonParserUtil.getInt(jObject, "result_code")
                    // Codes of 100 or more count as success: a result_code of 100 yields
                    // Success(100), while 99 yields Fail with "result_msg".
                    if (resultCode >= 100) {
                        NetworkResult.Success(resultCode)
                    }
                    else {
                        val errorMsg = jsonParserUtil.getString(jObject, "result_msg")
                        NetworkResult.Fail(errorMsg)
                    }
                }
                catch (e: Exception) {
                    NetworkResult.Error(e)
                }
            }
            else {
                val e = Exception("API Request Fail!")
                NetworkResult.Error(e)
            }
        }
    }

    /**
     * delete_rest and order_rest are each omitted when empty, so a call that has only a reordering
     * sends no delete_rest key. Because the map is a HashMap, the order in which keys are inserted
     * does not decide the order in which they are sent.
     */
    suspend fun makeBucketRestModRequest(token: String, vBfId: String, orderRest: String, deleteRest: String): NetworkResult<Int> {
        return withContext(Dispatchers.IO) {
            val url = AndroidEnv.getInstance(application).getFullURL("BUCKET_API_URL")
            val params = HashMap<String, String>()
            params["mode"] = "rest_mod"

            if (token.isNotEmpty()) params["token"] = token
            if (vBfId.isNotEmpty()) params["v_bfid"] = vBfId
            if (deleteRest.isNotEmpty()) params["delete_rest"] = deleteRest
            if (orderRest.isNotEmpty()) params["order_rest"] = orderRest

            val message = sendRequest(url, params, "POST")
            ULog.d("${TAG}_makeBucketRestModRequest", "message=$message")

            if (message.isNotEmpty()) {
                try {
                    val jObject = JSONObject(message)
                    val resultCode = jsonParserUtil.getInt(jObject, "result_code")
                    // The same threshold as the copy request: any code of 100 or more counts as
                    // Success.
                    if (resultCode >= 100) {
                        NetworkResult.Success(resultCode)
                    }
                    else {
                        val errorMsg = jsonParserUtil.getString(jObject, "result_msg")
                        NetworkResult.Fail(errorMsg)
                    }
                }
                catch (e: Exception) {
                    NetworkResult.Error(e)
                }
            }
            else {
                val e = Exception("API Request Fail!")
                NetworkResult.Error(e)
            }
        }
    }

    /**
     * memo is always sent, so passing an empty string sends an empty memo value instead of leaving
     * the key out.
     */
    suspend fun makeBucketRestMemoRequest(token: String, vBfId: String, vRid: String, memo: String): NetworkResult<Int> {
        return withContext(Dispatchers.IO) {
            val url = AndroidEnv.getInstance(application).getFullURL("BUCKET_API_URL")
            val params = HashMap<String, String>()
            params["mode"] = "rest_memo"

            if (token.isNotEmpty()) params["token"] = token
            if (vBfId.isNotEmpty()) params["v_bfid"] = vBfId
            if (vRid.isNotEmpty()) params["v_rid"] = vRid
            params["memo"] = memo

            val message = sendRequest(url, params, "POST")
            ULog.d("${TAG}_makeBucketRestMemoRequest", "message=$message")

            if (message.isNotEmpty()) {
                try {
                    val jObject = JSONObject(message)
                    val resultCode = jsonParserUtil.getInt(jObject, "result_code")
                    // Codes below 100 become Fail carrying "result_msg"; 100 or more is returned
                    // unchanged inside Success.
                    if (resultCode >= 100) {
                        NetworkResult.Success(resultCode)
                    }
                    else {
                        val errorMsg = jsonParserUtil.getString(jObject, "result_msg")
                        NetworkResult.Fail(errorMsg)
                    }
                }
                catch (e: Exception) {
                    NetworkResult.Error(e)
                }
            }
            else {
                val e = Exception("API Request Fail!")
                NetworkResult.Error(e)
            }
        }
    }
}
