package com.zenrarix.android.feature.main

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zenrarix.R
import com.zenrarix.android.common.interfaces.OnPopupCloseCallBack
import com.zenrarix.android.common.util.CommonUtils
import com.zenrarix.android.feature.common.ad.data.AdLog
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The home tab's main popup ad (inventory ad_main_popup). It shows the first native ad of the
 * answer on the dialog_main_event layout; the content opens the ad through
 * CommonUtils.clickNativeBanner, "오늘 하루 그만보기" stores today's day of month under
 * dayOfPopupDisable so the home tab skips the popup for the rest of the day, "닫기" only closes.
 * Every close path calls onPopupClose.
 */
class MainPopupDialog(
    context: Context,
    private val ad: AdLog,
    private val mainFragment: MainFragment?,
    private val closeCallback: OnPopupCloseCallBack
) : AppCompatDialog(context, R.style.newDialog), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_main_event)

        val leftButton = findViewById<TextView>(R.id.tv_main_popup_left)!!
        val rightButton = findViewById<TextView>(R.id.tv_main_popup_right)!!
        leftButton.text = "오늘 하루 그만보기"
        rightButton.text = "닫기"
        leftButton.setOnClickListener(this)
        rightButton.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llEventPopup_ContentArea)!!.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llEventPopup_EtcArea)!!.setOnClickListener(this)

        findViewById<TextView>(R.id.tvEventPopup_Title)!!.text = ad.title
        findViewById<TextView>(R.id.tvEventPopup_Category)!!.text = ad.category
        findViewById<TextView>(R.id.tvEventPopup_Stat)!!.text = ad.status
        Glide.with(context).load(ad.imageUrl).apply(RequestOptions().centerCrop())
            .into(findViewById<ImageView>(R.id.ivEventPopup_Content)!!)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.llEventPopup_ContentArea, R.id.llEventPopup_EtcArea ->
                CommonUtils.clickNativeBanner(context, mainFragment, CommonUtils.getLogUUID(), "", ad)
            R.id.tv_main_popup_left -> {
                val day = SimpleDateFormat("dd").format(Date()).toInt()
                context.getSharedPreferences("zenrarix_first_launch", Context.MODE_PRIVATE).edit()
                    .putInt("dayOfPopupDisable", day).apply()
            }
        }
        closeCallback.onPopupClose()
        dismiss()
    }

    override fun onBackPressed() {
        closeCallback.onPopupClose()
        dismiss()
    }
}
