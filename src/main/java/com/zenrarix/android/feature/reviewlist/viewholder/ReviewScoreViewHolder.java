/*
 * Binds one review score summary item: the overall rating, a seven-bucket rating distribution (5,
 * 4.5, 4, 3.5, 3, 2, 1), three detail score rows and keyword categories. bindReview is the single
 * entry point. It reads the ReviewScoreData inside ReviewListData and writes values into views
 * found in itemView. It then highlights the bucket or buckets with the largest count, hides empty
 * half-point rows, rebuilds the detail rows through addScoreRow and fills the keyword layouts
 * through UIUtil.setKeywords. Across binds the holder keeps only the context, the click listener
 * and the guideline offset captured at construction, so bindReview sets both visible and hidden
 * states and resets text colors itself.
 */
package com.zenrarix.android.feature.reviewlist.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;
import com.zenrarix.android.common.customview.DiningReadOnlyRatingBar;
import com.zenrarix.android.common.customview.ReviewPostKeyWordLayout;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.UIUtil;
import com.zenrarix.android.feature.common.review.data.ReviewListData;
import com.zenrarix.android.feature.common.review.data.ReviewScoreData;
import com.zenrarix.android.feature.common.review.data.score.ScoreData;
import com.zenrarix.android.feature.totalsearchkt.util.TextUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import keyword.KeywordData;
import keyword.SplitCountList;
import scorestat.ScoreInfo;

public class ReviewScoreViewHolder extends RecyclerView.ViewHolder {

    Context context;
    View.OnClickListener clickListener;
    /**
     * Guideline offset read from the inflated layout before any bind changes it, so bindReview can
     * restore it whenever the 4.5 row is shown again.
     */
    private final int defaultGuideBegin;

    /**
     * Requires itemView to contain guide_line_binary_answer with ConstraintLayout.LayoutParams;
     * the cast fails otherwise.
     */
    public ReviewScoreViewHolder(Context context, @NonNull View itemView, View.OnClickListener clickListener) {
        super(itemView);
        this.context = context;
        this.clickListener = clickListener;
        Guideline guideline = itemView.findViewById(R.id.guide_line_binary_answer);
        this.defaultGuideBegin = ((ConstraintLayout.LayoutParams) guideline.getLayoutParams()).guideBegin;
    }

    private float computeScaleFactor(int totalCount) {
        return 100 / totalCount;
    }

    /**
     * Paints every title and its matching value with the same color; values must have at least as
     * many entries as titles, or the loop goes out of bounds.
     */
    private void setScoreTextColors(TextView[] titles, TextView[] values, int normalColor) {
        for (int i = 0; i < titles.length; i++) {
            titles[i].setTextColor(normalColor);
            values[i].setTextColor(normalColor);
        }
    }

