/*
 * Stand-in for the support library's FragmentManager and its transaction, kept under their renamed
 * names; hands on to the framework's android.app.FragmentManager.
 */
package android.support.v4.b;

import android.app.FragmentManager;
import android.app.FragmentTransaction;

public class q {

    private final FragmentManager manager;

    public q(FragmentManager manager) {
        this.manager = manager;
    }

    /** beginTransaction */
    public a_2 a() {
        return new a_2(manager.beginTransaction());
    }

    /** popBackStack */
    public void b() {
        manager.popBackStack();
    }

    /** findFragmentById */
    public l a(int id) {
        return (l) manager.findFragmentById(id);
    }

    /** getBackStackEntryCount */
    public int d() {
        return manager.getBackStackEntryCount();
    }

    /** addOnBackStackChangedListener */
    public void a(final b_2 listener) {
        // The listener is wrapped in a new framework listener that is not kept, so unlike the
        // support FragmentManager this stub cannot remove it later.
        manager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                listener.a();
            }
        });
    }

    public interface b_2 {
        void a();
    }

    public static class a_2 {
        private final FragmentTransaction transaction;

        a_2(FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        /** replace */
        public a_2 a(int containerViewId, l fragment) {
            transaction.replace(containerViewId, fragment);
            return this;
        }

        /** addToBackStack */
        public a_2 a(String name) {
            transaction.addToBackStack(name);
            return this;
        }

        /** commit */
        public int a() {
            return transaction.commit();
        }
    }
}
