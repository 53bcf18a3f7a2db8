/*
 * Runs the "my" tab screen. It asks the server for the page through CommonAPI.sendMyDaco, parses
 * the reply into TodayPage rows, adds three local cards at the end and hands the list to
 * MyDacoAdapter. List clicks come back through onClick and the listener callbacks. They open
 * activities, push child fragments onto this fragment's own stack, or build an off-screen card
 * that is animated, drawn into a bitmap and then saved or shared. Child fragments are tagged with
 * their stack index ("0", "1", ...), so pushFragment, popFragment and getTopFragment must keep
 * stackDepth in step with the child back stack. Window soft-input mode and the main tab bar are
 * switched as the feedback field's keyboard opens and closes.
 */
package com.zenrarix.android.feature.mydaco;

import listener.PushSettingListener;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannedString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.activity.result.contract.ActivityResultContracts;

import app.binding.AreaTagShareBinding;
import app.binding.BrainStructureShareBinding;
import decoration.MyDacoItemDecoration;
import app.image.ImageInfoData;
import app.tracking.UidTracker;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.analytics.FAManager;
import com.zenrarix.android.common.customview.Dialogs.MessageDialog;
import com.zenrarix.android.common.customview.manager.MyLinearLayoutManager;
import com.zenrarix.android.common.interfaces.OnFragmentResult;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.ConvertUtil;
import com.zenrarix.android.common.util.DialogUtil;
import com.zenrarix.android.common.util.FileUtil;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.common.util.ReviewDialogUtils;
import com.zenrarix.android.common.util.StoreDialogUtil;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.base.BaseFragment;
import com.zenrarix.android.feature.bucket.data.BucketFolderData;
import com.zenrarix.android.feature.bucket.folder.list.view.BucketFolderListFragment;
import com.zenrarix.android.feature.bucket.folder.manage.data.BucketFolderManageType;
import com.zenrarix.android.feature.bucket.folder.manage.view.BucketFolderManageActivity;
import com.zenrarix.android.feature.bucket.folder.map.view.BucketFolderMapFragment;
import com.zenrarix.android.feature.bucket.rest.list.view.BucketRestListFragment;
import com.zenrarix.android.feature.bucket.rest.map.view.BucketMapFragment;
import com.zenrarix.android.feature.checkinlist.CheckInListFragment;
import com.zenrarix.android.feature.common.bucket.data.BucketListResult;
import com.zenrarix.android.feature.common.base.data.BaseUserInfo;
import com.zenrarix.android.feature.common.base.data.UriInfo;
import com.zenrarix.android.feature.common.today.data.TodayPage;
import com.zenrarix.android.feature.common.user.data.UserProfile;
import com.zenrarix.android.feature.join.JoinIntroActivity;
import com.zenrarix.android.feature.main.MainActivity;
import com.zenrarix.android.feature.main.MainFragment;
import com.zenrarix.android.feature.main.PopupCallbacks;
import com.zenrarix.android.feature.mydaco.adapter.MyDacoAdapter;
import com.zenrarix.android.feature.mydaco.data.AreaTagData;
import com.zenrarix.android.feature.mydaco.data.BrainStructureData;
import com.zenrarix.android.feature.mydaco.data.MyDacoBucketFolderData;
import com.zenrarix.android.feature.mydaco.data.MyDacoEntry;
import com.zenrarix.android.feature.mydaco.data.MyDacoGroup;
import com.zenrarix.android.feature.mydaco.data.MyDacoInfo;
import com.zenrarix.android.feature.mydaco.data.MyDacoPushSettingItem;
import com.zenrarix.android.feature.mydaco.data.MyDacoRestaurant;
import com.zenrarix.android.feature.mydaco.viewholder.FeedbackViewHolder;
import com.zenrarix.android.feature.myinfo.MyInfoActivity;
import com.zenrarix.android.feature.restaurant.RestaurantAddActivity;
import com.zenrarix.android.feature.reviewfav.ReviewFavFragment;
import com.zenrarix.android.feature.reviewlist.ReviewListFragment;
import com.zenrarix.android.feature.reviewtemp.ReviewTempFragment;
import com.zenrarix.android.feature.setting.SettingFragment;
import com.zenrarix.android.feature.shopprofile.ShopProfileFragment;
import com.zenrarix.android.feature.totalsearchkt.TotalSearchKtBaseFragment;
import com.zenrarix.android.feature.totalsearchkt.TotalSearchKtFragment;
import com.zenrarix.android.feature.totalsearchkt.TotalSearchKtMapFragment;
import com.zenrarix.android.feature.totalsearchkt.util.SearchUtils;
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2;
import com.zenrarix.android.feature.userAccount.view.ConcurrentLoginDialog;
import com.zenrarix.android.feature.userAccount.view.UserIntroActivity;
import com.zenrarix.android.feature.userlist.UserListFragment;
import com.zenrarix.android.feature.userpoint.UserPointFragment;
import com.zenrarix.android.feature.webview.WebViewFragment2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Acts as the network listener for its CommonAPI and as the click, push-toggle and feedback-focus
 * listener handed to MyDacoAdapter, so all list callbacks end up in this class.
 */
