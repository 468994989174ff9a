/*
 * Owns one activity's ads: createAds builds a bottom banner, a native interstitial helper, an
 * on-resume native helper and an exit dialog, and starts each loading. The activity then forwards
 * onResume and onPause here and calls showBanner, showInterstitial and the exit methods. createAds
 * must run first, since every other method uses the objects it creates. Interstitial open and
 * close events go back to the activity through IAds.
 */
package landarix.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import com.DiamondZipper.LockScreen.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lorvario.younes.fingerprint_lockscreen.BuildConfig;
import com.lorvario.younes.fingerprint_lockscreen.MyApp;

/**
 * Sets up the activity's ads: the bottom banner, the native interstitial, the on-resume native ad
 * and the exit panel.
 */
public class AdManager {
    /** Whether a network is connected, as NetworkChangeReceiver last saw it. */
    public static final MutableLiveData<Boolean> connectionFlag = new MutableLiveData<>();

    Activity activity;
    IAds iAds;
    AdView bannerView;
    FrameLayout bannerContainer;
    /**
     * bannerLoaded and bannerPosition let a showBanner request made before the ad loads take
     * effect when onAdLoaded arrives; a null position means none was requested yet.
     */
    boolean bannerLoaded = false;
    String bannerPosition;
    InterstitialHelperNativeAdOnly2 interstitialHelper;
    NativeOnResumeHelper nativeOnResumeHelper;
    ExitDialog exitDialog;

    public void createAds(Activity activity, IAds iAds) {
        this.activity = activity;
        this.iAds = iAds;
        bannerContainer = activity.findViewById(R.id.banner_container);
        bannerView = new AdView(activity);
        bannerView.setAdUnitId(BuildConfig.Admob_Banner);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                bannerLoaded = true;
                // Re-applies the last requested position now that the ad exists:
                // showBanner("DOWN") called during loading hid the container, and this call shows
                // it.
                if (bannerPosition != null) showBanner(bannerPosition);
            }
        });
        bannerContainer.addView(bannerView);
        bannerView.loadAd(new AdRequest.Builder().build());

        interstitialHelper = new InterstitialHelperNativeAdOnly2(activity);
        interstitialHelper.setInterstitialHelperInterface(new InterstitialHelperNativeAdOnly2.InterstitialHelperInterface() {
            @Override
            public void OnNativeLoaded() {
            }

            @Override
            public void OnNativeLoadedFailed() {
            }

            @Override
            public void InterstitialClosed() {
                iAds.nativeInterstitialClose();
                // Each close starts a fresh load, so the next showInterstitial has an ad to show.
                interstitialHelper.LoadAllInterstititalsOnStart();
            }

            @Override
            public void ImageUseInterstitialFinished() {
            }

            @Override
            public void OnNativeOpened() {
            }
        });
        interstitialHelper.LoadAllInterstititalsOnStart();

        nativeOnResumeHelper = new NativeOnResumeHelper(activity);
        nativeOnResumeHelper.setInterstitialHelperInterface(new NativeOnResumeHelper.InterstitialHelperInterface() {
            @Override
            public void ImageUseInterstitialFinished() {
            }

            @Override
            public void InterstitialLoaded() {
            }

            @Override
            public void OnNativeLoadedFailed() {
            }

            @Override
            public void InterstitialClosed() {
                // As with the interstitial, every close reloads, so each later return from home or
                // recents can find an ad.
                nativeOnResumeHelper.LoadAllInterstititalsOnStart();
            }

            @Override
            public void OnNativeOpened() {
            }
        });
        nativeOnResumeHelper.LoadAllInterstititalsOnStart();

        exitDialog = new ExitDialog(activity);
    }

    /** Only "DOWN", the bottom container, holds a banner. */
    public void showBanner(String position) {
        bannerPosition = position;
        // Visible only when the ad has loaded and the position is "DOWN"; any other position, null
        // included, hides the container.
        bannerContainer.setVisibility(bannerLoaded && "DOWN".equals(position) ? View.VISIBLE : View.GONE);
    }

    public void showInterstitial(boolean start) {
        // The helper gets the tag "start" or "inside"; nativeInterstitialOpen reaches the activity
        // only when the helper reports that it showed an ad.
        if (interstitialHelper.CallInterstitial(activity, start ? "start" : "inside")) {
            iAds.nativeInterstitialOpen();
        }
    }

    public boolean haveExitAd() {
        return exitDialog.haveExitAd();
    }

    public void showExitDialog() {
        exitDialog.showExitDialog();
    }

    public void showNoAdExitDialog() {
        exitDialog.showNoAdExitDialog();
    }

    public void onResume() {
        bannerView.resume();
        // The flag is cleared before the call, so each home or recents exit triggers at most one
        // on-resume ad request, even when the helper has no ad ready.
        if (MyApp.onResumeFlag) {
            MyApp.onResumeFlag = false;
            nativeOnResumeHelper.CallInterstitial(activity, "resume");
        }
    }

    public void onPause() {
        bannerView.pause();
    }
}
