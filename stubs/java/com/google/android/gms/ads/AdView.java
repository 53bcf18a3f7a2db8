// Stand-in for Google AdMob (no served version has this API): AdView, a banner ad view. It is an ad
// service stand-in that loads no ad: every loadAd ends, on the main thread, in onAdFailedToLoad
// with "no fill", and the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdView extends FrameLayout {
    private static final int ERROR_CODE_NO_FILL = 3;
    private static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean loading;

    public AdView(@NonNull Context context) {
        super(context);
    }

    public AdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Nullable
    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(@Nullable AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Starts a load that finds no ad; an unset size or unit id fails as an invalid request. */
    public void loadAd(@NonNull AdRequest request) {
        loading = true;
        final LoadAdError error = adSize == null || adUnitId == null
                ? new LoadAdError(1, "Invalid request: ad size and ad unit ID must be set.", ERROR_DOMAIN)
                : new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", ERROR_DOMAIN);
        handler.post(() -> {
            loading = false;
            if (adListener != null) adListener.onAdFailedToLoad(error);
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    /** Drops a load still pending. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        loading = false;
    }
}
