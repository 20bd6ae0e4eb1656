/*
 * Runs one word-search puzzle. startLevel splits the '#'-separated wordString into words, pairs
 * them onto word tiles, rebuilds the grid letters from order and starts the clock. The grid view
 * reports selections back through onSelectionChanged and onWordSubmitted, and a matching word is
 * revealed on its tile. Once every tile is revealed, the score is computed from elapsedMillis and
 * saved, and loadNextLevel pulls the next question from the database after a delay. Hint points
 * are kept in ProgressStore, spent one per hint and refunded when no hint could be shown, while
 * the timer pauses and resumes with the fragment lifecycle.
 */
package com.norlarex.carikata.screen;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.b.q;
import android.support.v7.widget.GridLayoutManager;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlarex.carikata.R;
import com.norlarex.carikata.adapter.LetterGridAdapter;
import com.norlarex.carikata.activity.SettingsActivity_;
import com.norlarex.carikata.base.ActivityListenerFragment;
import com.norlarex.carikata.util.ColorUtils;
import com.norlarex.carikata.data.DatabaseHelper;
import com.norlarex.carikata.data.ProgressStore;
import com.norlarex.carikata.view.CustomTextView;
import com.norlarex.carikata.view.GameGridView;
import com.norlarex.carikata.view.GridSpacingDecoration;
import com.norlarex.carikata.view.InterstitialAd;
import com.norlarex.carikata.view.WordTileFactory;
import com.norlarex.carikata.view.WordTileView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.StringTokenizer;

public class GameFragment extends ActivityListenerFragment implements GameGridView.WordSelectionListener {
	GameGridView gridView;
	TextView wordView;
	LinearLayout wordListLayout;
	CustomTextView timeView;
	CustomTextView scoreView;
	RelativeLayout scoreLayout;
	ImageView settingImage;
	ImageView refreshImage;
	/**
	 * Words of the current question, in tile order once the pairing in startLevel has reordered
	 * them; its indices are the ones wordSlots and onWordSubmitted use.
	 */
	final ArrayList<String> wordList=new ArrayList<String>();
	/**
	 * Caps the combined length of the two words on one tile, and also the highest tap sound number
	 * chosen in onSelectionChanged.
	 */
	final int wordLengthLimit=9;
	ArrayList<WordTileView> wordViews=new ArrayList<WordTileView>();
	// Slot of each word index: tile slot/2, position slot%2 on that tile.
	ArrayList<Integer> wordSlots=new ArrayList<Integer>();
	/**
	 * Milliseconds played so far. The timer writes it, calculateScore and saveScore read it, and
	 * onResume uses it to shift startTime so the clock continues after a pause.
	 */
	long elapsedMillis = 0;
	/**
	 * A color of 0 means no level color, so the grid, buttons, hint icon and adapter keep their
	 * default styling.
	 */
	int questionId, levelId, color;
	String wordString, order;
	int gridSize;
	private DatabaseHelper gameDatabase;
	private LetterGridAdapter gridAdapter;
	private String shuffledLetters;
	private InterstitialAd interstitialAd;
	/**
	 * Only indices 0 to 8 are loaded, matching tap sounds 1 to 9 as chosen in playTapSound.
	 */
	int[] tapSoundIds = new int[10];
	int levelClearSound, completedWordSound, wrongWordSound, hintSound;
	boolean soundEnabled = true;
	/**
	 * Set by restartLevel so that startLevel leaves startTime and the running timer alone;
	 * startLevel clears it again.
	 */
	boolean keepTimer = false;
	/**
	 * Index of the last word a hint went to; -1 makes the first hint start at word 0.
	 */
	private int hintPointer = -1;
	MenuItem hintItem;
	TextView hintCountView;
	SoundPool soundPool;
	Animation showAnimation;
	private long startTime = 0;
	private boolean paused = false;
	private Handler timerHandler = new Handler();
	b.a.a.a_2 textAnimator;
	private int points;
	/**
	 * Refreshes elapsedMillis and the clock text, and reposts itself once a second until paused is
	 * set; onResume posts it again.
	 */
	private Runnable timerTask = new Runnable() {

		@Override
		public void run() {
			// Skips the update once the fragment is detached, which also ends the repost chain.
			if (isAdded()) {
				elapsedMillis = SystemClock.uptimeMillis() - startTime;
				timeView.setText(formatTime(elapsedMillis));
				if (!paused)timerHandler.postDelayed(this, 1000);
			}
		}

	};

