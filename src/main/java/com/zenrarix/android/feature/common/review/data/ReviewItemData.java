/*
 * Carries one entry of a review list: who wrote it, the review id and date, its scores as strings,
 * its text, keywords and images, and favorites count, name and id. It also holds the my-score
 * value, a favorited flag, and the restaurant's name, image, area and distance. ReviewListData
 * holds these in its reviewItems list. All state is set through setters and read back unchanged,
 * and toString joins the fields into one line.
 */
package com.zenrarix.android.feature.common.review.data;

import androidx.annotation.NonNull;

import app.image.ImageInfoData;
import com.zenrarix.android.feature.common.review.data.user_info.UserInfo;

import java.util.ArrayList;

/**@see com.zenrarix.android.feature.common.review.data.ReviewListData 이너 객쳋 */
public class ReviewItemData {
	/**
	 * userInfo, keywords and images start as null, while strings start empty and numbers at zero.
	 * A freshly built item therefore has no author or lists until setters fill them.
	 */
	UserInfo userInfo = null;
	String vuid = "";
	String reviewId = "";
	String reviewDate = "";
	/**
	 * Scores are kept as strings exactly as given. No numeric range is checked here, and any
	 * parsing or formatting is left to whoever reads the getter.
	 */
	String totalScore = "";
	String tasteScore = "";
	String serviceScore = "";
	String extraScore = "";
	String content = "";
	ArrayList<String> keywords = null;


    ArrayList<ImageInfoData> images = null;
    int favoritesCount = 0;
    String favoritesLastName = "";
    String favoritesVuid = "";
    int myScore = 0;
    boolean favorited = false;
    String vrId = "";
	String restName = "";
	String restImage = "";
	String restArea = "";
	String restDistance = "";
    boolean blid = false;

	public ReviewItemData() {
		
	}

    /**
     * myScore is an int set on its own, apart from favorited and favoritesCount; setting one of
     * them never updates the others.
     */
    public void setMyScore( final int score ) {
        this.myScore = score;
    }

	public void setExtraScore( final String score ) {
		this.extraScore = score;
	}

	public void setReviewId( final String strRVID ){
		this.reviewId = strRVID;
	}

	public void setRestArea( final String area ) {
		this.restArea = area;
	}

	public void setRestDistance( final String distance ) {
		this.restDistance = distance;
	}

    public void setRestImage( final String image ) {
		this.restImage = image;
	}

    public void setRestName( final String name ) {
		this.restName = name;
	}

    public void setContent( final String content ) {
		this.content = content;
	}

    public void setReviewDate( final String strDate ) {
		this.reviewDate = strDate;
	}

    public void setFavoritesCount( final int favoritesCount ) {
		this.favoritesCount = favoritesCount;
	}

    public void setFavoritesLastName( final String favoritesLastName ) {
		this.favoritesLastName = favoritesLastName;
	}

    public void setFavoritesVuid( final String favoritesVuid ) {
		this.favoritesVuid = favoritesVuid;
	}

    public void setServiceScore( final String strScore ) {
		this.serviceScore = strScore;
	}

    public void setTasteScore( final String strScore ) {
		this.tasteScore = strScore;
	}

    public void setTotalScore( final String strScore ) {
		this.totalScore = strScore;
	}


    public void setUserInfo( final UserInfo userData ) {
		this.userInfo = userData;
	}

    public void setVrId( final String vrId ) {
		this.vrId = vrId;
	}

    public void setVuid( final String strVUID ) {
		this.vuid = strVUID;
	}

	public boolean getBlid() {
		return blid;
	}

	public ArrayList<String> getKeywords() {
        return keywords;
    }

	public ArrayList<ImageInfoData> getImages() {
		return images;
	}

	public boolean getFavorited() {
		return favorited;
	}

	public int getMyScore() {
		return myScore;
	}

	public String getExtraScore() {
		return extraScore;
	}

	public String getReviewId() {
		return reviewId;
	}

	public String getRestArea() {
		return restArea;
	}

	public String getRestDistance() {
		return restDistance;
	}

	public String getRestImage() {
		return restImage;
	}

	public String getRestName() {
		return restName;
	}

	public String getContent() {
		return content;
	}

	public String getReviewDate() {
		return reviewDate;
	}

	public int getFavoritesCount() {
		return favoritesCount;
	}

	public String getFavoritesLastName() {
		return favoritesLastName;
	}

	public String getFavoritesVuid() {
		return favoritesVuid;
	}

	public String getServiceScore() {
		return serviceScore;
	}

	public String getTasteScore() {
		return tasteScore;
	}


	public String getTotalScore() {
		return totalScore;
    }

	
	public UserInfo getUserInfo() {
		return userInfo;
	}

    public String getVrId() {
        return vrId;
    }

	public String getVuid() {
		return vuid;
	}

    public void setBlid(final boolean blid ) {
        this.blid = blid;
    }

	public void setKeywords( final ArrayList<String> list ) {
		this.keywords = list;
	}

	/**
	 * Stores the caller's list itself, so adding to that list afterwards changes what getImages
	 * returns. setKeywords behaves the same way.
	 */
	public void setImages( final ArrayList<ImageInfoData> list ) {
		this.images = list;
	}

	public void setFavorited( final boolean isMyFavorites ) {
		this.favorited = isMyFavorites;
	}

	/**
	 * Builds the text by string concatenation, so null fields print as null and lists print
	 * through their own toString. The labels use prefixed names such as strVUID and strRVID rather
	 * than the field names, and extraScore is not part of the output.
	 */
	@Override
	@NonNull
	public String toString() {
		return "ReviewItemData{" +
				"userData=" + userInfo +
				", strVUID=" + vuid +
				", strRVID=" + reviewId +
				", strReviewDate=" + reviewDate +
				", strTotalScore=" + totalScore +
				", strTasteScore=" + tasteScore +
				", strServiceScore=" + serviceScore +
				", listKeyword=" + keywords +
				", listImage=" + images +
				", intReviewFavoritesCount=" + favoritesCount +
				", strReviewFavoritesLastName=" + favoritesLastName +
				", strReviewFavoritesVUID=" + favoritesVuid +
				", intMyScore=" + myScore +
				", isMyFavorites=" + favorited +
				", strVRID=" + vrId +
				", strRestName=" + restName +
				", strRestImage=" + restImage +
				", strRestArea=" + restArea +
				", strRestDistance=" + restDistance +
				", isBlid=" + blid +
				'}';
	}
}
