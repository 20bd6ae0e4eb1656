/*
 * Concrete level-list fragment that inflates fragment_level when the superclass supplies no view.
 * It finds listView and adView in that view and then runs CursorListFragment.setupList. a(Bundle)
 * registers this fragment with onViewChangedNotifier_, and a(View, Bundle) fires the notification
 * once the view exists. e() drops the view references, so internalFindViewById returns null
 * afterwards.
 */
package com.norlarex.carikata.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlarex.carikata.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LevelFragment
        extends CursorListFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView;

    public static LevelBuilder builder() {
        return new LevelBuilder();
    }

    private void registerInjector(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.a(inflater, container, savedInstanceState);
        if (rootView == null) {
            // attachToRoot is false because the container adds the returned view itself.
            rootView = inflater.inflate(R.layout.fragment_level, container, false);
        }
        return rootView;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerInjector(savedInstanceState);
        super.a(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // Notifies only after rootView is set, so onViewChanged finds listView and adView inside
        // it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = hasViews.internalFindViewById(R.id.listView);
        adView = hasViews.internalFindViewById(R.id.adView);
        setupList();
    }

    @Override
    public void e() {
        super.e();
        rootView = null;
        listView = null;
        adView = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view is created and after e() clears rootView.
        return (rootView == null)
                ? null
                : rootView.findViewById(id);
    }

    public static class LevelBuilder
            extends FragmentBuilder<LevelFragment.LevelBuilder, CursorListFragment> {

        /**
         * The return type is CursorListFragment, so callers get the base type. args comes from
         * FragmentBuilder and is passed through g().
         */
        public CursorListFragment build() {
            LevelFragment instance = new LevelFragment();
            instance.g(args);
            return instance;
        }
    }
}
