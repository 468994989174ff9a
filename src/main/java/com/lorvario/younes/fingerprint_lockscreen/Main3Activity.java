/*
 * Hosts the app's fragments in R.id.container and acts as their bridge to ads, dialogs,
 * notifications and navigation through MainInterface. onCreate chooses the first fragment:
 * ThemeFragment when the launch intent has extras, SplashFragment otherwise. It then builds the
 * AdManager and the exit and success dialogs and registers two broadcast receivers, which
 * onDestroy unregisters. Back presses are routed by the static flags mainOpen and adFlag together
 * with MyApp.isFragment. A connectivity LiveData observer reloads the success dialog when the
 * connection comes back.
 */
package com.lorvario.younes.fingerprint_lockscreen;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.lorvario.younes.fingerprint_lockscreen.ui.main3.Main3Fragment;
import com.lorvario.younes.fingerprint_lockscreen.ui.main3.MainInterface;
import com.lorvario.younes.fingerprint_lockscreen.ui.main3.SplashFragment;
import com.lorvario.younes.fingerprint_lockscreen.ui.main3.ThemeFragment;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

import landarix.ads.AdManager;
import landarix.ads.ExitDialog;
import landarix.ads.IAds;
import landarix.ads.NetworkChangeReceiver;
import landarix.ads.SuccessDialog;

public class Main3Activity extends FragmentActivity implements MainInterface, IAds {
    /**
     * Static, so these values outlive this activity instance and are shared with any code that
     * sets them; onBackPressed reads both.
     */
    public static boolean mainOpen = false;
    public static boolean adFlag = false;
    /**
     * getNativeList returns this same list object, so callers see and change the activity's list
     * itself.
     */
    List<NativeAd> mNativeAds = new ArrayList<>();
    InnerRecevier innerReceiver;
    BroadcastReceiver mNetworkReceiver;
    AdManager adManager;
    AdLoader adLoader;
    int loadedCount;
    SuccessDialog successDialog;
    /**
     * Lets the connectivity observer in refresh skip its first delivered value.
     */
    boolean firstInit = true;

    @Override
    public List<NativeAd> getNativeList() {
        return mNativeAds;
    }

