package com.norlarex.carikata.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlarex.carikata.R;
import com.norlarex.carikata.view.CustomTextView;
import com.norlarex.carikata.view.GameGridView;

/**
 * Concrete fragment that reads the level from its arguments, binds views by id, and starts the
 * level once the view exists.
 */
public final class GameScreenFragment extends GameFragment implements org.a.a.b.a_2, org.a.a.b.b_2 {

    public static Builder builder() {
        return new Builder();
    }

    private final org.a.a.b.c argumentBinder = new org.a.a.b.c();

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
        org.a.a.b.c.a((org.a.a.b.b_2) this);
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
        final org.a.a.b.c previousArgumentBinder = org.a.a.b.c.a(argumentBinder);
        injectState(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.b.c.a(previousArgumentBinder);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding calls back into a(...), which looks up the views and starts the level.
        argumentBinder.a((org.a.a.b.a_2) this);
    }

    @Override
    public void a(org.a.a.b.a_2 finder) {
        gridView = (GameGridView) finder.findViewById(R.id.recyclerView);
        wordView = (TextView) finder.findViewById(R.id.textView);
        wordListLayout = (LinearLayout) finder.findViewById(R.id.showWordViewLayout);
        timeView = (CustomTextView) finder.findViewById(R.id.time);
        scoreView = (CustomTextView) finder.findViewById(R.id.score);
        scoreLayout = (RelativeLayout) finder.findViewById(R.id.scoreLayout);
        settingImage = (ImageView) finder.findViewById(R.id.settingImage);
        refreshImage = (ImageView) finder.findViewById(R.id.refreshImage);
        final View view = finder.findViewById(R.id.settingLayout);
        final View view1 = finder.findViewById(R.id.refreshLayout);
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
    public View findViewById(final int id) {
        // Returns null before onCreateView or after onDestroyView.
        return rootView == null ? null : rootView.findViewById(id);
    }

    /**
     * Builds a GameScreenFragment whose arguments use the same keys that readArguments reads.
     */
    public static class Builder extends org.a.a.a.c<Builder, GameFragment> {

        @Override
        public GameFragment a() {
            final GameScreenFragment fragment_ = new GameScreenFragment();
            fragment_.setArguments(a);
            return fragment_;
        }

        public Builder setQuestionId(int questionId) {
            a.putInt("questionId", questionId);
            return this;
        }

        public Builder setWordString(String wordString) {
            a.putString("wordString", wordString);
            return this;
        }

        public Builder setLevelId(int levelId) {
            a.putInt("levelId", levelId);
            return this;
        }

        public Builder setOrder(String order) {
            a.putString("order", order);
            return this;
        }

        public Builder setColor(int color) {
            a.putInt("color", color);
            return this;
        }
    }

}
