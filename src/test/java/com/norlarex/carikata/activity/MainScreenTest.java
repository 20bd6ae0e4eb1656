/*
 * Tests the start screen through the AppTest helpers: the dialogs behind its buttons, what the
 * Play Games button does when signed in and when signed out, score submission and
 * connection-failure handling, and how back, up and recreation treat the fragment stack. Dialog
 * checks read the latest AlertDialog that Robolectric recorded, and stopping the activity
 * controller is how a test signs out.
 */
package com.norlarex.carikata.activity;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.common.a_2;
import com.google.android.gms.common.api.e;
import com.norlarex.carikata.AppTest;
import com.norlarex.carikata.R;
import com.norlarex.carikata.base.ErrorDialogs;
import com.norlarex.carikata.data.ProgressStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start screen's buttons, the Play Games sign-in paths and the back stack.
 */
public class MainScreenTest extends AppTest {

    private String dialogMessage() {
        // Only the latest dialog is read, so after an action that opens none it still returns an
        // older dialog; the failure test relies on that.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void hintButtonShowsTheHintCount() {
        click(R.id.hintLayout);
        // 20 is the hint count a fresh start shows.
        assertTrue(dialogMessage().contains("20"));
    }

    @Test
    public void completionButtonShowsThePercentage() {
        ProgressStore.getInstance().markQuestionScored(activity, 1);
        // The play-and-back round trip rebuilds the start screen after the store changed, before
        // the completion dialog reads it.
        click(R.id.playLayout);
        back();
        click(R.id.complitionLayout);
        assertTrue(dialogMessage().contains("11%"));
    }

    @Test
    public void playGamesButtonOpensTheLeaderboardWhenSignedIn() {
        assertTrue(activity.isSignedIn());
        click(R.id.serviceLayout);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // 5001 is the request code the leaderboard is started with.
        assertEquals(5001, started.requestCode);
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD", started.intent.getAction());
    }

    @Test
    public void playGamesButtonConnectsWhenSignedOut() {
        // Stopping the controller signs out, as the next assertion checks.
        controller.stop();
        assertFalse(activity.isSignedIn());
        click(R.id.serviceLayout);
        assertTrue(activity.isSignedIn());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void onlyAHigherScoreIsSubmittedAndLoadedBackOnConnect() {
        activity.submitScore(50);
        activity.a((android.os.Bundle) null);
        assertEquals(50, ProgressStore.getInstance().getHighScore(activity));
        // A lower and an equal score follow; after the stored high score is reset to 0, the test
        // expects the next call with a null Bundle to bring back 50, not 40 or 0.
        activity.submitScore(40);
        activity.submitScore(50);
        ProgressStore.getInstance().setHighScore(activity, 0);
        activity.a((android.os.Bundle) null);
        assertEquals(50, ProgressStore.getInstance().getHighScore(activity));
    }

    @Test
    public void connectionFailureIsResolvedOnceThenOnlyOnRequest() {
        activity.a(new a_2(4, null));
        // With no PendingIntent, the first failure shows the signin_other_error dialog.
        assertEquals(activity.getString(R.string.signin_other_error), dialogMessage());
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        activity.a(new a_2(4, null));
        // The same failure again opens no new dialog: the latest is still the first one.
        assertEquals(first, ShadowAlertDialog.getLatestAlertDialog());

        controller.stop();
        click(R.id.serviceLayout);
        // Sign-in is cycled with stop, click and stop before a failure that carries a
        // PendingIntent.
        controller.stop();
        PendingIntent resolution = PendingIntent.getActivity(activity, 0, new Intent("resolve"),
                PendingIntent.FLAG_IMMUTABLE);
        activity.a(new a_2(4, resolution));
        // A failure with a PendingIntent starts it for result with request code 9001.
        assertEquals(9001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        activity.a(new a_2(4, null));
        assertEquals(first, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aResolutionThatCannotBeSentReconnectsInstead() {
        e client = new e.a_2(activity).b();
        // Makes sending any IntentSender throw, so the resolution cannot be started.
        shadowOf(activity).setThrowIntentSenderException(true);
        PendingIntent resolution = PendingIntent.getActivity(activity, 0, new Intent("resolve"),
                PendingIntent.FLAG_IMMUTABLE);
        assertFalse(ErrorDialogs.resolveError(activity, client, new a_2(4, resolution), 9001, "error"));
        // resolveError returns false, and the test expects d() on the client to be true
        // afterwards.
        assertTrue(client.d());
    }

    @Test
    public void backAndUpPopTheStackAndTheUpArrowFollowsIt() {
        ActionBar actionBar = activity.getActionBar();
        click(R.id.playLayout);
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The score changes only while the list is shown, so the 123 seen later proves the start
        // screen reads the store again on return.
        ProgressStore.getInstance().setTotalScore(activity, 123);
        activity.onNavigateUp();
        settle();
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
        // Up empties the back stack and clears the up arrow together.
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) == 0);
        assertEquals("123", text(R.id.scoreText));
        click(R.id.playLayout);
        back();
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void aRecreatedActivityKeepsItsScreenAndAddsNoSecondOne() {
        click(R.id.playLayout);
        Fragment list = screen();
        controller.recreate();
        activity = controller.get();
        settle();
        assertEquals(list.getClass(), screen().getClass());
        // A single child in the holder shows the restored fragment was not added a second time.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fragmentHolder)).getChildCount());
        back();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fragmentHolder)).getChildCount());
    }
}
