/*
 * Main menu activity that lays out a title image and four text buttons sized from the screen's
 * physical diagonal, adds four icon buttons with pressed and normal images, and routes clicks to
 * settings, the game, the list, and external store or web pages. onCreate either shows the menu at
 * once, when the stored version string is "100", or starts a WorkTask. When ads may be shown, it
 * also posts an ActivityRunnable three seconds later. onResume reloads the sound and
 * exit-confirmation preferences into the fields that playClickSound and onBackPressed read, and
 * loads sounds once per instance. The shared AppHelper.adView is resumed and destroyed along with
 * this activity.
 */
package com.evrolio.activty;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.ActivityRunnable;

import app.ads.AppHelper;
import app.quiz.BoldButtonsListener;
import app.quiz.RateDialogClickListener;
import app.work.WorkTask;

import com.google.android.gms.internal.ads.AdAvailability;
import com.evrolio.capitalcityquiz.R;

import prefs.SettingsUtils;

@SuppressLint({ "FloatMath", "NewApi" })
public class Game_Main extends Activity {

	// Static and replaced on every onCreate, so the most recently created instance is the one
	// shared class-wide.
	public static AdAvailability adHelper;
	// Static so the static playClickSound can read it; onResume refreshes it from the "ses"
	// preference, which defaults to true.
	public static boolean soundEnabled = true;

	public ImageView titleImage;
	public LinearLayout adsContainer;
	public LinearLayout menuLayout;
	public RelativeLayout menuOtherLayout;
	public RelativeLayout headerProgress;
	public LinearLayout adsTmpContainer;
	public Button newGameButton;
	public Button settingsButton;
	public Button scoresButton;
	public Button moreGamesButton;
	// Refreshed in onResume from the "cikis" preference; when false, a back press ends the process
	// without asking.
	public boolean exitConfirmEnabled = true;
	// setupStarted guards the WorkTask start in onCreate; soundInitialized makes the sound setup in
	// onResume run once per instance.
	public boolean setupStarted = false;
	public boolean soundInitialized = false;

	// Plays sound 5 through AppHelper only while sound is enabled; each click handler in this
	// class calls it first.
	public static void playClickSound() {
		if (soundEnabled)
			AppHelper.playSound(5);
	}

	public void ayarlar(View view) {
		playClickSound();
		startActivity(new Intent(this, SettingsActivity.class));
		// overridePendingTransition must come right after startActivity to apply to that
		// transition; every handler here uses slide-in-left and slide-out-right.
		overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
	}

	public void basla(View view) {
		playClickSound();
		startActivity(new Intent(this, Game_Start.class));
		overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
	}

	// Opens an external web page with an ACTION_VIEW intent.
	public void facebook(View view) {
		playClickSound();
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/ExampleDev")));
		overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
	}

