/*
 * Adds a user's profile to the restaurant base class: id, nickname, photo, intro, level, post,
 * review, following and follower counts, a follower flag and an order date. The inherited
 * review-id setter and getter are overridden to use the user id field. So setReviewId is the only
 * setter here that writes vuid, and getReviewId, getUserId and getUserVuid all return the same
 * value.
 */
package com.zenrarix.android.feature.common.review.data;

import com.zenrarix.android.feature.common.base.data.RestaurantInfo;
import com.zenrarix.android.feature.common.user.data.UserLevelInfo;

/**
 * 리뷰 사용자 데이타
 */
@SuppressWarnings("all")
public class ReviewUserData extends RestaurantInfo {
	String vuid = "";
	String name2 = ""; // 닉네임
	String photo = ""; // 프로필 이미지
	String intro = ""; // 자기 소개
	/**
	 * level has no initializer, so it is null until setLevel runs, unlike the string fields, which
	 * start empty.
	 */
	UserLevelInfo level; // 유저 레벨
	
	int postCount = 0;
	int reviewCount2 = 0;
	int followingCount = 0;
	int followerCount = 0;
	
	boolean follower = false;
	
	public final String vuidKey = "v_uid";
	public final String nameKey = "name";
	public final String photoKey = "photo";
	public final String userLevelKey = "user_level";
	
	String orderDate = "";
	
	
	public ReviewUserData() {
	}
	

	@Override
	public void setReviewId( final String vuid ) {
		this.vuid = vuid;
	}
	
	public boolean getFollower() {
		return follower;
	}
	
	public int getFollowerCount() {
		return followerCount;
	}
	
	public int getFollowingCount() {
		return followingCount;
	}
	
	
	public String getOrderDate() {
		return orderDate;
	}
	
	public int getReviewCount2() {
		return reviewCount2;
	}
	
	/**
	 * Returns name2, which setName2 writes; there is no getName2 here.
	 */
	public String getName3() {
		return name2;
	}
	
	public String getIntro() {
		return intro;
	}
	
	public UserLevelInfo getLevel() {
		return level;
	}
	
	public String getPhoto() {
		return photo;
	}
	
	public int getPostCount() {
		return postCount;
	}
	
	@Override
	public String getReviewId() {
		return vuid;
	}

	public String getUserId() {
		return vuid;
	}

	public String getUserVuid() {
		return vuid;
	}
	
	
	public void setFollower( final boolean isFollower ) {
		this.follower = isFollower;
	}
	
	public void setFollowerCount( final int count ) {
		this.followerCount = count;
	}
	
	public void setFollowingCount( final int count ) {
		this.followingCount = count;
	}
	
	public void setOrderDate( final String orderDate ){
		this.orderDate = orderDate;
	}
	
	public void setReviewCount2( final int reviewCount2 ) {
		this.reviewCount2 = reviewCount2;
	}
	
	
	public void setName2( final String name2 ) {
		this.name2 = name2;
	}
	
	public void setIntro( final String intro ) {
		this.intro = intro;
	}
	
	
	public void setLevel( final UserLevelInfo levelData ) {
		this.level = levelData;
	}
	
	public void setPhoto( final String photo ) {
		this.photo = photo;
	}
	
	public void setPostCount( final int postCount ) {
		this.postCount = postCount;
	}
	
}
