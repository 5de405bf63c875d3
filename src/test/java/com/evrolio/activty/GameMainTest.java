package com.evrolio.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.evrolio.capitalcityquiz.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import quiz.QuizDatabase;

@RunWith(RobolectricTestRunner.class)
public class GameMainTest {

    private final Screens screens = new Screens();

    @Test
    public void firstStartCopiesTheDatabaseThenShowsTheMenuAndLaterStartsShowItAtOnce() {
        Game_Main menu = Robolectric.buildActivity(Game_Main.class).setup().get();
        assertEquals(View.VISIBLE, menu.headerProgress.getVisibility());
        assertEquals(View.GONE, menu.menuLayout.getVisibility());

        screens.settle();
        assertTrue(new File(new QuizDatabase(menu).databasePath + QuizDatabase.databaseName).length() > 0);
        assertEquals("100", menu.getSharedPreferences("com.evrolio.capitalcityquiz.Version", 0)
                .getString("com.evrolio.capitalcityquiz.Version", null));
        for (View view : new View[] { menu.titleImage, menu.menuLayout, menu.menuOtherLayout }) {
            assertEquals(View.VISIBLE, view.getVisibility());
        }
        assertEquals(View.GONE, menu.headerProgress.getVisibility());

        Game_Main again = Robolectric.buildActivity(Game_Main.class).setup().get();
        assertEquals(View.VISIBLE, again.menuLayout.getVisibility());
        assertEquals(View.GONE, again.headerProgress.getVisibility());
        assertEquals(0, screens.background.runAll());
    }

    @Test
    public void menuButtonsAndIconsOpenTheirScreens() {
        Game_Main menu = screens.start(Game_Main.class);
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
        shadowOf(menu.getApplication()).checkActivities(true);
        menu.findViewById(R.id.btn_fazlaoyun).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals(menu.getString(R.string.marketmesaj), ShadowToast.getTextOfLatestToast());

        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:ExampleDev"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(page, browser);
        menu.findViewById(R.id.ibtn_shop).performClick();
        assertEquals("https", shadowOf(menu).getNextStartedActivity().getData().getScheme());

        shadowOf(menu.getApplication()).checkActivities(false);
        menu.findViewById(R.id.btn_fazlaoyun).performClick();
        assertEquals("market", shadowOf(menu).getNextStartedActivity().getData().getScheme());
    }
}
