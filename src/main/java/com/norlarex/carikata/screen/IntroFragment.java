package com.norlarex.carikata.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norlarex.carikata.R;
import com.norlarex.carikata.view.CustomTextView;
import com.norlarex.carikata.view.SquareTextView;

/**
 * Binds the views of {@link MainFragment} and runs its work on the proper threads.
 */
public final class IntroFragment extends MainFragment implements org.a.a.b.a_2, org.a.a.b.b_2 {
    private View contentView;
    private final org.a.a.b.c onViewChangedNotifier = new org.a.a.b.c();

    public static IntroFragment.Builder builder() {
        return new IntroFragment.Builder();
    }

    private void init(Bundle savedInstanceState) {
        org.a.a.b.c.a((org.a.a.b.b_2) this);
    }

    @Override
    void resetProgress() {
        // Moves the parent's reset onto the background executor; a failure there is passed to the
        // default uncaught handler instead of being dropped silently.
        org.a.a.a_2.a(new org.a.a.a_2.a_3("", 0L, "") {
            @Override
            public void a() {
                try {
                    IntroFragment.super.resetProgress();
                } catch (Throwable throwable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    @Override
    void refresh() {
        // Posts the parent's refresh with zero delay, so it runs later on the posting thread
        // rather than right away; this also covers refresh called from the background reset.
        org.a.a.b_2.a("", new Runnable() {
            @Override
            public void run() {
                IntroFragment.super.refresh();
            }
        }, 0L);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to this screen's own layout only when the parent supplies no view.
        contentView = super.a(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.intro_fragment, container, false);
        }
        return contentView;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        // This notifier is installed only while init and the parent's creation run, then the
        // earlier one is restored, so registration reaches this fragment's notifier alone.
        org.a.a.b.c previousNotifier = org.a.a.b.c.a(onViewChangedNotifier);
        init(savedInstanceState);
        super.a(savedInstanceState);
        org.a.a.b.c.a(previousNotifier);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // View binding and setupScreen run here, after the parent's view-created step.
        onViewChangedNotifier.a((org.a.a.b.a_2) this);
    }

    @Override
    public void a(org.a.a.b.a_2 hasViews) {
        hintIcon = (ImageView) hasViews.findViewById(R.id.hint);
        playIcon = (ImageView) hasViews.findViewById(R.id.play);
        playServiceIcon = (ImageView) hasViews.findViewById(R.id.playService);
        badgeCount = (SquareTextView) hasViews.findViewById(R.id.badgeCount);
        scoreText = (CustomTextView) hasViews.findViewById(R.id.scoreText);
        completionText = (CustomTextView) hasViews.findViewById(R.id.complitionText);
        View playLayout = hasViews.findViewById(R.id.playLayout);
        View hintLayout = hasViews.findViewById(R.id.hintLayout);
        View completionLayout = hasViews.findViewById(R.id.complitionLayout);
        View serviceLayout = hasViews.findViewById(R.id.serviceLayout);
        // Each layout is optional; a missing id simply leaves that action without a handler.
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
        // Runs only once all views and listeners are bound, because the refresh that follows
        // writes to those views.
        setupScreen();
    }

    @Override
    public void e() {
        super.e();
        // Drops view references once the view is destroyed, so later lookups return null rather
        // than stale views.
        contentView = null;
        hintIcon = null;
        playIcon = null;
        playServiceIcon = null;
        badgeCount = null;
        scoreText = null;
        completionText = null;
    }

    @Override
    public View findViewById(int id) {
        // Returns null when there is no content view, so binding before creation or after
        // destruction finds nothing.
        return contentView == null ? null : contentView.findViewById(id);
    }

    public static class Builder extends org.a.a.a.c<IntroFragment.Builder, MainFragment> {
        public MainFragment a() {
            IntroFragment fragment = new IntroFragment();
            // The builder's collected arguments become the fragment arguments.
            fragment.g(a);
            return fragment;
        }
    }
}// End of IntroFragment
