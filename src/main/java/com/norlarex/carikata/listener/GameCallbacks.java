package com.norlarex.carikata.listener;

/**
 * What the screens ask of the hosting activity: the title squares, the leaderboard and sign-in.
 */
public interface GameCallbacks {

    void setTitleText(String text);

    void animateTitle(String text, int timeToShow);

    void setColoredTitle(String text, int color);

    void submitScore(int score);

    void onSignInClicked();
}
