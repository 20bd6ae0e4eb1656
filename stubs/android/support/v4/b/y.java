/*
 * Stand-in for the support library's LoaderManager and its callbacks, kept under their renamed
 * names; hands on to the framework's android.app.LoaderManager.
 */
package android.support.v4.b;

import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;

import android.support.v4.c.m;

public class y {

    private final LoaderManager manager;

    public y(LoaderManager manager) {
        this.manager = manager;
    }

    /** initLoader */
    public <D> void a(int id, Bundle args, a_2<D> callbacks) {
        // Returns nothing, while the support LoaderManager's initLoader returns the loader; the
        // callbacks are also wrapped anew on every call.
        manager.initLoader(id, args, wrap(callbacks));
    }

    /** restartLoader */
    public <D> void b(int id, Bundle args, a_2<D> callbacks) {
        manager.restartLoader(id, args, wrap(callbacks));
    }

    private static <D> LoaderManager.LoaderCallbacks<D> wrap(final a_2<D> callbacks) {
        return new LoaderManager.LoaderCallbacks<D>() {
            @Override
            public Loader<D> onCreateLoader(int id, Bundle args) {
                return callbacks.a(id, args);
            }

            @Override
            public void onLoadFinished(Loader<D> loader, D data) {
                callbacks.a((m<D>) loader, data);
            }

            @Override
            public void onLoaderReset(Loader<D> loader) {
                callbacks.a((m<D>) loader);
            }
        };
    }

    public interface a_2<D> {
        m<D> a(int id, Bundle args);

        void a(m<D> loader, D data);

        void a(m<D> loader);
    }
}
