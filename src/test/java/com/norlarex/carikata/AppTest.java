/*
 * Base for app-level Robolectric tests: each test starts MainActivity_ fresh, then subclasses
 * drive it with clicks, back presses, list row taps and finger drags over the letter grid. Every
 * helper that changes the screen ends with settle, so the next lookup sees the screen the action
 * led to. Views are found on the activity by id, so a helper works only while its view is on
 * screen.
 */
package com.norlarex.carikata;

import android.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.norlarex.carikata.activity.MainActivity_;
import com.norlarex.carikata.view.GameGridView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app from MainActivity_ as a player would and drives it through its screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<MainActivity_> controller;
    protected MainActivity_ activity;

    @Before
    public void startApp() {
        // setup takes the activity through create, start and resume, so its views exist before the
        // first settle.
        controller = Robolectric.buildActivity(MainActivity_.class).setup();
        activity = controller.get();
        settle();
    }

    /** Runs the main looper while background work (database, loaders) finishes. */
    protected void settle() {
        // Twenty rounds of idling with 10 ms sleeps give work off the main thread about 200 ms to
        // post its results.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The letters of the title squares. */
    protected String title() {
        ViewGroup squares = activity.findViewById(R.id.titleSquares);
        StringBuilder title = new StringBuilder();
        for (int i = 0; i < squares.getChildCount(); i++) {
            // Each square holds one character and a gap square holds a space, so the start title
            // reads "CARI KATA".
            title.append(((TextView) squares.getChildAt(i)).getText());
        }
        return title.toString();
    }

    protected void click(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Back, as the framework's Activity.onBackPressed does it (Robolectric's shadow only finishes). */
    protected void back() {
        activity.getFragmentManager().popBackStackImmediate();
        settle();
    }

    protected Fragment screen() {
        return activity.getFragmentManager().findFragmentById(R.id.fragmentHolder);
    }

    protected void clickRow(int position) {
        ListView list = activity.findViewById(R.id.listView);
        // position serves both as the adapter position and as the visible child index, so it must
        // be a row shown from the top of the list.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        settle();
    }

    /** From the start screen to the game screen of a level's question. */
    protected void openGame(int level, int question) {
        click(R.id.playLayout);
        clickRow(level);
        clickRow(question);
    }

    /** Drags across the grid cells that spell the word, then lifts the finger. */
    protected void drag(String word) {
        GameGridView grid = activity.findViewById(R.id.recyclerView);
        // used keeps a repeated letter from taking the same cell twice: for "KAKA" the two Ks go
        // to the first two K cells.
        boolean[] used = new boolean[grid.getChildCount()];
        for (int k = 0; k < word.length(); k++) {
            for (int i = 0; i < used.length; i++) {
                View cell = grid.getChildAt(i);
                if (!used[i] && ((TextView) cell).getText().charAt(0) == word.charAt(k)) {
                    used[i] = true;
                    touch(grid, k == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, cell);
                    break;
                }
            }
        }
        // The grid adds cells only on down and move, so where the finger lifts does not matter;
        // cell 0 just supplies valid coordinates.
        touch(grid, MotionEvent.ACTION_UP, grid.getChildAt(0));
        settle();
    }

    private void touch(GameGridView grid, int action, View cell) {
        // The centre of the cell in the grid's own coordinates, which is what the grid's hit-rect
        // lookup compares against.
        MotionEvent event = MotionEvent.obtain(0, 0, action, cell.getLeft() + cell.getWidth() / 2f,
                cell.getTop() + cell.getHeight() / 2f, 0);
        grid.dispatchTouchEvent(event);
        event.recycle();
    }
}
