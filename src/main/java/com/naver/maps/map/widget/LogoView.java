/*
 * Shows the logo image in a light or dark variant that follows the attached NaverMap's dark
 * setting, swapping the drawable when the map's options change. Tapping it opens a dialog holding
 * a LogoInfoView.
 */
package com.naver.maps.map.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.R;

/**
 * LogoView 는 네이버 로고 이미지를 나타내는 {@link View} 입니다.
 */
public class LogoView extends AppCompatImageView {

    private NaverMap map;
    /**
     * Tracks which variant is shown. The initial false matches the light drawable set in initView.
     */
    private boolean dark;

    private final NaverMap.OnOptionChangeListener optionChangeListener = new NaverMap.OnOptionChangeListener() {
        @Override
        public void onOptionChange() {
            if (map == null) {
                return;
            }
            updateLogo(map);
        }
    };

    public LogoView(Context context) {
        super(context);
        initView();
    }

    public LogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LogoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setContentDescription(getResources().getString(R.string.navermap_naver_logo));
        setImageResource(R.drawable.navermap_naver_logo_light);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog and LogoInfoView are built on each tap.
                new AlertDialog.Builder(getContext())
                        .setView(new LogoInfoView(getContext()))
                        .show();
            }
        });
    }

    private void updateLogo(NaverMap map) {
        // Swaps only on a change: if the map turns dark while dark is false, dark becomes true and
        // the dark drawable is set, and later option changes with no change in darkness do
        // nothing.
        if (dark == map.isDark()) {
            return;
        }

        dark = !dark;
        setImageResource(dark ? R.drawable.navermap_naver_logo_dark : R.drawable.navermap_naver_logo_light);
    }


    /**
     * 네이버 맵 객체를 연결합니다.
     *
     * @param map 연결할 네이버 맵 객체.
     */
    public void setMap(NaverMap map) {
        if (this.map == map) {
            return;
        }

        // this.map is non-null here, because null replacing null returns early.
        if (map == null) {
            setVisibility(GONE);
            this.map.removeOnOptionChangeListener(optionChangeListener);
        } else {
            setVisibility(VISIBLE);
            if (this.map != null) {
                this.map.removeOnOptionChangeListener(optionChangeListener);
            }
            map.addOnOptionChangeListener(optionChangeListener);
            // Applied right away so the logo matches the new map before any option change arrives.
            updateLogo(map);
        }

        this.map = map;
    }
}
