// Stand-in for the Naver Map SDK 3.x (served by no registry): LogoInfoView, the notice that the map
// logo opens; it names the map's provider with the logo's text.
package com.naver.maps.map.widget;

import android.content.Context;
import android.widget.TextView;

import com.naver.maps.map.R;

public class LogoInfoView extends TextView {
    public LogoInfoView(Context context) {
        super(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setText(R.string.navermap_naver_logo);
    }
}
