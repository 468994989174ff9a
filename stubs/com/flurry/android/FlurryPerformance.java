// Stand-in for the Flurry analytics SDK, which no registry here serves: only what the app calls.
package com.flurry.android;

public class FlurryPerformance {
    public static final int ALL = 3;
}
