/*
 * Holds the rating summary for a review list: an overall score, average and total, a title, state,
 * detail and text, and taste, service and price values. It also holds per-category detail scores,
 * seven integer score counters, keywords and an info text. ReviewListData stores one of these in
 * scoreData. Every value is stored as given by its setter and returned unchanged, no field is
 * derived from another, and toString prints them all on one line.
 */
package com.zenrarix.android.feature.common.review.data;

import androidx.annotation.NonNull;

import keyword.KeywordData;
import com.zenrarix.android.feature.common.review.data.score.ScoreData;

import java.util.ArrayList;

/**
 * 리뷰 리스트 데이타
 * 스코어 및 기타 정보 데이타
 *
 */
public class ReviewScoreData {
	String title = "";
	/**
	 * score and average are doubles, but total is a float. average is initialised from the int
	 * literal 0, which widens to 0.0.
	 */
	double score = 0.0;
	double average = 0;
	float total = 0;
	String state = ""; 
	String detail = ""; 
	
    double taste = 0.0; 
    double service = 0.0; 
    double price = 0.0;
	int reviewTotal = 0;
	
	/**
	 * Seven separate counters with independent setters. Nothing here checks that they add up to
	 * reviewTotal or are non-negative, so callers must keep them consistent.
	 */
	int score5 = 0;
	int score45 = 0;
	int score4 = 0;
	int score35 = 0;
	int score3 = 0;
	int score2 = 0;
	int score1 = 0;
	
	/**
	 * The three detail scores and the keywords list start as null and are returned as stored.
	 * Readers must handle null until the matching setter runs.
	 */
	ScoreData tasteDetailScore = null;
	ScoreData serviceDetailScore = null;
	ScoreData priceDetailScore = null;
	
	String text = "";
	ArrayList<KeywordData> keywords = null;
    String infoText = "";
	
	public ReviewScoreData() {
		
	}
	

	/**
	 * Keeps the caller's list reference rather than a copy, so later edits to that list are
	 * visible through getKeywords.
	 */
	public void setKeywords( final ArrayList<KeywordData> list ) {
		this.keywords = list;
	}
	
	public void setPrice( double price ) {
		this.price = price;
	}
	
	public void setPriceDetailScore( ScoreData data ){
		this.priceDetailScore = data;
	}
	
	public void setReviewTotal( int reviewTotal ) {
		this.reviewTotal = reviewTotal;
	}
	
	
	public void setScore( double score ) {
		this.score = score;
	}
	
	
	public void setScore1( final int score1 ){
		this.score1 = score1;
	}

	public void setScore2( final int score2 ){
		this.score2 = score2;
	}

	public void setScore3( final int score3 ){
		this.score3 = score3;
	}

	public void setScore35( final int score35 ){
		this.score35 = score35;
	}

	public void setScore4( final int score4 ){
		this.score4 = score4;
	}

	public void setScore45( final int score45 ){
		this.score45 = score45;
	}
	
	public void setScore5( final int score5 ){
		this.score5 = score5;
	}
	
	
	public void setService( final double service ){
		this.service = service;
	}
	
	public void setServiceDetailScore( ScoreData data ) {
		this.serviceDetailScore = data;
	}
	
	public void setState( final String state ){
		this.state = state;
	}
	
	public void setTaste( final double taste ){
		this.taste = taste;
	}
	
	public void setTasteDetailScore( ScoreData data ){
		this.tasteDetailScore = data;
	}
	
	public void setText( final String text ){
		this.text = text;
	}
	
	public void setTitle( final String title ){
		this.title = title;
	}
	
	public void setTotal( final float total ){
		this.total = total;
	}
	
	
	public String getTitle(){
		return title;
	}
	
	public double getAverage(){
		return average;
	}
	
	public String getDetail(){
		return detail;
	}

	public String getInfoText() {
		return infoText;
    }

	public ArrayList<KeywordData> getKeywords() {
		return keywords;
	}
	
	public double getPrice() {
		return price;
	}
	
	public ScoreData getPriceDetailScore(){
		return priceDetailScore;
	}
	
	public int getReviewTotal() {
		return reviewTotal;
	}
	
	
	public double getScore() {
		return score;
	}
	
	public int getScore1() {
		return score1;
	}
	
	public int getScore2() {
		return score2;
	}
	
	public int getScore3(){
		return score3;
	}
	
	public int getScore35(){
		return score35;
	}
	
	public int getScore4(){
		return score4;
	}
	
	public int getScore45() {
		return score45;
	}
	
	public int getScore5(){
		return score5;
	}
	
	public double getService() {
		return service;
	}
	
	public ScoreData getServiceDetailScore() {
		return serviceDetailScore;
	}
	
	public String getState(){
		return state;
	}
	
	public double getTaste(){
		return taste;
	}
	
	public ScoreData getTasteDetailScore(){
		return tasteDetailScore;
	}
	
	public String getText(){
		return text;
	}
	
	public float getTotal(){
		return total;
    }

	/**
	 * average, detail and infoText are written only by these setters near the end. Until then they
	 * stay at 0 and empty strings.
	 */
	public void setAverage( final double average ) {
		this.average = average;
	}
	
	public void setDetail( final String detail ) {
		this.detail = detail;
	}

	public void setInfoText( final String strInfoText ) {
		this.infoText = strInfoText;
    }


	@Override
	@NonNull
	public String toString() {
		// Uses concatenation, so null detail scores or keywords print as null. Labels such as
		// dScore and intScore45 differ from the field names they show.
		return "ReviewScoreData{" +
				"strTitle=" + title +
				", dScore=" + score +
				", dAverage=" + average +
				", fTotal=" + total +
				", strState=" + state +
				", strDetail=" + detail +
				", dTaste=" + taste +
				", dService=" + service +
				", dPrice=" + price +
				", reviewTotal=" + reviewTotal +
				", intScore5=" + score5 +
				", intScore45=" + score45 +
				", intScore4=" + score4 +
				", intScore35=" + score35 +
				", intScore3=" + score3 +
				", intScore2=" + score2 +
				", intScore1=" + score1 +
				", tasteDetailScore=" + tasteDetailScore +
				", serviceDetailScore=" + serviceDetailScore +
				", priceDetailScore=" + priceDetailScore +
				", strText=" + text +
				", listKeywords=" + keywords +
				", strInfoText=" + infoText +
				'}';
	}
}
