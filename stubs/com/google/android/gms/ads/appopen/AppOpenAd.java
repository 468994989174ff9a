// Stand-in for the ad SDK's app-open ad: only what the app calls. show() reports shown, then
// dismissed on the main looper; nothing is drawn.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        request.answer(context, () -> loadCallback.onAdLoaded(new AppOpenAd()),
                () -> loadCallback.onAdFailedToLoad(new LoadAdError("No network")));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        callback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd appOpenAd) {}

        public void onAdFailedToLoad(LoadAdError loadAdError) {}
    }
}
