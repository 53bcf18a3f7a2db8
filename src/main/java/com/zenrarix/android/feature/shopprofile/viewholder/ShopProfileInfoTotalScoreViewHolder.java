/*
 * Binds a shop's visitor rating summary into one list item: the overall score and rating bar,
 * seven star-rating rows with counts and proportional bars, three detail rows for taste, price and
 * service, and up to three keyword groups. The constructor looks up the views and records the star
 * rows' layout colors, typefaces, bar drawables and guideline offset. setTotalScoreData is the
 * entry point. It restores those recorded defaults before highlighting the most frequent rows, so
 * the same holder can be bound again with new data. A zero review total shows only an empty-state
 * area that carries the click listener given at construction. setDetailScore builds each detail
 * row and picks which of its good, normal and bad lines to highlight through setHighlightDetail.
 */
package com.zenrarix.android.feature.shopprofile.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.zenrarix.android.common.customview.DiningReadOnlyRatingBar;
import com.zenrarix.android.common.customview.ReviewPostKeyWordLayout;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.UIUtil;
import com.zenrarix.android.feature.base.BaseViewHolder;
import com.zenrarix.android.feature.shopprofile.data.ShopProfileTotalScore;
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2;
import com.zenrarix.android.R;

import java.util.HashMap;
import java.util.Set;

import scorestat.ScoreInfo;

/**
 * Holder for the score summary item; its views are resolved once in the constructor and rewritten
 * by each call to setTotalScoreData.
 */
public class ShopProfileInfoTotalScoreViewHolder extends BaseViewHolder {

    ImageView ivReviewIcon;
    LinearLayout llReviewWrite;
    TextView tvReviewIcon;
    TextView tvReviewWrite;

    /**
     * Header text, set to the review count followed by a fixed Korean suffix when the total is
     * positive.
     */
    TextView tvTitle;
    TextView tvDescription;

    /**
     * Receives the parsed total score as a float rating, or 0 when the score string is empty.
     */
    DiningReadOnlyRatingBar ratTotalScore;
    TextView tvTotalScore;

    /**
     * Background labels behind the 4.5- and 3.5-star rows; each is hidden together with its row
     * when that row's count is zero.
     */
    TextView tvScoreSatisfiedBg;
    TextView tvScoreAcceptableBg;
    /**
     * Its begin offset moves to 105dp when the 4.5-star row is hidden and goes back to
     * defaultGuideBegin when that row is shown.
     */
    Guideline guideline1;

    /**
     * Titles of the seven star rows: VeryGood is 5 stars, Satisfied 4.5, Good 4, Acceptable 3.5,
     * Normal 3, Bad 2 and VeryBad 1, matching the star5..star1 counts in setTotalScoreData.
     */
    TextView tvVeryGoodTitle;
    TextView tvSatisfiedTitle;
    TextView tvGoodTitle;
    TextView tvAcceptableTitle;
    TextView tvNormalTitle;
    TextView tvBadTitle;
    TextView tvVeryBadTitle;

    /**
     * Bars showing each row's share of the review total, as a 0 to 100 percent from
     * progressPercent.
     */
    ProgressBar pbVeryGood;
    ProgressBar pbSatisfied;
    ProgressBar pbGood;
    ProgressBar pbAcceptable;
    ProgressBar pbNormal;
    ProgressBar pbBad;
    ProgressBar pbVeryBad;

    /**
     * Count labels, written as the row count wrapped in parentheses.
     */
    TextView tvVeryGood;
    TextView tvSatisfied;
    TextView tvGood;
    TextView tvAcceptable;
    TextView tvNormal;
    TextView tvBad;
    TextView tvVeryBad;

    TextView tvScoreDescription;

    /**
     * Holds the taste, price and service rows that setDetailScore inflates; it is emptied on each
     * bind before the three rows are added again.
     */
    LinearLayout llDetailScoreArea;

    /**
     * Wraps all three keyword groups and is hidden when none of the three keyword lists has
     * entries.
     */
    LinearLayout llKeywordArea;

    TextView tvKeywordTitle1; // 리뷰 키워드1 타이틀
    TextView tvKeywordTitle2; // 리뷰 키워드2 타이틀
    TextView tvKeywordTitle3;    // 리뷰 키워드3 타이틀

