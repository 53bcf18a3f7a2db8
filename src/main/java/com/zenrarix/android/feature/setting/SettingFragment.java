/*
 * Runs the "more" settings screen of the main tab. onCreateView inflates the layout, binds the
 * rows, sends every click to onClick and shows the app version. onActivityCreated finds
 * MainFragment, which the web-view rows use to push pages into the current tab. onResume sets the
 * title, shows the withdraw row only when logged in, and sends one screen log per instance.
 * Withdrawal runs showWithdrawDialog, then requestDeactivate (a POST), then onSuccessResult, where
 * a result code of "100" lets the confirm button call logout. The logout response then opens the
 * intro screen and finishes the activities.
 */
package com.zenrarix.android.feature.setting;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.analytics.FAManager;
import com.zenrarix.android.common.customview.Dialogs.MessageDialog;
import com.zenrarix.android.common.http.AndroidEnv;
import com.zenrarix.android.common.network.NetworkManager;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.StoreDialogUtil;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.base.BaseFragment;
import com.zenrarix.android.feature.main.MainActivity;
import com.zenrarix.android.feature.main.MainFragment;
import com.zenrarix.android.feature.restaurant.RestaurantAddActivity;
import com.zenrarix.android.feature.userAccount.view.UserIntroActivity;
import com.zenrarix.android.feature.webview.WebViewFragment2;

import java.util.HashMap;

import org.json.JSONObject;

public class SettingFragment extends BaseFragment implements NetworkResultListener, View.OnClickListener {

    /**
     * getInstance fills this lazily, and onCreateView overwrites it with this. It therefore holds
     * the fragment whose view was created last, or the lazily created one if no view exists yet.
     */
    private static SettingFragment instance;
    private final String TAG = SettingFragment.class.getSimpleName();

    MainFragment mainFragment;

    private boolean shouldRefresh = true;

    /**
     * Taken from the container in onCreateView, so it is null until the view exists. init, the
     * session lookups and the dialogs all read it.
     */
    Context appContext;

    // View Components---------------------------------------------------------------
    // 인트로, 회원탈퇴, 맛객상태 시작-----------------------------------------------
    TextView titleText;

    ImageView closeButton;

    RelativeLayout appIntroLayout;

    RelativeLayout goodTasterLayout;

    RelativeLayout storeDialogLayout;

    RelativeLayout loginOnlyLayout;

    RelativeLayout introLayout;

    RelativeLayout contactLayout;

    RelativeLayout contactMailLayout;

    RelativeLayout policyServiceLayout;

    RelativeLayout policyPrivacyLayout;

    RelativeLayout policyLocationLayout;

    RelativeLayout shareLayout;

    RelativeLayout deactivateLayout;

    RelativeLayout menuLayout;

    TextView versionText;

    ScrollView scrollView;

    FrameLayout progressContainer;
    // 인트로, 회원탈퇴, 맛객상태 끝-----------------------------------------------
    // ---------------------------------------------------------------------------------

    private String versionName;

    CommonAPI commonApi;

