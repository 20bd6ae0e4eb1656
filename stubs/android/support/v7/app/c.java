/*
 * Stand-in for the support library's AppCompatActivity, kept under its renamed name; hands on to
 * the framework's Activity, with the toolbar set as its action bar.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.b.q;
import android.support.v7.widget.Toolbar;

public class c extends Activity {

    /** setSupportActionBar */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** getSupportActionBar */
    public a f() {
        return getActionBar() == null ? null : new a(getActionBar());
    }

    /** getSupportFragmentManager */
    public q e() {
        return new q(getFragmentManager());
    }

    /** onSupportNavigateUp, called when the up arrow is pressed */
    public boolean g() {
        // This is always false, while AppCompatActivity's version goes to a declared parent
        // activity.
        return false;
    }

    @Override
    public boolean onNavigateUp() {
        return g();
    }
}
