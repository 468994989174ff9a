/*
 * Loads and shows a native ad held by the native_interstitial_rewarded view in the activity's
 * layout. It follows the same load-then-show cycle as the other native helpers. The first load
 * finds the view, routes its callbacks to the listener and sends a request, and each later load
 * only sends a new request. isLoading marks the span from request to result. A successful load is
 * reported through InterstitialLoaded, so a listener waiting on OnNativeLoaded hears nothing from
 * this class. The listener must be set before loading, since the callbacks use it directly.
 */
package landarix.ads;

import android.app.Activity;
import android.util.Log;

import com.DiamondZipper.LockScreen.R;

public class InterstitialHelperNativeRewarded {
    public Activity activityInstance=null;
    /**
     * Null until the first load finds it, so close, show and back handling before that do nothing
     * or need a load.
     */
    AdMobNativeInterstitialRewarded adMobNativeInterstitialRewarded;

    InterstitialHelperInterface interstitialHelperInterface;

    /**
     * Raised when a request is sent and lowered by the loaded or failed callback.
     */
    public boolean isLoading=false;

    public  InterstitialHelperNativeRewarded(Activity activityInstance ){
        this.activityInstance=activityInstance;

    }

    public boolean isLoading(){
        return isLoading;
    }
    public void closeNativeAdmob(){

        adMobNativeInterstitialRewarded.CloseInterstititial();
    }


    public interface InterstitialHelperInterface{
        /**
         * Part of the contract, but this class never calls it; loads arrive through
         * InterstitialLoaded.
         */
        void OnNativeLoaded();
       void  InterstitialLoaded();
        void OnNativeLoadedFailed();

        void InterstitialClosed();

        void ImageUseInterstitialFinished();

        void OnNativeOpened();
    }


    public void setInterstitialHelperInterface( InterstitialHelperInterface interstitialHelperInterface){

        this.interstitialHelperInterface=interstitialHelperInterface;
    }
    public void LoadAllInterstititalsOnStart(){

        loadNativeFullScreenInterstitial();

    }


    /**
     * Neither argument is read; the result is true only if a loaded ad was found and shown.
     */
    public boolean CallInterstitial(Activity activity, String pos){
        return CustomNativeInterstitialReadyAnPlayed();
    }

    private void loadNativeFullScreenInterstitial(){
        if(activityInstance!=null) {

            // The view is looked up and wired once, then reused by every later load.
            if (adMobNativeInterstitialRewarded == null) {
                adMobNativeInterstitialRewarded = activityInstance.findViewById(R.id.native_interstitial_rewarded);
                adMobNativeInterstitialRewarded.setAdMobNativeFullScreenInterface
                        (new AdMobNativeInterstitialRewarded.AdMobNativeFullScreenInterface() {
                            @Override
                            public void onInterstitialFailedToLoad() {
                                // The failure is reported while isLoading is still true.
                                interstitialHelperInterface.OnNativeLoadedFailed();
                                isLoading =false;

                                Log.e("!!!!!", "onNativeInterstitialFailedToLoad: ");
                            }

                            @Override
                            public void onInterstitialLoaded() {

                                Log.e("interstitialRewarded123", "native int loaded: ");

                                // Cleared before the listener is told, so isLoading() already
                                // reads false inside InterstitialLoaded.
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

            // Set just before the request so isLoading() covers the whole fetch.
            isLoading =true;

            adMobNativeInterstitialRewarded.LoadNativeAd(activityInstance,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        }
    }

    private boolean CustomNativeInterstitialReadyAnPlayed(){
        if(adMobNativeInterstitialRewarded!=null){
            if (adMobNativeInterstitialRewarded.isNativeAdLoaded()) {

                adMobNativeInterstitialRewarded.ShowInterstitial();
                return true;

            } }return false;
    }


    /**
     * Consumes back by closing a visible ad; false leaves back to the caller.
     */
    public boolean onBackPressed() {
        if(    adMobNativeInterstitialRewarded!=null &&
                adMobNativeInterstitialRewarded.isVisible()){
            adMobNativeInterstitialRewarded.CloseInterstititial();
            return true;
        }
        return false;
    }
}
