/*
 * Shows an intro screen for name authentication and, when the user agrees, opens NameAuthActivity
 * and relays its outcome to whoever started this screen. The auth button launches that activity
 * with request code 100 and the data URI this activity received. onActivityResult then closes this
 * screen and passes RESULT_OK upward only on success.
 */
package com.zenrarix.android.feature.userNameAuth.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.NmAuthIntroBinding
import com.zenrarix.android.R

class NameAuthIntroActivity : AppCompatActivity(), View.OnClickListener {

    private val binding: NmAuthIntroBinding by lazy { NmAuthIntroBinding.inflate(layoutInflater) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code other than OK or CANCELED leaves this screen open.
        if (requestCode == 100) {
            when (resultCode) {
                RESULT_OK -> {
                    setResult(RESULT_OK)
                    finish()
                }
                RESULT_CANCELED -> {
                    // There is no setResult here, so the caller gets Android's default
                    // RESULT_CANCELED.
                    finish()
                }
            }
        }
    }

    override fun onClick(view: View?) {

        when (view?.id) {
            R.id.tv_nm_auth_intro_auth ->{
                val intent = Intent(applicationContext, NameAuthActivity::class.java)
                // Forwards the launching intent's data URI unchanged, which may be null.
                intent.data = this.intent.data
                startActivityForResult(intent, 100)
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
            R.id.tv_nm_auth_intro_cancel ->{
                finish()
            }
            R.id.iv_nm_auth_intro_close ->{
                finish()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        bindClickListeners()
    }

    fun bindClickListeners() {
        binding.run {
            tvNmAuthIntroAuth.setOnClickListener(this@NameAuthIntroActivity)
            tvNmAuthIntroCancel.setOnClickListener(this@NameAuthIntroActivity)
            ivNmAuthIntroClose.setOnClickListener(this@NameAuthIntroActivity)
        }
    }
}
