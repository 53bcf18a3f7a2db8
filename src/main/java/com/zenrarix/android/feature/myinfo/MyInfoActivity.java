/*
 * Implements the screen where a signed-in user views and edits their profile: nickname, intro,
 * memo, email, birth year, gender, phone and photo, plus logout and account withdrawal. onCreate
 * wires the views and asks the server for the user's data. The reply fills both the views and a
 * set of baseline strings, and then asks for the prohibited-word list. getChangeStatus later
 * compares the views against that baseline. Saving runs as a chain: a nickname check (request code
 * 117) when the name changed, a photo upload when a new photo was cropped, an email check when the
 * email changed, and finally the update request. Every server reply comes back through
 * onSuccessResult or onFailResult keyed by mRequestCode, and the flags saveRequested,
 * exitRequested and firstCheck decide what a nickname-check reply does next.
 */
package com.zenrarix.android.feature.myinfo;

import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.analytics.FAManager;
import com.zenrarix.android.common.customview.Dialogs.MessageDialog;
import com.zenrarix.android.common.http.AndroidEnv;
import com.zenrarix.android.common.network.NetworkManager;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.upload.UploadUtil;
import com.zenrarix.android.common.upload.listener.UploadListener;
import com.zenrarix.android.common.util.CircleTransform;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.DialogUtil;
import com.zenrarix.android.common.util.EncryptionUtil;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.base.BaseActivity;
import com.zenrarix.android.feature.dialog.SpinnerDialog;
import com.zenrarix.android.feature.main.MainActivity;
import com.zenrarix.android.feature.main.MainFragment;
import com.zenrarix.android.feature.myinfo.popup.PopupGenderActivity;
import com.zenrarix.android.feature.userAccount.view.UserIntroActivity;
import com.zenrarix.android.feature.userNameAuth.view.NameAuthActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own click, action-sheet, network and upload listener, so all callbacks land on this
 * instance and share the fields below. The photo flow moves through onActivityResult with request
 * codes 900 (camera), 901 (album) and 902 (crop).
 */
public class MyInfoActivity extends BaseActivity implements View.OnClickListener, ActionSheet.ActionSheetListener, UploadListener {
	/**
	 * Result code for the name-auth screen; a RESULT_OK reply reloads the whole profile so the new
	 * phone number and locks are shown.
	 */
	private static final int NAME_AUTH_REQUEST = 100;
	final String TAG = MyInfoActivity.class.getSimpleName();

	TextView titleText;
	TextView resendButton;

	ToggleButton phoneVerifiedToggle;
	ToggleButton emailVerifiedToggle;
	ImageView profileImage;
	ImageView cameraImage;
	ImageView photoButton;
	ImageView defaultImage;
	ScrollView scrollView;

	TextView emailText;
	TextView nicknameText;
	TextView nicknameStatusText;

	TextView birthText;

	TextView memoCountText;
	TextView warningText;
	TextView remainCountText;

	EditText memoEdit;
	EditText nicknameEdit;
	EditText introEdit;
	EditText emailEdit;
	EditText phoneEdit;

	Button logoutButton;
	Button withdrawButton;
	Button actionButton;

	LinearLayout backLayout;
	LinearLayout submitButton;
	LinearLayout nicknameSection;
	LinearLayout emailSection;
	LinearLayout phoneSection;
	LinearLayout emailAuthLayout;
	LinearLayout phoneLayout;
	LinearLayout nicknameRow;
	RelativeLayout nicknameEditLayout;
	LinearLayout nicknameWarningLayout;

	TextView genderText;
	TextView smsText;
	TextView nameAuthText;
	TextView authButtonText;
	String pendingText = "";

	/**
	 * Which image source the action sheet chose: 0 for camera, 1 for album. pickPhotoSource,
	 * cropPhoto and the permission callback all read it, so it must be set before any of them
	 * runs.
	 */
	int photoSource = 0;

	/**
	 * The image Uri handed to the crop activity. For the camera it is the FileProvider Uri from
	 * launchCamera; for the album it is first the picked Uri and then the re-encoded copy.
	 */
	Uri photoUri;
	Uri tempUri;
	Uri cropUri;
	/**
	 * The local file the crop writes into and that uploadPhoto sends; its name is reused as
	 * photoFileName only after the crop returns RESULT_OK.
	 */
	File photoFile = null;
	String photoFilePath;
	String photoFileName = "";
	CommonAPI api;

	/**
	 * Baseline values as last received from, or accepted by, the server; getChangeStatus compares
	 * the views against these, and a successful save refreshes them.
	 */
	String email = "";
	String intro = "";
	String nickname = "";
	String birthday = "";
	String memo = "";
	String photoUrl = "";
	String gender = "";
	String phone = "";
	String facebookFlag = "";
	String password = "";
	String vUid = "";
	/**
	 * "api" means the shown photo is the server's copy. "file" is set after a successful crop and
	 * makes every save path upload the local file before the email check and update.
	 */
	String photoMode = "api";
	String emailCheck = "";
	String prohibitedText = "";
	/**
	 * Stays null until the server returns a non-empty comma-separated list, in which case
	 * containsProhibited matches nothing.
	 */
	String[] prohibitedWords;

	/**
	 * -1 means the remaining nickname-change count is not known yet; it is filled from "cnt" in a
	 * code-117 reply with result "001".
	 */
	int remainingCount = -1;

	/**
	 * exitRequested and saveRequested record why a nickname check was sent, so its reply can
	 * either finish the screen or continue the save chain. firstCheck marks that no "001" reply
	 * has arrived yet.
	 */
	boolean exitRequested = false;
	boolean emailChanged = false;
	boolean firstCheck = true;
	boolean saveRequested = false;

	/**
	 * The name sent by the last update request. It is copied into nickname only when the update
	 * reply succeeds.
	 */
	String pendingName = "";

	/**
	 * A single params object shared by every caller that repositions remainCountText. A top margin
	 * of 40 is used while the nickname warning is hidden and 60 while it is shown.
	 */
	LinearLayout.LayoutParams warningLayoutParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

	String photoPath;

