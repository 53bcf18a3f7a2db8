/*
 * Sends one auto-complete query as a form-encoded POST and posts the raw reply back to the
 * repository handler. run opens the connection, writes the encoded params and reads the whole
 * response through NetworkUtils.getMessage. It then always sends an MSG_RESPONSE carrying the
 * request index, the params' text value and the message. Any exception on the way is logged and
 * leaves message empty, so the handler still gets a reply for every request.
 */
package com.zenrarix.android.feature.totalsearchkt.repository

import android.os.Handler
import android.os.Message
import com.zenrarix.android.ZenrarixApplication
import com.zenrarix.android.common.util.NetworkUtils
import com.zenrarix.android.common.util.ULog
import java.io.BufferedInputStream
import java.io.BufferedWriter
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import javax.net.ssl.HttpsURLConnection

/**
 * AutoCompleteRequest
 * 추천 검색어 request
 *  - AutoCompleteRepository handler 의 MSG_REQUEST 로 인해 실행된다.
 */
class AutoCompleteRequest(
    private val requestIdx: Long,
    private val params: HashMap<String, String>,
    private val handler: Handler
) :
    Runnable {

    override fun run() {
        var message = ""
        try {
            // The URL comes from ZenrarixApplication.serverUrl given SECURE_ENDPOINT; the protocol
            // check only picks which connection type to cast to.
            val url = URL(ZenrarixApplication.serverUrl(SECURE_ENDPOINT))
            val conn: HttpURLConnection
            if (url.protocol == "https") {
                conn = url.openConnection() as HttpsURLConnection
            } else {
                conn = url.openConnection() as HttpURLConnection
            }

            // Connecting and reading each time out after TIMEOUT_MS, so a stalled server ends in
            // the catch block, and the reply carries an empty message.
            conn.readTimeout = TIMEOUT_MS
            conn.connectTimeout = TIMEOUT_MS
            conn.requestMethod = "POST"
            conn.doOutput = true

            // The body must be fully written before conn.inputStream is read, because that read is
            // what sends the request and waits for the reply.
            val os = conn.outputStream
            val out = BufferedWriter(OutputStreamWriter(os, "UTF-8"))
            val strParams = encodeParams(params)
            ULog.d(
                "${TAG}_sendRequest",
                "hsParams=$params, strParams=$strParams"
            )
            out.write(strParams)
            out.flush()
            out.close()
            os.flush()
            os.close()

            val ins = conn.inputStream
            val instr = BufferedInputStream(ins)
            message = NetworkUtils.getMessage(instr)
        } catch (e: Exception) {
            val msg = e.message
            ULog.e(TAG, msg ?: "error!")
        }

        val data = Message()
        data.what = AutoCompleteRepository.MSG_RESPONSE
        data.data.putLong("request_idx", requestIdx)
        // request_query echoes the text param so the listener can match the reply to its query; it
        // is empty when that key is missing.
        data.data.putString("request_query", params["text"] ?: "")
        data.data.putString("message", message)
        handler.sendMessage(data)
    }

    companion object {
        const val TAG = "AutoCompleteRunnable"
        private const val SECURE_ENDPOINT = "https://autocomp.example/autocomp_comb"
        private const val FALLBACK_ENDPOINT = "http:/203.0.113.54:8000/autocomp"

        private const val TIMEOUT_MS = 5000
    }

    /**
     * request params
     *
     * @param params parameter map
     * @return parameter string
     */
    private fun encodeParams(params: HashMap<String, String>): String {
        // Keys are joined in the HashMap's iteration order, which is unspecified. Each key and
        // value is URL-encoded, so {text=a b} becomes text=a+b.
        val encodedParams = StringBuilder()
        for (key in params.keys) {
            if (encodedParams.isNotEmpty()) {
                encodedParams.append("&")
            }
            encodedParams.append(URLEncoder.encode(key, "UTF-8"))
            encodedParams.append("=")
            val value: String? = params[key]
            encodedParams.append(URLEncoder.encode(value, "UTF-8"))
        }

        return encodedParams.toString()
    }
}
