/*
 * Tests the banner and full-screen ads on each screen that has an ads container. The helper
 * screens.start opens a screen, and screens.settle runs pending work. Before each test the menu is
 * started once, so the tests run after the first start has completed. The banner is a single
 * object shared by all screens through AppHelper.adView, and it follows the lifecycle of the
 * screen that shows it.
 */
package com.evrolio.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;

import banner.BannerAdController;

import com.evrolio.capitalcityquiz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AppHelper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The five screens whose layouts contain the ads container.
     */
    private static final Class<?>[] SCREENS = { Game_Main.class, Game_Start.class, Oyun.class, Liste.class, SettingsActivity.class };
    private final Screens screens = new Screens();

    @Before
    public void firstStart() {
        screens.start(Game_Main.class);
    }

    @SuppressWarnings("unchecked")
    private Activity start(Class<?> screen) {
        return screens.start((Class<Activity>) screen);
    }

    @Test
    public void afterTheWaitEachScreenShowsTheSharedBannerThatFollowsItsLife() {
        for (Class<?> screen : SCREENS) {
            LinearLayout ads = start(screen).findViewById(R.id.ads);
            assertEquals(View.VISIBLE, ads.getVisibility());
            assertTrue(ads.getChildAt(0) instanceof BannerAdController);
            // Every screen must hold the same shared instance, not a banner of its own.
            assertEquals(AppHelper.adView, ads.getChildAt(0));
        }
        ActivityController<Liste> liste = Robolectric.buildActivity(Liste.class).setup();
        // Lets pending work finish so the banner is attached before this screen's lifecycle is
        // driven.
        screens.settle();
        BannerAdController banner = AppHelper.adView;
        // A pause followed by a resume must reach the banner's resumed flag, and destroying the
        // screen must reach its destroyed flag.
        liste.pause().resume();
        assertTrue(banner.resumed);
        liste.pause().stop().destroy();
        assertTrue(banner.destroyed);
    }

    @Test
    public void withoutANetworkTheAdContainersAreHidden() {
        ConnectivityManager connectivity = (ConnectivityManager) Screens.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, every screen hides its placeholder and never adds the banner.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (Class<?> screen : SCREENS) {
            Activity activity = start(screen);
            assertEquals(View.GONE, activity.findViewById(R.id.ads_tmp).getVisibility());
            assertFalse(((LinearLayout) activity.findViewById(R.id.ads)).getChildAt(0) instanceof BannerAdController);
        }
    }

    @Test
    public void theFullScreenAdShowsOnEachSeventhVisitOfTheGameAndTheList() {
        // Each screen's visit counter is seeded one below 6 and 13 respectively. The first visit
        // therefore shows no dialog and the next one does. 6 and 13 are seven apart, matching one
        // ad in every seven visits.
        String[][] counters = { { "reklam_cikisOyun", "6" }, { "reklam_cikisListe", "13" } };
        Class<?>[] screens = { Oyun.class, Liste.class };
        for (int index = 0; index < screens.length; index++) {
            Screens.app().getSharedPreferences(counters[index][0], 0).edit().putLong("count", Long.parseLong(counters[index][1]) - 1).commit();
            start(screens[index]);
            assertNull(ShadowDialog.getLatestDialog());
            start(screens[index]);
            Dialog ad = ShadowDialog.getLatestDialog();
            assertTrue(ad.isShowing());
            ad.dismiss();
            // Clears the recorded dialogs so the next screen's null check does not see this one's
            // ad.
            ShadowDialog.reset();
        }
    }
}
