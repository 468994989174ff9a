// Stand-in for the ad SDK's FullScreenContentCallback: only what the app calls.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {}

    public void onAdDismissedFullScreenContent() {}
}
