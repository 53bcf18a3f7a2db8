/*
 * Lets the user pick a birth year from the 100 years ending at the current year, starting at the
 * "year" extra or a default 19 years back, and on confirm returns the choice as the int extra
 * "year" with RESULT_OK.
 */
package com.zenrarix.android.feature.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;

import com.zenrarix.R;
import com.zenrarix.android.join.JoinMainActivity2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SpinnerDialog extends JoinMainActivity2 {
	List<Integer> filteredIndexList = new ArrayList<>();
	String[] years = new String[100];
	
	NumberPicker yearPicker;
	Button confirmButton;
	
	int selectedYear = 0;
	
	private void populateYears() {
		
		Calendar cal = Calendar.getInstance();
		int cyear = cal.get(Calendar.YEAR);
		
		int listIndex = 0;
		// Fills years oldest first: index 0 holds the current year minus 99 and index 99 the
		// current year, so with that oldest year as the minimum each picker value v shows years[v
		// - min], the text of v itself.
		for (int i=99;i>=0;i--) {
			int generateYear = cyear - i;
			years[listIndex] = "" + generateYear;
			listIndex++;
		}
		
		
		//피커 설정
		yearPicker.setMinValue(cyear - 99);
		yearPicker.setMaxValue(cyear);

		// 0 means no year came in the intent, so the current year minus 19 is preselected.
		if(selectedYear == 0) {
			selectedYear = cyear - 19; //default case 19세
		}
		
		yearPicker.setValue(selectedYear);
		yearPicker.setDisplayedValues(years);
		
		// Disable keyboard input.
		yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this runs ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lp.dimAmount = 0.6f;
		getWindow().setAttributes(lp);
		
		
		setContentView(R.layout.dialog_spinner);
		yearPicker = findViewById(R.id.npBirthYear);
		yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> selectedYear = newVal);
		
		confirmButton = findViewById(R.id.btnSpinner_Confirm);
		// selectedYear changes only through the value listener, so confirming without scrolling
		// returns the preselected year.
		confirmButton.setOnClickListener(v -> {
			Intent returnIntent = new Intent();
			returnIntent.putExtra("year", selectedYear);
			setResult(RESULT_OK, returnIntent);
			
			finish();
		});

		Intent intent = getIntent();
		if (intent.hasExtra("year")) {
			selectedYear = intent.getIntExtra("year", 0);
		}
		
		populateYears();
	}
}
