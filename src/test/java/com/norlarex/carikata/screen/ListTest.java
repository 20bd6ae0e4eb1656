/*
 * Checks the level list, a level's word list and the settings round trip through the shared
 * AppTest activity. Play shows LevelFragment with the levels from the database. Opening an open
 * level shows LevelFragment2 with its questions, and a played question opens the game. Settings is
 * started for a result, and the game picks up the new sound preference only when that result comes
 * back.
 */
package com.norlarex.carikata.screen;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.norlarex.carikata.AppTest;
import com.norlarex.carikata.R;
import com.norlarex.carikata.activity.SettingsActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The level list, a level's word list and the settings screen.
 */
public class ListTest extends AppTest {

    /**
     * Reads one text view from the list row at position, taken from the list's child views.
     */
    private String row(int position, int textId) {
        ListView list = activity.findViewById(R.id.listView);
        return ((TextView) list.getChildAt(position).findViewById(textId)).getText().toString();
    }

    @Test
    public void playShowsTheLevelsFromTheDatabaseWithTheBanner() {
        click(R.id.playLayout);
        assertTrue(screen() instanceof LevelFragment);
        assertEquals("CARI KATA", title());
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        // Three levels are listed: the first, Hewan, is open and the second is locked.
        assertEquals(3, ((ListView) activity.findViewById(R.id.listView)).getCount());
        assertEquals("Hewan", row(0, android.R.id.text1));
        assertEquals(activity.getString(R.string.open), row(0, android.R.id.text2));
        assertEquals(activity.getString(R.string.locked), row(1, android.R.id.text2));
    }

    @Test
    public void anOpenLevelShowsItsQuestionsAndALockedOneNothing() {
        click(R.id.playLayout);
        // Row 1 is the locked level, so the click leaves the level list showing.
        clickRow(1);
        assertTrue(screen() instanceof LevelFragment);
        clickRow(0);
        assertTrue(screen() instanceof LevelFragment2);
        assertEquals("Hewan", title());
        ViewGroup squares = activity.findViewById(R.id.titleSquares);
        // The level's title squares take its colour, red for level 1.
        assertEquals(activity.getColor(R.color.level_red), ((ColorDrawable) squares.getChildAt(0).getBackground()).getColor());
        assertEquals(3, ((ListView) activity.findViewById(R.id.listView)).getCount());
        // A played question lists its words joined by a space; an unplayed one shows the unplayed
        // text, and clicking it stays on the word list.
        assertEquals("IKAN SAPI", row(0, android.R.id.text1));
        assertEquals(activity.getString(R.string.unplayed), row(1, android.R.id.text1));
        clickRow(1);
        assertTrue(screen() instanceof LevelFragment2);
        clickRow(0);
        assertTrue(screen() instanceof GameScreenFragment);
    }

    @Test
    public void settingsTurnTheSoundOffAndTheGameReadsItBack() {
        openGame(0, 0);
        click(R.id.settingLayout);
        // Settings is started for a result; the test builds that activity from the same intent so
        // it can act on it.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SettingsActivity_.class.getName(), started.intent.getComponent().getClassName());
        SettingsActivity_ settings = Robolectric.buildActivity(SettingsActivity_.class, started.intent).setup().get();
        ListView preferences = settings.findViewById(android.R.id.list);
        // Clicking the first preference turns the sound preference off in the default shared
        // preferences.
        preferences.performItemClick(preferences.getChildAt(0), 0, 0);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean(activity.getString(R.string.sound_preference), true));
        GameFragment game = (GameFragment) screen();
        // The running game keeps its old value until the settings result arrives; even
        // RESULT_CANCELED makes it read the preference again.
        assertTrue(game.soundEnabled);
        shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_CANCELED, new Intent());
        assertFalse(game.soundEnabled);
    }
}
