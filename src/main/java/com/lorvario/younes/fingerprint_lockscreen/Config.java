/*
 * Gathers app-wide static values into one class that is never instantiated. It holds a run of
 * String fields whose values repeat their own names, a few numeric tuning values, and link,
 * address and ad-unit strings. Most fields are non-final, so any code in the process can reassign
 * them at runtime, and such changes last only until the process ends.
 */
package com.lorvario.younes.fingerprint_lockscreen;

public class Config {
    public static final int ImagesQuality = 1;
    /**
     * Non-final, unlike the fields at the top and the two below, so it is shared mutable state for
     * the whole process.
     */
    public static String DataFileName = "";
    public static String LockScreen = "LockScreen";
    public static String SelectedWallpaper = "SelectedWallpaper";
    public static String SelectedWallpaperbg = "SelectedWallpaperbg";
    public static String SelectedChainPref = "SelectedChainPref";
    public static String SelectedZipperPref = "SelectedZipperPref";
    public static String FirstUsePref = "FirstUsePref";
    public static String DefaultStateChain = "DefaultStateChain";
    public static String DefaultStateZipper = "DefaultStateZipper";
    public static String SelectedFontPref = "SelectedFont";
    /**
     * Unlike its neighbours, the value here is "active" rather than the field's own name.
     */
    public static String ActivePref = "active";
    public static String DActivePref = "DActivePref";
    public static String TActivePref = "TActivePref";
    public static String SoActivePref = "SoActivePref";
    public static String WeatActivePref = "WeatActivePref";
    public static String BateryActivePref = "BateryActivePref";
    public static String DepomeActivePref = "DepomeActivePref";
    public static String LockHomeKeyPref = "LockHomeKeyPref";
    public static String ColorChainPref = "ColorChainPref";
    public static String ColorZipperPref = "ColorZipperPref";
    public static String HideUnlockBtnPref = "HideUnlockBtnPref";
    public static String TextSize = "TextSize";
    public static String VibratActivePref = "VibratActivePref";
    public static boolean passwordFeature = true;
    /**
     * Starts at 0 in each new process because nothing here initialises or persists it.
     */
    public static int CurentOpenCount;
    public static int AnimationSpeed = 200;
    public static float shadowFactor = .5f;
    public static float UNLOCK_HEIGHT = 1.2f;
    public static String PaypalEmail = "yourpaypalEmail@gmail.com";
    public static String PrivacyPolicyLink = "http://yourdomain.com/privacypolicyPath";
    /**
     * Both final constants hold the same string.
     */
    public final static String NATIVE_APP_ID = "ca-app-pub-3940256099942544/2247696110";
    public final static String NATIVE_CONTENT = "ca-app-pub-3940256099942544/2247696110";

    public static String Interstitial = "YOUR_ADMOB_INTERSTITIAL_ID";
}
