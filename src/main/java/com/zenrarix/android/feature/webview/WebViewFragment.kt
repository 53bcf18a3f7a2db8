/*
 * Hosts a WebView screen that loads a server page built from a url argument, shows load progress
 * and a title, and lets the page pick or capture images for upload. onCreate reads url, title and
 * state from saved state or arguments, onCreateView binds the views and registers the "zenrarix"
 * JavaScript bridge, and onActivityCreated configures settings, installs the two inner clients and
 * loads the page with a Referer header. The chrome client starts chooser activities whose results
 * come back through onActivityResult to the callbacks it stored. The view client keeps the bridge
 * only on the starting page's host and hands non-web schemes to other apps.
 */
package com.zenrarix.android.feature.webview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.zenrarix.android.R
import com.zenrarix.android.common.CommonCodes
import com.zenrarix.android.ZenrarixApplication
import com.zenrarix.android.common.analytics.FAManager
import com.zenrarix.android.common.http.HttpPostRequest
import com.zenrarix.android.common.js.JavaInterfaces
import com.zenrarix.android.common.js.JavaScriptListener
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.base.BaseFragment
import com.zenrarix.android.feature.main.MainActivity
import com.zenrarix.android.feature.main.MainFragment
import java.io.File

class WebViewFragment : BaseFragment(), HttpPostRequest.HttpPostResultCallBack, OnClickListener, JavaScriptListener {
    /**
     * Looked up by tag in onActivityCreated when the host is not MainActivity; otherwise it keeps
     * whatever was assigned from outside, possibly null.
     */
    var mainFragment: MainFragment? = null
    /**
     * Passed through ZenrarixApplication.serverUrl before every load and host comparison; empty
     * until onCreate fills it.
     */
    private var url = ""
    private var hostActivity: Activity? = null
    private var title: String? = null
    /**
     * Read from arguments or saved state, -1 when absent; the value 9 makes onResume send a screen
     * view event.
     */
    var state = -1
    private var webView: WebView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Set in onResume when mainFragment exists and is not paused, and cleared in onDestroyView;
     * this class never reads it.
     */
    var needsReload = false
    private var closeButton: ImageView? = null
    private var titleView: TextView? = null
    /**
     * Single-Uri callback for the openFileChooser path, answered under RESULT_CODE_WEBVIEW_NORMAL
     * and then cleared.
     */
    private var fileUploadCallback: ValueCallback<Uri>? = null
    /**
     * Array callback stored by openImageChooser and answered under RESULT_CODE_WEBVIEW_LOLLIPOP.
     */
    private var filePathCallback: ValueCallback<Array<Uri?>>? = null
    /**
     * FileProvider Uri the camera is told to write to; returned when the chooser comes back OK
     * without picked data.
     */
    private var cameraImageUri: Uri? = null

    /**
     * Does nothing until onCreateView has bound titleView.
     */
    private fun setFragmentTitle() {
        if (titleView != null) {
            titleView!!.setText(title)
        }
    }

    /**
     * Page script reaches this through the bridge, so the back press is posted to the UI thread;
     * the cast assumes the context is an Activity.
     */
    override fun closeWebView() {
        (context as Activity).runOnUiThread {
            ULog.e("closeWebView", "closeWebView")
            requireActivity().onBackPressed()
        }
    }

