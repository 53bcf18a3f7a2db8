/*
 * Wraps the folder and rest endpoints of OnBucketFolder behind callback methods. Each method
 * builds one Retrofit call from a fixed action string and the caller's token, enqueues it
 * asynchronously and hands the parsed ResultData body to the result lambda. The lambda gets null
 * both when the transport fails and when Retrofit yields no body, so callers cannot tell these
 * cases apart.
 */
package com.zenrarix.android.feature.bucket.folder.map.repository

import android.app.Application
import com.zenrarix.android.common.http.ZenrarixServiceFactory
import com.zenrarix.android.common.interfaces.OnBucketFolder
import com.zenrarix.android.common.network.datamodel.ResultData
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.bucket.folder.map.data.BucketFolderListData
import com.zenrarix.android.feature.bucket.folder.map.data.BucketMapData
import com.zenrarix.android.feature.bucket.folder.map.data.BucketRestMapData
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BucketFolderRepository(application: Application) {

    private val baseUrl = "https://api.example/API/"
    /**
     * Built once per repository instance from OnBucketFolder, the base URL and the application,
     * and shared by every request method below.
     */
    private val bucketRetrofit = ZenrarixServiceFactory.createService(OnBucketFolder::class.java, baseUrl, application)

    /**
     * Sorting is always requested by "name"; the caller cannot choose another order.
     */
    fun requestFolderListForMap(token: String, result: (ResultData<BucketFolderListData>?) -> Unit) {
        var order: String = "name"
        bucketRetrofit.postFolderListForMap("folder_list", token, order).enqueue(object : Callback<ResultData<BucketFolderListData>>{
            override fun onFailure(call: Call<ResultData<BucketFolderListData>>, t: Throwable) {
                ULog.e("mapData-folder-list-check", t.toString())

                result(null)
            }

            // Retrofit calls onResponse for any HTTP status, but body() is non-null only for a
            // successful response that parsed, so a 4xx or 5xx reply reaches the caller as null
            // just like a failure.
            override fun onResponse(call: Call<ResultData<BucketFolderListData>>, response: Response<ResultData<BucketFolderListData>>) {
                response?.body()?.let {
                    result(it)
                } ?: run {
                    result(null)
                }
            }
        })
    }
    fun requestFolderModForMap(token: String, v_bfid: String, name: String, color: Int, result: (ResultData<BucketFolderListData>?) -> Unit) {
        // One folder becomes a one-element list, so the server receives an array even for a single
        // change.
        var folder_mod: List<Map<String, Any>> = listOf(
            mapOf("v_bfid" to v_bfid,
                "name" to name,
                "color" to color)
        )
        // Gson keeps the mapOf insertion order and writes color as a number, so v_bfid "7", name
        // "Home" and color 3 become [{"v_bfid":"7","name":"Home","color":3}].
        var folder_mod_json = Gson().toJson(folder_mod)

        bucketRetrofit.postFolderModForMap("folder_mod", token, folder_mod_json).enqueue(object : Callback<ResultData<BucketFolderListData>>{
            override fun onFailure(call: Call<ResultData<BucketFolderListData>>, t: Throwable) {
                ULog.e("mapData-folder-mod-folder", t.toString())

                result(null)
            }

            override fun onResponse(call: Call<ResultData<BucketFolderListData>>, response: Response<ResultData<BucketFolderListData>>) {
                response?.body()?.let {
                    result(it)
                } ?: run {
                    result(null)
                }
            }
        })
    }
    /**
     * Sends vbfid with the "folder_del" action, and the reply is read as the same
     * BucketFolderListData shape used by the list and mod calls.
     */
    fun requestFolderDeleteForMap(token: String, vbfid: String, result: (ResultData<BucketFolderListData>?) -> Unit) {
        bucketRetrofit.postFolderDelForMap("folder_del", token, vbfid).enqueue(object : Callback<ResultData<BucketFolderListData>>{
            override fun onFailure(call: Call<ResultData<BucketFolderListData>>, t: Throwable) {
                ULog.e("mapData-folder-del-folder", t.toString())

                result(null)
            }

            override fun onResponse(call: Call<ResultData<BucketFolderListData>>, response: Response<ResultData<BucketFolderListData>>) {
                response?.body()?.let {
                    result(it)
                } ?: run {
                    result(null)
                }
            }
        })
    }

    fun requestRestListForMap(vbfid: String, token: String, result: (ResultData<BucketMapData>?) -> Unit) {
        // Unlike the folder calls, the id is passed before the action string here, following the
        // parameter order of postRestListForMap.
        bucketRetrofit.postRestListForMap(vbfid, "rest_list_for_map", token).enqueue(object :
            Callback<ResultData<BucketMapData>> {
            override fun onFailure(call: Call<ResultData<BucketMapData>>, t: Throwable) {
                ULog.e("mapData-check", t.toString())

                result(null)
            }

            override fun onResponse(call: Call<ResultData<BucketMapData>>, response: Response<ResultData<BucketMapData>>) {
                // The body is passed to ULog.e before the null check, so a missing body shows up
                // there as "null" while result still receives null below.
                ULog.e("mapData-check", response.body().toString())
                response?.body()?.let {
                    result(it)
                } ?: run {
                    result(null)
                }
            }
        })
    }

    /**
     * Follows the same pattern as requestRestListForMap, with v_rid first and the "rest_info"
     * action, and reads the body as BucketRestMapData.
     */
    fun requestRestInfoForMap(v_rid: String, token: String, result: (ResultData<BucketRestMapData>?) -> Unit) {
        bucketRetrofit.postRestInfoForMap(v_rid, "rest_info", token).enqueue(object : Callback<ResultData<BucketRestMapData>>{
            override fun onFailure(call: Call<ResultData<BucketRestMapData>>, t: Throwable) {
                ULog.e("mapData-info-check", t.toString())

                result(null)
            }

            override fun onResponse(call: Call<ResultData<BucketRestMapData>>, response: Response<ResultData<BucketRestMapData>>) {
                response?.body()?.let {
                    result(it)
                } ?: run {
                    result(null)
                }
            }
        })
    }

}
