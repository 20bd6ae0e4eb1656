/*
 * Base fragment that keeps its host as a GameCallbacks listener when a(Context) receives a
 * BaseGameActivity; otherwise listener stays null, so subclasses must check it.
 */
package com.norlarex.carikata.base;

import android.content.Context;
import android.support.v4.b.l;

import com.norlarex.carikata.activity.BaseGameActivity;
import com.norlarex.carikata.listener.GameCallbacks;

public class ActivityListenerFragment extends l {

    protected GameCallbacks listener;

    @Override
    public void a(Context context)
    {
        super.a(context);
        if (context instanceof BaseGameActivity) {
            listener = (BaseGameActivity)context;
        }
    }

}
