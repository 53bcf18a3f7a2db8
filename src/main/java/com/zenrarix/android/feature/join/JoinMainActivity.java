/*
 * Runs sign-up as a series of fragments in one container, chosen by page number through showPage,
 * and holds values collected along the way in public fields. onCreate stores the instance for
 * getInstance, reads fb_state, add_info and pre_page, and opens page 0 or page 1 depending on
 * add_info. Phone verification results arrive here under RESULT_CODE_PHONE_CERT and either move to
 * page 4 or, for add_info "cert", save birth, phone and adult to DiningSession and close. Results
 * for any other request go to the fragment of the current page, and back pops the fragment back
 * stack before leaving the activity.
 */
package com.zenrarix.android.feature.join;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.http.AndroidEnv;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.feature.baserenew.BaseRenewActivity;
import com.zenrarix.android.feature.webview.WebViewFragment2;

import java.io.File;

/**
 * 회원가입에 필요한 기능을 제공하는 액티비티.
 */
public class JoinMainActivity extends BaseRenewActivity
{
    /**
     * 자기자신의 인스턴스.
     */
    private static JoinMainActivity instance;

    /**
     * The PAGE_ values are what showPage switches on, and the fragment each shows comes from that
     * switch, not the constant's name: PAGE_CERT_RESULT (4) shows JoinEmailFragment and
     * PAGE_PROFILE (5) the password step. No page 6 exists.
     */
    public static final int PAGE_TERMS = 0;

    /**
     * 본인 인증
     */
    public static final int PAGE_CERT = 1;

    /**
     * 회원가입 약관 동의
     */
    public static final int PAGE_INFO = 2;

    public static final int PAGE_PASSWORD = 3;

    /**
     * 본인 인증 결과
     */
    public static final int PAGE_CERT_RESULT = 4;

    public static final int PAGE_PROFILE = 5;

    public static final int PAGE_FINISH = 7;

    /**
     * 서비스 이용약관
     */
    public static final int PAGE_SERVICE_POLICY = 8;

    /**
     * 개인정보 수집 및 이용
     */
    public static final int PAGE_PRIVACY_POLICY = 9;

    /**
     * 위치기반서비스 이용
     */
    public static final int PAGE_LOCATION_POLICY = 10;

    /**
     * Also decides in onActivityResult which tagged fragment receives a forwarded result.
     */
    private int currentPage = PAGE_TERMS; // 현재 진행된 페이지 번호
    /**
     * Public so other classes can read and write them; in this class only birth, phone, gender and
     * certSuccess are filled from the verification result, and fbState, addInfo and prePage from
     * the intent.
     */
    public String name = "";
    public String email = "";
    public String password = "";
    public String birth = ""; // 생년월일
    public String gender = ""; // 성별
    public String phone = ""; // 휴대전화번호
    public String photoFileName = "";
    public File photoFile = null;
    /**
     * "1" skips the password step, both in showPage and when forwarding results; readIntentExtras
     * sets "0" when the extra is absent.
     */
    public String fbState = ""; // 페이스북 여부
    public String fbId = "";
    /**
     * An empty value starts at page 0 and sends a verification result on to page 4; "cert" starts
     * at page 1 and closes after verification; any other value shows no page at all.
     */
    public String addInfo = ""; // 추가 정보 입력시 파라미터 값
    public String fbPhotoUrl = "";
    public String prePage = "";
    public String receiveAgree = "";
    public boolean certSuccess = false;

    /**
     * 뒤로가기 버튼을 처리한다.
     */
    private void onBackButtonClick(View view)
    {
        onBackPressed();
    }

    /**
     * 로딩 다이얼로그를 닫는다.
     */
    public void goBackToPrevious()
    {
        dismissLoadingDialog();
    }

    /**
     * instance is set in onCreate and is not cleared in this class, so this returns the last
     * created activity. A new one is built only if onCreate has never run.
     */
    public static JoinMainActivity getInstance()
    {
        if (instance == null)
        {
            // An object made here has not gone through onCreate, so its views and intent are not
            // set.
            instance = new JoinMainActivity();
        }

        return instance;
    }
    /**
     * Intent에 전달된 Extras를 읽어서 저장한다.
     */
    private void readIntentExtras()
    {
        Intent intent = getIntent();

        if (intent.hasExtra("fb_state"))
        {
            this.fbState = intent.getStringExtra("fb_state"); // 1 : 페이스북
        }
        else
        {
            fbState = "0";
        }

        if (intent.hasExtra("add_info"))
        {
            this.addInfo = intent.getStringExtra("add_info");
        }
        else
        {
            addInfo = "";
        }

        if (intent.hasExtra("pre_page"))
        {
            prePage = intent.getStringExtra("pre_page");
        }

    }

