/*
 * Shows a notice screen whose content depends on the "search_mode" intent extra. One mode loads a
 * level-info web page straight into the content area. Every other mode asks CommonAPI for review
 * notices, and this activity, as its own network listener, renders the reply in onSuccessResult.
 * That method clears the area, parses "result_data" and passes each chosen section to
 * addNotiSection. The searchMode and topDescriptionShown fields carry state from the request
 * through the reply to the section builder, and the mode string doubles as the key of the section
 * to show.
 */
package com.zenrarix.android.feature.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zenrarix.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.http.AndroidEnv;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.common.util.ULog;

import org.json.JSONObject;

public class ReviewNotiDialog extends Activity implements NetworkResultListener {
	
	LinearLayout contentArea;
	/**
	 * Becomes true once the first section of a render has had its chance to show a top
	 * description; onSuccessResult resets it when clearing, so at most one top description appears
	 * per reply.
	 */
	boolean topDescriptionShown = false;
	
	CommonAPI commonAPI;
	TextView titleView;
	
	/**
	 * Stays "" when the extra is missing; a present but empty value is sent as is, and its reply
	 * renders the three general sections.
	 */
	String searchMode = "";
	
	
	private void loadNotiByMode() {
		
		// Without the extra no title is set and no request is sent, so the content area stays
		// empty.
		if (getIntent() == null || !(getIntent().hasExtra("search_mode"))) return;
		
		searchMode = getIntent().getStringExtra("search_mode");
		
		//제목을 고친다
		if (searchMode.equals("good_taster")) {
			titleView.setText("다코미식가 회원등급 안내");
			// No network request is made in this mode; the page URL comes from AndroidEnv under
			// the key "LEVEL_POPUP_URL".
			setWebView(contentArea, AndroidEnv.getInstance(this).getFullURL("LEVEL_POPUP_URL"));
		} else if(searchMode.equals("blind_reason") || searchMode.equals("checkin_blind_reason")) {
			titleView.setText("숨김 처리안내");
			
			// The reply arrives later through onSuccessResult, which reads the section whose key
			// equals searchMode.
			commonAPI.sendReviewNoti(searchMode);
		} else {
			titleView.setText("평가 처리기준 안내");
			
			commonAPI.sendReviewNoti(searchMode);
		}
	}
	
	
	// 텍스트를 적절히 추가하고 스타일 지정
	private void addNotiSection(LinearLayout container, String topDesc, String title, String content) {
		
		//faq 모드에서는 섹션 제목을 헤더 제목으로 지정
		String[] faqModes = new String[] { "faq_photo_review", "faq_review", "faq_bad_review" };
		// For these three modes the header shows the section title in place of the title set in
		// loadNotiByMode.
		if (searchMode.equals(faqModes[0]) || searchMode.equals(faqModes[1]) || searchMode.equals(faqModes[2])) {
			titleView.setText(title);
		}
		
		Typeface nsBold = Typeface.create("noto_sans", Typeface.BOLD);
		Typeface nsReg = Typeface.create("noto_sans", Typeface.NORMAL);
		
		//우선 최상위 내용 있으면 지정
		if (topDescriptionShown == false) {
			// Only the first section after a reset can add the top description, and the flag is
			// set even when the text is empty, so sections with top descriptions "" then "x" show
			// none at all.
			if (topDesc.equals("") == false) {
				LinearLayout.LayoutParams llparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				llparam.setMargins(0, 0, 0, CommonUtils.dpToPx(this, 10));
				
				TextView tvTopDesc = new TextView(this);
				tvTopDesc.setId(R.id.tvReviewNoti_TopDescription);
				tvTopDesc.setTypeface(nsReg);
				tvTopDesc.setText(topDesc);
				tvTopDesc.setTextColor(ContextCompat.getColor(this, R.color.font_black));
				tvTopDesc.setLayoutParams(llparam);
				container.addView(tvTopDesc);
			}
			topDescriptionShown = true;
		}
		
		
		//컨테이너 내용 더해줌
		TextView tvTitle = new TextView(this);
		
		//상위 내용과 간격
		LinearLayout.LayoutParams llparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// More than one child means an earlier section's title and body are present, so this title
		// gets a 30dp gap; e.g. top description then section A gives A 0dp, and section B then
		// sees three children and gets 30dp.
		if (container.getChildCount() > 1) {
			llparam.setMargins(0, CommonUtils.dpToPx(this, 30), 0, CommonUtils.dpToPx(this, 5));
		} else {
			llparam.setMargins(0, 0, 0, CommonUtils.dpToPx(this, 5));
		}
		
		
		tvTitle.setText(title);
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		tvTitle.setTextColor(ContextCompat.getColor(this, R.color.font_black));
		tvTitle.setTypeface(nsBold);
		tvTitle.setLayoutParams(llparam);
		container.addView(tvTitle);
		
		
		TextView tvContent = new TextView(this);
		// Newlines become <br> before HTML parsing because HTML treats a raw newline as plain
		// whitespace, which would drop the server text's line breaks.
		tvContent.setText(Html.fromHtml(content.replace("\n", "<br>")));
		tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		tvContent.setTextColor(ContextCompat.getColor(this, R.color.font_black));
		tvContent.setTypeface(nsReg);
		
		container.addView(tvContent);
	}
	
	
	@SuppressLint("SetJavaScriptEnabled")
	private void setWebView(LinearLayout container, String strUrl) {
		
		ULog.d("ReviewNotiDialog_setWebView", "strUrl=" + strUrl);
		
		LinearLayout.LayoutParams llparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		
		// Padding is cleared so the WebView can use the whole content area.
		container.setPadding(0,0,0,0);
		
		WebView newView = new WebView(this);
		container.addView(newView);
		WebSettings settings = newView.getSettings();
		// JavaScript and DOM storage are on for the page; pinch zoom is allowed while the
		// on-screen zoom buttons stay hidden.
		settings.setJavaScriptEnabled( true );
		settings.setAllowFileAccess( true );
		settings.setCacheMode( WebSettings.LOAD_DEFAULT );
		settings.setDomStorageEnabled( true );
		settings.setSupportZoom( true );
		settings.setBuiltInZoomControls( true );
		settings.setDisplayZoomControls( false );
		settings.setUseWideViewPort( false );
		
		// Returning false keeps link navigation inside this WebView rather than handing it to
		// another app.
		newView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				return false;
			}
		});

		newView.loadUrl(strUrl);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_review_noti);
		
		commonAPI = new CommonAPI(this, this);
		
		contentArea = findViewById(R.id.llReviewNoti_ContentArea);
		titleView = findViewById(R.id.tvTopTitle);
		ImageView backButton = findViewById(R.id.ivTopBack);
		LinearLayout topBack = findViewById(R.id.llTopBack);
		
		topBack.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.ic_header_close);
		backButton.setOnClickListener(view -> {
			finish();
		});
		
		// Runs last because it needs titleView and contentArea found above.
		loadNotiByMode();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onResult(NetworkData networkData) {
		
	}

	@Override
	public void onSuccessResult(NetworkData networkData) {
		
		// 기존에 있을 수 있는거 지워줌
		if (contentArea.getChildCount() > 0) {
			// Clearing first makes a repeated reply replace the old sections instead of appending;
			// the flag reset lets the new first section show its top description.
			contentArea.removeAllViews();
			topDescriptionShown = false;
		}
		
		
		// Runs after the clear, so a null reply leaves an empty area with only the toast.
		if (networkData == null) {
			Toast.makeText(this, R.string.dialog_msg_0003, Toast.LENGTH_SHORT).show();
			return;
		}
		
		//데이터 로드 리스너
		if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_REVIEWNOTI) {
			try {
				JSONParserUtil jp = new JSONParserUtil();
				JSONObject jsonParent = new JSONObject(networkData.mMessage);
				
				ULog.d("ReviewNotiDialog_onSuccessResult", jsonParent.toString());
				
				JSONObject jsonObject = jp.getJsonObject(jsonParent, "result_data");
				
				//현재모드에 따라 필요한 섹션만 불러서 붙여줌
				
				if (searchMode.equals("")) { //전체
					
					// With no mode these three sections appear in this fixed order, and any one
					// missing from the reply is skipped.
					JSONObject item4 = jp.getJsonObject(jsonObject, "partial_approval_reason");
					JSONObject item5 = jp.getJsonObject(jsonObject, "companion_reason");
					JSONObject item6 = jp.getJsonObject(jsonObject, "blind_reason");
					
					
					if (item4 != null) {
						String tvTitle = jp.getString(item4, "title");
						String tvContent = jp.getString(item4, "content");
						String tvTopDesc = jp.getString(item4, "top_description");
						addNotiSection(contentArea, tvTopDesc, tvTitle, tvContent);
					}
					
					if (item5 != null) {
						String tvTitle = jp.getString(item5, "title");
						String tvContent = jp.getString(item5, "content");
						String tvTopDesc = jp.getString(item5, "top_description");
						addNotiSection(contentArea, tvTopDesc, tvTitle, tvContent);
					}
					
					if (item6 != null) {
						String tvTitle = jp.getString(item6, "title");
						String tvContent = jp.getString(item6, "content");
						String tvTopDesc = jp.getString(item6, "top_description");
						addNotiSection(contentArea, tvTopDesc, tvTitle, tvContent);
					}
					
				} else if (searchMode.equals("good_taster")) {
					// Only reached if a review-notice reply arrives in this mode; it loads the
					// level page into the just-cleared area.
					setWebView(contentArea, AndroidEnv.getInstance(this).getFullURL("LEVEL_POPUP_URL"));
				} else {
					// The mode itself is the key, e.g. mode "blind_reason" reads
					// result_data.blind_reason.
					JSONObject item = jp.getJsonObject(jsonObject, searchMode);
					
					String tvTitle = jp.getString(item, "title");
					String tvContent = jp.getString(item, "content");
					String tvTopDesc = jp.getString(item, "top_description");
					addNotiSection(contentArea, tvTopDesc, tvTitle, tvContent);
				}
				
			} catch (Exception e) {
			}
		}
	}
	
	@Override
	public void onFailResult(NetworkData networkData) {

	}
}
