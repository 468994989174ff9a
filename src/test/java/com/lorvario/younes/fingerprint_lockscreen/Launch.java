/*
 * Launches Main3Activity with the network and a launch extra taken from system properties. It
 * prints the visible window texts at launch and after ten seconds of main-looper time, plus the
 * latest dialog's texts while it is still showing. print writes a heading and walks the view tree
 * depth-first through printTexts, so texts appear in child order.
 */
package com.lorvario.younes.fingerprint_lockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/**
 * Starts the app as the launcher does and prints the texts that the screen shows, at launch and
 * past the splash. Run by the README's start command, not by the plain test command:
 * -Dextra=NAME launches with that extra, -Dnetwork=true with a connected network.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Boolean.getBoolean reads the system property network; absent or anything but true leaves
        // no active network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                !Boolean.getBoolean("network") ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The extra's name comes from -Dextra and is set to true, as AppTestBase.launch does.
        if (System.getProperty("extra") != null) intent.putExtra(System.getProperty("extra"), true);
        Activity activity = Robolectric.buildActivity(Main3Activity.class, intent).setup().get();
        print("At launch", activity.getWindow().getDecorView());
        // Ten seconds of virtual time lets the splash delay and posted work run before the second
        // print.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        print("After 10 s", activity.getWindow().getDecorView());
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            print("Dialog", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }
    }

    private static void print(String title, View root) {
        System.out.println("== " + title + " ==");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A hidden view prunes its whole subtree, since children of a GONE or INVISIBLE parent are
        // not on screen either.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty TextViews are skipped; buttons are printed too, being TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Recursion goes depth-first, so a group's texts come out in child order, nested
            // groups in place.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
