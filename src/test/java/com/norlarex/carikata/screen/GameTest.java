/*
 * Drives the game screen through the shared AppTest activity: it opens a question, drags words
 * over the letter grid, and presses the hint action and restart. It moves the main looper's clock
 * to run the timer and the delayed step to the next question. Helpers read the grid letters, the
 * word tiles, the sound pool and the fragment's fields, so the asserts check both what is shown
 * and GameFragment's state. Two tests call calculateScore, formatTime and the private unscramble
 * on a bare GameScreenFragment that has no screen.
 */
package com.norlarex.carikata.screen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarex.carikata.AppTest;
import com.norlarex.carikata.R;
import com.norlarex.carikata.data.DatabaseHelper;
import com.norlarex.carikata.data.ProgressStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Method;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game screen of level 1, question 1: IKAN#SAPI, its letters placed by the order 67240315.
 */
public class GameTest extends AppTest {

    private GameFragment game() {
        return (GameFragment) screen();
    }

    /**
     * Runs the main looper's pending tasks for that many seconds of fake time; this is what moves
     * the game clock and fires delayed steps.
     */
    private void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * index picks the tile, one child of the word layout, and word picks the word on it. Letters
     * are space-separated and a hidden one shows as an underscore, e.g. "_ _ _ _" for four hidden
     * letters.
     */
    private String tile(int index, int word) {
        ViewGroup tiles = activity.findViewById(R.id.showWordViewLayout);
        return ((TextView) ((ViewGroup) tiles.getChildAt(index)).getChildAt(word)).getText().toString();
    }

