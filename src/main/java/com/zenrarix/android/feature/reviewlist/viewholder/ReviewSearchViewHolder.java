/*
 * Wraps a search EditText in a RecyclerView item and forwards its editor actions to an
 * OnListSearch listener set later. The constructor routes actions through onSearchAction, and
 * setEditorActionListener replaces that route.
 */
package com.zenrarix.android.feature.reviewlist.viewholder;

import android.content.Context;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;
import com.zenrarix.android.common.interfaces.OnListSearch;

public class ReviewSearchViewHolder extends RecyclerView.ViewHolder {
    Context context;

    EditText searchInput;

    View.OnClickListener clickListener;

    OnListSearch listSearchListener;

    public ReviewSearchViewHolder(Context context, @NonNull View itemView, View.OnClickListener clickListener) {
        super(itemView);
        this.context = context;
        this.clickListener = clickListener;

        searchInput = itemView.findViewById(R.id.si_search_input);
        searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
    }

    /**
     * Forwards search, done, go and unspecified actions only while a listener is set. With a key
     * event, only ACTION_DOWN is forwarded, so one key press triggers one search. It returns
     * false, so the action is not marked as consumed.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_NULL) {
            if (listSearchListener != null && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                listSearchListener.OnListSearch(v, actionId, event);
            }
        }
        return false;
    }

    public void setListSearchListener(OnListSearch listSearchListener) {
        this.listSearchListener = listSearchListener;
    }

    public void setSearchText(String strSearch) {
        searchInput.setText(strSearch);
    }

    /**
     * Replaces the constructor's listener, so after this call onSearchAction no longer runs and
     * listSearchListener receives nothing.
     */
    public void setEditorActionListener(TextView.OnEditorActionListener listener) {
        searchInput.setOnEditorActionListener(listener);
    }

    public void addSearchTextWatcher(TextWatcher watcher) {
        searchInput.addTextChangedListener(watcher);
    }
}
