/*
 * Shows the account found for a verified phone number and lets the user confirm or deny it, then
 * reports back to its caller with setResult and finishes. Confirming opens ProfileSetupActivity as
 * an existing user (request 100). Denying opens AuthCodeTermsActivity (request 102), and accepted
 * terms lead on to ProfileSetupActivity as a new user (request 101). onActivityResult turns each
 * child's outcome into this activity's own result. type, phoneNumber and userAccount come from the
 * intent or from saved state, and are saved again in onSaveInstanceState.
 */
package com.zenrarix.android.feature.userAccount.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zenrarix.android.R
import com.zenrarix.android.common.util.CircleTransform
import app.binding.ExistUserBinding
import user.PhoneAuthResult

class ExistingUserActivity : AppCompatActivity(), View.OnClickListener {
    private val binding: ExistUserBinding by lazy { inflateBinding(this) }

    var type = ""
    var phoneNumber = ""
    var userAccount: PhoneAuthResult? = null

    private fun inflateBinding(activity: AppCompatActivity): ExistUserBinding {
        return ExistUserBinding.inflate(activity.layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Existing-user setup: OK ends the chain with OK, and a non-OK result with no data
            // cancels. With data, only a verifyBirth value of "001" cancels, returning resultType
            // "birth"; any other value leaves this screen open.
            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    if (data != null) {
                        val str = data.getStringExtra("verifyBirth") as String
                        if(str == "001"){
                            val returnIntent = Intent()
                            returnIntent.putExtra("resultType", "birth")
                            setResult(RESULT_CANCELED,returnIntent)
                            finish()
                        }
                    } else {
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                }
            }

            // New-user setup started after the terms: its result is passed straight through to the
            // caller.
            101 -> {
                if (resultCode == Activity.RESULT_OK) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }

            // Terms accepted: continues to new-user setup, forwarding the phone number and the
            // launching intent's data URI. A cancelled terms sheet leaves this screen showing.
            102 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val intent = Intent(this, ProfileSetupActivity::class.java)
                    intent.putExtra("phoneNumber", phoneNumber)
                    intent.putExtra("resultType", "user")
                    intent.data = getIntent().data
                    startActivityForResult(intent, 101)
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing string becomes the text "null" through toString. A missing userAccount stays
        // null, and updateViews then skips the profile block.
        if (savedInstanceState != null) {
            type = (savedInstanceState.getString("type") as String?).toString()
            phoneNumber = (savedInstanceState.getString("phoneNumber") as String?).toString()
            userAccount = savedInstanceState.getSerializable("userAccount") as PhoneAuthResult?
        } else {
            val intent = intent
            type = (intent.getStringExtra("type") as String?).toString()
            phoneNumber = (intent.getStringExtra("phoneNumber") as String?).toString()
            userAccount = intent.getSerializableExtra("userAccount") as PhoneAuthResult?
        }
        setObserver()
        updateViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("type", type)
        outState.putString("phoneNumber", phoneNumber)
        outState.putSerializable("userAccount", userAccount as java.io.Serializable?)
    }

    fun setObserver() {}

    /**
     * Wires the clicks, fills in the profile when userAccount is present, and picks one of two
     * wording sets by type.
     */
    fun updateViews() {
        val binding = binding
        binding.tvExistUserNotMine.setOnClickListener(this)
        binding.tvExistUserMine.setOnClickListener(this)
        binding.ivExistUserClose.setOnClickListener(this)
        if (userAccount != null) {
            // An empty or null URL falls back to the blank profile drawable; both paths use the
            // same center-crop and circle transform.
            if (userAccount?.profileImageUrl != "" && userAccount?.profileImageUrl != null) {
                Glide.with(this)
                    .load(userAccount?.profileImageUrl)
                    .apply(RequestOptions().centerCrop().transform(CircleTransform(this)))
                    .into(binding.ivExistUserProfile)
            } else {
                Glide.with(this)
                    .load(ContextCompat.getDrawable(this, R.drawable.ic_login_profile_blank))
                    .apply(RequestOptions().centerCrop().transform(CircleTransform(this)))
                    .into(binding.ivExistUserProfile)
            }
            binding.tvExistUserUserName.text = userAccount?.name
            // Shows only the first four characters of regDt, followed by a fixed suffix.
            if (userAccount?.regDt != null) {
                binding.tvExistUserRegDt.text = userAccount?.regDt!!.substring(0, 4) + "년 가입"
            }
        }
        // Only the exact value "device" selects the first wording set; any other type, including
        // "null", gets the second.
        if (type == "device") {
            binding.tvExistUserTitle.text = "이 계정으로 로그인할까요?"
            binding.tvExistUserMine.text = "네, 로그인 할래요"
            binding.tvExistUserNotMine.text = "아니요, 제 계정이 아니에요"
        } else {
            binding.tvExistUserTitle.text = "이 계정으로 가입되어 있어요"
            binding.tvExistUserMine.text = "제 계정이 맞아요"
            binding.tvExistUserNotMine.text = "제 계정이 아니에요"
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Closing cancels at once and returns no data.
            R.id.iv_exist_user_close -> {
                setResult(RESULT_CANCELED)
                finish()
            }
            R.id.tv_exist_user_mine -> {
                // Marks the user as existing and passes the known name as nickName, along with the
                // launching intent's data URI.
                val intent = Intent(this, ProfileSetupActivity::class.java)
                intent.putExtra("nickName", userAccount?.name)
                intent.putExtra("existUser", true)
                intent.putExtra("phoneNumber", phoneNumber)
                intent.data = getIntent().data
                startActivityForResult(intent, 100)
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
            R.id.tv_exist_user_not_mine -> {
                // Passes type on so that the terms sheet sees the same value; its answer comes
                // back under request 102.
                val intent = Intent(this, AuthCodeTermsActivity::class.java)
                intent.putExtra("type", type)
                startActivityForResult(intent, 102)
            }
        }
    }
}
