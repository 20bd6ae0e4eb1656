/*
 * Feeds a RecyclerView one square text cell per character of a letters string, each made at a
 * fixed sp font size and coloured when bound. The item count is the string length and each
 * position shows the character at that index, so setLetters must be given the whole new grid; it
 * redraws every cell.
 */
package com.norlarex.carikata.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import com.norlarex.carikata.R;
import com.norlarex.carikata.view.SquareTextView;

/**
 * One cell a letter: white on grey, or, with a level colour, the level colour on white.
 */
public class LetterGridAdapter extends RecyclerView.Adapter<LetterGridAdapter.CellHolder> {

    private String letters;
    private final int fontSize;
    private final Context context;
    /**
     * A colour resource id; 0 means no level colour and selects the grey cell with white text.
     */
    private final int colorRes;

    public LetterGridAdapter(String letters, int fontSize, Context context) {
        this(letters, fontSize, context, 0);
    }

    public LetterGridAdapter(String letters, int fontSize, Context context, int colorRes) {
        this.letters = letters;
        this.fontSize = fontSize;
        this.context = context;
        this.colorRes = colorRes;
    }

    public void setLetters(String letters) {
        this.letters = letters;
        notifyDataSetChanged();
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SquareTextView cell = new SquareTextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        return new CellHolder(cell);
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        // Example: letters "KATA" gives four cells, and position 2 shows "T".
        holder.cell.setText(String.valueOf(letters.charAt(position)));
        holder.cell.setBackgroundColor(context.getColor(colorRes == 0 ? R.color.cell : R.color.white));
        // colorRes goes through getColor only when it is non-zero, so 0 never reaches the resource
        // lookup.
        holder.cell.setTextColor(context.getColor(colorRes == 0 ? R.color.white : colorRes));
    }

    @Override
    public int getItemCount() {
        return letters.length();
    }

    static class CellHolder extends RecyclerView.ViewHolder {
        final SquareTextView cell;

        CellHolder(SquareTextView cell) {
            super(cell);
            this.cell = cell;
        }
    }
}
