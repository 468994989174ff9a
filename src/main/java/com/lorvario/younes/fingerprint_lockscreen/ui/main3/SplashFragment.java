package com.lorvario.younes.fingerprint_lockscreen.ui.main3;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorvario.younes.fingerprint_lockscreen.R;

/**
 * First screen of a plain launch; after a short delay it asks for the start interstitial and opens
 * the main screen.
 */
public class SplashFragment extends Fragment {
    static final long SPLASH_DELAY = 2_000;

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.splash_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Dropped when the screen was left before the delay ran out.
            if (getView() == null) return;
            MainInterface mainInterface = (MainInterface) requireActivity();
            mainInterface.showInterstitialStart();
            mainInterface.changeFragment(new Main3Fragment());
        }, SPLASH_DELAY);
    }
}
