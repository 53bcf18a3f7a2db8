/*
 * Shows a dimmed, title-less activity whose panel slides up from the bottom, lists the SortItems
 * from the "menus" extra as rows and returns the tapped one. onCreate reads the "menus", "type"
 * and "select" extras, builds the rows in addMenuItems and starts the enter animation. Every exit
 * runs through onBackPressed, which only starts the exit animation. That animation's end listener
 * finishes the activity, and the cancelled flag decides whether RESULT_CANCELED is set first.
 */
package com.zenrarix.android.feature.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zenrarix.R;
import com.zenrarix.android.feature.popup.sort.SortItem;

import java.util.ArrayList;

public class BottomPopupDialog extends Activity implements View.OnClickListener {
    /**
     * Values of the "type" extra; only POPUPTYPE_CHECKIN changes the row layout in addMenuItems,
     * and any other string gets plain centered rows.
     */
    public static final String POPUPTYPE_PICTURE = "picture";
    public static final String POPUPTYPE_CHECKIN = "checkin";
    public static final String POPUPTYPE_MYCHECKIN = "my_checkin";

    ConstraintLayout rootLayout;
    LinearLayout contentLayout;
    LinearLayout cancelLayout;
    LinearLayout buttonArea;

    Animation enterAnimation;
    Animation exitAnimation;

    ArrayList<SortItem> menus;

    /**
     * Defaults for absent extras; onCreate keeps both non-null, which the equals calls in
     * addMenuItems rely on.
     */
    String type = POPUPTYPE_PICTURE;
    String selectedKey = "";
    /**
     * Read when the exit animation ends; onClick sets it and a row tap clears it just before
     * starting that animation, so the latest tap decides the result.
     */
    boolean cancelled = false;

    private void addMenuItems() {
        if (menus == null || menus.size() <= 0) {
            return;
        }

        for (int i = 0; i < menus.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.inflate_item_bottompopup, buttonArea, false);

            LinearLayout contentArea = view.findViewById(R.id.llPopupItem_ContentArea);
            LinearLayout topLine = view.findViewById(R.id.llPopupItem_TopLine);
            ImageView checkImage = view.findViewById(R.id.ivPopupItem_Check);
            TextView text = view.findViewById(R.id.tvPopupItem_Text);
            LinearLayout notiArea = view.findViewById(R.id.llPopupItem_NotiArea);

            contentArea.setOnClickListener(this);

            // The first row hides its top divider so lines only separate rows: three items show
            // two dividers.
            if (i == 0) {
                topLine.setVisibility(View.GONE);
            } else {
                topLine.setVisibility(View.VISIBLE);
            }

            text.setText(menus.get(i).getSortText());
            text.setTag(menus.get(i).getSortKey());

            // Check-in rows are left-aligned with a check icon, selected only where the row key
            // equals selectedKey, e.g. select "2" marks just the row keyed "2"; their notification
            // area shows for every key but "1".
            if (type.equals(POPUPTYPE_CHECKIN)) {
                if(menus.get(i).getSortKey().equals("1"))
                    notiArea.setVisibility(View.GONE);
                else
                    notiArea.setVisibility(View.VISIBLE);

                if (selectedKey.equals(menus.get(i).getSortKey())) {
                    checkImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_check_18_x_18_select));
                } else {
                    checkImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_check_18_x_18_normal));
                }

                checkImage.setVisibility(View.VISIBLE);
                contentArea.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            } else {
                checkImage.setVisibility(View.GONE);
                notiArea.setVisibility(View.GONE);
                contentArea.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            }
            // The SortItem rides on the view tag so the listener reads the tapped item rather than
            // the loop index; this listener replaces the one set above.
            contentArea.setTag(menus.get(i));
            contentArea.setOnClickListener(clickedRow -> {
                SortItem item = (SortItem) clickedRow.getTag();
                Intent intent = new Intent();
                intent.putExtra("select", item);
                setResult(RESULT_OK, intent);
                cancelled = false;
                // Going through onBackPressed plays the exit animation before finishing, and
                // RESULT_OK survives because cancelled is false.
                BottomPopupDialog.this.onBackPressed();
            });
            buttonArea.addView(view);
        }
    }

    @Override
    public void onBackPressed() {
        contentLayout.startAnimation(exitAnimation);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on the dimmed root outside the panel counts as cancel, like the cancel row.
            case R.id.clBottomPopup_Root:
            case R.id.llBottomPopup_Cancel:
                cancelled = true;
                BottomPopupDialog.this.onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.6f;//어두움 정도 0.6
        getWindow().setAttributes(layoutParams);

        setContentView(R.layout.dialog_bottom_popup);

        rootLayout = findViewById(R.id.clBottomPopup_Root);
        rootLayout.setOnClickListener(this);

        contentLayout = findViewById(R.id.llBottomPopup);
        cancelLayout = findViewById(R.id.llBottomPopup_Cancel);
        buttonArea = findViewById(R.id.llBottomPopup_ButtonArea);
        cancelLayout.setOnClickListener(this);

        enterAnimation = AnimationUtils.loadAnimation(BottomPopupDialog.this, R.anim.enter_from_bottom);
        exitAnimation = AnimationUtils.loadAnimation(BottomPopupDialog.this, R.anim.exit_to_bottom);
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only a cancel sets RESULT_CANCELED explicitly; otherwise any result already set
                // by a row tap is kept.
                if (cancelled) {
                    BottomPopupDialog.this.setResult(Activity.RESULT_CANCELED);
                }

                BottomPopupDialog.this.finish();
            }
        });

        if (getIntent() != null) {
            // The cast checks only that the extra is an ArrayList; a missing extra leaves menus
            // null, so no rows appear.
            menus = (ArrayList<SortItem>) getIntent().getSerializableExtra("menus");
            type = getIntent().getStringExtra("type") != null ? getIntent().getStringExtra("type") : POPUPTYPE_PICTURE;
            selectedKey = getIntent().getStringExtra("select") != null ? getIntent().getStringExtra("select") : "";
        }
        addMenuItems();
        contentLayout.startAnimation(enterAnimation);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
