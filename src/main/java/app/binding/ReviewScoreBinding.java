/*
 * Binds the views of the review_score layout to typed, final fields, so callers can reach them
 * without repeated id lookups. inflate builds the view tree from R.layout.review_score, optionally
 * adds it to a parent, and hands the tree to bind. bind looks up each required child by id and
 * stops at the first one that is absent; otherwise it passes all found views to the private
 * constructor, which only stores them. The resulting object holds references into a single view
 * tree and keeps no other state, so it stays meaningful only while that tree is in use. getRoot
 * exposes the top ConstraintLayout so a caller can place it on screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenrarix.android.common.customview.DiningReadOnlyRatingBar;
import com.zenrarix.android.common.customview.ReviewPostKeyWordLayout;
import com.zenrarix.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 평가 점수 영역 레이아웃 바인딩 클래스
 */
public final class ReviewScoreBinding implements ViewBinding {
    /**
     * Top-level view of the bound layout. bind casts the view it receives to ConstraintLayout, so
     * the layout's root must be of that class. getRoot hands back this exact reference.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * acceptable, bad, good, normal, satisfied, veryBad and veryGood each get one ProgressBar and
     * three TextViews (plain, Bg and Score). The four members of a group are found by ids with a
     * shared prefix, for example acceptableBar, acceptableBgText, acceptableScoreText and
     * acceptableText. All fields are public and final, so each reference is fixed once bind
     * succeeds, while the views themselves stay mutable.
     */
    @NonNull
    public final ProgressBar acceptableBar;

    @NonNull
    public final TextView acceptableBgText;

    @NonNull
    public final TextView acceptableScoreText;

    @NonNull
    public final TextView acceptableText;

    @NonNull
    public final ProgressBar badBar;

    @NonNull
    public final TextView badBgText;

    @NonNull
    public final TextView badScoreText;

    @NonNull
    public final TextView badText;

    /**
     * Bound from R.id.scoreDetailScroll but passed to the constructor as hsScoreDetailScoreArea,
     * so the parameter name and the field name do not match.
     */
    @NonNull
    public final HorizontalScrollView scoreDetailScroll;

    /**
     * Both Guideline views, scoreGuideline and scoreGuideline2, are checked in bind like every
     * other child. Removing either from the layout therefore makes binding throw, even if no
     * caller reads these fields.
     */
    @NonNull
    public final Guideline scoreGuideline;

    @NonNull
    public final Guideline scoreGuideline2;

    /**
     * Filled from R.id.review_score_description_text, whose name does not follow the field's name.
     * Renaming that id in the layout needs the matching change in bind, or binding fails at that
     * step.
     */
    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ProgressBar goodBar;

    @NonNull
    public final TextView goodBgText;

    @NonNull
    public final TextView goodScoreText;

    @NonNull
    public final TextView goodText;

    /**
     * scoreKeyword1Area to scoreKeyword3Area pair with llScoreKeyword1 to llScoreKeyword3 and
     * keyword1Text to keyword3Text. Together they form three numbered sets, each made of a
     * ConstraintLayout, a ReviewPostKeyWordLayout and a TextView.
     */
    @NonNull
    public final ConstraintLayout scoreKeyword1Area;

    @NonNull
    public final ConstraintLayout scoreKeyword2Area;

    @NonNull
    public final ConstraintLayout scoreKeyword3Area;

    @NonNull
    public final ConstraintLayout scoreTotalScoreArea;

    @NonNull
    public final TextView keyword1Text;

    @NonNull
    public final TextView keyword2Text;

    @NonNull
    public final TextView keyword3Text;

    /**
     * Declared as plain View, so bind applies no cast to it, and a view of any class carrying this
     * id is accepted. This differs from the neighbouring fields whose names also start with ll but
     * are typed LinearLayout or ReviewPostKeyWordLayout.
     */
    @NonNull
    public final View llScoreDetailScoreAreaLine;

    @NonNull
    public final ReviewPostKeyWordLayout llScoreKeyword1;

    @NonNull
    public final ReviewPostKeyWordLayout llScoreKeyword2;

    @NonNull
    public final ReviewPostKeyWordLayout llScoreKeyword3;

    @NonNull
    public final ProgressBar normalBar;