    /**
     * Keyword chip containers; tapping one calls its onExpaded, and each bind empties a shown
     * container before UIUtil.setKeywords fills it.
     */
    ReviewPostKeyWordLayout keyword1Area;
    ReviewPostKeyWordLayout keyword2Area;
    ReviewPostKeyWordLayout keyword3Area;

    /**
     * Its padding is set to zero by every setDetailScore call.
     */
    ConstraintLayout clScoreRoot;

    ConstraintLayout clKeywordArea1;

    ConstraintLayout clKeywordArea2;

    ConstraintLayout clKeywordArea3;

    /**
     * Shown instead of llScoreArea when the review total is zero; it is the only view given the
     * listener passed to the constructor.
     */
    LinearLayout llEmptyArea;
    LinearLayout llScoreArea;

    TextView tvEmpty;

    /**
     * Parallel arrays indexed 0 to 6 for the 5, 4.5, 4, 3.5, 3, 2 and 1 star rows; index i in each
     * array refers to the same row.
     */
    private TextView[] starTitles;
    private TextView[] starValues;
    private ProgressBar[] starBars;
    /**
     * Each row's look as inflated, captured in the constructor before any bind changes it, so
     * resetStarRows can undo an earlier bind's highlight on a reused holder.
     */
    private ColorStateList[] defaultTitleColors;
    private Typeface[] defaultTitleTypefaces;
    private Typeface[] defaultValueTypefaces;
    private Drawable[] defaultBarDrawables;
    /**
     * Guideline offset from the layout, kept so a bind that has 4.5-star reviews can undo the
     * 105dp offset set by a bind without them.
     */
    private int defaultGuideBegin;

