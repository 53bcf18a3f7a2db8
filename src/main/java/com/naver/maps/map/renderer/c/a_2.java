/*
 * Renderer that draws into a TextureView. The constructor passes the display settings to the
 * superclass, then creates a b_2 bound to the view and starts it at once. k() and l() both return
 * that same b_2.
 */
package com.naver.maps.map.renderer.c;

import android.content.Context;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.naver.maps.map.renderer.a.c_2;
import com.naver.maps.map.renderer.a.d_2;

public class a_2 extends d_2 {
    @NonNull
    private final b_2 g;

    public a_2(@NonNull Context context, @NonNull TextureView textureView,
               float pixelRatio, @NonNull Class<? extends A4.a_2> projection,
               boolean use3DModel, boolean notPreserveOnPause, boolean reserved) {
        super(context, pixelRatio, projection, use3DModel);

        // The renderer passes itself in, so b_2 can refer back to it. In b_2 the reserved flag
        // also makes the view non-opaque.
        this.g = new b_2(this, textureView, notPreserveOnPause, reserved);
        this.g.start();
    }

    @Override
    @NonNull
    public c_2 k() {
        return l();
    }

    @NonNull
    public b_2 l() {
        return g;
    }
}
