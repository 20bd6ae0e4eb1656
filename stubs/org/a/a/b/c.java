/*
 * Stand-in for AndroidAnnotations' OnViewChangedNotifier, kept under its renamed name; hands on to
 * the real one in androidannotations-api.
 */
package org.a.a.b;

import org.androidannotations.api.view.OnViewChangedNotifier;

public class c extends OnViewChangedNotifier {

    /** replaceNotifier */
    public static c a(c notifier) {
        return (c) replaceNotifier(notifier);
    }

    /** registerOnViewChangedListener */
    public static void a(b_2 listener) {
        registerOnViewChangedListener(listener);
    }

    /** notifyViewChanged */
    public void a(a_2 hasViews) {
        notifyViewChanged(hasViews);
    }
}