	/**
	 * paused is set in onPause. onResume clears it if set and otherwise sets resumed, so resumed
	 * becomes true on a resume that did not follow a pause, such as the first one; onDestroy
	 * clears it.
	 */
	boolean resumed = false;
	boolean paused = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myinfo_layout);
		api = new CommonAPI(this, this);
		initControl();
		// Runs after initControl because the reply handler writes straight into the views looked
		// up there.
		requestUserInfo();
		return;
	}

	private void requestUserInfo() {
		// The loading dialog is dismissed by onSuccessResult or onFailResult when the user-info
		// reply arrives.
		showLoadingDialog("");
		api.sendUserInfo(DiningSession.getInstance(MyInfoActivity.this).getTOKEN());
	}

	/**
	 * Looks up every view and attaches listeners. The listeners read fields such as memoCountText
	 * and nicknameSection only when events fire, so it does not matter that those fields are
	 * assigned further down.
	 */
	private void initControl() {
		scrollView = findViewById(R.id.scrollView);
		nicknameWarningLayout = findViewById(R.id.nickname_warning_layout);

		profileImage = findViewById(R.id.profile_image);
		cameraImage = findViewById(R.id.profile_image_camera);
		photoButton = findViewById(R.id.profile_image_photo);

		profileImage.setOnClickListener(this);
		cameraImage.setOnClickListener(this);
		photoButton.setOnClickListener(this);

		birthText = findViewById(R.id.user_birth_modify);
		birthText.setOnClickListener(this);

		genderText = findViewById(R.id.user_gender);
		genderText.setOnClickListener(this);
		authButtonText = findViewById(R.id.btn_name_auth);
		authButtonText.setOnClickListener(this);
		resendButton = findViewById(R.id.btn_name_resend);
		setUnderlineText(resendButton, "재발송");
		smsText = findViewById(R.id.user_sms);

		nameAuthText = findViewById(R.id.user_verify);
		warningText = findViewById(R.id.nickname_warning_text);
		remainCountText = findViewById(R.id.nickname_remain_count);
		nicknameText = findViewById(R.id.nickname_text);
		nicknameText.setOnClickListener(this);

		nicknameEdit = findViewById(R.id.etName);
		// On the IME Done action, the edited name is copied into the read-only row and the editor
		// closes only when the text is non-empty and passes validateNickname. Returning false lets
		// the default Done handling run as well.
		nicknameEdit.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				if (!nicknameEdit.getText().toString().equals("") && validateNickname()) {
					nicknameText.setText(nicknameEdit.getText().toString());
					nicknameRow.setVisibility(View.VISIBLE);
					nicknameEditLayout.setVisibility(View.GONE);
					CommonUtils.hideKeyboard(MyInfoActivity.this, nicknameEdit);
				}
			}
			return false;
		});
		nicknameEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Revalidates on every keystroke. Besides showing or hiding the warning,
				// validateNickname detaches the submit listener on failure, so an invalid name
				// disables saving as the user types.
				if (isNicknameValid(MyInfoActivity.this)) {
					nicknameWarningLayout.setVisibility(View.GONE);
					warningLayoutParams.setMargins(0, 40, 0, 0);
					remainCountText.setLayoutParams(warningLayoutParams);
				} else {
					nicknameWarningLayout.setVisibility(View.VISIBLE);
					warningLayoutParams.setMargins(0, 60, 0, 0);
					remainCountText.setLayoutParams(warningLayoutParams);
				}
			}


			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		introEdit = findViewById(R.id.etIntro);

		emailEdit = findViewById(R.id.etEmail);
		// Done only swaps the views back; emailEdit keeps the typed text, and getChangeStatus and
		// the save requests read that text, so no check happens here.
		emailEdit.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				emailEdit.setVisibility(View.GONE);
				emailText.setText(emailEdit.getText().toString());
				emailText.setVisibility(View.VISIBLE);
				CommonUtils.hideKeyboard(MyInfoActivity.this, emailEdit);
			}
			return false;
		});

		memoEdit = findViewById(R.id.etMemo);
		// When the memo box gains focus, the scroll view moves to the nickname section so the form
		// above the memo stays in view.
		memoEdit.setOnFocusChangeListener((view, b) -> {
			if (b) {
				int x = nicknameSection.getLeft();
				int y = nicknameSection.getTop();
				scrollView.smoothScrollTo(x, y);
			}
		});
		memoEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Shows the current character count, so typing "abc" shows 3.
				memoCountText.setText(String.valueOf(s.length()));
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		memoCountText = findViewById(R.id.memo_count);

		nicknameSection = findViewById(R.id.nicknameSection);

		emailText = findViewById(R.id.tv_email);
		emailText.setOnClickListener(this);

		phoneEdit = findViewById(R.id.tv_phone);

		phoneVerifiedToggle = findViewById(R.id.toggle_phone);
		// Both toggles are display-only; the user-info reply sets their checked state.
		phoneVerifiedToggle.setEnabled(false);
		emailVerifiedToggle = findViewById(R.id.toggle_email);
		emailVerifiedToggle.setEnabled(false);
		phoneSection = findViewById(R.id.phoneSection);
		phoneSection.setVisibility(View.VISIBLE);
		actionButton = findViewById(R.id.btnAction);
		actionButton.setOnClickListener(this);
		logoutButton = findViewById(R.id.btnLogout);
		logoutButton.setOnClickListener(this);
		withdrawButton = findViewById(R.id.btnWithdraw);
		withdrawButton.setOnClickListener(this);

		nicknameEditLayout = findViewById(R.id.nicknameLayout);
		nicknameEditLayout.setVisibility(View.GONE);

		nicknameRow = findViewById(R.id.nickname_row);
		nicknameRow.setVisibility(View.VISIBLE);
		nicknameRow.setOnClickListener(this);

		emailSection = findViewById(R.id.layoutEmail);
		phoneLayout = findViewById(R.id.phoneLayout);
		emailAuthLayout = findViewById(R.id.email_auth_layout);
		emailAuthLayout.setOnClickListener(this);


		submitButton = findViewById(R.id.edit_complete_bt);
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setOnClickListener(this);

		nicknameStatusText = findViewById(R.id.nickname_status_text);
		nicknameStatusText.setTextColor(ContextCompat.getColor(this, R.color.COLOR_886FEF));

		backLayout = findViewById(R.id.layout_back);
		backLayout.setVisibility(View.VISIBLE);
		backLayout.setOnClickListener(this);

		defaultImage = findViewById(R.id.default_image);
		defaultImage.setImageResource(R.drawable.icon_defalt_);
		titleText = findViewById(R.id.title_text);
		titleText.setText("나의 정보 수정");
	}

	// 0: nothing changed, 1: nickname changed, 2: other fields changed
	private int getChangeStatus() {
		try {
			if (nicknameEditLayout.getVisibility() == View.VISIBLE) {
				if (!nickname.equals(nicknameEdit.getText().toString())) {
					return 1;
				}
			} else {
				if (!nickname.equals(nicknameText.getText().toString())) {
					return 1;
				}
			}

			if (!intro.equals(introEdit.getText().toString())) {
				return 2;
			}
			// An empty baseline birthday skips this check. Otherwise the year suffix is stripped
			// from both sides: a baseline "1990-05-01" keeps "1990" up to the first '-', a
			// baseline "1990년" becomes "1990", and each is compared with the shown "1990년"
			// stripped to "1990".
			if (!birthday.equals("")) {
				String tempBirth = birthday.replace("년", "");
				if (tempBirth.length() > 4) {
					if (!tempBirth.substring(0, tempBirth.indexOf("-")).equals(birthText.getText().toString().replace("년", ""))) {
						return 2;
					}
				} else {
					if (!tempBirth.equals(birthText.getText().toString().replace("년", ""))) {
						return 2;
					}
				}
			}
			// Any pending local photo counts as a change.
			if (!photoMode.equals("api")) {
				return 2;
			}
			if (!email.equals(emailEdit.getText().toString())) {
				return 2;
			}
			if (!memo.equals(memoEdit.getText().toString())) {
				return 2;
			}
			return 0;
		} catch (Exception e) {

		}
		return 0;
	}

	/**
	 * Smooth-scrolls so the view's left/top position is at the scroll origin.
	 */
	private void scrollToView(View view) {
		int x = view.getLeft();
		int y = view.getTop();
		scrollView.smoothScrollTo(x, y);
	}

	/**
	 * Registers this activity as the static upload listener before starting, so onStateChanged
	 * receives the progress; onDestroy removes the registration.
	 */
	private void uploadPhoto() {
		UploadUtil.getSingleton();
		UploadUtil.listener = this;
		UploadUtil.getSingleton().initUpload(this);
		UploadUtil.getSingleton().uploadFile(photoFileName, photoFilePath, photoFile);
	}

	/**
	 * Underlines the whole string by spanning from 0 to its length.
	 */
	private void setUnderlineText(TextView textView, String strContent) {
		SpannableString spannableString = new SpannableString(strContent);
		UnderlineSpan underlineSpan = new UnderlineSpan();
		spannableString.setSpan(underlineSpan, 0, spannableString.length(), 0);
		textView.setText(spannableString);
	}

	/**
	 * Only the year is kept, with the year suffix; month and day are dropped to match the
	 * year-only birth field.
	 */
	DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
			birthText.setText(year + "년");
		}
	};

	/**
	 * Static entry point used by the anonymous TextWatcher to run the private check.
	 */
	static boolean isNicknameValid(MyInfoActivity activity) {
		return activity.validateNickname();
	}

	/**
	 * Starts pessimistic by setting the error colour and detaching the submit listener, and
	 * restores both only after every check passes, so any failing path leaves saving disabled. The
	 * checks run in order (empty, spaces or special characters, prohibited word, length rule) and
	 * the first failure sets the warning text. Showing or hiding the warning layout is left to the
	 * callers.
	 */
	private boolean validateNickname() {
		nicknameStatusText.setTextColor(ContextCompat.getColor(this, R.color.COLOR_E62F2E));
		submitButton.setOnClickListener(null);

		// Validates the edit box while it is open and the read-only row otherwise, matching the
		// view getChangeStatus compares.
		if (nicknameEditLayout.getVisibility() == View.VISIBLE) {
			if (nicknameEdit.getText().toString().equals("")) {
				warningText.setText("닉네임을 입력해주세요.");
				return false;
			} else if (!CommonUtils.chekcNickNameSpace(nicknameEdit.getText().toString().trim())) {
				warningText.setText("공백과 특수문자는 사용할 수 없어요.");
				return false;
			} else if (containsProhibited(nicknameEdit.getText().toString())) {
				warningText.setText("금지언어가 입력되었습니다.");
				return false;
			}  else if (!CommonUtils.checkNickName(nicknameEdit.getText().toString().trim())) {
				warningText.setText("영문 또는 숫자 4~10자, 한글 포함 시 2~10자로 입력해주세요.");
				return false;
			}
		} else {
			if (nicknameText.getText().toString().equals("")) {
				warningText.setText("닉네임을 입력해주세요.");
				return false;
			} else if (!CommonUtils.chekcNickNameSpace(nicknameText.getText().toString().trim())) {
				warningText.setText("공백과 특수문자는 사용할 수 없어요.");
				return false;
			} else if (containsProhibited(nicknameText.getText().toString())) {
				warningText.setText("금지언어가 입력되었습니다.");
				return false;
			}  else if (!CommonUtils.checkNickName(nicknameText.getText().toString().trim())) {
				warningText.setText("영문 또는 숫자 4~10자, 한글 포함 시 2~10자로 입력해주세요.");
				return false;
			}
		}

		nicknameStatusText.setTextColor(ContextCompat.getColor(this, R.color.COLOR_886FEF));
		submitButton.setOnClickListener(this);
		return true;
	}

	/**
	 * Matches substrings, not whole words: a listed word "ab" also flags "xaby".
	 */
	private boolean containsProhibited(String str) {
		// the list is only set once the server has sent a non-empty one
		if (prohibitedWords == null) {
			return false;
		}
		for (String word : prohibitedWords) {
			if (str.contains(word)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * local=true checks the name shown in the row and false checks the edit box, both trimmed and
	 * encoded. The reply comes back as request code 117. An exception here sends nothing and
	 * leaves any save or exit flag set.
	 */
	private void requestCheckName(boolean local) {
		try {
			NetworkData data = new NetworkData();
			HashMap<String, Object> params = new HashMap<>();
			params.put("mode", "check_name");
			params.put("token", DiningSession.getInstance(this).getTOKEN());
			if (local) {
				params.put("name", EncryptionUtil.strEncode(nicknameText.getText().toString().trim()));
			} else {
				params.put("name", EncryptionUtil.strEncode(nicknameEdit.getText().toString().trim()));
			}
			data.mRequestCode = 117;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(this).getFullURL("API_USER");
			NetworkManager.getInstance().execute(data, this, "GET");
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		// Keeps the change status so the branches below do not call getChangeStatus twice.
		int answered = 0;
		switch (v.getId()) {
			case R.id.layout_back:
				// 0 closes with RESULT_OK. 1 marks an exit and lets the server's name-check reply
				// decide between finishing and offering to save. 2 asks directly whether to save
				// or discard.
				if ((answered = getChangeStatus()) == 0) {
					setResult(RESULT_OK);
					finish();
				} else if (answered == 1) {
					exitRequested = true;
					requestCheckName(false);
				} else if (answered == 2) {
					exitRequested = true;
					DialogUtil.showDialog(this, getString(R.string.ALERT_CHANGE), getString(R.string.ALERT_SAVE),
							(dialog, which) -> onSavePositive(dialog, which), getString(R.string.ALERT_CANCEL),
							(dialog, which) -> cancelAndFinish(dialog, which));
				}
				break;
			// saveRequested lets the code-117 reply carry on with the save. When the nickname is
			// unchanged no server check is needed, and the flow goes straight on only while no
			// nickname warning is shown.
			case R.id.edit_complete_bt:
				saveRequested = true;
				// With the editor open and the name unchanged, requestUpdateProfile is called
				// directly, while the row-visible branch below goes through requestCheckEmail
				// first.
				if (nicknameEditLayout.getVisibility() == View.VISIBLE) {
					if (!nickname.equals(nicknameEdit.getText().toString())) {
						requestCheckName(false);
					} else {
						if (isWarningHidden()) {
							if (photoMode.equals("file")) {
								uploadPhoto();
							} else {
								requestUpdateProfile();
							}
						}
					}
				} else {
					if (!nickname.equals(nicknameText.getText().toString())) {
						requestCheckName(false);
					} else {
						if (isWarningHidden()) {
							if (photoMode.equals("file")) {
								uploadPhoto();
							} else {
								requestCheckEmail();
							}
						}
					}
				}
				break;
			// The nickname row, its text and the photo button all open nickname editing. A count
			// of 0 or less shows a refusal. An unknown count (-1) asks the server first, and the
			// first "001" reply then opens the editor. A known positive count opens the editor at
			// once with that count shown.
			case R.id.nickname_row:
			case R.id.nickname_text:
			case R.id.profile_image_photo:
				ULog.e(TAG, "remainCount: " + remainingCount);
				if (remainingCount != -1 && remainingCount <= 0) {
					DialogUtil.showDialog(this, "더 이상 닉네임을 변경할 수 없어요.", "확인", (dialog, which) -> dialog.dismiss());
				} else {
					nicknameEdit.requestFocus();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
					if (remainingCount == -1) {
						requestCheckName(true);
					} else {
						nicknameEditLayout.setVisibility(View.VISIBLE);
						nicknameEdit.setText(nicknameText.getText().toString());
						nicknameRow.setVisibility(View.GONE);
						remainCountText.setVisibility(View.VISIBLE);
						remainCountText.setText("남은 닉네임 변경 횟수 : " + remainingCount + "회");
					}
				}
				break;
			// Shows a two-option sheet; index 0 (camera) or 1 (album) arrives in
			// onOtherButtonClick.
			case R.id.profile_image:
			case R.id.profile_image_camera:
				String[] strMenu = new String[]{"사진촬영", "앨범에서 사진 선택"};
				ActionSheet.createBuilder(MyInfoActivity.this, getSupportFragmentManager())
						.setCancelButtonTitle("취소")
						.setOtherButtonTitles(strMenu[0], strMenu[1])
						.setCancelableOnTouchOutside(true)
						.setListener(MyInfoActivity.this)
						.show();
				break;
			// The loading dialog is shown before the confirm dialog. Cancel dismisses both, and
			// confirm sends the logout, whose reply leaves the screen.
			case R.id.btnLogout:
				showLoadingDialog("");
				showLogoutDialog();
				break;
			case R.id.btnWithdraw:
				showWithdrawDialog();
				break;
			// Locked when facebookFlag is "1". The picker gets 1990 when no birthday is known; if
			// parseInt throws on the stored value, no year extra is sent. The chosen year returns
			// under request code 3.
			case R.id.user_birth_modify:
				if (!facebookFlag.equals("1")) {
					Intent intentItem = new Intent(this, SpinnerDialog.class);
					try {
						if (birthday.equals("")) {
							intentItem.putExtra("year", 1990);
						} else {
							intentItem.putExtra("year", Integer.parseInt(birthday));
						}
					} catch (Exception e) {
						// do nothing
					}
					startActivityForResult(intentItem, 3);
				}
				break;
			// Also locked when facebookFlag is "1"; the popup receives the label currently shown
			// and returns a new one.
			case R.id.user_gender:
				if (!facebookFlag.equals("1")) {
					Intent intent = new Intent(MyInfoActivity.this, PopupGenderActivity.class);
					intent.putExtra("gender", genderText.getText().toString());
					startActivityForResult(intent, CommonCodes.RESULT_CODE_GENDER);
				}
				break;
			// Opens name authentication in modify mode; a RESULT_OK result reloads the profile.
			case R.id.btn_name_auth:
				Intent intent = new Intent(MyInfoActivity.this, NameAuthActivity.class);
				intent.putExtra("isExchangeModify", true);
				intent.putExtra("isExchangeAuth", false);
				startActivityForResult(intent, NAME_AUTH_REQUEST);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				break;
			// Changing the email requires re-verification, so a confirm dialog comes first; only
			// "확인" swaps in the edit box via showEmailEdit.
			case R.id.tv_email:
				MessageDialog dialog = new MessageDialog(MyInfoActivity.this, "이메일을 변경하시면 이메일 재인증을 받으셔야 합니다. \n이메일 인증을 완료하지 않으면 로그아웃이 될 수 있습니다.",
						"이메일을 변경하시겠습니까?",
						"취소", view -> {
				}, "확인", MyInfoActivity.this::showEmailEdit);
				dialog.show();
				break;
			// Asks the server to resend the verification mail for the current email.
			case R.id.email_auth_layout:
				requestEmailVerify();
				break;
		}
	}

	/**
	 * Places the cursor after any existing text before raising the keyboard.
	 */
	private void showEmailEdit(View view) {
		emailText.setVisibility(View.GONE);
		emailEdit.setVisibility(View.VISIBLE);
		emailEdit.requestFocus();
		if (!emailEdit.getText().toString().equals("")) {
			emailEdit.setSelection(emailEdit.getText().toString().length());
		}
		CommonUtils.showKeyboard(MyInfoActivity.this);
	}

	private void cancelAndFinish(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
		setResult(RESULT_CANCELED);
		finish();
	}

	/**
	 * Uses DialogUtil's progress dialog rather than the loading dialog; both callbacks dismiss it
	 * in their resend branch.
	 */
	private void requestEmailVerify() {
		CommonUtils.hideKeyboard(this, introEdit);
		DialogUtil.showProgressDialog(this, "");
		NetworkData data = new NetworkData();
		HashMap<String, Object> params = new HashMap<>();
		params.put("mode", "email");
		params.put("token", DiningSession.getInstance(this).getTOKEN());
		data.mRequestCode = CommonCodes.NETWORK_CODE_EMAINRESEND;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(this).getFullURL("API_USER");
		NetworkManager.getInstance().execute(data, this, "POST");
	}

	/**
	 * The same continuation as a normal save: blocked while the nickname warning is visible, and
	 * otherwise a local photo is uploaded first or the email check runs.
	 */
	private void onSavePositive(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
		if (isWarningHidden()) {
			if (photoMode.equals("file")) {
				uploadPhoto();
			} else {
				requestCheckEmail();
			}
		}
	}

	/**
	 * The visibility of the nickname warning acts as the save gate; while it shows, save paths
	 * stop silently.
	 */
	private boolean isWarningHidden() {
		return nicknameWarningLayout.getVisibility() != View.VISIBLE;
	}

	/**
	 * Confirming sends the deactivate request; cancelling only closes the dialog.
	 */
	private void showWithdrawDialog() {
		String strWarn = "회원 탈퇴 후에는 1개월간\n재가입이 불가능해요.탈퇴하시겠습니까?";
		DialogUtil.showDialog(this, strWarn, "탈퇴하기", (dialog, which) -> requestWithdraw(dialog, which), "취소", (dialog, which) -> dialog.dismiss());
	}

	/**
	 * Sent without a token after the user info loads; until its reply arrives, containsProhibited
	 * accepts every name.
	 */
	private void requestProhibitedWords() {
		NetworkData data = new NetworkData();
		HashMap<String, Object> params = new HashMap<>();
		params.put("mode", "prohibited");
		data.mRequestCode = CommonCodes.NETWORK_CODE_PROHIBITED;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(this).getFullURL("API_USER");
		NetworkManager.getInstance().execute(data, this, "POST");
	}

	/**
	 * the local nickname is updated only after a successful reply, so a failed update still counts
	 * as a change in getChangeStatus. Phone is sent only when non-empty, and photo only in "file"
	 * mode.
	 */
	private void requestUpdateProfile() {
		try {
			NetworkData data = new NetworkData();
			HashMap<String, Object> params = new HashMap<>();
			params.put("mode", "update");
			params.put("token", DiningSession.getInstance(this).getTOKEN());
			params.put("memo", memoEdit.getText().toString());
			params.put("intro", introEdit.getText().toString());

			// When the editor is open, the row text is updated now so it already shows the name
			// being sent.
			if (nicknameEditLayout.getVisibility() == View.VISIBLE) {
				params.put("name", EncryptionUtil.strEncode(nicknameEdit.getText().toString()));
				pendingName = nicknameEdit.getText().toString();
				nicknameText.setText(pendingName);
			} else {
				params.put("name", EncryptionUtil.strEncode(nicknameText.getText().toString()));
				pendingName = nicknameText.getText().toString();
			}

			// A changed email clears the stored verification state and raises the global change
			// flag before the update goes out.
			if (emailChanged) {
				DiningSession.getInstance(this).setEMAIL_CHECK("");
				CommonCodes.gBolEmailChange = true;
			}
			params.put("email", EncryptionUtil.strEncode(emailEdit.getText().toString()));
			// Birth is sent as the bare year, so "1990년" becomes "1990".
			params.put("birth", EncryptionUtil.strEncode(birthText.getText().toString().replace("년", "")));
			// gender holds "0" or "1" when set by the popup; otherwise it holds the value decoded
			// from the server.
			params.put("gender", EncryptionUtil.strEncode(gender));
			// An empty phone field is left out of the request.
			if (!phoneEdit.getText().toString().equals("")) {
				params.put("phone", EncryptionUtil.strEncode(phoneEdit.getText().toString()));
			}

			if (photoMode.equals("file")) {
				params.put("photo", photoFileName);
			}
			data.mRequestCode = CommonCodes.NETWORK_CODE_USERSAVE;
			data.mParams = params;
			data.mListener = this;
			data.mUrl = AndroidEnv.getInstance(this).getFullURL("API_USER");
			NetworkManager.getInstance().execute(data, this, "POST");
		} catch (Exception e) {
			// do nothing
		}
	}

	/**
	 * Only a changed email needs a server check. Its success reply calls requestUpdateProfile, and
	 * a rejection resets emailChanged. An unchanged email goes straight to the update.
	 */
	private void requestCheckEmail() {
		try {
			showLoadingDialog("");
			CommonUtils.hideKeyboard(this, introEdit);
			if (!email.equals(emailEdit.getText().toString())) {
				emailChanged = true;
				NetworkData data = new NetworkData();
				HashMap<String, Object> params = new HashMap<>();
				params.put("mode", "check");
				params.put("token", DiningSession.getInstance(this).getTOKEN());
				params.put("email", EncryptionUtil.strEncode(emailEdit.getText().toString()));
				data.mRequestCode = CommonCodes.NETWORK_CODE_EMAILCHECK;
				data.mParams = params;
				data.mListener = this;
				data.mUrl = AndroidEnv.getInstance(this).getFullURL("API_USER");
				NetworkManager.getInstance().execute(data, this, "POST");
			} else {
				requestUpdateProfile();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * The reply arrives as NETWORK_CODE_LOGOUT, which clears the session and leaves the screen.
	 */
	private void requestLogout(DialogInterface dialog, int which) {
		api.sendLogout(DiningSession.getInstance(MyInfoActivity.this).getTOKEN());
	}

	/**
	 * Used after a successful withdrawal: closes the message and logs out the same way.
	 */
	private void logoutAfterConfirm(DialogInterface dialog, int which) {
		dialog.dismiss();
		api.sendLogout(DiningSession.getInstance(MyInfoActivity.this).getTOKEN());
	}

	/**
	 * Cancel also dismisses the loading dialog that onClick showed before this dialog.
	 */
	private void showLogoutDialog() {
		DialogUtil.showDialog(this, "로그아웃을 하시겠습니까?", "확인", (dialog, which) -> requestLogout(dialog, which), "취소", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				MyInfoActivity.this.dismissLoadingDialog();
			}
		});
	}

	/**
	 * Save choice from the back-press dialog; it continues exactly like onSavePositive.
	 */
	private void onExitSave(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
		if (isWarningHidden()) {
			if (photoMode.equals("file")) {
				uploadPhoto();
			} else {
				requestCheckEmail();
			}
		}
	}

	/**
	 * Same decision as the on-screen back button: finish, check the nickname on the server, or ask
	 * about saving.
	 */
	@Override
	public void onBackPressed() {
		int answered;
		if ((answered = getChangeStatus()) == 0) {
			setResult(RESULT_OK);
			finish();
		} else if (answered == 1) {
			exitRequested = true;
			requestCheckName(false);
		} else if (answered == 2) {
			exitRequested = true;
			DialogUtil.showDialog(this, getString(R.string.ALERT_CHANGE), getString(R.string.ALERT_SAVE),
					(dialog, which) -> onExitSave(dialog, which), getString(R.string.ALERT_CANCEL),
					(dialog, which) -> onExitDiscard(dialog, which));
		}
	}

	/**
	 * Discards edits and reports RESULT_CANCELED.
	 */
	private void onExitDiscard(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
		setResult(RESULT_CANCELED);
		finish();
	}

	/**
	 * Save choice offered when a code-117 reply accepts the name during an exit.
	 */
	private void onBackPositive(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
		if (isWarningHidden()) {
			if (photoMode.equals("file")) {
				uploadPhoto();
			} else {
				requestCheckEmail();
			}
		}
	}

	/**
	 * Discard choice for that same dialog.
	 */
	private void onBackNegative(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
		setResult(RESULT_CANCELED);
		finish();
	}

	/**
	 * Shows the loading dialog; the NETWORK_CODE_DEACTIVE reply shows the server's message.
	 */
	private void requestWithdraw(DialogInterface dialog, int which) {
		showLoadingDialog("");
		NetworkData data = new NetworkData();
		HashMap<String, Object> params = new HashMap<>();
		params.put("mode", "deactivate");
		params.put("token", DiningSession.getInstance(this).getTOKEN());
		data.mRequestCode = CommonCodes.NETWORK_CODE_DEACTIVE;
		data.mParams = params;
		data.mListener = this;
		data.mUrl = AndroidEnv.getInstance(this).getFullURL("API_USER");
		NetworkManager.getInstance().execute(data, this, "POST");
	}

	/**
	 * Parses mMessage as JSON and routes on mRequestCode. A parse error or an exception outside
	 * the inner try blocks is swallowed without any message.
	 */
	@Override
	public void onSuccessResult(NetworkData data) {
		super.onSuccessResult(data);
		dismissLoadingDialog();
		if (data != null) {
			try {
				dismissLoadingDialog();

				JSONObject jsonObject = new JSONObject(data.mMessage);
				if (data.mRequestCode == CommonCodes.NETWORK_CODE_USERINFO) {
					dismissLoadingDialog();
					try {
						// A result_code of "100" means success for this request.
						if (jsonObject.getString("result_code").toLowerCase().equals("100")) {
							JSONObject object = jsonObject.getJSONObject("result_data");
							String phoneDecodeString = object.getString("phone");
							String genderDecodeString = object.getString("gender");

							// Gender may arrive plain as "0" or "1" or in encoded form; only the
							// encoded form is decoded. Phone is decoded only when non-empty.
							if (!genderDecodeString.equals("0") && !genderDecodeString.equals("1")) {
								genderDecodeString = EncryptionUtil.strDecode(object.getString("gender"));
							}
							if (!phoneDecodeString.equals("")) {
								phoneDecodeString = EncryptionUtil.strDecode(object.getString("phone"));
							}
							JSONParserUtil jsonParser = new JSONParserUtil();
							// These become the baseline that getChangeStatus compares against.
							email = EncryptionUtil.strDecode(object.getString("email"));
							intro = object.getString("intro");
							nickname = EncryptionUtil.strDecode(object.getString("name"));
							birthday = EncryptionUtil.strDecode(object.getString("birth"));
							gender = genderDecodeString;
							phone = phoneDecodeString;
							photoUrl = object.getString("photo");
							facebookFlag = object.getString("fb_flag");
							password = object.getString("pw");
							vUid = object.getString("v_uid");
							emailCheck = object.getString("email_check");
							memo = jsonParser.getString(object, "memo");

							// The session keeps birth, phone, gender and the email verification
							// state for other screens.
							DiningSession.getInstance(this).setBIRTH(birthday);
							DiningSession.getInstance(this).setPHONE(phone);
							DiningSession.getInstance(this).setGENDER(gender);

							DiningSession.getInstance(this).setEMAIL_CHECK(emailCheck);

							emailText.setText(email == null ? "" : email);
							emailEdit.setText(email == null ? "" : email);
							// An empty email shows grey placeholder text in the row, while
							// emailEdit stays "" so change detection still compares "" with "".
							if (email.equals("")) {
								emailText.setText("이메일을 입력해주세요");
								emailText.setTextColor(Color.parseColor("#d5d5d5"));
							}

							// facebookFlag "1" is always shown as verified. Otherwise email_check
							// "1" hides the resend button and clears the global change flag, and
							// any other value shows the button and sets the flag.
							if (facebookFlag.equals("1")) {
								emailVerifiedToggle.setChecked(true);
								emailAuthLayout.setVisibility(View.GONE);
							} else {
								if (emailCheck.equals("1")) {
									CommonCodes.gBolEmailChange = false;
									emailVerifiedToggle.setChecked(true);
									emailAuthLayout.setVisibility(View.GONE);
								} else {
									CommonCodes.gBolEmailChange = true;
									emailVerifiedToggle.setChecked(false);
									emailAuthLayout.setVisibility(View.VISIBLE);
								}
							}

							introEdit.setText(intro == null ? "" : intro);
							nicknameText.setFocusable(false);
							nicknameText.setText(nickname == null ? "" : nickname);
							nicknameText.setFocusableInTouchMode(true);
							memoEdit.setText(memo);

							// A birthday longer than four characters is shown as the part before
							// the first '-', and the full value is kept. A shorter one gets the
							// year suffix added to the baseline itself, so "1990" becomes "1990년",
							// which getChangeStatus strips again.
							if (birthday.length() > 4) {
								try {
									// only the year is shown; the full date is kept for comparison
									String tempText = birthday.substring(0, birthday.indexOf("-"));
									birthText.setText(tempText.equals("") ? "" : tempText + "년");
								} catch (Exception e) {
									// do nothing
								}
							} else {
								if (birthday.equals("")) {
									birthday = "";
								} else {
									birthday = birthday + "년";
								}
								birthText.setText(birthday);
							}

							// With a phone on file, gender and birth are disabled and the auth
							// button offers re-verification; otherwise it offers verification.
							if (phone != null && !phone.equals("")) {
								genderText.setEnabled(false);
								birthText.setEnabled(false);
								phoneEdit.setText(phone == null ? "" : phone);
								phoneVerifiedToggle.setChecked(true);
								setUnderlineText(authButtonText, "수정/재인증");
							} else {
								phoneEdit.setText(phone == null ? "" : phone);
								phoneVerifiedToggle.setChecked(false);
								setUnderlineText(authButtonText, "인증받기");
							}

							// Loads the server photo cropped to a circle, with the default profile
							// drawable while loading.
							Glide.with(this)
									.load(photoUrl)
									.apply(new RequestOptions()
											.transform(new CircleTransform(this)))
									.into(profileImage)
									.onLoadStarted(ContextCompat.getDrawable(MyInfoActivity.this, R.drawable.default_profile));
							// Marks the shown photo as the server's, then fetches the prohibited
							// words.
							photoMode = "api";
							requestProhibitedWords();
						} else {
							Toast.makeText(this, getString(R.string.ALERT_SERVER_ERROR), Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						Toast.makeText(this, getString(R.string.ALERT_SERVER_ERROR), Toast.LENGTH_SHORT).show();
					}
				} else if (data.mRequestCode == CommonCodes.NETWORK_CODE_USERSAVE) {
					dismissLoadingDialog();
					String strRes = jsonObject.getString("result_code");
					if (strRes.equals("100")) {
						introEdit.clearFocus();
						nicknameEditLayout.setVisibility(View.GONE);
						nicknameRow.setVisibility(View.VISIBLE);

						email = emailEdit.getText().toString();
						intro = introEdit.getText().toString();
						birthday = birthText.getText().toString().replace("년", "");
						phone = phoneEdit.getText().toString();
						nickname = pendingName;
						nicknameText.setText(nickname);

						photoMode = "api";
						JSONObject object = jsonObject.getJSONObject("result_data").getJSONObject("user");
						DiningSession.getInstance(MyInfoActivity.this).updateDiningLoginSession(object.getString("token"), null);
						new MessageDialog(this, "사용자 정보 수정이 완료 되었습니다.", "확인", view -> finishWithOk(view)).show();
					} else {
						Toast.makeText(this, getString(R.string.ALERT_SERVER_ERROR), Toast.LENGTH_SHORT).show();
					}
				} else if (data.mRequestCode == CommonCodes.NETWORK_CODE_EMAILCHECK) {
					String strRes = jsonObject.getString("result_code");
					if (strRes.equals("100")) {
						requestUpdateProfile();
					} else {
						emailChanged = false;
						dismissLoadingDialog();
						scrollToView(emailSection);
						DialogUtil.showDialog(this, jsonObject.getString("result_msg"));
					}
				} else if (data.mRequestCode == CommonCodes.NETWORK_CODE_LOGOUT) {
					DiningSession.getInstance(this).LogOut();

					MainFragment frag = (MainFragment) MainActivity.getInstance().getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
					Intent intent = new Intent(getApplicationContext(), UserIntroActivity.class);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					startActivity(intent);
					finish();
					MainActivity.getInstance().finish();
				} else if (data.mRequestCode == CommonCodes.NETWORK_CODE_DEACTIVE) {
					if (jsonObject.getString("result_code").equals("100")) {
						DialogUtil.showDialog(this, jsonObject.getString("result_msg"), "확인", (dialog, which) -> logoutAfterConfirm(dialog, which));
					} else {
						DialogUtil.showDialog(this, jsonObject.getString("result_msg"));
					}
				} else if (data.mRequestCode == CommonCodes.NETWORK_CODE_PROHIBITED) {
					if (jsonObject.getString("result_code").equals("100")) {
						JSONObject object = jsonObject.getJSONObject("result_data");
						prohibitedText = object.getString("prohibited");
						if (!prohibitedText.equals("")) {
							prohibitedWords = prohibitedText.split(",");
						}
					} else {
						Toast.makeText(this, getString(R.string.ALERT_SERVER_ERROR), Toast.LENGTH_SHORT).show();
					}
				} else if (data.mRequestCode == CommonCodes.NETWORK_CODE_EMAINRESEND) {
					DialogUtil.dismissProgressDialog(this);
					if (jsonObject.getString("result_code").equals("100")) {
						DialogUtil.showDialog(this, "발송 되었습니다.");
					} else {
						Toast.makeText(this, getString(R.string.ALERT_SERVER_ERROR), Toast.LENGTH_SHORT).show();
					}
				} else if (data.mRequestCode == 117) {
					try {
						JSONObject compareObject = new JSONObject(data.mMessage);
						String strRes = jsonObject.getString("result_code");
						if (strRes.equals("001")) {
							String resultMessage = jsonObject.getString("result_msg");
							ULog.e(TAG, compareObject.toString());
							JSONObject object = compareObject.getJSONObject("result_data");
							remainingCount = object.getInt("cnt");

							// A save was waiting: show the server's message and keep saving
							// disabled until the name is changed again.
							if (saveRequested) {
								saveRequested = false;
								warningText.setText(resultMessage);
								nicknameWarningLayout.setVisibility(View.VISIBLE);
								warningLayoutParams.setMargins(0, 60, 0, 0);
								remainCountText.setLayoutParams(warningLayoutParams);
								nicknameStatusText.setTextColor(ContextCompat.getColor(this, R.color.COLOR_E62F2E));
								submitButton.setOnClickListener(null);
							} else if (exitRequested) {
								exitRequested = false;
								setResult(RESULT_CANCELED);
								finish();
							} else if (!firstCheck) {
								warningText.setText(resultMessage);
								nicknameWarningLayout.setVisibility(View.VISIBLE);
								warningLayoutParams.setMargins(0, 60, 0, 0);
								remainCountText.setLayoutParams(warningLayoutParams);
								nicknameStatusText.setTextColor(ContextCompat.getColor(this, R.color.COLOR_E62F2E));
								submitButton.setOnClickListener(null);
							} else {
								firstCheck = false;
								if (remainingCount <= 0) {
									DialogUtil.showDialog(this, "더 이상 닉네임을 변경할 수 없어요.", "확인", (dialog, which) -> dialog.dismiss());
								} else {
									nicknameEditLayout.setVisibility(View.VISIBLE);
									nicknameEdit.setText(nicknameText.getText().toString());
									nicknameRow.setVisibility(View.GONE);
									nicknameEdit.requestFocus();
									InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
									imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
									remainCountText.setVisibility(View.VISIBLE);
									remainCountText.setText("남은 닉네임 변경 횟수 : " + remainingCount + "회");
								}
							}
						} else if (strRes.equals("100")) {
							nicknameStatusText.setTextColor(ContextCompat.getColor(this, R.color.COLOR_886FEF));
							submitButton.setOnClickListener(this);
							if (saveRequested) {
								saveRequested = false;
								if (isWarningHidden()) {
									if (photoMode.equals("file")) {
										uploadPhoto();
									} else {
										requestCheckEmail();
									}
								}
							} else if (exitRequested) {
								DialogUtil.showDialog(this, getString(R.string.ALERT_CHANGE), getString(R.string.ALERT_SAVE),
										(dialog, which) -> onBackPositive(dialog, which), getString(R.string.ALERT_CANCEL),
										(dialog, which) -> onBackNegative(dialog, which));
							} else {
								JSONObject object = jsonObject.getJSONObject("result_data");
								nicknameWarningLayout.setVisibility(View.GONE);
								warningLayoutParams.setMargins(0, 40, 0, 0);
								remainCountText.setLayoutParams(warningLayoutParams);
								nicknameText.setText(nicknameEdit.getText().toString());
								nicknameRow.setVisibility(View.VISIBLE);
								nicknameEditLayout.setVisibility(View.GONE);
								CommonUtils.hideKeyboard(this, nicknameEdit);
							}
						} else {
							Toast.makeText(this, getString(R.string.ALERT_SERVER_ERROR), Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						Toast.makeText(this, getString(R.string.ALERT_SERVER_ERROR), Toast.LENGTH_SHORT).show();
					}
				}
			} catch (Exception e1) {
			}
		}
	}

	private void finishWithOk(View view) {
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Returns null because the screen builds its own layout in onCreate instead of hosting a
	 * fragment.
	 */
	@Override
	protected Fragment createFragment() {
		return null;
	}

	@Override
	protected String getFragmentTag() {
		return null;
	}

	/**
	 * Dismisses the loading dialog and shows a server-error toast for the listed request codes.
	 * mMessage must parse as JSON first; if it does not, the catch shows the same toast for any
	 * code.
	 */
	@Override
	public void onFailResult(NetworkData data) {
		dismissLoadingDialog();
		try {
			JSONObject jsonObject = new JSONObject(data.mMessage);
			if (data.mRequestCode == CommonCodes.NETWORK_CODE_USERINFO) {
				Toast.makeText(this, getString(R.string.ALERT_SERVER_ERROR), Toast.LENGTH_SHORT).show();
			} else if (data.mRequestCode == CommonCodes.NETWORK_CODE_USERSAVE) {
				Toast.makeText(this, getString(R.string.ALERT_SERVER_ERROR), Toast.LENGTH_SHORT).show();
			} else if (data.mRequestCode == CommonCodes.NETWORK_CODE_EMAILCHECK) {
				Toast.makeText(this, getString(R.string.ALERT_SERVER_ERROR), Toast.LENGTH_SHORT).show();
			} else if (data.mRequestCode == CommonCodes.NETWORK_CODE_LOGOUT) {
				Toast.makeText(this, getString(R.string.ALERT_SERVER_ERROR), Toast.LENGTH_SHORT).show();
			} else if (data.mRequestCode == CommonCodes.NETWORK_CODE_DEACTIVE) {
				Toast.makeText(this, getString(R.string.ALERT_SERVER_ERROR), Toast.LENGTH_SHORT).show();
			} else if (data.mRequestCode == CommonCodes.NETWORK_CODE_EMAINRESEND) {
				DialogUtil.dismissProgressDialog(this);
				Toast.makeText(this, getString(R.string.ALERT_SERVER_ERROR), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			Toast.makeText(this, getString(R.string.ALERT_SERVER_ERROR), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

	}

	/**
	 * Maps sheet index 0 to the camera and 1 to the album, then starts that source.
	 */
	@Override
	public void onOtherButtonClick(ActionSheet actionSheet, int index) {
		switch (index) {
			case 0:
				photoSource = 0;
				break;
			case 1:
				photoSource = 1;
				break;
		}
		pickPhotoSource();
	}

	/**
	 * Starts the chosen source only when the permission checks pass. Otherwise nothing starts
	 * here, and code 29 in onRequestPermissionsResult resumes the chosen source once permission is
	 * granted.
	 */
	public void pickPhotoSource() {
		switch (photoSource) {
			case 0: {
				if (CommonUtils.checkCameraPermission(this)) {
					if (CommonUtils.checkStoragePermission(this)) {
						launchCamera();
					}
				}
				break;
			}
			case 1: {
				Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				if (CommonUtils.checkStoragePermission(this)) {
					startActivityForResult(Intent.createChooser(intent, "Select Picture"), 901);
				}
				break;
			}
		}
	}

	/**
	 * Creates a temp file and passes its FileProvider Uri as EXTRA_OUTPUT, so the camera writes
	 * the full image there and cropPhoto can reuse photoUri. If the file cannot be created, both
	 * fields are cleared and the intent is sent without an output Uri.
	 */
	private void launchCamera() {
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (cameraIntent.resolveActivity(getPackageManager()) != null) {
			try {
				photoFile = createImageFile();
				photoPath = photoFile.getAbsolutePath();
				photoUri = FileProvider.getUriForFile(this, "com.zenrarix.android.provider", photoFile);
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			} catch (IOException e) {
				e.printStackTrace();
				photoFile = null;
				photoPath = null;
			}
		}
		startActivityForResult(cameraIntent, 900);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// request codes: 900 camera, 901 album, 902 crop, 3 birth year, 0 gender, 100 name auth.
		if (requestCode == 900) {
			// After a successful capture, the image is cropped first and then photoUri's path is
			// submitted to the media scanner.
			if (resultCode == RESULT_OK) {
				cropPhoto();
				if (photoUri != null) {
					MediaScannerConnection.scanFile(this, new String[]{photoUri.getPath()}, null,
							new MediaScannerConnection.OnScanCompletedListener() {
								public void onScanCompleted(String path, Uri uri) {
								}
							});
				}
			}
		} else if (requestCode == 901) {
			if (resultCode == RESULT_OK) {
				// The picked image's Uri becomes photoUri; cropPhoto then copies it into a local
				// file before cropping.
				photoUri = intent.getData();
				ULog.d("UserProfileActivity_onActivityResult", "photoUri=" + photoUri);
				cropPhoto();

				MediaScannerConnection.scanFile(this, new String[]{photoUri.getPath()}, null,
						new MediaScannerConnection.OnScanCompletedListener() {
							public void onScanCompleted(String path, Uri uri) {
							}
						});
			}
		} else if (requestCode == 902) {
			// The crop wrote into photoFile, so the photo switches to "file" mode and gets a name
			// of the form profilephoto_A_yyyyMMddHHmmss.jpg for the upload and update.
			if (resultCode == RESULT_OK) {
				try {
					photoMode = "file";
					photoFilePath = photoFile.getAbsolutePath();
					photoFileName = buildPhotoFileName() + ".jpg";

					Glide.with(this)
							.load(photoFilePath)
							.apply(new RequestOptions()
									.transform(new CircleTransform(this)))
							.into(profileImage)
							.onLoadStarted(ContextCompat.getDrawable(MyInfoActivity.this, R.drawable.default_profile));

				} catch (Exception e) {
					ULog.e("ERROR", e.getMessage());
				}
			}
		} else if (requestCode == 3) {
			// A missing year extra falls back to 0. The darker text colour marks the field as
			// edited.
			if (intent != null && resultCode == RESULT_OK) {
				int year = intent.getIntExtra("year", 0);
				birthText.setText(year + "년");
				birthText.setTextColor(Color.parseColor("#222222"));
			}
		} else if (requestCode == CommonCodes.RESULT_CODE_GENDER) {
			if (intent != null && resultCode == RESULT_OK) {
				// the popup hands back the label; the account keeps "0" (남성) or "1" (여성)
				genderText.setText(intent.getStringExtra("gender"));
				gender = "여성".equals(intent.getStringExtra("gender")) ? "1" : "0";
				genderText.setTextColor(Color.parseColor("#222222"));
			}
		} else if (requestCode == NAME_AUTH_REQUEST) {
			if (resultCode == RESULT_OK) {
				requestUserInfo();
				Toast.makeText(this, "전화번호가 수정되었습니다.", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * For album images, the picked image is decoded, rotated upright from EXIF, re-encoded as JPEG
	 * at quality 30 into a new temp file, and photoUri and photoFile are pointed at that file;
	 * camera images use the file from launchCamera. The first activity that answers the crop
	 * action is then targeted explicitly with read and write grants and asked for a 1080x1080
	 * square written back to photoUri. With no crop handler, a cancelled toast is shown.
	 */
	public void cropPhoto() {
		try {
			if (photoSource == 1) {
				Bitmap bitmap = loadBitmap(photoUri);
				bitmap = fixOrientation(bitmap, photoUri);
				File cropFile = createImageFile();
				FileOutputStream out = new FileOutputStream(cropFile);
				// A null bitmap writes nothing, leaving an empty file behind.
				if (bitmap != null) {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);
				}
				out.flush();
				out.close();
				photoUri = FileProvider.getUriForFile(this, "com.zenrarix.android.provider", cropFile);
				photoFile = cropFile;
			}
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(photoUri, "image/*");
			List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
			int size = list.size();
			if (size > 0) {
				Toast.makeText(MyInfoActivity.this, "용량이 큰 사진의 경우 시간이 오래 걸릴 수 있습니다.", Toast.LENGTH_SHORT).show();
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				intent.putExtra("crop", "true");
				intent.putExtra("outputX", 1080);
				intent.putExtra("outputY", 1080);
				intent.putExtra("aspectX", 3);
				intent.putExtra("aspectY", 3);
				intent.putExtra("scale", true);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				intent.putExtra("return-data", false);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
				intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
				ResolveInfo res = list.get(0);
				grantUriPermission(res.activityInfo.packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
				startActivityForResult(intent, 902);
			} else {
				Toast.makeText(MyInfoActivity.this, "취소 되었습니다.", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * createTempFile inserts random characters between the timestamp prefix and ".jpg", so files
	 * made in the same second do not clash. A null directory makes it use the system temp
	 * directory.
	 */
	private File createImageFile() throws IOException {
		File albumDir = this.getPhotoDirectory();
		return File.createTempFile(buildPhotoFileName(), ".jpg", albumDir);
	}

	private void scanFile(String path) {
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File file = new File(path);
		Uri contentUri = Uri.fromFile(file);
		mediaScanIntent.setData(contentUri);
		this.sendBroadcast(mediaScanIntent);
	}

	/**
	 * mkdirs returns false for a directory that already exists, so null is returned only when the
	 * directory neither exists nor could be made. It is also null when external storage is not
	 * mounted.
	 */
	private File getPhotoDirectory() {
		File storageDir = null;

		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			storageDir = this.getAlbumDirectory("zenrarix");
			if (storageDir != null) {
				if (!storageDir.mkdirs()) {
					if (!storageDir.exists()) {
						ULog.d("CameraSample", "failed to create directory");
						return null;
					}
				}
			}
		} else {
			ULog.d(this.TAG, "External storage is not mounted READ/WRITE.");
		}
		return storageDir;
	}

	private File getAlbumDirectory(String albumName) {
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
	}

	/**
	 * Decodes only Uris that have an authority, such as content Uris; any other Uri or a read
	 * failure gives null. The image is decoded at full size.
	 */
	private Bitmap loadBitmap(Uri initialUri) {
		if (initialUri.getAuthority() != null) {
			Bitmap bmp = null;
			try {
				InputStream is = getContentResolver().openInputStream(initialUri);
				bmp = BitmapFactory.decodeStream(is);
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			return bmp;
		}
		return null;
	}

	/**
	 * Recycles the source bitmap, so callers must use only the returned one.
	 */
	private Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
		Matrix matrix = new Matrix();
		matrix.postRotate(orientation);
		Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		bitmap.recycle();
		return rotatedBitmap;
	}

	/**
	 * Reads the EXIF orientation from a second stream and rotates by 90, 180 or 270 degrees; other
	 * values return the bitmap unchanged. An exception returns null, for example when the stream
	 * cannot be opened.
	 */
	private Bitmap fixOrientation(Bitmap bitmap, Uri photoUri) {
		Bitmap correctBitmap = null;
		try (InputStream inputStream = getContentResolver().openInputStream(photoUri)) {
			ExifInterface ei = new ExifInterface(inputStream);
			int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					correctBitmap = rotateBitmap(bitmap, 90);
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					correctBitmap = rotateBitmap(bitmap, 180);
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					correctBitmap = rotateBitmap(bitmap, 270);
					break;
				default:
					correctBitmap = bitmap;
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return correctBitmap;
	}

	/**
	 * The name has one-second resolution, so two calls within the same second return the same
	 * name.
	 */
	private String buildPhotoFileName() {
		Calendar calendar = Calendar.getInstance();
		// HH is the hour of the day, so 01:05:09 and 13:05:09 give different names.
		SimpleDateFormat ts = new SimpleDateFormat("yyyyMMddHHmmss");
		return "profilephoto_A_" + ts.format(calendar.getTime());
	}

	/**
	 * Each state change shows "done / total" progress, where done counts both completed and failed
	 * transfers. When all are done with no failures the save continues to the email check; for
	 * example total 1, complete 1, fail 0 continues. Any failure only shows how many failed.
	 */
	@Override
	public void onStateChanged(int id, TransferState newState, int totalCount, int completeCount, int failCount) {
		int doneCount = completeCount + failCount;
		showLoadingDialog(doneCount + " / " + totalCount);

		if (doneCount == totalCount) {
			if (failCount == 0) {
				dismissLoadingDialog();
				requestCheckEmail();
			} else {
				dismissLoadingDialog();
				Toast.makeText(this, failCount + "개 업로드 실패", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

	}

	@Override
	public void onError(int id, Exception ex) {

	}


	/**
	 * Records that a pause happened so the next onResume can tell a return from a first start.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
	}

	/**
	 * Logs the screen view on every resume.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		FAManager.INSTANCE.sendScreenViewEvent(this, "myprofile");
		if (paused) {
			paused = false;
		} else {
			resumed = true;
		}
	}

	/**
	 * Clears the static upload listener only when it still points at this instance, so upload
	 * callbacks stop reaching a destroyed activity without touching another registered listener.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		resumed = false;
		if (UploadUtil.listener == this) {
			UploadUtil.listener = null;
		}
	}

	/**
	 * Code 29 resumes the chosen photo source once granted. Code 30 runs the storage check again.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 29:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					if (photoSource == 0) {
						launchCamera();
					} else {
						Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						if (CommonUtils.checkStoragePermission(this)) {
							startActivityForResult(Intent.createChooser(intent, "Select Picture"), 901);
						}
					}
				}
				break;
			case 30:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					CommonUtils.checkStoragePermission(this);
				}
				break;
		}
	}
}
