/*
 * Shows a dimmed, title-less popup list of filter choices and returns the one the user taps. The
 * caller passes the current key as the "filter" extra and the choices as a serializable FilterItem
 * list under "list_data". onCreate hands both to SortFilterAdapter, and a row tap reports the
 * picked key and text back through setResult before finishing.
 */
package com.zenrarix.android.feature.popup.sort;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenrarix.android.R;

import java.util.ArrayList;

public class PopupFilterActivity extends Activity implements View.OnClickListener {

    ArrayList<FilterItem> filterList;
    ListView listView;
    SortFilterAdapter adapter;
    String initialFilter = "";
    String selectedKey = "";
    String selectedText = "";

    @Override
    public void onClick(View v) {

    }

    /**
     * Re-marks the tapped row, then finishes the popup. Picking the key that was current at launch
     * yields RESULT_CANCELED with no data; any other key yields RESULT_OK carrying "filter" and
     * "filterText".
     */
    private void onFilterItemClicked(AdapterView<?> parent, View view, int position, long id) {

        FilterItem tmpItem = (FilterItem) parent.getAdapter().getItem(position);
        selectedKey = tmpItem.getKey();
        selectedText = tmpItem.getText();

        Intent sendIntent = new Intent();
        ((SortFilterAdapter) parent.getAdapter()).updateCheckedText(selectedKey);
        sendIntent.putExtra("filter",selectedKey);
        sendIntent.putExtra("filterText",selectedText);

        if (this.initialFilter.equals(selectedKey)) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else {
            setResult(Activity.RESULT_OK, sendIntent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        // FLAG_DIM_BEHIND with dimAmount 0.6 dims what lies behind the popup by 0.6 on the 0-to-1
        // scale.
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.6f;
        getWindow().setAttributes(lpWindow);

        setContentView(R.layout.popup_sort_filter);

        Intent sendIntent = getIntent();
        initialFilter = sendIntent.getStringExtra("filter");
        // Starts equal to the launch key, so nothing counts as changed until a row is tapped.
        this.selectedKey = this.initialFilter;

        filterList = (ArrayList<FilterItem>) sendIntent.getSerializableExtra("list_data");
        adapter = new SortFilterAdapter(this,filterList,this.initialFilter);

        listView = findViewById(R.id.list_view);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener((parent, view, position, id) -> onFilterItemClicked(parent, view, position, id));
    }
}
