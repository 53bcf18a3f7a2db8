/*
 * Collects a shop's review score summary as plain mutable state. It holds the overall score, star
 * value and counts as text, a star-by-star breakdown, three float sub-scores, three keyword titles
 * with three keyword lists, three score maps and an info text. Nothing is computed here: every
 * getter returns exactly what its setter last stored, including list and map references. A caller
 * who edits a returned collection therefore edits this object's data. It is Serializable, which
 * succeeds only when the held SplitCountList and ScoreInfo objects are Serializable too.
 */
package com.zenrarix.android.feature.shopprofile.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import keyword.SplitCountList;

import scorestat.ScoreInfo;

public class ShopProfileTotalScore implements Serializable {
    /**
     * Totals, counts and status are strings, so callers parse them before arithmetic, and an unset
     * value reads as an empty string, not zero.
     */
    private String strTotalScore = "";
    private String strTotalStar = "";
    private String strTotalCount = "";
    private String strReviewTotal = "";
    private String strStatus = "";
    private String strStatusText = "";
    /**
     * One string per star level: 5, 4.5, 4, 3.5, 3, 2 and 1. No 2.5 or 1.5 field exists, so any
     * distribution drawn from these covers only these seven buckets.
     */
    private String strStar5 = "";
    private String strStar45 = "";
    private String strStar4 = "";
    private String strStar35 = "";
    private String strStar3 = "";
    private String strStar2 = "";
    private String strStar1 = "";
    /**
     * Unlike the string totals, the three sub-scores are floats defaulting to 0.0f, so an unset
     * score cannot be told apart from a real zero.
     */
    private float floTaste = 0.0f;
    private float floPrice = 0.0f;
    private float floService = 0.0f;
    /**
     * The three titles and the three keyword lists are numbered alike, but the class links them
     * only by name. Keeping each title with its list is up to the code that fills them.
     */
    private String strKeywordTitle = "";
    private String strKeywordTitle2 = "";
    private String strKeywordTitle3 = "";
    /**
     * Each keyword list is null until its setter runs.
     */
    private ArrayList<SplitCountList> arrKeyword1 = null;
    private ArrayList<SplitCountList> arrKeyword2 = null;
    private ArrayList<SplitCountList> arrKeyword3 = null;
    /**
     * The three maps have no initializer, so each getter returns null until its setter is called.
     * A caller must check for null before looking up a key.
     */
    private HashMap<String, ScoreInfo> hsTasteInfo;
    private HashMap<String, ScoreInfo> hsPriceInfo;
    private HashMap<String, ScoreInfo> hsServiceInfo;
    /**
     * Read and written through getInfoText and setInfoText, not through accessors named after the
     * field.
     */
    private String strInfo = "";

    public ArrayList<SplitCountList> getArrKeyword1() {
        return arrKeyword1;
    }

    public ArrayList<SplitCountList> getArrKeyword2() {
        return arrKeyword2;
    }

    public ArrayList<SplitCountList> getArrKeyword3() {
        return arrKeyword3;
    }

    public String getInfoText() {
        return strInfo;
    }

    public String getKeywordTitle() {
        return strKeywordTitle;
    }

    public String getKeywordTitle2() {
        return strKeywordTitle2;
    }

    public String getKeywordTitle3() {
        return strKeywordTitle3;
    }

    public HashMap<String, ScoreInfo> getPriceInfo() {
        return hsPriceInfo;
    }

    /**
     * Returns the float stored by setPriceScore, with no rounding or range check applied here.
     */
    public float getPriceScore() {
        return floPrice;
    }

    public String getReviewTotal() {
        return strReviewTotal;
    }

    public HashMap<String, ScoreInfo> getServiceInfo() {
        return hsServiceInfo;
    }

    public float getServiceScore() {
        return floService;
    }

    public String getStar1() {
        return strStar1;
    }

    public String getStar2() {
        return strStar2;
    }

    public String getStar3() {
        return strStar3;
    }

    public String getStar35() {
        return strStar35;
    }

