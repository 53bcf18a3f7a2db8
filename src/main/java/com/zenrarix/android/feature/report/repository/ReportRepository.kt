/*
 * Sends report requests to one POST endpoint and turns each JSON reply into a ReportResult. Each
 * of the four suspend methods builds a string map whose "mode" entry selects the kind of report,
 * adds only the arguments that have content, and passes the map to the inherited sendRequest on
 * the IO dispatcher. Each method then reads result_code and result_msg through a shared, lazily
 * created JSONParserUtil. An empty reply and a JSONException both become a ReportResult with code
 * 1 rather than an exception escaping to the caller.
 */
package com.zenrarix.android.feature.report.repository

import android.app.Application
import app.report.CherryPickerCategory
import app.report.ReportResult
import app.report.ReportTarget
import com.zenrarix.android.R
import com.zenrarix.android.common.util.JSONParserUtil
import com.zenrarix.android.feature.base.repository.HttpRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ReportRepository(private val application: Application) : HttpRepository(application, TAG) {
    /**
     * Created on first use, so the parser is only built once a reply actually needs parsing, and
     * every method then reuses the same instance.
     */
    private val jsonParserUtil: JSONParserUtil by lazy { JSONParserUtil(application) }

    suspend fun makeReportCheckInRequest(token: String, vCiid: String, memo: String): ReportResult {
        // Runs the blocking request off the caller's thread; the value of the last if/else or
        // try/catch expression becomes the method's return value.
        return withContext(Dispatchers.IO) {
            val parameters = HashMap<String, String>()
            parameters["mode"] = "checkin"
            // An empty string is treated like a missing value, so the key is left out of the
            // request instead of being sent blank.
            if (!token.isNullOrEmpty()) {
                parameters["token"] = token
            }
            if (!vCiid.isNullOrEmpty()) {
                parameters["v_ciid"] = vCiid
            }
            if (!memo.isNullOrEmpty()) {
                parameters["memo"] = memo
            }
            // A null or empty reply is taken as a failed connection and is handled by the else
            // branch below.
            val result = sendRequest("https://api.example/API/report/", parameters, "POST")
            if (!result.isNullOrEmpty()) {
                try {
                    val rootJsonObject = JSONObject(result)
                    val resultCode = jsonParserUtil.getInt(rootJsonObject, "result_code")
                    val resultMsg = jsonParserUtil.getString(rootJsonObject, "result_msg")
                    // The server's own code and message are passed through unchanged, so a
                    // non-failure outcome depends entirely on what the server puts in result_code.
                    ReportResult(resultCode, resultMsg!!)
                } catch (e: JSONException) {
                    // A malformed reply gets code 1, the same code as a failed connection, so
                    // callers can tell the two apart only by the message text.
                    ReportResult(1, application.resources.getString(R.string.okmsg_error))
                }
            } else {
                ReportResult(1,"서버와의 연결이 원활하지 않습니다")
            }
        }
    }

    suspend fun makeReportCherryPickerReviewRequest(token: String, vRvid: String, reasonCodes: Set<CherryPickerCategory>): ReportResult {
        return withContext(Dispatchers.IO) {
            val parameters = HashMap<String, String>()
            parameters["mode"] = "cherrypicker_review"
            if (!token.isNullOrEmpty()) {
                parameters["token"] = token
            }
            if (!vRvid.isNullOrEmpty()) {
                parameters["v_rvid"] = vRvid
            }
            if (!reasonCodes.isNullOrEmpty()) {
                // Each category contributes only its code, so a set of two categories becomes one
                // parameter holding a JSON array of two codes, in the set's iteration order.
                val reasonCodeList = reasonCodes.map { it.code }
                val jsonArray = JSONArray(reasonCodeList)
                parameters["reason_code"] = jsonArray.toString()
            }
            val result = sendRequest("https://api.example/API/report/", parameters, "POST")
            if (!result.isNullOrEmpty()) {
                try {
                    val rootJsonObject = JSONObject(result)
                    val resultCode = jsonParserUtil.getInt(rootJsonObject, "result_code")
                    val resultMsg = jsonParserUtil.getString(rootJsonObject, "result_msg")
                    ReportResult(resultCode, resultMsg!!)
                } catch (e: JSONException) {
                    ReportResult(1, application.resources.getString(R.string.okmsg_error))
                }
            } else {
                ReportResult(1,"서버와의 연결이 원활하지 않습니다")
            }
        }
    }

    suspend fun makeReportReviewRequest(token: String, vRvid: String, reports: Map<ReportTarget, String>): ReportResult {
        return withContext(Dispatchers.IO) {
            val parameters = HashMap<String, String>()
            parameters["mode"] = "abuse_review"
            if (!token.isNullOrEmpty()) {
                parameters["token"] = token
            }
            if (!vRvid.isNullOrEmpty()) {
                parameters["v_rvid"] = vRvid
            }
            if (!reports.isNullOrEmpty()) {
                val jsonObject = JSONObject()
                // Blank values are dropped, so a map with one blank and one filled entry yields a
                // JSON object with a single key.
                for (entry in reports.entries) {
                    val value = entry.value
                    if (!value.isNullOrBlank()) {
                        jsonObject.put(entry.key.code, value)
                    }
                }
                // If every value was blank, the object is empty and the reports parameter is
                // omitted rather than sent as {}.
                if (jsonObject.length() > 0) {
                    parameters["reports"] = jsonObject.toString()
                }
            }
            val result = sendRequest("https://api.example/API/report/", parameters, "POST")
            if (!result.isNullOrEmpty()) {
                try {
                    val rootJsonObject = JSONObject(result)
                    val resultCode = jsonParserUtil.getInt(rootJsonObject, "result_code")
                    val resultMsg = jsonParserUtil.getString(rootJsonObject, "result_msg")
                    ReportResult(resultCode, resultMsg!!)
                } catch (e: JSONException) {
                    ReportResult(1, application.resources.getString(R.string.okmsg_error))
                }
            } else {
                ReportResult(1,"서버와의 연결이 원활하지 않습니다")
            }
        }
    }

    suspend fun makeReportUserRequest(token: String, vUid: String, memo: String): ReportResult {
        return withContext(Dispatchers.IO) {
            val parameters = HashMap<String, String>()
            // Follows the same request and parsing path as the other methods, but sends the target
            // as v_uid.
            parameters["mode"] = "user"
            if (!token.isNullOrEmpty()) {
                parameters["token"] = token
            }
            if (!vUid.isNullOrEmpty()) {
                parameters["v_uid"] = vUid
            }
            if (!memo.isNullOrEmpty()) {
                parameters["memo"] = memo
            }
            val result = sendRequest("https://api.example/API/report/", parameters, "POST")
            if (!result.isNullOrEmpty()) {
                try {
                    val rootJsonObject = JSONObject(result)
                    val resultCode = jsonParserUtil.getInt(rootJsonObject, "result_code")
                    val resultMsg = jsonParserUtil.getString(rootJsonObject, "result_msg")
                    ReportResult(resultCode, resultMsg!!)
                } catch (e: JSONException) {
                    ReportResult(1, application.resources.getString(R.string.okmsg_error))
                }
            } else {
                ReportResult(1,"서버와의 연결이 원활하지 않습니다")
            }
        }
    }

    /**
     * Passed to the HttpRepository constructor as its tag.
     */
    companion object {
        private const val TAG = "ReportRepository"
    }
}
