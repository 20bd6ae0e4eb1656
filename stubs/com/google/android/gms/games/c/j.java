/*
 * Plain stand-in for Play Games' Leaderboards, kept under its renamed name. No server is reached:
 * submitted scores are kept in memory, the best per leaderboard, and loaded back from there.
 */
package com.google.android.gms.games.c;

import android.content.Intent;

import com.google.android.gms.common.api.e;
import com.google.android.gms.common.api.g;

import java.util.HashMap;
import java.util.Map;

public class j {

    private final Map<String, Long> scores = new HashMap<String, Long>();

    /** loadCurrentPlayerLeaderboardScore */
    public g<b_2> b(e client, String leaderboardId, int span, int collection) {
        // Span and collection are ignored: one score per leaderboard answers every query.
        Long score = client.d() ? scores.get(leaderboardId) : null;
        return new g<b_2>(new b_2(client.d() ? 0 : 4, score == null ? null : new b_2.Score(score)));
    }

    /** submitScore */
    public void a(e client, String leaderboardId, long score) {
        Long best = scores.get(leaderboardId);
        // Only a higher score replaces the kept one, even for real leaderboards that rank lower
        // scores first.
        if (client.d() && (best == null || score > best)) scores.put(leaderboardId, score);
    }

    /** getLeaderboardIntent */
    public Intent a(e client, String leaderboardId) {
        return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
    }

    /** LoadPlayerScoreResult: b() status, c() score (null when none) */
    public static class b_2 {
        private final Status status;
        private final Score score;

        b_2(int statusCode, Score score) {
            this.status = new Status(statusCode);
            this.score = score;
        }

        public Status b() {
            return status;
        }

        public Score c() {
            return score;
        }

        public static class Status {
            private final int statusCode;

            Status(int statusCode) {
                this.statusCode = statusCode;
            }

            /** getStatusCode */
            public int d() {
                return statusCode;
            }
        }

        public static class Score {
            private final long rawScore;

            Score(long rawScore) {
                this.rawScore = rawScore;
            }

            /** getRawScore */
            public long e() {
                return rawScore;
            }
        }
    }
}
