/*
 * Hosts the login screen: on creation it loads its layout, makes the top-bar back icon finish the
 * activity, sets the title text and places a fresh LoginFragment in the container. The fragment is
 * tagged with its simple class name, and onActivityResult finds it by that same tag to pass
 * results on, so the two must stay in sync. The progress-dialog methods delegate to the base
 * activity's loading dialog.
 */
package com.zenrarix.android.feature.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenrarix.android.R;
import com.zenrarix.android.feature.baserenew.BaseRenewActivity;

public class LoginActivity extends BaseRenewActivity {
    private void onBackButtonClick(View view) {
        this.finish();
    }

    private void showLoginFragment() {
        // fragmentManager comes from the base activity; while it is null no fragment is placed.
        if (this.fragmentManager != null) {
            LoginFragment loginFragment = new LoginFragment();
            // replace() clears anything already in f_container, so only one login fragment is
            // attached under this tag.
            this.fragmentManager.beginTransaction().replace(R.id.f_container, (Fragment)loginFragment, LoginFragment.class.getSimpleName()).commit();
        }
    }

    public void hideProgressDialog() {
        this.dismissLoadingDialog();
    }

    public void showProgressDialog(String strProgressMessage) {
        this.showLoadingDialog(strProgressMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result so the login fragment can hand it to the Facebook callback manager
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getSimpleName());
        // If no fragment holds the tag, the result is dropped.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_login);
        ((ImageView)this.findViewById(R.id.iv_top_nav_back)).setOnClickListener(view -> this.onBackButtonClick(view));
        ((TextView)this.findViewById(R.id.tv_top_nav_login)).setText("\uB85C\uADF8\uC778");
        this.showLoginFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports RESULT_OK to the caller whenever the activity is torn down, however login ended.
        this.setResult(RESULT_OK);
    }
}
