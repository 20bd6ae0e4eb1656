/*
 * Stand-in for the support library's CursorLoader, kept under its renamed name: d() is the
 * background load, h() the query it runs.
 */
package android.support.v4.c;

import android.content.Context;
import android.database.Cursor;

public class j extends m<Cursor> {

    public j(Context context) {
        super(context);
    }

    /** loadInBackground */
    public Object d() {
        return h();
    }

    /** the query */
    public Cursor h() {
        return null;
    }

    @Override
    public Cursor loadInBackground() {
        return (Cursor) d();
    }
}
