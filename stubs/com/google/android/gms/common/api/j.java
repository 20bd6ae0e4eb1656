/*
 * Stand-in for Play services' ResultCallback, kept under its renamed name.
 */
package com.google.android.gms.common.api;

public interface j<R> {
    void a(R result);
}
