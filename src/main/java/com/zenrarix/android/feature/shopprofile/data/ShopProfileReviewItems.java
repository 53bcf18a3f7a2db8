/*
 * Holds one shop review: its ids, writer details, star ratings, text, photo and menu image lists,
 * keywords and categories, vote counts, visibility flags, a reply and the shop's name, image and
 * area. Every accessor only stores or returns a value. Numbers and dates are kept as text. The
 * class is Serializable, and that succeeds only when the ImageData and UserLevelInfo objects it
 * holds are Serializable as well. Fields are declared in two places, at the top and after the
 * inner class, but both sets belong to the same object.
 */
package com.zenrarix.android.feature.shopprofile.data;

import com.zenrarix.android.feature.common.image.ImageData;
import com.zenrarix.android.feature.common.user.data.UserLevelInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopProfileReviewItems implements Serializable {
    /**
     * Four separate id strings are kept. Nothing here checks or links them; each is returned
     * exactly as it was set.
     */
    private String strRVID = "";
    private String strUID = "";
    private String strRID = "";
    private String strVRID = "";
    private String strWriter = "";
    private String strWriterPhoto = "";
    private String strWriteDate = "";
    /**
     * Overall, taste, price and service ratings are strings, so any averaging or comparison needs
     * parsing first, and an unset rating is an empty string rather than zero.
     */
    private String strTotalStar = "";
    private String strTasteStar = "";
    private String strPriceStar = "";
    private String strServiceStar = "";
    private String strContent = "";
    /**
     * Photo and menu totals are stored apart from the image lists, so they can differ from the
     * lists' actual sizes.
     */
    private String strPhotoTotalCount = "";
    private String strMenuTotalCount = "";
    private String strFavorites = "";

    public String getArea() {
        return strArea;
    }

    public ArrayList<String> getArrCategory() {
        return arrCategory;
    }

    /**
     * Returns the stored list itself, which is null until setArrImageUrl is called; the same holds
     * for the menu, keyword and category lists.
     */
    public ArrayList<ImageData> getArrImageUrl() {
        return arrImageUrl;
    }

    public ArrayList<String> getArrKeywords() {
        return arrKeywords;
    }

    public ArrayList<ImageData> getArrMenuUrl() {
        return arrMenuUrl;
    }

    public String getContent() {
        return strContent;
    }

    public String getDownvoteCount() {
        return strDownvoteCount;
    }

    public String getFavorites() {
        return strFavorites;
    }

    /**
     * Returns false until setIsHidden changes it; isModify behaves the same way.
     */
    public boolean getIsHidden() {
        return isHidden;
    }

    public boolean getIsModify() {
        return isModify;
    }

    public String getMenuTotalCount() {
        return strMenuTotalCount;
    }

    public String getPhotoTotalCount() {
        return strPhotoTotalCount;
    }

    public String getPriceStar() {
        return strPriceStar;
    }

    public String getRID() {
        return strRID;
    }

    public String getRImage() {
        return strRImage;
    }

    public String getRVID() {
        return strRVID;
    }

    public String getReplyContent() {
        return strReplyContent;
    }

    public String getReplyID() {
        return strReplyID;
    }

    public String getReplyWriteDate() {
        return strReplyWriteDate;
    }

    public String getReplyWritor() {
        return strReplyWritor;
    }

    public String getRestuarantName() {
        return strRestuarantName;
    }

    /**
     * Each call builds a new ShopProfileReviewPhotos with empty URLs; the review keeps no
     * reference to it, and no field here holds one.
     */
    public ShopProfileReviewPhotos getReviewPhotos() {
        return new ShopProfileReviewPhotos();
    }

    public String getServiceStar() {
        return strServiceStar;
    }

    public String getTasteStar() {
        return strTasteStar;
    }

    public String getTotalStar() {
        return strTotalStar;
    }

    public String getUID() {
        return strUID;
    }

    public String getUpvoteCount() {
        return strUpvoteCount;
    }

    public String getUserIntro() {
        return strUserIntro;
    }

    /**
     * Returns null until setUserLevel is called, because the field has no initializer.
     */
    public UserLevelInfo getUserLevel() {
        return this.level;
    }

    public String getUserReviewCount() {
        return strUserReviewCount;
    }

    public String getUserText() {
        return strUserText;
    }

    public String getVRID() {
        return strVRID;
    }

    public String getVoteCheck() {
        return strVoteCheck;
    }

    public String getWriteDate() {
        return strWriteDate;
    }

    public String getWriter() {
        return strWriter;
    }

    public String getWriterPhoto() {
        return strWriterPhoto;
    }

    public void setArea(String strArea) {
        this.strArea = strArea;
    }

    public void setArrCategory(ArrayList<String> arrCategory) {
        this.arrCategory = arrCategory;
    }

    public void setArrImageUrl(ArrayList<ImageData> arrImageUrl) {
        this.arrImageUrl = arrImageUrl;
    }

    public void setArrKeywords(ArrayList<String> arrKeywords) {
        this.arrKeywords = arrKeywords;
    }

    public void setArrMenuUrl(ArrayList<ImageData> arrMenuUrl) {
        this.arrMenuUrl = arrMenuUrl;
    }

    public void setContent(String strContent) {
        this.strContent = strContent;
    }

    public void setDownvoteCount(String strDownvoteCount) {
        this.strDownvoteCount = strDownvoteCount;
    }

    public void setFavorites(String strFavorites) {
        this.strFavorites = strFavorites;
    }

    /**
     * The parameter named block is stored directly as the hidden flag; setIsModify uses the same
     * pattern for the modify flag.
     */
    public void setIsHidden(boolean block) {
        this.isHidden = block;
    }

    public void setIsModify(boolean block) {
        this.isModify = block;
    }

    public void setMenuTotalCount(String strMenuTotalCount) {
        this.strMenuTotalCount = strMenuTotalCount;
    }

    public void setPhotoTotalCount(String strPhotoTotalCount) {
        this.strPhotoTotalCount = strPhotoTotalCount;
    }

    public void setPriceStar(String strPriceStar) {
        this.strPriceStar = strPriceStar;
    }

    public void setRID(String strRID) {
        this.strRID = strRID;
    }

    public void setRImage(String strRImage) {
        this.strRImage = strRImage;
    }

    public void setRVID(String strRVID) {
        this.strRVID = strRVID;
    }

    public void setReplyContent(String strReplyContent) {
        this.strReplyContent = strReplyContent;
    }

    public void setReplyID(String strReplyID) {
        this.strReplyID = strReplyID;
    }

    public void setReplyWriteDate(String strReplyWriteDate) {
        this.strReplyWriteDate = strReplyWriteDate;
    }

    public void setReplyWritor(String strReplyWritor) {
        this.strReplyWritor = strReplyWritor;
    }

    /**
     * The name is stored exactly as passed; the accessor spelling is part of the public surface,
     * so renaming it changes every caller.
     */
    public void setRestuarantName(String strRestuarantName) {
        this.strRestuarantName = strRestuarantName;
    }

    public void setServiceStar(String strServiceStar) {
        this.strServiceStar = strServiceStar;
    }

    public void setTasteStar(String strTasteStar) {
        this.strTasteStar = strTasteStar;
    }

    public void setTotalStar(String strTotalStar) {
        this.strTotalStar = strTotalStar;
    }

    public void setUID(String strUID) {
        this.strUID = strUID;
    }

    public void setUpvoteCount(String strUpvoteCount) {
        this.strUpvoteCount = strUpvoteCount;
    }

    public void setUserIntro(String strUserIntro) {
        this.strUserIntro = strUserIntro;
    }

    public void setUserLevel(UserLevelInfo level) {
        this.level = level;
    }

    public void setUserReviewCount(String strUserReviewCount) {
        this.strUserReviewCount = strUserReviewCount;
    }

    public void setUserText(String strUserText) {
        this.strUserText = strUserText;
    }

    public void setVRID(String strVRID) {
        this.strVRID = strVRID;
    }

    public void setVoteCheck(String strVoteCheck) {
        this.strVoteCheck = strVoteCheck;
    }

    public void setWriteDate(String strWriteDate) {
        this.strWriteDate = strWriteDate;
    }

    public void setWriter(String strWriter) {
        this.strWriter = strWriter;
    }

    public void setWriterPhoto(String strWriterPhoto) {
        this.strWriterPhoto = strWriterPhoto;
    }

    /**
     * A non-static inner class, so every instance holds a hidden reference to a
     * ShopProfileReviewItems. That means it can only be created through an outer instance, and
     * serializing it also serializes that outer review.
     */
    public class ShopProfileReviewPhotos implements Serializable {
        private String strOriginUrl = "";
        private String strThumbUrl = "";

        public ShopProfileReviewPhotos() {
        }

        public String getOriginUrl() {
            return strOriginUrl;
        }

        public String getThumbUrl() {
            return strThumbUrl;
        }

        public void setOriginUrl(String strOriginUrl) {
            this.strOriginUrl = strOriginUrl;
        }

        public void setThumbUrl(String strThumbUrl) {
            this.strThumbUrl = strThumbUrl;
        }
    }

    /**
     * All four lists start null, so callers that iterate them must check for null or set an empty
     * list first.
     */
    private ArrayList<String> arrCategory = null;
    private ArrayList<ImageData> arrImageUrl = null;
    private ArrayList<ImageData> arrMenuUrl = null;
    private ArrayList<String> arrKeywords = null;
    /**
     * Vote counts and the vote check are text as well, with empty string meaning unset.
     */
    private String strDownvoteCount = "";
    private String strUpvoteCount = "";
    private String strVoteCheck = "";
    private String strUserIntro = "";
    private String strUserReviewCount = "";
    private String strUserText = "";
    private boolean isHidden = false;
    private boolean isModify = false;
    /**
     * The reply fields form a separate group from the review's own writer and date fields, and
     * each defaults to an empty string when no reply has been set.
     */
    private String strReplyWritor = "";
    private String strReplyID = "";
    private String strReplyWriteDate = "";
    private String strReplyContent = "";
    private String strRestuarantName = "";
    private String strRImage = "";
    private UserLevelInfo level;
    private String strArea = "";
}
