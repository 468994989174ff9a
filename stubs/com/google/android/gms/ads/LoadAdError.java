// Stand-in for the ad SDK's LoadAdError: only what the app calls.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
