package com.norlarex.carikata.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norlarex.carikata.R;

import java.io.InputStream;
import java.util.Scanner;

/**
 * The levels and their questions. A level with locked = 1 is open; a question with solved = 1 has
 * been played and can be opened from the word list. Schema and data come from res/raw/carikata.sql.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private final Context context;
    private SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        // Version 1 with an empty onUpgrade, so onCreate runs only when the database file does not
        // exist yet.
        super(context, "carikata.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        InputStream input = context.getResources().openRawResource(R.raw.carikata);
        // Splits the script at each ';' and the whitespace after it, because execSQL runs one
        // statement per call. A ';' inside a string literal in the script would split that
        // statement too.
        Scanner statements = new Scanner(input, "UTF-8").useDelimiter(";\\s*");
        while (statements.hasNext()) {
            db.execSQL(statements.next());
        }
        statements.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        // Must run before any query below, because they all use this field and it stays null until
        // then.
        database = getWritableDatabase();
    }

    public Cursor getLevels() {
        return database.rawQuery("SELECT _id, name, locked FROM levels ORDER BY _id", null);
    }

    public Cursor getLevelWords(int levelId) {
        return database.rawQuery("SELECT * FROM questions WHERE level_id = ? ORDER BY _id",
                new String[]{String.valueOf(levelId)});
    }

    /**
     * The question after questionId in the same level; an empty cursor after the last one.
     */
    public Cursor getNextQuestion(int levelId, int questionId) {
        // Uses _id order, so "next" means the next higher id in the level, even where ids skip
        // numbers.
        return database.rawQuery("SELECT * FROM questions WHERE level_id = ? AND _id > ? ORDER BY _id LIMIT 1",
                new String[]{String.valueOf(levelId), String.valueOf(questionId)});
    }

    public void markQuestionPlayed(int questionId) {
        ContentValues values = new ContentValues();
        values.put("solved", 1);
        database.update("questions", values, "_id = ?", new String[]{String.valueOf(questionId)});
    }

    /**
     * True only for an existing level that is not open yet.
     */
    public boolean isLevelLocked(int levelId) {
        Cursor cursor = database.rawQuery("SELECT locked FROM levels WHERE _id = ?",
                new String[]{String.valueOf(levelId)});
        // A level that does not exist gives an empty cursor and counts as not locked.
        boolean locked = cursor.moveToFirst() && cursor.getInt(0) != 1;
        cursor.close();
        return locked;
    }

    public void unlockLevel(int levelId) {
        ContentValues values = new ContentValues();
        values.put("locked", 1);
        database.update("levels", values, "_id = ?", new String[]{String.valueOf(levelId)});
    }

    /**
     * Stores the time and score of a question; true only the first time the question is scored.
     */
    public boolean saveScore(int questionId, long millis, int score) {
        ContentValues values = new ContentValues();
        values.put("time", millis);
        values.put("score", score);
        // The score IS NULL condition matches only an unscored row, so a repeat call changes
        // nothing, keeps the first time and score, and returns false.
        return database.update("questions", values, "_id = ? AND score IS NULL",
                new String[]{String.valueOf(questionId)}) == 1;
    }
}