    public String getStar4() {
        return strStar4;
    }

    public String getStar45() {
        return strStar45;
    }

    public String getStar5() {
        return strStar5;
    }

    /**
     * Status and its text are separate strings; nothing here keeps them consistent with each
     * other.
     */
    public String getStatus() {
        return strStatus;
    }

    public String getStatusText() {
        return strStatusText;
    }

    public HashMap<String, ScoreInfo> getTasteInfo() {
        return hsTasteInfo;
    }

    public float getTasteScore() {
        return floTaste;
    }

    public String getTotalCount() {
        return strTotalCount;
    }

    public String getTotalScore() {
        return strTotalScore;
    }

    public String getTotalStar() {
        return strTotalStar;
    }

    /**
     * Stores the given list itself, not a copy, so the setter's caller and this object share one
     * list afterwards.
     */
    public void setArrKeyword1(ArrayList<SplitCountList> arrKeyword1) {
        this.arrKeyword1 = arrKeyword1;
    }

    public void setArrKeyword2(ArrayList<SplitCountList> arrKeyword2) {
        this.arrKeyword2 = arrKeyword2;
    }

    public void setArrKeyword3(ArrayList<SplitCountList> arrKeyword3) {
        this.arrKeyword3 = arrKeyword3;
    }

    public void setInfoText(String strInfo) {
        this.strInfo = strInfo;
    }

    public void setKeywordTitle(String strKeywordTitle) {
        this.strKeywordTitle = strKeywordTitle;
    }

    public void setKeywordTitle2(String strKeywordTitle2) {
        this.strKeywordTitle2 = strKeywordTitle2;
    }

    public void setKeywordTitle3(String strKeywordTitle3) {
        this.strKeywordTitle3 = strKeywordTitle3;
    }

    /**
     * Stores the given map itself, so later changes by the caller show through getPriceInfo; the
     * taste and service maps behave the same way.
     */
    public void setPriceInfo(HashMap<String, ScoreInfo> hsPriceInfo) {
        this.hsPriceInfo = hsPriceInfo;
    }

    public void setPriceScore(float floPrice) {
        this.floPrice = floPrice;
    }

    public void setReviewTotal(String strReviewTotal) {
        this.strReviewTotal = strReviewTotal;
    }

    public void setServiceInfo(HashMap<String, ScoreInfo> hsServiceInfo) {
        this.hsServiceInfo = hsServiceInfo;
    }

    public void setServiceScore(float floService) {
        this.floService = floService;
    }

    public void setStar1(String strStar1) {
        this.strStar1 = strStar1;
    }

    public void setStar2(String strStar2) {
        this.strStar2 = strStar2;
    }

    public void setStar3(String strStar3) {
        this.strStar3 = strStar3;
    }

    public void setStar35(String strStar35) {
        this.strStar35 = strStar35;
    }

    public void setStar4(String strStar4) {
        this.strStar4 = strStar4;
    }

    public void setStar45(String strStar45) {
        this.strStar45 = strStar45;
    }

    public void setStar5(String strStar5) {
        this.strStar5 = strStar5;
    }

    public void setStatus(String strStatus) {
        this.strStatus = strStatus;
    }

    public void setStatusText(String strStatusText) {
        this.strStatusText = strStatusText;
    }

    public void setTasteInfo(HashMap<String, ScoreInfo> hsTasteInfo) {
        this.hsTasteInfo = hsTasteInfo;
    }

    /**
     * Accepts any float, including negative values or NaN, because no range is enforced.
     */
    public void setTasteScore(float floTaste) {
        this.floTaste = floTaste;
    }

    public void setTotalCount(String strTotalCount) {
        this.strTotalCount = strTotalCount;
    }

    /**
     * Stored as text, so a numeric score must be formatted to a string before it is set here.
     */
    public void setTotalScore(String strTotalScore) {
        this.strTotalScore = strTotalScore;
    }

    public void setTotalStar(String strTotalStar) {
        this.strTotalStar = strTotalStar;
    }
}