	/**
	 * Scales the color's own alpha and keeps red, green and blue, e.g. an opaque color (alpha 255)
	 * with alpha 0.75 gets round(191.25) = 191.
	 */
	private int withAlpha(int _color, float alpha) {
		return Color.argb(Math.round(Color.alpha(_color) * alpha), Color.red(_color), Color.green(_color),
				Color.blue(_color));
	}

	/**
	 * Builds the grid letter string by picking characters of message at the positions given by
	 * encodedOrder, one position per character.
	 */
	private String unscramble(String message, String encodedOrder) {

		// Pads a single leading '0' when the order string is one character short, so that it
		// covers every letter of message.
		if (encodedOrder.length() < message.length()) encodedOrder = "0" + encodedOrder;
		String decrypted="";
		for (int x = 0; x < encodedOrder.length(); x++) {
			// Characters below 'A' are read as digit positions 0 to 9, and letters give position
			// char minus 55, so 'A' is 10 and 'B' is 11. For message "CAT" and order "201" the
			// result is "TCA".
			if (encodedOrder.charAt(x) < 'A') {
				decrypted += message.charAt(Character.getNumericValue(encodedOrder.charAt(x)));
			} else {
				decrypted += message.charAt(encodedOrder.charAt(x) - 55);
			}
		}
		return decrypted;
	}

	private void styleDrawable(GradientDrawable drawable, int cornerRadius, int bgColor, int strokeWidth,
			int strokeColor) {
		styleDrawable(drawable, cornerRadius, bgColor, strokeWidth, strokeColor, 0f);
	}

	private void styleDrawable(GradientDrawable drawable, int cornerRadius, int bgColor, int strokeWidth, int strokeColor,
			float alpha) {
		// An alpha of 0 means the color is used as resolved, not a fully transparent fill.
		if (alpha == 0f) drawable.setColor(ColorUtils.getColor(getActivity(), bgColor));
		else drawable.setColor(withAlpha(ColorUtils.getColor(getActivity(), bgColor), alpha));
		drawable.setStroke(ColorUtils.dpToPx(strokeWidth), ColorUtils.getColor(getActivity(), strokeColor));
		drawable.setCornerRadius(ColorUtils.dpToPx(cornerRadius));
	}

	private void loadSoundPreference() {
		soundEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(
				getString(R.string.sound_preference), true);
	}

	/**
	 * Builds the SoundPool, grid spacing and letter adapter. startLevel calls it only while
	 * gridAdapter is still null, and later levels reuse the adapter through setLetters.
	 */
	@SuppressWarnings("deprecation")
	private void setupGrid() {

		// SoundPool.Builder with game audio attributes exists from Lollipop on, and older versions
		// use the constructor with the music stream; both allow ten streams at once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			AudioAttributes audioAttrib = (new AudioAttributes.Builder()).setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
			soundPool = (new SoundPool.Builder()).setMaxStreams(10).setAudioAttributes(audioAttrib).build();
		} else {
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		}

		loadSounds();

		if (color != 0) gridView.setLevelColor(color);

		gridView.setHasFixedSize(true);
		gridView.setNumberOfColumn(gridSize);

		int spacing = getItemMarginRes(gridSize);

		GridSpacingDecoration recyclerViewDecoration = new GridSpacingDecoration(getActivity(), spacing);
		gridView.a(recyclerViewDecoration);

		// The color-taking adapter constructor is used only when a level color was given.
		if (color == 0) {
			gridAdapter = new LetterGridAdapter(shuffledLetters, getFontSize(gridSize), getActivity());
		} else {
			gridAdapter = new LetterGridAdapter(shuffledLetters, getFontSize(gridSize), getActivity(), color);
		}

