/*
 * Application subclass that sets up process-wide services when the app starts. It holds a keyguard
 * lock, registers itself as a listener on the default shared preferences, and publishes itself
 * through getInstance. It also starts Flurry analytics and the Audience Network and Mobile Ads
 * SDKs, then begins loading an app-open ad. Its static flags are read and written by activities
 * such as Main3Activity. Any change to the default preferences disables the keyguard.
 */
package com.lorvario.younes.fingerprint_lockscreen;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import landarix.ads.AppOpenManager;
import landarix.ads.AppOpenManagerResume;

public class MyApp extends MultiDexApplication implements SharedPreferences.OnSharedPreferenceChangeListener {
    private KeyguardManager mKM;
    private KeyguardManager.KeyguardLock mKL;
    /**
     * Stays null until onCreate runs, so getInstance returns null before then.
     */
    private static MyApp instance;
    public static int isDialog=0;
    public static boolean isFragment =false;
    public static boolean hasInternet;
    public static boolean onCreatedShowed = false;
    public static boolean onResumeFlag = false;
    public static AppOpenManagerResume appOpenManagerResume;
    public static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        //initiate keyguard manager
        mKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // Kept in a field so every later disableKeyguard call acts on this same lock.
        mKL = mKM.newKeyguardLock("IN");
        // SharedPreferences holds its listeners weakly; the Application lives as long as the
        // process, so this registration is not garbage-collected away.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
        instance = this;
        new FlurryAgent.Builder()
                .withDataSaleOptOut(false) //CCPA - Do Not Sell My Personal Information
                .withCaptureUncaughtExceptions(true)
                .withIncludeBackgroundSessionsInMetrics(true)
                .withLogLevel(Log.VERBOSE)
                .withPerformanceMetrics(FlurryPerformance.ALL)
                .build(this, BuildConfig.flurry_key);

        AudienceNetworkAds.initialize(MyApp.this);
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        appOpenManager = new AppOpenManager(this);
        appOpenManager.fetchAd();

    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Log.e("jobService2","onSharedPreferenceChanged: ");
        mKL.disableKeyguard();
    }


    public static MyApp getInstance(){
        return  instance;
    }



}
