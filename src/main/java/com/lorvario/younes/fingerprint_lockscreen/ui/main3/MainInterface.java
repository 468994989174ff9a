package com.lorvario.younes.fingerprint_lockscreen.ui.main3;

import androidx.fragment.app.Fragment;

/**
 * What the screens ask of the activity that hosts them.
 */
public interface MainInterface {
    void notificationPermissionCall();

    void showBanner();

    void showInterstitialStart();

    void showInterstitial();

    void changeFragment(Fragment fragment);

    void ShowSuccessPanel(Boolean fromAll);

    void onBack();
}
