package listener

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenrarix.android.feature.mydaco.data.MyDacoPushSettingItem

/**
 * A push-setting row's toggle was tapped; the row hands over its knob and track so the listener
 * can animate them.
 */
interface PushSettingListener {
    fun onPushToggleClick(pData: MyDacoPushSettingItem, pPushOnOffBtn: ImageView, pToggleLayout: ConstraintLayout)
}
