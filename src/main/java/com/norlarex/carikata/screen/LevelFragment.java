package com.norlarex.carikata.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.norlarex.carikata.R;
import com.google.android.gms.ads.AdView;

public final class LevelFragment
        extends CursorListFragment
        implements org.a.a.b.a_2, org.a.a.b.b_2 {

    private final org.a.a.b.c onViewChangedNotifier_ = new org.a.a.b.c();
    private View rootView;

    public static LevelBuilder builder() {
        return new LevelBuilder();
    }

    private void registerInjector(Bundle savedInstanceState) {
        org.a.a.b.c.a((org.a.a.b.b_2) this);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence; the level layout is inflated only when none
        // is given.
        rootView = super.a(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_level, container, false);
        }
        return rootView;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        // This fragment's notifier is current only during the base onCreate; the previous one is
        // restored after.
        org.a.a.b.c previousNotifier = org.a.a.b.c.a(onViewChangedNotifier_);
        registerInjector(savedInstanceState);
        super.a(savedInstanceState);
        org.a.a.b.c.a(previousNotifier);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // Views are bound and setupList runs once the view has been created.
        onViewChangedNotifier_.a((org.a.a.b.a_2) this);
    }

    @Override
    public void a(org.a.a.b.a_2 hasViews) {
        listView = (ListView) hasViews.findViewById(R.id.listView);
        adView = (AdView) hasViews.findViewById(R.id.adView);
        setupList();
    }

    /**
     * View references are cleared when the view is destroyed, so findViewById returns null until
     * the next creation.
     */
    @Override
    public void e() {
        super.e();
        rootView = null;
        listView = null;
        adView = null;
    }

    @Override
    public View findViewById(int id) {
        return (rootView == null)
                ? null
                : rootView.findViewById(id);
    }

    public static class LevelBuilder
            extends org.a.a.a.c<LevelFragment.LevelBuilder, CursorListFragment> {

        public CursorListFragment a() {
            LevelFragment instance = new LevelFragment();
            // The builder's arguments bundle becomes the fragment's arguments.
            instance.g(a);
            return instance;
        }
    }
}
