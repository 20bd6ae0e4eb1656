package com.norlarex.carikata.view;

import android.content.Context;

import com.norlarex.carikata.R;

public class WordTileFactory {

    /**
     * A tile in the level colour (a colour resource id; 0 for none).
     */
    public static WordTileView create(Context context, int colorRes) {
        WordTileView tile = new WordTileView(context);
        // 0 falls back to the default square colour.
        tile.setBackgroundColor(context.getColor(colorRes == 0 ? R.color.square : colorRes));
        return tile;
    }
}
