package com.norlarex.carikata.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.norlarex.carikata.R;

import java.util.ArrayList;

/**
 * The letter grid. Touching a cell starts a selection, each new cell the finger enters is added,
 * and lifting the finger submits the selected cells as a word.
 */
public class GameGridView extends RecyclerView {

    public interface WordSelectionListener {
        void onSelectionChanged(ArrayList<Integer> selectedIndices);

        boolean onWordSubmitted(ArrayList<Integer> selectedIndices);
    }

    private final ArrayList<Integer> selection = new ArrayList<Integer>();
    private WordSelectionListener listener;
    /**
     * A colour resource id, resolved with getColor each time a cell is highlighted.
     */
    private int levelColor = R.color.square;

    public GameGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLevelColor(int colorRes) {
        levelColor = colorRes;
    }

    /**
     * The columns come from the layout manager, and cells are found by their bounds.
     */
    public void setNumberOfColumn(int columns) {
    }

    public void setOnNotifyPositionTracks(WordSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Found before the switch; a point outside every cell gives -1, which DOWN and MOVE
        // ignore.
        int index = cellAt(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Each cell joins at most once, so moving back over a cell does not add its letter
                // again.
                if (index >= 0 && !selection.contains(index)) {
                    selection.add(index);
                    // The child index is used as the cell index, which holds only while all cells
                    // are laid out as children in adapter order.
                    TextView cell = (TextView) getChildAt(index);
                    cell.setBackgroundColor(getContext().getColor(levelColor));
                    cell.setTextColor(getContext().getColor(R.color.white));
                    // Listeners get a copy, so what they keep is not emptied when the selection
                    // clears.
                    if (listener != null) listener.onSelectionChanged(new ArrayList<Integer>(selection));
                }
                // Consuming DOWN keeps the MOVE and UP events of the same gesture coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
                if (listener != null && !selection.isEmpty()) listener.onWordSubmitted(new ArrayList<Integer>(selection));
                // fall through: the selection ends either way
            case MotionEvent.ACTION_CANCEL:
                // Rebinding returns the highlighted cells to the adapter's colours.
                if (!selection.isEmpty()) getAdapter().notifyDataSetChanged();
                selection.clear();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The index of the cell under the point, or -1 when there is none.
     */
    private int cellAt(float x, float y) {
        Rect bounds = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).getHitRect(bounds);
            if (bounds.contains((int) x, (int) y)) return i;
        }
        return -1;
    }
}
