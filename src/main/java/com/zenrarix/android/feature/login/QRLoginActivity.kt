/*
 * Drives a QR-code login confirmation screen. On resume it opens a WebSocket to the server and
 * shows the stored phone number formatted. On confirm it sends a login request with the intent's
 * session id, the saved token and the encoded phone. Replies, errors and closes arrive in
 * SocketClient on the socket's thread, which hands off to the UI thread to show one in-screen
 * alert that also closes the connection. socketOpen and alertShowing are shared between those
 * threads.
 */
package com.zenrarix.android.feature.login

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.binding.QRLoginBinding
import com.zenrarix.android.R
import com.zenrarix.android.ZenrarixApplication
import com.zenrarix.android.common.CommonAPI
import com.zenrarix.android.common.session.DiningSession
import com.zenrarix.android.common.util.ConvertUtil
import com.zenrarix.android.common.util.EncryptionUtil
import com.zenrarix.android.common.util.JSONParserUtil
import com.zenrarix.android.common.util.ULog
import java.net.URI
import java.net.URISyntaxException
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONObject

class QRLoginActivity : AppCompatActivity() , View.OnClickListener {
    var commonAPI: CommonAPI? = null
    /**
     * The current client's onOpen sets this to true on the socket thread, and the UI thread reads
     * it, so it is volatile. Only showAlertDialog clears it, and onResume reconnects while it is
     * false.
     */
    @Volatile private var socketOpen: Boolean = false
    /**
     * This is the live client. SocketClient callbacks compare themselves to it by identity and
     * ignore events from any client that has since been replaced.
     */
    @Volatile private lateinit var webSocketClient: WebSocketClient
    /**
     * Set on the first alert and never reset here, so later messages, errors and closes cannot put
     * up a second alert.
     */
    private var alertShowing: Boolean = false

    var jsonParser: JSONParserUtil = JSONParserUtil()

    var sessionId: String = ""

    private val binding = lazy {
        QRLoginBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.value.root)

        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        window.statusBarColor = Color.TRANSPARENT

        adjustGuideline()

        if(intent.hasExtra("sessionId")) {
            sessionId = (intent.getStringExtra("sessionId") as String?).toString()
        }

