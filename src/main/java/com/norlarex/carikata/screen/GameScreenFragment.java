/*
 * Feeds GameFragment its question and its views through AndroidAnnotations. onCreate copies the
 * Bundle arguments into the inherited fields, and onCreateView inflates fragment_game.
 * onViewCreated then triggers onViewChanged, which looks up the views, wires the settings and
 * refresh buttons and calls startLevel. Builder writes the arguments under the keys readArguments
 * reads, and onDestroyView clears the view references.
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

public final class GameScreenFragment extends GameFragment implements HasViews, OnViewChangedListener {

    /**
     * Entry point for creating the fragment with its arguments through Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    private View rootView;

    /**
     * Only keys present in the arguments overwrite a field; missing ones keep their defaults of 0
     * or null. startLevel calls trim() on wordString and order, so both must be given.
     */
    private void readArguments() {
        final Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("wordString")) {
                wordString = args.getString("wordString");
            }
            if (args.containsKey("order")) {
                order = args.getString("order");
            }
            if (args.containsKey("questionId")) {
                questionId = args.getInt("questionId");
            }
            if (args.containsKey("levelId")) {
                levelId = args.getInt("levelId");
            }
            if (args.containsKey("color")) {
                color = args.getInt("color");
            }
        }
    }

    private void injectState(Bundle savedInstanceState) {
        // Registers with the notifier that onCreate has installed, so this fragment's own notifier
        // later calls onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the superclass returns no view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_game, container, false);
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier only while onCreate runs, then restores the previous
        // one.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        injectState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding calls back into onViewChanged(), which looks up the views and starts the level.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views come from rootView through internalFindViewById, so these lookups need
        // onCreateView to have run.
        gridView = hasViews.internalFindViewById(R.id.recyclerView);
        wordView = hasViews.internalFindViewById(R.id.textView);
        wordListLayout = hasViews.internalFindViewById(R.id.showWordViewLayout);
        timeView = hasViews.internalFindViewById(R.id.time);
        scoreView = hasViews.internalFindViewById(R.id.score);
        scoreLayout = hasViews.internalFindViewById(R.id.scoreLayout);
        settingImage = hasViews.internalFindViewById(R.id.settingImage);
        refreshImage = hasViews.internalFindViewById(R.id.refreshImage);
        final View settingLayout = hasViews.internalFindViewById(R.id.settingLayout);
        final View refreshLayout = hasViews.internalFindViewById(R.id.refreshLayout);
        // A layout without these containers gets no click handlers.
        if (settingLayout != null) {
            settingLayout.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    GameScreenFragment.this.openSettings();
                }

            });
        }
        if (refreshLayout != null) {
            refreshLayout.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    GameScreenFragment.this.restartLevel();
                }

            });
        }
        // startLevel runs last, after every field it reads has been bound.
        startLevel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing rootView makes internalFindViewById return null until a new view exists.
        rootView = null;
        gridView = null;
        wordView = null;
        wordListLayout = null;
        timeView = null;
        scoreView = null;
        scoreLayout = null;
        settingImage = null;
        refreshImage = null;
    }

    @Override
    public <T extends View> T internalFindViewById(final int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    /**
     * Stores each value under the key readArguments looks for, and setColor(0) leaves the default
     * styling. build returns a GameScreenFragment carrying those arguments, typed as GameFragment.
     */
    public static class Builder extends FragmentBuilder<Builder, GameFragment> {

        @Override
        public GameFragment build() {
            final GameScreenFragment fragment = new GameScreenFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public Builder setQuestionId(int questionId) {
            args.putInt("questionId", questionId);
            return this;
        }

        public Builder setWordString(String wordString) {
            args.putString("wordString", wordString);
            return this;
        }

        public Builder setLevelId(int levelId) {
            args.putInt("levelId", levelId);
            return this;
        }

        public Builder setOrder(String order) {
            args.putString("order", order);
            return this;
        }

        public Builder setColor(int color) {
            args.putInt("color", color);
            return this;
        }
    }

}
