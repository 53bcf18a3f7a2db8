/*
 * Activity that opens and closes with bottom slide animations and places its window at the bottom
 * of the screen.
 */
package com.zenrarix.android.feature.bucket.custom;

import org.jetbrains.annotations.Nullable;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrarix.android.R;

public class BottomSheetActivity extends AppCompatActivity {

    @Override
    public void finish() {
        super.finish();
        // Calling this after super.finish makes these slide animations the exit transition.
        this.overridePendingTransition(R.anim.slide_bottomup_in, R.anim.slide_bottomdown_out);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTheme(R.style.BottomSheetActivity);
        this.overridePendingTransition(R.anim.slide_bottomup_in, R.anim.slide_bottomdown_out);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                // Bottom gravity places the window along the lower edge of the screen.
                attributes.gravity = Gravity.BOTTOM;
            }
        }

    }
}
