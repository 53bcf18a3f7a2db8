package com.zenrarix.android.feature.common.review.data.score;

import java.util.HashMap;

import scorestat.ScoreInfo;

/**
 * One detail score of a restaurant (taste, price or service): its average and the share of good,
 * normal and bad ratings, keyed "good", "normal", "bad".
 */
public class ScoreData {
    private double average;
    private HashMap<String, ScoreInfo> scores = new HashMap<>();

    public double getAverage() {
        return average;
    }

    public void setAverage(double average) {
        this.average = average;
    }

    public HashMap<String, ScoreInfo> getScores() {
        return scores;
    }

    public void setScores(HashMap<String, ScoreInfo> scores) {
        this.scores = scores;
    }
}
