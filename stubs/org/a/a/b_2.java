/*
 * Stand-in for AndroidAnnotations' UiThreadExecutor, kept under its renamed name; hands on to the
 * real one in androidannotations-api.
 */
package org.a.a;

import org.androidannotations.api.UiThreadExecutor;

public class b_2 {

    /** runTask */
    public static void a(String id, Runnable task, long delay) {
        UiThreadExecutor.runTask(id, task, delay);
    }
}