		gridView.setAdapter(gridAdapter);
	}

	private void loadSounds() {
		// Sounds load only when sound is enabled at grid setup; each play method checks
		// soundEnabled again before playing.
		if (soundEnabled) {
			tapSoundIds[0] = soundPool.load(getActivity(), R.raw.tap1, 1);
			tapSoundIds[1] = soundPool.load(getActivity(), R.raw.tap2, 1);
			tapSoundIds[2] = soundPool.load(getActivity(), R.raw.tap3, 1);
			tapSoundIds[3] = soundPool.load(getActivity(), R.raw.tap4, 1);
			tapSoundIds[4] = soundPool.load(getActivity(), R.raw.tap5, 1);
			tapSoundIds[5] = soundPool.load(getActivity(), R.raw.tap6, 1);
			tapSoundIds[6] = soundPool.load(getActivity(), R.raw.tap7, 1);
			tapSoundIds[7] = soundPool.load(getActivity(), R.raw.tap8, 1);
			tapSoundIds[8] = soundPool.load(getActivity(), R.raw.tap9, 1);
			levelClearSound = soundPool.load(getActivity(), R.raw.compleatelevel01, 1);
			completedWordSound = soundPool.load(getActivity(), R.raw.completedword, 1);
			wrongWordSound = soundPool.load(getActivity(), R.raw.wrongword, 1);
			hintSound = soundPool.load(getActivity(), R.raw.hint, 1);
		}
	}

	private void loadNextLevel() {
		// Reads the question that follows levelId and questionId. When one exists, its fields
		// replace the current ones and startLevel rebuilds the screen for it.
		Cursor cursor = gameDatabase.getNextQuestion(levelId, questionId);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			levelId = cursor.getInt(cursor.getColumnIndex("level_id"));
			questionId = cursor.getInt(cursor.getColumnIndex("_id"));
			order = cursor.getString(cursor.getColumnIndex("order"));
			wordString = cursor.getString(cursor.getColumnIndex("words"));
			cursor.close();
			// startLevel derives gridSize again from the word letters, so this value is replaced
			// there.
			gridSize = (int) Math.ceil(Math.sqrt(wordString.length()));
			gameDatabase.markQuestionPlayed(questionId);
			// An interstitial is shown before each question whose id is a multiple of 8.
			if (questionId % 8 == 0) interstitialAd.show();
			startLevel();

		} else {
			// No further question in this level, so the cursor is closed here before the level-end
			// handling.
			if (cursor != null) cursor.close();
			// The next level is unlocked and rewarded only the first time, with levelId * 2 hint
			// points, e.g. 6 points after level 3, and RESULT_OK is set as the activity result.
			if (gameDatabase.isLevelLocked(levelId + 1)) {
				gameDatabase.unlockLevel(levelId + 1);
				getActivity().setResult(Activity.RESULT_OK);
				points += (levelId * 2);
				// Refreshes the hint badge, which onPrepareOptionsMenu fills from points.
				getActivity().invalidateOptionsMenu();
				ProgressStore.getInstance().setHintPoints(getActivity(), points);//finished level reward
			}

			Dialog dialog = new android.support.v7.app.b_2.a_2(getActivity())
					.a(getString(R.string.level_finished_title))
					.b(getString(R.string.level_finished_message)).a(android.R.string.yes, new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface dialog, int whichButton) {
			                dialog.dismiss();
			                q fm = j();
			                for (int i = 0; i < fm.d() - 1; ++i) {
			                    fm.b();
			                }
			            }
			        }).a(android.R.drawable.ic_dialog_info).b();
			// The custom window animation applies only when the dialog has a window.
			if (dialog.getWindow() != null) dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
			dialog.show();
			interstitialAd.show();
		}
	}

	/**
	 * Reveals one hint, cycling through the words from after the last hinted one; word p lives in
	 * wordSlots[p], on tile slot/2 at position slot%2.
	 */
	private void revealNextHint() {
		int totalWord = wordList.size();
		int pointer = hintPointer;
		//find next word
		int i = 0;
		// Tries each word at most once, starting after hintPointer; with three words and
		// hintPointer 1, the order is 2, 0, 1. A false result from revealHint moves on to the next
		// word.
		for (i = 0; i < totalWord; i++) {
			//move to next word (avoid completed word)
			pointer = (++pointer) % totalWord;
			int viewIndex = wordSlots.get(pointer) / 2;//taking advantage of truncation
			int position = wordSlots.get(pointer) % 2;
			boolean revealed = wordViews.get(viewIndex).revealHint(position);
			if (revealed) break;
		}

		// No word took the hint, which includes an empty word list, so the point taken in
		// onOptionsItemSelected is given back.
		if (i == totalWord) {//hint count added back
			points++;
			getActivity().invalidateOptionsMenu();
			ProgressStore.getInstance().setHintPoints(getActivity(), points);
		}
		// The pointer is kept even when nothing was revealed, so the next search continues from
		// there.
		hintPointer = pointer;
	}

	private void showScore(int _score) {
		// The level-clear sound plays one second later, through playLevelClearSound.
		playLevelClearSound();
		scoreView.setText(String.valueOf(_score));
		textAnimator.a(scoreView, new b.a.a.b_2() {

			@Override
			public void b() {
			}

			@Override
			public void a() {
				// scoreLayout is hidden by startLevel and made visible from this callback.
				scoreLayout.setVisibility(View.VISIBLE);
			}
		});
		// The total score, the scored mark and the listener's submitScore are updated only when
		// saveScore returns true.
		if (gameDatabase.saveScore(questionId, elapsedMillis, _score)) {

			int totalScore = ProgressStore.getInstance().getTotalScore(getActivity()) + _score;
			ProgressStore.getInstance().setTotalScore(getActivity(), totalScore);
			ProgressStore.getInstance().markQuestionScored(getActivity(), questionId);
			if (listener != null) listener.submitScore(totalScore);
		}

		// After three seconds the next question loads, unless the fragment has been detached in
		// the meantime.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				if (isAdded()) loadNextLevel();

			}
		}, 3000);
	}

	/**
	 * The font size array is indexed by gridSize - 2, so a 2x2 grid reads entry 0; 16 is used when
	 * that entry has no value.
	 */
	private int getFontSize(int _gridSize) {
		TypedArray fontSizes = getResources().obtainTypedArray(R.array.font_size);
		int _fontSize = fontSizes.getInt(_gridSize - 2, 16);
		fontSizes.recycle();
		return _fontSize;
	}

	/**
	 * Uses the same gridSize - 2 indexing on the margin array, read as dp and returned in pixels;
	 * e.g. 16 dp at a density of 2 gives 32 px.
	 */
	private float getGridMargin(int _gridSize) {
		TypedArray margins = getResources().obtainTypedArray(R.array.layout_margin);
		int margin = margins.getInt(_gridSize - 2, 16);
		margins.recycle();
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, getResources().getDisplayMetrics());
	}

	/**
	 * Returns a dimension resource id, not a size. Grids of 2, 3 and 4 columns have their own
	 * spacing, and all others share one.
	 */
	private int getItemMarginRes(int _gridSize) {
		int _id;
		switch (_gridSize) {
			case 2:
				_id = R.dimen.grig_item_margin_2;
				break;
			case 3:
				_id = R.dimen.grig_item_margin_3;
				break;
			case 4:
				_id = R.dimen.grig_item_margin_4;
				break;
			default:
				_id = R.dimen.grig_item_margin;
				break;
		}
		return _id;
	}

	/**
	 * Word index i lives in wordSlots[i], on tile slot/2 at position slot%2, as paired in startLevel.
	 */
	private void markWordFound(int index) {
		playCorrectSound();
		int viewIndex = wordSlots.get(index) / 2;//taking advantage of truncation
		int position = wordSlots.get(index) % 2;
		wordViews.get(viewIndex).revealWord(position);
		// The puzzle is complete only when every tile reports itself revealed, not just the tile
		// of this word.
		boolean isComplete = true;
		for (WordTileView w : wordViews) {
			if (!w.getRevealStatus()) {
				isComplete = false;
				break;
			}
		}
		if (isComplete) {
			// Tiles play their completion animation one second after the last word is found.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					for (WordTileView w : wordViews)
						w.animateCompletion();
				}
			}, 1000);
			gameDatabase.markQuestionPlayed(questionId);
			// The count passed as the letter total is the number of child views in the grid.
			int score = calculateScore(elapsedMillis, gridView.getChildCount());
			showScore(score);

		}
	}

	/**
	 * Uses request code 1; onActivityResult reloads the sound preference whatever code comes back.
	 */
	void openSettings() {
		SettingsActivity_.intentFor(this).startForResult(1);
	}

	/**
	 * Rebuilds the current question from its stored fields while keeping the running clock.
	 */
	void restartLevel() {
		keepTimer = true;
		startLevel();
	}

	void playLevelClearSound() {
		if (soundEnabled) {
			new Handler().postDelayed(new Runnable() {
				public void run() {
					if (null != soundPool) soundPool.play(levelClearSound, 1, 1, 1, 0, 1);
				}
			}, 1000);
		}
	}

	/**
	 * The score falls with time and grows with the letter count, using a factor chosen by count
	 * band. For 9 letters in 30000 ms it is 9*9*9*2000/30000 = 48.6, cast to 48; for 6 letters in
	 * 20000 ms it is 6*6*2000/20000 = 3.6, cast to 3. A millis of 0 gives an infinite quotient,
	 * which the int cast turns into Integer.MAX_VALUE.
	 */
	int calculateScore(long millis, int totalLetter) {
		if (totalLetter < 7) return (int) ((1.0 / millis) * totalLetter * totalLetter * 2000);
		else if (totalLetter < 10) return (int) ((1.0 / millis) * totalLetter * totalLetter * totalLetter * 2000);
		else if (totalLetter < 13) return (int) ((1.0 / millis) * totalLetter * totalLetter * 20000);
		else return (int) ((1.0 / millis) * totalLetter * totalLetter * totalLetter * 10000);
	}

	/**
	 * 125000 ms gives 2 minutes and 5 seconds, shown as "02:05". Minutes are not capped, so 100 or
	 * more show three digits.
	 */
	public String formatTime(long millis) {
		int seconds = (int) (millis / 1000);
		int minutes = seconds / 60;
		seconds = seconds % 60;

		return String.format("%2s", String.valueOf(minutes)).replace(' ', '0') + ":"
				+ String.format("%2s", String.valueOf(seconds)).replace(' ', '0');
	}

	/**
	 * Requires wordString, order and the bound views; trim() is called on both strings.
	 */
	void startLevel() {
		setHasOptionsMenu(true);
		// Nothing is built while detached, since every step needs the activity.
		if (isAdded() == false) {
			return;
		}
		// A new InterstitialAd is created on each level start.
		interstitialAd = new InterstitialAd(getActivity());

		// The database opens once and stays open until onDestroy.
		if (gameDatabase == null) {
			gameDatabase = new DatabaseHelper(getActivity());
			gameDatabase.open();
		}
		if (color != 0) {
			styleButton(refreshImage);
			styleButton(settingImage);
		}

		textAnimator = b.a.a.a_2.a(getActivity());
		scoreLayout.setVisibility(View.INVISIBLE);
		showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.trans_show_scale);

		showAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				scoreLayout.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				textAnimator.a(scoreView);

			}
		});
		// A stored value of -99 is taken as no points saved yet, and the starting 20 are written
		// back.
		points = ProgressStore.getInstance().getHintPoints(getActivity());
		if(points==-99){
			points=20;
			ProgressStore.getInstance().setHintPoints(getActivity(),points);//initial point (20)
		}
		// Clears all per-question state, so a restart or the next question begins from an empty
		// board.
		shuffledLetters = "";
		wordList.clear();
		wordViews.clear();
		wordSlots.clear();
		wordListLayout.removeAllViews();
		wordView.setText("");
		//StringTokenizer
		wordString = wordString.trim().toUpperCase(); //Common case
		// Both the word list and the grid letters come from the upper-cased wordString, so
		// onWordSubmitted can compare them with equals.
		StringTokenizer stringTokenizer = new StringTokenizer(wordString, "#");

		int totalLetter = 0;
		while (stringTokenizer.hasMoreElements()) {
			String word = stringTokenizer.nextElement().toString();
			totalLetter += word.length();
			wordList.add(word);
		}
		// The grid is the smallest square that holds every letter; e.g. 10 letters give ceil(3.16)
		// = 4 columns.
		gridSize = (int) Math.ceil(Math.sqrt(totalLetter));

		// Each tile gets word i and, where possible, one more word with a combined length of at
		// most 9. With lengths 6, 7 and 3, 6 + 7 exceeds 9, so the 3-letter word is swapped in
		// beside the first, and the 7-letter word then gets its own tile.
		for (int i = 0; i < wordList.size(); i++) {

			WordTileView wordView = WordTileFactory.create(getActivity(), color);
			wordViews.add(wordView);
			wordListLayout.addView(wordView);
			ArrayList<String> pairedList = new ArrayList<String>();
			pairedList.add(wordList.get(i));
			if ((i + 1) < wordList.size()) {//check if there is a next word
				// If no later word fits, the tile holds word i alone.
				if ((wordList.get(i).length() + wordList.get(i + 1).length()) > wordLengthLimit) {//total length exceeds
					for (int j = i + 1; j < wordList.size(); j++) {
						if ((wordList.get(i).length() + wordList.get(j).length()) < (wordLengthLimit + 1)) {
							// Moves the fitting word next to word i so the words stay in tile
							// order, and i is advanced past it.
							Collections.swap(wordList, i + 1, j);
							pairedList.add(wordList.get(i + 1));
							i++;
							break;
						}
					}
				} else {//next word can fit
					pairedList.add(wordList.get(i + 1));
					i++;
				}

			}

			wordView.setWords(pairedList, getActivity());
			// Slots are appended in the same order as the reordered wordList, so entry i of
			// wordSlots belongs to word i; the second word on tile 1 gets slot 3.
			for (int k = 0; k < pairedList.size(); k++) wordSlots.add((wordViews.size() - 1) * 2 + k);
		}

		// Letters are taken from the words joined without separators, at the positions order
		// gives.
		shuffledLetters = unscramble(wordString.replace("#", ""), order.trim());
		int margin = (int) getGridMargin(gridSize);
		((RelativeLayout.LayoutParams) gridView.getLayoutParams()).setMargins(margin, margin, margin, margin);
		if (gridAdapter == null) {
			loadSoundPreference();
			setupGrid();
		} else {
			gridAdapter.setLetters(shuffledLetters);
		}
		// A new layout manager for each level applies the new column count.
		gridView.setLayoutManager(new GridLayoutManager(getActivity(), gridSize));
		gridView.setOnNotifyPositionTracks(GameFragment.this);
		// Except on a restart, the clock resets and the timer starts now.
		if (keepTimer == false) {
			startTime = SystemClock.uptimeMillis();
			timerHandler.postDelayed(timerTask, 0);
		}
		keepTimer = false;
		getActivity().invalidateOptionsMenu();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		loadSoundPreference();
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// hintCountView is set in onCreateOptionsMenu, which runs before this; each
		// invalidateOptionsMenu call elsewhere leads here and refreshes the badge.
		hintCountView.setText(String.valueOf(points));
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_hint, menu);
		hintItem = menu.findItem(R.id.action_hint);
		View actionView = hintItem.getActionView();
		actionView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A custom action view does not trigger the item's selection by itself, so the tap
				// is forwarded through the activity and reaches onOptionsItemSelected.
				getActivity().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, hintItem);
			}
		});
		Animation pulse = AnimationUtils.loadAnimation(getActivity(), R.anim.hint_pulse);
		actionView.findViewById(R.id.badgeIcon).startAnimation(pulse);
		((ImageView) actionView.findViewById(R.id.badgeIcon)).setImageResource(R.drawable.ic_action_hint);
		if (color != 0) ((ImageView) actionView.findViewById(R.id.badgeIcon)).setColorFilter(ColorUtils.getColor(
				getActivity(), color));
		hintCountView = actionView.findViewById(R.id.badgeCount);
	}

	@SuppressWarnings("deprecation")
	void styleButton(ImageView _imageView) {
		StateListDrawable sld = new StateListDrawable();
		GradientDrawable shapePressed = new GradientDrawable();
		// The pressed fill is the level color at 75% of its alpha, and the normal look is black
		// with a level-colored border. Pressed is added first, since a StateListDrawable uses the
		// first entry that matches and the empty set matches every state.
		styleDrawable(shapePressed, 5, color, 2, color, 0.75f);
		sld.addState(new int[] { android.R.attr.state_pressed }, shapePressed);
		GradientDrawable shapeNormal = new GradientDrawable();
		styleDrawable(shapeNormal, 5, R.color.black, 2, color);
		sld.addState(new int[] {}, shapeNormal);
		_imageView.setBackgroundDrawable(sld);
	}

	@Override
	public void onSelectionChanged(ArrayList<Integer> selectedIndices) {

		wordView.setText("");
		// The tap sound number follows the selection length, capped at 9, and an empty selection
		// also uses 9; e.g. 12 letters play tap 9.
		int soundNum = selectedIndices.size() > 0 && selectedIndices.size() <= wordLengthLimit ? selectedIndices.size()
				: wordLengthLimit;
		playTapSound(soundNum);
		// The preview text is rebuilt on each change from the grid letters at the selected
		// indices.
		for (Integer index : selectedIndices)
			wordView.append(String.valueOf(shuffledLetters.charAt(index)));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.action_hint:
			// One point is spent before the hint search, which refunds it when no word took a
			// hint; with 0 points nothing happens.
			if (points > 0) {
				playHintSound();
				points--;
				getActivity().invalidateOptionsMenu();
				ProgressStore.getInstance().setHintPoints(getActivity(), points);// hint cost
				revealNextHint();
			}
			break;
		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}

	@Override
	public boolean onWordSubmitted(ArrayList<Integer> selectedIndices) {
		//check word

		for (int i = 0; i < wordList.size(); i++)
			if (selectedIndices.size() == wordList.get(i).length()) {
				// Only words of the same length as the selection get here; the first equal word is
				// marked found.
				String word = "";
				for (Integer index : selectedIndices)
					word += shuffledLetters.charAt(index);
				if (word.equals(wordList.get(i))) {
					markWordFound(i);
					return true;
				}
			}
		// The wrong sound plays for any selection that matches no word.
		playWrongSound();
		return false;
	}

	void playCorrectSound() {
		if (soundEnabled) {
			if (null != soundPool) soundPool.play(completedWordSound, 1, 1, 1, 0, 1);
		}
	}

	void playWrongSound() {
		if (soundEnabled) {
			if (null != soundPool) soundPool.play(wrongWordSound, 1, 1, 1, 0, 1);
		}
	}

	void playHintSound() {
		if (soundEnabled) {
			if (null != soundPool) soundPool.play(hintSound, 1, 1, 1, 0, 1);

		}
	}

	void playTapSound(int num) {
		// num must be 1 to 9, as onSelectionChanged ensures.
		if (soundEnabled && null != soundPool) soundPool.play(tapSoundIds[num - 1], 1, 1, 1, 0, 1);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the sound pool and closes the database opened in startLevel.
		if (null != soundPool) soundPool.release();
		if (null != gameDatabase) gameDatabase.close();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only a resume after onPause restarts the timer, and startTime is moved back by
		// elapsedMillis so the clock continues from where it stopped.
		if (paused == true) {
			paused = false;
			startTime = SystemClock.uptimeMillis() - elapsedMillis;
			timerHandler.postDelayed(timerTask, 0);
		}
		// Keeps the screen on while the game is shown.
		getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public void onPause() {
		// The flag stops timerTask from posting itself again on its next run.
		paused = true;
		super.onPause();
	}
}
