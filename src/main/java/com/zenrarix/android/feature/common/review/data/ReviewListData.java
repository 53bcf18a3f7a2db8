/*
 * Groups a page of review items with paging counters and a score summary. Fields are set and read
 * back with no check tying them to each other.
 */
package com.zenrarix.android.feature.common.review.data;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * 리뷰 리스트 데이타
 */
public class ReviewListData {

    ReviewScoreData scoreData = null;
	int totalCount = 0;
	/**
	 * The paging counters start at 1 while totalCount starts at 0, so an unset object reports page
	 * 1 of 1 with no items. reviewItems and scoreData stay null until set.
	 */
	int totalPage = 1;
	int currentPage = 1;

	ArrayList<ReviewItemData> reviewItems = null;

	public int getCurrentPage() {
		return currentPage;
	}

	public ArrayList<ReviewItemData> getReviewItems() {
		return reviewItems;
	}

	public ReviewScoreData getScoreData() {
		return scoreData;
    }

	public int getTotalCount() {
		return totalCount;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setCurrentPage( final int intCurrentPage ) {
		this.currentPage = intCurrentPage;
	}

	public void setReviewItems( final ArrayList<ReviewItemData> listReviewItems ) {
		this.reviewItems = listReviewItems;
    }

	public void setScoreData( final ReviewScoreData scoreData ) {
		this.scoreData = scoreData;
    }

	public void setTotalCount( final int intTotalCount ) {
		this.totalCount = intTotalCount;
	}

	public void setTotalPage( final int intTotalPage ) {
		this.totalPage = intTotalPage;
	}

	@Override
	@NonNull
	public String toString() {
		// Concatenates the nested scoreData and each item through their own toString, so the
		// output grows with the list.
		return "ReviewListData{" +
				"scoreData=" + scoreData +
				", intTotalCount=" + totalCount +
				", intTotalPage=" + totalPage +
				", intCurrentPage=" + currentPage +
				", listReviewItems=" + reviewItems +
				'}';
	}
}
