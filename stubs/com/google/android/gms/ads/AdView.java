// Stand-in for the ad SDK's banner view: only what the app calls. It shows no creative.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {}

    public void setAdSize(AdSize adSize) {}

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        request.answer(getContext(), () -> adListener.onAdLoaded(),
                () -> adListener.onAdFailedToLoad(new LoadAdError("No network")));
    }

    public void pause() {}

    public void resume() {}

    public void destroy() {}
}
