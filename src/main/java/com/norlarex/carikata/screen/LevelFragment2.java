/*
 * Specialises WordListFragment for one level. The Builder stores levelId, levelName and color in
 * an arguments bundle, and loadArguments copies them back into the inherited fields when a(Bundle)
 * runs init. After a(View, Bundle), the fragment's own notifier calls onViewChanged, which binds
 * the list and ad views and then calls setupList, which reads those fields.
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

public final class LevelFragment2 extends WordListFragment implements HasViews, OnViewChangedListener {
    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    /**
     * This will return the word list fragment builder to create a wordList fragment object.
     *
     * @return Builder object
     */
    public static LevelFragment2.Builder newInstance() {
        return new LevelFragment2.Builder();
    } // End of newInstance

    /**
     * This loads all arguments supplied to the fragment
     */
    private void loadArguments() {
        // A null bundle, or a missing key, leaves the fields at their current values; the key
        // strings must match the ones the Builder writes.
        Bundle args = g();

        if (args != null) {
            if (args.containsKey("levelId"))
                this.levelId = args.getInt("levelId");
            if (args.containsKey("levelName"))
                this.levelName = args.getString("levelName");
            if (args.containsKey("color"))
                this.color = args.getInt("color");
        }
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs after the listener is registered and before the superclass call; setupList later
        // reads levelId, levelName and color, so they must be set first.
        loadArguments();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.a(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_level, container, false);
        }
        return contentView;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        // Installs this fragment's notifier around init and the superclass call so the
        // registration in init targets it, then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        init(savedInstanceState);
        super.a(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        wordList = hasViews.internalFindViewById(R.id.listView);
        adView = hasViews.internalFindViewById(R.id.adView);
        // setupList uses both wordList and adView, so it runs only after both lookups.
        setupList();
    }

    @Override
    public void e() {
        super.e();
        contentView = null;
        wordList = null;
        adView = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    public static class Builder extends FragmentBuilder<LevelFragment2.Builder, WordListFragment> {
        public WordListFragment build() {
            LevelFragment2 fragment = new LevelFragment2();
            // The args bundle filled by levelId, levelName and color is passed to g on the new
            // instance before it is returned as a WordListFragment.
            fragment.g(args);
            return fragment;
        }

        public LevelFragment2.Builder levelId(int levelId) {
            args.putInt("levelId", levelId);
            return this;
        }

        public LevelFragment2.Builder levelName(String levelName) {
            args.putString("levelName", levelName);
            return this;
        }

        public LevelFragment2.Builder color(int color) {
            args.putInt("color", color);
            return this;
        }
    }
}// End of LevelFragment2
