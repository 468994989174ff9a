// Stand-in for the ad SDK, which no registry here serves: only what the app calls. No ad server is
// reached; a load is answered on the main looper, filled when a network is connected.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class AdRequest {

    /** Stand-in's own: runs filled or failed on the main looper, by the network state at that time. */
    public void answer(Context context, Runnable filled, Runnable failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (info != null && info.isConnected()) filled.run();
            else failed.run();
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
