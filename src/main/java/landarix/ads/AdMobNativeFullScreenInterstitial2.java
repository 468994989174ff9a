/*
 * A helper sets the listener, calls LoadNativeAd, waits for onInterstitialLoaded or
 * onInterstitialFailedToLoad, and calls ShowInterstitial only while isNativeAdLoaded is true.
 * nativeAd is the state between load and show: the load callback sets it and showing clears it, so
 * each loaded ad displays once and a second show needs a new load. Each step is reported to that
 * one listener, which must be set before any load, tap or close.
 */
package landarix.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Full-screen view for a native ad, hidden until ShowInterstitial. A loaded ad's headline is bound
 * into it; a tap on the ad reports OnNativeOpened and the close button hides it.
 */
public class AdMobNativeFullScreenInterstitial2 extends FrameLayout {

    public interface AdMobNativeFullScreenInterface {
        void onInterstitialFailedToLoad();

        void onInterstitialLoaded();

        void onInterstitalShown();

        void onInterstitialClosed();

        void OnNativeOpened();
    }

    AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;
    NativeAd nativeAd;
    final TextView headline;

    public AdMobNativeFullScreenInterstitial2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setBackgroundColor(Color.WHITE);
        // Clickable so that taps on the white background are consumed here and do not reach views
        // beneath while it covers the screen.
        setClickable(true);
        headline = new TextView(context);
        headline.setTextSize(24);
        headline.setTextColor(Color.BLACK);
        // The tap is only reported; opening anything is up to the listener.
        headline.setOnClickListener(v -> adMobNativeFullScreenInterface.OnNativeOpened());
        addView(headline, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        Button close = new Button(context);
        close.setText(android.R.string.cancel);
        close.setOnClickListener(v -> CloseInterstititial());
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface) {
        this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
    }

    public void LoadNativeAd(Activity activity, String adUnitId) {
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(ad -> {
                    // Keeps the latest ad; a second load completing before a show replaces the
                    // first.
                    nativeAd = ad;
                    adMobNativeFullScreenInterface.onInterstitialLoaded();
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public boolean isNativeAdLoaded() {
        return nativeAd != null;
    }

    /** Shows the loaded ad once; it counts as used from here on. */
    public void ShowInterstitial() {
        // Requires a loaded ad, since getHeadline is called on nativeAd; callers check
        // isNativeAdLoaded first.
        headline.setText(nativeAd.getHeadline());
        // Cleared right after binding, so isNativeAdLoaded stays false until the next load
        // completes.
        nativeAd = null;
        setVisibility(VISIBLE);
        // Raises this view above its siblings so it covers the rest of the parent.
        bringToFront();
        adMobNativeFullScreenInterface.onInterstitalShown();
    }

    public void CloseInterstititial() {
        // Closing loads no new ad; any reload is left to the listener's onInterstitialClosed.
        setVisibility(GONE);
        adMobNativeFullScreenInterface.onInterstitialClosed();
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }
}
