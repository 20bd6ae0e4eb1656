/*
 * List screen that shows level rows from DatabaseHelper.getLevels through an alpha-in animation
 * adapter and opens a level fragment when a row is tapped. A subclass calls setupList once
 * listView and adView are set. setupList opens the database, attaches the adapters and starts
 * loader 0 with this fragment as callbacks. The loader's h() queries the levels, and a(loader,
 * Cursor) swaps the result into the adapter. q() restarts loader 0, and s() closes the database.
 */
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
import com.norlarex.carikata.adapter.ListCursorAdapter;
import com.norlarex.carikata.base.ActivityListenerFragment;
import com.norlarex.carikata.data.DatabaseHelper;
import com.norlarex.carikata.view.AdHelper;
import com.google.android.gms.ads.AdView;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;

public class CursorListFragment
        extends
            ActivityListenerFragment
        implements
            y.a_2<Cursor>,
            AdapterView.OnItemClickListener {

    ListView listView;
    AdView adView;
    ListCursorAdapter adapter;
    private DatabaseHelper database;
    private Explode explodeTransition;

    /**
     * Both h() and d() return database.getLevels(), so setupList must open the database before
     * loader 0 starts.
     */
    @Override
    public m<Cursor> a(int id, Bundle args) {
        return new j(h()) {
            @Override
            public Object d() {
                return h();
            }

            @Override
            public Cursor h() {
                return database.getLevels();
            }
        };
    }
    void setupList() {
        // listener is null when the host is not a BaseGameActivity.
        if (listener != null){
            listener.setTitleText(a(R.string.app_title));
        }

        AdHelper.loadAd(adView);
        database = new DatabaseHelper(h());
        database.open();

        // Starts with a null cursor; rows appear once the loader delivers one.
        adapter = new ListCursorAdapter(h(), null);
        AlphaInAnimationAdapter wrapperAdapter = new AlphaInAnimationAdapter(adapter);
        wrapperAdapter.setAbsListView(listView);

        assert wrapperAdapter.getViewAnimator() != null;

        listView.setAdapter(wrapperAdapter);

        listView.setOnItemClickListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            explodeTransition = new Explode();
            explodeTransition.setDuration(400);
        }

        // Id 0 must match the b(0, …) call in q().
        o().a(0, null, this);

    }

    /**
     * Does nothing, so the adapter keeps its last cursor.
     */
    @Override
    public void a(m<Cursor> loader) {
    }

    @Override
    public void a(m<Cursor> loader, Cursor data) {
        adapter.swapCursor(data);
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Cursor cursor = adapter.getCursor();
        cursor.moveToPosition(position);

        // A row opens only when its locked column equals 1; any other value leaves the tap with no
        // effect.
        if (cursor.getInt(cursor.getColumnIndex("locked")) == 1) {

            // The colour comes from the adapter's level value at this position; the id and name
            // come from the same cursor row.
            l levelFragment = LevelFragment2.newInstance()
                    .color(adapter.getLevelValue(position))
                    .levelId(cursor.getInt(cursor.getColumnIndex("_id")))
                    .levelName(cursor.getString(cursor.getColumnIndex("name"))).build();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                levelFragment.a(explodeTransition);
            }

            j().a()
                    .a(R.id.fragmentHolder, levelFragment)
                    .a(null).a();

         }
    }
    @Override
    public void q() {
        super.q();
        // Restarting loader 0 runs getLevels again, and a(loader, Cursor) swaps in the new cursor.
        o().b(0, null, this);
    }
    @Override
    public void s() {
        super.s();

        // Null until setupList has run.
        if (database != null) {
            database.close();
        }
    }
}
