// Stand-in for the ad SDK's InitializationStatus: the app reads nothing of it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
