/*
 * Binds a level's question rows to one-line list items, using the solved flag to choose between
 * the stored words and a placeholder string.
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
 * The questions of a level: a played one shows its words on the level colour, others a
 * placeholder.
 */
public class WordCursorAdapter extends CursorAdapter {

    /**
     * An already resolved colour value, passed straight to setBackgroundColor, unlike the resource
     * ids the other adapters take.
     */
    private final int colorValue;

    public WordCursorAdapter(Context context, Cursor cursor, int colorValue) {
        super(context, cursor, 0);
        this.colorValue = colorValue;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Only a value of exactly 1 counts as played; any other value shows the placeholder.
        boolean played = cursor.getInt(cursor.getColumnIndex("solved")) == 1;
        TextView text = (TextView) view.findViewById(android.R.id.text1);
        if (played) {
            // Words are stored joined by '#', so "CARI#KATA" is shown as "CARI KATA".
            text.setText(cursor.getString(cursor.getColumnIndex("words")).replace("#", " "));
        } else {
            text.setText(R.string.unplayed);
        }
        view.setBackgroundColor(played ? colorValue : context.getColor(R.color.cell));
    }
}
