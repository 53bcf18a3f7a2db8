/*
 * Serializable pair of a sort key and its display text; both start as empty strings, so the
 * getters return "" until set, and the setters accept any value, null included.
 */
package com.zenrarix.android.feature.popup.sort;

import java.io.Serializable;

/**
 * name: SortItem
 * desc: 선택 가능한 정렬/필터 항목 (키와 표시 텍스트)
 */

public class SortItem implements Serializable {
    private String sortKey = "";
    private String sortText = "";

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setSortText(String sortText) {
        this.sortText = sortText;
    }

    public String getSortKey() {
        return this.sortKey;
    }

    public String getSortText() {
        return this.sortText;
    }
}
