/*
 * Hosts one ImageViewerFragment inside the common photo layout and starts it with the launching
 * intent's extras as its arguments, so that fragment's onCreate receives the image list, start
 * position and view type keys.
 */
package com.zenrarix.android.feature.imageviewer;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.zenrarix.R;
import com.zenrarix.android.join.JoinMainActivity2;

public class ImageViewerActivity extends JoinMainActivity2 {

    FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renew_common_photo_activity);

        container = findViewById(R.id.flCommonPhoto_FragmentContain);

        Fragment fragment = new ImageViewerFragment();
        // Intent.getExtras returns null when the intent has no extras; the fragment then has no
        // arguments and finishes this activity.
        fragment.setArguments(getIntent().getExtras());
        // Runs on every onCreate, including recreation, so replace swaps out any fragment the
        // framework restored into the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.flCommonPhoto_FragmentContain, fragment).commit();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The framework resumes the fragment committed in onCreate; it is not called by hand.
    }


}
