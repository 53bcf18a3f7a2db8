/*
 * Builds tappable keyword chips inside ConstraintLayout containers, and simple keyword items
 * inside ReviewPostKeyWordLayout. setupAreaKeywords clears a container and inflates one chip per
 * keyword through addKeywordView, and a Flow arranges the chips by id. After layout,
 * findSecondLineIndex finds where the second row starts, the chips from there on are hidden, and a
 * More chip is appended. The More chip and the container toggle those chips through
 * toggleVisibilityFromSecondLine, using the static isExpanded flag and a break index kept per mode
 * in static fields; both modes share the one expanded flag. setKeywords and setNewKeywords add
 * review keyword items with no row logic.
 */
package com.zenrarix.android.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zenrarix.android.R;
import com.zenrarix.android.common.customview.ReviewPostKeyWordLayout;

import java.util.ArrayList;
import java.util.List;

import keyword.SplitCountList;

public class UIUtil {


    /**
     * Shared by every container set up here and by both modes; setupAreaKeywords resets it to
     * false, and each More tap flips it.
     */
    public static boolean isExpanded = false; // 확장 상태를 저장하는 변수

    /**
     * Child index where hiding starts in the recommended layout, or -1 when all chips fit on one
     * row; it is set inside the post callback.
     */
    public static int recommendLineBreakIndex = -1; // 줄바꿈 위치 저장
    /**
     * Same as recommendLineBreakIndex, for the non-recommended layout.
     */
    public static int totalSearchLineBreakIndex = -1; // 줄바꿈 위치 저장

    /**
     * Receives the search term when a chip other than More is tapped.
     */
    public interface KeywordClickListener {
        void onClick(String keyword);
    }

    // 키워드 타입 정의
    public static class KeywordConstants {
        /**
         * Chips of this type get their label from the main_near_place string and a 4dp end margin
         * on the label.
         */
        public static final String NEAR_KEYWORD = "nearkeywords";
        public static final String DEFAULT_KEYWORD = "기본";
        /**
         * Chips of this type toggle the hidden rows instead of calling the listener, and
         * toggleVisibilityFromSecondLine never hides them.
         */
        public static final String MORE_KEYWORD = "더보기";
    }

    // 키워드 설정
    public static void setupAreaKeywords(Context context, Flow areaFlow, ConstraintLayout areaLayout,
                                         List<String> nearStr,
                                         List<String> nmlList,
                                         List<String> nLlList,
                                         KeywordClickListener listener, boolean isRecommended) {

        // Keeps child 0 and removes every chip left from an earlier call; findSecondLineIndex
        // likewise starts counting chips at index 1.
        areaLayout.removeViewsInLayout(1, areaLayout.getChildCount() - 1);
        // Drops the toggle listener that an earlier More chip put on the container; it is set
        // again only if a new More chip is added.
        areaLayout.setOnClickListener(null);

        isExpanded = false;
        List<Integer> ids = new ArrayList<>();

        // INVISIBLE rather than GONE, so the chips are still measured and placed; the post
        // callback needs their positions.
        areaLayout.setVisibility(View.INVISIBLE);

        // nearKeywords 추가
        if (nearStr.contains("맛집")) {
            // When present, 맛집 is placed first as the near chip, and only once even if it is
            // listed twice, because the loop below skips every copy.
            addKeywordView(context, areaLayout, ids,"맛집", R.drawable.main_search_near_icon, listener, KeywordConstants.NEAR_KEYWORD, isRecommended);
        }

        for (String keyword : nearStr) {
            if (!keyword.equals("맛집")) {
                addKeywordView(context, areaLayout, ids,keyword, R.drawable.main_search_near_icon, listener, KeywordConstants.DEFAULT_KEYWORD, isRecommended);
            }
        }

        // nmlList 추가
        for (String keyword : nmlList) {
            addKeywordView(context, areaLayout, ids,keyword, R.drawable.main_search_norllwrd_icon, listener, KeywordConstants.DEFAULT_KEYWORD, isRecommended);
        }

        // nLlList 추가
        for (String keyword : nLlList) {
            addKeywordView(context, areaLayout, ids,keyword, R.drawable.bg_keyword_default, listener, KeywordConstants.DEFAULT_KEYWORD, isRecommended);
        }

        // The Flow arranges children by these ids in list order, so the chips appear in the order
        // they were added.
        areaFlow.setReferencedIds(toIntArray(ids));

        // Runs after the layout pass, when getTop, getX and getWidth of the chips hold real
        // values.
        areaLayout.post(() -> {

            // isRecommended 값에 따라 해당 줄바꿈 위치를 찾아 저장
            if(isRecommended) {
                int secondLineBreakIndex = findSecondLineIndex(context, areaLayout);

                // Must be stored before the More chip is built, because addKeywordView reads this
                // field when it creates that chip's click handlers.
                recommendLineBreakIndex = secondLineBreakIndex;

                if (secondLineBreakIndex != -1) {
                    toggleVisibilityFromSecondLine(false, areaLayout, secondLineBreakIndex);
                    // Appended last, after hiding, so its index lies past the break, and its MORE
                    // tag keeps it visible on later toggles.
                    addKeywordView(context, areaLayout, ids, "", R.drawable.main_area_yellow_top_icon, listener, KeywordConstants.MORE_KEYWORD, true);
                    // The ids are set again so that the Flow also places the new More chip.
                    areaFlow.setReferencedIds(toIntArray(ids));
                }
            }
            else {
                int secondLineBreakIndex = findSecondLineIndex(context, areaLayout);

                totalSearchLineBreakIndex = secondLineBreakIndex;

                if (secondLineBreakIndex != -1) {
                    toggleVisibilityFromSecondLine(false, areaLayout, secondLineBreakIndex);
                    addKeywordView(context, areaLayout, ids, "", R.drawable.main_area_yellow_top_icon, listener, KeywordConstants.MORE_KEYWORD, false);
                    areaFlow.setReferencedIds(toIntArray(ids));
                }
            }
            // Shown only now, after any chips past the break are hidden, so the full list never
            // appears on screen first.
            areaLayout.setVisibility(View.VISIBLE);
        });
    }

