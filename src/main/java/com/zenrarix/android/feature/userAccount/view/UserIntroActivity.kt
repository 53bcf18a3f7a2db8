/*
 * This is the entry screen for signed-out users. It routes join and login taps to AuthCodeActivity
 * and finishes once either one returns RESULT_OK. onCreate reads intent extras into fields and may
 * show a toast. It forwards to ProfileSetupActivity when saved setup data is at most 30 days old,
 * discarding older data. After a forced logout, it shows NoAccountInfoDialog in its non-simple
 * form. Each resume records a screen view and sends a log entry whose name depends on the
 * first-launch preference. Every launched activity receives the data URI of the current intent.
 * The network callbacks do nothing.
 */
package com.zenrarix.android.feature.userAccount.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.binding.JoinIntroBinding
import com.zenrarix.android.R
import com.zenrarix.android.common.CommonAPI
import com.zenrarix.android.common.CommonCodes
import com.zenrarix.android.common.analytics.FAManager
import com.zenrarix.android.common.network.datamodel.NetworkData
import com.zenrarix.android.common.network.listener.NetworkResultListener
import com.zenrarix.android.common.util.CommonUtils
import com.zenrarix.android.common.util.ULog
import com.google.gson.Gson
import setup.SetupData
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit

class UserIntroActivity : AppCompatActivity(), View.OnClickListener, NetworkResultListener {
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { JoinIntroBinding.inflate(layoutInflater) }

    var isFirstLaunch: Boolean = false
    var isNoPhone: Boolean = false
    private var isForceLogout: Boolean = false
    var logUuid: String = ""
    var clickLogUuid: String = ""
    var refLogId: String = ""
    var prePage: String = ""

    var showAppIntro: Boolean = false
    /**
     * True only between onPause and the next onResume. This lets onResume tell the first resume of
     * this instance apart from later ones.
     */
    var isPaused: Boolean = false

    /**
     * Assigned in onCreate, and onResume relies on it with !!, so it must stay set before any
     * resume.
     */
    var commonAPI : CommonAPI? = null

    companion object {
        const val TAG = "UserIntroActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
        // Generated once per activity instance and reused by every log sent from onResume.
        logUuid = CommonUtils.getLogUUID()
        commonAPI = CommonAPI(this, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the stored intent changes; extras are not re-read. The fields therefore keep the
        // values from the first intent, while onClick picks up the new intent's data URI.
        setIntent(intent)
    }

    fun initViews() {
        binding.loginLabel.setOnClickListener(this)
        binding.joinButton.setOnClickListener(this)

        // Must run before the checks below, which read isNoPhone and isForceLogout.
        readIntentExtras()

        if (isNoPhone) {
            Toast.makeText(applicationContext, "전화번호가 없어 강제 로그아웃 되었습니다.", Toast.LENGTH_SHORT).show()
        }

        var setupProfileIntent = false
        val setupPref =
            this.applicationContext.getSharedPreferences("zenrarix_first_launch", MODE_PRIVATE)
        var setupData: SetupData? = null
        // A missing key returns null, which skips the whole age check.
        val json = setupPref.getString("setupData", null)
        if (json != null) {
            val gson = Gson()
            setupData = gson.fromJson(json, SetupData::class.java)
        }
        if (setupData != null) {
            val currentTime = Calendar.getInstance().timeInMillis
            val diff = (currentTime - setupData.getSavedTime()).toDouble()
            // The conversion truncates toward whole days. For example, 30 days and 23 hours counts
            // as 30 and still forwards, while 31 days removes the data.
            val day = TimeUnit.DAYS.convert(diff.toLong(), TimeUnit.MILLISECONDS)
            if(day <= 30) {
                setupProfileIntent = true
            } else {
                // Removing stale data means later launches skip this check entirely.
                val editor = setupPref.edit()
                editor.remove("setupData")
                editor.apply()
            }
        }

        if(setupProfileIntent) {
            val profileIntent = Intent(this.applicationContext, ProfileSetupActivity::class.java)
            profileIntent.putExtra("isFirstLaunch", isFirstLaunch)
            profileIntent.putExtra("type", "save")
            profileIntent.data = intent.data
            // onActivityResult ignores this request code, so this screen stays underneath the
            // profile setup screen.
            startActivityForResult(profileIntent, CommonCodes.RESULT_CODE_SETUP_SAVE)
            overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)
        }

        if (isForceLogout) {
            // The dialog is shown 200 ms later through a Handler bound to this thread's looper.
            Handler().postDelayed({
                NoAccountInfoDialog(this@UserIntroActivity, simpleMode = false).show(supportFragmentManager
                        , NoAccountInfoDialog.TAG)
            }, 200)
        }
    }

