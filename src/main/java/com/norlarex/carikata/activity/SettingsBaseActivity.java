/*
 * Puts the sound preferences on screen: setupPreferences swaps a SoundPreferences fragment into
 * the preference holder, and that fragment builds its list from the preferences XML resource.
 */
package com.norlarex.carikata.activity;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.norlarex.carikata.R;

/**
 * The settings screen: the sound on/off preference.
 */
public class SettingsBaseActivity extends Activity {

    /**
     * replace drops whatever fragment the holder already shows, so calling this again leaves one
     * settings fragment, not two.
     */
    void setupPreferences() {
        getFragmentManager().beginTransaction()
                .replace(R.id.preferenceHolder, new SoundPreferences())
                .commit();
    }

    @SuppressWarnings("deprecation")
    public static class SoundPreferences extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences);
        }
    }
}
