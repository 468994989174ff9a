/*
 * The banner starts loading at construction, and the owner calls haveExitAd to choose
 * showExitDialog when it has loaded or showNoAdExitDialog otherwise. The banner dialog is built on
 * first show and then reused, so its buttons and the banner's place in it carry over between
 * shows. The plain dialog is a new AlertDialog each time.
 */
package landarix.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import com.DiamondZipper.LockScreen.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lorvario.younes.fingerprint_lockscreen.BuildConfig;

/**
 * Exit panel: a dialog holding the exit banner once it has loaded, else a plain exit dialog.
 */
public class ExitDialog {
    Activity mActivity;
    AdView exitBanner;
    boolean bannerLoaded = false;
    Dialog admobBanerDialog;

    public ExitDialog(Activity activity) {
        mActivity = activity;
        exitBanner = new AdView(activity);
        exitBanner.setAdUnitId(BuildConfig.ADMOB_EXIT_BANNER);
        exitBanner.setAdSize(AdSize.MEDIUM_RECTANGLE);
        exitBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                bannerLoaded = true;
            }
        });
        exitBanner.loadAd(new AdRequest.Builder().build());
    }

    public boolean haveExitAd() {
        return bannerLoaded;
    }

    public void showExitDialog() {
        if (admobBanerDialog == null) {
            admobBanerDialog = new Dialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            admobBanerDialog.setContentView(R.layout.custom_exit_dialog);
            LinearLayout linear = admobBanerDialog.findViewById(R.id.top_lin);
            // The banner is moved into the layout only once because the dialog is reused; a view
            // can have only one parent, so adding it again would throw.
            linear.addView(exitBanner);
            admobBanerDialog.findViewById(R.id.button1).setOnClickListener(v -> {
                admobBanerDialog.dismiss();
                // button1 ends the activity, button3 only closes the panel, and button2 leaves it
                // open.
                mActivity.finish();
            });
            admobBanerDialog.findViewById(R.id.button2).setOnClickListener(v -> {
                // ActivityNotFoundException, thrown when no app handles the link, is swallowed, so
                // the tap then does nothing.
                try {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BuildConfig.More_Apps_Link)));
                } catch (ActivityNotFoundException ignored) {
                }
            });
            admobBanerDialog.findViewById(R.id.button3).setOnClickListener(v -> admobBanerDialog.dismiss());
        }
        admobBanerDialog.show();
    }

    public void showNoAdExitDialog() {
        // Exit finishes the activity; cancel only closes the dialog.
        new AlertDialog.Builder(mActivity)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.exit, (dialog, which) -> mActivity.finish())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
