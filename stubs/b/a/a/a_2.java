/*
 * Stand-in for a text animation library, kept under its renamed name: a view grows from nothing to
 * its full size, and the listener hears of the start and the end.
 */
package b.a.a;

import android.content.Context;
import android.view.View;

public class a_2 {

    public static a_2 a(Context context) {
        return new a_2();
    }

    public void a(View view) {
        a(view, null);
    }

    public void a(View view, final b_2 listener) {
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(500).withStartAction(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.a();
            }
        }).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.b();
            }
        }).start();
    }
}