    @Override
    public AdLoader getAdLoader() {
        return adLoader;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MyApp.onResumeFlag) {

        }
        adManagerResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adManagerPause();
    }

    private ExitDialog exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main3_activity);
        Log.e("testCreate","onCreate: main");
        // Only the presence of extras picks ThemeFragment; the "permission" extra is just logged.
        if(getIntent().getExtras()!=null) {
            Log.e("testPermission", "onCreate: " + getIntent().getExtras().getBoolean("permission",false));
            // On recreation the fragment manager restores the previous fragment itself, so
            // replacing it again would throw that state away.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, ThemeFragment.newInstance())
                        .commitNow();
            }
        }
        else
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, SplashFragment.newInstance())
                    .commitNow();
        }
        adManager = new AdManager();
        adManager.createAds(this, this);
        Log.e("testPermission", "onCreate: ");

        exitDialog = new ExitDialog(this);
        successDialog = new SuccessDialog(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        innerReceiver = new InnerRecevier();
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this activity.
        final IntentFilter intentFilter = new
                IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(innerReceiver, intentFilter);
        registerNetworkChanges();
        // Must run after successDialog is built, because the observer calls into it.
        refresh();
    }

    @Override
    public void notificationPermissionCall() {
        // Posted to the UI thread because the dialog must be shown there, and callers may not be
        // on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ContextCompat.checkSelfPermission(Main3Activity.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    // Explain why notifications are needed; the permission is requested only on "Enable".
                    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only "Enable" sends the request; 534 is the request code returned
                            // with the result.
                            if (which == DialogInterface.BUTTON_POSITIVE)
                                ActivityCompat.requestPermissions(Main3Activity.this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 534);
                        }
                    };
                    new AlertDialog.Builder(Main3Activity.this)
                            .setMessage("You must enable notifications in order zippers to work")
                            .setPositiveButton("Enable", onClickListener)
                            .setNegativeButton("Disable", onClickListener)
                            .setCancelable(false)
                            .show();

                }
                // Notification channels exist only from API 26. Re-creating a channel with the
                // same id does not add a duplicate, so repeated calls are harmless. The channel is
                // created whether or not the permission was granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationManager mNotificationManager =
                            getSystemService(NotificationManager.class);

                    // The id of the channel.
                    String id = "fcm_default_channel";

                    // The user-visible name of the channel.
                    CharSequence name = "Weather";

                    int importance = NotificationManager.IMPORTANCE_HIGH;

                    NotificationChannel mChannel = new NotificationChannel(id, name, importance);

                    mNotificationManager.createNotificationChannel(mChannel);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("testCreate","onDestroy: main");

        // unregisterNetworkChanges catches the IllegalArgumentException that unregisterReceiver
        // throws when the receiver was never registered.
        if (innerReceiver != null)
            unregisterReceiver(innerReceiver);
        unregisterNetworkChanges();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("permissionTest", "onActivityResult: " + "req:" + requestCode + " result: " + resultCode);
    }

    @Override
    public void onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {

    }

    @Override
    public void sendNativeAdContent(String adTitle) {

    }

    @Override
    public void videoRewarded() {

    }

    @Override
    public void videoRewardedInterstitial() {

    }

    @Override
    public void nativeInterstitialOpen() {

    }

    @Override
    public void nativeInterstitialClose() {

    }

    @Override
    public void showBanner() {
        adManager.showBanner("DOWN");
    }

    @Override
    public void showInterstitialStart() {


        // The static MyApp.onCreatedShowed means the start interstitial shows at most once per
        // process, even across new activity instances.
        if (!MyApp.onCreatedShowed) {
            MyApp.onCreatedShowed = true;
            adManager.showInterstitial(true);
        }

    }

    @Override
    public void showInterstitial() {
        adManager.showInterstitial(false);
    }

    /**
     * Behaves like changeFragment called with a new Main3Fragment.
     */
    public void test() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = new Main3Fragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment).addToBackStack("tag");
        transaction.commit();
    }

    @Override
    public void changeFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Adding to the back stack lets Back pop to the previous fragment. commit is asynchronous,
        // so the swap happens on a later main-thread pass.
        transaction.replace(R.id.container, fragment).addToBackStack("tag");
        transaction.commit();
    }

    private void registerNetworkChanges() {
        try {
            mNetworkReceiver = new NetworkChangeReceiver();
            // Below API 23 the receiver is created but never registered; the later unregister then
            // throws, and that call catches it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        } catch (Throwable e) {
        }
    }

    protected void unregisterNetworkChanges() {
        try {
            unregisterReceiver(mNetworkReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error ignored) {

        }
    }



    @Override
    public void onBackPressed() {
        // For example, mainOpen true with adFlag false opens the exit panel instead of leaving.
        // mainOpen false with MyApp.isFragment true swallows the press entirely. Every other case
        // performs the normal back action.
        if (mainOpen) {
            if (adFlag) {
                super.onBackPressed();
                Log.e("eBack", "back3");
            } else {
                ShowExitPanel();
                Log.e("eBack", "back12");
            }

        } else if (!MyApp.isFragment) {
            super.onBackPressed();
        }

    }

    public void ShowExitPanel() {
        try {
            // Any Exception or Error is caught, and the activity then finishes, as the panel's
            // exit would.
            if (adManager.haveExitAd()) {
                adManager.showExitDialog();
            } else {
                adManager.showNoAdExitDialog();
            }
        } catch (Exception | Error e) {
            finish();
        }
    }

    /**
     * Follows the same ad/no-ad choice as ShowExitPanel, but any failure is swallowed with no
     * fallback action.
     */
    @Override
    public void ShowSuccessPanel(Boolean fromAll) {
        try {
            if (haveSuccessAd()) {
                showSuccessDialog(fromAll);
            } else {
                showNoAdSuccessDialog(fromAll);
            }
        } catch (Exception | Error e) {
        }
    }
    @Override
    public void onBack() {
        // Calls the superclass directly, so it bypasses the mainOpen/adFlag routing in
        // onBackPressed.
        super.onBackPressed();
    }

    public void showSuccessDialog(Boolean fromAll) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                successDialog.showExitDialog(fromAll);
            }
        });
    }

    public void showNoAdSuccessDialog(Boolean fromAll) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                successDialog.showNoAdExit(fromAll);
            }
        });
    }

    public boolean haveSuccessAd() {
        return successDialog.haveExitAd();
    }



    private void refresh() {
        // Bound to this activity's lifecycle, so LiveData removes the observer on destroy. For the
        // values true, false, true, the first only clears firstInit, the second does nothing, and
        // the third reloads the dialog. hasInternet is only ever set to true here.
        AdManager.connectionFlag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean && !firstInit) {
                    successDialog.reloadSuccessDialog();
                    MyApp.hasInternet = true;
                }
                firstInit = false;
            }
        });
    }
    private void adManagerResume() {
        // The null checks cover lifecycle calls that arrive before onCreate has built adManager.
        if (adManager != null) adManager.onResume();
    }

    private void adManagerPause() {
        if (adManager != null) adManager.onPause();
    }
}
