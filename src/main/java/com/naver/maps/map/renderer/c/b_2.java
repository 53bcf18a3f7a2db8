/*
 * Feeds TextureView surface events into the state inherited from c_2. Each callback holds the lock
 * object d while it updates the surface, its size and the flags, then calls notifyAll so threads
 * waiting on d see the change. The constructor registers the instance as the view's listener. The
 * nested b_3 holds the view only weakly: it reports whether the view still exists and returns its
 * SurfaceTexture, or null once the view has been collected.
 */
package com.naver.maps.map.renderer.c;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.naver.maps.map.renderer.a.c_2;

import java.lang.ref.WeakReference;

class b_2 extends c_2 implements TextureView.SurfaceTextureListener {
    @UiThread
    b_2(@NonNull final com.naver.maps.map.renderer.c.a_2 renderer, @NonNull TextureView textureView,
        boolean notPreserveOnPause, boolean reserved) {
        super(renderer, new b_3(textureView), notPreserveOnPause, reserved);

        // Opaque only when reserved is false.
        textureView.setOpaque(!reserved);
        textureView.setSurfaceTextureListener(this);
    }

    @Override
    @UiThread
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        synchronized (d) {
            Y0 = surface;
            W0 = width;
            X0 = height;
            s = true;
            d.notifyAll();
        }
    }

    @Override
    @UiThread
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        synchronized (d) {
            Y0 = null;
            Z = true;
            s = false;
            d.notifyAll();
        }
        // Returning true lets the TextureView release the SurfaceTexture itself after this
        // callback.
        return true;
    }

    @Override
    @UiThread
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
        synchronized (d) {
            W0 = width;
            X0 = height;
            t = true;
            // A resize sets t as well as s, while a newly available surface sets only s. Waiters
            // on d can therefore tell the two apart.
            s = true;
            d.notifyAll();
        }
    }

    @Override
    @UiThread
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

    }

    private static class b_3 implements c_2.b_2 {
        @NonNull
        private final WeakReference<TextureView> a;

        @Override
        public boolean a() {
            return a.get() != null;
        }

        @Nullable
        @Override
        public Object b() {
            TextureView textureView = a.get();
            return textureView != null ? textureView.getSurfaceTexture() : null;
        }

        private b_3(TextureView textureView) {
            this.a = new WeakReference<>(textureView);
        }
    }
}
