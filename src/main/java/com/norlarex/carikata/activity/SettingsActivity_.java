package com.norlarex.carikata.activity;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.b.l;
import android.view.View;
import android.view.ViewGroup;

import com.norlarex.carikata.R;

import org.a.a.a.e;
import org.a.a.b.c;

public final class SettingsActivity_
    extends SettingsBaseActivity
    implements org.a.a.b.a_2, org.a.a.b.b_2
{

    private final c onViewChangedNotifier_ = new c();

    @Override
    public void a(org.a.a.b.a_2 hasViews) {
        setupPreferences();
    }

    public static SettingsActivity_.IntentBuilder intentFor(l supportFragment) {
        return new SettingsActivity_.IntentBuilder(supportFragment);
    }

    private void registerInjector(Bundle savedInstanceState) {
        c.a((org.a.a.b.b_2) this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier for the duration of super.onCreate and restores the
        // previous one afterwards.
        c previousNotifier = c.a(onViewChangedNotifier_);
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousNotifier);
        // Setting the layout triggers a(), which calls setupPreferences once the preference views
        // exist.
        setContentView(R.layout.activity_preference);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the base call so view lookups see the new hierarchy.
        onViewChangedNotifier_.a((org.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.a((org.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.a((org.a.a.b.a_2) this);
    }

    public static class IntentBuilder
        extends org.a.a.a.a_2<SettingsActivity_.IntentBuilder>
    {

        private l supportFragment;
        private Fragment fragment;

        /**
         * The builder uses the support fragment's context for the intent and launches through the
         * fragment, so results return to it.
         */
        public IntentBuilder(l fragment) {
            super(fragment.h(), SettingsActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Launch order: support fragment first, then platform fragment, then an Activity context,
         * and finally a plain context, which gets no result. The request code is ignored in that
         * last case.
         */
        public e a(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else {
                if (fragment!= null) {
                    // The three-argument call passing the options bundle is used only on Jelly
                    // Bean and later; older versions drop the options.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(c, requestCode, a);
                    } else {
                        fragment.startActivityForResult(c, requestCode);
                    }
                } else {
                    if (b instanceof Activity) {
                        android.support.v4.b.a_2.a(((Activity) b), c, requestCode, a);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            b.startActivity(c, a);
                        } else {
                            b.startActivity(c);
                        }
                    }
                }
            }
            return new e(b);
        }

    }

}