public class MyDacoFragment extends BaseFragment implements View.OnClickListener,
		NetworkResultListener, OnFragmentResult, PushSettingListener, FeedbackViewHolder.FeedbackFocusListener
{
	/**
	 * Records which save or share was asked for, so onPermissionResult can resume it once storage
	 * permission is granted. The four share and save helpers set it back to NONE.
	 */
	private enum PendingAction
	{
		NONE, BRAIN_SAVE_IMG, BRAIN_SHARE, AREA_SAVE_IMG, AREA_SHARE
	}
	/**
	 * Used as the log tag when a share image is written.
	 */
	public static final String TAG = "MyDacoFragment";

	/**
	 * Holds the fragment most recently created, because onCreate overwrites it. getInstance
	 * returns this field and builds a new fragment only when it is null.
	 */
	public static MyDacoFragment instance;

	Context context;
	CommonAPI commonApi;
	JSONParserUtil jsonParser;
	FileUtil fileUtil;
	MyDacoAdapter adapter;
	MyDacoItemDecoration itemDecoration;
	RecyclerView recyclerView;
	RelativeLayout rootLayout;
	ConstraintLayout listLayout;
	FrameLayout fragmentContainer;
	TextView titleText;
	TextView bannerText;
	ImageView settingButton;
	SwipeRefreshLayout swipeRefresh;
	private ArrayList<TodayPage> todayItems;
	String reviewCount = "";
	/**
	 * Counts the child fragments pushed onto fragmentContainer. The next child gets this value as
	 * its tag, so with 2 children the tags are "0" and "1", and the next one is "2".
	 */
	int stackDepth = 0;
	/**
	 * Tag of the child fragment that receives the activity results forwarded in onActivityResult.
	 */
	int childFragmentIndex = 0;
	/**
	 * Blocks a second push-setting request while one is pending. onPushToggleClick clears it and
	 * the NETWORK_CODE_USER_PUSH reply sets it again.
	 */
	boolean pushToggleEnabled = true;
	/**
	 * The push item last toggled, kept so its flag can be flipped back when the server rejects the
	 * change.
	 */
	MyDacoPushSettingItem pushSetting;
	/**
	 * Set by the layout listener when the keyboard takes over 15% of the screen. It is read and
	 * cleared both there and in onEditFocusChange.
	 */
	private boolean keyboardShown = false;

	/**
	 * Handles touches on the list while some view, such as the feedback field, holds focus. A
	 * touch outside that view either clicks the feedback send button or drops focus and hides the
	 * keyboard. It returns false in every other case, so the RecyclerView still scrolls.
	 */
	private View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			if (getActivity() == null) return false;

			View focusedView = getActivity().getCurrentFocus();
			if (focusedView != null)
			{
				Rect outRect = new Rect();
				focusedView.getGlobalVisibleRect(outRect);
				// getGlobalVisibleRect gives screen coordinates, so the touch is tested with raw
				// coordinates.
				if (!outRect.contains((int) event.getRawX(), (int) event.getRawY()))
				{
					// The cast relies on this listener being set only on recyclerView, which
					// onCreateView does.
					RecyclerView rv = (RecyclerView) v;
					// findChildViewUnder expects coordinates local to the RecyclerView, hence
					// getX/getY rather than the raw values.
					View child = rv.findChildViewUnder(event.getX(), event.getY());
					if (child != null)
					{
						// findViewWithTag searches the whole row, so on ACTION_UP any touch inside
						// a row that contains the tagged send button fires that button and
						// consumes the event.
						View btn = child.findViewWithTag("feedbackSendBtn");
						if (btn != null && event.getAction() == MotionEvent.ACTION_UP)
						{
							btn.performClick();
							return true;
						}
						else
						{
							focusedView.clearFocus();
							SearchUtils.INSTANCE.hideKeyboard(context, focusedView);
						}
					}
					else
					{
						focusedView.clearFocus();
						SearchUtils.INSTANCE.hideKeyboard(context, focusedView);
					}
				}
			}
			return false;
		}
	};
	/**
	 * Read and write storage are requested together. checkStoragePermission launches the request
	 * only below Android Q.
	 */
	private final String[] permissions =
			{
					Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE
			};
	private PendingAction pendingAction = PendingAction.NONE;

	/**
	 * Hold the card data from the click until the permission result comes back. They are set to
	 * null once the card has been built.
	 */
	private BrainStructureData pendingBrain = null;
	private AreaTagData pendingArea = null;
	private final ActivityResultContracts.RequestMultiplePermissions permissionContract =
			new ActivityResultContracts.RequestMultiplePermissions();

	/**
	 * registerForActivityResult has to be called before the fragment is created, so it is done at
	 * field initialisation. The result map goes to onPermissionResult.
	 */
	private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(permissionContract,
			isGranted -> onPermissionResult(isGranted));

	/**
	 * Returns the cached static instance, creating one on first use.
	 */
	public static MyDacoFragment getInstance()
	{
		if (instance == null)
			instance = new MyDacoFragment();
		return instance;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		instance = this;
		// Requires the host to be MainActivity and to hold a MainFragment tagged with its simple
		// class name; otherwise the cast or the next call fails. It registers tabReselectListener
		// so reselecting this tab pops the child stack or refreshes the list.
		mainFragment = (MainFragment) ((MainActivity) getActivity()).getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
		mainFragment.setMyDacoReselectedListener(tabReselectListener);
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_mydaco, container, false);
		context = requireContext();
		commonApi = new CommonAPI(context, this);
		jsonParser = new JSONParserUtil(context);
		fileUtil = new FileUtil(context);
		rootLayout = view.findViewById(R.id.root_layout);
		swipeRefresh = view.findViewById(R.id.swipe_refresh_layout);
		swipeRefresh.setOnRefreshListener(refreshListener);

		listLayout = view.findViewById(R.id.list_container);
		recyclerView = view.findViewById(R.id.myDaco_list);
		recyclerView.setLayoutManager(new MyLinearLayoutManager(context));

		// 15 dp goes to four sides and 20 dp to the fifth spacing value of the item decoration.
		int xDp15 = ConvertUtil.DpToPixel(context, 15);
		int zDp20 = ConvertUtil.DpToPixel(context, 20);
		itemDecoration = new MyDacoItemDecoration(xDp15, xDp15, xDp15, xDp15, zDp20);
		recyclerView.addItemDecoration(itemDecoration);
		// With no item animator, adapter.update and notifyItemChanged redraw rows without change
		// animations.
		recyclerView.setItemAnimator(null);
		// Lets the touch listener above clear the feedback field's focus when the user taps
		// elsewhere in the list.
		recyclerView.setOnTouchListener(touchListener);

		fragmentContainer = view.findViewById(R.id.child_container);

		titleText = view.findViewById(R.id.mydaco_title);
		bannerText = view.findViewById(R.id.mydaco_banner);

		settingButton = view.findViewById(R.id.setting_btn);
		settingButton.setOnClickListener(MyDacoFragment.this);

		// 키보드가 올라올때 UI레이아웃 깨지는거 처리
		rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout()
			{
				// Runs only while the list is showing, not a child fragment. The keyboard counts
				// as open when the part of the root view hidden below the visible frame is over
				// 15% of its height. Example: root height 2400 and visible bottom 1500 give 900,
				// which is above 360, so keyboardShown becomes true.
				if (fragmentContainer.getVisibility() == View.GONE)
				{
					// 현재 루트 레이아웃의 높이를 가져옴
					Rect r = new Rect();
					rootLayout.getWindowVisibleDisplayFrame(r);
					int screenHeight = rootLayout.getRootView().getHeight();

					// 키보드의 높이를 얻음
					int keypadHeight = screenHeight - r.bottom;

					if (keypadHeight > screenHeight * 0.15)
					{
						if (!keyboardShown)
						{
							keyboardShown = true; // 키보드가 올라왔을 때 상태 저장
						}
					}
					else
					{
						// 키보드가 내려갔을 때 처리 -> 0.25초뒤에 포커스제거와 originSoftInputMode 복구한다.
						if (keyboardShown)
						{
							keyboardShown = false;
							// Restores the tab bar that onEditFocusChange hid when the field
							// gained focus. The keyboard reset waits 250 ms so it runs after the
							// closing layout pass.
							mainFragment.showTabLayout();
							// 입력 포커스 클리어
							new Handler().postDelayed(() -> {
								hideKeyboardAndResetMode();
							}, 250);
						}
					}
				}
			}

			// Hides the keyboard and clears focus if an EditText still has it. It then puts the
			// window back to ADJUST_PAN, which onEditFocusChange had switched to ADJUST_RESIZE.
			private void hideKeyboardAndResetMode()
			{
				if (getActivity() != null)
				{
					View currentFocusedView = getActivity().getCurrentFocus();
					if (currentFocusedView != null && currentFocusedView instanceof EditText)
					{
						// 키보드 숨기기
						SearchUtils.INSTANCE.hideKeyboard(context, currentFocusedView);
						// 포커스 클리어
						( (EditText)currentFocusedView ).clearFocus();
					}
					// softInputMode 복구
					getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
				}
			}
		});

		// Resets the list or child container visibility for the new view.
		init();

		return view;
	}

	/**
	 * With no child fragments, shows the list and hides the child container.
	 */
	public void init()
	{
		// When stackDepth is above 0 the visibility is left untouched, so the child container
		// shown by pushFragment stays as it is.
		if (stackDepth == 0)
		{
			listLayout.setVisibility(View.VISIBLE);
			swipeRefresh.setVisibility(View.VISIBLE);
			fragmentContainer.setVisibility(View.GONE);
		}

	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		// Called by the pager when this page becomes visible or hidden.
		ULog.d("MyDacoFragment_setUserVisibleHint", "isVisibleToUser=" + isVisibleToUser);
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser)
		{
			// The screen-view event is sent only at the root list, not while a child fragment is
			// on top.
			if (stackDepth == 0)
				FAManager.INSTANCE.sendScreenViewEvent(requireContext(), "mydc");

			// The page is reloaded and a pending review request is served only when MainFragment
			// reports tab index 2. The 1 s delay runs openReviewWrite after the reload has
			// started.
			if (mainFragment.getCurrentTab() == 2)
			{
				if (stackDepth == 0) commonApi.sendMyDaco(DiningSession.getInstance(getContext()).getTOKEN());
				if (mainFragment.getMyReview())
					new Handler().postDelayed(() -> openReviewWrite(), 1000);
			}
		}
		else
		{
			// When the page is hidden, a request still RUNNING in httpPostRequest is cancelled.
			if ((httpPostRequest != null) && (httpPostRequest.getStatus() == AsyncTask.Status.RUNNING))
				httpPostRequest.cancel(true);
		}
	}

	@Override
	public void onFragmentResult(int code, Bundle bundle)
	{
		// Result code 0 from a child fragment means the page should be reloaded. This is done only
		// for a logged-in session.
		if (code == 0)
		{
			// 화면 갱신
			if (DiningSession.getInstance(context).getIS_LOGIN())
				commonApi.sendMyDaco(DiningSession.getInstance(getContext()).getTOKEN());
		}
	}

	@Override
	public void onSuccessResult(NetworkData nData)
	{
		// The progress dialog is dismissed first for every request code. The branches below then
		// dispatch on nData.mRequestCode.
		DialogUtil.dismissProgressDialog(getContext());
		// 서버에서 받아와야할때는 nData.mMessage를 사용해야함...........
		if (nData != null)
		{
			if (nData.mRequestCode == CommonCodes.NETWORK_CODE_MYDACO)
			{
				try
				{
					if (todayItems != null) todayItems.clear();
					else todayItems = new ArrayList<>();

					ULog.d("MyDacoFragment_onSuccessResult", nData.mMessage);
					// The parser's list replaces todayItems completely. The three entries added
					// below are appended to it each time.
					todayItems = jsonParser.getMyDacoList(context, nData.mMessage);
					for (int i = 0; i < todayItems.size(); i++)
					{
						if (todayItems.get(i).getType().equals("MYDACO"))
						{
							for (int j = 0; j < ((MyDacoGroup) todayItems.get(i).getData()).getItems2().size(); j++)
							{
								if (((MyDacoGroup) todayItems.get(i).getData()).getItems2().get(j).equals("체크인한 맛집"))
								{
									break;
								}
							}
							break;
						}
					}

					// FEEDBACK, NEW_REST and STORE_REVIEW are rows with a type but no data. They
					// are appended after the server rows in this fixed order, so they always end
					// the list.
					TodayPage myDaco = new TodayPage();
					myDaco.setType("FEEDBACK");
					todayItems.add(myDaco);

					TodayPage newRest = new TodayPage();
					newRest.setType("NEW_REST");
					todayItems.add(newRest);

					TodayPage store = new TodayPage();
					store.setType("STORE_REVIEW");
					todayItems.add(store);

					// The review prompt helper is called only when MainFragment has a location,
					// and is passed latitude and longitude as strings.
					if (mainFragment.currentLocation != null)
						new ReviewDialogUtils(getContext(), getActivity()).
								app_launched(String.valueOf(mainFragment.currentLocation.getLatitude()), String.valueOf(mainFragment.currentLocation.getLongitude()));

					// The adapter is created on the first response only. Later responses pass the
					// new list to update.
					if (adapter == null)
					{
						adapter = new MyDacoAdapter(context, todayItems, this, this, this);
						recyclerView.setAdapter(adapter);
					}
					else
					{
						adapter.update(todayItems);
					}
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
				// 로깅....
				try
				{
					// FAManager can throw IllegalStateException when the fragment is detached. It
					// is caught here so dismissProgress still runs.
					FAManager.INSTANCE.sendApiEvent(context, "mydc");
				}
				catch (IllegalStateException e)
				{
					ULog.d("MyDacoFragment_onSucessResult", "Fragment not attacehd to a context");
				}

				dismissProgress();
			}
			else if (nData.mRequestCode == CommonCodes.NETWORK_CODE_BUCKET_LIST)
			{
				// Copies the returned bucket items into the existing BUCKET row, with the count
				// capped at 3. Example: a count of 7 is stored as 3 and a count of 2 stays 2. If
				// no BUCKET row exists, only the adapter is refreshed.
				BucketListResult result = jsonParser.getOldBucketData(nData.mMessage);
				if (todayItems != null && !todayItems.isEmpty())
				{
					for (int i = 0; i < todayItems.size(); i++)
					{
						if (todayItems.get(i).getType().equals("BUCKET"))
						{
							( (BucketListResult) todayItems.get(i).getData() ).setBucketItems(result.getBucketItems());
							int n = result.getBucketCount();
							( (BucketListResult) todayItems.get(i).getData() ).setBucketCount(n <= 3 ? n : 3);
							break;
						}
					}
				}

				// Creates the adapter if the list has never been shown, otherwise redraws it with
				// the current todayItems.
				if (adapter != null)
				{
					adapter.update(todayItems);
				}
				else
				{
					adapter = new MyDacoAdapter(context, todayItems, this, this, this);
					recyclerView.setAdapter(adapter);
				}
			}
			else if (nData.mRequestCode == 28)
			{
				// This response only triggers a bucket list reload, which the
				// NETWORK_CODE_BUCKET_LIST branch above then handles.
				DialogUtil.dismissProgressDialog(getContext());
				commonApi.sendBucketList(DiningSession.getInstance(getContext()).getTOKEN());
			}
			else if (nData.mRequestCode == 3)
			{
				// 로그아웃
				DiningSession.getInstance(getContext()).LogOut();
				// After the session is logged out, init shows the list again when no child
				// fragment is open.
				init();
			}
			else if (nData.mRequestCode == 45)
			{
			}
			else if (nData.mRequestCode == CommonCodes.NETWORK_CODE_USER_PUSH)
			{
				// onPushToggleClick has already flipped the flag and animated the toggle. A
				// result_code below 100 means the change failed, so the flag is flipped back, the
				// first PUSH_SETTING row is redrawn and an error toast is shown.
				ULog.d("MyDacoFragment_onSuccessResult", nData.mMessage);
				try
				{
					JSONObject item = new JSONObject(nData.mMessage);
					if (jsonParser.getInt(item, "result_code") < 100)
					{
						if (pushSetting != null)
						{
							pushSetting.setPushFlag(!pushSetting.getPushFlag());
							int i = 0;
							// Finds the index of the first PUSH_SETTING row by scanning from the
							// top.
							while (i < todayItems.size() && !todayItems.get(i).getType().equals("PUSH_SETTING"))
								i++;
							adapter.notifyItemChanged(i);
							showErrorToastMessage();
						}
					}
				}
				catch (Exception e)
				{
				}
				// The toggle is unlocked after every reply, even when parsing it threw.
				pushToggleEnabled = true;
			}
			else if (nData.mRequestCode == 61)
			{
				// Slides the banner to translationY 0 over 300 ms. One second after that ends, it
				// slides it back down by 80 dp, where it sits hidden.
				dismissProgress();
				ObjectAnimator anim = ObjectAnimator.ofFloat(bannerText, "translationY", 0);
				anim.setDuration(300);
				anim.addListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation)
					{
					}

					@Override
					public void onAnimationEnd(Animator animation)
					{
						new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
							@Override
							public void run()
							{
								ObjectAnimator anim = ObjectAnimator.ofFloat(bannerText, "translationY", ConvertUtil.DpToPixel(context, 80));
								anim.setDuration(300);
								anim.start();
							}
						}, 1000);
					}

					@Override
					public void onAnimationCancel(Animator animation)
					{
					}

					@Override
					public void onAnimationRepeat(Animator animation)
					{
					}
				});
				anim.start();
			}
		}
	}

	@Override
	public void onFailResult(NetworkData nData)
	{
		// Runs only while the fragment is attached. It logs the "mydcf" API event, dismisses
		// progress and shows a generic retry toast.
		if (getActivity() != null)
		{ // 마이 페이지 에러 로깅. ex)  mydcf
			try
			{
				FAManager.INSTANCE.sendApiEvent(requireContext(), "mydcf");
			}
			catch (IllegalStateException e)
			{
				ULog.d("MyDacoFragment_onFailResult", "Fragment not attacehd to a context");
			}
			dismissProgress();
			Toast.makeText(getContext(), "일시적 오류 입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onResult(NetworkData networkData)
	{
	}

	/**
	 * Dispatches clicks from the list and the settings button by view id. Clicks that
	 * MainFragment's throttle rejects are dropped. Most cases return. Only action_prompt_button
	 * and sendButton break out to reach the apply_viewtype check at the end.
	 */
	@Override
	public void onClick(View v)
	{
		if (!mainFragment.isThrottleClick())
		{
			return;
		}

		switch (v.getId())
		{
			case R.id.bt_item:
				if (v.getTag() != null)
					clickButtonInfo((MyDacoInfo) v.getTag());
				return;
			case R.id.setting_btn:
			{
				SettingFragment f = new SettingFragment();
				mainFragment.addFragmentToCurrentTab(f);
				return;
			}
			case R.id.clayout_profile_info_restaurant_default_title:
			{
				// The adapter stores the title's link, params map, count and list type under these
				// tag keys. They are forwarded to clickTitle with an empty third argument.
				final UriInfo pUriInfo = (UriInfo) v.getTag(R.id.key_profile_info_title_click_more_url);
				HashMap params = (HashMap) v.getTag(R.id.et_search_cont_edit);
				final int pMicDotAmt = (int) v.getTag(R.id.key_profile_info_title_click_more_params);
				final String pLogName = v.getTag(R.id.key_profile_info_title_click_more_listtype).toString();
				clickTitle(pUriInfo, pLogName, "", pMicDotAmt, params);
				return;
			}
			case R.id.item_layout:
			{
				if (DiningSession.getInstance(context).getIS_LOGIN())
				{
					MyDacoEntry item = (MyDacoEntry) v.getTag(R.id.KEY_MYDACO);
					// Splits the entry's query into key/value pairs. Parts without '=' are
					// skipped, and only the first two pieces are used, so "type=review&x=1" gives
					// type to review and x to 1, while "a=b=c" gives a to b.
					final String[] urlContent = item.getQuery().split("&");
					HashMap<String, String> params = new HashMap<>();
					for (int i = 0; i < urlContent.length; i++)
					{
						final String[] parameter = urlContent[i].split("=");
						if (parameter.length >= 2) //안전장치
							params.put(parameter[0], parameter[1]);
					}

					if (params.containsKey("type"))
					{
						final String type = params.get("type");
						if (type != null)
						{
							switch (type)
							{
								case "review":
									try
									{
										// Reviews are pushed onto this fragment's own child stack.
										// Check-ins below go through
										// MainFragment.addFragmentToCurrentTab instead. A count of
										// 0 shows a message dialog.
										if (item.getCount() > 0)
										{
											Fragment f = new ReviewListFragment();
											Bundle bundle = new Bundle();
											bundle.putString("ref_log_id", strCreateLogID);
											bundle.putString("type", "user");
											bundle.putString("v_uid", CommonCodes.gStrUserVUID);
											bundle.putBoolean("my_review", true);
											f.setArguments(bundle);
											pushFragment(f);
										}
										else
										{
											new MessageDialog(context, context.getResources().getString(R.string.review_none_message)).show();
										}
									}
									catch (Exception ex)
									{

									}
									break;
								case "check_in":
									try
									{
										if (item.getCount() > 0)
										{
											Fragment f = new CheckInListFragment();
											Bundle bundle = new Bundle();
											bundle.putString("v_uid", DiningSession.getInstance(context).getV_UID());
											bundle.putString("type", "user");
											bundle.putString("v_rid", "");
											f.setArguments(bundle);

											mainFragment.addFragmentToCurrentTab(f);
										}
										else
										{
											new MessageDialog(context, context.getResources().getString(R.string.checkin_none_message)).show();
										}
									}
									catch (Exception ex)
									{

									}
									break;
								default:
									break;
							}
						}
					}
				}
				else
				{
					// A logged-out user is sent to the intro screen for a result. It is started
					// from the host activity, so the RESULT_CODE_LOGIN result comes back through
					// the activity.
					Intent intent = new Intent(getContext(), UserIntroActivity.class);
					intent.putExtra("pre_page", "review");
					intent.putExtra("ref_log_id", strCreateLogID);
					((Activity) getContext()).startActivityForResult(intent, CommonCodes.RESULT_CODE_LOGIN);
				}
				return;
			}
			case R.id.layout_main:
				if (v.getTag(R.id.rv_main_recyclerview_data_restaurant_info) != null)
					openProfile(((MyDacoRestaurant) v.getTag(R.id.rv_main_recyclerview_data_restaurant_info)).getRestaurantId(), "viewing_click", strClickLogID, strCreateLogID);
				return;
			case R.id.cl_area_tag_save_img:
				// The data and action are stored before the permission check. If the check starts
				// a permission request, onPermissionResult finishes the save. If permission is
				// already there, the card is saved at once and the stored data cleared.
				pendingArea = (AreaTagData) v.getTag();
				if (pendingArea != null)
				{
					pendingAction = PendingAction.AREA_SAVE_IMG;
					if (checkStoragePermission())
					{
						saveAreaImage(pendingArea);
						pendingArea = null;
					}
				}
				return;
			case R.id.cl_area_tag_share:
			{
				// Sharing does not check storage permission. The card is built at once and the
				// stored data cleared straight after.
				AreaTagData areaData = (AreaTagData) v.getTag();
				pendingArea = areaData;
				if (areaData != null)
				{
					pendingAction = PendingAction.AREA_SHARE;
					shareAreaImage(areaData);
					pendingArea = null;
				}
				return;
			}
			case R.id.clBrainStructureSaveImg:
				pendingBrain = (BrainStructureData) v.getTag();
				if (pendingBrain != null)
				{
					pendingAction = PendingAction.BRAIN_SAVE_IMG;
					if (checkStoragePermission())
					{
						saveBrainImage(pendingBrain);
						pendingBrain = null;
					}
				}
				return;
			case R.id.clBrainStructureShare:
			{
				BrainStructureData brainData = (BrainStructureData) v.getTag();
				pendingBrain = brainData;
				if (brainData != null)
				{
					pendingAction = PendingAction.BRAIN_SHARE;
					shareBrainImage(brainData);
					pendingBrain = null;
				}
				return;
			}
			case R.id.cl_bucket_folder_item:
			{
				if (DiningSession.getInstance(requireContext()).getIS_LOGIN())
				{
					// Logged-in users open the folder's map with its id and name. Others go to the
					// intro screen for a login result.
					BucketFolderData folderData = (BucketFolderData) v.getTag();
					Fragment f = new BucketFolderMapFragment();
					Bundle bundle = new Bundle();
					bundle.putString("selected_vbfid", folderData.getVBfId());
					bundle.putString("selected_folder_name", folderData.getName());
					f.setArguments(bundle);
					mainFragment.addFragmentToCurrentTab(f);
					return;
				}
				Intent intent = new Intent(getContext(), UserIntroActivity.class);
				intent.putExtra("pre_page", "mydc");
				requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_LOGIN);
				return;
			}
			case R.id.userDataSettingBtn: // 마이컨텐츠 뷰 클릭
			{
				clickUserProfile(DiningSession.getInstance(context).getV_UID());
				return;
			}
			case R.id.item_mydaco_myinfo: // 내정보 클릭
			{
				if (getActivity() != null)
				{
					Intent intent = new Intent(context, MyInfoActivity.class);
					getActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_USERPROFILE);
				}
				return;
			}
			case R.id.good_taster:
				showNotiDialog("good_taster");
				return;
			case R.id.imageQuilt:
			case R.id.quilt_click_layout:
				openUserProfileForAreaTag(DiningSession.getInstance(requireContext()).getV_UID());
				return;
			case R.id.imageSphere:
			case R.id.brain_click_layout:
				openUserProfileForBrainStructure(DiningSession.getInstance(requireContext()).getV_UID());
				return;
			case R.id.followButton:
			{
				// The profile model is stored under the shimmer_view_container tag key. The list
				// is opened by user name.
				final BaseUserInfo item = (UserProfile) v.getTag(R.id.shimmer_view_container);
				Fragment f = new UserListFragment();
				Bundle bundle = new Bundle();
				bundle.putString("type", "following");
				bundle.putString("user_nm", item.getUserName());
				f.setArguments(bundle);
				mainFragment.addFragmentToCurrentTab(f);
				return;
			}
			case R.id.layout_daco_info_likes:
			{
				final BaseUserInfo item = (UserProfile) v.getTag(R.id.key_move_more_daco_more_page_params);
				Fragment f = new UserListFragment();
				Bundle bundle = new Bundle();
				bundle.putString("type", "follower");
				bundle.putString("user_nm", item.getUserName());
				f.setArguments(bundle);
				mainFragment.addFragmentToCurrentTab(f);
				return;
			}
			case R.id.layout_profile_my_point:
			{
				UserPointFragment f = new UserPointFragment();
				mainFragment.addFragmentToCurrentTab(f);
				return;
			}
			case R.id.layout_daco_infos_likes:
			{

				ReviewFavFragment f = new ReviewFavFragment();
				mainFragment.addFragmentToCurrentTab(f);
				return;
			}
			case R.id.reviewWriteBtn:
			{
				Intent intent = new Intent(getContext(), JoinIntroActivity.class);
				intent.putExtra("pre_page", "review");
				intent.putExtra("ref_log_id", strCreateLogID);
				((Activity) getContext()).startActivityForResult(intent, CommonCodes.RESULT_CODE_LOGIN);
				return;
			}
			case R.id.userProfileImg:
			{
				if (v.getTag(R.id.shimmer_view_container) != null)
				{
					// Wraps the single profile URL as both full image and thumbnail so the
					// full-screen image viewer gets a one-item list.
					final BaseUserInfo userData = (UserProfile) v.getTag(R.id.shimmer_view_container);
					String url = userData.getProfileImageUrl();
					final ArrayList<ImageInfoData> profileItems = new ArrayList<ImageInfoData>();
					ImageInfoData uData = new ImageInfoData();
					uData.setImageUrl(url);
					uData.setThumbUrl(url);
					profileItems.add(uData);
					clickImageFull(profileItems, "user_profiel", userData.getUserName());
				}
				return;
			}
			case R.id.copyReferralCode: // 추천코드 클립보드 복사
			{
				final String referralCode = (String) v.getTag(R.id.p_data);
				if (referralCode != null)
				{
					ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
					ClipData clip = ClipData.newPlainText("referral code", referralCode);
					clipboard.setPrimaryClip(clip);

					// The toast is shown only up to API 32, because Android 13 and later show
					// their own confirmation when text is copied to the clipboard.
					if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2)
						Toast.makeText(context, "클립보드에 복사되었습니다.", Toast.LENGTH_SHORT).show();
				}
				return;
			}
			case R.id.action_prompt_button:
				// Breaks rather than returns so the apply_viewtype tag below decides what this
				// button does.
				break;
			case R.id.sendButton: {  // 피드백 전송 버튼
				// The feedback text is read from the tag set by the view holder. Empty text does
				// nothing. Otherwise the field loses focus, the keyboard closes, and only a
				// confirmed dialog clears the field and sends the text.
				final String pFeedBackText = (String) v.getTag(R.id.p_data);
				if (!pFeedBackText.isEmpty())
				{
					final EditText pEditText = (EditText) v.getTag(R.id.etc_data);
					pEditText.clearFocus();
					SearchUtils.INSTANCE.hideKeyboard(context, pEditText);
					ConcurrentLoginDialog dialog = new ConcurrentLoginDialog(context, "예시앱에 의견을 보낼까요?", "취소", "보내기", new ConcurrentLoginDialog.ConfirmListener() {
						@Override
						public void onConfirm()
						{
							pEditText.setText("");
							sendFeedback(DiningSession.getInstance(requireContext()).getTOKEN(), pFeedBackText);
						}
					});
					if (getActivity() != null)
						dialog.show(getActivity().getSupportFragmentManager(), "ConcurrentLoginDialog");
				}
				break;
			}
			default:
				return;
		}
		// Buttons tagged with a view type open the restaurant-add screen for "newRest" or the
		// store dialog for "storeReview". Any other value does nothing.
		if(v.getTag(R.id.apply_viewtype) != null){
			String type = (String) v.getTag(R.id.apply_viewtype);
			if(Objects.equals(type, "newRest")){
				openRestaurantAdd();
			}else if(Objects.equals(type, "storeReview")){
				StoreDialogUtil.showStoreDialog(context);
			}
		}
	}

	@Override
	public void onEditFocusChange(EditText editText, boolean hasFocus) {
		if (getActivity() != null && getActivity().getWindow() != null) {
			if (hasFocus){
				getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				new Handler().postDelayed(()->{
					resetMainFragment();
				},100);
			}else{
				SearchUtils.INSTANCE.hideKeyboard(context,editText);
				if (keyboardShown){
					keyboardShown = false;
					mainFragment.showTabLayout();
					new Handler().postDelayed(()-> {
						//0.25초 정도 정상적으로 기다렸다가 키보드 설정 리셋시킨다.
						setResizeInputMode();
					},250);
				}
			}
		}
	}

	/**
	 * Hides MainFragment's tab bar while the feedback field is being edited.
	 */
	private void resetMainFragment(){
		mainFragment.hideTabLayout();
	}

	/**
	 * Sets the window back to ADJUST_PAN, the same mode the layout listener restores.
	 */
	private void setResizeInputMode(){
		if (getActivity() != null){
			getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		}
	}

	/**
	 * Stops the pull spinner at once and shows a progress dialog instead. onSuccessResult or
	 * onFailResult dismisses that dialog.
	 */
	SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

		@Override
		public void onRefresh()
		{
			showProgress("");
			commonApi.sendMyDaco(DiningSession.getInstance(getContext()).getTOKEN());
			swipeRefresh.setRefreshing(false);

		}
	};

	/**
	 * The map holds the grant result for each requested permission. Any denial shows a toast and
	 * leaves the pending action and data in place. When all are granted, the stored save or share
	 * is replayed and its data cleared.
	 */
	private void onPermissionResult(Map isGranted) {
		ULog.d("MyDacoFragment_permissionResult", "isGranted=" + isGranted);
		if (isGranted.containsValue(false)) {
			Toast.makeText(requireContext(), getString(R.string.common_storage_permission_need), Toast.LENGTH_SHORT).show();
			return;
		}

		// pending actions with stored model
		switch (pendingAction) {
			case BRAIN_SHARE:
				if (pendingBrain != null) {
					shareBrainImage(pendingBrain);
					pendingBrain = null;
				}
				break;
			case BRAIN_SAVE_IMG:
				if (pendingBrain != null) {
					saveBrainImage(pendingBrain);
					pendingBrain = null;
				}
				break;
			case AREA_SHARE:
				if (pendingArea != null) {
					shareAreaImage(pendingArea);
					pendingArea = null;
				}
				break;
			case AREA_SAVE_IMG:
				if (pendingArea != null) {
					saveAreaImage(pendingArea);
					pendingArea = null;
				}
				break;
			default: break;
		}
	}

	/**
	 * Builds the card, adds it to rootLayout, and posts the animation so it runs after layout,
	 * when the card has a width and height.
	 */
	private void shareAreaImage(AreaTagData pData){
		View shareAreaTagCardView = createAreaTagView(pData);
		rootLayout.addView(shareAreaTagCardView);
		shareAreaTagCardView.post(() -> animateAreaShare(shareAreaTagCardView));
		pendingAction = PendingAction.NONE;
	}

	private void saveAreaImage(AreaTagData pData){
		View saveAreaTagCardView = createAreaTagView(pData);
		rootLayout.addView(saveAreaTagCardView);
		saveAreaTagCardView.post(() -> animateAreaCapture(saveAreaTagCardView));
		pendingAction = PendingAction.NONE;
	}

	private void animateAreaShare(View shareView)
	{
		animateAndShareImage(shareView);
	}

	private void animateAreaCapture(View areaTagView){
		animateAndSaveImage(areaTagView);
	}

	/**
	 * Shrinks the card to 30% while moving it up by its height plus its starting Y over 550 ms,
	 * around a bottom-centre pivot, so it leaves through the top edge. Example: height 1000 and y
	 * 200 end at translationY -1200.
	 */
	private void animateAndShareImage(View shareView) {
		shareView.setPivotX(shareView.getWidth() / 2f);
		shareView.setPivotY((float)shareView.getHeight());

		float startY = shareView.getY(); // 애니메이션 시작 전의 Y 위치
		float duration = 550f;
		ValueAnimator translateAnimator = ValueAnimator.ofFloat(0f, -shareView.getHeight() - startY).setDuration((long)duration);
		translateAnimator.addUpdateListener(animation -> {
			float value = (float) animation.getAnimatedValue();
			shareView.setTranslationY(value);
		});

		translateAnimator.addListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationEnd(Animator animation)
			{
				// 이미지를 저장하고 공유하는 로직 실행
				Bitmap bmp = Bitmap.createBitmap(shareView.getMeasuredWidth(), shareView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bmp);
				shareView.draw(canvas);

				// 이미지 저장
				Uri captureImgUri = fileUtil.saveBitmapForShare(bmp);
				ULog.d(TAG, "captureImgUri=" + captureImgUri);
				// The card is removed and the share sheet opened only when saveBitmapForShare
				// returned a Uri. A null Uri removes the card and shows a failure toast.
				if (captureImgUri != null){
					// shareView 제거
					ViewGroup parent = (ViewGroup) shareView.getParent();
					if (parent != null)
						parent.removeView(shareView);

					shareImage(captureImgUri);
				}
				else{
					rootLayout.removeView(shareView);
					Toast.makeText(requireContext(), getString(R.string.failed_sharing_image), Toast.LENGTH_SHORT).show();
				}
			}
		});// add listener

		ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1f, 0.3f).setDuration((long)duration);
		scaleAnimator.addUpdateListener(animation -> {
			float value = (float) animation.getAnimatedValue();
			shareView.setScaleX(value);
			shareView.setScaleY(value);
		});

		AnimatorSet set = new AnimatorSet();
		set.setInterpolator(new AccelerateDecelerateInterpolator());
		set.playTogether(translateAnimator, scaleAnimator);
		set.start();
	}

	/**
	 * Moves the card to 10 dp from the left and bottom edges of rootLayout while shrinking it to
	 * 30% over 400 ms. The pivot is the bottom-left corner, so that corner is where the card
	 * lands. Example: rootLayout y 0, height 2000, margin 30 px and card height 1200 give endY
	 * 770.
	 */
	private void animateAndSaveImage(View transView){
		transView.setPivotX(0f);
		transView.setPivotY((float) transView.getHeight());

		float startX = transView.getX();
		float startY = transView.getY();
		float destinationMargin = ConvertUtil.DpToPixel(requireContext(),10);
		float endX = destinationMargin;
		float endY = rootLayout.getY() + rootLayout.getHeight() - destinationMargin - transView.getHeight();

		float duration = 400f;
		ValueAnimator translateAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration((long)duration);
		translateAnimator.addUpdateListener(animation -> {
			float value = (float) animation.getAnimatedValue();
			transView.setTranslationX((endX - startX) * value);
			transView.setTranslationY((endY - startY) * value);
		});

		translateAnimator.addListener(new AnimatorListenerAdapter()
		{

			private void openSavedImage(Uri captureImgUri, View areaTagView){
				rootLayout.removeView(areaTagView);
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setDataAndType(captureImgUri, "image/*");
				startActivity(intent);
			}

			private void slideOutSaved(View areaTagView){
				slideOutAndRemove(areaTagView);
			}

			@Override
			public void onAnimationEnd(Animator animation)
			{
				// 이미지를 저장하고 공유하는 로직 실행
				Bitmap bmp = Bitmap.createBitmap(transView.getMeasuredWidth(), transView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bmp);
				transView.draw(canvas);


				// 이미지 저장
				Uri captureImgUri = fileUtil.saveBitmapToPictureFolder(bmp);
				ULog.d("MyDacoFragment_animateSaveImg", "captureImgUri=" + captureImgUri);
				// After a successful save, tapping the shrunk card opens the image. One second
				// later the card slides out and is removed anyway.
				if (captureImgUri != null){
					Toast.makeText(requireContext(), getString(R.string.save_complete), Toast.LENGTH_SHORT).show();

					// Uri 클릭 시 해당 Uri 열기
					transView.setOnClickListener(v -> openSavedImage(captureImgUri, v));
					transView.postDelayed(() -> slideOutSaved(transView), 1000);
				}else{
					rootLayout.removeView(transView);
					Toast.makeText(requireContext(), getString(R.string.failed_saving), Toast.LENGTH_SHORT).show();
				}
			}
		});

		ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1f, 0.3f).setDuration((long)duration);
		scaleAnimator.addUpdateListener(animation -> {
			float value = (float) animation.getAnimatedValue();
			transView.setScaleX(value);
			transView.setScaleY(value);

		});

		AnimatorSet set = new AnimatorSet();
		set.setInterpolator(new AccelerateDecelerateInterpolator());
		set.playTogether(translateAnimator, scaleAnimator);
		set.start();
	}

	private View createAreaTagView(AreaTagData pData){
		// The card is inflated with no parent, so its 410×430 dp size and centring come from the
		// LayoutParams set here.
		View areaTagView = requireActivity().getLayoutInflater().inflate(R.layout.capture_share_area, null);
		RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(ConvertUtil.DpToPixel(requireContext(), 410), ConvertUtil.DpToPixel(requireContext(), 430));
		parms.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		areaTagView.setLayoutParams(parms);
		AreaTagShareBinding binding = AreaTagShareBinding.bind(areaTagView);
		//bind data
		binding.areaTagView.setAreaTag(pData.getKeywordList());
		String userNickname = DiningSession.getInstance(requireContext()).getNAME();
		// Nicknames under 11 characters use 22 dp, and 11 to 14 use 20 dp. Longer ones keep their
		// first 13 characters plus "...", so a 16-character name is shown as 13 characters and an
		// ellipsis.
		if(userNickname.length() < 11)
			binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22);
		else if(userNickname.length() < 15)
			binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
		else{
			userNickname = userNickname.substring(0,13) + "...";
			binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
		}
		SpannedString nicknameString = TextUtils2.INSTANCE.getHighlightedText(getString(R.string.mydaco_share_day_area_data, userNickname), userNickname, requireContext(),
				TextUtils2.FontType.NONE, R.color.p18_m);
		binding.titleText.setText(nicknameString);
		String pointText = "";
		// The first keyword is highlighted in the sentence. With no keywords, an empty highlight
		// string is passed.
		if (!pData.getKeywordList().isEmpty())
			pointText = pData.getKeywordList().get(0);
		SpannedString commentString = TextUtils2.INSTANCE.getHighlightedText(pData.getSentence(), pointText, requireContext(),
				TextUtils2.FontType.MEDIUM, R.color.pub_2);
		binding.subtitleText.setText(commentString);

		return areaTagView;
	}

	/**
	 * Same flow as shareAreaImage, for the brain-structure card.
	 */
	private void shareBrainImage(BrainStructureData pData){
		View shareBrainCardView = createBrainStructureView(pData);
		rootLayout.addView(shareBrainCardView);
		shareBrainCardView.post(() -> animateBrainShare(shareBrainCardView));
		pendingAction = PendingAction.NONE;
	}

	private void saveBrainImage(BrainStructureData pData){
		View brainStructureCardView = createBrainStructureView(pData);
		rootLayout.addView(brainStructureCardView);
		brainStructureCardView.post(() -> animateBrainCapture(brainStructureCardView));
		pendingAction = PendingAction.NONE;
	}

	private  void animateBrainShare(View shareView)
	{
		animateAndShareImage(shareView);
	}

	private void animateBrainCapture(View brainStructureView)
	{
		animateAndSaveImage(brainStructureView);
	}

	private View createBrainStructureView(BrainStructureData pData){
		View brainStructureCardView = requireActivity().getLayoutInflater().inflate(R.layout.capture_share_brain_structure, null);
		// Same layout as the area card but 500 dp tall. The nickname sizes step down from 22 dp
		// under 8 characters, to 20 dp for 8 to 10, and 16 dp for 11 to 14. From 15 characters the
		// name is cut to 13 plus "...".
		RelativeLayout.LayoutParams parms= new RelativeLayout.LayoutParams(ConvertUtil.DpToPixel(requireContext(), 410), ConvertUtil.DpToPixel(requireContext(), 500));
		parms.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		brainStructureCardView.setLayoutParams(parms);
		BrainStructureShareBinding binding = BrainStructureShareBinding.bind(brainStructureCardView);
		//bind data
		binding.brainStructureShare.setBrainStructure(pData.getKeywordList(), pData.getBrainType());
		String userNickname = DiningSession.getInstance(requireContext()).getNAME();
		if (userNickname.length() < 8)
			binding.brainStructureShareTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22);
		else if (userNickname.length() < 11)
			binding.brainStructureShareTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
		else if (userNickname.length() < 15)
			binding.brainStructureShareTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
		else{
			userNickname = userNickname.substring(0,13) + "...";
			binding.brainStructureShareTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
		}
		SpannedString nicknameString = TextUtils2.INSTANCE.getHighlightedText(getString(R.string.mydaco_share_day_brain_data, userNickname), userNickname, requireContext(),
				TextUtils2.FontType.NONE, R.color.p18_m);
		binding.brainStructureShareTitle.setText(nicknameString);
		String pointText = "";
		if (!pData.getKeywordList().isEmpty())
			pointText = pData.getKeywordList().get(0);
		SpannedString commentString = TextUtils2.INSTANCE.getHighlightedText(pData.getSentence(), pointText, requireContext(),
				TextUtils2.FontType.MEDIUM, R.color.pub_2);
		binding.brainStructureShareSubTitle.setText(commentString);

		return brainStructureCardView;
	}

	/**
	 * From Android Q on, it returns true without asking. Below that, only write permission is
	 * checked. If it is missing, a request for both storage permissions is launched and false is
	 * returned, so the caller waits for onPermissionResult.
	 */
	private boolean checkStoragePermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			return true;
		}

		boolean permissionGranted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
				PackageManager.PERMISSION_GRANTED;
		if (permissionGranted) return true;

		permissionLauncher.launch(permissions);
		return false;
	}

	public void refreshLater()
	{
		// Posts refreshAll to this thread's looper so it runs after the current message finishes.
		new Handler().post(this::refreshAll);
	}
	public void resetToRoot()
	{
		// Pops every child back stack entry in one call, reloads the page, clears UidTracker type
		// 2, shows the list and zeroes stackDepth.
		getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		commonApi.sendMyDaco(DiningSession.getInstance(getContext()).getTOKEN());

		UidTracker.INSTANCE.clearForType(2);

		fragmentContainer.setVisibility(View.GONE);
		listLayout.setVisibility(View.VISIBLE);
		swipeRefresh.setVisibility(View.VISIBLE);

		stackDepth = 0;
	}
	private void refreshAll()
	{
		//stackDepth 에 있는 모든 fragment를 pop 해줌
		for (int i = stackDepth; i > 0; i--) popFragment();
		commonApi.sendMyDaco(DiningSession.getInstance(getContext()).getTOKEN());
	}
	private PopupCallbacks.DismissCallback tabReselectListener = new PopupCallbacks.DismissCallback() {
		@Override
		public void onEvent()
		{
			// With children open, it pops once for each child back stack entry and then forces
			// stackDepth to 0. At the root, the first reselect smooth-scrolls to the top, and a
			// reselect while already at the top reloads with a progress dialog.
			ULog.d("MyDacoFragment_onTabReselected","intFragmentPosition=" + stackDepth);
			// Step1. fragment 정리
			if (stackDepth != 0)
			{
				for (int i = getChildFragmentManager().getBackStackEntryCount() - 1; i >= 0; i--)
				{
					popFragment();
				}
				stackDepth = 0;
			}
			else
			{
				if (recyclerView.computeVerticalScrollOffset() == 0)
				{
					showProgress("");
					commonApi.sendMyDaco(DiningSession.getInstance(getContext()).getTOKEN());
				}
				else
					scrollListToTop(true);
			}

		}
	};
	private void scrollListToTop(boolean isSmooth){
		if (recyclerView != null){
			if (isSmooth)
				recyclerView.smoothScrollToPosition(0);
			else
				recyclerView.scrollToPosition(0);
		}
	}

	/**
	 * Slides the view left by its own width from its current translationX over 500 ms, then
	 * removes it from the parent it had at the start. A view already detached is left alone.
	 */
	private void slideOutAndRemove(View pTarget){
		ViewGroup parent = (ViewGroup) pTarget.getParent();
		if (parent!=null){
			float moveDistance = pTarget.getWidth();
			float startX = pTarget.getTranslationX() ;
			float destinationX = startX -  moveDistance;
			ValueAnimator translateAnimator = ValueAnimator.ofFloat(startX, destinationX).setDuration(500);
			translateAnimator.addUpdateListener(animation -> {
				float value = (float) animation.getAnimatedValue();
				pTarget.setTranslationX(value);
			});
			translateAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation)
				{
					parent.removeView(pTarget);
				}
			});
			AnimatorSet set = new AnimatorSet();
			set.setInterpolator(new AccelerateDecelerateInterpolator());
			set.play(translateAnimator);
			set.start();
		}
	}

	private void shareImage(Uri pImgUri) {
		// The chooser receives the PNG Uri with a read grant, so the chosen app can open the file.
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_STREAM, pImgUri);
		shareIntent.setType("image/png");
		shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(Intent.createChooser(shareIntent, "share"));
	}

	/**
	 * Logged-in users open folder creation with the current total and last folder. Its result
	 * comes back as RESULT_CODE_BUCKET_FOLDER_ADD. Others go to the intro screen for a login
	 * result.
	 */
	private void openBucketFolderCreate(int totalBucketFolderCnt, BucketFolderData lastBucketFolderData)
	{
		if (DiningSession.getInstance(requireContext()).getIS_LOGIN())
		{
			Intent intent = new Intent(requireContext(), BucketFolderManageActivity.class);
			intent.putExtra("manage_type", BucketFolderManageType.CREATE);
			intent.putExtra("total_bucket_folder_cnt", totalBucketFolderCnt);
			if (lastBucketFolderData != null)
				intent.putExtra("last_bucket_folder_data", lastBucketFolderData);
			requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_BUCKET_FOLDER_ADD);
			return;
		}
		Intent intent = new Intent(getContext(), UserIntroActivity.class);
		intent.putExtra("pre_page", "mydc");
		requireActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_LOGIN);
	}

	/**
	 * Pushes the folder's restaurant list onto this fragment's child stack.
	 */
	private void openBucketRestList(String pVBfId, String pBucketFolderName)
	{
		Fragment f = new BucketRestListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("v_bfid", pVBfId);
		bundle.putString("bucket_folder_name", pBucketFolderName);
		f.setArguments(bundle);
		pushFragment(f);
	}

	private void openRestaurantAdd()
	{
		Intent intent = new Intent(context, RestaurantAddActivity.class);
		intent.putExtra("ref_log_id", "");
		startActivity(intent);
	}

	public int getFragmentPosition() {
		return stackDepth;
	}

	/**
	 * The top child is the one tagged stackDepth - 1. It returns null when the child back stack is
	 * empty.
	 */
	public Fragment getTopFragment() {
		if (getChildFragmentManager().getBackStackEntryCount() > 0)
			return getChildFragmentManager().findFragmentByTag(String.valueOf(stackDepth-1));
		else
			return null;
	}

	/**
	 * Hides the list and shows the child container. The child is added with tag stackDepth, and
	 * the back stack entry is named after the previous tag, which is null for the first child.
	 * WebViewFragment2 slides in from the right. The commit is asynchronous, but stackDepth rises
	 * at once.
	 */
	public void pushFragment(Fragment f) {
		listLayout.setVisibility(View.GONE);
		swipeRefresh.setVisibility(View.GONE);
		fragmentContainer.setVisibility(View.VISIBLE);

		String fragTag = String.valueOf(stackDepth);
		String prevTag = null;

		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		if (getChildFragmentManager().getBackStackEntryCount() > 0) {
			prevTag = String.valueOf(stackDepth - 1);
		}
		if (f instanceof WebViewFragment2) {
			transaction.setCustomAnimations(R.anim.enter_right, R.anim.stay).addToBackStack(prevTag)
					.add(R.id.child_container, f, fragTag).commit();
		} else {
			transaction.addToBackStack(prevTag).add(R.id.child_container, f, fragTag).commit();
		}
		stackDepth++;
	}

	public void popFragment() {
		// Decides whether the fragment revealed after this pop must reload its data.
		Boolean isDelete = false;
		if (stackDepth > 0) {
			ULog.d("intFragmentPosition mydaco", "intFragmentPostion = " + stackDepth);
			try {
				// Finds the fragment being removed (tag stackDepth - 1) and, when there are at
				// least two, the one below it (tag stackDepth - 2).
				Fragment remove = getChildFragmentManager().findFragmentByTag(stackDepth - 1 + "");
				Fragment top = null;
				if (stackDepth >= 2) {
					top = getChildFragmentManager().findFragmentByTag(stackDepth - 2 + "");
				}
				MainActivity activity = (MainActivity) requireActivity();
				// Popping from depth 2 returns to the first child, so the tab bar is shown again
				// if it was hidden.
				if (stackDepth == 2) {
					if (!mainFragment.tabLayoutVisible)
						mainFragment.showTabLayout();
				}
				// A BucketRestListFragment reports its own delete flag unless it is the only
				// child. A shop profile popped off a review list always counts as a change.
				if (remove instanceof BucketRestListFragment && stackDepth != 1) {
					isDelete = ((BucketRestListFragment) remove).getIsDelete();
				} else if (remove instanceof ShopProfileFragment && top instanceof ReviewListFragment) {
					isDelete = true;
				}
				// The pop runs synchronously. The fragment still found under the old top tag is
				// then removed explicitly before stackDepth drops. If anything throws, stackDepth
				// stays unchanged.
				getChildFragmentManager().popBackStackImmediate();
				Fragment curr = getChildFragmentManager().findFragmentByTag(stackDepth - 1 + "");

				if (curr != null) {
					getChildFragmentManager().beginTransaction().remove(curr).commit();
				}
				stackDepth--;
			} catch (Exception ex) {
			}
		}

		// Back at the root, UidTracker type 2 is cleared and the list is shown. Otherwise the
		// revealed child gets its type-specific refresh or layout change.
		if (stackDepth == 0) {
			UidTracker.INSTANCE.clearForType(2);
			fragmentContainer.setVisibility(View.GONE);
			listLayout.setVisibility(View.VISIBLE);
			swipeRefresh.setVisibility(View.VISIBLE);
		} else if (stackDepth > 0) {
			Fragment focusedFragment = getChildFragmentManager().findFragmentByTag(stackDepth - 1 + "");
			if (focusedFragment instanceof ShopProfileFragment) {
				ShopProfileFragment regetFragment = (ShopProfileFragment) focusedFragment;
				regetFragment.checkBanUserExist();
			} else if (focusedFragment instanceof BucketRestListFragment) {
				mainFragment.hideTabLayout();
			} else if (focusedFragment instanceof BucketMapFragment) {
				mainFragment.hideTabLayout();
				mainFragment.enterFullscreenLayout();
			} else if (focusedFragment instanceof BucketFolderListFragment) {
				if (isDelete)
					((BucketFolderListFragment) focusedFragment).requestBucketFolderList();
			} else if (focusedFragment instanceof ReviewListFragment) {
				if (isDelete)
					((ReviewListFragment) focusedFragment).refreshAfterBucketAdd();
			} else if (focusedFragment instanceof TotalSearchKtBaseFragment) {
				// For the search container, the action depends on which fragment is on top inside
				// it.
				Fragment fagment = ((TotalSearchKtBaseFragment) focusedFragment).getTopFragment();
				if (fagment instanceof TotalSearchKtFragment) {
					UidTracker.INSTANCE.clearForType(9);
				} else if (fagment instanceof TotalSearchKtMapFragment) {
					mainFragment.enterFullscreenLayout();
				} else if (fagment instanceof ShopProfileFragment) {
					ShopProfileFragment regetFragment = (ShopProfileFragment) fagment;
					regetFragment.checkBanUserExist();
				}
			}
		}
	}

	public void sendFeedback(String pToken, String pMessage)
	{
		// Shows progress, then sends the text with the device model. onSuccessResult or
		// onFailResult dismisses the dialog.
		showProgress("");
		commonApi.sendFeedBack(pToken, pMessage, Build.MODEL);
	}

	/**
	 * The flag is sent as "1" for on and "0" for off, as onPushToggleClick passes it.
	 */
	public void sendUserPush(String pToken, String pType, String pFlag)
	{
		ULog.d("MyDacoFragment_sendUserPush", String.format("{pToken=%s, pType=%s, pFlag=%s}", pToken, pType, pFlag));
		commonApi.sendUserPush(pToken, pType, pFlag);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == CommonCodes.RESULT_CODE_BUCKET_FOLDER_ADD)
		{
			if (resultCode == Activity.RESULT_OK)
			{
				// A created folder comes back with the full folder list. The BUCKET_FOLDER row's
				// list is replaced, and both of its counts rise by one.
				ArrayList<BucketFolderData> list = (ArrayList<BucketFolderData>) data.getSerializableExtra("bucket_folder_list");
				for (int i = 0; i < todayItems.size(); i++)
				{
					if (todayItems.get(i).getType().equals("BUCKET_FOLDER"))
					{
						MyDacoBucketFolderData item = (MyDacoBucketFolderData) todayItems.get(i).getData();
						item.getBucketFolderList().clear();
						item.getBucketFolderList().addAll(list);
						item.setDataCnt(item.getDataCnt() + 1);
						item.setTotalCnt(item.getTotalCnt() + 1);
						adapter.notifyItemChanged(i);
						break;
					}
				}
			}
			else
			{
				ULog.d("MyDacoFragment", "bucket folder create is canceled");
			}
		}
		else if (requestCode == CommonCodes.RESULT_CODE_BUCKETADD) {
			if (resultCode == Activity.RESULT_OK) commonApi.sendBucketList(DiningSession.getInstance(getContext()).getTOKEN());
		}
		else if (requestCode == CommonCodes.RESULT_CODE_MYDACO_FAVORITES || requestCode == CommonCodes.RESULT_CODE_MYDACO_REVIEWS || requestCode == CommonCodes.RESULT_CODE_USERPROFILE || requestCode == CommonCodes.RESULT_CODE_LOGIN || requestCode == CommonCodes.RESULT_CODE_JOIN){
			if (resultCode == Activity.RESULT_OK)
				commonApi.sendMyDaco(DiningSession.getInstance(getContext()).getTOKEN());
		}
		else if (requestCode == CommonCodes.RESULT_CODE_COMMENT_SAVE || requestCode == CommonCodes.RESULT_CODE_REVIEW || requestCode == CommonCodes.RESULT_CODE_FILTER || requestCode == CommonCodes.RESULT_CODE_NAVERPAY || requestCode == 300) {
			// These results are forwarded to the child whose tag equals childFragmentIndex, if it
			// exists.
			Fragment childFragment = getChildFragmentManager().findFragmentByTag("" + childFragmentIndex);
			if (childFragment != null)
			{
				childFragment.onActivityResult(requestCode, resultCode, data);
			}
		}
		else if (requestCode == 25)
		{
			if (resultCode == Activity.RESULT_OK)
			{
				Fragment childFragment = getChildFragmentManager().findFragmentByTag("" + childFragmentIndex);
				if (childFragment != null) childFragment.onActivityResult(requestCode, resultCode, data);
			}
		}
		else if (requestCode == CommonCodes.RESULT_CODE_ALRAM)
		{
			// Handled only while tab index 2 is current and the result is RESULT_OK with data. A
			// true "point" extra opens the point screen. Otherwise the "type" extra picks a review
			// list, the temp reviews, a restaurant profile or the restaurant-add screen.
			if (mainFragment.getCurrentTab() == 2)
			{
				if (resultCode == Activity.RESULT_OK)
				{
					if (data != null)
					{
						Bundle bundle = new Bundle();
						boolean flag = data.getBooleanExtra("point", false);
						if (!flag)
						{
							String type = data.getStringExtra("type");
							if (type.equals("review_favorites"))
							{
								// 리뷰 즐겨찾기 리스트
								bundle.putString("search_name", data.getStringExtra("rest_name"));
								Fragment f = new ReviewListFragment();
								f.setArguments(bundle);
								pushFragment(f);
							}
							else if (type.equals("review_temp"))
							{
								// 리뷰 임시저장 리스트
								Fragment f = new ReviewTempFragment();
								bundle.putString("ref_log_id", strCreateLogID);
								bundle.putString("list_mode", "temp");
								f.setArguments(bundle);
								pushFragment(f);
							}
							else if (type.equals("report_new_confirm") || type.equals("report_new_before"))
							{
								openProfile(data.getStringExtra("rest_id"), "profile", CommonUtils.getLogUUID(), strCreateLogID);
							}
							else if (type.equals("report_new_reject"))
							{
								// 신규맛집 제보
								Intent intent = new Intent(context, RestaurantAddActivity.class);
								intent.putExtra("rest_name", data.getStringExtra("rest_name"));
								intent.putExtra("ref_log_id", strCreateLogID);
								startActivity(intent);
							}
						}
						else
						{
							Fragment f = new UserPointFragment();
							pushFragment(f);
						}
					}
				}
			}
		}

		// Dialog 종료
		DialogUtil.dismissProgressDialog(getContext());
	}

	/**
	 * The MainFragment flag is cleared first so the request is not served again. An empty
	 * reviewCount counts as 0. A positive count pushes the review list; otherwise a message dialog
	 * is shown.
	 */
	private void openReviewWrite(){
		mainFragment.setMyReview(false);
		// 리뷰 작성
		if (reviewCount.equals(""))
			reviewCount = "0";

		if (Integer.parseInt(reviewCount) > 0)
		{
			Fragment f = new ReviewListFragment();
			pushFragment(f);
		}
		else
			new MessageDialog(context, context.getResources().getString(R.string.review_none_message)).show();
	}

	@Override
	public void onPushToggleClick(@NonNull MyDacoPushSettingItem pData, @NonNull ImageView pPushOnOffBtn,
								  @NonNull ConstraintLayout pToggleLayout)
	{
		// Ignored while a push request is pending or when logged out. Otherwise the item is stored
		// and the toggle locked until the server replies.
		if(!pushToggleEnabled || !DiningSession.getInstance(requireContext()).getIS_LOGIN()){
			return;
		}
		pushSetting = pData;
		pushToggleEnabled = false;

		// The flag is flipped locally before the reply. Switching off slides the knob to 0 dp and
		// changes the background when the slide ends. Switching on slides it to 26 dp and changes
		// the background when the slide starts. A rejected reply flips the flag back in
		// onSuccessResult.
		if (pData.getPushFlag())
		{
			sendUserPush(DiningSession.getInstance(requireContext()).getTOKEN(), pData.getPushType(), "0");
			pData.setPushFlag(false);
			pPushOnOffBtn.animate().translationX(ConvertUtil.DpToPixel(requireContext(), 0)).setDuration(200).withEndAction(()->{
				pToggleLayout.setBackgroundResource(R.drawable.cmm_toggle_shape_2);
			});
		}
		else
		{
			sendUserPush(DiningSession.getInstance(requireContext()).getTOKEN(), pData.getPushType(), "1");
			pData.setPushFlag(true);
			pPushOnOffBtn.animate().translationX(ConvertUtil.DpToPixel(requireContext(), 26)).setDuration(200).withStartAction(()->{
				pToggleLayout.setBackgroundResource(R.drawable.cmm_toggle_shape_1);
			});
		}
	}
}
