package com.zallavan.englishanalogiqquestionanswers.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/**
 * Opens the grammar question database that ships in assets. The file is copied to the app's
 * database path on first use and read from there.
 */
public class DataBaseHelper
{
	private static final String DB_NAME = "EnglishGrammar.sqlite";
	private final Context mContext;
	private final File mDbFile;
	private SQLiteDatabase mDataBase;

	public DataBaseHelper(Context context) {
		mContext = context;
		mDbFile = context.getDatabasePath(DB_NAME);
	}

	/** Copies the shipped database unless an earlier run already did. */
	public void createDataBase() throws IOException {
		if (mDbFile.exists()) {
			return;
		}
		mDbFile.getParentFile().mkdirs();
		InputStream in = mContext.getAssets().open(DB_NAME);
		OutputStream out = new FileOutputStream(mDbFile);
		try {
			byte[] buffer = new byte[8192];
			int length;
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		} finally {
			in.close();
			out.close();
		}
	}

	public void openDataBase() {
		mDataBase = SQLiteDatabase.openDatabase(mDbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}

	/** Every question row, in the order of the table. */
	public Vector<Datastructure> getAllQuestions() {
		Vector<Datastructure> questions = new Vector<Datastructure>();
		Cursor cursor = mDataBase.rawQuery(
				"SELECT QUESTIONS, OPTIONA, OPTIONB, OPTIONC, OPTIOND, ANSWERS FROM questions", null);
		try {
			while (cursor.moveToNext()) {
				Datastructure question = new Datastructure();
				question.QUESTIONS = cursor.getString(0);
				question.OPTIONA = cursor.getString(1);
				question.OPTIONB = cursor.getString(2);
				question.OPTIONC = cursor.getString(3);
				question.OPTIOND = cursor.getString(4);
				question.ANSWERS = cursor.getString(5);
				questions.add(question);
			}
		} finally {
			cursor.close();
		}
		return questions;
	}

	public void close() {
		if (mDataBase != null) {
			mDataBase.close();
		}
	}
}
