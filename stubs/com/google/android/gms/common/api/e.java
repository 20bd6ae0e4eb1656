/*
 * Plain stand-in for the Play services API client, kept under its renamed name. Sign-in is not
 * rebuilt: connect always succeeds, and the callbacks run on the main thread.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class e {

    private final b_2 connectionCallbacks;
    private boolean connected;

    e(b_2 connectionCallbacks) {
        this.connectionCallbacks = connectionCallbacks;
    }

    /** connect */
    public void b() {
        if (connected) return;
        connected = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (connected && connectionCallbacks != null) connectionCallbacks.a(null);
            }
        });
    }

    /** disconnect */
    public void c() {
        connected = false;
    }

    /** isConnected */
    public boolean d() {
        return connected;
    }

    /** Builder */
    public static class a_2 {
        private b_2 connectionCallbacks;

        public a_2(Context context) {
        }

        public a_2 a(b_2 callbacks) {
            connectionCallbacks = callbacks;
            return this;
        }

        /** the failure listener: the stand-in never fails to connect */
        public a_2 a(c listener) {
            return this;
        }

        /** addApi / addScope */
        public a_2 a(String apiOrScope) {
            // Ignored, whereas the real builder adds the API or scope.
            return this;
        }

        /** build */
        public e b() {
            return new e(connectionCallbacks);
        }
    }

    /** ConnectionCallbacks: a(Bundle) connected, c(int) suspended */
    public interface b_2 {
        void a(android.os.Bundle connectionHint);

        void c(int cause);
    }

    /** OnConnectionFailedListener */
    public interface c {
        void a(com.google.android.gms.common.a_2 result);
    }
}
