/*
 * Stand-in for the support library's AlertDialog and its builder, kept under their renamed names;
 * hands on to the framework's AlertDialog.Builder.
 */
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b_2 {

    public static class a_2 {
        private final AlertDialog.Builder builder;

        public a_2(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        /** setIcon */
        public a_2 a(int iconId) {
            builder.setIcon(iconId);
            return this;
        }

        /** setTitle */
        public a_2 a(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        /** setMessage */
        public a_2 b(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        /** setPositiveButton */
        public a_2 a(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        /** create */
        public AlertDialog b() {
            return builder.create();
        }
    }
}
