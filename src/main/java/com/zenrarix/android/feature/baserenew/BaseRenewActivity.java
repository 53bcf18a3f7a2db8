/*
 * Base activity with its own title bar layout, a back button that triggers back handling, a
 * loading dialog that cannot be cancelled, and a static reference to the latest created instance.
 * onCreate sets the layout, wires the title and back views, records the instance, keeps the
 * fragment manager and creates the dialog. onDestroy dismisses the dialog and clears the static
 * reference only if it still points to this activity. The network callbacks are empty defaults for
 * subclasses.
 */
package com.zenrarix.android.feature.baserenew;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.zenrarix.android.R;
import com.zenrarix.android.common.customview.Dialogs.LoadingDialog;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;

public class BaseRenewActivity extends AppCompatActivity implements NetworkResultListener {

    protected FragmentManager fragmentManager;
    private LoadingDialog loadingDialog;

    /**
     * Holds the last activity that ran onCreate. Each creation replaces it, and it is cleared
     * when that activity is destroyed.
     */
    public static BaseRenewActivity instance = null;

    /**
     * When an instance is recorded, this returns the activity stored by the most recent onCreate.
     */
    public static BaseRenewActivity getInstance(Context context) {
        if(instance == null) {
            synchronized(BaseRenewActivity.class) {
                if(instance == null) {
                    instance = new BaseRenewActivity();
                }
            }
        }
        return instance ;
    }

    /**
     * Back presses and outside taps cannot close this dialog, so only dismissLoadingDialog hides
     * it.
     */
    private void createLoadingDialog()
    {
        loadingDialog = new LoadingDialog(this, "");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    LinearLayout backButton;
    TextView titleView;

    @Override
    public void onResult(NetworkData networkData) {

    }

    @Override
    public void onSuccessResult(NetworkData Data) { }

    @Override
    public void onFailResult(NetworkData Data) { }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookups below need this layout to contain title and back_btn; without back_btn,
        // backButton is null and setting its listener throws.
        setContentView(R.layout.dco_base_renew_layout);
        titleView = (TextView) findViewById(R.id.title);
        backButton = (LinearLayout) findViewById(R.id.back_btn);

        backButton.setOnClickListener(v -> onBackButtonClick(v));

        instance = this;

        fragmentManager = getSupportFragmentManager();

        createLoadingDialog();

    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        // A newer activity may already have replaced instance, and the identity check keeps that
        // newer reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * A String argument picks this overload over Activity.setTitle(CharSequence), so the text goes
     * to the custom title view; titleView is null before onCreate.
     */
    public void setTitle(String title){
        titleView.setText(title);
    }

    private void onBackButtonClick(View v) {
        this.onBackPressed();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }


    public void setLoadingMessage(String msg) {
        if (loadingDialog != null) {
            loadingDialog.setMessage(msg);
        }
    }

    /**
     * Unlike the version in BaseActivity, this always resets the message and calls show, even when
     * the dialog is already visible.
     */
    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            createLoadingDialog();
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }


}