    @NonNull
    public final TextView normalBgText;

    @NonNull
    public final TextView normalScoreText;

    @NonNull
    public final TextView normalText;

    @NonNull
    public final ProgressBar satisfiedBar;

    @NonNull
    public final TextView satisfiedBgText;

    @NonNull
    public final TextView satisfiedScoreText;

    @NonNull
    public final TextView satisfiedText;

    /**
     * scoreAreaLine, scoreBottomLine and keywordAreaLine receive the constructor's
     * llScoreAreaLine, llScoreBottomLine and llKeywordAreaLine. Their ids drop the ll prefix that
     * the parameters carry.
     */
    @NonNull
    public final LinearLayout scoreAreaLine;

    @NonNull
    public final LinearLayout scoreBottomLine;

    /**
     * Keeps the ll prefix in its id, its parameter and its field alike, unlike the other
     * LinearLayout fields above.
     */
    @NonNull
    public final LinearLayout llScoreDetailScoreArea;

    @NonNull
    public final ImageView scoreTitleIcon;

    /**
     * Filled from R.id.review_score_title_text rather than an id matching the field name, in the
     * same way as descriptionText.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Typed as the DiningReadOnlyRatingBar class, so bind casts to it. A view of another class
     * under R.id.totalScoreRating would throw ClassCastException during binding.
     */
    @NonNull
    public final DiningReadOnlyRatingBar totalScoreRating;

    @NonNull
    public final TextView totalScoreText;

    @NonNull
    public final TextView veryBadBgText;

    @NonNull
    public final TextView veryBadScoreText;

    @NonNull
    public final TextView veryBadText;

    /**
     * ImageView bound from R.id.profileCheck. It is declared among the veryBad fields, but its id
     * shares no prefix with that group.
     */
    @NonNull
    public final ImageView profileCheck;

    @NonNull
    public final ProgressBar veryBadBar;

    @NonNull
    public final ProgressBar veryGoodBar;

    @NonNull
    public final TextView veryGoodBgText;

    @NonNull
    public final TextView veryGoodScoreText;

    @NonNull
    public final TextView veryGoodText;

    @NonNull
    public final LinearLayout keywordAreaLine;

    @NonNull
    public final LinearLayout scoreKeywordArea;

