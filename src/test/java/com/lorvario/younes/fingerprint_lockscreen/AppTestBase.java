/*
 * Base for the Robolectric tests. newProcess runs before each test: it resets the static flags of
 * MyApp and Main3Activity that would otherwise carry over between tests in one JVM, grants the
 * notification permission and goes offline. Helpers launch through the package's launch intent,
 * advance the main looper by whole seconds, and look up the shown fragment, the latest dialog and
 * stored booleans.
 */
package com.lorvario.younes.fingerprint_lockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/**
 * Starts Main3Activity as the launcher does, with the process-wide flags of a new process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Application app;

    @Before
    public void newProcess() {
        app = RuntimeEnvironment.getApplication();
        // Static flags outlive a single test in the same JVM, so each is reset to the value a new
        // process starts with.
        MyApp.onCreatedShowed = false;
        MyApp.onResumeFlag = false;
        MyApp.hasInternet = false;
        Main3Activity.mainOpen = false;
        // Granted up front so the app's notification permission call finds it already held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        network(false);
    }

    protected void network(boolean connected) {
        // null clears the active network, which NetworkChangeReceiver reads as disconnected.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    protected ActivityController<Main3Activity> launch(String extra) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The named extra is added as boolean true; null launches as the launcher would.
        if (extra != null) intent.putExtra(extra, true);
        // setup drives the activity through create, start, post-create, resume and visible before
        // returning.
        return Robolectric.buildActivity(Main3Activity.class, intent).setup();
    }

    /** Launches and waits past the splash. */
    protected Main3Activity mainScreen() {
        Main3Activity activity = launch(null).get();
        // Three seconds is past the splash's 2-second delay, so the main screen fragment is in
        // place.
        idle(3);
        return activity;
    }

    protected static void idle(long seconds) {
        // Runs the tasks due within this span of virtual time; with 0, only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    protected static Fragment screen(Main3Activity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected static Dialog dialog() {
        // The latest dialog may already be dismissed; the exit test relies on still getting it.
        return ShadowDialog.getLatestDialog();
    }

    protected boolean pref(String key) {
        // Keys never written read as false.
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean(key, false);
    }
}
