/*
 * Adds view binding and thread dispatch to MainFragment. Its own OnViewChangedNotifier gets the
 * listener registered in a(Bundle) and fires after a(View, Bundle). onViewChanged then looks up
 * the icons and texts from the kept root view, wires each clickable layout to a MainFragment
 * action, and ends in setupScreen. resetProgress runs on a background thread while refresh is
 * posted to the UI thread, so the view updates that resetProgress ends with still happen on the UI
 * thread.
 */
package com.norlarex.carikata.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlarex.carikata.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the views of {@link MainFragment} and runs its work on the proper threads.
 */
public final class IntroFragment extends MainFragment implements HasViews, OnViewChangedListener {
    /**
     * Root for every internalFindViewById lookup; it is null until set by a(LayoutInflater,
     * ViewGroup, Bundle) and is null again after e().
     */
    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public static IntroFragment.Builder builder() {
        return new IntroFragment.Builder();
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    void resetProgress() {
        // The inherited body runs off the UI thread, and its call to refresh lands on the override
        // below, which posts back to the UI thread. The task has an empty id, no delay and an
        // empty serial.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    IntroFragment.super.resetProgress();
                } catch (Throwable throwable) {
                    // Any throwable from the inherited work goes to the default uncaught-exception
                    // handler, together with the current background thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    @Override
    void refresh() {
        // Posted with no delay because the inherited refresh sets text and starts animations on
        // views, and it is reached from the background task above.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                IntroFragment.super.refresh();
            }
        }, 0L);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.a(inflater, container, savedInstanceState);
        // Inflates R.layout.intro_fragment only when the superclass gives no view; the new view is
        // not attached to container.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.intro_fragment, container, false);
        }
        return contentView;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        // This fragment's notifier is installed only around init and the superclass call, so the
        // registration in init targets it; the previous notifier is restored afterwards.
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
        // Each lookup yields null when contentView is null or the id is absent; the click layouts
        // below are wired only when found.
        hintIcon = hasViews.internalFindViewById(R.id.hint);
        playIcon = hasViews.internalFindViewById(R.id.play);
        playServiceIcon = hasViews.internalFindViewById(R.id.playService);
        badgeCount = hasViews.internalFindViewById(R.id.badgeCount);
        scoreText = hasViews.internalFindViewById(R.id.scoreText);
        completionText = hasViews.internalFindViewById(R.id.complitionText);
        View playLayout = hasViews.internalFindViewById(R.id.playLayout);
        View hintLayout = hasViews.internalFindViewById(R.id.hintLayout);
        View completionLayout = hasViews.internalFindViewById(R.id.complitionLayout);
        View serviceLayout = hasViews.internalFindViewById(R.id.serviceLayout);
        if (playLayout != null) {
            playLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntroFragment.this.openQuiz();
                }
            });
        }
        if (hintLayout != null) {
            hintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntroFragment.this.showHintDialog();
                }
            });
        }
        if (completionLayout != null) {
            completionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntroFragment.this.showCompletionDialog();
                }
            });
        }
        if (serviceLayout != null) {
            serviceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntroFragment.this.notifyServiceClick();
                }
            });
        }
        // Runs last, once every field and listener is set.
        setupScreen();
    }

    @Override
    public void e() {
        super.e();
        contentView = null;
        hintIcon = null;
        playIcon = null;
        playServiceIcon = null;
        badgeCount = null;
        scoreText = null;
        completionText = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    public static class Builder extends FragmentBuilder<IntroFragment.Builder, MainFragment> {
        public MainFragment build() {
            IntroFragment fragment = new IntroFragment();
            fragment.g(args);
            return fragment;
        }
    }
}// End of IntroFragment
