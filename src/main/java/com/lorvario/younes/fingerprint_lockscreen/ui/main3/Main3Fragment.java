/*
 * Main screen fragment: on view creation it asks the host activity, through MainInterface, for the
 * notification permission and the banner. It then binds a switch to the ActivePref boolean and a
 * button that shows an interstitial and swaps in the theme list. Between onResume and onPause it
 * holds Main3Activity.mainOpen true.
 */
package com.lorvario.younes.fingerprint_lockscreen.ui.main3;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.lorvario.younes.fingerprint_lockscreen.Config;
import com.lorvario.younes.fingerprint_lockscreen.Main3Activity;
import com.lorvario.younes.fingerprint_lockscreen.R;

/**
 * Main screen: the lock-screen switch and the way to the themes.
 */
public class Main3Fragment extends Fragment {

    public Main3Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main3_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast throws ClassCastException unless the hosting activity implements MainInterface,
        // so every host of this fragment must implement it.
        MainInterface mainInterface = (MainInterface) requireActivity();
        mainInterface.notificationPermissionCall();
        mainInterface.showBanner();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        Switch lockSwitch = view.findViewById(R.id.lock_switch);
        // The switch starts from the stored value, false when the key was never written. Setting
        // it before the listener is attached keeps this initial set from writing back or opening
        // the success panel.
        lockSwitch.setChecked(preferences.getBoolean(Config.ActivePref, false));
        lockSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            preferences.edit().putBoolean(Config.ActivePref, isChecked).apply();
            mainInterface.ShowSuccessPanel(isChecked);
        });
        // The interstitial is asked for first; the theme list replaces this screen whether or not
        // an ad was shown.
        view.findViewById(R.id.themes_button).setOnClickListener(v -> {
            mainInterface.showInterstitial();
            mainInterface.changeFragment(ThemeFragment.newInstance());
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Main3Activity.mainOpen = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        Main3Activity.mainOpen = false;
    }
}
