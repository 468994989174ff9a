// Stand-in for the Flurry analytics SDK, which no registry here serves: the builder takes the
// settings the app gives and build() records nothing.
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {
    public static class Builder {
        public Builder withDataSaleOptOut(boolean optOut) { return this; }

        public Builder withCaptureUncaughtExceptions(boolean capture) { return this; }

        public Builder withIncludeBackgroundSessionsInMetrics(boolean include) { return this; }

        public Builder withLogLevel(int logLevel) { return this; }

        public Builder withPerformanceMetrics(int metrics) { return this; }

        public void build(Context context, String apiKey) {}
    }
}
