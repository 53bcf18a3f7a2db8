/*
 * Shows a dimmed, untitled dialog-style activity that lets the user pick one of two gender labels
 * and sends the choice back to the caller. onCreate builds the list data first, pre-checking the
 * row that matches a "gender" extra, then wires the adapter and the confirm button. A row tap
 * updates both the adapter's check and selectedGender. Confirm returns selectedGender under the
 * same "gender" key with RESULT_OK, then finishes.
 */
package com.zenrarix.android.feature.myinfo.popup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.zenrarix.android.R;
import com.zenrarix.android.common.util.adapter.DialogAdapter;
import com.zenrarix.android.common.util.model.DialogListData;

import java.util.ArrayList;

public class PopupGenderActivity extends Activity {

    ArrayList<DialogListData> genderItems;
    DialogAdapter genderAdapter;
    ListView genderListView;
    Button confirmButton;

    /**
     * Holds the preset gender when it checks a row at load, and otherwise stays empty until a row
     * is tapped.
     */
    String selectedGender = "";

    private void setupViews() {
        genderListView = findViewById(R.id.gender_dialog_list);

        genderAdapter = new DialogAdapter(this, genderItems);
        genderListView.setAdapter(genderAdapter);
        genderListView.setOnItemClickListener((parent, view, position, id) -> {
            onGenderItemClick(parent, view, position, id);
        });

        confirmButton = findViewById(R.id.gender_dialog_confirm);
        confirmButton.setText("확인");
        confirmButton.setOnClickListener(v -> {
            onConfirmClick(v);
        });
    }




    private void onGenderItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((DialogAdapter)parent.getAdapter()).setCheck(position);
        // The label text, not the list value "0" or "1", is what is kept and later returned.
        selectedGender = ((DialogListData)((DialogAdapter)parent.getAdapter()).getItem(position)).getListText();
    }




    private void onConfirmClick(View view) {
        Intent intent = new Intent();
        // With no preset match and no tap, this sends an empty string, still with RESULT_OK.
        intent.putExtra("gender", selectedGender);
        setResult(Activity.RESULT_OK, intent);

        finish();
    }




    private void loadGenderItems() {
        Intent i = getIntent();
        String presetGender = "";
        // With no extra the preset stays empty, matches neither label, and both rows start
        // unchecked.
        if(i.hasExtra("gender")) {
            presetGender = i.getStringExtra("gender");
        }


        DialogListData dataFirstItem = new DialogListData();
        dataFirstItem.setListText("남성");
        dataFirstItem.setListValue("0");
        // Matching is exact on the label text, so a preset such as the value "0" checks no row.
        if(presetGender.equals("남성")){
            dataFirstItem.setListCheck(true);
            selectedGender = presetGender;
        }
        else{
            dataFirstItem.setListCheck(false);
        }
        genderItems.add(dataFirstItem);


        DialogListData dataSecondItem = new DialogListData();
        dataSecondItem.setListText("여성");
        dataSecondItem.setListValue("1");
        if(presetGender.equals("여성")){
            dataSecondItem.setListCheck(true);
            selectedGender = presetGender;
        }
        else{
            dataSecondItem.setListCheck(false);
        }
        genderItems.add(dataSecondItem);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, which is why this comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // These attributes dim whatever lies behind this window by a dim amount of 0.6.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.6f;
        getWindow().setAttributes(layoutParams);

        setContentView(R.layout.gender_dialog_finish);

        // The list must exist before loadGenderItems adds to it and be filled before setupViews
        // hands it to the adapter.
        genderItems = new ArrayList<DialogListData>();
        loadGenderItems();
        setupViews();
    }
}