    // List<Integer> 배열로 변환
    public static int[] toIntArray(List<Integer> list) {
        int[] arr = new int[list.size()];
        for(int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i);
        }
        return arr;
    }

    /**
     * Inflates one chip, sets its label, icon and click behaviour, gives it a fresh view id, adds
     * it to the container and records that id in ids.
     */
    public static void addKeywordView(Context mContext,
                                       ConstraintLayout container,
                                       List<Integer> ids,
                                       String keyword,
                                       int iconRes,
                                       KeywordClickListener listener,
                                       String keywordType,
                                       boolean isRecommended) {

        // keyword_item.xml을 view로
        View newView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.keyword_item, null);

        // keyword_item.xml에 있는것
        TextView keywordName = newView.findViewById(R.id.keywordName);
        ImageView keywordIcon = newView.findViewById(R.id.keywordIcon);

        // Captured now, so the More chip's handlers keep using this value even if the static field
        // changes later.
        int lineBreakIndex = isRecommended ? recommendLineBreakIndex : totalSearchLineBreakIndex;


        // setText메소드 -> keywordName에 집어넣어주고
        keywordName.setText(keywordType.equals(KeywordConstants.NEAR_KEYWORD) ? mContext.getString(R.string.main_near_place, keyword) : keyword);

        // More chips are created with an empty keyword, so only the icon shows.
        if(keyword.isEmpty()) {
            keywordName.setVisibility(View.GONE);
        }
 
        // keywordIcon
        keywordIcon.setImageResource(iconRes);

        if(keywordType.equals(KeywordConstants.NEAR_KEYWORD)) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) keywordName.getLayoutParams();
            params.setMarginEnd(CommonUtils.dpToPx(mContext,4));
            keywordName.setLayoutParams(params);
        } else if (keywordType.equals(KeywordConstants.MORE_KEYWORD)) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) keywordIcon.getLayoutParams();
            // For the More chip: 2dp side and 9dp vertical margins on the icon, and no end padding
            // on the chip.
            params.setMargins(CommonUtils.dpToPx(mContext,2),CommonUtils.dpToPx(mContext,9),CommonUtils.dpToPx(mContext,2),CommonUtils.dpToPx(mContext,9));
            keywordIcon.setLayoutParams(params);
            newView.setPadding(newView.getPaddingLeft(), newView.getPaddingTop(), 0, newView.getPaddingBottom());
        }

        // 클릭 이벤트 설정
        newView.setTag(R.id.keywordTypeTagKey, keywordType);

        if (keywordType.equals(KeywordConstants.MORE_KEYWORD)) {
            newView.findViewById(R.id.keywordBodyLayout).setOnClickListener(v -> {
                isExpanded = !isExpanded;
                toggleVisibilityFromSecondLine(isExpanded, container, lineBreakIndex);
                keywordIcon.setImageResource(isExpanded ? R.drawable.main_area_blue_top_icon : R.drawable.main_area_yellow_top_icon);
            });

            // Tapping the container itself also toggles the rows, and it shares isExpanded with
            // the More chip.
            container.setOnClickListener(v -> {
                isExpanded = !isExpanded;
                toggleVisibilityFromSecondLine(isExpanded, container, lineBreakIndex);
                keywordIcon.setImageResource(isExpanded ? R.drawable.main_area_blue_top_icon : R.drawable.main_area_yellow_top_icon);
            });
        } else {
            newView.findViewById(R.id.keywordBodyLayout).setOnClickListener(v -> {
                // If the formatted near label contains 내주변 맛집, the listener gets the shorter term
                // 내주변; otherwise it gets the raw keyword.
                if (keywordType.equals(KeywordConstants.NEAR_KEYWORD) && keywordName.getText().toString().contains("내주변 맛집")) {
                    listener.onClick("내주변");
                } else {
                    listener.onClick(keyword);
                }
            });
        }

        applyTouchEffect(mContext, newView.findViewById(R.id.keywordBodyLayout));

        // MUST! 각 view마다 unique한 id가 필요함
        newView.setId(View.generateViewId());

        container.addView(newView, new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        // The ids must keep the add order, because toIntArray passes them to the Flow in that
        // order.
        ids.add(newView.getId());
    }

    @SuppressLint("ClickableViewAccessibility")
    private static void applyTouchEffect(Context context, View view) {
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setForeground(getRoundedDrawable(context)); // 터치 효과 적용
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.setForeground(null); // 원래 상태로 복원
                    break;
            }
            // Returns false, so the touch is not consumed and the click listener still fires; the
            // overlay is cleared on UP or CANCEL.
            return false;
        });
    }

    /**
     * Returns the child index from which chips are hidden, or -1 if there is no second row. Row
     * one is every child whose top equals that of child 1, and i is the first child lower than it.
     * Example at 3x density, where 12dp is 36px and 40dp is 120px: a container 360px wide, with
     * child i-1 at x 250 and 60px wide, leaves 360-(250+60+36)=14px. That is not over 120, so i-1
     * is returned and the last first-row chip is hidden too.
     */
    public static int findSecondLineIndex(Context mContext, ConstraintLayout container) {
        // 두 번째 줄의 첫 번째 뷰를 찾기
        if (container.getChildCount() <= 1) return -1; // 자식이 2개 미만이면 두 번째 줄이 존재하지 않음

        // 첫 번째 줄의 첫 번째 뷰 기준
        View firstChild = container.getChildAt(1);
        if (firstChild == null) return -1;

        // Only top edges are compared, so the chips must already be laid out; before layout every
        // top is 0 and -1 comes back.
        int firstLineTop = firstChild.getTop();

        // 두 번째 줄 찾기
        for (int i = 2; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getTop() > firstLineTop) {
                // 마지막 요소의 우측 경계를 넓이에서 빼서 공간 계산
                float availableSpace = container.getWidth() - (container.getChildAt(i - 1).getWidth() + container.getChildAt(i - 1).getX() + CommonUtils.dpToPx(mContext, 12));

                if (availableSpace > CommonUtils.dpToPx(mContext,40)) {
                    return i; // 공간이 40dp보다 크면 i를 반환
                } else {
                    return i - 1; // 공간이 부족하면 i-1을 반환
                }
            }
        }

        // 두 번째 줄이 없으면 -1 반환
        return -1;
    }

    /**
     * Sets each child from lineBreakIndex to the end VISIBLE or GONE; -1 means nothing was hidden,
     * so nothing changes.
     */
    public static void toggleVisibilityFromSecondLine(boolean isExpanded, ConstraintLayout container, int lineBreakIndex) {
        if (lineBreakIndex == -1) return;

        for (int i = lineBreakIndex; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // 더보기 아이템은 건너뛰기
            String keywordType = (String) child.getTag(R.id.keywordTypeTagKey);
            // Children without a type tag are toggled as well, since a null tag never equals MORE.
            if (!KeywordConstants.MORE_KEYWORD.equals(keywordType)) {
                child.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
            }

        }
    }

    /**
     * Adds one item per SplitCountList showing its keyword and count, then a More item with a
     * yellow border, the count hidden and the icon shown. Nothing is added for a null or empty
     * list, and no click handlers are set.
     */
    public static void setKeywords(Context mContext, ReviewPostKeyWordLayout container, ArrayList<SplitCountList> keywordList) {
        if(keywordList != null && !keywordList.isEmpty()) {
            for(int i = 0 ; i< keywordList.size(); i++) {
                SplitCountList list = keywordList.get(i);
                View newView = LayoutInflater.from(mContext).inflate(R.layout.review_post_keyword_item, null, false);
                TextView keywordValue = newView.findViewById(R.id.keyword_value);
                TextView countValue = newView.findViewById(R.id.count_value);
                keywordValue.setText(list.getKeywordValue());
                countValue.setText(String.valueOf(list.getCountValue()));
                container.addView(newView);
            }

            // 더보기 항목 추가
            View moreView = LayoutInflater.from(mContext).inflate(R.layout.review_post_keyword_item, null, false);
            LinearLayout keywordItem = moreView.findViewById(R.id.keyword_item);
            TextView keywordValue = moreView.findViewById(R.id.keyword_value);
            TextView countValue = moreView.findViewById(R.id.count_value);
            ImageView moreIcon = moreView.findViewById(R.id.more_icon);

            // 배경, 텍스트 설정
            keywordItem.setBackgroundResource(R.drawable.yellow_r17_border_background);
            keywordValue.setText("더보기");
            countValue.setVisibility(View.GONE);
            moreIcon.setVisibility(View.VISIBLE);

            container.addView(moreView);

        }
    }

    /**
     * Builds one LinearLayout per string in code rather than from XML, showing the text with a #
     * prefix at 14dp in gray, with a 3dp end margin.
     */
    public static void setNewKeywords(Context mContext, ReviewPostKeyWordLayout container, ArrayList<String> keywordList, View.OnClickListener keywordClick) {
        if(keywordList != null && !keywordList.isEmpty()) {
            for(int i = 0 ; i< keywordList.size(); i++) {
                String list = keywordList.get(i);

                ReviewPostKeyWordLayout.LayoutParams params = new ReviewPostKeyWordLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                Typeface noto_sans = Typeface.create("noto_sans", Typeface.NORMAL);

                LinearLayout keywordItem = new LinearLayout(mContext);
                // Every item shares the id keyword_tag, so keywordClick can tell them apart only
                // through the keywordTagKey tag, which holds the raw string without the #.
                keywordItem.setId(R.id.keyword_tag);
                keywordItem.setOnClickListener(keywordClick);
                keywordItem.setTag(R.id.keywordTagKey, list);
                keywordItem.setLayoutParams(params);

                ViewGroup.MarginLayoutParams newParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                newParams.setMargins(0, 0, CommonUtils.dpToPx(mContext, 3), 0);

                TextView keywordValue = new TextView(mContext);
                keywordValue.setLayoutParams(newParams);
                keywordValue.setTypeface(noto_sans);
                keywordValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                keywordValue.setTextColor(ContextCompat.getColor(mContext, R.color.gray_666666));
                keywordValue.setText("#" + list);

                keywordItem.addView(keywordValue);
                container.addView(keywordItem);

            }
        }
    }

    /**
     * A new overlay is built on each ACTION_DOWN: a translucent fill from black_5_transparency
     * with r_12 corners.
     */
    private static Drawable getRoundedDrawable(Context context) {
        int cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.r_12);
        int color = ContextCompat.getColor(context, R.color.black_5_transparency);

        // 둥근 모서리 drawable 생성
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }
}
