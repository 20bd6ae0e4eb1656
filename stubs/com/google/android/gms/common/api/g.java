/*
 * Stand-in for Play services' PendingResult: the result is already there and is handed to the
 * callback at once.
 */
package com.google.android.gms.common.api;

public class g<R> {

    private final R result;

    public g(R result) {
        this.result = result;
    }

    /** setResultCallback */
    public void a(j<R> callback) {
        callback.a(result);
    }
}
