package com.norlarex.carikata.activity;

import android.preference.PreferenceActivity;

import com.norlarex.carikata.R;

/**
 * The settings screen: the sound on/off preference.
 */
public class SettingsBaseActivity extends PreferenceActivity {

    @SuppressWarnings("deprecation")
    void setupPreferences() {
        addPreferencesFromResource(R.xml.preferences);
    }
}
