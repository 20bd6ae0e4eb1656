/*
 * Stand-in for the support library's Loader, kept under its renamed name; hands on to the
 * framework's AsyncTaskLoader.
 */
package android.support.v4.c;

import android.content.AsyncTaskLoader;
import android.content.Context;

public abstract class m<D> extends AsyncTaskLoader<D> {

    public m(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        // This loads on every start; the support Loader's onStartLoading does nothing.
        forceLoad();
    }
}
