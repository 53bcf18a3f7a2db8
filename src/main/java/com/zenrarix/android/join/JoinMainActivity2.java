package com.zenrarix.android.join;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zenrarix.android.R;
import com.zenrarix.android.feature.baserenew.BaseRenewActivity;

/**
 * Base of the step screens (find password) and of the simple full-screen hosts that set their own
 * layout afterwards (image viewers, the birth-year picker). Its layout holds the top bar
 * (ivTopBack, tvTopTitle) and the step container flJoinMain; fragmentManager comes from
 * BaseRenewActivity.
 */
public class JoinMainActivity2 extends BaseRenewActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_main2);
    }
}
