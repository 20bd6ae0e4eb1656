/*
 * Runs DatabaseHelper on the database of the Robolectric application and checks the rules the
 * screens read: next question, locked levels, played questions and scores. It also checks
 * ProgressStore's hint points. Each test first opens a new helper in the @Before step.
 */
package com.norlarex.carikata.data;

import android.content.Context;
import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the screens rest on: next question within the level, locked levels, played
 * questions, a score saved once, and the never-stored hint points.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private DatabaseHelper database;

    @Before
    public void open() {
        // Opened before every test, so each test reads and writes through a fresh, open helper.
        database = new DatabaseHelper(context);
        database.open();
    }

    @Test
    public void theNextQuestionStaysInItsLevel() {
        // Question 1 of level 1 leads to question 2, the next _id in the same level.
        Cursor next = database.getNextQuestion(1, 1);
        assertTrue(next.moveToFirst());
        assertEquals(2, next.getInt(next.getColumnIndex("_id")));
        // From question 3 the cursor is empty rather than running on into level 2, so the last
        // question of a level has no next one.
        assertEquals(0, database.getNextQuestion(1, 3).getCount());
    }

    @Test
    public void onlyAnExistingClosedLevelIsLockedUntilUnlocked() {
        assertFalse(database.isLevelLocked(1));
        assertTrue(database.isLevelLocked(2));
        // Level 4 does not exist, so it reports unlocked; only an existing closed level, such as
        // level 2 before unlockLevel, counts as locked.
        assertFalse(database.isLevelLocked(4));
        database.unlockLevel(2);
        assertFalse(database.isLevelLocked(2));
    }

    @Test
    public void aPlayedQuestionIsMarkedAndAScoreIsSavedOnlyOnce() {
        database.markQuestionPlayed(2);
        Cursor words = database.getLevelWords(1);
        // Row 1 of level 1's words is question 2, the one just marked, so its solved column reads
        // 1.
        words.moveToPosition(1);
        assertEquals(1, words.getInt(words.getColumnIndex("solved")));
        // The first score for question 2 is saved and returns true; a second one for the same
        // question returns false whatever its values.
        assertTrue(database.saveScore(2, 3000, 341));
        assertFalse(database.saveScore(2, 1000, 999));
    }

    @Test
    public void hintPointsAreMinus99UntilStored() {
        // -99 stands for hint points that were never stored; once 20 is set, 20 reads back.
        assertEquals(-99, ProgressStore.getInstance().getHintPoints(context));
        ProgressStore.getInstance().setHintPoints(context, 20);
        assertEquals(20, ProgressStore.getInstance().getHintPoints(context));
    }
}
