/*
 * Extends the user data class with one review's own fields: date, id, score and state strings,
 * text, a checked flag, a count, a last name and id, and lists of keywords, image URLs,
 * thumbnails, menus and image info objects. It is a plain mutable holder that computes nothing.
 * Setters store what they receive, including null and list references still shared with the
 * caller. Its setVuid and getVuid use their own field, vuid2, which is separate from the inherited
 * user id.
 */
package com.zenrarix.android.feature.common.review.data;

import app.image.ImageInfoData;

import java.util.ArrayList;

public class ReviewData extends ReviewUserData {

    /**
     * The key names are final instance fields rather than static constants, so they are read
     * through an object. Each holds a fixed string literal that no setter changes.
     */
    public final String customDateKey = "custom_date";
    public final String reviewIdKey = "rv_id";
    public final String starTotalKey = "star_total";
    public final String starTasteTextKey = "star_taste_text";
    public final String starServiceTextKey = "star_service_text";
    public final String starPriceTextKey = "star_price_text";
    public final String contentKey = "content";
    public final String favoritesKey2 = "favorites";
    public final String myScoreKey = "myscore";
    public final String keywordKey = "keyword";
    public final String imagesKey = "images";
    public final String thumbsKey = "thumbs";
    public final String menusKey = "menus";
    public final String menusThumbsKey = "menus_thumbs";
    public final String favoriteCountKey = "favorite_count";
	String date = "";
	String id = "";

	/**
	 * Scalar fields start at 0, false or "". Every list below starts as null and stays null until
	 * its setter runs, so readers must null-check the list getters.
	 */
	float totalScore = 0.0f;
	String tasteState = ""; 
	String serviceState = ""; 
	String priceState = ""; 
	String content = "";
	boolean checked = false;
    int count = 0;
    String lastName = "";
    String vuid2 = "";
    int score6 = 0;

    ArrayList<String> keywords = null;
	ArrayList<String> images = null;
	ArrayList<String> thumbs = null;
    ArrayList<String> menus = null;
    ArrayList<String> menuThumbs = null;
	ArrayList<ImageInfoData> imageItems = null;


	public ReviewData() {
		
	}


	public boolean getChecked() {
		return checked;
	}

    public int getCount() {
        return count;
    }

	public void setContent( final String content ) {
		this.content = content;
	}

	public void setDate( final String date) {
		this.date = date;
	}

	public void setLastName( final String last ) {
		this.lastName = last;
	}

	/**
	 * Stores into vuid2, not the inherited vuid. So getVuid returns this value, while the
	 * inherited getUserId, getUserVuid and getReviewId keep returning whatever setReviewId put in
	 * the parent's field.
	 */
	public void setVuid( final String vuid  ) {
		this.vuid2 = vuid;
	}

    public void setImageItems(final ArrayList<ImageInfoData> item){ this.imageItems = item; }

	/**
	 * Keeps the caller's list reference, so later changes to that list show through getImages.
	 * Passing null puts the field back to its initial state.
	 */
	public void setImages( final ArrayList<String> item ) {
		this.images = item;
	}


	public void setThumbs( final ArrayList<String> item ) {
		this.thumbs = item;
    }

	public void setKeywords( final ArrayList<String> keywords ) {
		this.keywords = keywords;
	}


    public void setMenuThumbs(final ArrayList<String> menusThumbs ) {
        this.menuThumbs = menusThumbs;
    }

    public void setMenus(final ArrayList<String> menus ) {
        this.menus = menus;
    }

    public void setScore6(final int score6 ) {
        this.score6 = score6;
    }

	public void setServiceState( final String state ) {
		this.serviceState = state;
	}

    public void setId( final String id ) {
        this.id = id;
    }

	public void setPriceState( final String state ) {
		this.priceState = state;
	}

	public void setTasteState( final String state ) {
        this.tasteState = state;
	}

    public void setTotalScore( final float totalScore ) {
        this.totalScore = totalScore;
    }

    public void setChecked( final boolean checked ) {
        this.checked = checked;
    }

    public void setCount( final int count ) {
        this.count = count;
    }

	public String getContent() {
		return content;
	}

	public String getDate() {
		return date;
	}

	public String getVuid() {
		return vuid2;
	}

    public String getLastName() {
        return lastName;
    }

	public ArrayList<ImageInfoData> getImageItems() { return imageItems; }

	public ArrayList<String> getImages() {
		return images;
	}


	public ArrayList<String> getThumbs() {
		return thumbs;
    }


	public ArrayList<String> getKeywords() {
		return keywords;
	}


	public ArrayList<String> getMenuThumbs() {
		return menuThumbs;
	}

    public ArrayList<String> getMenus() {
        return menus;
    }


	public int getScore6() {
		return score6;
	}

	public String getServiceState() {
		return serviceState;
	}

    public String getId() {
        return id;
    }

	public String getPriceState() {
		return priceState;
	}

	public String getTasteState() {
		return tasteState;
	}


	public float getTotalScore() {
		return totalScore;
    }

}
