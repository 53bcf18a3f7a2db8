/*
 * Abstract host activity that inflates a toolbar layout, puts the subclass's fragment into the
 * fragment container and turns the toolbar into the action bar. Subclasses supply the fragment and
 * its tag through createFragment and getFragmentTag, which onCreate calls once after the content
 * view is set. A single loading dialog is created on its first show, reused after that, and
 * dismissed in onDestroy. The network result callbacks are empty defaults, so a subclass overrides
 * only the ones it needs.
 */
package com.zenrarix.android.feature.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenrarix.android.R;
import com.zenrarix.android.common.customview.Dialogs.LoadingDialog;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.totalsearchkt.util.TabLayoutAnimator;
import com.facebook.appevents.AppEventsLogger;

import app.binding.ToolbarLayoutBinding;

public abstract class BaseActivity extends AppCompatActivity implements NetworkResultListener {

    /**
     * Empty default; a subclass overrides this to receive network results.
     */
    @Override
    public void onResult(NetworkData networkData) {

    }

    @Override
    public void onSuccessResult(NetworkData Data) { }

    @Override
    public void onFailResult(NetworkData Data) { }

    private ToolbarLayoutBinding binding;
    /**
     * Called once from onCreate; returning null skips the fragment transaction and leaves the
     * container empty.
     */
    protected abstract Fragment createFragment();
    private LoadingDialog loadingDialog;

    /**
     * Called only from showLoadingDialog when no dialog exists, so each activity holds at most one
     * dialog.
     */
    private void createLoadingDialog(String msg) {
        loadingDialog = new LoadingDialog(this, msg);
    }

    /**
     * Does nothing once the activity is destroyed, or when the dialog was never created or is
     * already hidden.
     */
    protected void dismissLoadingDialog() {
        if (!isDestroyed() && (loadingDialog != null && loadingDialog.isShowing()))
            loadingDialog.dismiss();
    }

    /**
     * binding is assigned in onCreate, so calling this earlier throws a NullPointerException.
     */
    public Toolbar getToolbar(){
        return this.binding.toolbar;
    }

    /**
     * Passed as the tag of the replace transaction in onCreate.
     */
    protected abstract String getFragmentTag();

    /**
     * Has no effect before the first showLoadingDialog call, because the dialog does not exist
     * yet.
     */
    protected void setLoadingMessage(String msg) {
        if (loadingDialog != null) {
            loadingDialog.setMessage(msg);
        }
    }


    protected String title = "";

    public void setupToolbar(){
        if(binding != null){
            binding.toolbar.setTitle("");
            setSupportActionBar(binding.toolbar);

            //글자가길경우 ...으로 줄임표시한다
            TextView toolbarTitleView = null;
            // Treats the toolbar's first TextView child as the title view; if the toolbar has no
            // TextView child, nothing is ellipsized.
            for (int i = 0; i < binding.toolbar.getChildCount(); i++) {
                View view = binding.toolbar.getChildAt(i);
                if (view instanceof TextView) {
                    toolbarTitleView = (TextView) view;
                    break;
                }
            }
            if(toolbarTitleView != null){
                // MIDDLE keeps the start and end of a long title and puts the ellipsis between
                // them.
                toolbarTitleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            }
        }
    }

    /**
     * If the dialog is already showing, the call changes nothing, not even the message; msg is
     * applied only when the dialog goes from hidden to shown.
     */
    protected void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            createLoadingDialog(msg);
        }
        if (loadingDialog.isShowing()) {

        } else {
            loadingDialog.setMessage(msg);
            loadingDialog.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The container targeted by the fragment transaction must exist in the content view set
        // from this binding.
        binding = ToolbarLayoutBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = createFragment();
        String fragTag = getFragmentTag();


        if (fm != null && fragment != null) {
            ULog.d("BaseActivity_onCreate", "fragment=" + fragment.getClass().getSimpleName());
            // replace removes any fragment already in the container, and commit schedules the
            // transaction rather than running it at once.
            fm.beginTransaction().replace(R.id.fragment_container, fragment, fragTag).commit();
        }

        setupToolbar();
        // Stores the system's scaled touch slop, in pixels, as the animator's saved height.
        TabLayoutAnimator.INSTANCE.setSavedHeight(ViewConfiguration.get(BaseActivity.this).getScaledTouchSlop());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home/up button acts like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a showing dialog before the activity's teardown in super.onDestroy.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time any subclass resumes, app activation is logged through the Facebook SDK.
        AppEventsLogger.activateApp(getApplication());
    }
}
