/*
 * Keeps the player's counters in the private "progress" SharedPreferences file, looked up anew
 * from whatever Context each call receives. The shared instance holds no state of its own. Setters
 * use apply, so a read right after a write sees the new value while the disk write finishes later.
 */
package com.norlarex.carikata.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The player's progress kept in SharedPreferences: hint points, total score, leaderboard high score
 * and the ids of the questions already scored.
 */
public class ProgressStore {

    private static final ProgressStore instance = new ProgressStore();

    private static final String HINT_POINTS = "hint_points";
    private static final String TOTAL_SCORE = "total_score";
    private static final String HIGH_SCORE = "high_score";
    private static final String SCORED_QUESTIONS = "scored_questions";

    public static ProgressStore getInstance() {
        return instance;
    }

    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("progress", Context.MODE_PRIVATE);
    }

    /**
     * -99 when no hint points were ever stored.
     */
    public int getHintPoints(Context context) {
        // The -99 default lets callers tell a count that was never stored apart from a real zero.
        return preferences(context).getInt(HINT_POINTS, -99);
    }

    public void setHintPoints(Context context, int points) {
        preferences(context).edit().putInt(HINT_POINTS, points).apply();
    }

    public int getTotalScore(Context context) {
        return preferences(context).getInt(TOTAL_SCORE, 0);
    }

    public void setTotalScore(Context context, int score) {
        preferences(context).edit().putInt(TOTAL_SCORE, score).apply();
    }

    public int getHighScore(Context context) {
        return preferences(context).getInt(HIGH_SCORE, 0);
    }

    public void setHighScore(Context context, int score) {
        preferences(context).edit().putInt(HIGH_SCORE, score).apply();
    }

    public void markQuestionScored(Context context, int questionId) {
        // The set read from preferences is copied before adding, since that returned set must not
        // be changed in place.
        Set<String> scored = new HashSet<String>(preferences(context).getStringSet(SCORED_QUESTIONS, new HashSet<String>()));
        // Adding an id that is already there changes nothing, so scoring a question twice counts
        // once.
        scored.add(String.valueOf(questionId));
        preferences(context).edit().putStringSet(SCORED_QUESTIONS, scored).apply();
    }

    public int getSolvedCount(Context context) {
        // Counts distinct scored ids; 0 before any question is scored.
        return preferences(context).getStringSet(SCORED_QUESTIONS, new HashSet<String>()).size();
    }
}
