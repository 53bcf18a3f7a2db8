/*
 * Shows one of two kinds of user list, chosen by the "type" argument: a follower/following pair of
 * tabs for one user, or a single list for any other type, such as the three favorites types. Every
 * request goes through a fresh CommonAPI that reports to onSuccessResult, which dispatches on the
 * request code, merges pages into followerData, followingData or listData and pushes them into the
 * matching adapter. During the first load, isLoading stays true while the active tab's response
 * fetches the other tab, so both tabs fill before any scroll listener may page. Follow-button taps
 * are applied to the held lists when the follow response returns.
 */
package com.zenrarix.android.feature.userlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.customview.manager.MyLinearLayoutManager;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.feature.base.BaseFragment;
import com.zenrarix.android.feature.common.review.data.ReviewUserData;
import com.zenrarix.android.feature.common.user.data.UserReviewList;
import com.zenrarix.android.feature.userlist.adapter.UserListAdapter;
import com.zenrarix.android.feature.userlist.adapter.UserListWithHeaderAdapter;
import com.zenrarix.android.feature.userprofile.UserProfileFragment;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Acts as the click listener for the header views and is handed to every adapter, and is the
 * NetworkResultListener passed to each CommonAPI it creates.
 */
public class UserListFragment extends BaseFragment implements View.OnClickListener, NetworkResultListener {
	ConstraintLayout otherTypeContainer;
    ConstraintLayout userListContainer;
    ConstraintLayout followerTab;
    ConstraintLayout followingTab;

    LinearLayout containerLayout;
    LinearLayout followerTabLayout;
    LinearLayout followingTabLayout;

    RecyclerView recommendRecycler;
    RecyclerView followerRecycler;
    RecyclerView followingRecycler;
    RecyclerView listRecycler;

    Context context;

    private TextView titleView;
    private ImageView backButton;
    TextView followerCountText;
    TextView followingCountText;

    UserListWithHeaderAdapter recommendAdapter;
    UserListAdapter followerAdapter;
    UserListAdapter followingAdapter;
    UserListAdapter listAdapter;

    /**
     * followerUsers, followingUsers and listUsers are null when handed to the adapter constructors
     * and are never assigned; rows reach the adapters later through update() and
     * updateItemsWithType(). The two recommended lists are filled by the EMPTY-code responses.
     */
    ArrayList<ReviewUserData> recommendedFollowers;
    ArrayList<ReviewUserData> recommendedFollowings;
    ArrayList<ReviewUserData> followerUsers;
    ArrayList<ReviewUserData> followingUsers;
    ArrayList<ReviewUserData> listUsers;

    /**
     * Values compared against listType; onClick also uses the literals "follower" and "following"
     * directly, so both spellings must stay in step.
     */
    public final String followerType = "follower";
    public final String followingType = "following";
    public final String reviewFavoritesType = "review_favorites";
    public final String restFavoritesType = "rest_favorites";
    public final String checkInFavoritesType = "check_in_favorites";

    /**
     * followingHasMore is raised by onScrolled when the list sits at its bottom and is consumed,
     * then cleared, by onScrollStateChanged when scrolling settles; followingCount and
     * followingLastVisible hold the last measured item count and last visible position.
     */
    boolean followingHasMore = false;
    boolean followingFlag = false;
    int followingCount = 0;
    int followingLastVisible = 0;

    boolean followerHasMore = false;
    boolean followerFlag = false;
    int followerCount = 0;
    int followerLastVisible = 0;

    /**
     * Paging state for the single list, which pages by listPage rather than by a cursor.
     */
    boolean listHasMore = false;
    boolean listFlag = false;
    int listCount = 0;
    int listLastVisible = 0;
    /**
     * Starts true so the first responses chain into each other and no scroll listener can page
     * until a response ends the load and clears it.
     */
    boolean isLoading = true;

    /**
     * followingData and followerData gain later pages by appending; listData has its reviews
     * replaced instead.
     */
    UserReviewList listData;
    UserReviewList followingData;
    UserReviewList followerData;

    /**
     * Read from the "type" argument and switched by the tab clicks and the two show-tab methods;
     * most branches in onSuccessResult choose visibility and follow-up requests from it.
     */
    String listType = "";
    String userName = "";
    String userId = "";
    String reviewId = "";
    String restaurantId = "";
    String checkInId = "";
    String title = "";
    /**
     * Follow state requested by the last follow-button tap; the NETWORK_CODE_FOLLOW handler writes
     * it into every matching user.
     */
    boolean followTarget = false;
    /**
     * Set after a successful login result so the next NETWORK_CODE_USERLIST response replaces
     * listData outright; that branch clears it again.
     */
    boolean reloadPending = false;

