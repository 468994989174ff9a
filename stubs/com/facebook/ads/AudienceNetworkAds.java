// Stand-in for the Audience Network SDK, which no registry here serves: initialising does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {}
}