        setupViews()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        if(!socketOpen) {
            connectWebSocket()
        }
    }

    override fun onDestroy() {
        // Checked because reading a lateinit property before its first assignment throws, which
        // happens if connectWebSocket returned early on a malformed address.
        if(this::webSocketClient.isInitialized) {
            webSocketClient.close()
        }
        super.onDestroy()
    }

    fun setupViews(){
        binding.value.tvQrLoginConfirm.setOnClickListener(this)
        binding.value.tvQrLoginCancel.setOnClickListener(this)
        binding.value.ivBack.setOnClickListener(this)
        binding.value.tvAlertClose.setOnClickListener(this)

        val phone = DiningSession.getInstance(applicationContext).phone

        // Assumes a non-empty number has at least seven characters. For example, 12345678901
        // splits into 123, 4567 and 8901 and is shown as 123-4567-8901.
        if(phone != "") {
            // formats the stored number as 3-4-rest digits
            var n1: String = phone.substring( 0, 3 )
            var n2: String = phone.substring( 3, 7 )
            var n3: String = phone.substring( 7 )

            var phone2: String = n1 + "-" + n2 + "-" + n3

            binding.value.tvPhone.setText(phone2)
        }
    }

    override fun onClick( v : View? ) {
        val id : Int? = v?.let { it.id }

        // Cancel shows the cancellation alert, which also closes the socket. The alert's close
        // button closes any open socket and finishes. A null view gives a null id and matches
        // nothing.
        if(id==R.id.tv_qr_login_confirm) {
            sendLoginRequest()
        }
        else if(id==R.id.tv_qr_login_cancel) {
            showAlertDialog("QR로그인이 취소되었어요.")
        }
        else if(id==R.id.iv_back) {
            onBackPressed()
        }
        else if(id==R.id.tv_alert_close) {
            if(socketOpen) {
                webSocketClient.close()
            }

            finish()
        }
    }

    private fun adjustGuideline() {
        var sbH: Int = 0
        // getIdentifier returns 0 when the platform has no such resource. The guideline then uses
        // DpToPixel(this, 35) instead of the status bar height plus DpToPixel(this, 10). This
        // offset clears the transparent status bar that the layout now extends under.
        var id: Int = resources.getIdentifier("status_bar_height", "dimen", "android")

        if(id>0) {
            sbH = resources.getDimensionPixelSize(id)
            sbH = sbH + ConvertUtil.DpToPixel(this, 10)
        }else {
            sbH = ConvertUtil.DpToPixel(this, 35)
        }

        binding.value.guidelineTop.setGuidelineBegin(sbH)
    }

    private fun connectWebSocket() {
        ULog.e("SOCKET", "connectWebSocket()")

        var uri: URI
        try {
            uri = URI(ZenrarixApplication.serverUrl("wss://im.service.example/ws"))
        }catch (e: URISyntaxException) {
            e.printStackTrace()
            return
        }

        openWebSocket( uri )
    }

    private fun openWebSocket( uri :URI ) {
        val previous: WebSocketClient? = if(this::webSocketClient.isInitialized) webSocketClient else null
        // The new client is stored before the old one is closed. The old client's onClose then
        // sees it is no longer current and raises no expired-session alert.
        webSocketClient = SocketClient(uri, this)
        previous?.close()
        webSocketClient.connect()
    }

    /**
     * Sends the confirmation as JSON with the request type, session id, saved token and the phone
     * passed through EncryptionUtil.strEncode. The answer arrives later in SocketClient.onMessage.
     * If the socket is not open, it only shows a not-yet-connected toast.
     */
    private fun sendLoginRequest() {
        val jsonObj = JSONObject()

        jsonObj.put("request", "mobile_request")
        jsonObj.put("sessionId", sessionId)
        jsonObj.put("token", DiningSession.getInstance(applicationContext).token )
        jsonObj.put("phone", EncryptionUtil.strEncode(DiningSession.getInstance(applicationContext).phone))


        if(webSocketClient.isOpen) {
            webSocketClient.send( jsonObj.toString() )

            ULog.e("SOCKET", "EMIT success : " + jsonObj)
        }else {
            Toast.makeText(applicationContext, "아직 연결되지 않았습니다.", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showAlertDialog(message: String) {
        // Closing here ends the exchange whatever the message is. Any alert request that follows,
        // such as one posted from this close's onClose, finds alertShowing set and changes
        // nothing.
        if(socketOpen) {
            socketOpen = false
            webSocketClient.close()
        }

        // Only the first call shows anything: it sets the text, fades the panel in and reveals the
        // close button. Later calls keep the first message.
        if( !alertShowing ) {
            alertShowing = true

            binding.value.tvAlertMessage.text = message

            fadeIn( binding.value.viewQrLoginAlert )

            binding.value.layoutAlertClose.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        if(socketOpen) {
            webSocketClient.close()
        }

        finish()
    }

    /**
     * Each callback first checks that it is still the activity's current client and that the
     * activity is not destroyed. It then does all view work through runOnUiThread.
     */
    private class SocketClient(
        uri: URI,
        private val activity: QRLoginActivity
    ) : WebSocketClient(uri) {
        override fun onOpen(handshakedata: ServerHandshake?) {
            if(activity.webSocketClient !== this || activity.isDestroyed) return
            activity.socketOpen = true

            ULog.e("SOCKET", "Connection success : onOpen")
        }

        override fun onMessage(payload: String?) {
            if(activity.webSocketClient !== this || activity.isDestroyed) return
            ULog.e("SOCKET", "onMessage : $payload")

            val jsonParser: JSONParserUtil = JSONParserUtil()
            val jsonObj = jsonParser.getJsonObject( payload )
            // A status of success shows the login-success alert and error shows the
            // expired-session alert. Any other value is ignored.
            val status: String? = jsonParser.getString( jsonObj, "status" )

            if(status == "success") {
                ULog.e("socket", "onmessage success ${activity.alertShowing}")
                activity.runOnUiThread {
                    activity.showAlertDialog("QR코드 로그인 성공!\nPC 화면을 확인해주세요.")
                }
            }else if(status == "error") {
                ULog.e("socket", "onmessage error ${activity.alertShowing}")
                activity.runOnUiThread {
                    activity.showAlertDialog("세션이 만료되었어요. QR을 다시 스캔해주세요.")
                }
            }
        }

        override fun onError(ex: Exception?) {
            if(activity.webSocketClient !== this || activity.isDestroyed) return
            ULog.e("socket", "onerror ${activity.alertShowing}")
            if(!activity.alertShowing)activity.runOnUiThread {
                activity.showAlertDialog("세션이 만료되었어요. QR을 다시 스캔해주세요.")
            }
        }

        override fun onClose(code: Int, reason: String?, remote: Boolean) {
            if(activity.webSocketClient !== this || activity.isDestroyed) return
            ULog.e("socket", "onclose ${activity.alertShowing}")
            if(!activity.alertShowing)activity.runOnUiThread {
                activity.showAlertDialog("세션이 만료되었어요. QR을 다시 스캔해주세요.")
            }
        }
    }

    /**
     * Makes the view visible only once the fade begins, so the alpha updates are what bring it
     * into view.
     */
    private class FadeInListener(private val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Animates alpha from 0 to 1 over 100 ms. The set's accelerate-decelerate interpolator applies
     * to the child animator, so at 50 ms alpha is 0.5, with the slowest change near both ends.
     */
    private fun fadeIn(view: View) {
        val fadeInDuration: Long = 100

        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = fadeInDuration
            addUpdateListener { animation -> view.alpha = animation.animatedValue as Float }
            addListener( FadeInListener(view) )
        }.let { animator ->
            AnimatorSet().apply {
                interpolator = AccelerateDecelerateInterpolator()
                play(animator)
                start()
            }
        }
    }
}
