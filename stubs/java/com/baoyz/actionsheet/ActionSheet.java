// Stand-in for baoyz ActionSheet (com.baoyz.actionsheet:library, served by no registry): a sheet at
// the bottom of the screen listing the given buttons above a cancel button. A tap on a button tells
// the listener its index; any way of closing the sheet tells it whether it was cancelled.
package com.baoyz.actionsheet;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Showing and hiding happen at once here, with no slide or fade; the library animates the panel
 * and the dimmed background in and out.
 */
public class ActionSheet extends Fragment {
    private static final String ARG_CANCEL_TITLE = "cancel_button_title";
    private static final String ARG_OTHER_TITLES = "other_button_titles";
    private static final String ARG_CANCELABLE_ON_TOUCH_OUTSIDE = "cancelable_ontouchoutside";
    private static final String TAG = "actionSheet";

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    private ActionSheetListener listener;
    private FrameLayout overlay;
    private boolean dismissed;

    @NonNull
    public static Builder createBuilder(@NonNull Context context, @NonNull FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    /** The sheet is laid over the activity's content, not placed in a container. */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        Context context = requireContext();
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x88000000);
        overlay.setClickable(true);
        if (args.getBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE)) {
            overlay.setOnClickListener(v -> dismiss(true));
        }
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        String[] titles = args.getStringArray(ARG_OTHER_TITLES);
        if (titles != null) {
            for (int i = 0; i < titles.length; i++) {
                final int index = i;
                panel.addView(button(context, titles[i], v -> {
                    dismiss(false);
                    if (listener != null) listener.onOtherButtonClick(this, index);
                }));
            }
        }
        String cancelTitle = args.getString(ARG_CANCEL_TITLE);
        if (cancelTitle != null) {
            panel.addView(button(context, cancelTitle, v -> dismiss(true)));
        }
        overlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        ViewGroup content = requireActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return null;
    }

    private static Button button(Context context, String title, View.OnClickListener onClick) {
        Button button = new Button(context);
        button.setText(title);
        button.setAllCaps(false);
        button.setOnClickListener(onClick);
        return button;
    }

    /** Closes the sheet once; the listener hears whether it was cancelled. */
    private void dismiss(boolean isCancel) {
        if (dismissed) return;
        dismissed = true;
        removeOverlay();
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        // Here onDismiss runs at once, inside dismiss, so after a tap on an item it comes before
        // onOtherButtonClick. The library reports the dismissal from onDestroyView, after the item
        // callback.
        if (listener != null) listener.onDismiss(this, isCancel);
    }

    private void removeOverlay() {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    @Override
    public void onDestroyView() {
        removeOverlay();
        super.onDestroyView();
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        private String cancelButtonTitle;
        private String[] otherButtonTitles;
        private boolean cancelableOnTouchOutside;
        private ActionSheetListener listener;

        Builder(@NonNull FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        @NonNull
        public Builder setCancelButtonTitle(String title) {
            cancelButtonTitle = title;
            return this;
        }

        @NonNull
        public Builder setOtherButtonTitles(String... titles) {
            otherButtonTitles = titles;
            return this;
        }

        @NonNull
        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            cancelableOnTouchOutside = cancelable;
            return this;
        }

        @NonNull
        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        /** Adds the sheet to the fragment manager, which shows it. */
        @NonNull
        public ActionSheet show() {
            Bundle args = new Bundle();
            args.putString(ARG_CANCEL_TITLE, cancelButtonTitle);
            args.putStringArray(ARG_OTHER_TITLES, otherButtonTitles);
            args.putBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, cancelableOnTouchOutside);
            ActionSheet sheet = new ActionSheet();
            sheet.setArguments(args);
            sheet.listener = listener;
            fragmentManager.beginTransaction().add(sheet, TAG).commitAllowingStateLoss();
            return sheet;
        }
    }
}
