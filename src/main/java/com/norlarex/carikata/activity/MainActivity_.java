package com.norlarex.carikata.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.norlarex.carikata.R;
import com.norlarex.carikata.view.TextsInSquareView;

import org.a.a.b.c;

public final class MainActivity_
    extends BaseGameActivity
    implements org.a.a.b.a_2, org.a.a.b.b_2
{

    private final c onViewChangedNotifier_ = new c();

    private void registerInjector(Bundle bundle) {
        c.a((org.a.a.b.b_2) this);
        // Fullscreen window
        getWindow().setFlags(1024, 1024);
    }

    @Override
    public void a(org.a.a.b.a_2 hasViews) {
        // Views are looked up only after content is set; setupGame relies on toolbar and
        // titleSquares being non-null.
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        titleSquares = ((TextsInSquareView) hasViews.findViewById(R.id.titleSquares));
        setupGame();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity's notifier is made current while the base onCreate runs, and the previous
        // one is restored afterwards, so only injections during super.onCreate register with this
        // notifier.
        c previousNotifier = c.a(onViewChangedNotifier_);
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousNotifier);
        // Setting the layout here fires the notifier, which binds the toolbar and title views and
        // then calls setupGame.
        setContentView(R.layout.activity_main);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies after the base call, so view lookups in a() see
        // the new hierarchy.
        onViewChangedNotifier_.a((org.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.a((org.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.a((org.a.a.b.a_2) this);
    }

}
