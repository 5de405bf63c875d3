/*
 * Runs one level of a four-option quiz and shows its question, options and progress. onCreate
 * builds the fullscreen layout, reads the sound and background-mode settings, adds a pause
 * overlay, loads the hex AES key, starts a WorkTask and wires the next, retry and return buttons
 * to OptionClickListener codes 1 to 3. resetGame clears the current level in QuizDatabase and then
 * calls one of three loaders, chosen by backgroundMode. Each loader reads the static questions
 * table, decrypts the correct answer, picks three distinct distractors from encryptedNames,
 * shuffles all four into optionList and hands that list to an OptionsAdapter on the grid. The
 * static fields (level, questions and the encrypted lists) are shared by every instance and keep
 * their values when the activity is recreated.
 */
package com.evrolio.activty;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.QuestionHolder;

import app.ads.AppHelper;
import banner.BannerAdController;
import quiz.QuizDatabase;
import overlay.OverlayHolder;
import keys.KeyProvider;
import app.quiz.OptionClickListener;
import app.quiz.OptionsAdapter;
import app.quiz.RunnableTask;
import prefs.SettingsUtils;
import app.work.WorkTask;

import com.google.android.gms.internal.ads.AdAvailability;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class Oyun extends Activity {
	/**
	 * Shared by all instances; it drives both the distractor picks and the option shuffle in every
	 * loader.
	 */
	public static final SecureRandom random = new SecureRandom();
	public final String exitAdKey = "reklam_cikisOyun";
	public QuestionHolder data;
	public TextView levelText;

	/**
	 * Letter "A" to "D" of the correct option, set by the loaders from the last row they process.
	 */
	public String correctAnswer;
	/**
	 * Rows read by the loaders: column 0 is the numeric question id, column 2 is checked for an
	 * empty value, and column 3 holds the Base64 AES text of the correct answer.
	 */
	public static String[][] questions;
	/**
	 * Each entry has the form "text;Letter;0", and a loader adds four entries for each row of
	 * questions. Every loader replaces the list with a new one, so an adapter built earlier keeps
	 * its old list.
	 */
	public static ArrayList<String> optionList = new ArrayList<String>();
	/**
	 * Looked up with a 1-based pick from 1 to 204 minus one, so the loaders need at least 204
	 * entries here; the filtered loader also scans every entry.
	 */
	public static ArrayList<String> encryptedNames = new ArrayList<String>();
	/**
	 * Indexed by question id minus one in the text-answer mode to get the text shown as the
	 * question.
	 */
	public static ArrayList<String> encryptedAnswers = new ArrayList<String>();
	public final OverlayHolder imageHolder = new OverlayHolder(24);
	/**
	 * Set in onCreate: 29 when level is 8, otherwise 25.
	 */
	public int levelLimit = 25;
	/**
	 * Static, so the level chosen before this activity starts carries over to every instance; it
	 * also names the preference file that loadSavedScore reads.
	 */
	public static int level = 1;
	public QuizDatabase dbHelper;
	public TextView pauseText;
	/**
	 * Value 1 selects image questions, 2 selects the filtered loader, and any other value selects
	 * text-answer questions; onCreate reads it from the "arkaplan" setting, which defaults to "0".
	 */
	public int backgroundMode = 1;
	public LinearLayout adsLayout, adsTmpLayout;
	public RelativeLayout headerProgress, header, gameLayout, levelResultLayout;
	public LinearLayout resultLayout;
	public ImageView questionImage;
	public TextView totalScoreText, resultText, questionText, scoreText, retryButton, nextButton,
			correctAnswerText, totalQuestionsText;
	public GridView optionGrid;
	/**
	 * 1 when the "ses" preference is on or missing, 0 when it is off.
	 */
	public int soundEnabled;
	/**
	 * Hex string turned into raw key bytes in decrypt; onCreate trims it so that spaces at either
	 * end don't upset the two-digits-per-byte parse.
	 */
	public String aesKeyHex = "";
	public ImageButton returnButton;
	/**
	 * Counts the questions shown in this round; resetGame sets it to 0, and each loader adds one
	 * before it writes the counter into scoreText, so the first question reads 1.
	 */
	public int questionIndex = 0;
	public int score = 0;
	/**
	 * Set in onPause and read in onResume to show the overlay; in this class it is cleared only in
	 * onCreate.
	 */
	public boolean paused = false;
	public int savedScore = 0;
	public OptionsAdapter optionAdapter;
	public AbsListView.LayoutParams gridItemParams;

	@Override
	public final void onBackPressed() {
		// Finishes at once without calling the superclass, so Back always closes this screen
		// directly.
		finish();
	}

	/**
	 * Reads a preference file named after the level, using the same name as the key. For level 3
	 * both are "3", and a missing value gives "0", so 0. A stored value that is not a number makes
	 * parseInt throw.
	 */
	public final void loadSavedScore() {
		savedScore = 0;
		savedScore = Integer.parseInt(
				getSharedPreferences(String.valueOf(level), MODE_PRIVATE).getString(String.valueOf(level), "0"));
	}

	@Override
	public final void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(com.evrolio.capitalcityquiz.R.layout.oyun_layout);
		adsLayout = this.findViewById(com.evrolio.capitalcityquiz.R.id.ads);
		adsTmpLayout = this.findViewById(com.evrolio.capitalcityquiz.R.id.ads_tmp);

		// When ads are allowed, RunnableTask code 2 runs 3000 ms later on the Handler of the
		// thread that runs onCreate; when they are not, the placeholder ad area is removed from
		// the layout.
		if (AdAvailability.canShowAds(this)) {
			new Handler().postDelayed(new RunnableTask(2, this), 3000);
		} else {
			adsTmpLayout.setVisibility(View.GONE);
		}

		if (level == 8) {
			levelLimit = 29;
		} else {
			levelLimit = 25;
		}

		// Preset to 1 and then set again below from the "ses" preference, which counts as on when
		// it is absent.
		soundEnabled = 1;
		int themeValue = SettingsActivity.SettingsState.DEFAULT_INDEX;
		SettingsUtils.initPreferences(this);
		if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("ses", true)) {
			soundEnabled = 1;
			// The lock on AppHelper.class keeps two callers from each creating an instance, so
			// only one AppHelper is created; its sounds are loaded right after.
			synchronized (AppHelper.class) {
				if (AppHelper.instance == null) {
					AppHelper.instance = new AppHelper(0);
				}
			}
			AppHelper.initSound(getBaseContext());
			AppHelper.loadSounds();
		} else {
			soundEnabled = 0;
		}

		// Picks the question mode used by resetGame. A stored value that is not numeric makes
		// parseInt throw here.
		backgroundMode = Integer.parseInt(
				getSharedPreferences(SettingsUtils.getPreferencesName(this), MODE_PRIVATE).getString("arkaplan", "0"));
		// A 120 by 80 pixel size for grid cells, made once here and held in a field.
		gridItemParams = new AbsListView.LayoutParams(120, 80);
		paused = false;
		pauseText = new TextView(this);
		pauseText.setText(this.getResources().getString(com.evrolio.capitalcityquiz.R.string.pause));
		pauseText.setVisibility(View.VISIBLE);
		// The overlay ends up GONE; it is shown only from onResume after a pause.
		pauseText.setVisibility(View.GONE);
		// Alpha 66 of 255 makes the background about 26% opaque.
		pauseText.setGravity(Gravity.CENTER);
		pauseText.setTextColor(Color.WHITE);
		pauseText.setBackgroundColor(Color.argb(66, 33, 33, 33));
		pauseText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 60.0F);
		pauseText.setPadding(16, 16, 16, 16);
		gameLayout = this.findViewById(com.evrolio.capitalcityquiz.R.id.rlGame);
		gameLayout.addView(pauseText);
		// MATCH_PARENT for both sides, so the overlay covers the game area.
		RelativeLayout.LayoutParams tempParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		tempParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		pauseText.setLayoutParams(tempParams);
		// Code 0 on the overlay; onResume shows the overlay after a pause and turns off grid
		// clicks.
		pauseText.setOnClickListener(new OptionClickListener(this, 0));
		// Must be loaded before any loader runs, since each call to decrypt builds its key from
		// this field.
		aesKeyHex = KeyProvider.getKey().trim();
		headerProgress = this.findViewById(com.evrolio.capitalcityquiz.R.id.header_prog);
		header = this.findViewById(com.evrolio.capitalcityquiz.R.id.header);
		nextButton = this.findViewById(com.evrolio.capitalcityquiz.R.id.ibNext);
		retryButton = this.findViewById(com.evrolio.capitalcityquiz.R.id.ibRetry);
		returnButton = this.findViewById(com.evrolio.capitalcityquiz.R.id.ibReturn);
		levelResultLayout = this.findViewById(com.evrolio.capitalcityquiz.R.id.rlLevelResult);
		resultLayout = this.findViewById(com.evrolio.capitalcityquiz.R.id.llResult);
		questionImage = this.findViewById(com.evrolio.capitalcityquiz.R.id.img_resim);
		questionText = this.findViewById(com.evrolio.capitalcityquiz.R.id.txt_soru);
		levelResultLayout.setVisibility(View.GONE);
		resultLayout.setVisibility(View.GONE);
		gameLayout.setVisibility(View.VISIBLE);
		correctAnswerText = this.findViewById(com.evrolio.capitalcityquiz.R.id.txt_dogrucevap);
		levelText = this.findViewById(com.evrolio.capitalcityquiz.R.id.txt_seviye);
		optionGrid = this.findViewById(com.evrolio.capitalcityquiz.R.id.gvOption);
		levelText.setText(
				this.getResources().getString(com.evrolio.capitalcityquiz.R.string.seviye) + "-" + String.valueOf(level));
		score = 0;
		scoreText = this.findViewById(com.evrolio.capitalcityquiz.R.id.txt_puan);
		totalScoreText = this.findViewById(com.evrolio.capitalcityquiz.R.id.txt_skortoplami);
		resultText = this.findViewById(com.evrolio.capitalcityquiz.R.id.txt_oyunsonucu);
		totalQuestionsText = this.findViewById(com.evrolio.capitalcityquiz.R.id.txt_toplamskor);
		totalScoreText
				.setText(this.getResources().getString(com.evrolio.capitalcityquiz.R.string.toplamskor) + " " + score);
		loadSavedScore();
		// Created before the WorkTask starts and before any loader runs; resetGame and the loaders
		// open and close it around each query.
		dbHelper = new QuizDatabase(this);
		// Started after all views, the key, the settings and dbHelper are in place, and it runs in
		// the background through execute.
		new WorkTask(this, 4).execute(new Void[0]);
		// The three buttons share one listener class, set apart by codes 1 (next), 2 (retry) and 3
		// (return).
		nextButton.setOnClickListener(new OptionClickListener(this, 1));
		retryButton.setOnClickListener(new OptionClickListener(this, 2));
		returnButton.setOnClickListener(new OptionClickListener(this, 3));
	}

	/**
	 * Static, and works on the instance it is given, so it can be called from helper classes. It
	 * clears the current level in the database, reloads the saved score, sets question-image or
	 * question-text visibility for the mode, zeroes the counter and score, then loads the first
	 * question.
	 */
	public static void resetGame(Oyun activityInstance) {
		activityInstance.dbHelper.openDatabase();
		activityInstance.dbHelper.resetLevel(level);
		activityInstance.dbHelper.close();
		activityInstance.loadSavedScore();
		// Only mode 1 shows the image view; mode 2 and every other value show an empty question
		// text that the loader fills in.
		if (activityInstance.backgroundMode == 2) {
			activityInstance.questionImage.setVisibility(View.GONE);
			activityInstance.questionText.setVisibility(View.VISIBLE);
			activityInstance.questionText.setText("");
		} else if (activityInstance.backgroundMode == 1) {
			activityInstance.questionImage.setVisibility(View.VISIBLE);
			activityInstance.questionText.setVisibility(View.GONE);
		} else {
			activityInstance.questionImage.setVisibility(View.GONE);
			activityInstance.questionText.setVisibility(View.VISIBLE);
			activityInstance.questionText.setText("");
		}

		// Zeroed before loading, since each loader adds one, so the first question shows as 1.
		activityInstance.questionIndex = 0;
		activityInstance.levelResultLayout.setVisibility(View.GONE);
		activityInstance.resultLayout.setVisibility(View.GONE);
		activityInstance.gameLayout.setVisibility(View.VISIBLE);
		activityInstance.score = 0;
		activityInstance.totalScoreText.setText(
				activityInstance.getResources().getString(com.evrolio.capitalcityquiz.R.string.toplamskor) + " "
						+ activityInstance.score);
		// Uses the same mode split as the visibility block above: 1 loads images, 2 the filtered
		// loader, any other value text answers. A crypto or encoding failure is caught and
		// ignored, so the round stays on the screen left by the previous load.
		try {
			if (activityInstance.backgroundMode == 1) {
				activityInstance.loadImageQuestions();
			} else if (activityInstance.backgroundMode == 2) {
				activityInstance.loadFilteredQuestions();
			} else {
				activityInstance.loadTextAnswerQuestions();
			}
		} catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException
				| BadPaddingException | UnsupportedEncodingException e) {
		}
	}

	/**
	 * Image mode: the option texts are decrypted names, and the question is the image at index id
	 * minus one in imageHolder.images. It shares its steps with the other two loaders: load rows,
	 * pick distractors, shuffle, find the correct letter, fill optionList, bind the adapter.
	 */
	public final void loadImageQuestions() throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		System.gc();
		resultLayout.setVisibility(View.GONE);
		correctAnswerText.setVisibility(View.GONE);
		optionGrid.setVisibility(View.VISIBLE);
		optionList = new ArrayList<String>();
		int currentLevel = level;
		dbHelper.openDatabase();
		// The loop below reads the static questions table right after this load.
		dbHelper.loadQuestions(currentLevel);
		dbHelper.close();

		// Reset and reload the level when a question has an empty third column
		for (int i = 0; i < questions.length; i++) {
			// Only the first empty value starts a reset and reload, and break keeps the level from
			// being reset more than once per load.
			if (!questions[i][2].equals("")) {
				continue;
			} else {
				dbHelper.openDatabase();
				dbHelper.resetLevel(currentLevel);
				dbHelper.loadQuestions(currentLevel);
				dbHelper.close();
				break;
			}
		}

		// A single holder is reused for every row, so it ends up with the id and options of the
		// last row.
		data = new QuestionHolder(this);
		for (int i = 0; i < questions.length; ++i) {
			data.questionId = questions[i][0].trim();
			data.marker = "X";
			ArrayList<Integer> randomNumbers = new ArrayList<Integer>();
			for (int j = 0; j < 3; j++) {
				// nextDouble is below 1, so the result runs from 1 to 204; for 0.5 it is
				// (int)(102.0 + 1) = 103.
				int randomNumber = (int) (random.nextDouble() * 204 + 1);
				if (!randomNumbers.contains(randomNumber)
						&& (randomNumber != Integer.parseInt(data.questionId))) {
					randomNumbers.add(randomNumber);
				} else {
					// Steps j back so a repeated number, or the question's own id, is redrawn,
					// which always leaves three different distractor numbers.
					j--;
				}
			}
			
			// The distractor slots start with the correct text and are then overwritten in the
			// loop below, since randomNumbers always has three entries.
			String answer1 = questions[i][3].toString().trim();
			answer1 = decrypt(answer1);
			String newString01 = answer1;
			String newString02 = newString01;
			String newString03 = newString02;
			// Minus one turns the 1-based pick into a list index: pick 103 reads encryptedNames
			// entry 102.
			for (int j = 0; j < randomNumbers.size(); j++) {
				if (j == 0) {
					answer1 = encryptedNames.get(randomNumbers.get(j) - 1).trim();
					answer1 = decrypt(answer1);
					newString01 = answer1;
				}
				if (j == 1) {
					answer1 = encryptedNames.get(randomNumbers.get(j) - 1).trim();
					answer1 = decrypt(answer1);
					newString02 = answer1;
				}
				if (j == 2) {
					answer1 = encryptedNames.get(randomNumbers.get(j) - 1).trim();
					answer1 = decrypt(answer1);
					newString03 = answer1;
				}
			}
			String Str2 = "" + newString01 + ";" + newString02 + ";" + newString03;
			String Str3 = questions[i][3].toString().trim();
			Str3 = decrypt(Str3);
			// The correct answer is put at position 1, so the combined string is
			// "correct;d1;d2;d3" before shuffling.
			Str2 = Str3 + ";" + Str2;
			String answers = "";
			ArrayList<Integer> usedIndexes = new ArrayList<>();
			for (int k = 0; k < 4; k++) {
				// Draws positions 1 to 4 until each has been used once. Drawing 3, 1, 4, 2 turns
				// "c;d1;d2;d3" into "d2;c;d3;d1;", and the correct letter is then B.
				int index = (int) (random.nextDouble() * 4 + 1);
				if (!usedIndexes.contains(index)) {
					usedIndexes.add(index);
					// Splitting on ";" means an option whose text has its own ";" would shift
					// every later option.
					String[] tempAnswers = Str2.split(";");
					answers = answers + tempAnswers[index - 1] + ";";
				} else {
					k--;
				}
			}
			// The correct letter comes from a text comparison, so if a distractor has the same
			// text as the answer, the later matching letter wins.
			String[] finalAnswers = answers.split(";");
			if (finalAnswers.length > 0) {
				if (Str3.trim().equals(finalAnswers[0].toString().trim())) {
					correctAnswer = "A";
				}
				if (Str3.trim().equals(finalAnswers[1].toString().trim())) {
					correctAnswer = "B";
				}
				if (Str3.trim().equals(finalAnswers[2].toString().trim())) {
					correctAnswer = "C";
				}
				if (Str3.trim().equals(finalAnswers[3].toString().trim())) {
					correctAnswer = "D";
				}
				// Each entry is "text;Letter;0" for the adapter; data.optionX holds the same text
				// with a visible letter prefix.
				data.optionA = "A: " + finalAnswers[0];
				optionList.add(finalAnswers[0] + ";A;0");
				data.optionB = "B: " + finalAnswers[1];
				optionList.add(finalAnswers[1] + ";B;0");
				data.optionC = "C: " + finalAnswers[2];
				optionList.add(finalAnswers[2] + ";C;0");
				data.optionD = "D: " + finalAnswers[3];
				optionList.add(finalAnswers[3] + ";D;0");
			}
		}
		// The id of the last row read picks the image: id 12 shows element 11 of the images array.
		int imageIndex = Integer.parseInt(data.questionId) - 1;
		++questionIndex;
		questionImage.setImageResource(((int[]) imageHolder.images)[imageIndex]);
		scoreText.setText(
				this.getResources().getString(com.evrolio.capitalcityquiz.R.string.soru) + " " + String.valueOf(questionIndex));
		// The adapter is rebuilt on every load, so the grid always shows the current optionList.
		optionAdapter = new OptionsAdapter(this, this, optionList);
		optionGrid.setAdapter(optionAdapter);
	}

	// Decodes a Base64 string and decrypts it with the hex-encoded AES key
	public final String decrypt(String Str2) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		// Each pair of hex digits becomes one byte, so 32 hex characters give a 16-byte key and 64
		// give 32. "1f" becomes (1 << 4) + 15 = 31. An odd-length key makes charAt(i + 1) throw.
		String s = aesKeyHex;
		int len = s.length();
		byte[] data = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
					+ Character.digit(s.charAt(i + 1), 16));
		}
		SecretKeySpec secretKeySpec = new SecretKeySpec(data, "AES");
		// The input is Base64 text, decoded first; an unpadded or corrupt block makes doFinal
		// throw BadPaddingException or IllegalBlockSizeException.
		byte[] encrypted_bytes = Base64.decode(Str2, Base64.DEFAULT);
		Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
		// ECB takes no IV, so only the key is needed.
		aes.init(Cipher.DECRYPT_MODE, secretKeySpec);
		byte[] decrypted = aes.doFinal(encrypted_bytes);
		// The plain bytes are read as UTF-8 and returned as the readable text.
		return new String(decrypted, "UTF-8");
	}

	/**
	 * Mode 2: distractors are chosen as in the other loaders, but each option holds the 0-based
	 * index of its text in encryptedNames, not the text itself; the question text shows the
	 * decrypted correct answer, and an image is set as in image mode.
	 */
	public final void loadFilteredQuestions() throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		System.gc();
		questionText.setText("");
		resultLayout.setVisibility(View.GONE);
		correctAnswerText.setVisibility(View.GONE);
		optionGrid.setVisibility(View.VISIBLE);
		optionList = new ArrayList<String>();
		int currentLevel = level;
		dbHelper.openDatabase();
		dbHelper.loadQuestions(currentLevel);
		dbHelper.close();

		// Reset and reload the level when a question has an empty third column
		for (int i = 0; i < questions.length; i++) {
			if (!questions[i][2].equals("")) {
				continue;
			} else {
				dbHelper.openDatabase();
				dbHelper.resetLevel(currentLevel);
				dbHelper.loadQuestions(currentLevel);
				dbHelper.close();
				break;
			}
		}

		data = new QuestionHolder(this);
		for (int i = 0; i < questions.length; ++i) {
			data.questionId = questions[i][0].trim();
			data.marker = "X";
			ArrayList<Integer> randomNumbers = new ArrayList<Integer>();
			// Same draw as the other loaders, from 1 to 204, without repeats and never the
			// question's own id, plus the 47/50 rule below.
			for (int j = 0; j < 3; j++) {
				int randomNumber = (int) (random.nextDouble() * 204 + 1);
				if (!randomNumbers.contains(randomNumber)
						&& (randomNumber != Integer.parseInt(data.questionId))) {

					// Entries 47 and 50 are never offered as distractors for each other
					if ((Integer.parseInt(data.questionId) == 47)
							|| (Integer.parseInt(data.questionId) == 50)) {
						if ((randomNumber == 47) || (randomNumber == 50)) {
							j--;
						} else {
							randomNumbers.add(randomNumber);
						}
					} else {
						randomNumbers.add(randomNumber);
					}
				} else {
					j--;
				}
			}
			String answer1 = questions[i][3].toString().trim();
			answer1 = decrypt(answer1);
			String newString01 = answer1;
			String newString02 = newString01;
			String newString03 = newString02;
			for (int j = 0; j < randomNumbers.size(); j++) {
				if (j == 0) {
					answer1 = encryptedNames.get(randomNumbers.get(j) - 1).trim();
					answer1 = decrypt(answer1);
					newString01 = answer1;
				}
				if (j == 1) {
					answer1 = encryptedNames.get(randomNumbers.get(j) - 1).trim();
					answer1 = decrypt(answer1);
					newString02 = answer1;
				}
				if (j == 2) {
					answer1 = encryptedNames.get(randomNumbers.get(j) - 1).trim();
					answer1 = decrypt(answer1);
					newString03 = answer1;
				}
			}
			String str2 = "" + newString01 + ";" + newString02 + ";" + newString03;
			String str3 = questions[i][3].toString().trim();
			str3 = decrypt(str3);
			str2 = str3 + ";" + str2;
			String answers = "";
			ArrayList<Integer> usedIndexes = new ArrayList<>();
			for (int k = 0; k < 4; k++) {
				int index = (int) (random.nextDouble() * 4 + 1);
				if (!usedIndexes.contains(index)) {
					usedIndexes.add(index);
					String[] tempAnswers = str2.split(";");
					answers = answers + tempAnswers[index - 1] + ";";
				} else {
					k--;
				}
			}
			// The correct letter is found by text before the texts are swapped for indexes below.
			String[] finalAnswers = answers.split(";");
			if (finalAnswers.length > 0) {
				if (str3.trim().equals(finalAnswers[0].toString().trim())) {
					correctAnswer = "A";
				}
				if (str3.trim().equals(finalAnswers[1].toString().trim())) {
					correctAnswer = "B";
				}
				if (str3.trim().equals(finalAnswers[2].toString().trim())) {
					correctAnswer = "C";
				}
				if (str3.trim().equals(finalAnswers[3].toString().trim())) {
					correctAnswer = "D";
				}
				
				// Options are shown by their index in the name list
				String A = "0";
				String B = "0";
				String C = "0";
				String D = "0";
				// Decrypts every name once for each row. An option text with no match keeps "0",
				// and if two entries share a text, the later index wins.
				for (int j = 0; j < encryptedNames.size(); j++) {
					answer1 = encryptedNames.get(j).toString().trim();
					answer1 = decrypt(answer1);
					if (answer1.trim().equals(finalAnswers[0])) {
						A = String.valueOf(j);
					}
					if (answer1.trim().equals(finalAnswers[1])) {
						B = String.valueOf(j);
					}
					if (answer1.trim().equals(finalAnswers[2])) {
						C = String.valueOf(j);
					}
					if (answer1.trim().equals(finalAnswers[3])) {
						D = String.valueOf(j);
					}
				}
				// For questions 47 and 50 the correct option points at their own entry
				if (correctAnswer.equals("A")) {
					if (Integer.parseInt(data.questionId) == 47) {
						A = String.valueOf(46);
					} else if (Integer.parseInt(data.questionId) == 50) {
						A = String.valueOf(49);
					}
				}
				if (correctAnswer.equals("B")) {
					if (Integer.parseInt(data.questionId) == 47) {
						B = String.valueOf(46);
					} else if (Integer.parseInt(data.questionId) == 50) {
						B = String.valueOf(49);
					}
				}
				if (correctAnswer.equals("C")) {
					if (Integer.parseInt(data.questionId) == 47) {
						C = String.valueOf(46);
					} else if (Integer.parseInt(data.questionId) == 50) {
						C = String.valueOf(49);
					}
				}
				if (correctAnswer.equals("D")) {
					if (Integer.parseInt(data.questionId) == 47) {
						D = String.valueOf(46);
					} else if (Integer.parseInt(data.questionId) == 50) {
						D = String.valueOf(49);
					}
				}
				// The entries keep the "value;Letter;0" layout of the other modes, with an index
				// string in place of the text.
				data.optionA = "A: " + A;
				optionList.add(A + ";A;0");
				data.optionB = "B: " + B;
				optionList.add(B + ";B;0");
				data.optionC = "C: " + C;
				optionList.add(C + ";C;0");
				data.optionD = "D: " + D;
				optionList.add(D + ";D;0");
				// Written for each row, so the text of the last row stays on screen.
				questionText.setText(str3);
			}
		}
		// As in image mode, the last row's id picks the image shown next to the text.
		int imageIndex = Integer.parseInt(data.questionId) - 1;
		++questionIndex;
		questionImage.setImageResource(((int[]) imageHolder.images)[imageIndex]);
		scoreText.setText(
				this.getResources().getString(com.evrolio.capitalcityquiz.R.string.soru) + " " + String.valueOf(questionIndex));
		optionAdapter = new OptionsAdapter(this, this, optionList);
		optionGrid.setAdapter(optionAdapter);
	}

	/**
	 * Text mode: the option texts are decrypted names as in image mode, but the question comes
	 * from encryptedAnswers instead of an image.
	 */
	public final void loadTextAnswerQuestions() throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		System.gc();
		questionText.setText("");
		resultLayout.setVisibility(View.GONE);
		correctAnswerText.setVisibility(View.GONE);
		optionGrid.setVisibility(View.VISIBLE);
		optionList = new ArrayList<String>();
		int currentLevel = level;
		dbHelper.openDatabase();
		dbHelper.loadQuestions(currentLevel);
		dbHelper.close();

		// Reset and reload the level when a question has an empty third column
		for (int i = 0; i < questions.length; i++) {
			if (!questions[i][2].equals("")) {
				continue;
			} else {
				dbHelper.openDatabase();
				dbHelper.resetLevel(currentLevel);
				dbHelper.loadQuestions(currentLevel);
				dbHelper.close();
				break;
			}
		}

		data = new QuestionHolder(this);
		for (int i = 0; i < questions.length; ++i) {
			data.questionId = questions[i][0].trim();
			data.marker = "X";
			ArrayList<Integer> randomNumbers = new ArrayList<Integer>();
			for (int j = 0; j < 3; j++) {
				int randomNumber = (int) (random.nextDouble() * 204 + 1);
				if (!randomNumbers.contains(randomNumber)
						&& (randomNumber != Integer.parseInt(data.questionId))) {
					randomNumbers.add(randomNumber);
				} else {
					j--;
				}
			}
			
			String answer1 = questions[i][3].toString().trim();
			answer1 = decrypt(answer1);
			String newString01 = answer1;
			String newString02 = newString01;
			String newString03 = newString02;
			for (int j = 0; j < randomNumbers.size(); j++) {
				if (j == 0) {
					answer1 = encryptedNames.get(randomNumbers.get(j) - 1).trim();
					answer1 = decrypt(answer1);
					newString01 = answer1;
				}
				if (j == 1) {
					answer1 = encryptedNames.get(randomNumbers.get(j) - 1).trim();
					answer1 = decrypt(answer1);
					newString02 = answer1;
				}
				if (j == 2) {
					answer1 = encryptedNames.get(randomNumbers.get(j) - 1).trim();
					answer1 = decrypt(answer1);
					newString03 = answer1;
				}
			}
			String Str2 = "" + newString01 + ";" + newString02 + ";" + newString03;
			String Str3 = questions[i][3].toString().trim();
			Str3 = decrypt(Str3);
			Str2 = Str3 + ";" + Str2;
			String answers = "";
			ArrayList<Integer> usedIndexes = new ArrayList<>();
			for (int k = 0; k < 4; k++) {
				int index = (int) (random.nextDouble() * 4 + 1);
				if (!usedIndexes.contains(index)) {
					usedIndexes.add(index);
					String[] tempAnswers = Str2.split(";");
					answers = answers + tempAnswers[index - 1] + ";";
				} else {
					k--;
				}
			}
			String[] finalAnswers = answers.split(";");
			if (finalAnswers.length > 0) {
				if (Str3.trim().equals(finalAnswers[0].toString().trim())) {
					correctAnswer = "A";
				}
				if (Str3.trim().equals(finalAnswers[1].toString().trim())) {
					correctAnswer = "B";
				}
				if (Str3.trim().equals(finalAnswers[2].toString().trim())) {
					correctAnswer = "C";
				}
				if (Str3.trim().equals(finalAnswers[3].toString().trim())) {
					correctAnswer = "D";
				}
				data.optionA = "A: " + finalAnswers[0];
				optionList.add(finalAnswers[0] + ";A;0");
				data.optionB = "B: " + finalAnswers[1];
				optionList.add(finalAnswers[1] + ";B;0");
				data.optionC = "C: " + finalAnswers[2];
				optionList.add(finalAnswers[2] + ";C;0");
				data.optionD = "D: " + finalAnswers[3];
				optionList.add(finalAnswers[3] + ";D;0");
			}
		}
		// The last row's id, minus one, indexes encryptedAnswers: id 12 reads entry 11.
		int imageIndex = Integer.parseInt(data.questionId) - 1;
		++questionIndex;
		questionText.setText(decrypt(encryptedAnswers.get(imageIndex)));
		scoreText.setText(
				this.getResources().getString(com.evrolio.capitalcityquiz.R.string.soru) + " " + String.valueOf(questionIndex));
		optionAdapter = new OptionsAdapter(this, this, optionList);
		optionGrid.setAdapter(optionAdapter);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Any failure in resuming the banner is caught and dropped, so the pause handling below
		// still runs.
		try {
			BannerAdController adView = AppHelper.adView;
			if (adView != null) {
				adView.resume();
			}
		} catch (Exception e) {
		}

		// The flag is set by onPause, so every return after leaving the screen covers the game
		// with the overlay until it is tapped.
		if (paused) {
			pauseText.setVisibility(View.VISIBLE);
			optionGrid.setClickable(false);
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Read by onResume to show the pause overlay on return.
		paused = true;
	}

	@Override
	public final void onDestroy() {
		// The banner is destroyed before super.onDestroy, and any failure is caught so destruction
		// still goes through.
		try {
			BannerAdController adView = AppHelper.adView;
			if (adView != null) {
				adView.destroy();
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}
}