    /**
     * Returns value as a rounded percentage of total, using float division so integer truncation
     * is avoided: value 3, total 8 gives 3/8 = 0.375, times 100 = 37.5, rounded to 38. With total
     * and value both 0 the quotient is NaN and Math.round returns 0.
     */
    private int progressPercent(int total, int value) {
        try {
            return Math.round((float)value / total * 100);
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Inflates one detail row (title, average score, and good/normal/bad label, bar and percent),
     * fills it from data and appends it to layout. Only the keys "good", "normal" and "bad" are
     * used; other keys are ignored and missing keys leave that part as the layout inflated it.
     */
    private void addScoreRow(Context context, LinearLayout layout, String title, float score, HashMap<String, ScoreInfo> data) {
        int goodPercent = 0;
        int normalPercent = 0;
        int badPercent = 0;
        TextView textGoodLabel;
        ProgressBar barGood;
        TextView textGoodPercent;
        TextView textNormalLabel;
        ProgressBar barNormal;
        TextView textNormalPrecent;
        TextView textBadLabel;
        ProgressBar barBad;
        TextView textBadPrecent;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the row has no LayoutParams of its own;
        // LinearLayout.LayoutParams are created explicitly because the row is later added to a
        // LinearLayout.
        View scoreRow = inflater.inflate(R.layout.include_layout_evaluate_score_area_group, null, false);
        ConstraintLayout scoreRowLayout = scoreRow.findViewById(R.id.cl_score_area_group);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The "응대" row is the last one bindReview adds, so only it gets a right margin of 15dp;
        // the other rows get 0 on the right.
        if (title.equals("응대")) {
            ((LinearLayout.LayoutParams) params).setMargins(CommonUtils.dpToPx(context, 15), CommonUtils.dpToPx(context, 15),
                    CommonUtils.dpToPx(context, 15), CommonUtils.dpToPx(context, 15));
        }
        else {
            ((LinearLayout.LayoutParams) params).setMargins(CommonUtils.dpToPx(context, 15), CommonUtils.dpToPx(context, 15),
                    0, CommonUtils.dpToPx(context, 15));
        }

        scoreRowLayout.setLayoutParams(params);

        TextView textTitle = scoreRow.findViewById(R.id.tv_title);                  //소제목 (맛)
        TextView textScore = scoreRow.findViewById(R.id.tv_score);

        TextView textGood = scoreRow.findViewById(R.id.tv_good);
        TextView textGoodScore = scoreRow.findViewById(R.id.tv_good_score);
        textGoodLabel = textGood;
        barGood = scoreRow.findViewById(R.id.pb_good);
        textGoodPercent = textGoodScore;

        TextView textNormal = scoreRow.findViewById(R.id.tv_normal);
        TextView textNormalScore = scoreRow.findViewById(R.id.tv_normal_score);
        textNormalLabel = textNormal;
        barNormal = scoreRow.findViewById(R.id.pb_normal);
        textNormalPrecent = textNormalScore;

        TextView textBad = scoreRow.findViewById(R.id.tv_bad);
        TextView textBadScore = scoreRow.findViewById(R.id.tv_bad_score);
        textBadLabel = textBad;
        barBad = scoreRow.findViewById(R.id.pb_bad);
        textBadPrecent = textBadScore;

        textTitle.setText(title);
        // The average is shown unrounded through String.valueOf(float), e.g. 4.5f becomes "4.5".
        textScore.setText(String.valueOf(score));

        Set<String> keys = data.keySet();
        Iterator<String> iterator = keys.iterator();

        while(iterator.hasNext()) {
            String s_key = iterator.next();
            ScoreInfo info = data.get(s_key);

            // A null ScoreInfo ends the loop, so any keys the HashMap iterates after it are not
            // applied.
            if (info == null) {
                break;
            }

            switch (s_key) {
                case "good":
                    goodPercent = info.getPercent();
                    textGoodLabel.setText(info.getText());
                    barGood.setProgress(info.getPercent());
                    textGoodPercent.setText(info.getPercent() + "%");
                    break;

                case "normal":
                    normalPercent = info.getPercent();
                    textNormalLabel.setText(info.getText());
                    barNormal.setProgress(info.getPercent());
                    textNormalPrecent.setText(info.getPercent() + "%");
                    break;

                case "bad":
                    badPercent = info.getPercent();
                    textBadLabel.setText(info.getText());
                    barBad.setProgress(info.getPercent());
                    textBadPrecent.setText(info.getPercent() + "%");
                    break;
            }
        }

        // Highlighting is skipped when all three percents are 0, leaving the freshly inflated
        // default styles.
        if (goodPercent > 0 || normalPercent > 0 || badPercent > 0) {
            int maxPercent = 0;
            int maxPercentIndex = 0;

            // Encodes the winner set as one index: 0 good, 1 normal, 2 bad, 3 good=normal, 4
            // good=bad, 5 normal=bad, 6 all equal. This first step compares good with normal only.
            if (goodPercent > normalPercent) {
                maxPercent = goodPercent;
                maxPercentIndex = 0;
            }
            else if (goodPercent == normalPercent) {
                maxPercent = goodPercent;
                maxPercentIndex = 3;
            }
            else {
                maxPercentIndex = 1;
                maxPercent = normalPercent;
            }

            // Folds bad into the result. Example: good 30, normal 30, bad 40 gives index 3 with
            // max 30, then 30 < 40 makes it 2. Example: good 20, normal 40, bad 40 gives 1, then
            // the tie makes it 5. Example: good 30, normal 40, bad 30 stays 1 because bad is below
            // 40.
            if (maxPercent < badPercent) {
                maxPercentIndex = 2;
            }
            else if (maxPercent == badPercent) {
                if (maxPercentIndex == 3) {
                    maxPercentIndex = 6;
                }
                else if (maxPercentIndex == 1) {
                    maxPercentIndex = 5;
                }
                else {
                    maxPercentIndex = 4;
                }
            }

            // Applies the highlight style to each bucket in the winner set, so ties highlight two
            // or all three rows.
            switch(maxPercentIndex) {
                case 0: // goodPercent 가 가장 높을 경우
                    applyScoreStyle(
                            context,
                            textGoodLabel,
                            textGoodPercent,
                            barGood
                    );
                    break;

                case 1:// normalPercent 가 가장 높을 경우
                    applyScoreStyle(
                            context,
                            textNormalLabel,
                            textNormalPrecent,
                            barNormal
                    );
                    break;

                case 2: // badPercent 가 가장 높을 경우
                    applyScoreStyle(
                            context,
                            textBadLabel,
                            textBadPrecent,
                            barBad
                    );
                    break;

                case 3: // good 과 normal 이 같은경우
                    applyScoreStyle(
                            context,
                            textGoodLabel,
                            textGoodPercent,
                            barGood
                    );
                    applyScoreStyle(
                            context,
                            textNormalLabel,
                            textNormalPrecent,
                            barNormal
                    );
                    break;

                case 4: // good 과 bad 가 같은경우
                    applyScoreStyle(
                            context,
                            textGoodLabel,
                            textGoodPercent,
                            barGood
                    );
                    applyScoreStyle(
                            context,
                            textBadLabel,
                            textBadPrecent,
                            barBad
                    );
                    break;

                case 5: // normal 과 bad 가 같은경우
                    applyScoreStyle(
                            context,
                            textNormalLabel,
                            textNormalPrecent,
                            barNormal
                    );
                    applyScoreStyle(
                            context,
                            textBadLabel,
                            textBadPrecent,
                            barBad
                    );
                    break;

                case 6: // good, normal, bad 가 같은경우
                    applyScoreStyle(
                            context,
                            textGoodLabel,
                            textGoodPercent,
                            barGood
                    );
                    applyScoreStyle(
                            context,
                            textNormalLabel,
                            textNormalPrecent,
                            barNormal
                    );
                    applyScoreStyle(
                            context,
                            textBadLabel,
                            textBadPrecent,
                            barBad
                    );
                    break;
            }
        }

        layout.addView(scoreRow);
    }

    /**
     * Highlights one bucket: dark label, blue percent text and the progress_score_bar drawable on
     * the bar.
     */
    private void applyScoreStyle(
            Context context,
            TextView textLabel,
            TextView textPercent,
            ProgressBar progressBar
    ) {
        Drawable progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_score_bar);
        textLabel.setTextColor(ContextCompat.getColor(context, R.color.dark));
        textPercent.setTextColor(ContextCompat.getColor(context, R.color.cafeteria_blue));
        progressBar.setProgressDrawable(progressDrawable);
    }

    /**
     * Applies the color and TextUtils2.mediumTypeface to both the label and the count.
     */
    private void setTextColor(TextView label, TextView count, int color) {
        label.setTextColor(color);
        label.setTypeface(TextUtils2.mediumTypeface);

        count.setTextColor(color);
        count.setTypeface(TextUtils2.mediumTypeface);
    }

    /**
     * Fills the whole item from listData. strHeaderType selects the header wording:
     * "user_review_list" shows the score data's title, and any other value shows the review count
     * or an empty-state text.
     */
    public void bindReview(ReviewListData listData, String strHeaderType) {
        // Drawable applied to the bar of every bucket whose count equals the maximum.
        Drawable progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_score_bar_full);

        TextView textHeader = itemView.findViewById(R.id.tv_evaluate_header);    // 방문자 평가 n건  평가 텍스트
        DiningReadOnlyRatingBar ratingBar = itemView.findViewById(R.id.drrb_star);       // 별점 이미지
        TextView textScore = itemView.findViewById(R.id.tv_total_score);           // 별점 수치
        ImageView ivScoreFeed = itemView.findViewById(R.id.iv_score_feed);  // 별점 확정 예약 텍스트 변경하는 이미지
        TextView textEvaluate = itemView.findViewById(R.id.tv_evaluate);     // 별점 확정, 예약 텍스트

        TextView text4p5evaluate = itemView.findViewById(R.id.tv_4p5_evaluate);  // 4.5 평가 텍스트
        TextView text3p5evaluate = itemView.findViewById(R.id.tv_3p5_evaluate);  // 3.5 평가 텍스트

        // Index order for this array and listTotalTitleScore is 0 = 5, 1 = 4.5, 2 = 4, 3 = 3.5, 4
        // = 3, 5 = 2, 6 = 1.
        TextView[] listTitle = new TextView[7];

        TextView textEvaluate5 = itemView.findViewById(R.id.tv_5_evaluate);
        TextView textEvaluate4p5 = itemView.findViewById(R.id.tv_4p5_evaluate_point);
        TextView textEvaluate4 = itemView.findViewById(R.id.tv_4_evaluate);
        TextView textEvaluate3p5 = itemView.findViewById(R.id.tv_3p5_evaluate_point);
        TextView textEvaluate3 = itemView.findViewById(R.id.tv_3_evaluate);
        TextView textEvaluate2 = itemView.findViewById(R.id.tv_2_evaluate);
        TextView textEvaluate1 = itemView.findViewById(R.id.tv_1_evaluate);

        ProgressBar pgEvaluateBar5 = itemView.findViewById(R.id.progress_bar_5_evaluate);
        ProgressBar pgEvaluateBar4p5 = itemView.findViewById(R.id.progress_bar_4p5_evaluate);
        ProgressBar pgEvaluateBar4 = itemView.findViewById(R.id.progress_bar_4_evaluate);
        ProgressBar pgEvaluateBar3p5 = itemView.findViewById(R.id.progress_bar_3p5_evaluate);
        ProgressBar pgEvaluateBar3 = itemView.findViewById(R.id.progress_bar_3_evaluate);
        ProgressBar pgEvaluateBar2 = itemView.findViewById(R.id.progress_bar_2_evaluate);
        ProgressBar pgEvaluateBar1 = itemView.findViewById(R.id.progress_bar_1_evaluate);

        TextView textEvaluateScore5 = itemView.findViewById(R.id.tv_5_evaluate_score);
        TextView textEvaluateScore4p5 = itemView.findViewById(R.id.tv_4p5_evaluate_score);
        TextView textEvaluateScore4 = itemView.findViewById(R.id.tv_4_evaluate_score);
        TextView textEvaluateScore3p5 = itemView.findViewById(R.id.tv_3p5_evaluate_score);
        TextView textEvaluateScore3 = itemView.findViewById(R.id.tv_3_evaluate_score);
        TextView textEvaluateScore2 = itemView.findViewById(R.id.tv_2_evaluate_score);
        TextView textEvaluateScore1 = itemView.findViewById(R.id.tv_1_evaluate_score);
        TextView[] listTotalTitleScore = new TextView[7];

        HorizontalScrollView hsvEvaluate = itemView.findViewById(R.id.hsv_evaluate);

        LinearLayout detailScoreArea = itemView.findViewById(R.id.ll_detail_score_area);

        LinearLayout ratingScoreAreaLayout = itemView.findViewById(R.id.ll_score_area);
        ratingScoreAreaLayout.setVisibility(View.VISIBLE);

        LinearLayout llKeywordArea = itemView.findViewById(R.id.ll_score_keyword_area);

        TextView tvKeyCategory1 = itemView.findViewById(R.id.tv_key_category_aim);
        TextView tvKeyCategory2 = itemView.findViewById(R.id.tv_key_category_point);
        TextView tvKeyCategory3 = itemView.findViewById(R.id.tv_key_category_facil);

        ReviewPostKeyWordLayout keyCategoryLayout1 = itemView.findViewById(R.id.pktl_key_category_aim);
        ReviewPostKeyWordLayout keyCategoryLayout2 = itemView.findViewById(R.id.pktl_key_category_point);
        ReviewPostKeyWordLayout keyCategoryLayout3 = itemView.findViewById(R.id.pktl_key_category_facil);

        // Each keyword layout expands itself on click; the cast holds because these listeners are
        // attached only to ReviewPostKeyWordLayout views.
        keyCategoryLayout1.setOnClickListener(v -> ((ReviewPostKeyWordLayout) v).onExpaded());
        keyCategoryLayout2.setOnClickListener(v -> ((ReviewPostKeyWordLayout) v).onExpaded());
        keyCategoryLayout3.setOnClickListener(v -> ((ReviewPostKeyWordLayout) v).onExpaded());

        ConstraintLayout keyCategoryLayoutLine1 = itemView.findViewById(R.id.cl_key_line_1);
        ConstraintLayout keyCategoryLayoutLine2 = itemView.findViewById(R.id.cl_key_line_2);
        ConstraintLayout keyCategoryLayoutLine3 = itemView.findViewById(R.id.cl_key_line_3);

        Guideline glDetailScoreArea = itemView.findViewById(R.id.guide_line_binary_answer);

        // Label color marks the highest buckets, count color is the default for every title and
        // count, and the grey progress color with the bold font marks counts that are zero.
        int baseLabelColor               = ContextCompat.getColor(context, R.color.cafeteria_brown_orange);
        int baseCountColor               = ContextCompat.getColor(context, R.color.dark_blue_grey);
        int baseProgressColor            = ContextCompat.getColor(context, R.color.coolgrey);
        Typeface baseTypeFace            = ResourcesCompat.getFont(context, R.font.nanum_bold);

        listTitle[0] = textEvaluate5;
        listTitle[1] = textEvaluate4p5;
        listTitle[2] = textEvaluate4;
        listTitle[3] = textEvaluate3p5;
        listTitle[4] = textEvaluate3;
        listTitle[5] = textEvaluate2;
        listTitle[6] = textEvaluate1;

        listTotalTitleScore[0] = textEvaluateScore5;
        listTotalTitleScore[1] = textEvaluateScore4p5;
        listTotalTitleScore[2] = textEvaluateScore4;
        listTotalTitleScore[3] = textEvaluateScore3p5;
        listTotalTitleScore[4] = textEvaluateScore3;
        listTotalTitleScore[5] = textEvaluateScore2;
        listTotalTitleScore[6] = textEvaluateScore1;

        ReviewScoreData scoreData = listData.getScoreData();

        // The feed image and its text are hidden on every bind.
        ivScoreFeed.setVisibility(View.GONE);
        textEvaluate.setVisibility(View.GONE);

        int totalCount = listData.getTotalCount();
        String strPer = "";

        double dest = scoreData.getScore();

         // The score is shown as is, not rounded: 4.25 becomes "4.25", and 0 becomes "0.0".
         if (dest == 0D) {
            strPer = "0.0";
        }
        else {
            strPer = String.valueOf(dest);
        }

        textScore.setText(strPer);

        float floatPer = 0F;
        if (dest != 0D) {
            floatPer = (float) dest;
        }

        try {
            ratingBar.setRating(floatPer);
            int sum5 = scoreData.getScore5();
            int sum4P5 = scoreData.getScore45();
            int sum4 = scoreData.getScore4();
            int sum3P5 = scoreData.getScore35();
            int sum3 = scoreData.getScore3();
            int sum2 = scoreData.getScore2();
            int sum1 = scoreData.getScore1();

            // Chained Math.max over the seven bucket counts, e.g. counts 10, 0, 25, 3, 25, 1, 0
            // give max 25.
            int temp1 = Math.max(sum2, sum1);
            int temp2 = Math.max(sum3, temp1);
            int temp3 = Math.max(sum3P5, temp2);
            int temp4 = Math.max(sum4, temp3);
            int temp5 = Math.max(sum4P5, temp4);
            int max = Math.max(sum5, temp5);

            boolean first = false;
            boolean second = false;
            boolean third = false;
            boolean fourth = false;
            boolean fifth = false;
            boolean sixth = false;
            boolean seventh = false;

            // Every bucket equal to max is flagged, so ties flag several rows. With the counts
            // above, the 4 and 3 rows are flagged. When all counts are 0, max is 0 and all seven
            // are flagged.
            if (sum5 == max) {
                first = true;
            }

            if (sum4P5 == max) {
                second = true;
            }

            if (sum4 == max) {
                third = true;
            }

            if (sum3P5 == max) {
                fourth = true;
            }

            if (sum3 == max) {
                fifth = true;
            }

            if (sum2 == max) {
                sixth = true;
            }

            if (sum1 == max) {
                seventh = true;
            }

            // Resets every title and count to the count color first, so label colors set on an
            // earlier bind of this holder do not persist; typefaces and bar drawables are not
            // reset here.
            setScoreTextColors(listTitle, listTotalTitleScore, baseCountColor);

            if (first) {
                setTextColor(listTitle[0], listTotalTitleScore[0], baseLabelColor);
                pgEvaluateBar5.setProgressDrawable(progressDrawable);
            }

            if (second) {
                setTextColor(listTitle[1], listTotalTitleScore[1], baseLabelColor);
                pgEvaluateBar4p5.setProgressDrawable(progressDrawable);
            }

            if (third) {
                setTextColor(listTitle[2], listTotalTitleScore[2], baseLabelColor);
                pgEvaluateBar4.setProgressDrawable(progressDrawable);
            }

            if (fourth) {
                setTextColor(listTitle[3], listTotalTitleScore[3], baseLabelColor);
                pgEvaluateBar3p5.setProgressDrawable(progressDrawable);
            }

            if (fifth) {
                setTextColor(listTitle[4], listTotalTitleScore[4], baseLabelColor);
                pgEvaluateBar3.setProgressDrawable(progressDrawable);
            }

            if (sixth) {
                setTextColor(listTitle[5], listTotalTitleScore[5], baseLabelColor);
                pgEvaluateBar2.setProgressDrawable(progressDrawable);
            }

            if (seventh) {
                setTextColor(listTitle[6], listTotalTitleScore[6], baseLabelColor);
                pgEvaluateBar1.setProgressDrawable(progressDrawable);
            }

            // Counts are shown in parentheses through CommonUtils.toKFormat, and each bar shows
            // the bucket's share of totalCount: sum5 30 of 120 reviews gives progress 25.
            textEvaluateScore5.setText("(" + CommonUtils.toKFormat(sum5) + ")");
            pgEvaluateBar5.setProgress(progressPercent(totalCount, sum5));

            textEvaluateScore4p5.setText("(" + CommonUtils.toKFormat(sum4P5) + ")");
            pgEvaluateBar4p5.setProgress(progressPercent(totalCount, sum4P5));

            textEvaluateScore4.setText("(" + CommonUtils.toKFormat(sum4) + ")");
            pgEvaluateBar4.setProgress(progressPercent(totalCount, sum4));

            textEvaluateScore3p5.setText("(" + CommonUtils.toKFormat(sum3P5) + ")");
            pgEvaluateBar3p5.setProgress(progressPercent(totalCount, sum3P5));

            textEvaluateScore3.setText("(" + CommonUtils.toKFormat(sum3) + ")");
            pgEvaluateBar3.setProgress(progressPercent(totalCount, sum3));

            textEvaluateScore2.setText("(" + CommonUtils.toKFormat(sum2) + ")");
            pgEvaluateBar2.setProgress(progressPercent(totalCount, sum2));


            textEvaluateScore1.setText("(" + CommonUtils.toKFormat(sum1) + ")");
            pgEvaluateBar1.setProgress(progressPercent(totalCount, sum1));

            int[] listSum = new int[7];

            listSum[0] = sum5;
            listSum[1] = sum4P5;
            listSum[2] = sum4;
            listSum[3] = sum3P5;
            listSum[4] = sum3;
            listSum[5] = sum2;
            listSum[6] = sum1;

            // Runs after the highlighting, so a zero count is always grey and bold, even when it
            // was flagged as max. If every count is 0, all counts turn grey while the titles keep
            // the label color.
            for (int loop = 0; loop < listSum.length; loop++) {

                int l_sum = listSum[loop];

                if (l_sum == 0) {
                    listTotalTitleScore[loop].setTextColor(baseProgressColor);
                    listTotalTitleScore[loop].setTypeface(baseTypeFace);
                }
            }

            // With no 4.5 ratings, the four 4.5 views are hidden and the guideline moves to 105dp
            // converted to pixels (density 3 gives 315px). Otherwise the views are shown and the
            // guideline returns to defaultGuideBegin. Both branches are needed because a reused
            // holder may carry the other state.
            if (sum4P5 == 0) {
                text4p5evaluate.setVisibility(View.GONE);
                textEvaluate4p5.setVisibility(View.GONE);
                pgEvaluateBar4p5.setVisibility(View.GONE);
                textEvaluateScore4p5.setVisibility(View.GONE);
                float density = context.getResources().getDisplayMetrics().density;
                int dp = (int) (105 * density);
                glDetailScoreArea.setGuidelineBegin(dp);
            }
            else {
                text4p5evaluate.setVisibility(View.VISIBLE);
                textEvaluate4p5.setVisibility(View.VISIBLE);
                pgEvaluateBar4p5.setVisibility(View.VISIBLE);
                textEvaluateScore4p5.setVisibility(View.VISIBLE);
                glDetailScoreArea.setGuidelineBegin(defaultGuideBegin);
            }

            // Same show or hide rule for the 3.5 row, with no guideline change.
            if (sum3P5 == 0) {
                text3p5evaluate.setVisibility(View.GONE);
                textEvaluate3p5.setVisibility(View.GONE);
                pgEvaluateBar3p5.setVisibility(View.GONE);
                textEvaluateScore3p5.setVisibility(View.GONE);
            }
            else {
                text3p5evaluate.setVisibility(View.VISIBLE);
                textEvaluate3p5.setVisibility(View.VISIBLE);
                pgEvaluateBar3p5.setVisibility(View.VISIBLE);
                textEvaluateScore3p5.setVisibility(View.VISIBLE);
            }
            ScoreData tasteScoreData = scoreData.getTasteDetailScore();
            ScoreData priceScoreData = scoreData.getPriceDetailScore();
            ScoreData serviceScoreData = scoreData.getServiceDetailScore();

            // add evaluate score row
            detailScoreArea.removeAllViews();
            // The area is cleared just before this, so rows from an earlier bind are not stacked.
            // Rows are added in the order taste, price, service, and addScoreRow gives only the
            // last one a right margin.
            if (detailScoreArea.getChildCount() == 0) {
                this.addScoreRow(context, detailScoreArea, "맛", (float) tasteScoreData.getAverage(), tasteScoreData.getScores());
                this.addScoreRow(context, detailScoreArea, "가격", (float) priceScoreData.getAverage(), priceScoreData.getScores());
                this.addScoreRow(context, detailScoreArea, "응대", (float) serviceScoreData.getAverage(), serviceScoreData.getScores());
            }
            // Visibility of the horizontal score scroller depends on the taste average alone;
            // price and service averages are not checked.
            if (tasteScoreData.getAverage() == 0) {
                hsvEvaluate.setVisibility(View.GONE);
            }
            else {
                hsvEvaluate.setVisibility(View.VISIBLE);
            }

            // A user list shows the title in quotes followed by its distribution text. Otherwise a
            // positive totalCount gives "n건의 방문자 평가", and 0 or less gives the empty text.
            if (strHeaderType.equals("user_review_list")) {
                textHeader.setText("'" + scoreData.getTitle() + "'" + "님의 평가 분포");
            }
            else if (totalCount > 0) {
                textHeader.setText(totalCount + "건의 방문자 평가");
            }
            else {
                textHeader.setText("방문자 평가 없음");
            }

            // All three keyword lines are hidden first, so only categories present in this data
            // are shown again below. An empty or null keyword list hides the whole area, and the
            // return ends the bind here.
            if (scoreData.getKeywords() !=null && scoreData.getKeywords().size() > 0) {
                llKeywordArea.setVisibility(View.VISIBLE);
                keyCategoryLayoutLine1.setVisibility(View.GONE);
                keyCategoryLayoutLine2.setVisibility(View.GONE);
                keyCategoryLayoutLine3.setVisibility(View.GONE);
            }
            else {
                llKeywordArea.setVisibility(View.GONE);
                return;
            }

            ArrayList<KeywordData> keywords = scoreData.getKeywords();

            if (keywords == null || keywords.isEmpty()) {
                llKeywordArea.setVisibility(View.GONE);
                return;
            }

            // Each entry is matched by its text to one of three fixed categories, and other texts
            // are ignored. A line is shown only when both the name and its keyword list are
            // non-empty, and its layout is cleared before UIUtil.setKeywords fills it. If a
            // category repeats, the later entry decides the line's final state.
            for (int loop = 0; loop < keywords.size(); loop++) {
                KeywordData data = keywords.get(loop);
                String category = data.getText();
                ArrayList<SplitCountList> keyword_countList = data.getSplitCountList();

                boolean isKeywordList = false;

                if (keyword_countList != null && !keyword_countList.isEmpty()) {
                    isKeywordList = true;
                }

                boolean isCategoryName = false;

                if (category != null && !category.isEmpty()) {
                    isCategoryName = true;
                }

                if ("방문목적".equals(category)) {
                    if (isCategoryName && isKeywordList) {
                        keyCategoryLayoutLine1.setVisibility(View.VISIBLE);
                        tvKeyCategory1.setText(category);
                        // clear view
                        keyCategoryLayout1.removeAllViews();
                        // insert view
                        UIUtil.setKeywords(context, keyCategoryLayout1, keyword_countList);
                    }
                    else {
                        keyCategoryLayoutLine1.setVisibility(View.GONE);
                    }
                }
                else if ("분위기".equals(category)) {
                    if (isCategoryName && isKeywordList) {
                        keyCategoryLayoutLine2.setVisibility(View.VISIBLE);
                        tvKeyCategory2.setText(category);
                        // clear view
                        keyCategoryLayout2.removeAllViews();
                        // insert view
                        UIUtil.setKeywords(context, keyCategoryLayout2, keyword_countList);
                    }
                    else {
                        keyCategoryLayoutLine2.setVisibility(View.GONE);
                    }
                }
                else if ("편의시설".equals(category)) {
                    if (isCategoryName && isKeywordList) {
                        keyCategoryLayoutLine3.setVisibility(View.VISIBLE);
                        tvKeyCategory3.setText(category);
                        // clear view
                        keyCategoryLayout3.removeAllViews();
                        // insert view
                        UIUtil.setKeywords(context, keyCategoryLayout3, keyword_countList);
                    }
                    else {
                        keyCategoryLayoutLine3.setVisibility(View.GONE);
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
