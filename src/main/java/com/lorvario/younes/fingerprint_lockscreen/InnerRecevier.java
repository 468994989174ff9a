package com.lorvario.younes.fingerprint_lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Marks that the user left with the home or recents key, so that the on-resume ad shows on return.
 */
public class InnerRecevier extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && ("homekey".equals(reason) || "recentapps".equals(reason))) {
            MyApp.onResumeFlag = true;
        }
    }
}
