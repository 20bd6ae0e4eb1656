package com.norlarex.carikata.view;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarex.carikata.R;

import java.util.ArrayList;

/**
 * One tile of the word list: up to two words shown as blanks until they are found; a hint shows
 * one more letter of a word.
 */
public class WordTileView extends LinearLayout {

    private final ArrayList<String> words = new ArrayList<String>();
    private final ArrayList<TextView> wordViews = new ArrayList<TextView>();
    private int[] revealedLetters;
    private boolean[] found;

    public WordTileView(Context context) {
        super(context);
        setPadding(8, 8, 8, 8);
    }

    public void setWords(ArrayList<String> pairedWords, Context context) {
        words.clear();
        words.addAll(pairedWords);
        wordViews.clear();
        removeAllViews();
        // Both arrays are rebuilt here with 0 and false, so new words start with no hints and
        // nothing found.
        revealedLetters = new int[words.size()];
        found = new boolean[words.size()];
        for (int i = 0; i < words.size(); i++) {
            TextView wordView = new TextView(context);
            wordView.setGravity(Gravity.CENTER);
            wordView.setTextColor(context.getColor(R.color.white));
            wordView.setTextSize(20);
            wordViews.add(wordView);
            addView(wordView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            show(i);
        }
    }

    private void show(int position) {
        String word = words.get(position);
        // A found word shows in full, otherwise only its first revealedLetters letters; "KATA"
        // with 2 revealed shows "K A _ _".
        int shown = found[position] ? word.length() : revealedLetters[position];
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < word.length(); i++) {
            text.append(i < shown ? word.charAt(i) : '_').append(' ');
        }
        // trim drops the space the loop appends after the last letter.
        wordViews.get(position).setText(text.toString().trim());
    }

    /**
     * Shows the next letter of the word at position; false when there is no such word, it is
     * found, or all its letters show already.
     */
    public boolean revealHint(int position) {
        // The range check on position comes first so that the array reads after it stay in bounds.
        if (position >= words.size() || found[position]
                || revealedLetters[position] >= words.get(position).length()) {
            return false;
        }
        revealedLetters[position]++;
        show(position);
        return true;
    }

    public void revealWord(int position) {
        // Once found, a word ignores later hints, since revealHint checks found first.
        found[position] = true;
        show(position);
    }

    /**
     * True once every word of the tile is found.
     */
    public boolean getRevealStatus() {
        // A tile with no words counts as complete, because the loop finds nothing unfound.
        for (boolean wordFound : found) {
            if (!wordFound) return false;
        }
        return true;
    }

    public void animateCompletion() {
        // Grows 10% about its centre, then reverses once, so the bounce lasts 2 × 300 = 600 ms.
        ScaleAnimation bounce = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        bounce.setDuration(300);
        bounce.setRepeatCount(1);
        bounce.setRepeatMode(Animation.REVERSE);
        startAnimation(bounce);
    }
}
