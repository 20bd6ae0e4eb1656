/*
 * Stand-in for AndroidAnnotations' BackgroundExecutor and its Task, kept under their renamed
 * names; hands on to the real ones in androidannotations-api.
 */
package org.a.a;

import org.androidannotations.api.BackgroundExecutor;

public class a_2 {

    /** execute */
    public static void a(a_3 task) {
        BackgroundExecutor.execute(task);
    }

    public abstract static class a_3 extends BackgroundExecutor.Task {

        public a_3(String id, long delay, String serial) {
            super(id, delay, serial);
        }

        @Override
        public void execute() {
            a();
        }

        public abstract void a();
    }
}
