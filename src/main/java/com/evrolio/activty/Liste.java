/*
 * An Android screen that shows a list backed by a QuizDatabase and supports a full-screen layout,
 * a return button, row clicks and an optional delayed ad setup. onCreate looks up every view and
 * assigns the public fields, then hands the activity itself to the loading task and the listeners.
 * It also stores the key text that decrypt reads, so decrypt depends on onCreate having run first.
 * The lifecycle methods resume and destroy a banner ad held in the static AppHelper.adView.
 */
package com.evrolio.activty;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ReturnButtonListener;
import androidx.appcompat.widget.RowClickListener;

import app.ads.AppHelper;
import app.quiz.LoadQuestionsTask;
import app.quiz.RunnableTask;
import banner.BannerAdController;
import com.google.android.gms.internal.ads.AdAvailability;
import com.evrolio.capitalcityquiz.R;
import keys.KeyProvider;
import quiz.QuizDatabase;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import overlay.OverlayHolder;

public class Liste extends Activity {

    public ListView listView;
    public RelativeLayout headerProgress;
    public TextView emptyView, totalScoreText, correctText;
    public QuizDatabase dbHelper;
    public final OverlayHolder imageHolder = new OverlayHolder(24);
    public ImageButton returnButton;
    /**
     * Static, so a single raw list is shared by every instance of this activity and outlives each
     * one; nothing in this class adds to it or clears it.
     */
    public static final ArrayList items = new ArrayList();
    public final String exitAdKey = "reklam_cikisListe";
    public LinearLayout adsLayout, adsTmpLayout;

    /**
     * Assigned in onCreate from KeyProvider; decrypt parses whatever this holds when it is called.
     */
    public String keyHex = "";
    public int counter = 0;

    // Decrypts a Base64 AES/ECB string using the hex-encoded key in keyHex.
    public final String decrypt(String strToDecrypt) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        int length = keyHex.length();
        byte[] bArr = new byte[length / 2];
        int i = 0;
        // Each pair of hex digits forms one key byte.
        while (i < length) {
            // The high digit is shifted four bits and the low digit added; for "a0" that gives (10
            // << 4) + 0 = 160, stored as byte -96. An odd-length keyHex makes charAt(i + 1) throw
            // on the last pair, and a non-hex character contributes -1 from Character.digit.
            int a = (Character.digit(keyHex.charAt(i), 16) << 4) + Character.digit(keyHex.charAt(i + 1), 16);
            int i2 = i / 2;
            bArr[i2] = (byte) a;
            i += 2;
        }
        // AES accepts only 16-, 24- or 32-byte keys (32, 48 or 64 hex characters); any other
        // length makes cipher.init throw InvalidKeyException.
        SecretKeySpec secretKeySpec = new SecretKeySpec(bArr, "AES");
        byte[] encrypted = Base64.decode(strToDecrypt, Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        // doFinal removes the PKCS5 padding; input whose length is not a multiple of 16 bytes
        // raises IllegalBlockSizeException, and a mismatched key usually raises
        // BadPaddingException.
        byte[] doFinal = cipher.doFinal(encrypted);
        return new String(doFinal, "UTF-8");
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window flags are set before setContentView so the layout is inflated full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.liste_layout);
        adsLayout = findViewById(com.evrolio.capitalcityquiz.R.id.ads);
        adsTmpLayout = findViewById(R.id.ads_tmp);
        if (!AdAvailability.canShowAds(this)) {
            adsTmpLayout.setVisibility(View.GONE);
        } else {
            // The runnable is posted only when AdAvailability.canShowAds(this) holds and runs after
            // 3000 ms. Otherwise the ads_tmp layout is hidden.
            new Handler().postDelayed(new RunnableTask(0, this), 3000);
        }
        // Trimming keeps surrounding whitespace out of the pairwise hex parsing in decrypt.
        keyHex = KeyProvider.getKey().trim();
        returnButton = (ImageButton) findViewById(R.id.ibReturn);
        totalScoreText = (TextView) findViewById(R.id.txt_toplam_skor);
        correctText = (TextView) findViewById(R.id.txt_dogru);
        returnButton.setOnClickListener(new ReturnButtonListener(9, this));
        dbHelper = new QuizDatabase(this);
        emptyView = (TextView) findViewById(R.id.txt_empty);
        headerProgress = (RelativeLayout) findViewById(R.id.header_prog);
        listView = (ListView) findViewById(R.id.list);
        // Started only after all view fields are assigned, so they are already set when the task
        // receives this activity.
        new LoadQuestionsTask(this).execute();
        listView.setOnItemClickListener(new RowClickListener(this, 3));
    }

    @Override
    public final void onDestroy() {
        // Any exception from the ad view is ignored so super.onDestroy is still reached.
        try {
            BannerAdController adView = AppHelper.adView;
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Exceptions from resuming the ad are ignored so the screen still resumes if the banner
        // fails.
        try {
            BannerAdController adView = AppHelper.adView;
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception e) {
        }
    }
}