    /**
     * Reads the package's versionName (flags 0) and shows it with a "v." prefix, so version 2.1
     * shows as "v.2.1". On NameNotFoundException only the stack trace is printed and the text
     * stays as it was. It runs after view creation and again after request 101 returns OK.
     */
    private void init() {
        ULog.i(TAG, "init()");
        PackageInfo pi = null;
        try {
            pi = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);

            versionName = pi.versionName;
            versionText.setText(("v." + versionName));

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static SettingFragment getInstance()
    {
        if(instance == null)
        {
            instance = new SettingFragment();
        }

        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        ULog.i(TAG, "onCreateView()");

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_setting, container, false);

        // View Components---------------------------------------------------------------
        // 인트로, 회원탈퇴, 맛객상태 시작-----------------------------------------------
        titleText = rootView.findViewById(R.id.title);
        closeButton = rootView.findViewById(R.id.close);
        appIntroLayout = rootView.findViewById(R.id.app_intro);
        goodTasterLayout = rootView.findViewById(R.id.good_taster);
        storeDialogLayout = rootView.findViewById(R.id.store_dialog);
        loginOnlyLayout = rootView.findViewById(R.id.layout_login);
        introLayout = rootView.findViewById(R.id.intro);
        contactLayout = rootView.findViewById(R.id.contact);
        contactMailLayout = rootView.findViewById(R.id.contact_email);
        policyServiceLayout = rootView.findViewById(R.id.rule_service);
        policyPrivacyLayout = rootView.findViewById(R.id.rule_privacy);
        policyLocationLayout = rootView.findViewById(R.id.rule_location);
        shareLayout = rootView.findViewById(R.id.share);
        versionText = rootView.findViewById(R.id.version_name);
        scrollView = rootView.findViewById(R.id.scrollView);
        progressContainer = rootView.findViewById(R.id.progressContainer);

        closeButton.setOnClickListener(this);
        appIntroLayout.setOnClickListener(this);
        goodTasterLayout.setOnClickListener(this);
        introLayout.setOnClickListener(this);
        storeDialogLayout.setOnClickListener(this);
        contactMailLayout.setOnClickListener(this);
        loginOnlyLayout.setOnClickListener(this);
        policyServiceLayout.setOnClickListener(this);
        policyPrivacyLayout.setOnClickListener(this);
        policyLocationLayout.setOnClickListener(this);
        contactLayout.setOnClickListener(this);
        // 인트로, 회원탈퇴, 맛객상태 끝-----------------------------------------------
        // ---------------------------------------------------------------------------------

        appContext = container.getContext();
        // Replaces any earlier static instance with the fragment that now owns a view.
        instance = this;

        init();

        // Passes this fragment as the listener argument. It is created after init() and used by
        // onResume, logout and the screen log.
        commonApi = new CommonAPI(getContext(), this);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        ULog.i(TAG, "onActivityCreated()");
        super.onActivityCreated(savedInstanceState);

        // Assumes the host is MainActivity. MainFragment is looked up by its simple class name as
        // the tag, and mainFragment stays null if no fragment has that tag.
        FragmentManager fm = ((MainActivity)getActivity()).getSupportFragmentManager();
        mainFragment = ((MainFragment)fm.findFragmentByTag(MainFragment.class.getSimpleName()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ULog.i(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        FAManager.INSTANCE.sendScreenViewEvent(
                requireContext(),
                "moreinfo"
        );

        setTitle("더보기");

        // Returning to this screen clears MainFragment's paused flag, guarded against a null
        // lookup.
        if(mainFragment != null && mainFragment.paused)
        {
            mainFragment.paused = false;
        }

        // The withdraw row (layout_login) appears only while the session reports a logged-in user.
        if(DiningSession.getInstance(appContext).getIS_LOGIN())
        {
            loginOnlyLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            loginOnlyLayout.setVisibility(View.GONE);
        }

        // logSent is an instance field, so the "moreinfo" log goes once per fragment instance
        // rather than on every resume. The new UUID is kept in strCreateLogID.
        if(!logSent)
        {
            HashMap<String, Object> map = new HashMap<>();

            strCreateLogID = CommonUtils.getLogUUID();
            commonApi.sendNewLog(getContext(), strCreateLogID, "moreinfo", "", "", map);

            logSent = true;
        }

    }

    @Override
    public void onSuccessResult(NetworkData data) {
        super.onSuccessResult(data);
        try {
            final JSONObject responseObj = new JSONObject(data.mMessage);
            String result = "";
            // The request code chooses the branch; other codes are ignored.
            switch (data.mRequestCode) {
                case CommonCodes.NETWORK_CODE_DEACTIVE:
                    dismissProgress();
                    result = responseObj.getString("result_msg");
                    // Only result code "100" arms the dialog's confirm button to log out. Any
                    // other code just shows the server's message and closes.
                    final boolean withdrawn = responseObj.getString("result_code").equals("100");
                    final MessageDialog dialog = new MessageDialog(appContext, result, "확인", v -> {
                        // logout 시도
                        if (withdrawn) logout(v);
                    });
                    dialog.show();
                    break;
                case CommonCodes.NETWORK_CODE_LOGOUT:
                    try {
                        // The logout response opens the intro screen with a fade and returns
                        // RESULT_OK with state "logout". It then finishes both the host activity
                        // and MainActivity, so the user cannot go back into the logged-in screens.
                        Intent intent = new Intent(appContext, UserIntroActivity.class);
                        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        startActivity(intent);

                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("state", "logout"); // 결과 값을 반환함
                        getActivity().setResult(Activity.RESULT_OK, returnIntent); // 결과 값 반환

                        getActivity().finish();
                        MainActivity.getInstance().finish(); // 메인 액티비티 종료시킴
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                default:
                    break;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ULog.i(TAG, "onActivityResult() resultCode = " + resultCode);

        // Only request code 101 with RESULT_OK re-runs init to refresh the version text.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            init();
        }
    }

    boolean logSent = false;

    @Override
    public void onClick(View v) {
        // A new web fragment and bundle are built on every click, though only the web-view cases
        // use them. Those cases set url, title and state 4, then push the fragment onto
        // MainFragment's current tab.
        final Fragment webViewFragment = new WebViewFragment2();
        Bundle bundleToWebFragment = new Bundle();
        switch (v.getId()) {
            case R.id.close:
                requireActivity().onBackPressed();
                break;
            case R.id.intro:
                // 식당이름 적어서 업체 추가 요청 하기
                Intent intent = new Intent(getContext(), RestaurantAddActivity.class);
                // strClickLogID is assigned only in the good_taster branch, so this passes
                // whatever value that branch last stored, or the field's value if it never ran.
                intent.putExtra("ref_log_id", strClickLogID);
                startActivity(intent);
                break;
            case R.id.app_intro:
                bundleToWebFragment.putString("url", "http://m.foodguide.example/m_intro.php?type=app");
                bundleToWebFragment.putString("title", "푸드가이드 소개");
                bundleToWebFragment.putInt("state", 4);
                webViewFragment.setArguments(bundleToWebFragment);
                mainFragment.addFragmentToCurrentTab(webViewFragment);
                break;
            case R.id.contact:
            case R.id.contact_email:
                // Opens a mailto link. If no app can handle it, the address is copied to the
                // clipboard and a toast says so.
                Intent emailIntent = new Intent(Intent.ACTION_VIEW);
                emailIntent.setData(Uri.parse("mailto:contact@foodguide.example"));

                try {
                    startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {
                    ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", "contact@foodguide.example");
                    clipboard.setPrimaryClip(clip);

                    Toast.makeText(requireContext(), "문의 메일이 클립보드에 복사되었습니다.", Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.store_dialog:
                StoreDialogUtil.showStoreDialog(appContext);
                break;
            case R.id.good_taster:
                // 맛객의 상태
                strClickLogID = CommonUtils.getLogUUID();
                showNotiDialog("good_taster");
                break;
            case R.id.rule_service:
                // 이용약관 보기
                bundleToWebFragment.putString("url", AndroidEnv.getInstance(getContext()).getPolicyServiceUrl());
                bundleToWebFragment.putString("title", "서비스 이용약관");
                bundleToWebFragment.putInt("state", 4);
                webViewFragment.setArguments(bundleToWebFragment);
                mainFragment.addFragmentToCurrentTab(webViewFragment);
                break;
            case R.id.rule_privacy:
                // 개인정보처리방침 보기
                bundleToWebFragment.putString("url", AndroidEnv.getInstance(getContext()).getPolicyPrivacyUrl());
                bundleToWebFragment.putString("title", "개인정보처리방침");
                bundleToWebFragment.putInt("state", 4);
                webViewFragment.setArguments(bundleToWebFragment);
                mainFragment.addFragmentToCurrentTab(webViewFragment);
                break;
            case R.id.rule_location:
                // 이용약관 보기
                bundleToWebFragment.putString("url", AndroidEnv.getInstance(getContext()).getPolicyLocationUrl());
                bundleToWebFragment.putString("title", "위치기반서비스 이용약관");
                bundleToWebFragment.putInt("state", 4);
                webViewFragment.setArguments(bundleToWebFragment);
                mainFragment.addFragmentToCurrentTab(webViewFragment);
                break;
            case R.id.layout_login:
                // 회원탈퇴 여부 다시 묻기
                showWithdrawDialog();
                break;
        }
    }

    int stateFlag = 0;

    private Handler handler = new Handler();
    private int pendingCounter = 0;
    /**
     * Target of resetRunnable; returns the pending counter to zero.
     */
    private void resetCounter()
    {
        pendingCounter = 0;
    }

    /**
     * Debounces the reset: each call cancels any pending reset and posts a new one 3000 ms out.
     * Calls at 0 s and 2 s therefore give a single reset at 5 s.
     */
    private void scheduleReset()
    {
        if (handler == null)
        {
            handler = new Handler();
        }

        cancelReset();

        handler.postDelayed(resetRunnable, 3000);

    }
    private Runnable resetRunnable = () -> resetCounter();

    /**
     * Removal works because the same resetRunnable instance is posted and removed.
     */
    private void cancelReset() {
        if (handler != null) {
            handler.removeCallbacks(resetRunnable);
        }
    }

    private void logout(View v)
    {
        // network작업
        // token 얻기
        final String token = DiningSession.getInstance(appContext).getTOKEN();
        commonApi.sendLogout(token);
    }

    private void requestDeactivate(View v)
    {

        // The progress view shown here is dismissed only in the NETWORK_CODE_DEACTIVE branch of
        // onSuccessResult.
        showProgress("");
        NetworkData data = new NetworkData();

        HashMap<String, Object> params = new HashMap<>();
        params.put("mode", "deactivate");
        params.put("token", DiningSession.getInstance(appContext).getTOKEN());

        // This request code routes the response to the withdraw branch of onSuccessResult. The
        // params send mode "deactivate" and the session token as a POST to the API_USER URL.
        data.mRequestCode = CommonCodes.NETWORK_CODE_DEACTIVE;
        data.mParams = params;
        data.mListener = this;
        data.mUrl = AndroidEnv.getInstance(appContext).getFullURL("API_USER");

        NetworkManager.getInstance().execute(data, appContext, "POST");
    }

    private void showWithdrawDialog()
    {
        // Cancel does nothing. Only the second button sends the deactivate request.
        final MessageDialog dialog = new MessageDialog(appContext, "회원 탈퇴 후에는 1개월간\n재가입이 불가능해요.탈퇴하시겠습니까?", "취소", v -> {
        }, "탈퇴하기", v -> {
            requestDeactivate(v);
        });
        dialog.show();
    }

    /**
     * titleText is bound in onCreateView, so this works only once the view exists; onResume calls
     * it with the screen title.
     */
    public void setTitle(String title)
    {
        titleText.setText(title);
    }
}
