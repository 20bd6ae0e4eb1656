/*
 * Stand-in for the support library's ActionBar, kept under its renamed name; hands on to the
 * framework's ActionBar.
 */
package android.support.v7.app;

import android.app.ActionBar;

public class a {

    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** setDisplayHomeAsUpEnabled */
    public void a(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** setDisplayShowTitleEnabled */
    public void b(boolean showTitle) {
        actionBar.setDisplayShowTitleEnabled(showTitle);
    }
}