    RelativeLayout rootLayout;
    TextView titleText;

    /**
     * 회원가입 진행시 페이지 번호에 따라 해당하는 view가 보여지도록 설정.
     *
     * @param intPosition : 현재 페이지의 번호
     */
    public void showPage(int intPosition)
    {
        // Stored before the null check, so currentPage changes even when no fragment is shown.
        currentPage = intPosition;
        Fragment fragmentToShow = null;
        String strPreviousTag = "";

        if (fragmentManager != null)
        {
            switch (intPosition)
            {
                case 0: // FB 로그인
                    fragmentToShow = new JoinFacebookFragment();
                    strPreviousTag = "";
                    break;

                case 1: // 인증하기
                    fragmentToShow = new JoinCertFragment();
                    strPreviousTag = "";
                    break;

                case 2: // 약관동의
                    fragmentToShow = new JoinTermsFragment();
                    strPreviousTag = JoinCertFragment.class.getSimpleName();
                    break;

                case 3: // 닉네임 설정
                    fragmentToShow = new JoinNicknameFragment();
                    strPreviousTag = JoinTermsFragment.class.getSimpleName();
                    break;

                case 4: // 이메일 등록
                    fragmentToShow = new JoinEmailFragment();
                    strPreviousTag = JoinNicknameFragment.class.getSimpleName();
                    break;

                case 5: // 비밀번호 등록
                    // With fbState "1", page 5 redirects to PAGE_FINISH; the nested call sets
                    // currentPage to 7 and commits the profile fragment, and this call then
                    // commits nothing because fragmentToShow stays null.
                    if (fbState.equals("1"))
                    {
                        showPage(JoinMainActivity.PAGE_FINISH);
                    }
                    else
                    {
                        fragmentToShow = new JoinPasswordFragment();
                        strPreviousTag = JoinEmailFragment.class.getSimpleName();
                    }
                    break;

                case 7: // 프로필 등록
                    fragmentToShow = new JoinProfileFragment();
                    strPreviousTag = JoinPasswordFragment.class.getSimpleName();
                    break;

                case 8: // 서비스 약관
                    // Pages 8 to 10 share WebViewFragment2 and differ only in the url from
                    // AndroidEnv and the title passed as arguments.
                    fragmentToShow = new WebViewFragment2();
                    Bundle policyServiceBundle = new Bundle();
                    policyServiceBundle.putString("url", AndroidEnv.getInstance(this).getPolicyServiceUrl());
                    policyServiceBundle.putString("title", "서비스 이용약관");
                    fragmentToShow.setArguments(policyServiceBundle);
                    strPreviousTag = "";
                    break;

                case 9: // 개인정보 수집 및 이용 동의
                    fragmentToShow = new WebViewFragment2();
                    Bundle policyPrivacyBundle = new Bundle();
                    policyPrivacyBundle.putString("url", AndroidEnv.getInstance(this).getPolicyPrivacyUrl());
                    policyPrivacyBundle.putString("title", "개인정보 수집·이용 동의");
                    fragmentToShow.setArguments(policyPrivacyBundle);
                    strPreviousTag = "";
                    break;

                case 10: // 위치기반서비스 이용 약관
                    fragmentToShow = new WebViewFragment2();
                    Bundle policyLocationBundle = new Bundle();
                    policyLocationBundle.putString("url", AndroidEnv.getInstance(this).getPolicyLocationUrl());
                    policyLocationBundle.putString("title", "위치기반서비스 이용약관");
                    fragmentToShow.setArguments(policyLocationBundle);
                    strPreviousTag = "";
                    break;
            }
        }

        if (fragmentManager != null && fragmentToShow != null)
        {
            // An empty tag replaces the container without a back stack entry, so back cannot
            // return to what was replaced; other pages are recorded under the previous step's
            // class name. Example: page 3 shows JoinNicknameFragment and records
            // "JoinTermsFragment".
            if (strPreviousTag.equals(""))
            {
                // Every fragment is tagged with its simple class name, which onActivityResult uses
                // to find it again.
                fragmentManager.beginTransaction()
                        .replace(R.id.layout_main_renew, fragmentToShow, fragmentToShow.getClass().getSimpleName())
                        .commit();
            }
            else
            {
                fragmentManager.beginTransaction()
                        .addToBackStack(strPreviousTag)
                        .replace(R.id.layout_main_renew, fragmentToShow, fragmentToShow.getClass().getSimpleName())
                        .commit();
            }
        }
    }

