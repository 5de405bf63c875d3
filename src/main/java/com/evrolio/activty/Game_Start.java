/*
 * Level-selection activity: onCreate inflates the layout, starts a WorkTask and wires the grid's
 * item clicks and the return button through listener classes. When ads may be shown, it also posts
 * an ActivityRunnable three seconds later. onResume sums the saved scores of eight levels into the
 * total-score text and attaches levelAdapter to the grid again. The shared AppHelper.adView is
 * resumed and destroyed along with this activity.
 */
package com.evrolio.activty;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ActivityRunnable;
import androidx.appcompat.widget.ReturnButtonListener;
import androidx.appcompat.widget.RowClickListener;

import app.ads.AppHelper;
import app.work.WorkTask;

import com.google.android.gms.internal.ads.AdAvailability;
import com.evrolio.capitalcityquiz.R;

import quiz.LevelAdapter;

import java.util.ArrayList;

public class Game_Start extends Activity implements Animation.AnimationListener {
	public LinearLayout adsContainer;
	public LinearLayout adsTmpContainer;
	public LevelAdapter levelAdapter;
	public GridView levelGrid;
	public TextView totalScoreText;
	public RelativeLayout headerProgress;
	/**
	 * Static, so its contents belong to the class rather than to any one activity instance.
	 */
	public static ArrayList levels = new ArrayList();

	public Animation animation;
	public final String adKey;

	public Game_Start() {
		// Final and assigned once here, so every instance carries the same key.
		adKey = "reklam_cikisBasla";
	}

	//Return Button
	@Override
	public final void onBackPressed() {
		// Only finishes this activity, which returns to whatever started it.
		finish();
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
	//create the level grid
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.game_start);
		this.adsContainer = ((LinearLayout) findViewById(R.id.ads));
		this.adsTmpContainer = ((LinearLayout) findViewById(R.id.ads_tmp));
		if (AdAvailability.canShowAds(this)) {
			new Handler().postDelayed(new ActivityRunnable(28, this), 3000L);
		} else {
			this.adsTmpContainer.setVisibility(View.GONE);
		}
		ImageButton imagebutton = (ImageButton) findViewById(R.id.ibReturn);
		this.totalScoreText = ((TextView) findViewById(R.id.txt_toplam_skor));
		this.levelGrid = ((GridView) findViewById(R.id.gvLevelGroup));
		this.headerProgress = ((RelativeLayout) findViewById(R.id.header_prog));
		new WorkTask(this, 3).execute();

		this.levelGrid.setOnItemClickListener(new RowClickListener(this, 2));
		imagebutton.setOnClickListener(new ReturnButtonListener(8, this));
	}

	@Override
	public final void onDestroy() {
		try {
			if (AppHelper.adView != null)
				AppHelper.adView.destroy();
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	public final void onResume() {
		super.onResume();
		int total = 0;
		// Level i (1 to 8) has its own preference file and key, both named "i", read as "0" when
		// missing. For example, stored "40" and "25" with the rest missing give 65. A non-numeric
		// value makes parseInt throw.
		for (int i = 0; i < 8; i++)
			total += Integer
					.parseInt(getSharedPreferences(String.valueOf(i + 1), MODE_PRIVATE)
							.getString(String.valueOf(i + 1), "0"));

		this.totalScoreText.setText(getResources().getString(R.string.toplamskor)
				+ " " + String.valueOf(total));
		// Set on every resume, so the grid rebuilds its cells from the adapter's current data.
		this.levelGrid.setAdapter(this.levelAdapter);
		try {
			if (AppHelper.adView != null)
				AppHelper.adView.resume();
		} catch (Exception e) {
		}
	}
}
