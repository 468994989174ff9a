// Stand-in for the ad SDK's native ad: only what the app calls.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