    /**
     * Private, so instances come only from bind, which has already confirmed that each view
     * exists. Each argument is assigned to one field and nothing else happens. The arguments are
     * positional and long runs share a type, especially the TextViews. Swapping two of them here
     * or in the call in bind still compiles, but it silently wires views to the wrong fields.
     */
    private ReviewScoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clScoreKeyword1Area,
            @NonNull ConstraintLayout clScoreKeyword2Area,
            @NonNull ConstraintLayout clScoreKeyword3Area,
            @NonNull ConstraintLayout clScoreTotalScoreArea,
            @NonNull Guideline scoreGuideline, @NonNull Guideline scoreGuideline2,
            @NonNull HorizontalScrollView hsScoreDetailScoreArea,
            @NonNull ImageView ivProfileCheck, @NonNull ImageView ivScoreTitleIcon,
            @NonNull LinearLayout llKeywordAreaLine,
            @NonNull LinearLayout llScoreAreaLine,
            @NonNull LinearLayout llScoreBottomLine,
            @NonNull LinearLayout llScoreDetailScoreArea,
            @NonNull View llScoreDetailScoreAreaLine,
            @NonNull ReviewPostKeyWordLayout llScoreKeyword1,
            @NonNull ReviewPostKeyWordLayout llScoreKeyword2,
            @NonNull ReviewPostKeyWordLayout llScoreKeyword3,
            @NonNull LinearLayout llScoreKeywordArea,
            @NonNull ProgressBar pbScoreAcceptable, @NonNull ProgressBar pbScoreBad,
            @NonNull ProgressBar pbScoreGood, @NonNull ProgressBar pbScoreNormal,
            @NonNull ProgressBar pbScoreSatisfied, @NonNull ProgressBar pbScoreVeryBad,
            @NonNull ProgressBar pbScoreVeryGood,
            @NonNull DiningReadOnlyRatingBar ratScoreTotalScore,
            @NonNull TextView tvScoreAcceptable, @NonNull TextView tvScoreAcceptableBg,
            @NonNull TextView tvScoreAcceptableScore, @NonNull TextView tvScoreBad,
            @NonNull TextView tvScoreBadBg, @NonNull TextView tvScoreBadScore,
            @NonNull TextView tvScoreDescription, @NonNull TextView tvScoreGood,
            @NonNull TextView tvScoreGoodBg, @NonNull TextView tvScoreGoodScore,
            @NonNull TextView tvScoreKeyword1, @NonNull TextView tvScoreKeyword2,
            @NonNull TextView tvScoreKeyword3, @NonNull TextView tvScoreNormal,
            @NonNull TextView tvScoreNormalBg, @NonNull TextView tvScoreNormalScore,
            @NonNull TextView tvScoreSatisfied, @NonNull TextView tvScoreSatisfiedBg,
            @NonNull TextView tvScoreSatisfiedScore, @NonNull TextView tvScoreTitle,
            @NonNull TextView tvScoreTotalScore, @NonNull TextView tvScoreVeryBad,
            @NonNull TextView tvScoreVeryBadBg, @NonNull TextView tvScoreVeryBadScore,
            @NonNull TextView tvScoreVeryGood, @NonNull TextView tvScoreVeryGoodBg,
            @NonNull TextView tvScoreVeryGoodScore) {
        // The order of these assignments has no effect; only the pairing of each parameter with
        // its field matters.
        this.rootView = rootView;
        this.scoreKeyword1Area = clScoreKeyword1Area;
        this.scoreKeyword2Area = clScoreKeyword2Area;
        this.scoreKeyword3Area = clScoreKeyword3Area;
        this.scoreTotalScoreArea = clScoreTotalScoreArea;
        this.scoreGuideline = scoreGuideline;
        this.scoreGuideline2 = scoreGuideline2;
        this.scoreDetailScroll = hsScoreDetailScoreArea;
        this.profileCheck = ivProfileCheck;
        this.scoreTitleIcon = ivScoreTitleIcon;
        this.keywordAreaLine = llKeywordAreaLine;
        this.scoreAreaLine = llScoreAreaLine;
        this.scoreBottomLine = llScoreBottomLine;
        this.llScoreDetailScoreArea = llScoreDetailScoreArea;
        this.llScoreDetailScoreAreaLine = llScoreDetailScoreAreaLine;
        this.llScoreKeyword1 = llScoreKeyword1;
        this.llScoreKeyword2 = llScoreKeyword2;
        this.llScoreKeyword3 = llScoreKeyword3;
        this.scoreKeywordArea = llScoreKeywordArea;
        this.acceptableBar = pbScoreAcceptable;
        this.badBar = pbScoreBad;
        this.goodBar = pbScoreGood;
        this.normalBar = pbScoreNormal;
        this.satisfiedBar = pbScoreSatisfied;
        this.veryBadBar = pbScoreVeryBad;
        this.veryGoodBar = pbScoreVeryGood;
        this.totalScoreRating = ratScoreTotalScore;
        this.acceptableText = tvScoreAcceptable;
        this.acceptableBgText = tvScoreAcceptableBg;
        this.acceptableScoreText = tvScoreAcceptableScore;
        this.badText = tvScoreBad;
        this.badBgText = tvScoreBadBg;
        this.badScoreText = tvScoreBadScore;
        this.descriptionText = tvScoreDescription;
        this.goodText = tvScoreGood;
        this.goodBgText = tvScoreGoodBg;
        this.goodScoreText = tvScoreGoodScore;
        this.keyword1Text = tvScoreKeyword1;
        this.keyword2Text = tvScoreKeyword2;
        this.keyword3Text = tvScoreKeyword3;
        this.normalText = tvScoreNormal;
        this.normalBgText = tvScoreNormalBg;
        this.normalScoreText = tvScoreNormalScore;
        this.satisfiedText = tvScoreSatisfied;
        this.satisfiedBgText = tvScoreSatisfiedBg;
        this.satisfiedScoreText = tvScoreSatisfiedScore;
        this.titleText = tvScoreTitle;
        this.totalScoreText = tvScoreTotalScore;
        this.veryBadText = tvScoreVeryBad;
        this.veryBadBgText = tvScoreVeryBadBg;
        this.veryBadScoreText = tvScoreVeryBadScore;
        this.veryGoodText = tvScoreVeryGood;
        this.veryGoodBgText = tvScoreVeryGoodBg;
        this.veryGoodScoreText = tvScoreVeryGoodScore;
    }

    /**
     * Returns the same ConstraintLayout that bind was given, with no further lookup or check.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and attachToParent false. The root is therefore neither attached
     * nor given layout params from a container, and the caller must add getRoot() somewhere
     * itself.
     */
    @NonNull
    public static ReviewScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReviewScoreBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to LayoutInflater.inflate, so the call returns the layout's own root
        // instead of the parent, and that root is what bind needs. When parent is non-null, it is
        // still used to build the root's layout params, even though nothing is attached yet.
        View root = inflater.inflate(R.layout.review_score, parent, false);
        // Attaching happens here by hand with addView after inflation. This matches letting the
        // inflater attach, while root keeps pointing at the layout root. Callers passing true must
        // supply a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Views built by inflate go through the same checks as any other tree, so a layout missing
        // a required id fails here as well.
        return bind(root);
    }

    /**
     * Looks up the required children in a fixed order and returns a binding only when all of them
     * are found. A missing view makes the block exit early, and the method throws
     * NullPointerException naming that id. A view of the wrong class throws ClassCastException at
     * its cast instead. It also accepts a tree that was not built by inflate, as long as the
     * tree's root is a ConstraintLayout.
     */
    @NonNull
    public static ReviewScoreBinding bind(@NonNull View rootView) {
        // 필수 뷰가 하나라도 없으면 블록을 빠져나가 해당 ID 이름과 함께 예외를 던진다.
        int id;
        // The labelled block lets every null check jump straight to the throw below by break,
        // while the success path leaves by return from inside the block. Code after the block
        // therefore runs only on failure.
        missingId:
        {
            // id is set before each lookup and left unchanged when a check breaks, so after the
            // block it still holds the id that failed. For example, if scoreKeyword1Area is found
            // but scoreKeyword2Area is not, the second check breaks with id equal to
            // R.id.scoreKeyword2Area. The message names that view, and later views are never
            // looked up.
            id = R.id.scoreKeyword1Area;
            // ViewBindings.findChildViewById returns null when nothing under rootView has the id,
            // and that null is what each step tests for.
            ConstraintLayout clScoreKeyword1Area = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clScoreKeyword1Area == null) {
                break missingId;
            }

            id = R.id.scoreKeyword2Area;
            ConstraintLayout clScoreKeyword2Area = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clScoreKeyword2Area == null) {
                break missingId;
            }

            id = R.id.scoreKeyword3Area;
            ConstraintLayout clScoreKeyword3Area = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clScoreKeyword3Area == null) {
                break missingId;
            }

            id = R.id.scoreTotalScoreArea;
            ConstraintLayout clScoreTotalScoreArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clScoreTotalScoreArea == null) {
                break missingId;
            }

            id = R.id.scoreGuideline;
            Guideline guidelineScore = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineScore == null) {
                break missingId;
            }

            id = R.id.scoreGuideline2;
            Guideline guidelineScore2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineScore2 == null) {
                break missingId;
            }

            id = R.id.scoreDetailScroll;
            HorizontalScrollView hsScoreDetailScoreArea = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (hsScoreDetailScoreArea == null) {
                break missingId;
            }

            id = R.id.profileCheck;
            ImageView ivProfileCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProfileCheck == null) {
                break missingId;
            }

            id = R.id.scoreTitleIcon;
            ImageView ivScoreTitleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivScoreTitleIcon == null) {
                break missingId;
            }

            id = R.id.keywordAreaLine;
            LinearLayout llKeywordAreaLine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llKeywordAreaLine == null) {
                break missingId;
            }

            id = R.id.scoreAreaLine;
            LinearLayout llScoreAreaLine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llScoreAreaLine == null) {
                break missingId;
            }

            id = R.id.scoreBottomLine;
            LinearLayout llScoreBottomLine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llScoreBottomLine == null) {
                break missingId;
            }

            id = R.id.llScoreDetailScoreArea;
            LinearLayout llScoreDetailScoreArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llScoreDetailScoreArea == null) {
                break missingId;
            }

            // No cast here, matching the View-typed field, so this step checks only that the id is
            // present.
            id = R.id.llScoreDetailScoreAreaLine;
            View llScoreDetailScoreAreaLine = ViewBindings.findChildViewById(rootView, id);
            if (llScoreDetailScoreAreaLine == null) {
                break missingId;
            }

            id = R.id.llScoreKeyword1;
            ReviewPostKeyWordLayout llScoreKeyword1 = (ReviewPostKeyWordLayout) ViewBindings.findChildViewById(rootView, id);
            if (llScoreKeyword1 == null) {
                break missingId;
            }

            id = R.id.llScoreKeyword2;
            ReviewPostKeyWordLayout llScoreKeyword2 = (ReviewPostKeyWordLayout) ViewBindings.findChildViewById(rootView, id);
            if (llScoreKeyword2 == null) {
                break missingId;
            }

            id = R.id.llScoreKeyword3;
            ReviewPostKeyWordLayout llScoreKeyword3 = (ReviewPostKeyWordLayout) ViewBindings.findChildViewById(rootView, id);
            if (llScoreKeyword3 == null) {
                break missingId;
            }

            id = R.id.scoreKeywordArea;
            LinearLayout llScoreKeywordArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llScoreKeywordArea == null) {
                break missingId;
            }

            id = R.id.acceptableBar;
            ProgressBar pbScoreAcceptable = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbScoreAcceptable == null) {
                break missingId;
            }

            id = R.id.badBar;
            ProgressBar pbScoreBad = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbScoreBad == null) {
                break missingId;
            }

            id = R.id.goodBar;
            ProgressBar pbScoreGood = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbScoreGood == null) {
                break missingId;
            }

            id = R.id.normalBar;
            ProgressBar pbScoreNormal = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbScoreNormal == null) {
                break missingId;
            }

            id = R.id.satisfiedBar;
            ProgressBar pbScoreSatisfied = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbScoreSatisfied == null) {
                break missingId;
            }

            id = R.id.veryBadBar;
            ProgressBar pbScoreVeryBad = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbScoreVeryBad == null) {
                break missingId;
            }

            id = R.id.veryGoodBar;
            ProgressBar pbScoreVeryGood = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbScoreVeryGood == null) {
                break missingId;
            }

            // This cast is where a view of a different class under this id fails with
            // ClassCastException, before the later text lookups run.
            id = R.id.totalScoreRating;
            DiningReadOnlyRatingBar ratScoreTotalScore = (DiningReadOnlyRatingBar) ViewBindings.findChildViewById(rootView, id);
            if (ratScoreTotalScore == null) {
                break missingId;
            }

            id = R.id.acceptableText;
            TextView tvScoreAcceptable = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreAcceptable == null) {
                break missingId;
            }

            id = R.id.acceptableBgText;
            TextView tvScoreAcceptableBg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreAcceptableBg == null) {
                break missingId;
            }

            id = R.id.acceptableScoreText;
            TextView tvScoreAcceptableScore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreAcceptableScore == null) {
                break missingId;
            }

            id = R.id.badText;
            TextView tvScoreBad = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreBad == null) {
                break missingId;
            }

            id = R.id.badBgText;
            TextView tvScoreBadBg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreBadBg == null) {
                break missingId;
            }

            id = R.id.badScoreText;
            TextView tvScoreBadScore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreBadScore == null) {
                break missingId;
            }

            // The description id uses a different naming style from its neighbours. Its value
            // lands in tvScoreDescription and then descriptionText.
            id = R.id.review_score_description_text;
            TextView tvScoreDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreDescription == null) {
                break missingId;
            }

            id = R.id.goodText;
            TextView tvScoreGood = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreGood == null) {
                break missingId;
            }

            id = R.id.goodBgText;
            TextView tvScoreGoodBg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreGoodBg == null) {
                break missingId;
            }

            id = R.id.goodScoreText;
            TextView tvScoreGoodScore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreGoodScore == null) {
                break missingId;
            }

            id = R.id.keyword1Text;
            TextView tvScoreKeyword1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreKeyword1 == null) {
                break missingId;
            }

            id = R.id.keyword2Text;
            TextView tvScoreKeyword2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreKeyword2 == null) {
                break missingId;
            }

            id = R.id.keyword3Text;
            TextView tvScoreKeyword3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreKeyword3 == null) {
                break missingId;
            }

            id = R.id.normalText;
            TextView tvScoreNormal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreNormal == null) {
                break missingId;
            }

            id = R.id.normalBgText;
            TextView tvScoreNormalBg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreNormalBg == null) {
                break missingId;
            }

            id = R.id.normalScoreText;
            TextView tvScoreNormalScore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreNormalScore == null) {
                break missingId;
            }

            id = R.id.satisfiedText;
            TextView tvScoreSatisfied = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreSatisfied == null) {
                break missingId;
            }

            id = R.id.satisfiedBgText;
            TextView tvScoreSatisfiedBg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreSatisfiedBg == null) {
                break missingId;
            }

            id = R.id.satisfiedScoreText;
            TextView tvScoreSatisfiedScore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreSatisfiedScore == null) {
                break missingId;
            }

            // Same naming style as the description id; it feeds tvScoreTitle and then titleText.
            id = R.id.review_score_title_text;
            TextView tvScoreTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreTitle == null) {
                break missingId;
            }

            id = R.id.totalScoreText;
            TextView tvScoreTotalScore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreTotalScore == null) {
                break missingId;
            }

            id = R.id.veryBadText;
            TextView tvScoreVeryBad = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreVeryBad == null) {
                break missingId;
            }

            id = R.id.veryBadBgText;
            TextView tvScoreVeryBadBg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreVeryBadBg == null) {
                break missingId;
            }

            id = R.id.veryBadScoreText;
            TextView tvScoreVeryBadScore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreVeryBadScore == null) {
                break missingId;
            }

            id = R.id.veryGoodText;
            TextView tvScoreVeryGood = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreVeryGood == null) {
                break missingId;
            }

            id = R.id.veryGoodBgText;
            TextView tvScoreVeryGoodBg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreVeryGoodBg == null) {
                break missingId;
            }

            id = R.id.veryGoodScoreText;
            TextView tvScoreVeryGoodScore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreVeryGoodScore == null) {
                break missingId;
            }

            // Passes the views in the exact order of the constructor's parameters. The rootView
            // cast runs only after all child lookups have succeeded, so a non-ConstraintLayout
            // root is reported last, as a ClassCastException.
            return new ReviewScoreBinding((ConstraintLayout) rootView, clScoreKeyword1Area,
                    clScoreKeyword2Area, clScoreKeyword3Area, clScoreTotalScoreArea,
                    guidelineScore, guidelineScore2,
                    hsScoreDetailScoreArea, ivProfileCheck, ivScoreTitleIcon,
                    llKeywordAreaLine, llScoreAreaLine,
                    llScoreBottomLine, llScoreDetailScoreArea,
                    llScoreDetailScoreAreaLine, llScoreKeyword1,
                    llScoreKeyword2, llScoreKeyword3, llScoreKeywordArea,
                    pbScoreAcceptable, pbScoreBad, pbScoreGood,
                    pbScoreNormal, pbScoreSatisfied,
                    pbScoreVeryBad, pbScoreVeryGood, ratScoreTotalScore,
                    tvScoreAcceptable, tvScoreAcceptableBg,
                    tvScoreAcceptableScore, tvScoreBad, tvScoreBadBg,
                    tvScoreBadScore, tvScoreDescription, tvScoreGood,
                    tvScoreGoodBg, tvScoreGoodScore, tvScoreKeyword1,
                    tvScoreKeyword2, tvScoreKeyword3, tvScoreNormal,
                    tvScoreNormalBg, tvScoreNormalScore,
                    tvScoreSatisfied, tvScoreSatisfiedBg,
                    tvScoreSatisfiedScore, tvScoreTitle, tvScoreTotalScore,
                    tvScoreVeryBad, tvScoreVeryBadBg, tvScoreVeryBadScore,
                    tvScoreVeryGood, tvScoreVeryGoodBg, tvScoreVeryGoodScore);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name in package:type/entry form, so the message shows a readable name instead
        // of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract of bind and of both
        // inflate overloads, so callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
