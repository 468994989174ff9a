/*
 * Theme list: each view in THEME_IDS gets a click listener that stores that view's position in the
 * array under Config.SelectedZipperPref and then asks the host activity to go back.
 */
package com.lorvario.younes.fingerprint_lockscreen.ui.main3;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorvario.younes.fingerprint_lockscreen.Config;
import com.lorvario.younes.fingerprint_lockscreen.R;

/**
 * Theme list; picking a theme stores its index and goes back.
 */
public class ThemeFragment extends Fragment {
    /**
     * Array order sets the stored index: theme1 saves 0 and theme3 saves 2, so reordering changes
     * which theme an existing saved value picks.
     */
    static final int[] THEME_IDS = {R.id.theme1, R.id.theme2, R.id.theme3};

    public static ThemeFragment newInstance() {
        return new ThemeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.theme_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        for (int i = 0; i < THEME_IDS.length; i++) {
            // Copied into a per-iteration local because the lambda may only capture an effectively
            // final variable, not the loop counter.
            int index = i;
            view.findViewById(THEME_IDS[i]).setOnClickListener(v -> {
                PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                        .putInt(Config.SelectedZipperPref, index).apply();
                ((MainInterface) requireActivity()).onBack();
            });
        }
    }
}
