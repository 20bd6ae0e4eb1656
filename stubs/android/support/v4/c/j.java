/*
 * Stand-in for the support library's CursorLoader, kept under its renamed name: d() is the
 * background load, h() the query it runs.
 */
package android.support.v4.c;

import android.content.Context;
import android.database.Cursor;

public class j extends m<Cursor> {

    private Cursor cursor;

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

    /** A delivered cursor replaces the previous one, which is closed, as is the last one on reset. */
    @Override
    public void deliverResult(Cursor data) {
        Cursor previous = cursor;
        cursor = data;
        super.deliverResult(data);
        // Unlike CursorLoader, this keeps a cursor delivered after reset instead of closing it.
        if (previous != null && previous != data) previous.close();
    }

    @Override
    protected void onReset() {
        if (cursor != null) cursor.close();
        cursor = null;
    }
}
