/*
 * Lets the user turn a point balance into a pay coupon. onCreate binds the views and sends the
 * point-info request (code 0). Its response sets userPoint, the balance label and goodsList, then
 * renderGoodsList builds rows of three toggle buttons, enabling only those the balance covers.
 * Tapping a toggle checks it alone and stores its point tag in selectedGoods; the exchange button
 * asks for confirmation and sends that value as request code 1. Both requests come back to
 * onSuccessResult, which branches on mRequestCode, and a successful exchange closes the screen
 * with RESULT_OK.
 */
package com.zenrarix.android.feature.naverpay;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import com.zenrarix.R;
import com.zenrarix.android.base.BaseActivity;
import com.zenrarix.android.common.analytics.FAManager;
import com.zenrarix.android.common.http.AndroidEnv;
import com.zenrarix.android.common.network.NetworkManager;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.ConvertUtil;
import com.zenrarix.android.common.util.DialogUtil;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.naverpay.payinfo.PaymentInfo;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExChangeNaverPayActivity extends BaseActivity implements NetworkResultListener, View.OnClickListener
{
    JSONParserUtil jsonParser;

    LinearLayout    goodsContainer;
    LinearLayout    topBackLayout;
    Button          exchangeButton;

    TextView        pointText;

    /**
     * Position of the last button within its row, 1 or 2, or 0 after a third button completes the
     * row; it drives the right margin.
     */
    int columnIndex = 0;
    /**
     * Balance from the code 0 response; addPointButton compares each price with it, so it must be
     * set before renderGoodsList runs.
     */
    int userPoint = 0;

    /**
     * Coupon entries from the last code 0 response that had goods; title is the display text and
     * point the value sent on exchange.
     */
    ArrayList<PaymentInfo> goodsList = new ArrayList<>();

    /**
     * Every toggle created so far; the click handlers and the exchange check scan this list.
     */
    ArrayList<ToggleButton> pointButtons = new ArrayList<>();

    /**
     * Holds the point tag of the checked toggle, not its title; stays empty until a toggle is
     * tapped.
     */
    String selectedGoods = "";

    /**
     * Created with the no-argument constructor during construction on the main thread, so delayed
     * tasks run on the main looper.
     */
    Handler handler = new Handler();

    boolean paused = false;

    /**
     * 레이아웃 변수 초기화
     */
    private void initViews()
    {
        goodsContainer = findViewById(R.id.llNaverPay_Kind);

        exchangeButton = findViewById(R.id.btnNaverPay_Exchange);

        pointText = findViewById(R.id.tvNaverPay_Point);

        topBackLayout = findViewById(R.id.llTopBack);
        topBackLayout.setOnClickListener(this);

        exchangeButton.setOnClickListener(this);
    }

    /**
     * 포인트 버튼 추가
     */
    private void addPointButton(LinearLayout container, final String goods, final String point)
    {
        try
        {
            // The item is inflated without a parent, but pointBtn's params come from its own
            // parent inside the item layout; the cast expects that parent to be a LinearLayout.
            View view = LayoutInflater.from(this).inflate(R.layout.item_naver_pay_point, null, false);

            ToggleButton pointBtn = view.findViewById(R.id.tob_point_goods);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)pointBtn.getLayoutParams();

            // The price is read from the title text: "5,000원" loses the unit and the comma to give
            // 5000. A title that does not parse throws, and the empty catch drops this button.
            int goodsPoint = Integer.parseInt(goods.replace("원","").replace(",",""));

            // With userPoint 3000, a 5000 item is shown disabled and a 3000 item enabled.
            if(goodsPoint <= userPoint)
            {
                pointBtn.setEnabled(true);
            }
            else
            {
                pointBtn.setEnabled(false);
            }

            // Both states show the same title, so the check state appears only through the
            // button's styling.
            pointBtn.setTextOn(goods);
            pointBtn.setTextOff(goods);

            pointBtn.setChecked(false);

            // The tag is the server's point string and is what selection matches on. Two goods
            // with equal point strings would both be checked, with selectedGoods taking the later
            // one.
            pointBtn.setTag(point);
            // Radio-style selection: the tap has already toggled this button, so the loop forces
            // it back on (a second tap cannot uncheck it) and turns every other button off.
            pointBtn.setOnClickListener(view1 -> {
                for(int i = 0; i < pointButtons.size(); i++)
                {
                    if(((ToggleButton)view1).getTag().toString().equals(pointButtons.get(i).getTag().toString()))
                    {
                        pointButtons.get(i).setChecked(true);
                        selectedGoods = pointButtons.get(i).getTag().toString();
                    }
                    else pointButtons.get(i).setChecked(false);
                }
            });

            pointButtons.add(pointBtn);

            // Buttons one and two of a row get a 15dp right margin; the third resets the counter
            // so the row's last column has none.
            columnIndex++;

            if (columnIndex % 3 != 0)
            {
                // Layout 오른쪽 여백 설정
                params.rightMargin = ConvertUtil.DpToPixel(ExChangeNaverPayActivity.this, 15);
                pointBtn.setLayoutParams(params);
            }
            else if (columnIndex % 3 == 0)
            {
                columnIndex = 0;
            }

            // 상품 버튼 뷰를 행 Layout 에 추가
            container.addView(view);

        }
        catch (Exception e)
        {

        }
    }

    /**
     * 포인트 전환 요청 함수
     * @param point 전환할 포인트
     */
    private void requestExchange(String point)
    {
        // Request code 1 routes the reply to the exchange branch of onSuccessResult; point is the
        // tag value selected by the user.
        showProgressDialog("로딩중");

        NetworkData networkData = new NetworkData();
        HashMap<String, Object> map = new HashMap<>();

        map.put("mode", "pay");
        map.put("point", point);
        map.put("type", "NAVERPAY");
        map.put("token", DiningSession.getInstance(this).getTOKEN());

        networkData.mRequestCode = 1;
        networkData.mParams = map;
        networkData.mListener = this;
        networkData.mUrl = AndroidEnv.getInstance(this).getFullURL("API_POINT");

        NetworkManager.getInstance().execute(networkData, this, "POST");
    }

    /**
     * 사용자 포인트 요청 함수
     */
    private void requestPointInfo()
    {
        // Request code 0 routes the reply to the branch that loads the balance and goods.
        showProgressDialog("로딩중");

        NetworkData networkData = new NetworkData();
        HashMap<String, Object> map = new HashMap<>();

        map.put("mode", "change");
        map.put("token", DiningSession.getInstance(this).getTOKEN());

        networkData.mRequestCode = 0;
        networkData.mParams = map;
        networkData.mListener = this;
        networkData.mUrl = AndroidEnv.getInstance(this).getFullURL("API_POINT");

        NetworkManager.getInstance().execute(networkData, this, "POST");
    }

    /**
     * 상품 목록 렌더링 함수 (한 행에 3개씩)
     */
    private void renderGoodsList()
    {
        // Builds the rows after a 500 ms delay on the main handler. It does not clear
        // goodsContainer or pointButtons, so each call appends.
        handler.postDelayed(() -> {
            LinearLayout llGoods = null;
            for (int i = 0; i < goodsList.size(); i++)
            {
                int index = i + 1;

                // Items 1, 4, 7, … start a new horizontal row; index is 1-based so the modulo
                // lines up with columns.
                if (index % 3 == 1)
                {
                    llGoods = new LinearLayout(ExChangeNaverPayActivity.this);

                    llGoods.setOrientation(LinearLayout.HORIZONTAL);

                    // Layout Width, Height 설정
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    // Layout Gravity 설정
                    params.gravity = Gravity.CENTER;

                    // Layout 하단 여백 설정
                    params.bottomMargin = ConvertUtil.DpToPixel(ExChangeNaverPayActivity.this, 15);
                    llGoods.setLayoutParams(params);
                }

                addPointButton(llGoods,  goodsList.get(i).getGoods(), goodsList.get(i).getPoint());

                // A row is attached when it holds three items or the list ends. For 5 goods, items
                // 1–3 are attached after item 3 and items 4–5 after item 5.
                if (index%3 == 0 || i == goodsList.size() - 1)
                {
                    goodsContainer.addView(llGoods);
                }
            }
        }, 500);
    }

    @Override
    public void onClick(View view) {

        // Exchange goes ahead only if some toggle is checked; otherwise a no-selection message is
        // shown.
        if(view.getId() == R.id.btnNaverPay_Exchange)
        {
            boolean checked = false;
            for(int i = 0; i < pointButtons.size(); i++)
            {
                if(pointButtons.get(i).isChecked())
                {
                    checked = true;
                    break;
                }
            }

            if(checked)
            {
                DialogUtil.showDialog(this, "다코포인트를 네이버페이 쿠폰으로 전환하시겠습니까?",
                        "확인", (dialogInterface, i) -> {
                    // Sends the selected point value only after the user confirms.
                    requestExchange(selectedGoods);
                }, "취소", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                });
            }
            else DialogUtil.showDialog(this,"선택된 쿠폰이 없습니다.");
        }
        else if(view.getId() == R.id.llTopBack)
        {
            // The back area also reports RESULT_OK, the same result as a completed exchange.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_naverpay);

        jsonParser = new JSONParserUtil();

        initViews();

        // The first network call; the goods buttons appear only after its reply plus the render
        // delay.
        requestPointInfo();
    }

    @Override
    protected Fragment createFragment() {
        return null;
    }

    @Override
    protected String getFragmentTag() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ULog.e("devuser","GAManager Destroy apply_naverpay");
    }

    @Override
    public void onFailResult(NetworkData data) {
        // Any failed request, whichever code, just closes the progress dialog and shows the
        // generic error toast.
        super.onFailResult(data);

        dismissProgressDialog();

        Toast.makeText(this, getString(R.string.dialog_msg_0003), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // A screen-view event is sent on every resume, not just the first.
        FAManager.INSTANCE.sendScreenViewEvent(this, "apply_naverpay");
        if(paused) paused = false;
    }

    @Override
    public void onSuccessResult(NetworkData data) {
        // The progress dialog is closed before branching, whichever request this answers.
        super.onSuccessResult(data);
        dismissProgressDialog();
        if (data != null)
        {
            if (data.mRequestCode == 0)
            {
                try
                {
                    JSONObject object = new JSONObject(data.mMessage);

                    // "100" is the only result_code treated as success; any other code shows the
                    // generic toast.
                    if(jsonParser.getString(object, "result_code").equals("100"))
                    {
                        JSONObject resultData = jsonParser.getJsonObject(object, "result_data");

                        if(resultData != null)
                        {
                            JSONObject userObj = jsonParser.getJsonObject(resultData, "user");

                            userPoint = jsonParser.getInt(userObj, "point");
                            // "%,d" groups digits by the default locale, so 12345 is shown as
                            // "12,345P" in a comma-grouping locale.
                            pointText.setText(String.format("%,d", userPoint) + "P");

                            JSONArray goodsArray = jsonParser.getJsonArray(resultData, "goods");

                            // An absent or empty goods array leaves goodsList and the existing
                            // buttons as they were.
                            if(goodsArray != null && goodsArray.length() > 0)
                            {
                                goodsList.clear();

                                for(int i = 0; i < goodsArray.length(); i++)
                                {
                                    // Each element is re-parsed from its string form into a fresh
                                    // JSONObject before its fields are read.
                                    JSONObject jObj = new JSONObject(goodsArray.get(i).toString());
                                    PaymentInfo goodsItem = new PaymentInfo();
                                    goodsItem.setGoods(jsonParser.getString(jObj, "title"));
                                    goodsItem.setPoint(jsonParser.getString(jObj, "point"));
                                    goodsList.add(goodsItem);
                                }
                                renderGoodsList();
                            }
                        }
                    }
                    else
                    {
                        Toast.makeText(this, getString(R.string.dialog_msg_0003), Toast.LENGTH_SHORT).show();
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    Toast.makeText(this, getString(R.string.dialog_msg_0003), Toast.LENGTH_SHORT).show();
                }
            }
            else if(data.mRequestCode == 1)
            {
                try
                {
                    JSONObject object = new JSONObject(data.mMessage);
                    if(jsonParser.getString(object, "result_code").equals("100"))
                    {
                        dismissProgressDialog();
                        // On success the server's message is shown, and confirming it finishes the
                        // screen with RESULT_OK.
                        DialogUtil.showDialog(this, jsonParser.getString(object, "result_msg"),
                                "확인", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                    }
                    else
                    {
                        // On failure the server's message is shown and the screen stays open for
                        // another try.
                        DialogUtil.showDialog(this, jsonParser.getString(object, "result_msg"),
                                "확인", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                    }
                }
                catch (Exception e)
                {
                    Toast.makeText(this, getString(R.string.dialog_msg_0003), Toast.LENGTH_SHORT).show();
                }
            }

        }
        else
        {
            // A null result is treated like a failure.
            Toast.makeText(this, getString(R.string.dialog_msg_0003), Toast.LENGTH_SHORT).show();
        }
    }
}
