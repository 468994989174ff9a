/*
 * Callbacks an activity implements for the ad code; AdManager calls nativeInterstitialOpen when a
 * native interstitial shows and nativeInterstitialClose when it closes.
 */
package landarix.ads;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

/**
 * Ad callbacks that the activity hosting the ads answers.
 */
public interface IAds {
    List<NativeAd> getNativeList();

    AdLoader getAdLoader();

    void onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    void sendNativeAdContent(String adTitle);

    void videoRewarded();

    void videoRewardedInterstitial();

    void nativeInterstitialOpen();

    void nativeInterstitialClose();
}