    /**
     * Runs after onCreateView, so webView is already bound and the non-null assertions hold only
     * if the view was created. Settings and clients are applied before loadUrl so the first page
     * already gets JavaScript, DOM storage, zoom and wide viewport.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (activity !is MainActivity) {
            mainFragment = (activity as WebViewActivity?)!!.supportFragmentManager.findFragmentByTag(MainFragment::class.java.simpleName) as MainFragment?
        }
        webView!!.settings.javaScriptEnabled = true
        webView!!.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView!!.settings.run {
            this.javaScriptEnabled = true
            this.allowFileAccess = true
            this.cacheMode = WebSettings.LOAD_DEFAULT
            this.domStorageEnabled = true
            this.setSupportZoom(true)
            this.builtInZoomControls = true
            this.displayZoomControls = false
            this.useWideViewPort = true
        }
        webView!!.run {
            this.webChromeClient = FileChooserChromeClient()
            this.webViewClient = UrlLoadingWebViewClient()
            // The same Referer header is sent again when postHttpResult reloads the page.
            val customHeaders: MutableMap<String?, String?> = HashMap()
            customHeaders.put("Referer", "zenrarix.com")
            loadUrl(ZenrarixApplication.serverUrl(this@WebViewFragment.url), customHeaders)
        }
        setFragmentTitle()
    }

    /**
     * Each request code matches one chooser path. On the LOLLIPOP path a cancelled result delivers
     * an empty array; an OK result with no intent means the camera wrote to cameraImageUri, so
     * that Uri is returned, and parseResult returning null falls back to it as well.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == CommonCodes.RESULT_CODE_WEBVIEW_NORMAL) {
            if (fileUploadCallback != null) {
                var res: Uri? = null
                if (intent != null && resultCode == Activity.RESULT_OK) // open file
                    res = intent.data
                fileUploadCallback!!.onReceiveValue(res)
                // Cleared after delivery so this callback is answered only once.
                fileUploadCallback = null
            }
        } else if (requestCode == CommonCodes.RESULT_CODE_WEBVIEW_LOLLIPOP) {
            var results = arrayOf<Uri?>()
            //Check if response is positive
            if (resultCode == Activity.RESULT_OK) {
                if (intent == null) { //Capture Photo if no image available
                    results = arrayOf(cameraImageUri)
                } else {
                    results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent) ?: arrayOf(cameraImageUri)
                }
            }
            filePathCallback?.onReceiveValue(results)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over arguments, so a recreated fragment keeps its values; with neither,
        // the host activity is finished and hostActivity stays null.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url", "www.zenrarix.com")
            title = savedInstanceState.getString("title", "비밀번호 설정")
            state = savedInstanceState.getInt("state", -1)
        } else if (arguments != null) {
            url = arguments!!.getString("url", "www.zenrarix.com")
            title = arguments!!.getString("title", "비밀번호 설정")
            state = arguments!!.getInt("state", -1)
        } else {
            activity!!.finish()
            return
        }
        hostActivity = activity
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first leaves the options menu without items added by the host or other
        // fragments.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_webview_layout, container, false)

        this.webView = view.findViewById<View>(R.id.fragment_webview_webview_v) as WebView
        this.progressBar = view.findViewById<View>(R.id.fragment_webview_progressbar_v) as ProgressBar
        this.titleView = view.findViewById<View>(R.id.fragment_webview_title) as TextView
        this.closeButton = view.findViewById<View>(R.id.fragment_webview_back_btn) as ImageView
        closeButton!!.setOnClickListener(this)
        webView!!.settings
        // The bridge gets this fragment as its listener, so page script calls reach closeWebView
        // and the empty handlers at the end of the class.
        webView!!.addJavascriptInterface(JavaInterfaces(context, this), "zenrarix")

        return view
    }

    override fun onDestroyView() {
        ULog.i(TAG, "onDestroyView()")
        super.onDestroyView()
        needsReload = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * With a running mainFragment only needsReload is set and the early return skips the rest;
     * with a paused one its flag is reset to false; with none, only the state 9 event can happen.
     */
    override fun onResume() {
        super.onResume()
        if (state == 9) {
            FAManager.sendScreenViewEvent(requireContext(), "webview_facebook_user")
        }
        if (mainFragment != null && !mainFragment!!.paused) {
            needsReload = true
            return
        }
        if (mainFragment != null && mainFragment!!.paused) {
            mainFragment!!.paused = false
        }
    }

