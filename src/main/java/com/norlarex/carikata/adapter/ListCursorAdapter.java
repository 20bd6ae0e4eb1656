/*
 * Binds a cursor of levels to two-line rows: the name, an open or locked label, and a background
 * chosen by row position. The cursor must carry name and locked columns, and a locked value of 1
 * marks the level as open.
 */
package com.norlarex.carikata.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.norlarex.carikata.R;

/**
 * The level list: each level's name and whether it is open, on its level colour when open.
 */
public class ListCursorAdapter extends CursorAdapter {

    private static final int[] LEVEL_COLORS = {
            R.color.level_red, R.color.level_green, R.color.level_orange, R.color.level_purple};

    public ListCursorAdapter(Context context, Cursor cursor) {
        super(context, cursor, 0);
    }

    /**
     * The colour resource id of the level at this position.
     */
    public int getLevelValue(int position) {
        // The colours repeat in a cycle of four: position 5 gives 5 % 4 = 1, the green entry.
        return LEVEL_COLORS[position % LEVEL_COLORS.length];
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        boolean open = cursor.getInt(cursor.getColumnIndex("locked")) == 1;
        ((TextView) view.findViewById(android.R.id.text1)).setText(cursor.getString(cursor.getColumnIndex("name")));
        ((TextView) view.findViewById(android.R.id.text2)).setText(open ? R.string.open : R.string.locked);
        // The colour follows the cursor row, not the level id, so reordering the rows recolours
        // the levels.
        view.setBackgroundColor(context.getColor(open ? getLevelValue(cursor.getPosition()) : R.color.cell));
    }
}
