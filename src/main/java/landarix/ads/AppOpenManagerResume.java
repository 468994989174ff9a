package landarix.ads;

import android.app.Application;

import com.lorvario.younes.fingerprint_lockscreen.BuildConfig;

/**
 * AppOpenManager on the resume app-open ad unit.
 */
public class AppOpenManagerResume extends AppOpenManager {
    public AppOpenManagerResume(Application application) {
        super(application, BuildConfig.AdMob_App_Open_Resume);
    }
}
