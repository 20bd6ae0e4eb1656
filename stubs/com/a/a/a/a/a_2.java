/*
 * Stand-in for ListViewAnimations' AlphaInAnimationAdapter, kept under its renamed name; hands on
 * to the real one in lib-core.
 */
package com.a.a.a.a;

import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.appearance.ViewAnimator;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;

public class a_2 extends AlphaInAnimationAdapter {

    public a_2(BaseAdapter baseAdapter) {
        super(baseAdapter);
    }

    /** setAbsListView */
    public void a(AbsListView listView) {
        setAbsListView(listView);
    }

    /** getViewAnimator */
    public ViewAnimator c() {
        return getViewAnimator();
    }
}
