package com.norlarex.carikata.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.norlarex.carikata.R;
import com.google.android.gms.ads.AdView;

/**
 * Reads the level arguments and binds the list views, then hands off to
 * WordListFragment.setupList.
 */
public final class LevelFragment2 extends WordListFragment implements org.a.a.b.a_2, org.a.a.b.b_2 {
    private View contentView;
    private final org.a.a.b.c onViewChangedNotifier = new org.a.a.b.c();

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
        // Fields whose keys are absent keep their defaults: levelId 0, levelName null, color 0.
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
        org.a.a.b.c.a((org.a.a.b.b_2) this);
        // Arguments have to be loaded before the parent's creation and the later view binding,
        // since setupList reads levelId, levelName and color.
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
        // This notifier is active only during init and the parent's creation; afterwards the
        // earlier one goes back in place.
        org.a.a.b.c previousNotifier = org.a.a.b.c.a(onViewChangedNotifier);
        init(savedInstanceState);
        super.a(savedInstanceState);
        org.a.a.b.c.a(previousNotifier);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        onViewChangedNotifier.a((org.a.a.b.a_2) this);
    }

    @Override
    public void a(org.a.a.b.a_2 hasViews) {
        wordList = (ListView) hasViews.findViewById(R.id.listView);
        adView = (AdView) hasViews.findViewById(R.id.adView);
        // Runs after both views are looked up; setupList expects wordList to be non-null.
        setupList();
    }

    @Override
    public void e() {
        super.e();
        // References are cleared after the parent's teardown, so no destroyed view lingers.
        contentView = null;
        wordList = null;
        adView = null;
    }

    @Override
    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    public static class Builder extends org.a.a.a.c<LevelFragment2.Builder, WordListFragment> {
        public WordListFragment a() {
            LevelFragment2 fragment = new LevelFragment2();
            fragment.g(a);
            return fragment;
        }

        public LevelFragment2.Builder levelId(int levelId) {
            // The key strings have to match the ones loadArguments reads.
            a.putInt("levelId", levelId);
            return this;
        }

        public LevelFragment2.Builder levelName(String levelName) {
            a.putString("levelName", levelName);
            return this;
        }

        public LevelFragment2.Builder color(int color) {
            a.putInt("color", color);
            return this;
        }
    }
}// End of LevelFragment2
