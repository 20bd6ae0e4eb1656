/*
 * Hosts the game's fragments and title view, and passes the fragments' GameCallbacks calls on to a
 * play-services client. setupGame builds that client with this activity as both listeners, sets up
 * the toolbar, and adds the first fragment unless one was restored. A successful a(Bundle) copies
 * the leaderboard score into ProgressStore. A failure passed to a(a_2) goes to
 * ErrorDialogs.resolveError, gated by the resolving, requested and autoResolve flags, which
 * onActivityResult resets for request 9001. apiClient must be assigned by setupGame before
 * onStart, which uses it without a null check.
 */
package com.norlarex.carikata.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.b.q;
import android.support.v7.app.c;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import com.norlarex.carikata.R;
import com.norlarex.carikata.base.ErrorDialogs;
import com.norlarex.carikata.data.ProgressStore;
import com.norlarex.carikata.listener.GameCallbacks;
import com.norlarex.carikata.screen.IntroFragment;
import com.norlarex.carikata.screen.MainFragment;
import com.norlarex.carikata.view.TextsInSquareView;
import com.google.android.gms.common.api.e;
import com.google.android.gms.games.c.j;
import com.google.android.gms.games.c_2;

public class BaseGameActivity extends c implements
        GameCallbacks, e.b_2, e.c {

    /**
     * Assigned only in setupGame. isSignedIn checks it for null, but every other method uses it
     * directly.
     */
    private e apiClient;
    /**
     * Package-private so MainActivity_ can assign it from the layout before calling setupGame.
     */
    Toolbar toolbar;
    TextsInSquareView titleSquares;
    /**
     * True while a resolution started by resolveError is pending; onActivityResult clears it for
     * request 9001.
     */
    private boolean resolving = false;
    /**
     * Set by signIn, so that a failure after the user asks is resolved even once autoResolve has
     * been used up.
     */
    private boolean requested = false;
    /**
     * Lets the first connection failure be resolved without the user asking; cleared by the first
     * failure that gets handled.
     */
    private boolean autoResolve = true;

    /**
     * Accepts a result only when it is non-null, b().d() returns 0 and c() is non-null; the
     * callback below reads c() only after this check passes.
     */
    private boolean isResultOk(j.b_2 result) {
        return result!=null &&
                (result.b().d() == 0)&&
                result.c()!=null;
    }
    private void loadLeaderboardScore(){
        c_2.h.b(apiClient, getString(R.string.leader_board_id),
                2, 0)
                .a(new com.google.android.gms.common.api.j<j.b_2>() {
                    @Override
                    public void a(j.b_2 result) {
                        if (isResultOk(result)) {
                            int score = (int) result.c().e();

                            ProgressStore.getInstance().setHighScore(BaseGameActivity.this, score);
                        }
                    }
                });
    }

    /**
     * Each run refreshes ProgressStore from the leaderboard, so submitScore compares against the
     * fetched value once the callback has arrived.
     */
    @Override
    public void a(Bundle bundle) {
        Log.d("", "onConnected() called. Sign in successful!");
        loadLeaderboardScore();
    }

    @Override
    public void a(com.google.android.gms.common.a_2 result) {
        Log.d("MainActivity", "onConnectionFailed() called, result: " + result);

        // Returning here keeps a single resolution running until onActivityResult clears the flag
        // for request 9001.
        if (resolving) {
            Log.d("MainActivity", "onConnectionFailed() ignoring connection failure; already resolving.");
            return;
        }
        if (requested||autoResolve) {

            // Both flags are cleared first, so a later failure is resolved only after signIn sets
            // requested again.
            autoResolve = false;
            requested = false;

            // 9001 is the sign-in resolution request code
            resolving = ErrorDialogs.resolveError(this,
                    apiClient,
                    result,
                    9001,
                    getString(R.string.signin_other_error));

        }
    }

    @Override
    public void setTitleText(String text) {
        titleSquares.setText(text);
    }
    @Override
    public void animateTitle(String text, int timeToShow) {
        titleSquares.animateText(text, timeToShow);
    }
    @Override
    public void setColoredTitle(String text, int color) {
        titleSquares.setText(text, color);
    }
    /**
     * ProgressStore is not updated here. With a stored 120, a score of 100 is not sent and 150 is;
     * the stored value changes only when loadLeaderboardScore runs again.
     */
    @Override
    public void submitScore(int score) {

        if (isSignedIn() && score > ProgressStore.getInstance().getHighScore(this)) {
            c_2.h.a(apiClient,
                    getString(R.string.leader_board_id), score);
        }
    }

    @Override
    public void c(int cause) {
        // Calls b() again whatever the cause value is.
        apiClient.b();
    }

    @Override
    public boolean g(){
        e().b();
        return true;
    }

    /**
     * Setup the game
     */
    void setupGame() {
        com.google.android.gms.ads.h.a(this, "YOUR_ADMOB_APP_ID");
        // While this activity is in front, the hardware volume keys adjust the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // This activity is passed as both the e.b_2 and e.c listener; the a(Bundle), c(int) and
        // a(a_2) overrides implement those interfaces.
        apiClient = new e.a_2(this)
                .a((e.b_2) this)
                .a((e.c) this)
                .a(c_2.c).a(c_2.b)
                .b();
        a(toolbar);
        if (f() != null) {
            f().b(false);
        }

        // Each callback re-runs updateBackButton, so the toolbar flag follows e().d().
        e().a(new q.b_2() {
            @Override
            public void a() {
                updateBackButton();
            }
        });
        // The first fragment is added without a back-stack entry, so the back button shows only
        // after later fragments are pushed; a recreated activity keeps the fragments it restored.
        if (e().a(R.id.fragmentHolder) != null) return;
        MainFragment mainFragment = IntroFragment.builder().build();
        e().a()
                .a(R.id.fragmentHolder, mainFragment)
                .a();
    }
    public void updateBackButton() {
        // At 0 the flag is false and above 0 it is true; nothing happens when f() is null.
        boolean isEnabled = e().d() > 0;
        if (f() != null) {
            f().a(isEnabled);
        }
    }

    public boolean isSignedIn() {
        return apiClient != null && apiClient.d();
    }


    /**
     * When signed in, this starts the leaderboard intent, whose request 5001 onActivityResult
     * ignores. Otherwise it marks the attempt as user-requested before calling b().
     */
    public void signIn() {
        if (isSignedIn()) {
            // 5001 is the leaderboard screen request code
            startActivityForResult(
                    c_2.h
                            .a(apiClient,
                                    getString(R.string.leader_board_id)),
                    5001);
        } else {
            requested = true;
            apiClient.b();
        }
    }

    @Override
    public void onSignInClicked() {
        signIn();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 9001 is handled. A result other than RESULT_OK resets the flags but does
        // not call b() again.
        if (requestCode == 9001) {
            requested = false;
            resolving = false;
            if (resultCode == RESULT_OK) {
                apiClient.b();
            }
        }
    }

    @Override
    protected void onStart() {

        super.onStart();
        apiClient.b();
    }
    @Override
    protected void onStop() {

        super.onStop();
        // onStart calls b() on each start, while this calls c() only when d() is true.
        if (apiClient.d()) {
            apiClient.c();
        }
    }
}
