/*
 * Settings screen whose preference setup runs once its layout is set, plus a builder for launching
 * it from a support fragment. onCreate registers this activity with its own notifier around
 * super.onCreate. After that each setContentView overload notifies, and onViewChanged calls
 * setupPreferences from SettingsBaseActivity. intentFor wraps a fragment in IntentBuilder, whose
 * startForResult picks how to launch: support fragment first, then platform fragment, then the
 * context as an Activity, and finally a plain start without a result.
 */
package com.norlarex.carikata.activity;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.b.l;
import android.view.View;
import android.view.ViewGroup;

import com.norlarex.carikata.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsActivity_
    extends SettingsBaseActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs on every setContentView call, so setting a layout again repeats setupPreferences.
        setupPreferences();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * The builder takes its context from fragment.h() inside the constructor.
     */
    public static SettingsActivity_.IntentBuilder intentFor(l supportFragment) {
        return new SettingsActivity_.IntentBuilder(supportFragment);
    }

    private void registerInjector(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged(), which calls setupPreferences once the
        // preference views exist.
        setContentView(R.layout.activity_preference);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<SettingsActivity_.IntentBuilder>
    {

        private l supportFragment;
        private Fragment fragment;

        /**
         * The fragment is stored so that startActivityForResult is called on it and the result
         * comes back to that fragment.
         */
        public IntentBuilder(l fragment) {
            super(fragment.h(), SettingsActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A stored support fragment takes priority; with none, a platform fragment is used;
            // with neither, the kind of context decides.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // The overload that takes lastOptions exists from Jelly Bean; on older
                    // versions the options are dropped.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // Only an Activity can receive a result. Any other context just starts the
                    // activity, and requestCode is not used.
                    if (context instanceof Activity) {
                        android.support.v4.b.a_2.a(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
