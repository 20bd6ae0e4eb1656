/*
 * Stand-in for AndroidAnnotations' fragment builder, kept under its renamed name: a is the
 * arguments bundle, a() builds the fragment.
 */
package org.a.a.a;

import android.os.Bundle;

public abstract class c<I extends c<I, F>, F> {

    protected Bundle a = new Bundle();

    public abstract F a();
}
