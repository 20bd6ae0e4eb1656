/*
 * Stand-in for AndroidAnnotations' activity intent builder, kept under its renamed name: a options,
 * b context, c intent.
 */
package org.a.a.a;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class a_2<I extends a_2<I>> {

    protected Bundle a;
    protected final Context b;
    protected final Intent c;

    public a_2(Context context, Class<?> activityClass) {
        b = context;
        c = new Intent(context, activityClass);
    }
}
