/*
 * Loads and shows a full-screen native ad held by a view in the activity's layout. The first load
 * looks that view up, wires its callbacks to the listener given through
 * setInterstitialHelperInterface, and sends a request. Later loads only send a new request.
 * isLoading is raised when a request starts and lowered by the loaded or failed callback. Showing,
 * closing and back handling all act on that same view, so LoadAllInterstititalsOnStart must run
 * first. The listener must be set before loading because the callbacks call it with no null check.
 */
package landarix.ads;

import android.app.Activity;
import android.util.Log;

import com.DiamondZipper.LockScreen.R;

public class InterstitialHelperNativeAdOnly2 {
    /**
     * Used for the view lookup and the load request; while it is null, loading does nothing at
     * all.
     */
    public Activity activityInstance=null;
    /**
     * Assigned only by the first load, so it stays null until then.
     */
    AdMobNativeFullScreenInterstitial2 adMobNativeFullScreenInterstitial;

    InterstitialHelperInterface interstitialHelperInterface;

    /**
     * True from the moment a request is sent until the view reports loaded or failed.
     */
    public boolean isLoading=false;

    public  InterstitialHelperNativeAdOnly2(Activity activityInstance ){
        this.activityInstance=activityInstance;

    }

    public boolean isLoading(){
        return isLoading;
    }
    /**
     * Works only after a load has found the view.
     */
    public void closeNativeAdmob(){

        adMobNativeFullScreenInterstitial.CloseInterstititial();
    }


    public interface InterstitialHelperInterface{
        void OnNativeLoaded();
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
     * Both arguments are ignored; returns true only when the view reported a loaded ad and was
     * told to show it.
     */
    public boolean CallInterstitial(Activity activity, String pos){
        return CustomNativeInterstitialReadyAnPlayed();
    }

    private void loadNativeFullScreenInterstitial(){
        if(activityInstance!=null) {

            // The lookup and callback wiring happen once; later loads reuse the same view and
            // listener.
            if (adMobNativeFullScreenInterstitial == null) {
                adMobNativeFullScreenInterstitial = activityInstance.findViewById(R.id.native_fullscreen_interstitial2);
                adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface
                        (new AdMobNativeFullScreenInterstitial2.AdMobNativeFullScreenInterface() {
                            @Override
                            public void onInterstitialFailedToLoad() {
                                // The listener hears of the failure before isLoading is cleared,
                                // so isLoading() still returns true inside OnNativeLoadedFailed.
                                interstitialHelperInterface.OnNativeLoadedFailed();
                                isLoading =false;

                                Log.e("!!!!!", "onNativeInterstitialFailedToLoad: ");
                            }

                            @Override
                            public void onInterstitialLoaded() {


                                // A load is reported as OnNativeLoaded here, again before
                                // isLoading is cleared.
                                interstitialHelperInterface.OnNativeLoaded();


                                Log.e("interstitialTest123", "native int loaded: ");

                                isLoading =false;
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

                adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        }
    }

    private boolean CustomNativeInterstitialReadyAnPlayed(){
        if(adMobNativeFullScreenInterstitial!=null){
            if (adMobNativeFullScreenInterstitial.isNativeAdLoaded()) {

                adMobNativeFullScreenInterstitial.ShowInterstitial();
                return true;

            } }return false;
    }


    /**
     * Returns true when it handled back by closing a visible ad, and false so the caller handles
     * back itself.
     */
    public boolean onBackPressed() {
        if(    adMobNativeFullScreenInterstitial!=null &&
                adMobNativeFullScreenInterstitial.isVisible()){
            adMobNativeFullScreenInterstitial.CloseInterstititial();
            return true;
        }
        return false;
    }
}
