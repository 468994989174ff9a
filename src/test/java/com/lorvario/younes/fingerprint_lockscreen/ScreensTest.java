/*
 * Robolectric tests that drive Main3Activity through its screens: splash to main, the theme
 * picker, the notification permission dialog, the lock switch and back handling. Each test checks
 * results through the fragment shown by screen(...), the dialog returned by dialog(), the default
 * shared preferences and shadows of system services. Most tests start from mainScreen(); the
 * launch tests instead show how the launch argument picks the first fragment.
 */
package com.lorvario.younes.fingerprint_lockscreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.Switch;
import android.widget.TextView;

import com.lorvario.younes.fingerprint_lockscreen.ui.main3.Main3Fragment;
import com.lorvario.younes.fingerprint_lockscreen.ui.main3.SplashFragment;
import com.lorvario.younes.fingerprint_lockscreen.ui.main3.ThemeFragment;

import org.junit.Test;

public class ScreensTest extends AppTestBase {

    @Test
    public void plainLaunchShowsSplashThenMainAndAsksForTheStartInterstitial() {
        Main3Activity activity = launch(null).get();
        assertTrue(screen(activity) instanceof SplashFragment);
        // MyApp.onCreatedShowed is static, so this check depends on it being false at the start of
        // each test.
        assertFalse(MyApp.onCreatedShowed);
        idle(3);
        assertTrue(screen(activity) instanceof Main3Fragment);
        assertTrue(MyApp.onCreatedShowed);
    }

    @Test
    public void launchWithExtrasShowsThemesFirst() {
        assertTrue(screen(launch("permission").get()) instanceof ThemeFragment);
    }

    @Test
    public void mainScreenAsksForNotificationsAndCreatesTheChannel() {
        // Denying POST_NOTIFICATIONS makes the main screen open its notifications dialog.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Main3Activity activity = mainScreen();
        AlertDialog notifications = (AlertDialog) dialog();
        assertTrue(notifications.isShowing());
        notifications.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(notifications.isShowing());
        // Dismissing with the negative button requests no permission at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // Calling this again reopens the dialog. Its positive button then requests exactly
        // POST_NOTIFICATIONS, and the channel "fcm_default_channel" is expected to exist
        // afterwards.
        activity.notificationPermissionCall();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("fcm_default_channel"));
    }

    @Test
    public void lockSwitchStoresTheStateDisablesTheKeyguardAndOpensTheSuccessPanel() {
        Main3Activity activity = mainScreen();
        Switch lockSwitch = activity.findViewById(R.id.lock_switch);
        lockSwitch.setChecked(true);
        idle(0);
        assertTrue(pref(Config.ActivePref));
        // The keyguard state is read through a newly made lock, after switching on stored true in
        // ActivePref.
        assertFalse(shadowOf(app.getSystemService(KeyguardManager.class).newKeyguardLock("test")).isEnabled());
        assertEquals(app.getString(R.string.great_dailog_title), ((TextView) dialog().findViewById(R.id.greatTitle)).getText());

        // Switching off clears ActivePref and retitles the same success panel with the
        // disabled-state title.
        lockSwitch.setChecked(false);
        idle(0);
        assertFalse(pref(Config.ActivePref));
        assertEquals(app.getString(R.string.great_dailog_title_disable), ((TextView) dialog().findViewById(R.id.greatTitle)).getText());
    }

    @Test
    public void pickingAThemeStoresItAndReturnsToMain() {
        Main3Activity activity = mainScreen();
        activity.findViewById(R.id.themes_button).performClick();
        idle(0);
        assertTrue(screen(activity) instanceof ThemeFragment);
        activity.findViewById(R.id.theme2).performClick();
        idle(0);
        // The default of -1 tells a missing value apart from theme index 0. Picking theme2 must
        // store 1.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt(Config.SelectedZipperPref, -1));
        assertTrue(screen(activity) instanceof Main3Fragment);
    }

    @Test
    public void backOnMainOpensTheExitPanelAndBackOnThemesReturnsToMain() {
        Main3Activity activity = mainScreen();
        // Back on the main screen opens the exit panel but stays on Main3Fragment. The panel is
        // dismissed before the second part so it does not stay open.
        activity.onBackPressed();
        assertTrue(dialog().isShowing());
        assertTrue(screen(activity) instanceof Main3Fragment);
        dialog().dismiss();

        activity.findViewById(R.id.themes_button).performClick();
        idle(0);
        activity.onBackPressed();
        idle(0);
        assertTrue(screen(activity) instanceof Main3Fragment);
        // Back on the theme screen returns to main without finishing the activity.
        assertFalse(activity.isFinishing());
    }
}
