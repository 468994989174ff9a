// Stand-in for the ad SDK's native ad loader: only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Unlike the real loader, which requests an ad from a server, this stub answers by
     * connectivity alone, headlining "Test ad " plus the unit id.
     */
    public void loadAd(AdRequest request) {
        request.answer(builder.context,
                () -> builder.nativeListener.onNativeAdLoaded(new NativeAd("Test ad " + builder.adUnitId)),
                () -> {
                    if (builder.adListener != null) builder.adListener.onAdFailedToLoad(new LoadAdError("No network"));
                });
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
