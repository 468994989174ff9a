/*
 * Robolectric tests of the ad flows, each starting from the fresh-process state AppTestBase sets
 * up, offline by default. A test that needs ads to load calls network(true) before launching, then
 * advances the main looper with idle so the splash delay and posted work run. Checks go through
 * view visibility, the latest dialog and the AppOpenManager log tag.
 */
package com.lorvario.younes.fingerprint_lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import landarix.ads.AdMobNativeFullScreenInterstitial2;

public class AdsTest extends AppTestBase {

    private static boolean shown(Main3Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void appStartShowsTheAppOpenAdOnceOverMain3Activity() {
        assertNotNull(MyApp.getInstance());
        assertNotNull(MyApp.appOpenManager);
        network(true);
        mainScreen();
        // Ten seconds covers the splash and any posted work; even so the app-open ad must have
        // shown only once.
        idle(10);
        assertEquals(1, ShadowLog.getLogsForTag("AppOpenManager").size());
        assertEquals("shown over Main3Activity", ShadowLog.getLogsForTag("AppOpenManager").get(0).msg);
    }

    @Test
    public void bannerShowsOnTheMainScreenOnlyOnceLoaded() {
        // Offline no banner loads, so the container stays hidden even on the main screen; the
        // second launch is online.
        assertFalse(shown(mainScreen(), R.id.banner_container));
        network(true);
        assertTrue(shown(mainScreen(), R.id.banner_container));
    }

    @Test
    public void exitPanelHoldsTheExitBannerOrFallsBackToThePlainExitDialog() {
        // Offline there is no exit banner, so back opens the plain AlertDialog with the exit
        // message.
        Main3Activity offline = mainScreen();
        offline.onBackPressed();
        assertEquals(app.getString(R.string.exit_message),
                org.robolectric.Shadows.shadowOf((AlertDialog) dialog()).getMessage());

        network(true);
        Main3Activity activity = mainScreen();
        activity.onBackPressed();
        // Exactly one child in top_lin: the exit banner that the dialog added.
        assertEquals(1, ((LinearLayout) dialog().findViewById(R.id.top_lin)).getChildCount());
        dialog().findViewById(R.id.button3).performClick();
        assertFalse(dialog().isShowing());
        // button3 closes the panel without finishing; button1 below then finishes the activity.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        dialog().findViewById(R.id.button1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startInterstitialShowsOncePerProcessAndThemesShowsEachLoadedOne() {
        network(true);
        Main3Activity activity = mainScreen();
        AdMobNativeFullScreenInterstitial2 interstitial = activity.findViewById(R.id.native_fullscreen_interstitial2);
        assertTrue(interstitial.isVisible());
        interstitial.CloseInterstititial();
        idle(0);
        // With the start interstitial already shown in this process, a second start request must
        // show nothing.
        activity.showInterstitialStart();
        assertFalse(interstitial.isVisible());
        // Two rounds check that each close reloads an ad, so the themes button shows one again
        // every time.
        for (int i = 0; i < 2; i++) {
            activity.findViewById(R.id.themes_button).performClick();
            assertTrue(interstitial.isVisible());
            interstitial.CloseInterstititial();
            idle(0);
            activity.onBackPressed();
            idle(0);
        }
    }

    @Test
    public void homeKeyShowsTheOnResumeAdWhenTheUserComesBack() {
        network(true);
        ActivityController<Main3Activity> controller = launch(null);
        idle(0);
        // A reason other than homekey or recentapps must not arm the on-resume ad.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "assist"));
        idle(0);
        controller.pause().resume();
        assertFalse(shown(controller.get(), R.id.native_on_resume));

        // homekey sets MyApp.onResumeFlag, so the next resume shows the on-resume native view.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle(0);
        controller.pause().resume();
        assertTrue(shown(controller.get(), R.id.native_on_resume));
    }

    @Test
    public void connectivityChangeReloadsTheSuccessPanelAds() {
        Main3Activity activity = launch(null).get();
        // This broadcast comes while offline; the success ad must load only after a broadcast sent
        // with the network up.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(0);
        network(true);
        assertFalse(activity.haveSuccessAd());
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(0);
        assertTrue(activity.haveSuccessAd());
        assertTrue(MyApp.hasInternet);
    }
}
