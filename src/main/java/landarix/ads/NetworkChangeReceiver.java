/*
 * Reads the active network at each broadcast and posts to AdManager.connectionFlag whether it is
 * connected; no active network counts as disconnected.
 */
package landarix.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Publishes in AdManager.connectionFlag whether a network is connected after each connectivity
 * change.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // setValue must run on the main thread, which is where onReceive runs for a receiver
        // registered without a handler.
        AdManager.connectionFlag.setValue(info != null && info.isConnected());
    }
}
