/*
 * Robolectric tests that check the success panel and the three native ad helpers that
 * Main3Activity uses. Ads are filled or failed only through network(...), because the stubbed
 * AdRequest posts its answer to the main looper and fills only when a network is connected. For
 * this reason each test first switches the network, then starts a load and then runs the looper
 * with idle(...) before it asserts. The helper test reaches the helpers by reflection and records
 * their callbacks through a dynamic proxy.
 */
package com.lorvario.younes.fingerprint_lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import landarix.ads.InterstitialHelperNativeAdOnly2;
import landarix.ads.InterstitialHelperNativeRewarded;
import landarix.ads.NativeOnResumeHelper;

public class NativeAdsTest extends AppTestBase {

    /**
     * Reads the panel's greatTitle and greatText views and compares them with the two string
     * resources. If the panel's layout lacks either id, findViewById gives null and the cast text
     * read throws.
     */
    private void assertTexts(Dialog panel, int title, int text) {
        assertEquals(app.getString(title), ((TextView) panel.findViewById(R.id.greatTitle)).getText());
        assertEquals(app.getString(text), ((TextView) panel.findViewById(R.id.greatText)).getText());
    }

    @Test
    public void successPanelWithoutAdsShowsTheEnabledOrDisabledTexts() {
        Main3Activity activity = launch(null).get();
        activity.ShowSuccessPanel(true);
        Dialog panel = dialog();
        assertTexts(panel, R.string.great_dailog_title, R.string.great_dialog_text);
        panel.findViewById(R.id.cancel_btn).performClick();
        assertFalse(panel.isShowing());

        // The same panel object is reopened after its cancel button dismissed it, now with the
        // disabled-state texts.
        activity.ShowSuccessPanel(false);
        assertTrue(panel.isShowing());
        assertTexts(panel, R.string.great_dailog_title_disable, R.string.great_dialog_text_disble);
        panel.findViewById(R.id.exitCorner).performClick();
        assertFalse(panel.isShowing());
    }

    @Test
    public void successPanelWithAdsShowsTheNativeAdOrElseTheBanner() {
        network(true);
        Main3Activity activity = launch(null).get();
        idle(9);
        activity.ShowSuccessPanel(true);
        AlertDialog nativePanel = (AlertDialog) dialog();
        assertEquals(app.getString(R.string.great_dailog_title), shadowOf(nativePanel).getTitle());
        // A second call while the native panel is open leaves that first AlertDialog no longer
        // showing.
        activity.ShowSuccessPanel(true);
        assertFalse(nativePanel.isShowing());

        network(false);
        // The reload's failed load is only posted, so idle(0) must run before the panel is shown
        // again.
        activity.successDialog.reloadSuccessDialog();
        idle(0);
        activity.ShowSuccessPanel(false);
        assertTrue(dialog().isShowing());
        // Without a filled native ad, the test expects exactly one child in top_lin, which the
        // test name calls the banner.
        assertEquals(1, ((LinearLayout) dialog().findViewById(R.id.top_lin)).getChildCount());
    }

    /**
     * Invokes the first public method whose name matches, ignoring parameter types, so an
     * overloaded name would pick whichever overload getMethods lists first. Primitive results come
     * back boxed, which is why callers compare them with true or false.
     */
    private static Object call(Object target, String name, Object... args) throws Exception {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name)) return method.invoke(target, args);
        }
        throw new NoSuchMethodException(name);
    }

    @Test
    public void eachNativeHelperShowsOnlyALoadedAdAndClosesItOnBack() throws Exception {
        // The two arrays are parallel, so helpers[i] must pair with the view id views[i].
        Class<?>[] helpers = {InterstitialHelperNativeAdOnly2.class, InterstitialHelperNativeRewarded.class, NativeOnResumeHelper.class};
        int[] views = {R.id.native_fullscreen_interstitial2, R.id.native_interstitial_rewarded, R.id.native_on_resume};
        Main3Activity activity = launch("permission").get();
        for (int i = 0; i < helpers.length; i++) {
            List<String> calls = new ArrayList<>();
            Class<?> listener = Class.forName(helpers[i].getName() + "$InterstitialHelperInterface");
            Object helper = helpers[i].getConstructor(Activity.class).newInstance(activity);
            // The proxy records every callback name and returns null. That is fine for void
            // callbacks, but a callback with a primitive return type would throw on unboxing.
            call(helper, "setInterstitialHelperInterface", Proxy.newProxyInstance(listener.getClassLoader(),
                    new Class<?>[]{listener}, (proxy, method, args) -> {
                        calls.add(method.getName());
                        return null;
                    }));
            View view = activity.findViewById(views[i]);

            network(false);
            call(helper, "LoadAllInterstititalsOnStart");
            // The load is still pending because the stub answers only once the looper runs.
            assertEquals(true, call(helper, "isLoading"));
            idle(0);
            // Exactly one callback is recorded per failed load, and a failed load leaves nothing
            // for CallInterstitial to show.
            assertEquals(List.of("OnNativeLoadedFailed"), calls);
            assertEquals(false, call(helper, "isLoading"));
            assertEquals(false, call(helper, "CallInterstitial", activity, "test"));

            network(true);
            call(helper, "LoadAllInterstititalsOnStart");
            idle(0);
            assertEquals(true, call(helper, "CallInterstitial", activity, "test"));
            assertEquals(View.VISIBLE, view.getVisibility());
            // The first back press is consumed and hides the ad view. The second returns false
            // because nothing is showing.
            assertEquals(true, call(helper, "onBackPressed"));
            assertEquals(View.GONE, view.getVisibility());
            assertEquals(false, call(helper, "onBackPressed"));
        }
    }
}