    /**
     * Joins the letters of every grid cell in child order, e.g. PIASINKA for question 1.
     */
    private String grid() {
        ViewGroup grid = activity.findViewById(R.id.recyclerView);
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) letters.append(((TextView) grid.getChildAt(i)).getText());
        return letters.toString();
    }

    private View hintAction() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        return toolbar.getMenu().findItem(R.id.action_hint).getActionView();
    }

    private ShadowSoundPool sounds() {
        return shadowOf(game().soundPool);
    }

    /** A game screen over the given words, their letters laid out by order, as the word list opens it. */
    private void openWords(String words, String order) {
        // Goes through the play screen first, so the activity is where the word list would be,
        // then swaps in a game over the given words.
        click(R.id.playLayout);
        activity.getFragmentManager().beginTransaction().replace(R.id.fragmentHolder, GameScreenFragment.builder()
                .setLevelId(1).setQuestionId(1).setWordString(words).setOrder(order).build()).commitNow();
        settle();
    }

    @Test
    public void gameScreenShowsTheGridTheBlankTilesAndTheClock() {
        openGame(0, 0);
        // IKAN and SAPI laid out by 67240315 give PIASINKA; both words share the one tile, each
        // shown as four blanks.
        assertEquals("PIASINKA", grid());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.showWordViewLayout)).getChildCount());
        assertEquals("_ _ _ _", tile(0, 0));
        long elapsed = game().elapsedMillis;
        advance(2);
        // Two seconds of looper time add exactly 2000 ms, and the clock text is formatTime of the
        // new total.
        assertEquals(elapsed + 2000, game().elapsedMillis);
        assertEquals(game().formatTime(elapsed + 2000), text(R.id.time));
    }

    @Test
    public void aRightWordIsRevealedAndAWrongOneIsNot() {
        openGame(0, 0);
        // PIAS is on the grid but is not one of the words: the drag plays the tap and wrong-word
        // sounds and reveals nothing.
        drag("PIAS");
        assertTrue(sounds().wasResourcePlayed(R.raw.tap4));
        assertTrue(sounds().wasResourcePlayed(R.raw.wrongword));
        assertEquals("_ _ _ _", tile(0, 0));
        drag("SAPI");
        assertEquals("SAPI", text(R.id.textView));
        // The found word is shown whole in textView and spelled out in its place, the second word
        // of tile 0.
        assertEquals("S A P I", tile(0, 1));
        assertTrue(sounds().wasResourcePlayed(R.raw.completedword));
    }

    @Test
    public void aFinishedQuestionIsScoredOnceThenTheNextOneLoads() {
        openGame(0, 0);
        advance(2);
        drag("IKAN");
        drag("SAPI");
        // The expected score comes from calculateScore with the elapsed time and the question's
        // eight letters, so this test holds for any scoring formula. It must match both the score
        // on screen and the stored total.
        int score = game().calculateScore(game().elapsedMillis, 8);
        assertEquals(String.valueOf(score), text(R.id.score));
        assertEquals(score, ProgressStore.getInstance().getTotalScore(activity));
        assertEquals(1, ProgressStore.getInstance().getSolvedCount(activity));
        // Three seconds later question 2 is loaded: KUDA, AYAM and BABI give twelve grid cells,
        // and the third word sits alone on a second tile.
        advance(3);
        assertEquals(2, game().questionId);
        assertEquals(12, ((ViewGroup) activity.findViewById(R.id.recyclerView)).getChildCount());
        assertEquals("_ _ _ _", tile(1, 0));
    }

    @Test
    public void aFinishedLevelOpensTheNextRewardsOnceAndReturnsToTheList() {
        openGame(0, 0);
        // The three questions of level 1; each gets one second before solving and three after, so
        // the next one can load.
        String[][] questions = {{"IKAN", "SAPI"}, {"KUDA", "AYAM", "BABI"}, {"GAJAH", "ULAR", "RUSA"}};
        for (String[] words : questions) {
            advance(1);
            for (String word : words) drag(word);
            advance(3);
        }
        DatabaseHelper database = new DatabaseHelper(activity);
        database.open();
        assertFalse(database.isLevelLocked(2));
        // Finishing the level unlocks level 2, leaves 22 hint points and shows the level-finished
        // dialog, whose positive button returns to the level list.
        assertEquals(22, ProgressStore.getInstance().getHintPoints(activity));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.level_finished_title), shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(screen() instanceof LevelFragment);

        // Replaying the third question from the level's word list finishes the level again, yet
        // the hint points stay at 22, so the reward is given only once.
        clickRow(0);
        clickRow(2);
        for (String word : questions[2]) drag(word);
        advance(3);
        assertEquals(22, ProgressStore.getInstance().getHintPoints(activity));
    }

    @Test
    public void aHintCostsAPointIsRefusedAtZeroAndRefundedWhenNothingIsLeft() {
        openGame(0, 0);
        // One hint costs one point and reveals the first letter of IKAN with the hint sound.
        hintAction().performClick();
        assertEquals(19, ProgressStore.getInstance().getHintPoints(activity));
        assertEquals("I _ _ _", tile(0, 0));
        assertTrue(sounds().wasResourcePlayed(R.raw.hint));
        // From 19 points, seven more hints fill the other letters of IKAN and SAPI, leaving 12.
        // The eighth finds nothing to reveal and its point is refunded, so 12 stays.
        for (int i = 0; i < 8; i++) hintAction().performClick();
        assertEquals("I K A N", tile(0, 0));
        assertEquals("S A P I", tile(0, 1));
        assertEquals(12, ProgressStore.getInstance().getHintPoints(activity));

        // At zero points, after a restart, the hint is refused: no letter shows and the points
        // stay at 0.
        ProgressStore.getInstance().setHintPoints(activity, 0);
        click(R.id.refreshLayout);
        hintAction().performClick();
        assertEquals("_ _ _ _", tile(0, 0));
        assertEquals(0, ProgressStore.getInstance().getHintPoints(activity));
    }

    @Test
    public void restartRebuildsTheQuestionAndTheClockRunsOn() {
        openGame(0, 0);
        drag("IKAN");
        advance(2);
        long elapsed = game().elapsedMillis;
        // Restart clears the found IKAN and rebuilds the same grid, but the clock is not reset:
        // after one more second it is past the 2-second reading.
        click(R.id.refreshLayout);
        assertEquals("_ _ _ _", tile(0, 0));
        assertEquals("PIASINKA", grid());
        advance(1);
        assertTrue(game().elapsedMillis > elapsed);
    }

    @Test
    public void pausedTimeIsNotCounted() {
        openGame(0, 0);
        advance(2);
        long elapsed = game().elapsedMillis;
        // Sixty seconds pass while paused, and the check allows less than ten seconds of growth,
        // so the paused minute is not counted.
        controller.pause();
        advance(60);
        controller.resume();
        advance(1);
        assertTrue(game().elapsedMillis < elapsed + 10000);
    }

    @Test
    public void scoringAndTimeRules() {
        GameFragment game = new GameScreenFragment();
        // Each pair pins calculateScore for 1000 ms and one letter count; 125000 ms formats as
        // minutes and seconds, 02:05.
        assertEquals(72, game.calculateScore(1000, 6));
        assertEquals(1458, game.calculateScore(1000, 9));
        assertEquals(2880, game.calculateScore(1000, 12));
        assertEquals(21970, game.calculateScore(1000, 13));
        assertEquals("02:05", game.formatTime(125000));
    }

    @Test
    public void unscramblePicksLettersByDigitsAndLettersAndPadsALeadingZero() throws Exception {
        // unscramble is private, so the test reaches it by reflection.
        Method unscramble = GameFragment.class.getDeclaredMethod("unscramble", String.class, String.class);
        unscramble.setAccessible(true);
        GameFragment game = new GameScreenFragment();
        // Output letter i is the input letter at the index given by order character i, so 210
        // reverses ABC. Indexes past 9 are letters, e.g. B and A for 11 and 10 in the
        // twelve-letter case. The two-character order 21 is read as 021, giving ACB.
        assertEquals("CBA", unscramble.invoke(game, "ABC", "210"));
        assertEquals("LKJIHGFEDCBA", unscramble.invoke(game, "ABCDEFGHIJKL", "BA9876543210"));
        assertEquals("ACB", unscramble.invoke(game, "ABC", "21"));
    }

    @Test
    public void aWordThatDoesNotFitItsNeighbourIsPairedWithALaterOne() {
        // MELON is paired with the later API while SEMANGKA takes a tile alone, so the list
        // becomes MELON, API, SEMANGKA on two tiles. The order 0 to F keeps each letter in place.
        openWords("MELON#SEMANGKA#API", "0123456789ABCDEF");
        assertEquals("[MELON, API, SEMANGKA]", game().wordList.toString());
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.showWordViewLayout)).getChildCount());
    }

    @Test
    public void aWordAloneOnItsTileLeavesTheLaterWordsOnTheirOwnTiles() {
        openWords("SEMANGKA#JAMBU#APEL", "0123456789ABCDEFG");
        // Three hints reveal the first letter of each word: SEMANGKA alone on tile 0, and JAMBU
        // and APEL sharing tile 1.
        for (int i = 0; i < 3; i++) hintAction().performClick();
        assertEquals("S _ _ _ _ _ _ _", tile(0, 0));
        assertEquals("J _ _ _ _", tile(1, 0));
        assertEquals("A _ _ _", tile(1, 1));
        // Solving JAMBU fills its place on tile 1, which shows the later words kept their own
        // tile.
        drag("JAMBU");
        assertEquals("J A M B U", tile(1, 0));
    }
}
