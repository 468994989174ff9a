package com.lorvario.younes.fingerprint_lockscreen;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.DiamondZipper.LockScreen";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "DiamondZipper";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "3.0";
  public static final String AdMob_App_Open = "YOUR_ADMOB_APP_OPEN_ID";
  public static final String AdMob_App_Open_Resume = "YOUR_ADMOB_APP_OPEN_RESUME_ID";
  public static final String AdMob_App_Open_Resume2 = "YOUR_ADMOB_APP_OPEN_RESUME2_ID";
  public static final String AdMob_Native_Resume = "YOUR_ADMOB_NATIVE_RESUME_ID";
  public static final String AdMob_Rewarded_Interstitial = "xxx";
  public static final String AdMob_Rewarded_Interstitial2 = "xxx";
  public static final String AdmobNativeBanner = "YOUR_ADMOB_NATIVE_BANNER_ID";
  public static final String AdmobNativeList = "YOUR_ADMOB_NATIVE_LIST_ID";
  public static final String AdmobNativeList2 = "YOUR_ADMOB_NATIVE_LIST2_ID";
  public static final String Admob_Banner = "YOUR_ADMOB_BANNER_ID";
  public static final boolean CH_direct = false;
  public static final String ADMOB_EXIT_BANNER = "YOUR_ADMOB_EXIT_BANNER_ID";
  public static final String ADMOB_EXIT_BANNER2 = "YOUR_ADMOB_EXIT_BANNER2_ID";
  public static final String ADMOB_EXIT_NATIVE = "YOUR_ADMOB_EXIT_NATIVE_ID";
  public static final String ADMOB_SUCCESS_BANNER = "YOUR_ADMOB_SUCCESS_BANNER_ID";
  public static final String ADMOB_SUCCESS_NATIVE = "YOUR_ADMOB_SUCCESS_NATIVE_ID";
  public static final String FB_EXIT_BANNER = "xxx";
  public static final String FB_EXIT_NATIVE = "xxx";
  public static final String FB_NATIVE_INTERSTITIAL = "xxx";
  public static final String Admob_Banner2 = "YOUR_ADMOB_BANNER2_ID";
  public static final String Admob_Interstitial = "YOUR_ADMOB_INTERSTITIAL_ID";
  public static final String Admob_Interstitial2 = "YOUR_ADMOB_INTERSTITIAL2_ID";
  public static final String Admob_Native_Interstial = "YOUR_ADMOB_NATIVE_INTERSTITIAL_ID";
  public static final String Admob_Native_Interstial2 = "YOUR_ADMOB_NATIVE_INTERSTITIAL2_ID";
  public static final String Admob_Native_Interstitial_Rewarded = "YOUR_ADMOB_NATIVE_INTERSTITIAL_REWARDED_ID";
  public static final String Admob_Rewarded_Video = "xxx";
  public static final String Admob_Rewarded_Video2 = "YOUR_ADMOB_REWARDED_VIDEO2_ID";
  public static final String Iron_Source = "YOUR_IRONSOURCE_APP_KEY";
  public static final String Iron_Source_Key = "YOUR_IRONSOURCE_APP_KEY";
  public static final String MarketLink = "https://play.google.com/store/apps/developer?id=ExampleStudio";
  public static final String More_Apps_Link = "https://play.google.com/store/apps/developer?id=ExampleStudio";
  public static final String More_Apps_Uri = "https://play.google.com/store/apps/developer?id=ExampleStudio";
  public static final String flurry_key = "YOUR_FLURRY_API_KEY";
}
