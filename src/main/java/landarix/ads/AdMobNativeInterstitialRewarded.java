package landarix.ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The full-screen native view under the id that its helper looks up.
 */
public class AdMobNativeInterstitialRewarded extends AdMobNativeFullScreenInterstitial2 {
    public AdMobNativeInterstitialRewarded(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
