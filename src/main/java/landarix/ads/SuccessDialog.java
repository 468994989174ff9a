/*
 * Runs the app's exit flow. About 8.3 seconds after construction it creates a native-ad helper and
 * starts loading a medium-rectangle banner, and reloadSuccessDialog repeats both. showExitDialog
 * works as a toggle on showedExit. If an exit ad is already showing, the call closes it. Otherwise
 * it tries the native ad, falls back to a banner dialog when the native ad is not shown, and falls
 * back to a text-only dialog if that attempt throws. The banner and no-ad dialogs are built on
 * first use and reused, and their dismiss listeners clear showedExit. loadedAds and notShowed
 * decide when the banner dialog appears.
 */
package landarix.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.DiamondZipper.LockScreen.R;
import com.lorvario.younes.fingerprint_lockscreen.MyApp;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class SuccessDialog {

    Activity mActivity;

    /**
     * Null until the delayed load runs; each load replaces it with a new helper.
     */
    AdMobNativeSuccessDialogHelper adMobNativeSuccessDialogHelper;


    /**
     * Built on their first show and reused afterwards.
     */
    Dialog admobBanerDialog,fbBanerDialog,noAdDialog;

    TextView greatTitle,greatText;
    /**
     * Replaced on every banner load; the previous one is swapped out of the dialog and destroyed.
     */
    public AdView Adview2;

    /**
     * True while an exit dialog is treated as open, set by showExitDialog and cleared by the
     * dialogs' dismiss listeners.
     */
    private boolean showedExit =false;
    /**
     * Any true slot makes haveExitAd true; the shown code sets only slot 1, when the banner loads.
     */
    boolean[] loadedAds;
    int firstAd = -1;

    /**
     * Counts exit attempts that showed nothing, shared by showNativeExitDialog and
     * showAdmobExitBanner.
     */
    int notShowed=0;
    public SuccessDialog(Activity activity){
        mActivity=activity;

        loadedAds=new boolean[4];
        for (int i=0;i<loadedAds.length;i++){
            loadedAds[i]=false;
        }

        // Until this runs, the native helper is null and no banner exists, so an exit request
        // meanwhile takes the exception fallback.
        new Handler().postDelayed(() ->
        {

            loadNativeAdmob();
            loadAdmobBanner();

        }, 8_300);

    }

    /**
     * Creates a fresh native helper and a fresh banner; the new banner replaces the old one inside
     * the dialog.
     */
    public void reloadSuccessDialog() {
        loadNativeAdmob();
        loadAdmobBanner();
    }

    //------------------------------ exit

    /**
     * @return true if one of loaded ads = true
     */
    public   boolean haveExitAd() {
        if (loadedAds != null) for (int i=0; i<loadedAds.length;i++) {

            if (loadedAds[i]) {
                return true;
            }
        }

        return false;
    }


    /**
     * Tries the native ad first and turns to the banner dialog only when the helper reports it did
     * not show.
     */
    public void showNativeExitDialog(Boolean checkAdEnabled) {

        Log.e("showExitAd", "NumberOfCalls : ");
        if(!adMobNativeSuccessDialogHelper.CallInterstitial(mActivity,"not used",checkAdEnabled)){
            // A miss counts here and again in showAdmobExitBanner: from 0 with no banner loaded,
            // calls one to three leave 2, 4 and 6 and show nothing, while call four reaches 7,
            // fails the limit, resets to 0 and shows the dialog.
            notShowed++;
            showAdmobExitBanner(checkAdEnabled);

        }
    }

    private void loadNativeAdmob() {

        // The previous helper, if any, is dropped; the listener ignores every callback.
        adMobNativeSuccessDialogHelper = new AdMobNativeSuccessDialogHelper(mActivity);

        adMobNativeSuccessDialogHelper.setInterstitialHelperInterface(new AdMobNativeSuccessDialogHelper.InterstitialHelperInterface() {
            @Override
            public void InterstitialClosed() {

            }

            @Override
            public void ImageUseInterstitialFinished() {

            }

            @Override
            public void OnNativeOpened() {

            }
        });
        adMobNativeSuccessDialogHelper.LoadAllInterstititalsOnStart();
    }


    private void loadAdmobBanner() {
        // Kept so the new banner can take its place and it can then be destroyed.
        AdView oldAdview = Adview2;
        Adview2 = new AdView(mActivity);
        Adview2.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        Adview2.setAdSize(AdSize.MEDIUM_RECTANGLE);
        AdListener adListener2 = new AdListener() {
            @Override
            public void onAdLoaded() {

                Log.e("bannerLoaded123", "onAdLoaded: ");
                // Nothing here clears this flag, so after one successful load it stays true across
                // reloads and failures.
                SuccessDialog.this.loadedAds[1]=true;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }
        };
        Adview2.setAdListener(adListener2);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        Adview2.loadAd(adRequest);
        if (oldAdview != null) {
            // The new banner takes the old one's place in the banner dialog, if it holds it.
            ViewGroup parent = (ViewGroup) oldAdview.getParent();
            if (parent != null) {
                parent.removeView(oldAdview);
                parent.addView(Adview2, oldAdview.getLayoutParams());
            }
            oldAdview.destroy();
        }
    }


    public void showAdmobExitBanner(Boolean checkAdEnabled) {
        // while the banner isn't loaded, skip up to a few calls before showing the dialog anyway
        if(!loadedAds[1]&&notShowed<=5){
            notShowed++;
            return;

        }else{
            notShowed=0;
        }

        if (admobBanerDialog == null) {

            // Built once and reused. Its listeners stay as set on the first build; a reload swaps
            // the new AdView in.
            admobBanerDialog = new Dialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

            admobBanerDialog.setContentView(R.layout.custom_exit_dialog);

           admobBanerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            admobBanerDialog.setCancelable(true);

            admobBanerDialog.setCanceledOnTouchOutside(false);

            // Container the banner is placed into; button1 empties it.
            LinearLayout linear = admobBanerDialog.findViewById(R.id.top_lin);

            Window window2 = admobBanerDialog.getWindow();
            window2.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window2.setGravity(Gravity.CENTER);

            // set the custom dialog components - text, image and button
            admobBanerDialog.findViewById(R.id.button1).setOnClickListener(v -> {
                // Dismisses, empties the banner container, sets the app flag and finishes the
                // activity.
                admobBanerDialog.dismiss();
                linear.removeAllViews();
                MyApp.onResumeFlag= true;
                mActivity.finish();

            });

            admobBanerDialog.findViewById(R.id.button2).setOnClickListener(v -> {
                try {
                    // Opens the store page; a missing handler is ignored and the dialog is
                    // dismissed either way.
                    mActivity.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
                } catch (ActivityNotFoundException ignored) {

                }
                admobBanerDialog.dismiss();
            });


            admobBanerDialog.findViewById(R.id.button3).setOnClickListener(v -> admobBanerDialog.dismiss());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
params.setMargins(0, 0,0, 20);
            try {

 // Emptied first so it holds only this banner; an add that throws is only printed.
 linear.removeAllViews();
linear.addView(Adview2,params);

            } catch (Exception e) {
                e.printStackTrace();

            }
            // Clearing showedExit lets the next showExitDialog open a dialog again instead of
            // closing.
            admobBanerDialog.setOnDismissListener(dialogInterface -> {
                Log.e("dismissTest123", "onDismiss: ");
                showedExit = false;

            });
        }

        admobBanerDialog.show();

    }

    public void showNoAdExit( Boolean checkAdEnabled) {

        if (noAdDialog == null)  {

            noAdDialog = new Dialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

            noAdDialog.setContentView(R.layout.no_ad_success_dialog);

            noAdDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            noAdDialog.setCancelable(true);

            noAdDialog.setCanceledOnTouchOutside(false);

            Window window2 = noAdDialog.getWindow();
            window2.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window2.setGravity(Gravity.CENTER);

            // set the custom dialog components - text, image and button
            greatTitle = noAdDialog.findViewById(R.id.greatTitle);
            greatText = noAdDialog.findViewById(R.id.greatText);
            Button cal = noAdDialog.findViewById(R.id.cancel_btn);

            cal.setOnClickListener(v ->  noAdDialog.dismiss());
            ImageView closeDialog = noAdDialog.findViewById(R.id.exitCorner);

            closeDialog.setOnClickListener(v ->  noAdDialog.dismiss());

                noAdDialog.setOnDismissListener(dialogInterface -> showedExit = false);


        }

        // The texts are chosen on every show, so one reused dialog serves both the enabled and the
        // disabled case.
        if(checkAdEnabled) {
            greatTitle.setText(R.string.great_dailog_title);
            greatText.setText(R.string.great_dialog_text);
        }

        if(!checkAdEnabled) {
            greatTitle.setText(R.string.great_dailog_title_disable);
            greatText.setText(R.string.great_dialog_text_disble);

        }

        noAdDialog.show();
        }

    public void showExitDialog( Boolean checkAdEnabled) {

        try {
            // Second call while an ad is showing closes it. A null helper before the delayed load
            // throws here, is logged, and the method goes on to show.
            if (showedExit && (adMobNativeSuccessDialogHelper.isShowed(checkAdEnabled))) {
                closeExitDialog();
                showedExit = false;
                return;
            }
        }catch (NullPointerException e) {
            Log.e("CloseExitError", "showExitDialog:"+e);

        }catch (Exception e1) {
            Log.e("CloseExitError", "showExitDialog2:"+e1);

        }
        // Set before showing. If showing throws below, the no-ad dialog shows instead and its
        // dismiss clears it.
        showedExit = true;

        Log.e("CloseTest1234", "closeExitDialog: 3");


        try {

            // Any exception from the native or banner path shows the no-ad dialog instead.
            showNativeExitDialog(checkAdEnabled);


        } catch (Exception ex) {

            Log.e("FBException", "showExitDialog: "+ex);
            showNoAdExit(checkAdEnabled);
        }
    }


    /**
     * Requires the helper, so it only works after the delayed load.
     */
    public void closeAdmobNative() {
        adMobNativeSuccessDialogHelper.closeAdmobNative();
    }

    public void closeAdmobBaner() {
        if(admobBanerDialog!=null) {

            admobBanerDialog.dismiss();


        }
    }


    /**
     * Closes both exit ads, whichever is open.
     */
    public void closeExitDialog() {

        Log.e("CloseTest123", "closeExitDialog: ");
        closeAdmobBaner();
        closeAdmobNative();


    }
}
