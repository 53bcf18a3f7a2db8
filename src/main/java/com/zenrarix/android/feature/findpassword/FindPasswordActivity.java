/*
 * Runs password recovery as four fragment steps (choose, input, certify, new password) swapped
 * into R.id.flJoinMain through the inherited fragmentManager. With no "input_state" extra it
 * starts at the choose step; otherwise it jumps straight to the new-password step with the intent
 * values forwarded as arguments. Public static fields hold data shared between the steps, and
 * isLost decides which arguments the input and certify steps receive.
 */
package com.zenrarix.android.feature.findpassword;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenrarix.R;
import com.zenrarix.android.join.JoinMainActivity2;

public class FindPasswordActivity extends JoinMainActivity2 {
	
	public static final int FRAGMENT_POSITION_SELECT = 0;
	public static final int FRAGMENT_POSITION_INPUT = 1;
	public static final int FRAGMENT_POSITION_CERT = 2;
	public static final int FRAGMENT_POSITION_PASS = 3;
	
	/**
	 * Static, so these values outlive a single activity instance; only isLost is reset, in
	 * onDestroy.
	 */
	public static String isLost = ""; //{email, phone}
	public static String emailHint = "";
	public static String findPass_type = "";
	public static String findPass_sendData = "";
	public static String newPhone = "";
	public static String email = "";
	
	ImageView topBackButton;
	TextView topTitleView;
	
	String inputState;
	String prePage;
	
	String birth;
	String phone;
	String gender;
	
	boolean paused = false;
	
	private void readIntentExtras() {
		if (getIntent() == null)
			return;
		
		if (getIntent().hasExtra("input_state")) {
			this.inputState = getIntent().getStringExtra("input_state");
		} else {
			// A missing extra becomes "", which onCreate and setFragment read as the normal start
			// of the flow.
			this.inputState = "";
		}
		
		if (getIntent().hasExtra("pre_page")) {
			this.prePage = getIntent().getStringExtra("pre_page");
		}
		
		if (getIntent().hasExtra("birth")) {
			this.birth = getIntent().getStringExtra("birth");
		}
		
		if (getIntent().hasExtra("phone")) {
			this.phone = getIntent().getStringExtra("phone");
		}
		
		if (getIntent().hasExtra("gender")) {
			this.gender = getIntent().getStringExtra("gender");
		}
	}
	
	/**
	 * Both the system back key and the header button close the whole activity instead of popping
	 * fragment steps off the back stack.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		readIntentExtras();
		
		
		topBackButton = findViewById(R.id.ivTopBack);
		topBackButton.setImageResource(R.drawable.ic_header_close);
		topBackButton.setOnClickListener(view -> {
			onBackPressed();
		});
		
		topTitleView = findViewById(R.id.tvTopTitle);
		topTitleView.setText("비밀번호 찾기");
		
		if (inputState.equals("")) {
			setFragment(FRAGMENT_POSITION_SELECT);
		} else {
			setFragment(FRAGMENT_POSITION_PASS);
		}
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		//전역변수정리
		isLost = "";
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(paused) {
			paused = false;
		}
	}
	
	
	
	/**
	 * Each step replaces the previous one; a non-empty fragmentName also records the transaction
	 * on the back stack under that name. An unknown position leaves fragment null and changes
	 * nothing.
	 */
	public void setFragment(int position) {
		if (fragmentManager == null) return;
		
		String fragmentName = "";
		Fragment fragment = null;
		switch(position) {
			//비밀번호 찾기 시작 (1/4)
			case FRAGMENT_POSITION_SELECT:
				fragment = new FindPasswordSelectFragment();
				topBackButton.setImageResource(R.drawable.ic_header_close);
				break;
			//비밀번호 찾기 입력 (2/4)
			case FRAGMENT_POSITION_INPUT:
				fragment = new FindPasswordInputFragment();
				Bundle inputArgs = new Bundle();
				
				// Only the email case passes arguments ("type" = "email"); otherwise the input
				// fragment gets none.
				if(isLost.equals("email")) {
					inputArgs.putString("type", "email");
					fragment.setArguments(inputArgs);
					fragmentName = FindPasswordCertFragment.class.getSimpleName();
				} else {
					fragmentName = FindPasswordSelectFragment.class.getSimpleName();
				}
				
				topBackButton.setImageResource(R.drawable.icon_back_20_19);
				break;
			//비밀번호 찾기 인증 (3/4)
			case FRAGMENT_POSITION_CERT:
				fragment = new FindPasswordCertFragment();
				Bundle certArgs = new Bundle();
				
				topBackButton.setImageResource(R.drawable.icon_back_20_19);
				
				// The certify step always gets a bundle, holding "type" = "phone" only when isLost
				// is "phone".
				if(isLost.equals("phone")) {
					certArgs.putString("type", "phone");
					fragmentName = FindPasswordCertFragment.class.getSimpleName();
				} else {
					fragmentName = FindPasswordInputFragment.class.getSimpleName();
				}
				fragment.setArguments(certArgs);
				break;
			//비밀번호 재설정 (4/4)
			case FRAGMENT_POSITION_PASS:
				fragment = new ChangePasswordFragment();
				Bundle resetArgs = new Bundle();
				// Intent values are forwarded unchanged; any absent from the intent are passed as
				// null.
				resetArgs.putString("input_state", inputState);
				resetArgs.putString("pre_page", prePage);
				resetArgs.putString("birth", birth);
				resetArgs.putString("phone", phone);
				resetArgs.putString("gender", gender);
				
				fragment.setArguments(resetArgs);
				
				// Reached within the flow (input_state ""), the step goes on the back stack with a
				// back icon; opened directly, it is not stacked and keeps the close icon set in
				// onCreate.
				if(inputState.equals("")) {
					fragmentName = FindPasswordCertFragment.class.getSimpleName();
					topBackButton.setImageResource(R.drawable.icon_back_20_19);
				}
				break;
		}
		
		if (fragmentManager == null || fragment == null) return;
		
		if (fragmentName.equals("")) {
			fragmentManager.beginTransaction().replace(R.id.flJoinMain, fragment, fragment.getClass().getSimpleName()).commit();
		} else { //백스택에 추가
			fragmentManager
				.beginTransaction()
				.addToBackStack(fragmentName)
				.replace(R.id.flJoinMain, fragment, fragment.getClass().getSimpleName())
				.commit();
		}
	}
}