    /**
     * Looks up every view, wires the click handlers and records the default styles. The recording
     * loop has to run here, while the views still carry their layout styles, because every later
     * bind overwrites them.
     */
    public ShopProfileInfoTotalScoreViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);

        tvTitle = itemView.findViewById(R.id.review_score_title_text);
        tvDescription = itemView.findViewById(R.id.review_score_description_text);
        ratTotalScore = itemView.findViewById(R.id.totalScoreRating);
        tvTotalScore = itemView.findViewById(R.id.totalScoreText);
        tvScoreSatisfiedBg = itemView.findViewById(R.id.satisfiedBgText);
        tvScoreAcceptableBg = itemView.findViewById(R.id.acceptableBgText);
        guideline1 = itemView.findViewById(R.id.scoreGuideline);
        tvVeryGoodTitle = itemView.findViewById(R.id.veryGoodText);
        tvSatisfiedTitle = itemView.findViewById(R.id.satisfiedText);
        tvGoodTitle = itemView.findViewById(R.id.goodText);
        tvAcceptableTitle = itemView.findViewById(R.id.acceptableText);
        tvNormalTitle = itemView.findViewById(R.id.normalText);
        tvBadTitle = itemView.findViewById(R.id.badText);
        tvVeryBadTitle = itemView.findViewById(R.id.veryBadText);
        pbVeryGood = itemView.findViewById(R.id.veryGoodBar);
        pbSatisfied = itemView.findViewById(R.id.satisfiedBar);
        pbGood = itemView.findViewById(R.id.goodBar);
        pbAcceptable = itemView.findViewById(R.id.acceptableBar);
        pbNormal = itemView.findViewById(R.id.normalBar);
        pbBad = itemView.findViewById(R.id.badBar);
        pbVeryBad = itemView.findViewById(R.id.veryBadBar);
        tvVeryGood = itemView.findViewById(R.id.veryGoodScoreText);
        tvSatisfied = itemView.findViewById(R.id.satisfiedScoreText);
        tvGood = itemView.findViewById(R.id.goodScoreText);
        tvAcceptable = itemView.findViewById(R.id.acceptableScoreText);
        tvNormal = itemView.findViewById(R.id.normalScoreText);
        tvBad = itemView.findViewById(R.id.badScoreText);
        tvVeryBad = itemView.findViewById(R.id.veryBadScoreText);
        tvScoreDescription = itemView.findViewById(R.id.review_score_description_text);
        llDetailScoreArea = itemView.findViewById(R.id.llScoreDetailScoreArea);
        llKeywordArea = itemView.findViewById(R.id.scoreKeywordArea);
        tvKeywordTitle1 = itemView.findViewById(R.id.keyword1Text);
        tvKeywordTitle2 = itemView.findViewById(R.id.keyword2Text);
        tvKeywordTitle3 = itemView.findViewById(R.id.keyword3Text);
        keyword1Area = itemView.findViewById(R.id.llScoreKeyword1);
        keyword2Area = itemView.findViewById(R.id.llScoreKeyword2);
        keyword3Area = itemView.findViewById(R.id.llScoreKeyword3);

        // The lambda casts the clicked view, which is the container the listener was set on, so
        // each container expands itself.
        keyword1Area.setOnClickListener(view -> {
            ((ReviewPostKeyWordLayout) view).onExpaded();
        });
        keyword2Area.setOnClickListener(view -> {
            ((ReviewPostKeyWordLayout) view).onExpaded();
        });
        keyword3Area.setOnClickListener(view -> {
            ((ReviewPostKeyWordLayout) view).onExpaded();
        });

        clScoreRoot = itemView.findViewById(R.id.clScoreRoot);
        clKeywordArea1 = itemView.findViewById(R.id.scoreKeyword1Area);
        clKeywordArea2 = itemView.findViewById(R.id.scoreKeyword2Area);
        clKeywordArea3 = itemView.findViewById(R.id.scoreKeyword3Area);
        llEmptyArea = itemView.findViewById(R.id.llEmptyArea);
        llScoreArea = itemView.findViewById(R.id.llScoreArea);

        // Only the empty-state area gets the caller's listener; the score area has no click
        // handling here.
        llEmptyArea.setOnClickListener(listener);
        tvEmpty = itemView.findViewById(R.id.tvEmpty);

        // This order must match allValues and allCountValues in setTotalScoreData, 5 stars first
        // and 1 star last.
        starTitles = new TextView[]{tvVeryGoodTitle, tvSatisfiedTitle, tvGoodTitle, tvAcceptableTitle, tvNormalTitle, tvBadTitle, tvVeryBadTitle};
        starValues = new TextView[]{tvVeryGood, tvSatisfied, tvGood, tvAcceptable, tvNormal, tvBad, tvVeryBad};
        starBars = new ProgressBar[]{pbVeryGood, pbSatisfied, pbGood, pbAcceptable, pbNormal, pbBad, pbVeryBad};
        defaultTitleColors = new ColorStateList[starTitles.length];
        defaultTitleTypefaces = new Typeface[starTitles.length];
        defaultValueTypefaces = new Typeface[starTitles.length];
        defaultBarDrawables = new Drawable[starTitles.length];
        for (int i = 0; i < starTitles.length; i++) {
            defaultTitleColors[i] = starTitles[i].getTextColors();
            defaultTitleTypefaces[i] = starTitles[i].getTypeface();
            defaultValueTypefaces[i] = starValues[i].getTypeface();
            defaultBarDrawables[i] = starBars[i].getProgressDrawable();
        }
        // Read from the guideline's layout params, which must be ConstraintLayout.LayoutParams, as
        // they are for a view inside a ConstraintLayout.
        defaultGuideBegin = ((ConstraintLayout.LayoutParams) guideline1.getLayoutParams()).guideBegin;
    }

    /**
     * Returns count as a whole percent of totalCount, rounded half up: 3 of 8 is 37.5, which
     * rounds to 38. The division is done in float, so a zero total gives NaN or infinity rather
     * than an exception. setTotalScoreData never calls this with a zero total because it returns
     * early in that case.
     */
    private int progressPercent(int totalCount, int count) {

        int percent = 0;
        try {
            percent = Math.round(((float) count / (float) totalCount) * 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return percent;
    }


    /**
     * Gives every count label the same color; titles are left to resetStarRows.
     */
    private void setAllDefaultColors(TextView[] allValues, int evaluateTextColor) {
        for (TextView ratingBarText : allValues) {
            ratingBarText.setTextColor(evaluateTextColor);
        }
    }

    /**
     * Restores title colors and typefaces, count typefaces and bar drawables from the
     * constructor's recorded values. Count colors are not restored here; they come from
     * setAllDefaultColors, which setTotalScoreData calls just before this.
     */
    private void resetStarRows() {
        for (int i = 0; i < starTitles.length; i++) {
            starTitles[i].setTextColor(defaultTitleColors[i]);
            starTitles[i].setTypeface(defaultTitleTypefaces[i]);
            starValues[i].setTypeface(defaultValueTypefaces[i]);
            starBars[i].setProgressDrawable(defaultBarDrawables[i]);
        }
    }


    /**
     * Inflates one detail row, fills its title, score and good/normal/bad lines from infoDatas,
     * highlights the largest line or lines and appends the row to llDetailScoreArea.
     * setTotalScoreData calls it once each for taste, price and service.
     */
    private void setDetailScore(Context context, String title, float score, HashMap<String, ScoreInfo> infoDatas) {
        LayoutInflater li = LayoutInflater.from(context);
        View charView = li.inflate(R.layout.score_detail, null, false);
        ConstraintLayout rootLayout = charView.findViewById(R.id.rootLayout);
        // Wrap-content params with a 15dp left margin. The "응대" row, which is added last, also
        // gets a 15dp right margin.
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        if(title.equals("응대")){
            rootParams.setMargins(CommonUtils.dpToPx(context,15),CommonUtils.dpToPx(context,0),CommonUtils.dpToPx(context,15),CommonUtils.dpToPx(context,0));
        }else{
            rootParams.setMargins(CommonUtils.dpToPx(context,15),CommonUtils.dpToPx(context,0),0,CommonUtils.dpToPx(context,0));
        }
        rootLayout.setLayoutParams(rootParams);
        clScoreRoot.setPadding(0,0,0,0);

        TextView itemTitle = charView.findViewById(R.id.titleLabel);
        TextView itemScore = charView.findViewById(R.id.totalScore);

        TextView goodTitle = charView.findViewById(R.id.goodLabel);
        ProgressBar goodProgress = charView.findViewById(R.id.goodProgress);
        TextView goodCount = charView.findViewById(R.id.goodScore);

        TextView normalTitle = charView.findViewById(R.id.normalLabel);
        ProgressBar normalProgress = charView.findViewById(R.id.normalProgress);
        TextView normalCount = charView.findViewById(R.id.normalScore);

        TextView badTitle = charView.findViewById(R.id.badLabel);
        ProgressBar badProgress = charView.findViewById(R.id.badProgress);
        TextView badCount = charView.findViewById(R.id.badScore);

        itemTitle.setText(title);
        // String.valueOf on a float, so a score of 4.5 shows "4.5" and a score of 4 shows "4.0".
        itemScore.setText(String.valueOf(score));

        int good = 0, normal = 0, bad = 0;

        // Only the keys "good", "normal" and "bad" are used, and any other key is ignored. A null
        // value ends the loop, so the keys not yet visited are skipped, and HashMap iteration
        // order decides which keys those are. Lines that are not filled keep their inflated
        // defaults and count as 0 when the highlight is chosen.
        Set<String> keywords1 = infoDatas.keySet();
        for (String keyword : keywords1) {
            ScoreInfo scoreInfo = infoDatas.get(keyword);
            if (scoreInfo == null) {
                break;
            }

            switch (keyword) {
                case "good":
                    // The same percent drives the bar and the label, so 45 gives a bar at 45 and
                    // the text "45%".
                    good = scoreInfo.getPercent();
                    goodTitle.setText(scoreInfo.getText());
                    goodProgress.setProgress(scoreInfo.getPercent());
                    goodCount.setText(scoreInfo.getPercent() + "%");
                    break;
                case "normal":
                    normal = scoreInfo.getPercent();
                    normalTitle.setText(scoreInfo.getText());
                    normalProgress.setProgress(scoreInfo.getPercent());
                    normalCount.setText(scoreInfo.getPercent() + "%");
                    break;
                case "bad":
                    bad = scoreInfo.getPercent();
                    badTitle.setText(scoreInfo.getText());
                    badProgress.setProgress(scoreInfo.getPercent());
                    badCount.setText(scoreInfo.getPercent() + "%");
                    break;
            }
        }

        /** good, normal, bad 중 가장 높은 항목 highlight */
        if (good > 0 || normal > 0 || bad > 0) {
            // good, normal, bad 중 가장 큰 수치
            int maxValue = 0;
            // 0: good > normal,  1: good < normal
            int highlightStep = 0;

            // This block runs only when at least one percent is above zero, so a row with all
            // three at zero gets no highlight. The step comes from two comparisons: good against
            // normal, then the larger of those against bad. Good 40, normal 40, bad 20 gives step
            // 3 (good and normal). Good 30, normal 50, bad 50 goes to 1, then 5 (normal and bad).
            // Good 20, normal 20, bad 60 goes to 3, then 2 (bad only).
            maxValue = good;

            if (good < normal) {
                highlightStep = 1;
                maxValue = normal;
            } else if (good == normal) {
                // good = normal
                highlightStep = 3;
            }

            // A tie with bad turns the earlier step into a combined one: 3 becomes 6, 1 becomes 5
            // and 0 becomes 4. A bad value above the current maximum replaces any earlier step,
            // ties included.
            if (maxValue < bad) {
                highlightStep = 2;
                maxValue = bad;
            } else if (maxValue == bad) {
                if (highlightStep == 3) { // same 1 ==2 ==3
                    highlightStep = 6;
                } else if (highlightStep == 1) { // 1==2(nomal==bad)
                    highlightStep = 5;
                } else {  // same 1==3 (good==bad)
                    highlightStep = 4;
                }
            }

            switch (highlightStep) {
                case 0: // good > normal,bad 같거나 적은 경우 good만 하이라이트
                    setHighlightDetail(context, goodTitle, goodCount, goodProgress);
                    break;
                case 1: // normal > good,bad 같거나 적은 경우 normal만 하이라이트
                    setHighlightDetail(context, normalTitle, normalCount, normalProgress);
                    break;
                case 2: // bad > good,normal 같거나 적은 경우 bad만 하이라이트
                    setHighlightDetail(context, badTitle, badCount, badProgress);
                    break;
                case 3:
                    // good == normal all highlight
                    setHighlightDetail(context, goodTitle, goodCount, goodProgress);
                    setHighlightDetail(context, normalTitle, normalCount, normalProgress);
                    break;
                case 4:
                    // good == bad all highlight
                    setHighlightDetail(context, goodTitle, goodCount, goodProgress);
                    setHighlightDetail(context, badTitle, badCount, badProgress);
                    break;
                case 5:
                    // normal == bad all highlight
                    setHighlightDetail(context, normalTitle, normalCount, normalProgress);
                    setHighlightDetail(context, badTitle, badCount, badProgress);
                    break;
                case 6:
                    // good == normal == bad all highlight
                    setHighlightDetail(context, goodTitle, goodCount, goodProgress);
                    setHighlightDetail(context, normalTitle, normalCount, normalProgress);
                    setHighlightDetail(context, badTitle, badCount, badProgress);
                    break;
            }
        }

        // Each call appends one row. The caller clears the area before adding the rows.
        llDetailScoreArea.addView(charView);
    }

    /**
     * Gives one good, normal or bad line of a detail row the highlight title and count colors and
     * the highlight progress drawable. Nothing resets these, because each detail row is freshly
     * inflated on every bind.
     */
    private void setHighlightDetail(Context context, TextView itemTitle, TextView itemCount, ProgressBar pbProgress) {
        Drawable progressHighlightBackground = ContextCompat.getDrawable(context, R.drawable.bg_score_progress_highlight);
        itemTitle.setTextColor(ContextCompat.getColor(context, R.color.score_item_title_text));
        itemCount.setTextColor(ContextCompat.getColor(context, R.color.score_item_count_text));
        pbProgress.setProgressDrawable(progressHighlightBackground);
    }


    /**
     * Inflates the item layout, puts the keyword into its tvKeyword1 view and appends the inflated
     * view to the given container.
     */
    private void setKeywords(Context context, ReviewPostKeyWordLayout keywordEditerLayout, String keyword) {
        LayoutInflater li = LayoutInflater.from(context);
        View charView = li.inflate(R.layout.shop_profile_info_total_score_view_holder, null, false);
        TextView tvKeyword1 = charView.findViewById(R.id.tvKeyword1);

        tvKeyword1.setText(keyword);
        keywordEditerLayout.addView(charView);
    }

    /**
     * Highlights one star row by giving its title and count the given color and the medium
     * typeface from TextUtils2. resetStarRows undoes the title styling and the count typeface.
     */
    private void setTextColor(TextView titleView, TextView valueView, int highlightTextColor) {
        titleView.setTextColor(highlightTextColor);
        titleView.setTypeface(TextUtils2.mediumTypeface);
        valueView.setTextColor(highlightTextColor);
        valueView.setTypeface(TextUtils2.mediumTypeface);
    }

    /**
     * Binds one score summary. After the empty check the steps run in a fixed order: reset to
     * defaults, highlight the most frequent rows, fill counts and bars, then mute zero counts.
     * Because of this order, the zero styling overrides the highlight on the count labels.
     */
    public void setTotalScoreData(Context context, ShopProfileTotalScore data, boolean isDetail) {

        // Parsed outside the try block, so a non-numeric review total throws out of this method
        // instead of being caught below.
        int reviewTotal = Integer.parseInt(data.getReviewTotal());
        // One Drawable is fetched per bind and set on every highlighted star bar.
        Drawable progressHighlightBackground = ContextCompat.getDrawable(context, R.drawable.bg_score_progress_evaluate);
        final int highlightTextColor = ContextCompat.getColor(context, R.color.score_highlight_text);
        final int evaluateTextColor = ContextCompat.getColor(context, R.color.score_evaluate_text);
        final int evaluateZeroTextColor = ContextCompat.getColor(context, R.color.score_evaluate_zero_text);

        // Light font used for count labels whose count is zero.
        Typeface typeface = ResourcesCompat.getFont(context, R.font.noto_sans_kr_light);
        // Same row order as starValues; the indexes must line up with allCountValues below.
        TextView[] allValues = new TextView[]{
                this.tvVeryGood, this.tvSatisfied, this.tvGood, this.tvAcceptable, this.tvNormal, this.tvBad, this.tvVeryBad
        };

        tvScoreDescription.setText(data.getStatusText());

        // With no reviews, only the empty area and its info text are shown and the rest of the
        // bind is skipped. The hidden score views keep whatever the previous bind put in them.
        if (reviewTotal == 0) {
            llEmptyArea.setVisibility(View.VISIBLE);
            tvEmpty.setText(data.getInfoText());
            llScoreArea.setVisibility(View.GONE);
            return;
        } else {
            llEmptyArea.setVisibility(View.GONE);
            llScoreArea.setVisibility(View.VISIBLE);
        }


        // An empty total score string shows "0.0", and the block below then leaves the rating at
        // 0.
        if(data.getTotalScore().equals("")) {
            tvTotalScore.setText("0.0");
        } else {
            tvTotalScore.setText(data.getTotalScore());
        }

        // Any parse failure from here on, such as a non-numeric star count, goes to the catch at
        // the end and leaves the views only partly updated by this bind.
        try {
            double totalScore = 0;

            if(!data.getTotalScore().equals("")) {
                totalScore = Double.parseDouble(data.getTotalScore());
                Double.parseDouble(data.getTotalScore());
            }
            ratTotalScore.setRating((float) totalScore);

            int star5Count = Integer.parseInt(data.getStar5());
            int star45Count = Integer.parseInt(data.getStar45());
            int star4Count = Integer.parseInt(data.getStar4());
            int star35Count = Integer.parseInt(data.getStar35());
            int star3Count = Integer.parseInt(data.getStar3());
            int star2Count = Integer.parseInt(data.getStar2());
            int star1Count = Integer.parseInt(data.getStar1());

            // The largest of the seven counts; every row equal to it is highlighted, so ties
            // highlight several rows. For example, counts 12, 12, 5, 0, 3, 1, 0 give a maximum of
            // 12 and highlight both the 5-star and 4.5-star rows.
            int maxValue = Math.max(star5Count, Math.max(star45Count, Math.max(star4Count, Math.max(star35Count, Math.max(star3Count, Math.max(star2Count, star1Count))))));

            boolean star5Hightlight = false;
            boolean star45Hightlight = false;
            boolean star4Hightlight = false;
            boolean star35Hightlight = false;
            boolean star3Hightlight = false;
            boolean star2Hightlight = false;
            boolean star1Hightlight = false;



            star5Hightlight = star5Count == maxValue;
            star45Hightlight = star45Count == maxValue;
            star4Hightlight = star4Count == maxValue;
            star35Hightlight = star35Count == maxValue;
            star3Hightlight = star3Count == maxValue;
            star2Hightlight = star2Count == maxValue;
            star1Hightlight = star1Count == maxValue;


            // This resets the count colors, and resetStarRows restores titles, typefaces and bar
            // drawables to their layout defaults.
            setAllDefaultColors(allValues, evaluateTextColor);
            resetStarRows();
            if (star5Hightlight) {
                setTextColor(tvVeryGoodTitle, tvVeryGood, highlightTextColor);
                pbVeryGood.setProgressDrawable(progressHighlightBackground);
            }

            if (star45Hightlight) {
                setTextColor(tvSatisfiedTitle, tvSatisfied, highlightTextColor);
                pbSatisfied.setProgressDrawable(progressHighlightBackground);
            }

            if (star4Hightlight) {
                setTextColor(tvGoodTitle, tvGood, highlightTextColor);
                pbGood.setProgressDrawable(progressHighlightBackground);
            }
            if (star35Hightlight) {
                setTextColor(tvAcceptableTitle, tvAcceptable, highlightTextColor);
                pbAcceptable.setProgressDrawable(progressHighlightBackground);
            }
            if (star3Hightlight) {
                setTextColor(tvNormalTitle, tvNormal, highlightTextColor);
                pbNormal.setProgressDrawable(progressHighlightBackground);
            }

            if (star2Hightlight) {
                setTextColor(tvBadTitle, tvBad, highlightTextColor);
                pbBad.setProgressDrawable(progressHighlightBackground);
            }

            if (star1Hightlight) {
                setTextColor(tvVeryBadTitle, tvVeryBad, highlightTextColor);
                pbVeryBad.setProgressDrawable(progressHighlightBackground);
            }

            // Each label shows its count passed through CommonUtils.toKFormat in parentheses. Each
            // bar shows that count as a percent of reviewTotal, so 30 of 120 reviews gives 25.
            tvVeryGood.setText("(" + CommonUtils.toKFormat(star5Count) + ")");
            pbVeryGood.setProgress(progressPercent(reviewTotal, star5Count));

            tvSatisfied.setText("(" + CommonUtils.toKFormat(star45Count) + ")");
            pbSatisfied.setProgress(progressPercent(reviewTotal, star45Count));

            tvGood.setText("(" + CommonUtils.toKFormat(star4Count) + ")");
            pbGood.setProgress(progressPercent(reviewTotal, star4Count));

            tvAcceptable.setText("(" + CommonUtils.toKFormat(star35Count) + ")");
            pbAcceptable.setProgress(progressPercent(reviewTotal, star35Count));

            tvNormal.setText("(" + CommonUtils.toKFormat(star3Count) + ")");
            pbNormal.setProgress(progressPercent(reviewTotal, star3Count));

            tvBad.setText("(" + CommonUtils.toKFormat(star2Count) + ")");
            pbBad.setProgress(progressPercent(reviewTotal, star2Count));

            tvVeryBad.setText("(" + CommonUtils.toKFormat(star1Count) + ")");
            pbVeryBad.setProgress(progressPercent(reviewTotal, star1Count));

            // Counts in the same order as allValues, so index i pairs a count with its label.
            int[] allCountValues = new int[]{
                    star5Count, star45Count, star4Count, star35Count, star3Count, star2Count, star1Count
            };

            // Zero counts get the muted color and the light font. Because this runs after
            // highlighting, when all seven counts are zero every row is first highlighted, then
            // every count label is muted, while the titles and bars keep the highlight.
            for (int i = 0; i < allCountValues.length; i++) {
                if (allCountValues[i] == 0) {
                    allValues[i].setTextColor(evaluateZeroTextColor);
                    allValues[i].setTypeface(typeface);
                }
            }

            // With no 4.5-star reviews, that row and its background label are removed. The
            // guideline then moves to 105dp converted by the screen density and truncated to an
            // int, so at density 3.0 it is 315px. Otherwise the row is shown again and the
            // guideline returns to the offset captured in the constructor.
            if (star45Count == 0) {
                tvScoreSatisfiedBg.setVisibility(View.GONE);
                tvSatisfiedTitle.setVisibility(View.GONE);
                pbSatisfied.setVisibility(View.GONE);
                tvSatisfied.setVisibility(View.GONE);
                int guideBegin = (int) (105 * context.getResources().getDisplayMetrics().density);
                guideline1.setGuidelineBegin(guideBegin);
            } else {
                tvScoreSatisfiedBg.setVisibility(View.VISIBLE);
                tvSatisfiedTitle.setVisibility(View.VISIBLE);
                pbSatisfied.setVisibility(View.VISIBLE);
                tvSatisfied.setVisibility(View.VISIBLE);
                guideline1.setGuidelineBegin(defaultGuideBegin);
            }

            // The same show-or-hide rule for the 3.5-star row, except that the guideline is not
            // moved.
            if (star35Count == 0) {
                tvScoreAcceptableBg.setVisibility(View.GONE);
                tvAcceptableTitle.setVisibility(View.GONE);
                pbAcceptable.setVisibility(View.GONE);
                tvAcceptable.setVisibility(View.GONE);
            } else {
                tvScoreAcceptableBg.setVisibility(View.VISIBLE);
                tvAcceptableTitle.setVisibility(View.VISIBLE);
                pbAcceptable.setVisibility(View.VISIBLE);
                tvAcceptable.setVisibility(View.VISIBLE);
            }

            // The detail rows are cleared and rebuilt on every bind, so a later bind on the same
            // holder shows the new values.
            llDetailScoreArea.removeAllViews();
            // removeAllViews just above leaves no children, so the three rows are added on every
            // bind. The call order sets their on-screen order: taste, price, then service, which
            // also gets the right margin in setDetailScore.
            if(llDetailScoreArea.getChildCount()==0){
                setDetailScore(context, "맛", data.getTasteScore(), data.getTasteInfo());
                setDetailScore(context, "가격", data.getPriceScore(), data.getPriceInfo());
                setDetailScore(context, "응대", data.getServiceScore(), data.getServiceInfo());
            }

            // Zero has already returned above, so the second text applies only to a negative
            // total.
            if(reviewTotal>0){
                tvTitle.setText(reviewTotal + "건의 방문자 평가");
            }else{
                tvTitle.setText("방문자 평가 없음");
            }
            tvDescription.setText(data.getStatusText());



            // The whole keyword area is hidden only when all three lists are null or empty. Below
            // that, each group is hidden on its own when its title is empty or its list is null or
            // empty. A null title makes isEmpty throw, and the catch below absorbs it.
            if ((data.getArrKeyword1() == null || data.getArrKeyword1().isEmpty()) &&
                    (data.getArrKeyword2() == null || data.getArrKeyword2().isEmpty()) &&
                    (data.getArrKeyword3() == null || data.getArrKeyword3().isEmpty())) {
                llKeywordArea.setVisibility(View.GONE);
            } else {
                if (data.getKeywordTitle().isEmpty() || data.getArrKeyword1() == null || data.getArrKeyword1().isEmpty()) {
                    clKeywordArea1.setVisibility(View.GONE);
                } else {
                    clKeywordArea1.setVisibility(View.VISIBLE);
                    tvKeywordTitle1.setText(data.getKeywordTitle());
                    // Old chips are removed before filling, so a holder that is bound again does
                    // not pile up keywords from earlier binds.
                    keyword1Area.removeAllViews();
                    UIUtil.setKeywords(context, keyword1Area, data.getArrKeyword1());
                }

                if (data.getKeywordTitle2().isEmpty() || data.getArrKeyword2() == null || data.getArrKeyword2().isEmpty()) {
                    clKeywordArea2.setVisibility(View.GONE);
                } else {
                    clKeywordArea2.setVisibility(View.VISIBLE);
                    tvKeywordTitle2.setText(data.getKeywordTitle2());
                    keyword2Area.removeAllViews();
                    UIUtil.setKeywords(context, keyword2Area, data.getArrKeyword2());
                }

                if (data.getKeywordTitle3().isEmpty() || data.getArrKeyword3() == null || data.getArrKeyword3().isEmpty()) {
                    clKeywordArea3.setVisibility(View.GONE);
                } else {
                    clKeywordArea3.setVisibility(View.VISIBLE);
                    tvKeywordTitle3.setText(data.getKeywordTitle3());
                    keyword3Area.removeAllViews();
                    UIUtil.setKeywords(context, keyword3Area, data.getArrKeyword3());
                }

            }
        } catch (Exception e) {
            // Exceptions are only printed; the views keep the state they reached before the
            // failure.
            e.printStackTrace();
        }

    }
}
