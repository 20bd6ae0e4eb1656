package com.norlarex.carikata;

import android.widget.TextView;

import com.norlarex.carikata.activity.MainActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void start() throws Exception {
        MainActivity_ activity = Robolectric.buildActivity(MainActivity_.class).setup().get();
        for (int i = 0; i < 100; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(20); }
        TextView badge = activity.findViewById(R.id.badgeCount);
        System.out.println("badge " + badge.getText());
        assertEquals("20", badge.getText().toString());
    }
}