    public void showProgress(String strProgressMessage)
    {
        showLoadingDialog(strProgressMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CommonCodes.RESULT_CODE_PHONE_CERT)
        {

            if (resultCode == RESULT_OK)
            {
                if (data != null)
                {
                    // Each value is copied only when present, so a missing extra keeps the earlier
                    // value.
                    if (data.hasExtra("birth"))
                    {
                        birth = data.getStringExtra("birth");
                    }

                    if (data.hasExtra("phone"))
                    {
                        phone = data.getStringExtra("phone");
                    }

                    if (data.hasExtra("gender"))
                    {
                        gender = data.getStringExtra("gender");
                    }

                    // certSuccess becomes true only for "Y"; any other value with RESULT_OK leaves
                    // its previous value.
                    if (data.getStringExtra("cert_success").equals("Y"))
                    {
                        certSuccess = true;
                    }

                    // addInfo values other than "" and "cert" leave the screen as it is.
                    if (addInfo.equals(""))
                    {
                        showPage(PAGE_CERT_RESULT);
                    }
                    else if (addInfo.equals("cert"))
                    {
                        // Saves the verification into the existing session and returns to the
                        // caller without showing any sign-up page.
                        DiningSession.getInstance(this).setBIRTH(birth);
                        DiningSession.getInstance(this).setPHONE(phone);
                        DiningSession.getInstance(this).setADULT(data.getStringExtra("adult"));

                        setResult(RESULT_OK);
                        finish();
                    }
                }

            }
            else
            {
                // Any result other than RESULT_OK marks verification as not done.
                certSuccess = false;
            }
        }
        else
        {
            Fragment fragment = null;

            // Mirrors showPage: each page number finds by tag the fragment showPage put there.
            // Pages 8 to 10, and page 5 for fbState "1", receive nothing.
            switch (currentPage)
            {
                case PAGE_TERMS:
                    fragment = getSupportFragmentManager().findFragmentByTag(JoinFacebookFragment.class.getSimpleName());
                    break;

                case PAGE_CERT:
                    fragment = getSupportFragmentManager().findFragmentByTag(JoinCertFragment.class.getSimpleName());
                    break;

                case PAGE_INFO:
                    fragment = getSupportFragmentManager().findFragmentByTag(JoinTermsFragment.class.getSimpleName());
                    break;

                case PAGE_PASSWORD: // 닉네임 설정
                    fragment = getSupportFragmentManager().findFragmentByTag(JoinNicknameFragment.class.getSimpleName());
                    break;

                case PAGE_CERT_RESULT: // 이메일 등록
                    fragment = getSupportFragmentManager().findFragmentByTag(JoinEmailFragment.class.getSimpleName());
                    break;

                case PAGE_PROFILE:
                    if (!fbState.equals("1"))
                    {
                        fragment = getSupportFragmentManager().findFragmentByTag(JoinPasswordFragment.class.getSimpleName());
                    }

                    break;

                case PAGE_FINISH:
                    fragment = getSupportFragmentManager().findFragmentByTag(JoinProfileFragment.class.getSimpleName());
                    break;
            }

            if (fragment != null)
            {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        // Pages committed with a back stack entry are popped one at a time; only when none remain
        // does back leave the activity.
        if (fragmentManager.getBackStackEntryCount() == 0)
        {
            super.onBackPressed();
        }
        else
        {
            fragmentManager.popBackStack();
        }
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_renew);
        // From here on getInstance returns this object, until another JoinMainActivity runs
        // onCreate.
        this.instance = this;
        
        LinearLayout backButtonLayout = findViewById(R.id.layout_back);
        backButtonLayout.setOnClickListener(view -> onBackButtonClick(view));

        // Must run before showPage, which reads fbState and addInfo.
        readIntentExtras();
        titleText = findViewById(R.id.titleTextView);
        titleText.setText("회원가입");

        if (addInfo.equals(""))
        {
            showPage(PAGE_TERMS);
        }
        else if (addInfo.equals("cert"))
        {
            showPage(PAGE_CERT);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        setResult(RESULT_OK);
    }
}
