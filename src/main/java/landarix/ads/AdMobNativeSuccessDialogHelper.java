/*
 * LoadAllInterstititalsOnStart requests one ad from the ADMOB_SUCCESS_NATIVE unit and keeps it.
 * CallInterstitial builds an AlertDialog around its headline, and isShowed and closeAdmobNative
 * act on the last such dialog. A shown ad is not cleared, so the same ad can back several dialogs
 * until a new load replaces it. Headline taps and dismissals go to the listener, which must be set
 * before those happen.
 */
package landarix.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import com.DiamondZipper.LockScreen.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.lorvario.younes.fingerprint_lockscreen.BuildConfig;

/**
 * Loads one native ad for the success panel and shows it in a dialog with the panel's texts.
 */
public class AdMobNativeSuccessDialogHelper {
    Activity mActivity;
    NativeAd nativeAd;
    AlertDialog nativeDialog;
    InterstitialHelperInterface interstitialHelperInterface;

    public AdMobNativeSuccessDialogHelper(Activity activity) {
        mActivity = activity;
    }

    public interface InterstitialHelperInterface {
        void InterstitialClosed();

        void ImageUseInterstitialFinished();

        void OnNativeOpened();
    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    /**
     * Load failures are not reported; nativeAd stays as it was, null on a first attempt.
     */
    public void LoadAllInterstititalsOnStart() {
        new AdLoader.Builder(mActivity, BuildConfig.ADMOB_SUCCESS_NATIVE)
                .forNativeAd(ad -> nativeAd = ad)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * @return false when no native ad is loaded; else the dialog shows with the enabled or the
     * disabled texts.
     */
    public boolean CallInterstitial(Activity activity, String pos, Boolean checkAdEnabled) {
        if (nativeAd == null) return false;
        TextView headline = new TextView(activity);
        headline.setText(nativeAd.getHeadline());
        headline.setOnClickListener(v -> interstitialHelperInterface.OnNativeOpened());
        nativeDialog = new AlertDialog.Builder(activity)
                .setTitle(checkAdEnabled ? R.string.great_dailog_title : R.string.great_dailog_title_disable)
                .setMessage(checkAdEnabled ? R.string.great_dialog_text : R.string.great_dialog_text_disble)
                .setView(headline)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> interstitialHelperInterface.InterstitialClosed())
                .show();
        return true;
    }

    public boolean isShowed(Boolean checkAdEnabled) {
        // checkAdEnabled plays no part; only the last dialog from CallInterstitial is checked.
        return nativeDialog != null && nativeDialog.isShowing();
    }

    public void closeAdmobNative() {
        if (nativeDialog != null) nativeDialog.dismiss();
    }
}