    /**
     * Keys match those read in onCreate, so url, title and state survive recreation.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putString("url", url)
        savedInstanceState.putString("title", title)
        savedInstanceState.putInt("state", this.state)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /*
     * FileChooser
     */
    private inner class FileChooserChromeClient : WebChromeClient() {
        /**
         * At 100 the bar is reset to 0 rather than left full: progress 40 shows 40, and completion
         * empties the bar.
         */
        override fun onProgressChanged(view: WebView, progress: Int) {
            try {
                if (progress == 100) {
                    progressBar!!.progress = 0
                } else {
                    progressBar!!.progress = progress
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * While CAMERA or READ_EXTERNAL_STORAGE is missing, the missing ones are requested with
         * code 1 and false is returned without opening anything, so the page must trigger the
         * chooser again. Returning true means the callback will be answered later in
         * onActivityResult.
         */
        override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri?>>?, fileChooserParams: FileChooserParams): Boolean {
            try {
                val listPermission = ArrayList<String>()
                listPermission.add(Manifest.permission.CAMERA)
                listPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                // keep only the permissions that are not granted yet
                for (index in listPermission.indices.reversed()) {
                    // Walking the indices from the end keeps the lower ones valid while items are
                    // removed; with both granted, the list ends empty.
                    if (ContextCompat.checkSelfPermission(hostActivity!!, listPermission[index]) == PackageManager.PERMISSION_GRANTED) {
                        listPermission.removeAt(index)
                    }
                }
                if (listPermission.isNotEmpty()) {
                    // Copies the remaining permissions into the array form requestPermissions
                    // takes.
                    val arrayManist = Array(listPermission.size) { "" }
                    for (i in arrayManist.indices) {
                        arrayManist[i] = listPermission[i]
                    }
                    ActivityCompat.requestPermissions(hostActivity!!, arrayManist, 1)
                    return false
                } else {
                    openImageChooser(filePathCallback)
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * Stores the callback for onActivityResult, prepares a timestamped JPEG path under the
         * public Pictures directory and exposes it through the FileProvider authority for the
         * camera. The chooser lists image pickers and adds the capture intent as an extra initial
         * choice.
         */
        fun openImageChooser(filePathCallback: ValueCallback<Array<Uri?>>?) {
            if (this@WebViewFragment.filePathCallback != null) {
                this@WebViewFragment.filePathCallback = null
            }
            this@WebViewFragment.filePathCallback = filePathCallback
            val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val file = File(path, "AndroidExampleFolder")
            if (!file.exists()) {
                file.mkdirs()
            }
            // The millisecond timestamp keeps each capture file name distinct across calls.
            val capturePath: String = file.toString() + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg"
            val imageStorageDir = File(capturePath)
            cameraImageUri = FileProvider.getUriForFile(hostActivity!!, "com.zenrarix.android.provider", imageStorageDir)
            // Camera
            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
            // Filesystem
            val iContent = Intent(Intent.ACTION_GET_CONTENT)
            iContent.addCategory(Intent.CATEGORY_OPENABLE)
            iContent.type = "image/*"
            val chooserIntent = Intent.createChooser(iContent, "Image Chooser")
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(captureIntent))
            startActivityForResult(chooserIntent, CommonCodes.RESULT_CODE_WEBVIEW_LOLLIPOP)
        }

        @JvmOverloads
        fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String? = "") {
            fileUploadCallback = uploadMsg
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = "image/*"
            startActivityForResult(Intent.createChooser(i, "File Chooser"), CommonCodes.RESULT_CODE_WEBVIEW_NORMAL)
        }

        /**
         * Forwards to openFileChooser, dropping the capture argument.
         */
        fun openFileChooserBridge(uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
            openFileChooser(uploadMsg, acceptType)
        }
    }

    /*****
     * WebView 호출 URL 컨트롤
     */
    private inner class UrlLoadingWebViewClient : WebViewClient() {
        /**
         * Returning false lets the WebView load http and https itself; every other scheme returns
         * true so the WebView does not load it.
         */
        override fun shouldOverrideUrlLoading(webView: WebView, urlString: String): Boolean {
            ULog.e("WebviewUrl : ", urlString)
            if (urlString.startsWith("http:") || urlString.startsWith("https:")) {
                // the bridge stays with the host of the page this screen was opened with
                if (Uri.parse(urlString).host == Uri.parse(ZenrarixApplication.serverUrl(url)).host) {
                    webView.addJavascriptInterface(JavaInterfaces(context, this@WebViewFragment), "zenrarix")
                } else {
                    webView.removeJavascriptInterface("zenrarix")
                }
                return false
            }

            // Otherwise allow the OS to handle it
            if (urlString.startsWith("intent:")) {
                try {
                    val intentUri = Intent.parseUri(urlString, Intent.URI_INTENT_SCHEME)
                    // Adding BROWSABLE and clearing component and selector leave only activities
                    // that accept browsable intents, instead of a component named in the URL.
                    intentUri.addCategory(Intent.CATEGORY_BROWSABLE)
                    intentUri.component = null
                    intentUri.selector = null
                    // With no package the intent starts as parsed; with a package that has no
                    // launch intent on the device, its store page is opened instead.
                    if (intentUri.getPackage() == null || activity!!.packageManager.getLaunchIntentForPackage(intentUri.getPackage()!!) != null) {
                        startActivity(intentUri)
                    } else {
                        val marketIntent = Intent(Intent.ACTION_VIEW)
                        marketIntent.data = Uri.parse("market://details?id=" + intentUri.getPackage())
                        startActivity(marketIntent)
                    }
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Parse or start failures are only logged, and the URL still counts as handled.
                return true
            } else {
                try {
                    // Other schemes go to any app that can view them; failures such as having no
                    // handler are only logged.
                    val intentUri = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
                    startActivity(intentUri)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
        }
    }

    /**
     * Reloads the page with the Referer header only when the result is exactly EMPTY_RESULT; any
     * other response is just logged.
     */
    override fun postHttpResult(result: String, TAG: String) {
        ULog.e(TAG, result)
        if (result.isNotEmpty() && result == "EMPTY_RESULT") {
            val customHeaders: MutableMap<String?, String?> = HashMap()
            customHeaders.put("Referer", "zenrarix.com")
            webView!!.loadUrl(ZenrarixApplication.serverUrl(url), customHeaders)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The close button behaves like the system back press.
            R.id.fragment_webview_back_btn -> requireActivity().onBackPressed()
            else -> {}
        }
    }

    /**
     * This and the following JavaScriptListener callbacks do nothing on this screen.
     */
    override fun onDCLogin(strUrl: String) {

    }

    override fun onDCJoin() {

    }

    override fun onExternUrl(strUrl: String) {

    }

    override fun onResult(strResultData: String) {

    }

    override fun onTopMenu(json: String) {

    }

    companion object {
        /**
         * Log tag used by onDestroyView.
         */
        private val TAG = WebViewFragment::class.java.simpleName
    }
}