    private fun readIntentExtras() {
        isNoPhone = intent.getBooleanExtra("isNoPhone", false)

        // pre_page and ref_log_id are read only when the isFirstLaunch extra is absent. Otherwise
        // they keep their empty defaults.
        if (intent.hasExtra("isFirstLaunch")) {
            isFirstLaunch = intent.getBooleanExtra("isFirstLaunch",false)
        } else {
            isFirstLaunch = false
            if (intent.hasExtra("pre_page")) {
                prePage = intent.getStringExtra("pre_page")!!
            }
            if (intent.hasExtra("ref_log_id")) {
                refLogId = intent.getStringExtra("ref_log_id")!!
            }
        }

        isForceLogout = intent.getBooleanExtra("forceLogout", false)
    }

    override fun onResult(data: NetworkData?) {
    }

    override fun onSuccessResult(data: NetworkData?) {
    }

    override fun onFailResult(data: NetworkData?) {
    }

    override fun onClick(v: View?) {
        // A fresh id is generated on every click, including clicks on views that match neither
        // branch.
        clickLogUuid = CommonUtils.getLogUUID()
        val parameters = HashMap<String, Any>()
        // A null view ends the handler without doing anything.
        val id = v?.id ?: return

        if (id == R.id.btn_join) {
            ULog.e("intent.data","${intent.data}")
            val loginIntent = Intent(this, AuthCodeActivity::class.java)
            loginIntent.putExtra("isFirstLaunch", isFirstLaunch)
            loginIntent.putExtra("type", "join")
            loginIntent.data = intent.data

            startActivityForResult(loginIntent, CommonCodes.RESULT_CODE_JOIN)
        } else if (id == R.id.btn_login) {
            val loginIntent = Intent(this, AuthCodeActivity::class.java)
            loginIntent.putExtra("isFirstLaunch", isFirstLaunch)
            loginIntent.putExtra("type", "login")
            loginIntent.data = intent.data
            startActivityForResult(loginIntent, CommonCodes.RESULT_CODE_LOGIN)
        }
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        FAManager.sendScreenViewEvent(this, "login_intro")

        val sendNewLogMap = HashMap<String, Any>()

        val settings = getSharedPreferences("zenrarix_first_launch", MODE_PRIVATE)
        // A missing key counts as a first launch.
        val isFirst = settings.getBoolean("isFirstLaunch", true)

        var name: String
        // showAppIntro becomes true only on the first resume of a first launch. On every later
        // resume, isPaused is true (set by onPause), so it is just reset.
        if (isFirst) {
            if (!isPaused) {
                showAppIntro = true
            } else {
                isPaused = false
            }
            name = "appintro"
        }else{
            name = "need_login"
        }

        // refLogId stays empty unless the starting intent supplied ref_log_id.
        commonAPI!!.sendNewLog(this, logUuid, name, "", refLogId, sendNewLogMap)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful login or join closes the intro. Cancelled results and the profile
        // setup result leave it open.
        if (resultCode == RESULT_OK) {
            if (requestCode == CommonCodes.RESULT_CODE_LOGIN || requestCode == CommonCodes.RESULT_CODE_JOIN) {
                finish()
            }
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the flag never outlives this instance.
        showAppIntro = false
    }
}
