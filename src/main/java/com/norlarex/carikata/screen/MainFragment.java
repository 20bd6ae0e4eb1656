/*
 * Drives the progress screen. refresh reads hint points, the solved count and the total score from
 * ProgressStore and writes them into the bound views. The click handlers build a LevelFragment,
 * show hint or completion dialogs from the last refreshed values, or forward to
 * listener.onSignInClicked. The view fields are assigned by a subclass before setupScreen runs;
 * setupScreen calls resetProgress, which opens and closes a DatabaseHelper and then calls refresh.
 */
package com.norlarex.carikata.screen;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v4.b.l;
import android.transition.Explode;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.norlarex.carikata.R;
import com.norlarex.carikata.base.ActivityListenerFragment;
import com.norlarex.carikata.data.DatabaseHelper;
import com.norlarex.carikata.data.ProgressStore;
import com.norlarex.carikata.view.CustomTextView;
import com.norlarex.carikata.view.SquareTextView;

public class MainFragment extends ActivityListenerFragment {
    ImageView hintIcon;
    ImageView playIcon;
    ImageView playServiceIcon;
    SquareTextView badgeCount;
    CustomTextView scoreText;
    CustomTextView completionText;

    private int hintPoints;
    private int completion;

    /**
     * Created in refresh on Lollipop and later only, then passed to a() on the new fragment in
     * openQuiz.
     */
    private Explode explodeTransition;

    void openQuiz() {
        l fragment = LevelFragment.builder().build();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragment.a(explodeTransition);
        }

        j()
                .a()
                .a(R.id.fragmentHolder, fragment)
                .a(null)
                .a();
    }

    void resetProgress() {
        DatabaseHelper dbHelper = new DatabaseHelper(h());
        dbHelper.open();
        // Nothing is read between open and close; the counters are redrawn by refresh afterwards.
        dbHelper.close();

        refresh();
    }

    void notifyServiceClick() {
        if (listener != null) {
            listener.onSignInClicked();
        }
    }

    void refresh() {
        // All of the updates below are skipped when l() returns false, which leaves the views as
        // they were.
        if (l()) {
            // Setup action bar
            if (listener != null) {
                listener.setTitleText(a(R.string.app_title));
            }

            // Updating badge count
            hintPoints = ProgressStore.getInstance().getHintPoints(h());

            // -99 is treated as no stored value: 20 points are granted and saved, so later
            // refreshes read 20 instead of the sentinel.
            if (hintPoints == -99) {
                hintPoints = 20; // Give base hint points
                ProgressStore.getInstance().setHintPoints(h(), hintPoints);
            }
            badgeCount.setText(String.valueOf(hintPoints));

            // Updating completion percentage
            int totalNumber = i().getInteger(R.integer.total_number_of_question);
            int solvedNumber = ProgressStore.getInstance().getSolvedCount(h());

            // This gives an integer percentage, truncated: 7 solved out of 30 gives 700 / 30 = 23,
            // shown as 23%. A count below 1 shows 0%.
            if (solvedNumber < 1) {
                completion = 0;
            } else {
                completion = (solvedNumber * 100) / totalNumber;
            }
            completionText.setText(String.valueOf(completion).concat("%"));

            // One Animation instance is started on both icons.
            Animation pulseEffect = AnimationUtils.loadAnimation(h(), R.anim.pulse);
            playIcon.startAnimation(pulseEffect);
            playServiceIcon.startAnimation(pulseEffect);

            // Setup animation
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                explodeTransition = new Explode();
                explodeTransition.setDuration(400);
            }

            updateScore();
        }
    }

    // Called once the views are bound
    void setupScreen() {
        resetProgress();
    }

    void showHintDialog() {
        // The message shows the hintPoints value cached by the last refresh.
        android.support.v7.app.b_2.a_2 dialogBuilder = new android.support.v7.app.b_2.a_2(h())
                .a(R.drawable.ic_action_hint)
                .a(a(R.string.hint_title))
                .b(a(R.string.hint_message, String.valueOf(hintPoints)))
                .a(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        // Window animations are set after the dialog is created and before show, and only when it
        // has a window.
        Dialog dialog = dialogBuilder.b();
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        }
        dialog.show();
    }

    void showCompletionDialog() {
        // The message uses completion from the last refresh, not a fresh read of the store.
        android.support.v7.app.b_2.a_2 dialogBuilder = new android.support.v7.app.b_2.a_2(h())
                .a(a(R.string.completeness_title))
                .b(a(R.string.completeness_message, String.valueOf(completion)))
                .a(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        Dialog dialog = dialogBuilder.b();
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        }
        dialog.show();
    }

    private void updateScore() {
        scoreText.setText(String.valueOf(ProgressStore.getInstance().getTotalScore(h())));
    }
}
