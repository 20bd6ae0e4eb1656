/*
 * Concrete activity that gives BaseGameActivity its views. onCreate swaps in its own notifier
 * around super.onCreate so that registerInjector adds this activity as the listener, then sets the
 * main layout. Each setContentView overload then notifies, and onViewChanged fills toolbar and
 * titleSquares and calls setupGame. Since all of this happens inside onCreate, apiClient exists
 * before onStart uses it.
 */
package com.norlarex.carikata.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.norlarex.carikata.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_
    extends BaseGameActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void registerInjector(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fullscreen window
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = hasViews.internalFindViewById(R.id.toolbar);
        titleSquares = hasViews.internalFindViewById(R.id.titleSquares);
        setupGame();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches the activity's window, so ids resolve only after a content view is set.
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored right after super.onCreate, so only registrations made
        // during this call attach to onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The notification this triggers goes straight through onViewChangedNotifier_, so it does
        // not depend on which notifier is installed.
        setContentView(R.layout.activity_main);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies after the base call, so view lookups in
        // onViewChanged() see the new hierarchy.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}
