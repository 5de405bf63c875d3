/*
 * Tests the main menu screen: its first start, its buttons, the more-games fallbacks, the back
 * dialog, and the click sound. On the first start a progress bar shows while background work
 * copies the quiz database, and then the menu appears. Later starts show the menu at once.
 * assertExits turns System.exit into an exception so that exit paths can be checked without ending
 * the test JVM. press clicks a button on the latest dialog and then runs what the click posts.
 */
package com.evrolio.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import com.evrolio.capitalcityquiz.R;

import java.io.File;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ads.AppHelper;
import quiz.QuizDatabase;

@RunWith(RobolectricTestRunner.class)
public class GameMainTest {

    private final Screens screens = new Screens();

    @Test
    public void firstStartCopiesTheDatabaseThenShowsTheMenuAndLaterStartsShowItAtOnce() {
        // Built directly rather than through screens.start, so the background copy has not run yet
        // and the progress bar is still shown.
        Game_Main menu = Robolectric.buildActivity(Game_Main.class).setup().get();
        assertEquals(View.VISIBLE, menu.headerProgress.getVisibility());
        assertEquals(View.GONE, menu.menuLayout.getVisibility());

        // Runs the copy, after which the database file is non-empty and the version preference
        // reads "100".
        screens.settle();
        assertTrue(new File(new QuizDatabase(menu).databasePath + QuizDatabase.databaseName).length() > 0);
        assertEquals("100", menu.getSharedPreferences("com.evrolio.capitalcityquiz.Version", 0)
                .getString("com.evrolio.capitalcityquiz.Version", null));
        for (View view : new View[] { menu.titleImage, menu.menuLayout, menu.menuOtherLayout }) {
            assertEquals(View.VISIBLE, view.getVisibility());
        }
        assertEquals(View.GONE, menu.headerProgress.getVisibility());

        // The second start finds the copied database and shows the menu at once; runAll returning
        // 0 proves it queued no background work.
        Game_Main again = Robolectric.buildActivity(Game_Main.class).setup().get();
        assertEquals(View.VISIBLE, again.menuLayout.getVisibility());
        assertEquals(View.GONE, again.headerProgress.getVisibility());
        assertEquals(0, screens.background.runAll());
    }

    @Test
    public void menuButtonsAndIconsOpenTheirScreens() {
        Game_Main menu = screens.start(Game_Main.class);
        // Each pair is a view id and an index into the screen classes below, so two different
        // views must open Liste and two must open SettingsActivity.
        int[][] clicks = { { R.id.btn_yenioyun, 0 }, { R.id.btn_skorlar, 1 }, { R.id.ibtn_moregames, 1 },
                { R.id.btn_ayarlar, 2 }, { R.id.ibtn_ayarlar, 2 } };
        Class<?>[] screens = { Game_Start.class, Liste.class, SettingsActivity.class };
        for (int[] click : clicks) {
            menu.findViewById(click[0]).performClick();
            assertEquals(screens[click[1]].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        menu.findViewById(R.id.ibtn_facebook).performClick();
        assertEquals("http", shadowOf(menu).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void moreGamesTriesTheStoreAppThenItsPageThenSaysNeitherOpens() {
        Game_Main menu = screens.start(Game_Main.class);
        // With activity checks on, starting an intent that no activity resolves fails. Neither the
        // store app nor its page resolves, so nothing starts and the marketmesaj toast is shown.
        shadowOf(menu.getApplication()).checkActivities(true);
        menu.findViewById(R.id.btn_fazlaoyun).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals(menu.getString(R.string.marketmesaj), ShadowToast.getTextOfLatestToast());

        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:ExampleDev"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registering a browser for the store search page lets the second attempt succeed, so
        // ibtn_shop opens that https page.
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(page, browser);
        menu.findViewById(R.id.ibtn_shop).performClick();
        assertEquals("https", shadowOf(menu).getNextStartedActivity().getData().getScheme());

        // With the checks off, the first attempt succeeds and starts the market-scheme intent.
        shadowOf(menu.getApplication()).checkActivities(false);
        menu.findViewById(R.id.btn_fazlaoyun).performClick();
        assertEquals("market", shadowOf(menu).getNextStartedActivity().getData().getScheme());
    }

    /**
     * Installs a security manager that allows every permission but rejects exit with a
     * SecurityException, and always restores the previous manager. fail raises an AssertionError,
     * which the catch does not swallow, so a missing exit still fails the test.
     */
    private static void assertExits(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            action.run();
            fail("the app did not exit");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(previous);
        }
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idles the main looper so work posted by the click handler runs before the test checks
        // its effects.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void backOffersRatingUntilRatedAndLeavesOnOkOrAtOnceWithoutConfirmation() {
        Game_Main menu = screens.start(Game_Main.class);
        menu.onBackPressed();
        // Before the app is rated, the dialog shows the neutral rating button. Pressing it opens
        // the app's market page and stores save_rate as 1.
        assertEquals(View.VISIBLE, ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("market://details?id=com.evrolio.capitalcityquiz", shadowOf(menu).getNextStartedActivity().getDataString());
        assertEquals(1, menu.getSharedPreferences("com.evrolio.util", 0).getInt("save_rate", 0));

        menu.onBackPressed();
        // Once save_rate is set, the rating button is hidden, and the positive button ends the
        // app.
        assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        assertExits(() -> press(DialogInterface.BUTTON_POSITIVE));

        // With "cikis" set to false, back exits at once without showing a dialog.
        PreferenceManager.getDefaultSharedPreferences(menu).edit().putBoolean("cikis", false).commit();
        Game_Main unconfirmed = screens.start(Game_Main.class);
        assertExits(unconfirmed::onBackPressed);
    }

    @Test
    public void clicksPlayTheClickSoundOnlyWhileSoundIsOn() {
        Game_Main menu = screens.start(Game_Main.class);
        menu.findViewById(R.id.btn_skorlar).performClick();
        assertTrue(shadowOf(AppHelper.soundPool).wasResourcePlayed(R.raw.click));

        // Clears the played record so the earlier click cannot satisfy the next check; with "ses"
        // off, a new menu must play nothing.
        shadowOf(AppHelper.soundPool).clearPlayed();
        PreferenceManager.getDefaultSharedPreferences(menu).edit().putBoolean("ses", false).commit();
        menu = screens.start(Game_Main.class);
        menu.findViewById(R.id.btn_skorlar).performClick();
        assertFalse(shadowOf(AppHelper.soundPool).wasResourcePlayed(R.raw.click));
    }
}