	// Tries the store app's market: search first; if no activity handles it, retries the same
	// intent with the web search page, and shows the marketmesaj toast only when that fails too.
	public void fazlaoyun(View view) {
		playClickSound();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://search?q=pub:ExampleDev"));
		boolean marketFound = false;
		try {
			startActivity(intent);
			marketFound = true;
		} catch (ActivityNotFoundException e) {
		}
		if (!marketFound) {
			intent.setData(Uri
					.parse("https://play.google.com/store/search?q=pub:ExampleDev"));
			try {
				startActivity(intent);
				marketFound = true;
			} catch (ActivityNotFoundException e) {
			}
			if (!marketFound) {
				Toast.makeText(this,
						getResources().getString(R.string.marketmesaj),
						Toast.LENGTH_SHORT).show();
			}
		}
	}
	//Liste izle
	public void list(View view) {
		playClickSound();
		startActivity(new Intent(this, Liste.class));
		overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
	}
//Cancel Exit Dialog
	@Override
	public final void onBackPressed() {
		// With confirmation on, builds a dialog whose OK button goes to RateDialogClickListener
		// with 1 and whose Cancel button just closes it.
		if (exitConfirmEnabled) {
			AlertDialog.Builder cikis = new AlertDialog.Builder(
					Game_Main.this, R.style.MyDialogTheme);
			cikis.setTitle(getResources().getString(R.string.dikkat));
			cikis.setIcon(R.mipmap.ic_launcher_round);
			// A save_rate of 0, which is also the default when missing, selects the cikis_mesaj
			// text plus a neutral vote button; any other value shows cikis_mesaj1 without that
			// button.
			if (getSharedPreferences("com.evrolio.util", MODE_PRIVATE).getInt("save_rate", 0) == 0) {
				cikis.setMessage(getResources().getString(
						R.string.cikis_mesaj));
				cikis.setNeutralButton(getResources().getString(
						R.string.menu_vote), new RateDialogClickListener(Game_Main.this, 0));

			} else {
				cikis.setMessage(getResources().getString(
						R.string.cikis_mesaj1));
			}
			cikis.setPositiveButton(android.R.string.ok,
					new RateDialogClickListener(Game_Main.this, 1));
			cikis.setNegativeButton(android.R.string.cancel, null);
			AlertDialog dialog = cikis.create();
			// Set before show, so the listener runs when the dialog appears.
			dialog.setOnShowListener(new BoldButtonsListener(dialog));
			dialog.show();
		} else {
			// Ends the whole process at once instead of finishing the activity.
			System.exit(0);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.game_main);
		// Runs on every creation, for example after a rotation, so the static helper is replaced
		// each time.
		adHelper = new AdAvailability();
		this.headerProgress = ((RelativeLayout) findViewById(R.id.header_prog));
		this.titleImage = ((ImageView) findViewById(R.id.titleImage));
		this.menuLayout = ((LinearLayout) findViewById(R.id.menu));
		this.menuOtherLayout = ((RelativeLayout) findViewById(R.id.menuother));
		this.adsContainer = ((LinearLayout) findViewById(R.id.ads));
		this.adsTmpContainer = ((LinearLayout) findViewById(R.id.ads_tmp));
		// When AdAvailability.canShowAds is true, ActivityRunnable runs after 3 seconds; otherwise
		// the temporary ad container is hidden.
		if (AdAvailability.canShowAds(this)) {
			new Handler().postDelayed(new ActivityRunnable(26, this), 3000L);
		} else {
			this.adsTmpContainer.setVisibility(View.GONE);
		}
		SharedPreferences preferences1 = getSharedPreferences(
				"com.evrolio.capitalcityquiz.Version", MODE_PRIVATE);
		// A missing preference reads as "0", so a fresh install takes the WorkTask branch with the
		// menu not yet made visible.
		if (preferences1.getString("com.evrolio.capitalcityquiz.Version", "0") 
				.equals("100")) {
			headerProgress.setVisibility(View.GONE);
			titleImage.setVisibility(View.VISIBLE);
			menuOtherLayout.setVisibility(View.VISIBLE);
			menuLayout.setVisibility(View.VISIBLE);
		} else if (!setupStarted) {
			setupStarted = true;
			new WorkTask(this, 2).execute();
		}
		this.newGameButton = ((Button) findViewById(R.id.btn_yenioyun));
		this.scoresButton = ((Button) findViewById(R.id.btn_skorlar));
		this.settingsButton = ((Button) findViewById(R.id.btn_ayarlar));
		this.moreGamesButton = ((Button) findViewById(R.id.btn_fazlaoyun));
		DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
		int width = displaymetrics.widthPixels;
		int height = displaymetrics.heightPixels;
		// Physical size in inches on each axis is pixels divided by dots per inch; for example,
		// 1080 px at 400 xdpi gives 2.7 in.
		float inchesW = width / displaymetrics.xdpi;
		float inchesH = height / displaymetrics.ydpi;
		float diagonalInches = (float) Math.sqrt(inchesH * inchesH + inchesW * inchesW);

		ImageView imageview = (ImageView) findViewById(R.id.titleImage);
		RelativeLayout.LayoutParams relativelayoutlayoutparams = (RelativeLayout.LayoutParams) imageview
				.getLayoutParams();
		// width / 100 is integer division. At 1080x1920 px and 400 dpi, the diagonal is sqrt(2.7²
		// + 4.8²) ≈ 5.51 in and 1080 / 100 = 10, so the margin is 55 px.
		int marginPx = (int) (diagonalInches * (width / 100));
		relativelayoutlayoutparams.setMargins(marginPx, marginPx, marginPx, 0);

		double margin = marginPx * 2;
		double titleWidth = (width - margin);
		// The title spans the width minus both side margins, 1080 - 110 = 970 px, and its height
		// is 970 * 0.4488, truncated to 435 px.
		relativelayoutlayoutparams.width = (int) titleWidth;
		relativelayoutlayoutparams.height = (int) (titleWidth * 0.44878048780487806D);

		Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.button_pressed);
		Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.button);

		// Menu buttons are 80% of the title width at a 4:1 ratio, so 970 gives 776 x 194 px.
		int buttonWidth = (int) (titleWidth * 0.80D);
		int buttonHeight = (int) (buttonWidth * 0.25D);
		Bitmap bitmap3 = Bitmap.createScaledBitmap(bitmap1,
				buttonWidth, buttonHeight, true);
		Bitmap bitmap4 = Bitmap.createScaledBitmap(bitmap2,
				buttonWidth, buttonHeight, true);
		// The cast to int drops the fraction before the value widens back to double: 970 * 1.3 =
		// 1261, and the text size then becomes 1261 * 0.1, truncated to 126 px.
		double textBase = (int) (titleWidth * 1.3D);
		Typeface typeface = Typeface.createFromAsset(
				getBaseContext().getAssets(), "menufont_bold.ttf");
		StateListDrawable stateListDrawable1 = new StateListDrawable();
		// A negated state_pressed matches whenever the view is not pressed, so these two entries
		// cover both states; pressed shows button_pressed, otherwise button.
		int[] i_bpressed = { android.R.attr.state_pressed };
		stateListDrawable1.addState(i_bpressed, new BitmapDrawable(getResources(),
				bitmap3));
		int[] i_npressed = { -android.R.attr.state_pressed };
		stateListDrawable1.addState(i_npressed, new BitmapDrawable(getResources(),
				bitmap4));
		// Each button gets its own StateListDrawable and BitmapDrawables, but all of them share
		// the two scaled bitmaps.
		this.newGameButton.setBackgroundDrawable(stateListDrawable1);
		this.newGameButton.setTypeface(typeface);
		this.newGameButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (textBase * 0.09999999999999999D));
		StateListDrawable stateListDrawable2 = new StateListDrawable();
		stateListDrawable2.addState(i_bpressed, new BitmapDrawable(getResources(),
				bitmap3));
		stateListDrawable2.addState(i_npressed, new BitmapDrawable(getResources(),
				bitmap4));
		this.scoresButton.setBackgroundDrawable(stateListDrawable2);
		this.scoresButton.setTypeface(typeface);
		this.scoresButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (textBase * 0.09999999999999999D));
		StateListDrawable stateListDrawable3 = new StateListDrawable();
		stateListDrawable3.addState(i_bpressed, new BitmapDrawable(getResources(),
				bitmap3));
		stateListDrawable3.addState(i_npressed, new BitmapDrawable(getResources(),
				bitmap4));
		this.settingsButton.setBackgroundDrawable(stateListDrawable3);
		this.settingsButton.setTypeface(typeface);
		this.settingsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (textBase * 0.09999999999999999D));
		StateListDrawable stateListDrawable4 = new StateListDrawable();
		stateListDrawable4.addState(i_bpressed, new BitmapDrawable(getResources(),
				bitmap3));
		stateListDrawable4.addState(i_npressed, new BitmapDrawable(getResources(),
				bitmap4));
		this.moreGamesButton.setBackgroundDrawable(stateListDrawable4);
		this.moreGamesButton.setTypeface(typeface);
		this.moreGamesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (textBase * 0.09999999999999999D));
		// Icon size comes from the screen height, not the width: 1920 * 0.08 truncates to 153,
		// then 153 * 1.2 truncates to 183 px square.
		double iconBase = (int) (height * 0.08D);
		double iconSize = (int) (iconBase * 1.2D);
		//Create button images
		Drawable drawableMoreGames = getButtonDrawable(iconSize, R.drawable.list);
		Drawable drawableShop = getButtonDrawable(iconSize, R.drawable.fazlaoyun);
		Drawable drawableFacebook = getButtonDrawable(iconSize, R.drawable.facebook);
		Drawable drawableAyarlar = getButtonDrawable(iconSize, R.drawable.ayarlar);
		
		((ImageView) findViewById(R.id.ibtn_moregames))
				.setImageDrawable(drawableMoreGames);
		((ImageView) findViewById(R.id.ibtn_shop))
				.setImageDrawable(drawableShop);
		((ImageView) findViewById(R.id.ibtn_facebook))
				.setImageDrawable(drawableFacebook);
		((ImageView) findViewById(R.id.ibtn_ayarlar))
				.setImageDrawable(drawableAyarlar);
	}

	// Builds a square size x size drawable that shows the pressed bitmap from getResPressedId
	// while pressed and the given resource otherwise.
	private Drawable getButtonDrawable(double size, int resId) {
		int iconWidth = (int) size;
		int[] i_bpressed = { android.R.attr.state_pressed };
		int[] i_npressed = { -android.R.attr.state_pressed };

		Bitmap bitmap5 = BitmapFactory.decodeResource(getResources(),
				getResPressedId(resId));
		Bitmap bitmap6 = BitmapFactory.decodeResource(getResources(),
				resId);
		Bitmap pressedDrawable = Bitmap.createScaledBitmap(bitmap5, iconWidth, (int) size, true);
		Bitmap normalDrawable = Bitmap.createScaledBitmap(bitmap6, iconWidth, (int) size, true);

		StateListDrawable d = new StateListDrawable();
		d.addState(i_bpressed, new BitmapDrawable(getResources(), pressedDrawable));
		d.addState(i_npressed, new BitmapDrawable(getResources(), normalDrawable));
		return d;
	}

	// Maps each of the four icon drawables used in onCreate to its pressed variant.
	private int getResPressedId(int res) {
		switch (res) {
		case R.drawable.list:
			return R.drawable.list_pressed;
		case R.drawable.fazlaoyun:
			return R.drawable.fazlaoyun_pressed;
		case R.drawable.facebook:
			return R.drawable.facebook_pressed;
		case R.drawable.ayarlar:
			return R.drawable.ayarlar_pressed;
		// Any other id maps to itself, so its pressed and normal images are identical.
		default:
			return res;
		}
	}

	@Override
	public final void onDestroy() {
		// The ad view is a static shared in AppHelper; any exception from destroy is swallowed so
		// super.onDestroy still runs.
		try {
			if (AppHelper.adView != null) {
				AppHelper.adView.destroy();
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	public final void onResume() {
		super.onResume();
		try {
			if (AppHelper.adView != null) {
				AppHelper.adView.resume();
			}
		} catch (Exception e) {
		}
		// Both flags are read from the default shared preferences on every resume, so changes made
		// while this activity was paused apply on return.
		SettingsUtils.initPreferences(this);
		soundEnabled = PreferenceManager.getDefaultSharedPreferences(
				this).getBoolean("ses", true);
		SettingsUtils.initPreferences(this);
		exitConfirmEnabled = PreferenceManager
				.getDefaultSharedPreferences(this).getBoolean(
						"cikis", true);
		// Runs only when sound is on and not yet set up in this instance; if sound starts
		// disabled, setup waits for a later resume that finds it enabled.
		if (soundEnabled && !soundInitialized) {
			// Locks on the AppHelper class so two callers cannot both create the shared instance.
			synchronized (AppHelper.class) {
				if (AppHelper.instance == null) {
					AppHelper.instance = new AppHelper(0);
				}
			}
			AppHelper.initSound(getBaseContext());
			AppHelper.loadSounds();
			// Set only after the sounds load, so later resumes do not load them again.
			soundInitialized = true;
		}
	}
}
