/*
 * Loads and shows a full-screen native ad from the native_on_resume view in the activity's layout.
 * Callers set a listener, start loading, and later ask CallInterstitial to show the ad if one is
 * ready. The first load wires the view's callbacks to that listener, and later loads only repeat
 * the request. isLoading spans a request until it is loaded or fails. Its listener contract has no
 * OnNativeLoaded; loads are reported as InterstitialLoaded.
 */
package landarix.ads;

import android.app.Activity;
import android.util.Log;

import com.DiamondZipper.LockScreen.R;

public class NativeOnResumeHelper {
    public Activity activityInstance=null;
    /**
     * Found by the first load; until then it is null.
     */
    AdMobNativeOnResume adMobNativeOnResume;

    InterstitialHelperInterface interstitialHelperInterface;

    /**
     * True between sending a request and the loaded or failed callback.
     */
    public boolean isLoading=false;

    public NativeOnResumeHelper(Activity activityInstance ){
        this.activityInstance=activityInstance;

    }

    public boolean isLoading(){
        return isLoading;
    }
    /**
     * Expects a prior load to have set the view.
     */
    public void closeNativeAdmob(){

        adMobNativeOnResume.CloseInterstititial();
    }


    /**
     * Each callback is invoked directly from the view's callbacks, so the listener must be set
     * before loading; ImageUseInterstitialFinished is never called here.
     */
    public interface InterstitialHelperInterface{
        void ImageUseInterstitialFinished();
        void  InterstitialLoaded();
        void OnNativeLoadedFailed();

        void InterstitialClosed();


        void OnNativeOpened();
    }


    public void setInterstitialHelperInterface( InterstitialHelperInterface interstitialHelperInterface){

        this.interstitialHelperInterface=interstitialHelperInterface;
    }
    public void LoadAllInterstititalsOnStart(){

        loadNativeFullScreenInterstitial();

    }


    /**
     * Ignores its arguments and shows only an ad the view reports as loaded, returning whether it
     * did.
     */
    public boolean CallInterstitial(Activity activity, String pos){
        return CustomNativeInterstitialReadyAnPlayed();
    }

    private void loadNativeFullScreenInterstitial(){
        if(activityInstance!=null) {

            // One-time setup: lookup and callback wiring; repeat loads skip it.
            if (adMobNativeOnResume == null) {
                adMobNativeOnResume = activityInstance.findViewById(R.id.native_on_resume);
                adMobNativeOnResume.setAdMobNativeFullScreenInterface
                        (new AdMobNativeOnResume.AdMobNativeFullScreenInterface() {
                            @Override
                            public void onInterstitialFailedToLoad() {
                                // Notified before isLoading drops, so isLoading() is still true
                                // inside OnNativeLoadedFailed.
                                interstitialHelperInterface.OnNativeLoadedFailed();
                                isLoading =false;

                                Log.e("!!!!!", "onNativeInterstitialFailedToLoad: ");
                            }

                            @Override
                            public void onInterstitialLoaded() {

                                Log.e("interstitialRewarded123", "native int loaded: ");

                                // Dropped before notifying, so isLoading() is false inside
                                // InterstitialLoaded.
                                isLoading =false;
                                interstitialHelperInterface.InterstitialLoaded();
                            }

                            @Override
                            public void onInterstitalShown() {

                            }

                            @Override
                            public void onInterstitialClosed() {
                                interstitialHelperInterface.InterstitialClosed();
                                Log.e("interstitialTest123", "onInterstitialClosed: 123 ");

                            }

                            @Override
                            public void OnNativeOpened() {
                                interstitialHelperInterface.OnNativeOpened();
                            }
                        });
            }

            isLoading =true;

            adMobNativeOnResume.LoadNativeAd(activityInstance,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        }
    }

    private boolean CustomNativeInterstitialReadyAnPlayed(){
        if(adMobNativeOnResume !=null){
            if (adMobNativeOnResume.isNativeAdLoaded()) {

                adMobNativeOnResume.ShowInterstitial();
                return true;

            } }return false;
    }


    /**
     * True means back was consumed by closing a visible ad.
     */
    public boolean onBackPressed() {
        if(    adMobNativeOnResume !=null &&
                adMobNativeOnResume.isVisible()){
            adMobNativeOnResume.CloseInterstititial();
            return true;
        }
        return false;
    }
}
