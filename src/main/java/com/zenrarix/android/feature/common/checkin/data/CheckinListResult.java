/*
 * Carries a list of check-in items with the total item count and page count; it keeps its own
 * counters instead of extending the shared list header.
 */
package com.zenrarix.android.feature.common.checkin.data;

import com.zenrarix.android.feature.checkinlist.data.CheckinItem;

import java.util.ArrayList;

public class CheckinListResult {
    /**
     * Null until setCheckins runs, so readers must check before iterating.
     */
    ArrayList<CheckinItem> checkins = null;
    int totalCount = 0, totalPage = 0;

    public ArrayList<CheckinItem> getCheckins() {
        return checkins;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setCheckins(ArrayList<CheckinItem> checkins) {
        this.checkins = checkins;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
