/*
 * Receives SMS Retriever broadcasts, pulls a six-digit code in square brackets from messages
 * containing the service keyword, and hands it to the registered listener. A retriever timeout
 * goes to the same listener. The listener must be set through setOTPListener before a broadcast
 * arrives; otherwise codes and timeouts are dropped.
 */
package com.zenrarix.android.common.service.BroadcastReceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

class SmsRetrieverReceiver: BroadcastReceiver()  {

    private var otpListener: OTPReceiveListener? = null

    override fun onReceive(context: Context?, intent: Intent?) {

        if(SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent?.extras
            // Status is null when the intent has no extras or no status entry, and then the when
            // below matches nothing.
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?

            when(status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // 메시지를 받은 경우
                    (extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?)?.let { strMessage ->
                        if(strMessage.contains("샘플서비스", false)) {
                            // For a message with "[123456]" this captures 123456; only the first
                            // match is used, and a code without brackets or with another digit
                            // count is ignored.
                            val pattern = Pattern.compile("\\[([0-9]{6})\\]")
                            val matcher = pattern.matcher(strMessage)
                            if (matcher.find()) {
                                // group(0): 전체, group(1): 인증번호
                                otpListener?.let { listener ->
                                    listener.onOTPReceived(matcher.group(1))
                                    return
                                }
                            }
                        }
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                    otpListener?.onOTPTimeOut()
                }
            }
        }
    }

    fun setOTPListener(listener: OTPReceiveListener) {
        otpListener = listener
    }

    interface OTPReceiveListener {
        fun onOTPReceived(otp: String)
        fun onOTPTimeOut()
    }

}