    String defaultType = followerType;

    int clickedPosition = 0;
    ReviewUserData clickedUser = null;

    /**
     * Page numbers start at 1; each scroll listener advances its own counter.
     */
    int followerPage = 1;
    int followingPage = 1;
    int listPage = 1;
    /**
     * orderDate of the last user in the newest response for each tab, sent as the cursor of the
     * next page request; an empty cursor marks a first page, which makes the response replace the
     * held data instead of appending to it.
     */
    String followerCursor = "";
    String followingCursor = "";

    /**
     * Resets the title from listType each time the fragment resumes, without the count suffix that
     * the list response appends; both favorites branches use the same literal, and any other type
     * keeps the previous title.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (listType.equals(followerType) || listType.equals(followingType)) {
            title = userName;
        } else if (listType.equals(reviewFavoritesType) || listType.equals(checkInFavoritesType)) {
            title = "좋아요한 사람";
        } else if (listType.equals(restFavoritesType)) {
            title = "좋아요한 사람";
        }
        setTitle(title);
    }

    /**
     * titleView exists only after onCreateView, so a title set before that is dropped.
     */
    public void setTitle(String title){
        if(titleView != null){
            titleView.setText(title);
        }
    }

	/**
	 * A successful login result reloads the first page of the current type with an empty cursor.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 결과가 OK(-1)로 돌아오면 목록을 다시 불러옴
		if (requestCode == CommonCodes.RESULT_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
			// Only the NETWORK_CODE_USERLIST branch reads this flag.
			reloadPending = true;
			// Clearing the cursor makes the follower or following handler replace its held list
			// rather than append the reloaded page to it.
			if(listType.equals(followerType)){
				followerCursor = "";
			}else if(listType.equals(followingType)){
				followingCursor = "";
			}
			CommonAPI commonAPI = new CommonAPI(context, this);
			// Arguments are the type, session token, page 1, 20, the four ids from the arguments
			// and an empty cursor; every first-page request here has this shape.
			commonAPI.sendUserList(listType, DiningSession.getInstance(context).getTOKEN(),
					1, 20, userId, reviewId, restaurantId, checkInId,"");
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id; row clicks from the adapters arrive here too, since each adapter
		// was given this fragment.
		switch(v.getId()){
			case R.id.btnBack:
				requireActivity().onBackPressed();
				break;
			case R.id.btnFollowerTab:
				// Refetches only when arriving from the other tab while recommendRecycler is
				// showing; otherwise the tab data from the first load is reused. The check runs
				// before listType changes, so it compares against the tab being left. Example: on
				// an empty following tab, tapping followers clears followerCursor and requests
				// page 1 of followers.
				if(!listType.equals("follower") && recommendRecycler.getVisibility() == View.VISIBLE) {
					showProgress("");
					CommonAPI commonAPI = new CommonAPI(context, this);
					followerCursor = "";
					commonAPI.sendUserList("follower", DiningSession.getInstance(context).getTOKEN(),
							1, 20, userId, reviewId, restaurantId, checkInId,"");
				}
				// Set before showFollowerTab so a response arriving later sees the new tab;
				// showFollowerTab sets it again when followerData exists.
				listType = "follower";
				showFollowerTab();
				break;
			case R.id.btnFollowingTab:
				if(!listType.equals("following") && recommendRecycler.getVisibility() == View.VISIBLE) {
					showProgress("");
					CommonAPI commonAPI = new CommonAPI(context, this);
					followingCursor = "";
					commonAPI.sendUserList("following", DiningSession.getInstance(context).getTOKEN(),
							1, 20, userId, reviewId, restaurantId, checkInId,"");
				}
				listType = "following";
				showFollowingTab();
				break;
			// The row's tags carry its user object and position. The request asks for the opposite
			// of the current state: a user with getFollower() true is sent "N" and followTarget
			// becomes false.
			case R.id.user_profile_view_holder_follow_button:
				ReviewUserData user = (ReviewUserData) v.getTag(R.id.tag_7f0a0d2c);
				clickedPosition = (int) v.getTag(R.id.tag_7f0a0d2d);
				clickedUser = user;
				followTarget = !user.getFollower();
			clickFollow(user.getUserId(), user.getFollower() ? "N":"Y", null, null, "users_list");
				break;
			case R.id.tasterBadgeText:
				showNotiDialog("good_taster");
				break;
			// Opens the tapped user's profile inside the current tab, passing the user id as
			// "v_uid".
			case R.id.user_profile_view_holder_root_layout:
				ReviewUserData userData = (ReviewUserData) v.getTag(R.id.tag_7f0a0d2c);
				Fragment userProfileFragment = new UserProfileFragment();
				Bundle bundle = new Bundle();
				bundle.putString("v_uid", userData.getUserId());
				userProfileFragment.setArguments(bundle);
				mainFragment.addFragmentToCurrentTab(userProfileFragment);
				break;
			// Tapping the container reloads the first page of the current type.
			case R.id.containerLayout:
				showProgress("");
				CommonAPI commonAPI = new CommonAPI(context, this);
				commonAPI.sendUserList(listType, DiningSession.getInstance(context).getTOKEN(),
						1, 20, userId, reviewId, restaurantId, checkInId,"");
				break;
		}
	}

	/**
	 * Copies the request arguments into fields; every key but "type" falls back to an empty
	 * string, and without arguments all fields keep their initial empty values.
	 */
	@Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
			listType = getArguments().getString("type");
			userName = getArguments().getString("user_nm", "");
			userId = getArguments().getString("v_uid", "");
			reviewId = getArguments().getString("rv_id", "");
			restaurantId = getArguments().getString("v_rid", "");
			checkInId = getArguments().getString("check_in_id", "");
		}
    }

	/**
	 * Binds views and adapters, then shows progress and sends the first request for listType. The
	 * context comes from the container, so the view must be created inside a parent.
	 */
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		context = container.getContext();
		View view = inflater.inflate(R.layout.fragment_user_list, container, false);
		parentFragment = mainFragment.getFragment(mainFragment.getCurrentTab());
		titleView = view.findViewById(R.id.title);
		backButton = view.findViewById(R.id.btnBack);
		backButton.setOnClickListener(this);
		otherTypeContainer = view.findViewById(R.id.specialTypeContainer);
		userListContainer = view.findViewById(R.id.userListContainer);
		containerLayout = view.findViewById(R.id.containerLayout);
		followerTab = view.findViewById(R.id.btnFollowerTab);
		followingTab = view.findViewById(R.id.btnFollowingTab);
		followerTab.setOnClickListener(this);
		followingTab.setOnClickListener(this);
		followerTabLayout = view.findViewById(R.id.layout_follower_tab);
		followingTabLayout = view.findViewById(R.id.layout_following_tab);
		followerCountText = view.findViewById(R.id.txt_follower);
		followingCountText = view.findViewById(R.id.txt_following);

		recommendRecycler = view.findViewById(R.id.recycler_recommend);
		recommendRecycler.setLayoutManager(new MyLinearLayoutManager(context));
		// recommendedFollowers is still null at this point; recommended rows arrive later through
		// updateItemsWithType.
		recommendAdapter = new UserListWithHeaderAdapter(context, this.recommendedFollowers, this, "empty_follower");
		recommendRecycler.setAdapter(recommendAdapter);

		followerRecycler = view.findViewById(R.id.recycler_follower);
		followerAdapter = new UserListAdapter(context, this.followerUsers, this);
		followerRecycler.setLayoutManager(new MyLinearLayoutManager(context));
		followerRecycler.setAdapter(followerAdapter);
		// Each list gets its own scroll listener; the recommend list has none, so it never pages.
		followerRecycler.addOnScrollListener(followerScrollListener);

		followingRecycler = view.findViewById(R.id.recycler_following);
		followingAdapter = new UserListAdapter(context, this.followingUsers, this);
		followingRecycler.setLayoutManager(new MyLinearLayoutManager(context));
		followingRecycler.setAdapter(followingAdapter);
		followingRecycler.addOnScrollListener(followingScrollListener);

		listRecycler = view.findViewById(R.id.recycler_list);
		listAdapter = new UserListAdapter(context, this.listUsers, this);
		listRecycler.setLayoutManager(new MyLinearLayoutManager(context));
		listRecycler.setAdapter(listAdapter);
		listRecycler.addOnScrollListener(listScrollListener);
		// With no item animator, replacing the list's reviews on each page redraws rows without
		// change animations.
		listRecycler.setItemAnimator(null);

		// Tab layout by default; the final branch below swaps to the single-list container.
		userListContainer.setVisibility(View.VISIBLE);
		otherTypeContainer.setVisibility(View.GONE);

		// Dismissed by onSuccessResult, whatever the response code.
		showProgress("");
		// First-load chain: the active tab's response, while isLoading is true, requests the other
		// tab; the second response then finds listType pointing elsewhere and clears isLoading.
		// Example: start on following; its response requests followers; the follower response
		// takes its else branch and ends the load.
		if(listType.equals(followerType)){
			showFollowerTab();
			CommonAPI commonAPI = new CommonAPI(context, this);
			commonAPI.sendUserList(followerType, DiningSession.getInstance(context).getTOKEN(),
					followerPage,20, userId, reviewId, restaurantId, checkInId,"");
		}else if(listType.equals(followingType)){
			showFollowingTab();
			CommonAPI commonAPI = new CommonAPI(context, this);
			commonAPI.sendUserList(followingType, DiningSession.getInstance(context).getTOKEN(),
					1,20, userId, reviewId, restaurantId, checkInId,"");
		}else{
			// Any type other than follower or following uses the single list and the
			// NETWORK_CODE_USERLIST branch.
			userListContainer.setVisibility(View.GONE);
			otherTypeContainer.setVisibility(View.VISIBLE);

			CommonAPI commonAPI = new CommonAPI(context, this);
			commonAPI.sendUserList(listType, DiningSession.getInstance(context).getTOKEN(),
					1, 20, userId, reviewId, restaurantId, checkInId,"");
		}
		return view;
	}

    /**
     * Updates in place every user whose id matches, duplicates included, setting follow state to
     * followTarget and follower count to totalCount, and returns the same list it was given.
     */
    private ArrayList<ReviewUserData> updateFollowState(String resultUserId, int totalCount, ArrayList<ReviewUserData> reviewUsers){
		for(int i=0;i<reviewUsers.size();i++){
			if(reviewUsers.get(i).getUserId().equals(resultUserId)){
				reviewUsers.get(i).setFollower(followTarget);
				reviewUsers.get(i).setFollowerCount(totalCount);
			}
		}
		return reviewUsers;
	}

    /**
     * Dispatches each response by request code. Progress is dismissed both before and after the
     * switch, so it closes for any code, including ones with no case here.
     */
    @Override
    public void onSuccessResult(NetworkData networkData) {
        super.onSuccessResult(networkData);

		dismissProgress();
		if(networkData != null){
			JSONParserUtil parserUtil = new JSONParserUtil();
			switch(networkData.mRequestCode){
				case CommonCodes.NETWORK_CODE_USERLIST_FOLLOWING:
					// 팔로잉한 유저가 없는 경우 추천 유저 목록을 불러 옴
					UserReviewList followingData = parserUtil.getUserList(context, networkData.mMessage);
					// A null parse result leaves every field and view unchanged.
					if(followingData != null){
						if(followingData.getReviews() != null && followingData.getReviews().size() > 0){
							// The tab label shows the response's getPage() value in parentheses,
							// for example 팔로잉(12) when it returns 12.
							String followingCount = "팔로잉(" + followingData.getPage() + ")";
							followingCountText.setText(followingCount);

							// ⬇️ 이전 목록 누적 및 커서 보정
							if(this.followingData == null || followingCursor.equals("")){
								// A first page (empty cursor) or the first response received
								// replaces the held data.
								this.followingData = followingData;
							}else {
								// Later pages append to the held reviews: 20 held plus 20 received
								// gives 40 rows. If the held list is empty, its fields and reviews
								// are overwritten from the response instead.
								if(this.followingData.getReviews() != null && this.followingData.getReviews().size() > 0){
									this.followingData.getReviews().addAll(followingData.getReviews());
								}else{
									this.followingData.setPhotoCount(followingData.getPage());
									this.followingData.setPage(followingData.getReviewCount());
									this.followingData.setReviews(followingData.getReviews());
								}
							}
							// Taken from this response's last user, so the next page continues
							// after it.
							followingCursor = followingData.getReviews().get(followingData.getReviews().size()-1).getOrderDate();

							if (followingAdapter != null) {
								followingAdapter.update(this.followingData.getReviews());
							}
							// Shows the following list only when that tab is active, hiding the
							// other two lists.
							if(listType.equals(followingType)){
								followingRecycler.setVisibility(View.VISIBLE);
								followerRecycler.setVisibility(View.GONE);
								recommendRecycler.setVisibility(View.GONE);

								// Still in the first load, so fetch followers too and leave
								// isLoading set for the follower response to clear.
								if(isLoading) {
									CommonAPI commonAPI = new CommonAPI(context, this);
									commonAPI.sendUserList(followerType, DiningSession.getInstance(context).getTOKEN(),1,20, userId, reviewId, restaurantId, checkInId,"");
								}else{
									dismissProgress();
								}
							}else{
								// Another tab is active, so this response ends the first load.
								dismissProgress();
								isLoading = false;
							}
						}else{
							// 팔로잉한 유저가 없는 경우 추천 유저 리스트를 불러오고 팔로워 목록을 불러오기 위해 API를 호출합니다.
							CommonAPI commonAPI = new CommonAPI(context, this);
							// No following users: requests the "following_recommend" list with
							// blank ids and no cursor.
							commonAPI.sendUserList("following_recommend", DiningSession.getInstance(context).getTOKEN(), 1, 20, "", "", "", "", "");

							// On the following tab during the first load, the follower list is
							// still fetched.
							if(listType.equals(followingType)){
								if(isLoading) {
									commonAPI = new CommonAPI(context, this);
									commonAPI.sendUserList(followerType, DiningSession.getInstance(context).getTOKEN(),1,20, userId, reviewId, restaurantId, checkInId,"");
								}
							}else{
								dismissProgress();
								isLoading = false;
							}
						}
					}
					break;
				case CommonCodes.NETWORK_CODE_USERLIST_FOLLOWER:
					UserReviewList followerData = parserUtil.getUserList(context, networkData.mMessage);
					if(followerData != null){
						// 팔로워한 유저가 없는 경우 추천 유저 목록을 불러 옴
						if(followerData.getReviews() != null && followerData.getReviews().size() > 0){
							// Mirrors the following branch: label, merge, cursor, then visibility
							// and the chained following request.
							String followerCount = "팔로워(" + followerData.getPage() + ")";
							followerCountText.setText(followerCount);

							// ⬇️ 이전 목록 누적 및 커서 보정
							if(this.followerData == null || followerCursor.equals("")){
								this.followerData = followerData;
							}else{
								if(this.followerData.getReviews() != null && this.followerData.getReviews().size() > 0){
									this.followerData.getReviews().addAll(followerData.getReviews());
								}else{
									this.followerData.setPhotoCount(followerData.getPage());
									this.followerData.setPage(followerData.getReviewCount());
									this.followerData.setReviews(followerData.getReviews());
								}
							}
							followerCursor = followerData.getReviews().get(followerData.getReviews().size()-1).getOrderDate();
							if (followerAdapter != null) {
								followerAdapter.update(this.followerData.getReviews());
							}

							if(listType.equals(followerType)){
								followerRecycler.setVisibility(View.VISIBLE);
								followingRecycler.setVisibility(View.GONE);
								recommendRecycler.setVisibility(View.GONE);

								// First load started on followers: fetch the following list and
								// leave isLoading for its response to clear.
								if(isLoading) {
									CommonAPI commonAPI = new CommonAPI(context, this);
									commonAPI.sendUserList(followingType, DiningSession.getInstance(context).getTOKEN(),1,20, userId, reviewId, restaurantId, checkInId,"");
								}else{
									dismissProgress();
									isLoading = false;
								}
							}else{
								dismissProgress();
								isLoading = false;
							}
						}else{
							// 팔로워한 유저가 없는 경우 추천 유저 리스트를 불러오고 팔로잉 목록을 불러오기 위해 API를 호출합니다.
							CommonAPI commonAPI = new CommonAPI(context, this);
							// No followers: requests the "follower_recommend" list with blank ids
							// and no cursor.
							commonAPI.sendUserList("follower_recommend", DiningSession.getInstance(context).getTOKEN(), 1, 20, "", "", "", "", "");

							if(listType.equals(followerType)){
								if(isLoading) {
									commonAPI = new CommonAPI(context, this);
									commonAPI.sendUserList(followingType, DiningSession.getInstance(context).getTOKEN(),1,20, userId, reviewId, restaurantId, checkInId,"");
								}
							}
						}
					}
					break;
				case CommonCodes.NETWORK_CODE_USERLIST:
					UserReviewList listData = parserUtil.getUserList(context, networkData.mMessage);
					// A pending reload replaces everything; otherwise a non-empty held list keeps
					// its object and swaps in the new reviews, and an empty or missing one is
					// replaced. Replacing rather than appending fits listScrollListener, which
					// passes listPage*20 as the size argument.
					if(this.listData != null){
						if(reloadPending){
							this.listData = listData;
							reloadPending = false;
						}else if(listAdapter != null){
							if (this.listData.getReviews() != null && this.listData.getReviews().size() > 0) {
								this.listData.setReviews(listData.getReviews());
							}else{
								this.listData = listData;
							}
						}
					}else{
						this.listData = new UserReviewList();
						this.listData = listData;
					}

					// Rebuilds the base title as onResume does, then appends the response's
					// getPage() value with 명: for 15 the title ends in (15명).
					if(listType.equals(followerType) || listType.equals(followingType)){
						title = userName;
					}else if(listType.equals(reviewFavoritesType) || listType.equals(checkInFavoritesType)){
						title = "좋아요한 사람";
					}else if(listType.equals(restFavoritesType)){
						title = "좋아요한 사람";
					}
					title = title + "(" + this.listData.getPage() + "명" + ")";
                    setTitle(title);

					listAdapter.update(this.listData.getReviews());

					// Ending the load here lets listScrollListener page.
					isLoading = false;
					dismissProgress();
					break;
				// The EMPTY_FOLLOWING code fills recommendedFollowings; the other two codes fill
				// recommendedFollowers.
				case CommonCodes.NETWORK_CODE_USERLIST_EMPTY:
				case CommonCodes.NETWORK_CODE_USERLIST_EMPTY_FOLLOWER:
				case CommonCodes.NETWORK_CODE_USERLIST_EMPTY_FOLLOWING:
					// 추천 유저 목록
					if(networkData.mRequestCode == CommonCodes.NETWORK_CODE_USERLIST_EMPTY_FOLLOWING){
						recommendedFollowings = parserUtil.getUserList(context, networkData.mMessage).getReviews();
					}else{
						recommendedFollowers = parserUtil.getUserList(context, networkData.mMessage).getReviews();
					}
					// The adapter shows new recommendations only when the code matches the active
					// tab; the other list waits for showFollowerTab or showFollowingTab.
					if(recommendAdapter != null) {
						if(networkData.mRequestCode == CommonCodes.NETWORK_CODE_USERLIST_EMPTY_FOLLOWER && listType.equals(followerType)){
							if(recommendedFollowers != null){
								recommendAdapter.updateItemsWithType(recommendedFollowers, listType);
							}
						}else if(networkData.mRequestCode == CommonCodes.NETWORK_CODE_USERLIST_EMPTY_FOLLOWING && listType.equals(followingType)){
							if(recommendedFollowings != null){
								recommendAdapter.updateItemsWithType(recommendedFollowings, listType);
							}
						}
					}
					// The recommend list replaces both tab lists when the code matches the active
					// tab, and always for the plain EMPTY code.
					if(listType.equals(followerType) && networkData.mRequestCode == CommonCodes.NETWORK_CODE_USERLIST_EMPTY_FOLLOWER){
						followerRecycler.setVisibility(View.GONE);
						followingRecycler.setVisibility(View.GONE);
						recommendRecycler.setVisibility(View.VISIBLE);
					}else if(listType.equals(followingType) && networkData.mRequestCode == CommonCodes.NETWORK_CODE_USERLIST_EMPTY_FOLLOWING){
						followerRecycler.setVisibility(View.GONE);
						followingRecycler.setVisibility(View.GONE);
						recommendRecycler.setVisibility(View.VISIBLE);
					}else if(networkData.mRequestCode == CommonCodes.NETWORK_CODE_USERLIST_EMPTY){
						followerRecycler.setVisibility(View.GONE);
						followingRecycler.setVisibility(View.GONE);
						recommendRecycler.setVisibility(View.VISIBLE);
					}
					// Clears isLoading for all three codes, ending a first-load chain that reached
					// a recommendation.
					isLoading = false;
					dismissProgress();
					break;
				// A result_code of 100 or more counts as success and carries the user id and the
				// new total follower count.
				case CommonCodes.NETWORK_CODE_FOLLOW:
					try {
						JSONObject resultObject = new JSONObject(networkData.mMessage);
						int resultCode = parserUtil.getInt(resultObject, "result_code");
						if(resultCode >= 100){
							JSONObject resultJSONObject = parserUtil.getJsonObject(resultObject, "result_data");
							String resultUserId = parserUtil.getString(resultJSONObject, "v_uid");
							int totalCount = parserUtil.getInt(resultJSONObject, "total_cnt");
							ArrayList<ReviewUserData> list = new ArrayList<>();

                            // On the tabs both held lists are updated, since the same user may
                            // appear in both; a list not yet loaded is skipped.
                            if(listType.equals(followerType) || listType.equals(followingType)){
                                // 팔로잉, 팔로워일 경우 관리하는 리스트가 나누어져 있기 때문에 각각 팔로우 상태를 변경해 줍니다.
                                if(this.followingData != null){
                                    list = updateFollowState(resultUserId, totalCount, this.followingData.getReviews());
                                    followingAdapter.update(list);
                                }

                                if(this.followerData != null){
                                    list = updateFollowState(resultUserId, totalCount, this.followerData.getReviews());
                                    followerAdapter.update(list);
                                }
                            }else{
                                // Single-list types update listData instead.
                                list = updateFollowState(resultUserId, totalCount, this.listData.getReviews());
                                listAdapter.update(list);
                            }

							dismissProgress();
						}
					} catch (Exception e) {
						// A parse failure skips the update; progress is still dismissed after the
						// switch.
						e.printStackTrace();
					}
					break;
			}
		}

        dismissProgress();
    }

    @Override
    public void onResult(NetworkData networkData) {
        super.onResult(networkData);
    }

    /**
     * Failures are left to BaseFragment; no flag, page or cursor in this class is reset.
     */
    @Override
    public void onFailResult(NetworkData networkData) {
        super.onFailResult(networkData);
    }

    /**
     * Marks the follower tab as selected by layout and label color, then shows the follower list
     * when it holds users and the recommend list otherwise. listType changes only when
     * followerData has loaded.
     */
    private void showFollowerTab(){
        followerTabLayout.setVisibility(View.VISIBLE);
        followingTabLayout.setVisibility(View.GONE);

        followerCountText.setTextColor(ContextCompat.getColor(context, R.color.color_111011));
        followingCountText.setTextColor(ContextCompat.getColor(context, R.color.color_3E5074));

        if (followerData != null) {
            listType = followerType;
            // The recommend list is not hidden here; onSuccessResult hides it when follower rows
            // arrive on this tab.
            if (followerData.getReviews() != null && followerData.getReviews().size() > 0) {
                title = userName;
                followerRecycler.setVisibility(View.VISIBLE);
                followingRecycler.setVisibility(View.GONE);
				setTitle(title);
            } else {
                followerRecycler.setVisibility(View.GONE);
                followingRecycler.setVisibility(View.GONE);
                recommendRecycler.setVisibility(View.VISIBLE);
            }
        }else{
            followerRecycler.setVisibility(View.GONE);
            followingRecycler.setVisibility(View.GONE);
            recommendRecycler.setVisibility(View.VISIBLE);
        }
        // Recommended followers loaded earlier are shown whenever this tab opens.
        if(recommendedFollowers != null) recommendAdapter.updateItemsWithType(recommendedFollowers, followerType);
    }

    /**
     * Same as showFollowerTab, for the following side and recommendedFollowings.
     */
    private void showFollowingTab(){
        followerTabLayout.setVisibility(View.GONE);
        followingTabLayout.setVisibility(View.VISIBLE);

        followerCountText.setTextColor(ContextCompat.getColor(context, R.color.color_3E5074));
        followingCountText.setTextColor(ContextCompat.getColor(context, R.color.color_111011));

        if (followingData != null) {
            listType = followingType;
            if (followingData.getReviews() != null && followingData.getReviews().size() > 0) {
                title = userName;
                followerRecycler.setVisibility(View.GONE);
                followingRecycler.setVisibility(View.VISIBLE);
				setTitle(title);
            } else {
                followerRecycler.setVisibility(View.GONE);
                followingRecycler.setVisibility(View.GONE);
                recommendRecycler.setVisibility(View.VISIBLE);
            }
        }else{
            followerRecycler.setVisibility(View.GONE);
            followingRecycler.setVisibility(View.GONE);
            recommendRecycler.setVisibility(View.VISIBLE);
        }
        if(recommendedFollowings != null) recommendAdapter.updateItemsWithType(recommendedFollowings, followingType);
    }

	/**
	 * Pages the single list when scrolling settles at its end. The percent is offset*100 over
	 * range minus extent: offset 1960, range 3000 and extent 1000 give 98, which passes the 97
	 * mark.
	 */
	public RecyclerView.OnScrollListener listScrollListener = new RecyclerView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);

			// 0 is the idle state, so paging waits until scrolling stops and no load is running.
			if (newState == 0) {
				if(!isLoading){
					int lastVisibleItemPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
					int itemTotalCount = recyclerView.getLayoutManager().getItemCount();

					if (lastVisibleItemPosition == itemTotalCount - 1 && itemTotalCount > 0) {
						double computeVerticalScrollOffset = listRecycler.computeVerticalScrollOffset() * 100.0;
						int ds_compute = listRecycler.computeVerticalScrollRange() - listRecycler.computeVerticalScrollExtent();
						// When everything fits on screen, offset and range minus extent are both
						// 0; 0/0 is NaN, which casts to 0, so no page is requested.
						int position = (int) (computeVerticalScrollOffset / (float)ds_compute);

						// Requires at least listPage*20 rows, meaning the last response filled its
						// page: with listPage 1, 20 rows lead to page 2 and 19 rows do not.
						if(position > 97 && listAdapter.getItemCount() >= listPage*20){
							listPage++;
							showProgress("");
							CommonAPI commonAPI = new CommonAPI(context, UserListFragment.this);
							// Sends page listPage with listPage*20 as the size; the response
							// replaces the held reviews.
							commonAPI.sendUserList(listType, DiningSession.getInstance(context).getTOKEN(),
									listPage, listPage*20, userId, reviewId, restaurantId, checkInId,"");
						}
					}
				}
			}
		}

		@Override
		public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			// Only records item count and last visible position.
			listCount = recyclerView.getLayoutManager().getItemCount();
			listLastVisible = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();

		}
	} ;

	/**
	 * Two-step paging: onScrolled raises followingHasMore near the bottom, and the next settle
	 * sends one cursor request for the following page.
	 */
	public RecyclerView.OnScrollListener followingScrollListener = new RecyclerView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);

			if (newState == 0) {
				if(followingHasMore && followingHasMore){
					if(!isLoading) {
						// The held getReviewCount() bounds the page number: with 3 and
						// followingPage 1, page 2 is requested with followingCursor.
						if (followingData.getReviewCount() > followingPage) {
							// Cleared before sending so another settle cannot repeat the request
							// until onScrolled raises the flag again.
							followingHasMore = false;
							followingPage++;
							showProgress("");
							CommonAPI commonAPI = new CommonAPI(context, UserListFragment.this);
							commonAPI.sendUserList(followingType, DiningSession.getInstance(context).getTOKEN(),
									followingPage,20, userId, reviewId, restaurantId, checkInId,followingCursor);
						}
					}
				}
			}
		}

		@Override
		public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			followingCount = recyclerView.getLayoutManager().getItemCount();
			followingLastVisible = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();

			// Same percent test as the single list, checked only at the last row: above 97 raises
			// the flag and 97 or less clears it.
			if(!isLoading){
				if(followingLastVisible == (followingCount-1)){
					double computeVerticalScrollOffset = followingRecycler.computeVerticalScrollOffset() * 100.0;
					int ds_compute = followingRecycler.computeVerticalScrollRange() - followingRecycler.computeVerticalScrollExtent();
					int position = (int) (computeVerticalScrollOffset / (float)ds_compute);

					if (position <= 97) {
						followingHasMore = false;
					} else {
						followingHasMore = true;
					}
				}
			}
		}
	};

	/**
	 * Same scheme as followingScrollListener, using followerPage, followerCursor and followerData.
	 */
	public RecyclerView.OnScrollListener followerScrollListener = new RecyclerView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);

			if (newState == 0) {
				if(followerHasMore && followerHasMore){
					if(!isLoading) {
						// With followerPage 1, page 2 goes out when followerData.getReviewCount()
						// is above 1, carrying the cursor from the last follower response.
						if (followerData.getReviewCount() > followerPage) {
							followerHasMore = false;
							followerPage++;
							showProgress("");
							CommonAPI commonAPI = new CommonAPI(context, UserListFragment.this);
							commonAPI.sendUserList(followerType, DiningSession.getInstance(context).getTOKEN(),
									followerPage,20, userId, reviewId, restaurantId, checkInId,followerCursor);
						}
					}
				}
			}
		}

		@Override
		public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);

			followerCount = recyclerView.getLayoutManager().getItemCount();
			followerLastVisible = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();

			// Raises followerHasMore only while no load runs and the last row is visible past the
			// 97 percent mark.
			if(!isLoading) {
				if (followerLastVisible == (followerCount - 1)) {
					double computeVerticalScrollOffset = followerRecycler.computeVerticalScrollOffset() * 100.0;
					int ds_compute = followerRecycler.computeVerticalScrollRange() - followerRecycler.computeVerticalScrollExtent();
					int position = (int) (computeVerticalScrollOffset / (float) ds_compute);

					if (position <= 97) {
						followerHasMore = false;
					} else {
						followerHasMore = true;
					}
				}
			}
		}
	};
}
