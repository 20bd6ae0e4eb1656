package com.norlarex.carikata.screen;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.b.l;
import android.support.v4.b.y;
import android.support.v4.c.j;
import android.support.v4.c.m;
import android.transition.Explode;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norlarex.carikata.R;
import com.norlarex.carikata.adapter.WordCursorAdapter;
import com.norlarex.carikata.base.ActivityListenerFragment;
import com.norlarex.carikata.data.DatabaseHelper;
import com.norlarex.carikata.view.AdHelper;
import com.google.android.gms.ads.AdView;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;

/**
 * This is the list of answer page view which shows for each level
 *
 */

public class WordListFragment extends ActivityListenerFragment implements y.a_2<Cursor>,
        AdapterView.OnItemClickListener {

    ListView wordList;
    AdView adView;

    int levelId;
    String levelName;
    int color;

    WordCursorAdapter cursorAdapter;
    private DatabaseHelper database;
    private Explode explodeTransition;

    /**
     * This will create and setup the ListView for displaying the questions for a specific level
     */
    void setupList() {
        // The color field is a resource id; it is resolved to an actual color value here.
        int colorValue = android.support.v4.c.d.c(h(), this.color);

        // Setup ads
        AdHelper.loadAd(adView);

        // Setup action bars
        if (listener != null) {
            listener.setColoredTitle(levelName, colorValue);
        }

        // Retrieve the specific answer set for the current level
        database = new DatabaseHelper(h());
        // The database stays open for the loader and is closed only in s().
        database.open();

        /* Setup the question list */
        cursorAdapter = new WordCursorAdapter(h(), null, colorValue);
        AlphaInAnimationAdapter animationAdapter = new AlphaInAnimationAdapter(cursorAdapter);
        animationAdapter.setAbsListView(wordList);
        // Only checked when assertions are enabled; normal builds skip it.
        assert animationAdapter.getViewAnimator() != null;
        wordList.setAdapter(animationAdapter);

        // Listen for item click
        wordList.setOnItemClickListener(this);

        // Transition animation
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            explodeTransition = new Explode();
            explodeTransition.setDuration(400);
        }

        // Prepare the loader.  Either re-connect with an existing one, or start a new one.
        o().a(0, null, this);
    }// End of setupList

    @Override
    public m<Cursor> a(int id, Bundle args) {
        return new j(h()) {

            @Override
            public Cursor h() {
                // Runs on the loader's thread, so database must already be open when it runs,
                // which setupList ensures.
                return database.getLevelWords(levelId);
            }
        };
    }

    @Override
    public void a(m<Cursor> loader, Cursor data) {
        cursorAdapter.swapCursor(data);
        cursorAdapter.notifyDataSetChanged();
    }

    @Override
    public void a(m<Cursor> loader) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Cursor cursor = cursorAdapter.getCursor();
        // The position is used directly as the cursor row, which holds only while the list shows
        // the adapter's rows one-to-one.
        cursor.moveToPosition(position);

        // Open the detail screen only if user answered that question before
        if (cursor.getInt(cursor.getColumnIndex("solved")) == 1) {
            // Update the active fragment

            l fragment = GameScreenFragment.builder()
                    .setColor(this.color)
                    .setLevelId(cursor.getInt(cursor.getColumnIndex("level_id")))
                    .setQuestionId(cursor.getInt(cursor.getColumnIndex("_id")))
                    .setOrder(cursor.getString(cursor.getColumnIndex("order")))
                    .setWordString(cursor.getString(cursor.getColumnIndex("words")))
                    .build();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fragment.a(explodeTransition);
            }

            j()
                    .a()
                    .a(R.id.fragmentHolder, fragment)
                    .a(null)
                    .a();
        }
    }

    @Override
    public void q() {
        super.q();

        // Restarts loader 0, so the list is requeried each time this runs, e.g. after solving a
        // word on the detail screen.
        o().b(0, null, this);
    }

    @Override
    public void s() {
        super.s();

        // Null when setupList never ran, for example if the view was never bound.
        if (database != null) {
            database.close();
        }
    }
}
