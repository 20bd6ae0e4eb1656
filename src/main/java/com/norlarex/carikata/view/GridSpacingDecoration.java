package com.norlarex.carikata.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same spacing, from a dimension resource, around every cell of the grid.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public GridSpacingDecoration(Context context, int dimenRes) {
        spacing = context.getResources().getDimensionPixelSize(dimenRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        // Every side gets the full spacing, so neighbouring cells end up 2 × spacing apart and the
        // outer edge gets 1 × spacing.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
