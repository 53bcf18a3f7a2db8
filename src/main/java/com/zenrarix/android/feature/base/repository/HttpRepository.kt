/*
 * Sends HTTP requests to the app's server and returns the response body as a string, with
 * subclasses calling sendRequest. sendRequest resolves the URL through
 * ZenrarixApplication.serverUrl, opens a connection and adds device and app headers. It then
 * encodes the parameter map in one of two ways: toFormBody builds URL-encoded key=value pairs for
 * the GET query string or the POST body, and toLogJson wraps the map in a JSON object for PUT
 * bodies. A failure while sending or reading ends in an empty string rather than an exception.
 */
package com.zenrarix.android.feature.base.repository

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import com.zenrarix.android.ZenrarixApplication
import com.zenrarix.android.common.util.CommonUtils
import com.zenrarix.android.common.util.NetworkUtils
import com.zenrarix.android.common.util.ULog
import java.io.BufferedInputStream
import java.io.BufferedWriter
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import javax.net.ssl.HttpsURLConnection
import org.json.JSONArray
import org.json.JSONObject

open class HttpRepository(private val application: Application, private val TAG: String) {

    /**
     * Builds {"PartitionKey": value of log_type, "Data": {...}} from the map, and PartitionKey
     * stays "" when there is no log_type key. from_keyword_json_array and keyword_json_array are
     * parsed as JSON arrays and stored as from_keyword and keyword, while other keys, log_type
     * included, are copied into Data. Any exception, such as a value that is not a valid JSON
     * array, makes the method return an empty string.
     */
    private fun toLogJson(hsParms: HashMap<String, String>): String {
        val sb = StringBuilder()
        val entrys = hsParms.entries
        val it: Iterator<*> = entrys.iterator()
        try {
            val json = JSONObject()
            var partKey: Any? = ""
            while (it.hasNext()) {
                val entry = it.next() as Map.Entry<*, *>
                if (sb.isNotEmpty()) sb.append("&")
                if (entry.key == "log_type") {
                    partKey = entry.value
                }
                when (entry.key) {
                    "from_keyword_json_array" -> json.put("from_keyword", JSONArray(entry.value as String))
                    "keyword_json_array" -> json.put("keyword", JSONArray(entry.value as String))
                    "query_param_no_encoding" -> json.put("query_param", entry.value)
                    "query_param" -> {
                        // The fixed prefix only lets Uri parse the value as a query string. Each
                        // name keeps its first value only, so "a=1&a=2" gives "a=1", and values
                        // are decoded and re-encoded, so "b=x%20y" becomes "b=x+y".
                        val uri = Uri.parse("m.site.example/page.php?" + entry.value)
                        var result = ""
                        val u = entry.key as String

                        val paramNames = uri.queryParameterNames
                        val iterator = paramNames.iterator()

                        while (iterator.hasNext()) {
                            val paramName = iterator.next()
                            if (result.isNotEmpty()) result += "&"
                            result += URLEncoder.encode(paramName, "UTF-8") + "=" + URLEncoder.encode(uri.getQueryParameter(paramName)!!)
                        }

                        // The encoded key is still query_param, so if query_param_no_encoding is
                        // also present, whichever entry the HashMap iterates last wins.
                        json.put(URLEncoder.encode(u, "UTF-8"), result)
                    }
                    else -> json.put(entry.key as String, entry.value)
                }
            }
            val resultJson = JSONObject()
            resultJson.put("PartitionKey", partKey)
            resultJson.put("Data", json)
            return resultJson.toString()
        } catch (e: java.lang.Exception) {
        }
        return ""
    }

    /**
     * Joins the entries as UTF-8 URL-encoded key=value pairs separated by &, in the HashMap's
     * iteration order. An empty map gives an empty string, so a GET URL then ends with a bare ?.
     */
    private fun toFormBody(hsParms: HashMap<String, String>): String {
        val sb = StringBuilder()
        val entrys = hsParms.entries
        val it: Iterator<*> = entrys.iterator()
        while (it.hasNext()) {
            val entry = it.next() as Map.Entry<*, *>
            if (sb.isNotEmpty()) sb.append("&")
            sb.append(URLEncoder.encode(entry.key as String, "UTF-8")).append("=").append(URLEncoder.encode(entry.value as String, "UTF-8"))
        }
        return sb.toString()
    }

    /**
     * urlState goes straight to setRequestMethod and also picks the body format. The method
     * returns an empty string if building the URL, connecting, writing or reading throws.
     */
    protected fun sendRequest(strUrl: String, hsParams: HashMap<String, String>, urlState: String): String {
        var conn: HttpURLConnection? = null
        try {
            val url: URL
            // GET carries the parameters in the query string, and the other methods send the plain
            // path with the parameters in the body.
            if (urlState == GET) {
                val u = "$strUrl?${toFormBody(hsParams)}"
                url = URL(ZenrarixApplication.serverUrl(u))
            } else {
                url = URL(ZenrarixApplication.serverUrl(strUrl))
            }
            // Both branches end with the same HttpURLConnection reference, since
            // HttpsURLConnection is a subclass of it.
            if ("https" == url.protocol) {
                val httpsConn = url.openConnection() as HttpsURLConnection //Connect Server
                conn = httpsConn
            } else {
                conn = url.openConnection() as HttpURLConnection //Connect Server
            }
            // Connect and read each get 10 s, so a stalled request can take about 20 s before it
            // fails.
            conn.readTimeout = TIME_OUT
            conn.connectTimeout = TIME_OUT
            conn.requestMethod = urlState
            if (urlState == PUT) {
                conn.setRequestProperty("Content-Type", "application/json")
            }
            conn.doOutput = urlState != GET

            val prefEnv = application.getSharedPreferences("zenrarix_env", Context.MODE_PRIVATE)
            conn.setRequestProperty("device", "android")
            conn.setRequestProperty("version", ZenrarixApplication.versionCode.toString())
            conn.setRequestProperty("app-version", ZenrarixApplication.versionName)
            conn.setRequestProperty("os-version", Build.VERSION.SDK_INT.toString())
            conn.setRequestProperty("adid", prefEnv.getString("ad_id", ""))
            conn.setRequestProperty("uuid", CommonUtils.getUUID(application).toString())

            ULog.d("${TAG}_sendRequest", "url=$url")
            ULog.d("${TAG}_sendRequest", "hsParams=$hsParams")
            if (urlState != GET) {
                val out = conn.outputStream
                val writer = BufferedWriter(OutputStreamWriter(out, "UTF-8"))
                if (urlState == PUT) {
                    writer.write(toLogJson(hsParams)) //Body
                } else {
                    writer.write(toFormBody(hsParams)) //Body
                }
                writer.flush()
                writer.close()
                out.flush()
                out.close()
            }

            // HttpURLConnection throws when inputStream is read for an error status such as 404,
            // so error responses also come back as an empty string.
            BufferedInputStream(conn.inputStream).use { inStream ->
                return NetworkUtils.getMessage(inStream)
            }
        } catch (e: Exception) {
            return ""
        } finally {
            // Runs after both the success and the failure return.
            conn?.disconnect()
        }
    }

    companion object {
        const val GET = "GET"
        const val POST = "POST"
        const val PUT = "PUT"
        private const val TIME_OUT = 10 * 1000    // 10 seconds
    }
}
