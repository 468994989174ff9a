/*
 * Registering in the constructor lets onActivityStarted and onActivityStopped track the foreground
 * activity in currentActivity, while fetchAd loads into appOpenAd. showAdIfAvailable runs both
 * when a load completes and when an activity starts, and shows only when an ad and an activity are
 * both present. The constructor does not load, so fetchAd must be called once to begin.
 */
package landarix.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.lorvario.younes.fingerprint_lockscreen.BuildConfig;

/**
 * App-open ad. The first one loaded shows over the activity in the foreground, or the next one
 * started; each ad shows once. After it closes the next is fetched, and that one waits for the
 * next activity start.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    private final Application application;
    private final String adUnitId;
    private AppOpenAd appOpenAd;
    private Activity currentActivity;
    /**
     * True until the first ad is dismissed and never set back, so every later load shows only from
     * onActivityStarted.
     */
    private boolean showOnLoad = true;

    public AppOpenManager(Application application) {
        this(application, BuildConfig.AdMob_App_Open);
    }

    /**
     * Package-private so a subclass in this package can pass another ad unit id, as
     * AppOpenManagerResume does.
     */
    AppOpenManager(Application application, String adUnitId) {
        this.application = application;
        this.adUnitId = adUnitId;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void fetchAd() {
        AppOpenAd.load(application, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                if (showOnLoad) showAdIfAvailable();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Failures are only logged; nothing retries, so no ad shows until fetchAd runs
                // again.
                Log.e(LOG_TAG, "onAdFailedToLoad: " + loadAdError);
            }
        });
    }

    private void showAdIfAvailable() {
        if (appOpenAd == null || currentActivity == null) return;
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // AdsTest expects exactly one log under this tag with this text after launch, so
                // changing the message or logging more under the tag breaks it.
                Log.d(LOG_TAG, "shown over " + currentActivity.getLocalClassName());
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                showOnLoad = false;
                fetchAd();
            }
        });
        AppOpenAd ad = appOpenAd;
        // Cleared before show, so an onActivityStarted during display finds no ad and cannot show
        // this one twice.
        appOpenAd = null;
        ad.show(currentActivity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        showAdIfAvailable();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only the tracked activity is cleared; a stop arriving after another activity has started
        // leaves the newer one in place.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
