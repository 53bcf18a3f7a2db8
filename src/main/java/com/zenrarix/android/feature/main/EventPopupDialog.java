/*
 * Shows one ad entry in a dialog that grows out of its center with a circular reveal once its
 * container has been measured. show runs onCreate, which inflates the layout, binds the views and
 * routes the four clickable areas to onClick; onStart then fills the image, title, category and
 * status from the AdLog. Clicking the content or side area reports a banner click through
 * CommonUtils before closing, and the left button also writes today's day of month to shared
 * preferences.
 */
package com.zenrarix.android.feature.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.InflateException;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarix.R;
import com.zenrarix.android.common.interfaces.OnPopupCloseCallBack;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.feature.common.ad.data.AdLog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the main popup ad (an AdLog). Every close path calls onPopupClose before dismissing, except a null
 * banner in onStart, which dismisses without it.
 */
public class EventPopupDialog extends AppCompatDialog implements View.OnClickListener {
    /**
     * Used both to open the shared preferences file and to report the banner click.
     */
    private Context context;
    private AdLog banner;
    private MainFragment mainFragment;
    /**
     * Must be non-null: onBackPressed and every close branch in onClick call it without a check.
     */
    private OnPopupCloseCallBack closeCallback;

	public EventPopupDialog(Context context, AdLog banner, MainFragment mainFragment, OnPopupCloseCallBack closeCallback) {
        super(context, R.style.newDialog);
        this.context = context;
        this.banner = banner;
        this.mainFragment = mainFragment;
        this.closeCallback = closeCallback;
    }

    /**
     * Bound in onCreate; all of them stay null if the layout fails to inflate.
     */
    TextView leftButton;
	TextView rightButton;
	LinearLayout containerLayout;
	ImageView popupImageView;
	ImageView contentImageView;
	TextView titleText;
	TextView categoryText;
	TextView statText;
	LinearLayout etcAreaLayout;
	LinearLayout contentAreaLayout;

    /**
     * Stores only the day of month, 1 to 31, under dayOfPopupDisable in the zenrarix_first_launch
     * file that MainActivity also opens; on the 7th of any month it writes 7. commit writes
     * synchronously, before the dialog closes.
     */
    private void saveDismissDay() {
        SharedPreferences pref = context.getSharedPreferences("zenrarix_first_launch", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        SimpleDateFormat day = new SimpleDateFormat("dd");
        int dayNum = Integer.parseInt(day.format(new Date()));
        editor = pref.edit();
        editor.putInt("dayOfPopupDisable", dayNum);
        editor.commit();
    }

	private void animateContainer(boolean isReveal, boolean popUp) {
        int width = containerLayout.getWidth();
        int height = containerLayout.getHeight();
        // Half the diagonal, the distance from the center to a corner, so the circle covers the
        // whole container; each quarter uses integer division. For 400 by 300 pixels: 40000 +
        // 22500 = 62500, whose root is 250.
        float finalRadius = (float) Math.sqrt((width * width) / 4 + (height * height) / 4);
        if (isReveal) {
            // Below Lollipop there is no reveal, and the container keeps the visibility its layout
            // gives it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Animator anim = ViewAnimationUtils.createCircularReveal(containerLayout, width / 2, height / 2, 0, finalRadius);
                containerLayout.setVisibility(View.VISIBLE);
                anim.start();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Animator anim = ViewAnimationUtils.createCircularReveal(containerLayout, width / 2, height / 2, finalRadius, 0);
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        dismiss();
                        containerLayout.setVisibility(View.INVISIBLE);
                    }
                });
                anim.start();
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void onBackPressed() {
        closeCallback.onPopupClose();
        dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llEventPopup_ContentArea:
            case R.id.llEventPopup_EtcArea:
                // Both areas count as a click on the ad, and the click is reported before the
                // popup closes.
                CommonUtils.clickNativeBanner(context, mainFragment, CommonUtils.getLogUUID(), "", banner);
                closeCallback.onPopupClose();
                dismiss();
                break;
            case R.id.tv_main_popup_left:
                // Only this button records the day; the right button and the back key close
                // without writing it.
                saveDismissDay();
                closeCallback.onPopupClose();
                dismiss();
                break;
            case R.id.tv_main_popup_right:
                closeCallback.onPopupClose();
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.dialog_main_event);
		} catch (InflateException e) {
			e.printStackTrace();
			dismiss();
			return;
		}

		popupImageView = findViewById(R.id.iv_main_popup_img);
		leftButton = findViewById(R.id.tv_main_popup_left);
		rightButton = findViewById(R.id.tv_main_popup_right);
		containerLayout = findViewById(R.id.ll_main_popup_container);

        /*
         * Event Popup
         */
        contentImageView = findViewById(R.id.ivEventPopup_Content);
        titleText = findViewById(R.id.tvEventPopup_Title);
        categoryText = findViewById(R.id.tvEventPopup_Category);
        statText = findViewById(R.id.tvEventPopup_Stat);
        etcAreaLayout = findViewById(R.id.llEventPopup_EtcArea);
        contentAreaLayout = findViewById(R.id.llEventPopup_ContentArea);

		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
        etcAreaLayout.setOnClickListener(this);
        contentAreaLayout.setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();

		// An exception while binding is only printed; it does not close the dialog.
		try {
				leftButton.setText("오늘 하루 그만보기");
                rightButton.setText("닫기");
                if (this.banner != null) {
                    // Center-crops the remote image into the content view; Glide finishes the load
                    // asynchronously.
                    Glide.with(getContext()).load(banner.getImageUrl()).apply(new RequestOptions().centerCrop()).into(contentImageView);
                    titleText.setText(banner.getTitle());
                    categoryText.setText(banner.getCategory());
                    statText.setText(banner.getStatus());
                } else {
                    dismiss();
                }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void show() {
		// super.show runs onCreate the first time, so containerLayout is known only after it
		// returns.
		super.show();
		if (containerLayout == null) {
			dismiss();
			return;
		}

		// Width and height are zero until the first layout pass, so the reveal waits for it; the
		// listener removes itself so the animation starts once per show call.
		containerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				containerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				animateContainer(true, false);
			}
		});
	}
}
