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

/**
 * Concrete fragment that reads the level from its arguments, binds views by id, and starts the
 * level once the view exists.
 */
public final class GameScreenFragment extends GameFragment implements HasViews, OnViewChangedListener {

    public static Builder builder() {
        return new Builder();
    }

    private final OnViewChangedNotifier argumentBinder = new OnViewChangedNotifier();

    private View rootView;

    /**
     * Only keys present in the arguments are copied, so missing keys leave the fields at their
     * defaults.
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
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_game, container, false);
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's binder only while onCreate runs, then restores the previous
        // one.
        final OnViewChangedNotifier previousArgumentBinder = OnViewChangedNotifier.replaceNotifier(argumentBinder);
        injectState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousArgumentBinder);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding calls back into onViewChanged(), which looks up the views and starts the level.
        argumentBinder.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        gridView = finder.internalFindViewById(R.id.recyclerView);
        wordView = finder.internalFindViewById(R.id.textView);
        wordListLayout = finder.internalFindViewById(R.id.showWordViewLayout);
        timeView = finder.internalFindViewById(R.id.time);
        scoreView = finder.internalFindViewById(R.id.score);
        scoreLayout = finder.internalFindViewById(R.id.scoreLayout);
        settingImage = finder.internalFindViewById(R.id.settingImage);
        refreshImage = finder.internalFindViewById(R.id.refreshImage);
        final View view = finder.internalFindViewById(R.id.settingLayout);
        final View view1 = finder.internalFindViewById(R.id.refreshLayout);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    GameScreenFragment.this.openSettings();
                }

            });
        }
        if (view1 != null) {
            view1.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    GameScreenFragment.this.restartLevel();
                }

            });
        }
        // startLevel runs only after all views are assigned, since it uses them directly.
        startLevel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops view references so the destroyed view hierarchy is not retained; startLevel is
        // only reached again through onViewCreated.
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
        // Returns null before onCreateView or after onDestroyView.
        return rootView == null ? null : rootView.findViewById(id);
    }

    /**
     * Builds a GameScreenFragment whose arguments use the same keys that readArguments reads.
     */
    public static class Builder extends FragmentBuilder<Builder, GameFragment> {

        @Override
        public GameFragment build() {
            final GameScreenFragment fragment_ = new GameScreenFragment();
            fragment_.setArguments(args);
            return fragment_;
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
