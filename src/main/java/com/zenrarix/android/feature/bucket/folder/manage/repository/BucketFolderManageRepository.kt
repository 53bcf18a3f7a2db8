/*
 * Sends the folder-add call to the bucket API and turns the reply into a NetworkResult. The
 * request runs on the IO dispatcher. It builds a POST parameter map with mode folder_add plus only
 * the token, name and color that are set, then parses the raw response text with JSONParserUtil. A
 * parsed BucketFolderAddData becomes Success, a reply the parser rejects becomes Fail with the
 * server's result_msg, and an empty body or a thrown exception becomes Error. The default folder
 * name puts the current date into a string resource.
 */
package com.zenrarix.android.feature.bucket.folder.manage.repository

import android.app.Application
import com.zenrarix.android.R
import com.zenrarix.android.common.http.AndroidEnv
import com.zenrarix.android.common.network.datamodel.NetworkResult
import com.zenrarix.android.common.util.JSONParserUtil
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.repository.HttpRepository
import com.zenrarix.android.feature.bucket.folder.manage.data.BucketFolderAddData
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class BucketFolderManageRepository(private val application: Application) :
    HttpRepository(application, TAG) {

    private val jsonParserUtil: JSONParserUtil by lazy { JSONParserUtil(application) }

    /**
     * Recomputed on every read, so the date part always follows the current day, formatted as
     * four-digit year, month and day joined by dots.
     */
    val defaultBucketFolderName: String
        get() = application.getString(
            R.string.default_bucket_folder_name,
            SimpleDateFormat("yyyy.MM.dd").format(Date(System.currentTimeMillis()))
        )

    suspend fun makeBucketFolderAddRequest(pToken: String, pFolderName: String, pColor: Int): NetworkResult<BucketFolderAddData> {
        return withContext(Dispatchers.IO) {
            val tUrl = AndroidEnv.getInstance(application).getFullURL("BUCKET_API_URL")
            val tParams = HashMap<String, String>()
            tParams["mode"] = "folder_add"
            // Empty token or name and a negative color are left out of the map rather than sent
            // blank; color index 0 is still sent.
            if (pToken.isNotEmpty()) {
                tParams["token"] = pToken
            }
            if (pFolderName.isNotEmpty()) {
                tParams["name"] = pFolderName
            }
            if (pColor >= 0) {
                tParams["color"] = pColor.toString()
            }
            val msg = sendRequest(tUrl!!, tParams, "POST")
            ULog.d("${TAG}_makeBucketFolderAddRequest", "message=$msg")
            // An empty body counts as a failed call. Otherwise bad JSON, parser exceptions and a
            // missing result_msg (the !! below) all end in the catch as Error.
            if (msg.isNotEmpty()) {
                try {
                    val json = JSONObject(msg)
                    val data = jsonParserUtil.parseBucketFolderAddResponse(json)
                    if (data != null) {
                        NetworkResult.Success(data)
                    } else {
                        val msg = jsonParserUtil.getString(json, "result_msg")
                        NetworkResult.Fail(msg!!)
                    }
                } catch (exception: Exception) {
                    NetworkResult.Error(exception)
                }
            } else {
                NetworkResult.Error(Exception("API Request Fail!"))
            }
        }
    }

    companion object {
        private const val TAG = "BucketFolderManageRepository"
    }
}
