/*
 * Plain stand-in for Play Games' Games entry point, kept under its renamed name.
 */
package com.google.android.gms.games;

import com.google.android.gms.games.c.j;

public class c_2 {

    /** Leaderboards */
    public static final j h = new j();

    /** API */
    public static final String c = "games";

    /** SCOPE_GAMES */
    public static final String b = "games_scope";
}
