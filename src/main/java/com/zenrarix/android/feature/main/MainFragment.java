/*
 * Hosts a three-page, non-swipeable tab pager (home, feed, MyDaco) with custom tab views, and acts
 * as the hub that child screens reach through the static instance field and its many public
 * fields. onCreateView builds the pager and tabs through init; after that the tab listener keeps
 * currentTab, label typefaces and the home hint animation in step with the selected page.
 * onActivityResult either pushes a new screen onto the current tab through addFragmentToCurrentTab
 * or forwards the result to a tab's child screen. On resume, handleLaunchIntent inspects the
 * launch intent and posts checkDeepLink, which routes the link to a screen and then clears the
 * intent.
 */
package com.zenrarix.android.feature.main;

import app.search.DistrictData;
import cache.AreaCache;
import recommend.data.RecommendHeaderData;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.customview.Dialogs.MessageDialog;
import com.zenrarix.android.common.customview.ViewPager.NonSwipebleaViewPager;
import com.zenrarix.android.common.interfaces.OnLoginState;
import com.zenrarix.android.common.interfaces.OnTabBadge;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.DialogUtil;
import com.zenrarix.android.common.util.DiningVibrator;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.common.util.LocationManager;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.alarm.AlarmActivity;
import com.zenrarix.android.feature.base.BaseFragment;
import com.zenrarix.android.feature.base.MainPagerAdapter;
import com.zenrarix.android.feature.checkinlist.CheckInListFragment;
import com.zenrarix.android.feature.dialog.ReceiveAgreeDialog;
import com.zenrarix.android.feature.feed.FeedFragment;
import com.zenrarix.android.feature.login.QRLoginActivity;
import com.zenrarix.android.feature.mydaco.MyDacoFragment;
import com.zenrarix.android.feature.recommend.RecommendFragment;
import com.zenrarix.android.feature.restaurant.RestaurantAddActivity;
import com.zenrarix.android.feature.reviewlist.ReviewListFragment;
import com.zenrarix.android.feature.reviewtemp.ReviewTempFragment;
import com.zenrarix.android.feature.shopprofile.ShopProfileFragment;
import com.zenrarix.android.feature.totalsearchkt.TotalSearchKtBaseFragment;
import com.zenrarix.android.feature.totalsearchkt.TotalSearchKtFragment;
import com.zenrarix.android.feature.totalsearchkt.util.LocationHelper;
import com.zenrarix.android.feature.totalsearchkt.util.TabLayoutAnimator;
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2;
import com.zenrarix.android.feature.userAccount.view.UserIntroActivity;
import com.zenrarix.android.feature.userpoint.UserPointFragment;
import com.google.android.material.tabs.TabLayout;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MainFragment extends BaseFragment implements NetworkResultListener, OnTabBadge, OnLoginState, LocationHelper.OnLocationChangedListener {

    /**
     * Pager positions and tab indices share these values. The tab listener, getFragment and
     * addFragmentToCurrentTab use 0 to 2 both as TabLayout tab indices and as MainPagerAdapter
     * positions, so the adapter's page order must match them.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_FEED = 1;
    public static final int TAB_MY_DACO = 2;
    public static final int TAB_SEARCH = 3;
    public static final int TAB_OTHER = 9;

    /**
     * Set in onCreate to the fragment being created, so it points at the latest MainFragment.
     * Because it is assigned before the view exists, a caller can reach a fragment whose tabLayout
     * and pagerAdapter are still null; getCurrentTab and getFragment handle that case.
     */
    public static MainFragment instance = null;


    /**
     * The app-wide LocationHelper singleton. This fragment registers itself as its listener in
     * onCreate, so location fixes arrive in onLocationChanged.
     */
    public LocationHelper locationTracker;
    CommonAPI commonApi;
    JSONParserUtil jsonParser;
    Context context;
    TextView alarmBadgeView;
    private final String TAG = MainFragment.class.getSimpleName();
    private NonSwipebleaViewPager viewPager;
    private TabLayout tabLayout;
    private RelativeLayout headerLayout;
    private MainPagerAdapter pagerAdapter;
    private final String pendingQuery = "";
    private final String pendingUrl = "";
    /**
     * A final field fixed at false, so isPendingFlag returns false on every call.
     */
    private final boolean pendingFlag = false;
    /**
     * When true, the next onResume skips handleLaunchIntent. onResume clears it on every pass, so
     * setting it suppresses only one resume.
     */
    public boolean skipResumeCheck = false;
    /**
     * handleLaunchIntent sets this to true when the intent carries a URI or the "smart" pre_page
     * extra. Nothing in this class sets it back to false.
     */
    public boolean hasDeepLink = false;
    /**
     * Set by handleLaunchIntent for a custom-scheme link whose type is "feed", and by the feed
     * branch of checkDeepLink.
     */
    public boolean openFeedOnStart = false;
    public boolean pendingLocationFlag = false;
    /**
     * The latest fix from locationTracker. It is seeded in onCreate from the last known location
     * and becomes null when the tracker reports null.
     */
    public Location currentLocation = null;
    public boolean paused = false;
    public OnTabBadge badgeListener = null;
    public OnLoginState loginStateListener = null;
    /**
     * True until the first location callback arrives. That first callback, like one that follows a
     * restart through request code 500, makes the home tab run refreshLocation rather than
     * updateCoordinates.
     */
    public boolean firstLocationPending = true;
    public int pendingTabIndex = 0;
    /**
     * When true, handleLaunchIntent marks the activity's launch as not normal, even when no link
     * is present.
     */
    public boolean fromAlarm = false;
    public int pendingRecommendCount = 0;
    /**
     * Mirrors currentTab as 0, 1 or 2. Only the tab selection listener writes it.
     */
    public int currentTabIndex = 0;
    /**
     * The guard used by the three show and three hide methods in place of the view's real
     * visibility. It must stay in step with the view, or a show or hide call is silently skipped.
     */
    public boolean tabLayoutVisible = true;
    /**
     * Cleared by isThrottleClick and set again by enableThrottle 300 ms later.
     */
    public boolean throttleReady = true;
    /**
     * Set when location updates are restarted after request code 500. The next onLocationChanged
     * clears it and triggers a full home refresh.
     */
    public boolean refreshingLocation = false;
    /** Search districts, loaded once by the first search screen that needs them. */
    public ArrayList<DistrictData> feedItems = new ArrayList<DistrictData>();
    /**
     * Search districts and home districts share one list object each with the aliases below.
     */
    public ArrayList<DistrictData> savedItems = new ArrayList<DistrictData>();
    /**
     * An alias of feedItems, pointing at the same list object, so items added through either field
     * appear in both. Reassigning only one of the fields separates them.
     */
    public ArrayList<DistrictData> districtList = feedItems;
    /** Home districts (sendRecommendDistrict), loaded once by the home tab. */
    public ArrayList<DistrictData> district = savedItems;
    /** The home tab's last region and its area type. */
    public AreaCache areaCache = new AreaCache("", "");
    /** The home header of the current region; the search screen shows its area keywords. */
    public RecommendHeaderData areaKeyword = null;
    /** Set while a search opened from the home tab; searchBarTop is where its bar starts. */
    public boolean isFromRecommend = false;
    public int searchBarTop = 0;
    public boolean isRecommendCreated = false;
    private boolean fromKeywordClick = false;
    /**
     * The three custom tab views and their title labels. They are indexed by tab position,
     * allocated once in init and re-inflated each time init runs.
     */
    private ConstraintLayout[] tabViews = null;
    private TextView[] tabTextViews = null;
    private String searchQuery = "";
    private boolean hasMore = false;
    private boolean focus = false;
    private boolean checkDeepLink = false;
    private String referrer = "";
    private boolean fromSearch = false;
    /**
     * The tab that addFragmentToCurrentTab and getCurrentTab route by. The tab listener and the
     * select methods update it.
     */
    private int currentTab = TAB_HOME;
    private boolean myReview = false;
    /** True when the search opens from the home header, for the fuller transition. */
    public boolean tabState = false;
    /** Set to have the next resuming screen call refresh() (BaseFragment.onResume). */
    public boolean needRefresh = false;
    public boolean pendingDeepLink = false;
    public boolean pendingCheckin = false;
    public int pendingRequest = 0;
    /**
     * A shared vibrator object. requestVibrate initializes it with the current context before each
     * vibration.
     */
    DiningVibrator vibrator = DiningVibrator.INSTANCE;
    HashMap<String, String> extraParams = new HashMap<>();;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        // Published before any view exists, so code using instance must tolerate null view fields
        // until onCreateView has run.
        instance = this;

        // The singleton is given the application context rather than the activity. getActivity()
        // must be non-null here, which holds while the fragment is being created inside its
        // activity.
        this.locationTracker = LocationHelper.Companion.getInstance(getActivity().getApplicationContext());
        this.locationTracker.setListener(this);

        // Copies the last known fix so that currentLocation has a value before the first
        // onLocationChanged callback.
        if (this.locationTracker.getLastLocation() != null) {
            currentLocation = this.locationTracker.getLastLocation();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState)
    {
        ULog.i(TAG, "onCreateView()");
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Takes the context from the container, so this fragment must be inflated into a parent
        // view; a null container would throw here.
        context = container.getContext();

        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.main_tabs);
        headerLayout = view.findViewById(R.id.header);

        // This fragment is the network listener, so API responses such as the agree check come
        // back to onSuccessResult.
        commonApi = new CommonAPI(getContext(), this);
        jsonParser = new JSONParserUtil();

        // Prepares the shared loading dialog that showProgress and dismissProgress later use.
        DialogUtil.initLoadingDialog(getContext(), "");

        MainFragment.this.badgeListener = this;
        MainFragment.this.loginStateListener = this;

        // Must run after the pager, tab layout and header are found, because init configures
        // viewPager and tabLayout directly.
        init();

        return view;
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Stops the shared tracker's updates when the view goes. The tracker's listener remains
        // this fragment.
        locationTracker.stopLocationUpdates();
    }


    @Override
    public void onLocationChanged(@Nullable Location pLocation)
    {
        this.currentLocation = pLocation;

        ULog.d("main_locationChanged", "location=" + this.currentLocation);

        // getFragment returns null before onCreateView creates the adapter, so both branches below
        // check for null.
        RecommendFragment recommendFragment = (RecommendFragment) getFragment(TAB_HOME);

        // The one-shot flags are cleared before the refresh runs. Only the first fix, or the first
        // fix after a restart, does a full refresh; every later fix only updates coordinates.
        // Example: first callback → refreshLocation; second callback → updateCoordinates.
        if (firstLocationPending || refreshingLocation) {
            firstLocationPending = false;
            refreshingLocation = false;

            // The full refresh also requires the home fragment to be attached. The coordinate
            // update below needs only a non-null fragment.
            if (recommendFragment != null && recommendFragment.isAdded()) {
                recommendFragment.refreshLocation(this.currentLocation);
            }
        } else {
            if (recommendFragment != null) {
                recommendFragment.updateCoordinates(this.currentLocation);
            }
        }

        // With no fix there is nothing to wait for, so any progress dialog shown while updates
        // restarted is closed here.
        if (this.currentLocation == null) {
            dismissProgress();
        }
    }


    @Override
    public void onPause()
    {
        super.onPause();

        ULog.e("kamuel", "GAManager MainFragment Pause");

        // context is null until onCreateView runs; this stops LocationManager updates, which are
        // separate from the locationTracker updates stopped in onDestroyView.
        if (context != null) {
            LocationManager.getInstance(context).stopLocationUpdates();
        }

        paused = true;
    }


    @Override
    public void onResume()
    {
        super.onResume();

        // Each resume re-reads the launch intent unless a caller set skipResumeCheck just
        // beforehand.
        if (!skipResumeCheck) {
            handleLaunchIntent();
        }

        ULog.e("kamuel", "GAManager MainFragment Resume");
        skipResumeCheck = false;
        // Set after handleLaunchIntent, so the handleLaunchIntent call in this resume still sees
        // the previous value. Later calls take its early return to the home tab.
        CommonCodes.isActive = true;
    }


    @Override
    public void onStart()
    {
        super.onStart();
    }


    @Override
    public void onStop()
    {
        super.onStop();
    }


    private void enableThrottle()
    {
        // Runs from the runnable that isThrottleClick posts, reopening the click gate after 300
        // ms.
        throttleReady = true;
    }

    /**
     * Splits a raw query string into a key-value map. Each piece between '&' is cut at its first
     * '=' only and both halves are URL-decoded, so "rid=12&name=a%20b&x=y=z" gives {rid=12, name=a
     * b, x=y=z}. A piece without '=' maps to an empty value, and a repeated key keeps its last
     * value.
     */
    private Map<String, String> parseQueryParams(String  url)
    {
        String[] splitStr = url.split("\\&");


        Map<String, String> retMap = new HashMap<>();
        for (String str: splitStr) {
            ULog.d(TAG, "parseGetParam() str = " + str);
            String[] item = str.split("\\=", 2);
            String key = (item.length > 0) ? item[0] : "";
            String value = (item.length > 1) ? item[1] : "";

            // Just decode

            try {
                // URLDecoder also turns '+' into a space. A malformed escape throws and is
                // ignored, so the raw undecoded text is kept.
                key = URLDecoder.decode(key, "UTF-8");
            } catch (Exception e) {/* no-op */}

            try {
                value = URLDecoder.decode(value, "UTF-8");
            } catch (Exception e) {/* no-op */}

            retMap.put(key, value);
        }

        return retMap;
    }

    /**
     * Forwards a result to the screen inside the current tab's container rather than to the tab
     * fragment itself. When the container is empty it falls back to the tab's companion
     * getInstance. An IllegalStateException, which getChildFragmentManager throws for a tab
     * fragment that is not attached, drops the result silently.
     */
    private void dispatchToCurrentFragment(final int requestCode, final int resultCode, final Intent data)
    {
        try {
            Fragment fragment = null;

            // getCurrentTab reports TAB_HOME before the view exists. Any value other than the
            // three tabs leaves fragment null, and nothing is forwarded.
            switch (getCurrentTab()) {
                case TAB_HOME:
                    Fragment recommendFragment = pagerAdapter.getItem(TAB_HOME).getChildFragmentManager().findFragmentById(R.id.mainFragmentContainer);

                    if (recommendFragment == null) {
                        recommendFragment = RecommendFragment.Companion.getInstance();
                    }

                    fragment = recommendFragment;

                    break;

                case TAB_FEED:
                    Fragment feedFragment = pagerAdapter.getItem(TAB_FEED).getChildFragmentManager().findFragmentById(R.id.contentFrame);

                    if (feedFragment == null) {
                        feedFragment = FeedFragment.Companion.getInstance();
                    }

                    fragment = feedFragment;

                    break;

                case TAB_MY_DACO:
                    Fragment myDacoFragment = pagerAdapter.getItem(TAB_MY_DACO).getChildFragmentManager().findFragmentById(R.id.mydaco_view);

                    if (myDacoFragment == null) {
                        myDacoFragment = MyDacoFragment.getInstance();
                    }

                    fragment = myDacoFragment;

                    break;
            }



            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        } catch (IllegalStateException e) {
            // no-op
        }
    }


    /**
     * Sends a result to every pager page. Home and feed receive it on the tab fragment itself,
     * while MyDaco receives it on the screen inside its mydaco_view container. The try wraps the
     * whole loop, so an IllegalStateException on one tab skips the tabs after it.
     */
    private void dispatchToAllFragments(int requestCode, int resultCode, Intent data)
    {
        try {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                Fragment fragment = null;

                switch (i) {
                    case TAB_HOME:
                        Fragment recommendFragment = pagerAdapter.getItem(TAB_HOME);

                        if (recommendFragment == null) {
                            recommendFragment = RecommendFragment.Companion.getInstance();
                        }

                        fragment = recommendFragment;

                        break;

                    case TAB_FEED:
                        Fragment feedFragment = pagerAdapter.getItem(TAB_FEED);

                        if (feedFragment == null) {
                            feedFragment = FeedFragment.Companion.getInstance();
                        }

                        fragment = feedFragment;

                        break;

                    case TAB_MY_DACO:
                        Fragment myDacoFragment = pagerAdapter.getItem(TAB_MY_DACO).getChildFragmentManager().findFragmentById(R.id.mydaco_view);

                        if (myDacoFragment == null) {
                            myDacoFragment = MyDacoFragment.getInstance();
                        }

                        fragment = myDacoFragment;

                        break;
                }



                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        } catch (IllegalStateException e) {
            // no-op
        }
    }

    private void init()
    {
        ULog.d(TAG, "init()");
        // The adapter is created once and kept, so later calls reuse the same child fragment
        // manager pages.
        if (pagerAdapter == null) {
            pagerAdapter = new MainPagerAdapter(getChildFragmentManager());
        }

        // The arrays are allocated once, but the three views below are inflated fresh on every
        // call. This replaces the ones built for an earlier view.
        if (tabViews == null) {
            tabViews = new ConstraintLayout[3];
            tabTextViews = new TextView[3];
        }

        // Inflated without a parent because setCustomView below attaches each view to its tab.
        tabViews[0] = (ConstraintLayout) LayoutInflater.from(getActivity()).inflate(R.layout.tab_item, null);
        tabTextViews[0] = tabViews[0].findViewById(R.id.tabTitle);
        ImageView tabIcon1 = tabViews[0].findViewById(R.id.tabIcon);
        TextView tabBadge1 = tabViews[0].findViewById(R.id.tab_badge_feed);
        tabBadge1.setVisibility(View.GONE);
        tabTextViews[0].setText("홈");
        // The home label starts bold to match the pager's initial page 0. After that the tab
        // listener keeps the bold label in step.
        tabTextViews[0].setTypeface(TextUtils2.boldTypeface);
        tabIcon1.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.gnb_tab_home, null));

        tabViews[1] = (ConstraintLayout) LayoutInflater.from(getActivity()).inflate(R.layout.tab_item, null);
        tabTextViews[1] = tabViews[1].findViewById(R.id.tabTitle);
        ImageView tabIcon2 = tabViews[1].findViewById(R.id.tabIcon);
        TextView tabBadge2 = tabViews[1].findViewById(R.id.tab_badge_feed);
        tabBadge2.setVisibility(View.GONE);
        tabTextViews[1].setText("소식");

        // The same badge view as tabBadge2 (same id within the same tab view). It is kept as a
        // field so the alarm result can hide it.
        alarmBadgeView = tabViews[1].findViewById(R.id.tab_badge_feed);
        tabIcon2.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.gnb_tab_feed, null));

        tabViews[2] = (ConstraintLayout) LayoutInflater.from(getActivity()).inflate(R.layout.tab_item, null);
        tabTextViews[2] = tabViews[2].findViewById(R.id.tabTitle);
        ImageView tabIcon3 = tabViews[2].findViewById(R.id.tabIcon);
        TextView tabBadge3 = tabViews[2].findViewById(R.id.tab_badge_feed);
        tabBadge3.setVisibility(View.GONE);
        tabTextViews[2].setText("나의 다코");
        tabIcon3.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.gnb_tab_mydaco, null));

        // A limit of 3 keeps every one of the three pages alive while another is shown. The tab
        // and dispatch code depends on pages that are off screen still existing.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);

        // Creates one tab per adapter page. The getTabAt(0..2) calls below therefore need the
        // adapter to report at least three pages.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setCustomView(tabViews[0]);
        tabLayout.getTabAt(1).setCustomView(tabViews[1]);
        tabLayout.getTabAt(2).setCustomView(tabViews[2]);

        // TabLayout's first child is the strip that holds the tab views. Removing their padding
        // lets the custom views fill each tab.
        ViewGroup vg  = (ViewGroup)tabLayout.getChildAt(0);
        for (int i = 0; i < vg.getChildCount(); i++) {
            View tabView = vg.getChildAt(i);
            tabView.setPadding(0, 0, 0, 0);
        }

        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Handles taps on the bottom tabs. A new selection updates tab state and typefaces and moves
     * the pager; a repeat tap, throttled, unwinds the tab's stacked screens or notifies the
     * callback that the tab registered.
     */
    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            requestVibrate();
            CommonUtils.hideKeyboard(getContext(), tab.getCustomView());

            // Looked up on every selection, because each branch starts or pauses the home hint
            // animation. The home page must exist, which holds once init has set up the adapter.
            RecommendFragment recommendFragment = ((RecommendFragment) getFragment(TAB_HOME));

            // Example: tapping position 1 sets currentTab to TAB_FEED and currentTabIndex to 1,
            // bolds only the feed label and pauses the home hint animation.
            if (tab.getPosition() == TAB_HOME) {
                currentTab = TAB_HOME;
                currentTabIndex = 0;

                tabTextViews[0].setTypeface(TextUtils2.boldTypeface);
                tabTextViews[1].setTypeface(TextUtils2.mediumTypeface);
                tabTextViews[2].setTypeface(TextUtils2.mediumTypeface);
                recommendFragment.resumeHintAnimation();
            } else if (tab.getPosition() == TAB_FEED) {
                currentTab = TAB_FEED;
                currentTabIndex = 1;

                tabTextViews[0].setTypeface(TextUtils2.mediumTypeface);
                tabTextViews[1].setTypeface(TextUtils2.boldTypeface);
                tabTextViews[2].setTypeface(TextUtils2.mediumTypeface);
                recommendFragment.pauseHintAnimation();
            } else if (tab.getPosition() == TAB_MY_DACO) {
                currentTab = TAB_MY_DACO;
                currentTabIndex = 2;

                tabTextViews[0].setTypeface(TextUtils2.mediumTypeface);
                tabTextViews[1].setTypeface(TextUtils2.mediumTypeface);
                tabTextViews[2].setTypeface(TextUtils2.boldTypeface);
                recommendFragment.pauseHintAnimation();
            }

            viewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {}

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // Vibration happens before the throttle check, so every repeat tap vibrates even when
            // the throttle drops it.
            requestVibrate();

            // Repeat taps less than 300 ms apart are dropped after the first.
            if (isThrottleClick()) {

                ULog.d(TAG, "onTabReselected() postion = " + tab.getPosition());
                ULog.e("kamuel", "onTabReselected() postion = " + tab.getPosition());
                ULog.e("kamuel", "onTabReselected() isAlarm " + fromAlarm);

                CommonUtils.hideKeyboard(getContext(), tab.getCustomView());

                // On home and feed, a repeat tap first empties the tab's child back stack; the
                // reselect callback runs only when the tab already shows its root. MyDaco always
                // goes straight to its callback.
                if (tab.getPosition() == TAB_HOME) {
                    final RecommendFragment recommendFragment = ((RecommendFragment) getFragment(TAB_HOME));
                    if (isAdded()) {
                        if (recommendFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                            recommendFragment.popAllFragments();
                        } else if (recommendReselectedListener != null) {
                            recommendReselectedListener.onEvent();
                        }
                    }
                } else if (tab.getPosition() == TAB_FEED) {
                    FeedFragment feedFragment = (FeedFragment) getFragment(TAB_FEED);

                    if (feedFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                        feedFragment.popAllChildFragments();
                    } else if (feedReselectedListener != null) {
                        feedReselectedListener.onEvent();
                    }
                } else if (tab.getPosition() == TAB_MY_DACO) {
                    if (myDacoReselectedListener != null) {
                        myDacoReselectedListener.onEvent();
                    }
                }
            }
        }
    };

    /**
     * Callbacks that child screens register through the setters below. While one is null, a repeat
     * tap on that tab's root screen does nothing.
     */
    private PopupCallbacks.CloseCallback feedReselectedListener;
    private PopupCallbacks.DismissCallback myDacoReselectedListener;
    private PopupCallbacks.ConfirmCallback recommendReselectedListener;

    private void requestVibrate() {
        // Initialized with the current context before each vibration. requireContext throws if the
        // fragment is detached.
        vibrator.initVibrator(requireContext());
        vibrator.requestVibrate(requireContext());
    }

    public boolean getHasMore()
    {
        return hasMore;
    }

    public String getSearchQuery()
    {
        return searchQuery;
    }

    public int getCurrentTab()
    {
        // tabLayout is null until onCreateView, and until then TAB_HOME is reported. Routing
        // methods therefore target the home tab before the view exists.
        if (tabLayout != null) {
            return currentTab;
        }

        return TAB_HOME;
    }

    public TotalSearchKtBaseFragment getTotalSearchFragment()
    {
        // Returns the current tab's top screen only when it is a search container; otherwise null.
        final Fragment currentFragment = getCurrentFragment();

        if (currentFragment instanceof TotalSearchKtBaseFragment) {
            return (TotalSearchKtBaseFragment) currentFragment;
        } else {
            return null;
        }
    }

    public void hideTabLayout()
    {
        // No effect while already hidden. The animated and immediate variants share
        // tabLayoutVisible, so mixing them keeps one consistent state.
        if (tabLayoutVisible) {
            ULog.d("MainFragment_goneTabLayout", "goneTabLayout() is called");
            TabLayoutAnimator.INSTANCE.slideDownAndHideTabLayout(tabLayout);
            tabLayoutVisible = false;
        }
    }

    public void hideTabLayoutAnimated(@Nullable final Runnable startAction, @Nullable final Runnable endAction)
    {
        if (tabLayoutVisible) {
            ULog.d("MainFragment_goneTabLayout", "goneTabLayout() is called");
            TabLayoutAnimator.INSTANCE.slideDownAndHideWithCallbacks(tabLayout, startAction, endAction);
            tabLayoutVisible = false;
        }
    }

    public void hideTabLayoutImmediate()
    {
        if (tabLayoutVisible) {
            // Hides without animation by setting visibility directly.
            tabLayout.setVisibility(View.GONE);
            tabLayoutVisible = false;
        }
    }

    public boolean isFirstTab()
    {
        // Reads the pager's position rather than currentTab.
        return viewPager.getCurrentItem() == 0;
    }

    public void selectMyDacoTab()
    {
        // Set before select(). When MyDaco is already selected, TabLayout fires onTabReselected
        // instead of onTabSelected, which pops or notifies just as a user's repeat tap would.
        currentTab = TAB_MY_DACO;
        TabLayout.Tab tab = tabLayout.getTabAt(TAB_MY_DACO);
        tab.select();

        // Cleared after selection, whereas selectMyDacoTabForReview sets the flag before
        // selecting. In that case the tab's selection handlers already see true.
        setMyReview(false);
    }

    public void selectMyDacoTabForReview()
    {
        setMyReview(true);

        currentTab = TAB_MY_DACO;
        TabLayout.Tab tab = tabLayout.getTabAt(TAB_MY_DACO);
        tab.select();
    }

    public void selectFeedTab()
    {
        currentTab = TAB_FEED;
        TabLayout.Tab tab = tabLayout.getTabAt(TAB_FEED);
        tab.select();
    }

    @Override
    public void OnLoginState(boolean isLogin) {
        ULog.d("MainFragment_OnLoginState", "isLogin=" + isLogin);

        // Does not reload anything now. Each tab is only flagged, and each acts on its flag when
        // it next runs its own reload path. isLogin only goes to the log.
        for (int tabIndex = 0; tabIndex < tabLayout.getTabCount(); tabIndex++) {
            Fragment fragment = getFragment(tabIndex);
            if (fragment instanceof RecommendFragment) {
                ((RecommendFragment) fragment).setPendingRequest(true);
            } else if (fragment instanceof TotalSearchKtBaseFragment) {
                ((TotalSearchKtBaseFragment) fragment).setPendingRefresh(true);
            } else if (fragment instanceof FeedFragment) {
                ((FeedFragment) fragment).setNeedsReload(true);
            } else if (fragment instanceof MyDacoFragment) {
                ((MyDacoFragment) fragment).refreshLater();
            }
        }
    }

    /** Marks every tab for reload, as a login change does. */
    public void refresh()
    {
        // The login value read here only reaches the log line in OnLoginState.
        OnLoginState(DiningSession.getInstance(getContext()).getIS_LOGIN());
    }

    public void selectHomeTab()
    {
        currentTab = TAB_HOME;
        TabLayout.Tab tab = tabLayout.getTabAt(TAB_HOME);
        tab.select();
    }

    public boolean isPendingFlag()
    {
        return pendingFlag;
    }

    public void setFromKeywordClick(boolean fromKeywordClick)
    {
        this.fromKeywordClick = fromKeywordClick;
    }

    /** Child screens stacked on the current tab; 0 while the tab shows its own root. */
    public int getCurrentFragmentDepth()
    {
        Fragment fragment = getFragment(getCurrentTab());
        // A page that is not attached counts as depth 0, because its child fragment manager cannot
        // be read.
        return (fragment == null || !fragment.isAdded()) ? 0 : fragment.getChildFragmentManager().getBackStackEntryCount();
    }

    /**
     * Opens a page on the current tab. A search input page is put into a search container, which
     * runs its searches and hosts the result screens.
     */
    public void navigatePageTo(Fragment fragment)
    {
        if (fragment instanceof TotalSearchKtFragment) {
            TotalSearchKtBaseFragment base = new TotalSearchKtBaseFragment(fragment);
            // The wrapper is handed the same argument bundle, so it receives the same search
            // parameters as the input page.
            base.setArguments(fragment.getArguments());
            fragment = base;
        }
        addFragmentToCurrentTab(fragment);
    }

    public void setCheckDeepLink(boolean pCheckDeepLink)
    {
        checkDeepLink = pCheckDeepLink;
    }

    public void addFragmentToCurrentTab(Fragment fragment)
    {
        // Routes through each tab's companion or static getInstance rather than getFragment. A tab
        // value outside the three cases pushes nothing.
        int currentTab = getCurrentTab();

        switch (currentTab) {
            case TAB_HOME:
                RecommendFragment.Companion.getInstance().showFragment(fragment);
                break;

            case TAB_FEED:
                FeedFragment.Companion.getInstance().showChildFragment(fragment);
                break;

            case TAB_MY_DACO:
                MyDacoFragment.getInstance().pushFragment(fragment);
                break;
        }
    }

    public void enterFullscreenLayout()
    {
        Activity activity = getActivity();

        if (activity != null) {
            // ORs the layout-fullscreen bit into the current flags, so other system UI flags are
            // kept.
            int flag = activity.getWindow().getDecorView().getSystemUiVisibility();
            activity.getWindow().getDecorView().setSystemUiVisibility(flag |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void setMyReview(boolean isMyReview)
    {
        myReview = isMyReview;
    }

    public void setFeedReselectedListener(PopupCallbacks.CloseCallback onFeedReselectedListener)
    {
        feedReselectedListener = onFeedReselectedListener;
    }

    public void setMyDacoReselectedListener(PopupCallbacks.DismissCallback onMyDacoReselectedListener)
    {
        myDacoReselectedListener = onMyDacoReselectedListener;
    }

    public void setRecommendReselectedListener(PopupCallbacks.ConfirmCallback onRecommendReselectedListener)
    {
        recommendReselectedListener = onRecommendReselectedListener;
    }

    public void popHomeStack()
    {
        RecommendFragment recommendFragment = (RecommendFragment) getFragment(TAB_HOME);
        // The stack size is read once and popFragment is called that many times. For example, a
        // size of 2 gives two pops. Then home is selected and scrolled to the top without
        // animation.
        int fragmentStackSize = recommendFragment.getChildFragmentManager().getBackStackEntryCount();

        if (fragmentStackSize > 0) {
            for (int i = 0; i < fragmentStackSize; i++) {
                recommendFragment.popFragment();
            }
        }

        selectHomeTab();
        recommendFragment.scrollToTop(false);
    }

    public void setReferrer(String reffer)
    {
        referrer = reffer;
    }

    public void setFocus(boolean focus)
    {
        this.focus = focus;
    }

    public void setHasMore(boolean more)
    {
        this.hasMore = more;
    }

    public void setSearchQuery(String searchQuery)
    {
        this.searchQuery = searchQuery;
    }

    public void setTopMargin(int dp)
    {
        // The header's parent must be a FrameLayout for this cast. The dp value is converted to
        // pixels for the current display.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) headerLayout.getLayoutParams();
        lp.topMargin = CommonUtils.dpToPx(getContext(), dp);
        headerLayout.setLayoutParams(lp);
    }

    public void showTabLayout()
    {
        if (!tabLayoutVisible) {
            ULog.d("MainFragment_visibleTabLayout", "visibleTabLayout() is called");
            TabLayoutAnimator.INSTANCE.slideUpAndShowTabLayout(tabLayout);
            tabLayoutVisible = true;
        }
    }

    public void showTabLayoutAnimated(@Nullable final Runnable startAction, @Nullable final Runnable endAction)
    {
        if (!tabLayoutVisible) {
            ULog.d("MainFragment_visibleTabLayout", "visibleTabLayout() is called");
            TabLayoutAnimator.INSTANCE.slideUpAndShowWithCallbacks(tabLayout, startAction, endAction);
            tabLayoutVisible = true;
        }
    }

    public void showTabLayoutImmediate()
    {
        if (!tabLayoutVisible) {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayoutVisible = true;
        }
    }

    /**
     * Lets one click through and blocks further clicks for 300 ms.
     */
    public boolean isThrottleClick()
    {
        if (throttleReady) {
            ULog.d("MainFragment_isThrottleClick", "clickable!");
            throttleReady = false;

            final MainFragment mainFragment = this;
            // Posted on the main looper, so the gate reopens on the UI thread. Example: taps at 0,
            // 100 and 350 ms return true, false and true, because the flag resets at 300 ms.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                mainFragment.enableThrottle();
            }, 300);

            return true;
        } else {
            ULog.d("MainFragment_isThrottleClick", "waiting for a while");
            return false;
        }
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        ULog.e("kamuel", "MainFragment ActivityResult Called!!!!");
        ULog.d("MainFragment_onActivityResult", "requestCode=" + requestCode);

        // Routes each result by request code. Search results push a search container onto the
        // current tab; session-related codes are forwarded to one tab or all tabs; location, phone
        // verification, alarm and image results are handled here. Every other code goes to the
        // current tab's screen.
        switch (requestCode) {
            case 30001:
                // Needs RESULT_OK, an Intent and a non-empty searchQuery extra. Otherwise nothing
                // happens and the result is not forwarded.
                if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                    if (!TextUtils.isEmpty(data.getStringExtra("searchQuery"))) {
                        setSearchQuery(data.getStringExtra("searchQuery"));
                        TotalSearchKtBaseFragment totalSearchFragment = new TotalSearchKtBaseFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isSearchFromOther", true);
                        bundle.putString("query", this.searchQuery);
                        totalSearchFragment.setArguments(bundle);
                        mainFragment.addFragmentToCurrentTab(totalSearchFragment);
                    }
                }
                break;

            case CommonCodes.RESULT_CODE_WEBVIEW:
            case CommonCodes.RESULT_CODE_PROFILE:
            case CommonCodes.RESULT_CODE_LIST:
                if((resultCode == Activity.RESULT_OK) && (data != null)) {
                    // fromSearch becomes true whenever a type extra is present. A search container
                    // is pushed only when the type is "search" and the query is non-empty.
                    if (data.hasExtra("type")) {
                        fromSearch = true;
                        if (data.getStringExtra("type").equals("search")) {
                            if (!TextUtils.isEmpty(data.getStringExtra("searchQuery"))) {
                                setSearchQuery(data.getStringExtra("searchQuery"));
                                TotalSearchKtBaseFragment totalSearchFragment = new TotalSearchKtBaseFragment();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isSearchFromOther", true);
                                bundle.putString("query", this.searchQuery);
                                totalSearchFragment.setArguments(bundle);
                                mainFragment.addFragmentToCurrentTab(totalSearchFragment);
                            }
                        }
                    }
                }
                break;


            case CommonCodes.RESULT_CODE_BUCKETADD:
            case CommonCodes.RESULT_CODE_MYDACO_FAVORITES:
            case CommonCodes.RESULT_CODE_LOGIN:
            case CommonCodes.RESULT_CODE_USERPROFILE:
            case CommonCodes.RESULT_CODE_MYDACO_REVIEWS:
            case CommonCodes.RESULT_CODE_JOIN:
            case CommonCodes.RESULT_CODE_COMMENT_SAVE:
            case CommonCodes.RESULT_CODE_POINT:
                {
                    // After a successful login an agree check is requested. Its answer is handled
                    // in onSuccessResult, which may open ReceiveAgreeDialog.
                    if (DiningSession.getInstance(getContext()).getIS_LOGIN() && requestCode == CommonCodes.RESULT_CODE_LOGIN) {
                        commonApi.sendReceiveAgreeCheck(DiningSession.getInstance(getContext()).getTOKEN());
                    }

                    if (requestCode == CommonCodes.RESULT_CODE_USERPROFILE) {
                        ULog.d("MainFragment_onActivityResult", "requestCode == RESULT_CODE_USERPROFILE");

                        if (data != null) {
                            // The break leaves the whole switch. A logout therefore flags every
                            // tab for reload and forwards the result to none of them.
                            if (data.hasExtra("state") && data.getStringExtra("state").equals("logout")) {
                                OnLoginState(false);
                                break;
                            } else {
                                dispatchToCurrentFragment(requestCode, resultCode, data);
                            }
                        } else {
                            dispatchToCurrentFragment(requestCode, resultCode, data);
                        }
                    } else if (requestCode == CommonCodes.RESULT_CODE_LOGIN) {
                        ULog.d("MainFragment_onActivityResult", "requestCode == RESULT_CODE_LOGIN");
                        ULog.d("MainFragment_onActivityResult", "resultCode=" + resultCode);

                        // A login result goes to every tab, because each tab may change with the
                        // session. Other codes in this group reach only the current tab.
                        dispatchToAllFragments(requestCode, resultCode, data);
                    } else {
                        dispatchToCurrentFragment(requestCode, resultCode, data);
                    }
                }
                break;

            case CommonCodes.RESULT_CODE_BOX_LOGIN:
            case CommonCodes.RESULT_CODE_BOX_JOIN:
                {
                    dispatchToCurrentFragment(requestCode, resultCode, data);
                }
                break;

            case 500:
                {
                    ULog.e("resultCode", String.valueOf(resultCode) + " ");

                    // When GPS is enabled and the tracker is not already requesting, updates
                    // restart and refreshingLocation is set, so the next fix performs a full home
                    // refresh. With GPS off nothing happens.
                    if (getLocationManager().checkGpsEnable(requireContext())) {
                        if (!locationTracker.getRequesting()) {
                            locationTracker.startLocationUpdates();
                            refreshingLocation = true;
                            showProgress("");
                        }
                    }
                }
                break;

            case CommonCodes.RESULT_CODE_PHONE_CERT:
                if (data != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        String gender = data.getStringExtra("gender");
                        String phone = data.getStringExtra("phone");
                        String birth = data.getStringExtra("birth");
                        // The year is the text before the first '-', for example "1990-05-01"
                        // gives "1990". birth must contain '-': with none, indexOf returns -1 and
                        // substring throws.
                        String birthYear = birth.substring(0, birth.indexOf("-"));

                        ULog.d("MainFragment_onActivityResult", String.format("RESULT_CODE_PHONE_CERT, gender=%s, phone=%s, birth=%s", gender, phone, birthYear));

                        // Only phone, birth year and gender are filled in; the other fields of the
                        // update request are sent as empty strings.
                        commonApi.sendUserInfoUpdate(DiningSession.getInstance(requireContext()).getTOKEN(), "", "", "", phone, "", "", birthYear, gender, "");
                    }
                }
                break;

            case CommonCodes.RESULT_CODE_ALRAM:
                if (alarmBadgeView != null) {
                    SharedPreferences prefs = context.getSharedPreferences("zenrarix", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();
                    // The stored badge count is reset to 0 with commit, which writes
                    // synchronously, and the feed badge is hidden whatever the result code.
                    int beforeCount = prefs.getInt("tab_badge_count", 0);

                    final String tabBadgeCountKey = "tab_badge_count";
                    edit.putInt(tabBadgeCountKey, 0);
                    edit.commit();

                    alarmBadgeView.setVisibility(View.GONE);

                    // Only on the home and feed tabs does an OK result with data open a screen;
                    // the two branches match. On MyDaco nothing is pushed, but the result is still
                    // forwarded below.
                    if (currentTab == TAB_HOME) {
                        if (resultCode == Activity.RESULT_OK) {
                            if (data != null) {
                                Bundle bundle = new Bundle();

                                if (data.getBooleanExtra("point", false)) {
                                    addFragmentToCurrentTab(new UserPointFragment());
                                } else {
                                    // When "point" is false the Intent must carry a type, since
                                    // equals is called on it directly. A type matching none of the
                                    // branches opens nothing.
                                    String type = data.getStringExtra("type");

                                    if (type.equals("review_favorites")) {
                                        bundle.putString("search_name", data.getStringExtra("rest_name"));

                                        Fragment fragment = new ReviewListFragment();
                                        fragment.setArguments(bundle);

                                        addFragmentToCurrentTab(fragment);
                                    } else if (type.equals("review_temp")) {
                                        ReviewTempFragment fragment = new ReviewTempFragment();
                                        bundle = new Bundle();
                                        bundle.putString("ref_log_id", strCreateLogID);
                                        bundle.putString("list_mode", "temp");
                                        fragment.setArguments(bundle);
                                        addFragmentToCurrentTab(fragment);
                                    } else if (type.equals("report_new_confirm") || type.equals("report_new_before")) {
                                        openProfile(data.getStringExtra("rest_id"), "profile", CommonUtils.getLogUUID(), strCreateLogID);
                                    } else if (type.equals("check_in_blind")) {
                                        CheckInListFragment fragment = new CheckInListFragment();
                                        bundle = new Bundle();
                                        bundle.putString("v_uid", DiningSession.getInstance(context).getV_UID());
                                        bundle.putString("type", "user");
                                        bundle.putString("v_rid", "");
                                        fragment.setArguments(bundle);
                                        mainFragment.addFragmentToCurrentTab(fragment);
                                    } else if (type.equals("report_new_reject")) {
                                        Intent intent = new Intent(context, RestaurantAddActivity.class);
                                        intent.putExtra("rest_name", data.getStringExtra("rest_name"));
                                        intent.putExtra("ref_log_id", strCreateLogID);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    } else if (currentTab == TAB_FEED) {
                        if (resultCode == Activity.RESULT_OK) {
                            if (data != null) {
                                Bundle bundle = new Bundle();

                                if (data.getBooleanExtra("point", false)) {
                                    UserPointFragment fragment = new UserPointFragment();
                                    mainFragment.addFragmentToCurrentTab(fragment);
                                } else {
                                    String type = data.getStringExtra("type");

                                    if (type.equals("review_favorites")) {
                                        bundle.putString("search_name", data.getStringExtra("rest_name"));

                                        Fragment fragment = new ReviewListFragment();
                                        fragment.setArguments(bundle);

                                        mainFragment.addFragmentToCurrentTab(fragment);
                                    } else if (type.equals("review_temp")) {
                                        ReviewTempFragment fragment = new ReviewTempFragment();
                                        bundle = new Bundle();
                                        bundle.putString("ref_log_id", strCreateLogID);
                                        bundle.putString("list_mode", "temp");
                                        fragment.setArguments(bundle);
                                        mainFragment.addFragmentToCurrentTab(fragment);
                                    } else if (type.equals("report_new_confirm") || type.equals("report_new_before")) {
                                        openProfile(data.getStringExtra("rest_id"), "profile", CommonUtils.getLogUUID(), strCreateLogID);
                                    } else if (type.equals("check_in_blind")) {
                                        CheckInListFragment fragment = new CheckInListFragment();
                                        bundle = new Bundle();
                                        bundle.putString("v_uid", DiningSession.getInstance(context).getV_UID());
                                        bundle.putString("type", "user");
                                        bundle.putString("v_rid", "");
                                        fragment.setArguments(bundle);
                                        mainFragment.addFragmentToCurrentTab(fragment);
                                    } else if (type.equals("report_new_reject")) {
                                        Intent intent = new Intent(context, RestaurantAddActivity.class);
                                        intent.putExtra("rest_name", data.getStringExtra("rest_name"));
                                        intent.putExtra("ref_log_id", strCreateLogID);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    }

                    // Runs after any navigation above, so the current tab's screen also receives
                    // the alarm result.
                    dispatchToCurrentFragment(requestCode, resultCode, data);
                }
                break;
            case CommonCodes.RESULT_CODE_IMAGEVIEW:
            case CommonCodes.RESULT_CODE_IMAGE_FULL:
                if(data != null) {
                    if (data.hasExtra("v_uid")) {
                        String v_uid = data.getStringExtra("v_uid");
                        // An empty v_uid is skipped; a non-empty one is passed to
                        // clickCheckinUserInf.
                        if (!v_uid.equals("")) {
                            clickCheckinUserInf(v_uid);
                        }
                    }
                }
                break;

            default:
                dispatchToCurrentFragment(requestCode, resultCode, data);
        }
    }

    public void handleLaunchIntent()
    {
        Uri uri = getActivity().getIntent().getData();
        ULog.d("MainFragment_callkakao", String.valueOf(uri == null));

        // Returns early when there is neither a URI nor a "smart" pre_page extra. The launch is
        // then marked normal unless fromAlarm is set. Example: a plain launch with fromAlarm false
        // leaves normalLaunch true.
        if ((uri == null) && (!(getActivity().getIntent().hasExtra("pre_page") && getActivity().getIntent().getStringExtra("pre_page").equals("smart")))) {
            MainActivity.getInstance().normalLaunch = true;
            if (fromAlarm) {
                MainActivity.getInstance().normalLaunch = false;
            }
            return;
        }

        hasDeepLink = true;
        setHasMore(true);

        if (uri != null) {
            String scheme = uri.getScheme();
            String path = uri.getPath();
            String host = uri.getHost();
            String decodedUri = uri.getQuery();

            try {
                // Only custom schemes are inspected here. For http and https, the "feed" check is
                // left to checkDeepLink. Any exception, such as a missing type, is swallowed.
                if (!scheme.equals("https") && !scheme.equals("http")) {
                    String type = uri.getQueryParameter("type");
                    // For any type except "dacobox", the type is read again from the hand-parsed
                    // query map, replacing the getQueryParameter value.
                    if (!type.equals("dacobox")) {
                        Map<String, String> uriParamMap = null;
                        if (decodedUri != null && decodedUri.length() > 0) {
                            uriParamMap = parseQueryParams(decodedUri);
                        }

                        type = uriParamMap.get("type");
                        ULog.d(TAG, "type = " + type);
                    }

                    if (type.equals("feed")) {
                        this.openFeedOnStart = true;
                    }
                }
            } catch (Exception e) {/* no-op */}
        }

        // Any link, or the smart extra, marks the launch as not normal before the active check.
        MainActivity.getInstance().normalLaunch = false;

        // If the app was already active, the deep link is answered by jumping to the home tab. The
        // routing itself happens in checkDeepLink.
        if (CommonCodes.isActive) {
            selectHomeTab();
            return;
        }

        MainActivity.getInstance().normalLaunch = false;
        // Routed once the pager has laid out the tabs, so the home tab can host the screen.
        viewPager.post(this::checkDeepLink);
    }


    /**
     * Routes the launch intent's deep link or app-indexing URL to the matching tab or screen,
     * then clears the activity's intent.
     */
    public void checkDeepLink()
    {
        ULog.d("MainFragment_checkDeepLink", "checkDeepLink() is called");

        Fragment fragment;
        Bundle bundle;

        // The "smart" path switches on the type extra, which must be present because a switch on a
        // null String throws outside the try below. Only "profile" opens a screen.
        if ((getActivity().getIntent().hasExtra("pre_page")) && getActivity().getIntent().getStringExtra("pre_page").equals("smart")) {
            ULog.d("MainFragment_checkDeepLink", "use pare_page");
            String type = getActivity().getIntent().getStringExtra("type");

            switch (type) {
                case "list":
                    break;

                case "profile":
                    bundle = new Bundle();
                    bundle.putString("v_rid", getActivity().getIntent().getStringExtra("v_rid"));
                    fragment = new ShopProfileFragment();
                    fragment.setArguments(bundle);
                    addFragmentToCurrentTab(fragment);
                    break;

                case "search":
                    break;
            }
        } else {
            ULog.d("MainFragment_checkDeepLink", "parse uri");

            // Any exception in the routing below is printed and swallowed. The activity's intent
            // is still cleared afterwards.
            try {
                Uri uri = getActivity().getIntent().getData();
                ULog.d("MainFragment_checkDeepLink", "uri=" + uri);

                if (uri != null) {
                    String scheme = uri.getScheme();
                    String path = uri.getPath();
                    String host = uri.getHost();
                    String decodedUri = uri.getQuery();

                    ULog.d("MainFragment_checkDeepLink", String.format("{scheme=%s, path=%s, host=%s, decodedUri=%s}", scheme, path, host, decodedUri));

                    // Web URLs are routed by path substrings in a fixed order: "profilemap" is
                    // tested before "profile" because it contains it, and "search" before the list
                    // and map family. Example: "/profilemap" opens the profile in
                    // DEEPLINK_PROFILEMAP mode, not DEEPLINK_PROFILE.
                    if (scheme.equals("https") || scheme.equals("http")) {
                        ULog.d("MainFragment_checkDeepLink", "region AppIndexing");

                        Map<String, String> uriParamMap = null;

                        if (decodedUri != null && decodedUri.length() > 0) {
                            uriParamMap = parseQueryParams(decodedUri);
                        }

                        if (path.contains("profilemap")) {
                            bundle = new Bundle();
                            bundle.putString("v_rid", uriParamMap.get("rid"));
                            bundle.putInt("isFromDeepLink", ShopProfileFragment.DEEPLINK_PROFILEMAP);

                            fragment = new ShopProfileFragment();
                            fragment.setArguments(bundle);

                            addFragmentToCurrentTab(fragment);
                        } else {
                            if (path.contains("profile.php") || path.contains("profile")) {
                                bundle = new Bundle();
                                bundle.putString("v_rid", uriParamMap.get("rid"));

                                if (uriParamMap.containsKey("rv_id")) {
                                    bundle.putString("v_rvid", uriParamMap.get("rv_id"));
                                }

                                bundle.putInt("isFromDeepLink", ShopProfileFragment.DEEPLINK_PROFILE);

                                fragment = new ShopProfileFragment();
                                fragment.setArguments(bundle);

                                addFragmentToCurrentTab(fragment);
                            } else if (path.contains("dingco")) {
                                // The last path segment is the id. Example: "/dingco/abc" gives
                                // "abc", and "/dingco/abc/" also gives "abc" because split drops
                                // trailing empty strings. The full URI string goes along as
                                // "dingco".
                                String[] pathArr = path.split("/");
                                String v_rid = pathArr[pathArr.length - 1];
                                bundle = new Bundle();
                                bundle.putString("v_rid", v_rid);
                                bundle.putInt("isFromDeepLink", ShopProfileFragment.DEEPLINK_PROFILE);
                                bundle.putString("dingco", String.valueOf(uri));
                                fragment = new ShopProfileFragment();
                                fragment.setArguments(bundle);
                                addFragmentToCurrentTab(fragment);
                            } else if (path.contains("search")) {
                                fragment = new TotalSearchKtBaseFragment();
                                if (uriParamMap != null) {
                                    // The parsed map's own type is replaced by "search". Without a
                                    // query string the map is null and nothing is pushed.
                                    uriParamMap.put("type", "search");
                                    ULog.d("checkDeepLink", "uriParamMap=" + uriParamMap);
                                    ((TotalSearchKtBaseFragment) fragment).setParamMap((HashMap) uriParamMap);
                                    setCheckDeepLink(true);
                                    setHasMore(true);
                                    addFragmentToCurrentTab(fragment);
                                }
                            } else if (path.contains("list") || path.contains("listmap") || path.contains("map")) {
                                fragment = new TotalSearchKtBaseFragment();
                                if (uriParamMap != null) {
                                    // "listmap" contains both "list" and "map", so the map check
                                    // comes first. Example: "/map" and "/listmap" both give
                                    // "listmap", and "/list" gives "list".
                                    if (path.contains("listmap") || path.contains("map")) {
                                        uriParamMap.put("type", "listmap");
                                    } else if (path.contains("list")) {
                                        uriParamMap.put("type", "list");
                                    }
                                    setHasMore(true);
                                    setCheckDeepLink(true);
                                    ((TotalSearchKtBaseFragment) fragment).setParamMap((HashMap) uriParamMap);

                                    addFragmentToCurrentTab(fragment);
                                }
                            } else if (path.contains("qrLogin.php")) {
                                Intent intent = new Intent(this.context, QRLoginActivity.class);
                                intent.putExtra("sessionId", uriParamMap.get("sessionId"));
                                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                startActivityForResult(intent, CommonCodes.RESULT_CODE_QRLOGIN);
                            } else if (path.isEmpty()) {
                                Fragment tab = this.pagerAdapter.getItem(TAB_HOME);

                                if (tab instanceof RecommendFragment) {
                                    RecommendFragment home = (RecommendFragment) tab;

                                    if (!home.getInitialLoad()) {
                                        final int currentTab = this.getCurrentTab();

                                        if (currentTab != TAB_HOME) {
                                            this.selectHomeTab();
                                        }

                                        final Fragment topFragment = home.getTopChildFragment();

                                        if (topFragment == null) {
                                            home.scrollToTop(false);
                                        } else {
                                            home.popAllFragments();
                                        }
                                    }
                                }
                            } else {
                                // Any other path is taken as a ranking path with leading slashes
                                // stripped, for example "/seoul/best" becomes "seoul/best", and is
                                // handed to home as a food_ranking request.
                                path = path.replaceAll("^/+", "");
                                Fragment tab = this.pagerAdapter.getItem(TAB_HOME);

                                if (tab instanceof RecommendFragment) {
                                    RecommendFragment home = (RecommendFragment) tab;
                                    final int currentTab = this.getCurrentTab();

                                    if (currentTab != TAB_HOME) {
                                        this.selectHomeTab();
                                    }

                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("type", "food_ranking");
                                    params.put("path", path);

                                    setCheckDeepLink(true);
                                    // Stored first, so home can pick the params up when it
                                    // resumes.
                                    home.setDeepLinkParams(params);
                                    // Home already resumed (this runs posted) reads no stored params.
                                    if (home.isResumed()) home.handleDeepLink(params);
                                }
                            }
                        }
                    } else {
                        ULog.d("MainFragment_checkDeepLink", "region DeepLink");

                        String type = uri.getQueryParameter("type");
                        Map<String, String> uriParamMap = null;

                        // A "dacobox" link keeps the getQueryParameter type and leaves uriParamMap
                        // null. Every other type is taken from the hand-parsed map.
                        if (!type.equals("dacobox")) {
                            if (decodedUri != null && decodedUri.length() > 0) {
                                uriParamMap = parseQueryParams(decodedUri);
                            }

                            type = uriParamMap.get("type");
                            ULog.d(TAG, "type = " + type);
                        }

                        ULog.d("MainFragment_checkDeepLink", "uriParamMap=" + uriParamMap);

                        if (type.equals("recomDetail")) {
                            Fragment tab = this.pagerAdapter.getItem(TAB_HOME);

                            if (tab instanceof RecommendFragment) {
                                RecommendFragment home = (RecommendFragment) tab;

                                final int currentTab = this.getCurrentTab();

                                if (currentTab != TAB_HOME) {
                                    this.selectHomeTab();
                                }

                                // While home is still in its initial load and not resumed, the
                                // params are stored and checkDeepLink is set for later handling;
                                // otherwise home handles them now.
                                if (home.getInitialLoad() && !home.isResumed()) {
                                    setCheckDeepLink(true);
                                    home.setDeepLinkParams((HashMap)uriParamMap);
                                } else {
                                    home.handleDeepLink((HashMap)uriParamMap);
                                }
                            }
                        } else if (type.equals("search")) {
                            fragment = new TotalSearchKtBaseFragment();
                            setCheckDeepLink(true);
                            setHasMore(true);
                            ((TotalSearchKtBaseFragment) fragment).setParamMap((HashMap) uriParamMap);
                            addFragmentToCurrentTab(fragment);
                        } else if (type.equals("list") || type.equals("listmap")) {
                            fragment = new TotalSearchKtBaseFragment();
                            if (uriParamMap != null) {
                                // The list or map choice comes from the path, not from the type
                                // parameter. When the path contains neither word, the map keeps
                                // the type it arrived with.
                                if (path.contains("listmap") || path.contains("map")) {
                                    uriParamMap.put("type", "listmap");
                                } else if (path.contains("list")) {
                                    uriParamMap.put("type", "list");
                                }
                                setHasMore(true);
                                setCheckDeepLink(true);
                                ((TotalSearchKtBaseFragment) fragment).setParamMap((HashMap) uriParamMap);
                                addFragmentToCurrentTab(fragment);
                            }
                        } else if (type.equals("profile") || type.equals("review") || path.contains("profile.php")) {
                            bundle = new Bundle();
                            bundle.putString("v_rid", uriParamMap.get("rid"));
                            bundle.putInt("isFromDeepLink", ShopProfileFragment.DEEPLINK_PROFILE);

                            if (uriParamMap.containsKey("rv_id")) {
                                bundle.putString("v_rvid", uriParamMap.get("rv_id"));
                            }

                            if (uriParamMap.containsKey("goto")) {
                                bundle.putString("goto", uriParamMap.get("goto"));
                            }

                            fragment = new ShopProfileFragment();
                            fragment.setArguments(bundle);

                            addFragmentToCurrentTab(fragment);
                        } else if (type.equals("user_point")) {
                            // Logged in: a points screen opens only when a filter is given, with
                            // "reject" mapped to "deny". Any other value gives an empty bundle.
                            // Logged out: the intro screen opens, and its RESULT_CODE_LOGIN result
                            // reaches every tab through onActivityResult.
                            if (DiningSession.getInstance(this.context).getIS_LOGIN()) {
                                if (uriParamMap.containsKey("filter")) {
                                    String filter = uriParamMap.get("filter");
                                    bundle = new Bundle();

                                    if (filter.equals("all")) {
                                        bundle.putString("filter", "all");
                                    } else if (filter.equals("reject")) {
                                        bundle.putString("filter", "deny");
                                    }

                                    UserPointFragment userPointFragment = new UserPointFragment();
                                    userPointFragment.setArguments(bundle);
                                    addFragmentToCurrentTab(userPointFragment);
                                }
                            } else {
                                Intent intent = new Intent(this.context, UserIntroActivity.class);
                                intent.putExtra("pre_page", "deep_link");
                                startActivityForResult(intent, CommonCodes.RESULT_CODE_LOGIN);
                            }
                        } else if (type.equals("shopadd")) {
                            // A fresh click log id is created, logged and passed to the add screen
                            // as ref_log_id, which ties the screen back to this click.
                            strClickLogID = CommonUtils.getLogUUID();
                            Intent intent;
                            HashMap<String, Object> paramDataSet = new HashMap<>();
                            commonApi.sendNewLog(getContext(), strClickLogID, "rest_register_request_click", "", "", paramDataSet);
                            intent = new Intent(getContext(), RestaurantAddActivity.class);
                            intent.putExtra("ref_log_id", strClickLogID);
                            startActivity(intent);
                        } else if (type.equals("SharedBucket") || type.equals("banner")) {
                            // Not handled
                        } else if (type.equals("dacobox")) {
                            try {
                                // Any failure while showing the dialog is ignored.
                                new MessageDialog(this.context, this.context.getResources().getString(R.string.dacobox_pending)).show();
                            } catch (Exception e) {
                                // no-op
                            }
                        } else if (type.equals("magazine")) {
                            String mid = uriParamMap.get("v_bid");
                        } else if (type.equals("alarm")) {
                            Intent intent = new Intent(getContext(), AlarmActivity.class);
                            // Started from the activity rather than from this fragment, so the
                            // result arrives at the activity's onActivityResult.
                            getActivity().startActivityForResult(intent, CommonCodes.RESULT_CODE_ALRAM);
                        } else if (type.equals("feed")) {
                            Fragment feedTab = this.pagerAdapter.getItem(TAB_FEED);

                            if (feedTab instanceof FeedFragment) {
                                FeedFragment feed = (FeedFragment) feedTab;

                                Fragment topChildFragment = feed.getTopFragment();

                                // Child screens are popped unless the feed already shows itself on
                                // top. The feed tab is then selected and receives the link's
                                // params.
                                if (!(topChildFragment instanceof FeedFragment)) {
                                    feed.popAllChildFragments();
                                }

                                this.openFeedOnStart = true;

                                this.selectFeedTab();
                                feed.handleParams((HashMap)uriParamMap);
                            }
                        } else if (type.equals("foodrank")) {
                            String rankingPath = uriParamMap.get("path");
                            // A missing path becomes an empty string before it is handed to home.
                            rankingPath = (rankingPath == null) ? "" : rankingPath;

                            Fragment tab = this.pagerAdapter.getItem(TAB_HOME);

                            if (tab instanceof RecommendFragment) {
                                RecommendFragment home = (RecommendFragment) tab;

                                final int currentTab = this.getCurrentTab();

                                if (currentTab != TAB_HOME) {
                                    this.selectHomeTab();
                                }

                                HashMap<String, String> params = new HashMap<>();
                                params.put("type", "food_ranking");
                                params.put("path", rankingPath);

                                setCheckDeepLink(true);
                                home.setDeepLinkParams(params);
                                if (home.isResumed()) home.handleDeepLink(params);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ((MainActivity) getActivity()).onNewIntent(new Intent());
    }


    public void exitFullscreenLayout()
    {
        final Activity activity = getActivity();

        if (activity != null) {
            int flag = activity.getWindow().getDecorView().getSystemUiVisibility();
            // XOR toggles the fullscreen bit, so this clears it only when enterFullscreenLayout
            // set it first. The two calls must stay paired.
            activity.getWindow().getDecorView().setSystemUiVisibility(flag ^ View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    public boolean getCheckDeepLink()
    {
        return checkDeepLink;
    }

    public Fragment getCurrentFragment()
    {
        final MainFragment main = this.mainFragment;
        final Fragment fragment = main.getFragment(main.getCurrentTab());

        // Each tab type exposes its top screen through its own method. A page of any other type
        // gives null.
        if (fragment instanceof RecommendFragment) {
            return((RecommendFragment) fragment).getTopChildFragment();
        } else if (fragment instanceof FeedFragment) {
            return((FeedFragment) fragment).getTopFragment();
        } else if (fragment instanceof MyDacoFragment) {
            return((MyDacoFragment) fragment).getTopFragment();
        }

        return null;
    }

    public boolean getMyReview()
    {
        return myReview;
    }

    public String getReferrer()
    {
        return referrer;
    }

    public Fragment getFragment(int position)
    {
        // Null until onCreateView creates the adapter; callers check for that.
        if (pagerAdapter != null) {
            return pagerAdapter.getItem(position);
        } else {
            return null;
        }
    }

    public boolean getFocus()
    {
        return focus;
    }


    /**
     * Plain results and failures from CommonAPI get no handling here.
     */
    @Override
    public void onResult(NetworkData networkData) {}
    @Override
    public void onFailResult(NetworkData networkData) {}


    @Override
    public void onSuccessResult(NetworkData networkData) {
        // Only the agree-check response is handled. A result_code of "100" with agree_check "n"
        // (any case) opens ReceiveAgreeDialog, any other result_code shows a retry toast, and a
        // parse error is ignored.
        if (networkData.mRequestCode == CommonCodes.NETWORK_CODE_USER_AGREECHECK) {
            try {
                JSONObject rootObj = new JSONObject(networkData.mMessage);

                if (jsonParser.getString(rootObj, "result_code").equals("100")) {
                    JSONObject resultObj = jsonParser.getJsonObject(rootObj, "result_data");

                    if (jsonParser.getString(resultObj, "agree_check").equalsIgnoreCase("n")) {
                        Intent intent = new Intent(getContext(), ReceiveAgreeDialog.class);
                        intent.putExtra("complete", false);
                        intent.putExtra("text_state", "");
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.network_error_try_again), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) { /* no-op */ }
        }
    }

    @Override
    public void onSetBadgeCount(int count, int feedCount) {
        // The badge belongs to the feed tab at position 1. Its background is chosen by the number
        // of characters in the label.
        View view = tabLayout.getTabAt(1).getCustomView();

        if (view != null) {
            TextView tv = view.findViewById(R.id.tab_badge_feed);

            if (tv != null) {
                // Example: 5 gives "5" and bg_badge_7, 42 gives bg_badge_6, and 1000 gives "999+",
                // four characters, so bg_badge_4. A count of zero or less hides the badge.
                if (feedCount > 0) {
                    tv.setVisibility(View.VISIBLE);

                    String badgeCount = String.valueOf(feedCount);

                    if (feedCount > 999) {
                        badgeCount = "999+";
                    }

                    tv.setText(badgeCount);

                    switch (badgeCount.length()) {
                        case 1: tv.setBackgroundResource(R.drawable.bg_badge_7);
                            break;
                        case 2: tv.setBackgroundResource(R.drawable.bg_badge_6);
                            break;
                        case 3: tv.setBackgroundResource(R.drawable.bg_badge_5);
                            break;
                        case 4: tv.setBackgroundResource(R.drawable.bg_badge_4);
                            break;
                        default: tv.setBackgroundResource(R.drawable.bg_badge_4);
                    }
                } else {
                    tv.setVisibility(View.GONE);
                }
            }
        }

        // The first count reaches the feed screen only while the feed tab is current. A negative
        // count is never forwarded.
        if (count >= 0) {
            if (getCurrentTab() == TAB_FEED) {
                Fragment fragment = getFragment(getCurrentTab());
                if (fragment instanceof FeedFragment) {
                    FeedFragment feedFragment = (FeedFragment) fragment;
                    feedFragment.setBadgeCount(count);
                }
            }
        }
    }
    @Override
    public void openADProfile(String vrid, String logID, String logType, String refLogID, String disLogID, String dcadID) {
        // The arguments are reordered on the way to super, which receives (vrid, logType, logID,
        // disLogID, refLogID, dcadID).
        super.openADProfile(vrid, logType, logID, disLogID, refLogID, dcadID);
    }

    @Override
    public void openProfile(String vrid, String logID, String logType, String refLogID, String disLogID) {
        // Reorders like openADProfile: super receives (vrid, logType, logID, disLogID, refLogID).
        super.openProfile(vrid, logType, logID, disLogID, refLogID);
    }
}
