/*
 * Sends folder edit requests to the bucket API and turns each reply into a NetworkResult. Every
 * method posts mode folder_mod, an optional token and an update_data payload through the inherited
 * sendRequest to the URL stored under BUCKET_API_URL. Each reply goes through
 * parseBucketFolderModResponse: a non-null list is Success, null is Fail carrying the server's
 * result_msg, and an empty reply or any exception while parsing is Error. Apart from the lazily
 * built parser, the methods keep no state between calls.
 */
package com.zenrarix.android.feature.bucket.folder.list.repository

import android.app.Application
import com.zenrarix.android.common.http.AndroidEnv
import com.zenrarix.android.common.network.datamodel.NetworkResult
import com.zenrarix.android.common.util.JSONParserUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.repository.HttpRepository
import com.zenrarix.android.feature.bucket.data.BucketFolderData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class BucketFolderListEditRepository(private val application: Application)
    : HttpRepository(application, TAG) {

    companion object {
        private const val TAG = "BucketFolderListEditRepository"

    }

    /**
     * Created on first use, inside the IO context of whichever request runs first.
     */
    private val jsonParserUtil: JSONParserUtil by lazy { JSONParserUtil(application) }

    suspend fun makeBucketFolderDeleteRequest(pToken: String,
                                              pUpdateData: String): NetworkResult<ArrayList<BucketFolderData>> {

        // The request and the parsing both run on Dispatchers.IO, so the caller can await the
        // result from the main thread.
        return withContext(Dispatchers.IO) {
            var message: String
            var jsonArray: ArrayList<BucketFolderData>

            val fullUrl = AndroidEnv.getInstance(application).getFullURL("BUCKET_API_URL")

            val params = HashMap<String, String>().apply {
                put("mode", "folder_mod")
                if (pToken.isNotEmpty()) put("token", pToken)
                // An empty token or empty update data leaves that key out of the request instead
                // of sending an empty value.
                if (pUpdateData.isNotEmpty()) put("update_data", pUpdateData)
            }

            // The !! throws when no URL is stored for BUCKET_API_URL. It sits outside the try, so
            // that exception reaches the caller instead of becoming NetworkResult.Error.
            message = sendRequest(fullUrl!!, params, "POST")

            ULog.d(TAG + "_makeBucketFolderDeleteRequest", "message=$message")

            if (message.isNotEmpty()) {

                var jsonObj: JSONObject? = null

                try {
                    jsonObj = JSONObject(message)
                    // A null parse turns the server's result_msg into the Fail message. If
                    // result_msg is missing, the !! throws inside the try, and the caller gets
                    // Error instead.
                    jsonArray = jsonParserUtil.parseBucketFolderModResponse(jsonObj) ?: return@withContext NetworkResult.Fail(
                        jsonParserUtil.getString(jsonObj, "result_msg")!!)

                    return@withContext NetworkResult.Success(jsonArray)

                } catch (e: Exception) {
                    // Also catches malformed JSON thrown by the JSONObject constructor.
                    return@withContext NetworkResult.Error(e)
                }

            } else {
                return@withContext NetworkResult.Error(Exception("API Request Fail!"))
            }
        }

    }

    /**
     * Sends the same request as makeBucketFolderDeleteRequest, and only the log tag differs.
     * Whether folders are renamed or removed depends on the update_data the caller builds.
     */
    suspend fun makeBucketFolderModRequest(pToken: String,
                                           pUpdateData: String): NetworkResult<ArrayList<BucketFolderData>> {

        return withContext(Dispatchers.IO) {
            var message: String
            var jsonArray: ArrayList<BucketFolderData>

            val fullUrl = AndroidEnv.getInstance(application).getFullURL("BUCKET_API_URL")

            val params = HashMap<String, String>().apply {
                put("mode", "folder_mod")
                if (pToken.isNotEmpty()) put("token", pToken)
                if (pUpdateData.isNotEmpty()) put("update_data", pUpdateData)
            }

            message = sendRequest(fullUrl!!, params, "POST")

            ULog.d(TAG + "_makeBucketFolderModifyRequest", "message=$message")

            if (message.isNotEmpty()) {

                var jsonObj: JSONObject? = null

                try {
                    jsonObj = JSONObject(message)
                    jsonArray = jsonParserUtil.parseBucketFolderModResponse(jsonObj) ?: return@withContext NetworkResult.Fail(
                        jsonParserUtil.getString(jsonObj, "result_msg")!!)

                    return@withContext NetworkResult.Success(jsonArray)

                } catch (e: Exception) {
                    return@withContext NetworkResult.Error(e)
                }

            } else {
                return@withContext NetworkResult.Error(Exception("API Request Fail!"))
            }
        }

    }

    /**
     * Builds update_data itself, always for exactly one folder.
     */
    suspend fun makeBucketFolderPinRequest(pToken: String,
                                           pVBfId: String,
                                           pPinFlag: Boolean): NetworkResult<ArrayList<BucketFolderData>> {

        return withContext(Dispatchers.IO) {
            var message: String
            var modifyArray: JSONArray
            var jsonArray: ArrayList<BucketFolderData>

            val fullUrl = AndroidEnv.getInstance(application).getFullURL("BUCKET_API_URL")

            val params = HashMap<String, String>().apply {
                put("mode", "folder_mod")
                if (pToken.isNotEmpty()) put("token", pToken)
            }

            // For example, pVBfId "12" with pPinFlag true gives a one-element array whose object
            // has v_bfid "12" and pin_flag "1"; false gives "0". The flag is sent as a string.
            run {
                val jsonObj = JSONObject()
                jsonObj.put("v_bfid", pVBfId)
                jsonObj.put("pin_flag", if (pPinFlag) "1" else "0")

                modifyArray = JSONArray()
                modifyArray.put(jsonObj)

                params.put("update_data", modifyArray.toString())
            }


            message = sendRequest(fullUrl!!, params, "POST")

            ULog.d(TAG + "_makeBucketFolderPinRequest", "message=$message")

            if (message.isNotEmpty()) {

                var jsonObj: JSONObject? = null

                try {
                    jsonObj = JSONObject(message)
                    // Uses the same mapping as the other two requests, so Success carries the
                    // folder list parsed from the reply.
                    jsonArray = jsonParserUtil.parseBucketFolderModResponse(jsonObj) ?: return@withContext NetworkResult.Fail(
                            jsonParserUtil.getString(jsonObj, "result_msg")!!)

                    return@withContext NetworkResult.Success(jsonArray)

                } catch (e: Exception) {
                    return@withContext NetworkResult.Error(e)
                }

            } else {
                return@withContext NetworkResult.Error(Exception("API Request Fail!"))
            }
        }

    }

}
