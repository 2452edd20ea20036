/*
 * Robolectric tests that start MainActivity and check the ad layout. By default it is shown with a
 * banner; a stored ad-removal purchase hides it; a failed load hides it; debug mode names the test
 * device; a click stores the click time and hides it. Tests change Globalvar statics, and restore
 * resets the ones they touch after each test.
 */
package org.lornemex.apkinstaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Captured when the test instance is built, before the test body can change it.
     */
    private final String admobId = Globalvar.ADMOB_ID;
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void restore() {
        Globalvar.ADMOB_ID = admobId;
        Globalvar.ADMOB_DEBUG = false;
    }

    private static LinearLayout start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // AdView answers loadAd by posting to the main looper, so idling the looper delivers the
        // load or the failure before the checks run.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.adView_layout);
    }

    @Test
    public void startShowsBannerAndReadsSettings() {
        // Starting from -1 means the 0 checked below must have been written during start.
        Globalvar.ad_time = -1;
        LinearLayout layout = start();
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertTrue(layout.getChildAt(0) instanceof AdView);
        assertEquals(0, Globalvar.ad_time);
    }

    @Test
    public void boughtRemovalShowsNoAd() {
        // The purchase is stored before start so it is read at launch, and no AdView is added at
        // all.
        GlobalFunction.setlocalcookie(context, "purchased_removal_ad", "1");
        LinearLayout layout = start();
        assertEquals(View.GONE, layout.getVisibility());
        assertEquals(0, layout.getChildCount());
    }

    @Test
    public void failedLoadHidesBanner() {
        // With an empty ADMOB_ID the load fails, and the check is that the layout ends hidden, not
        // visible and empty.
        Globalvar.ADMOB_ID = "";
        assertEquals(View.GONE, start().getVisibility());
    }

    @Test
    public void debugBannerNamesTestDevice() {
        // A fixed ANDROID_ID makes the hashed device id the same on every run.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Globalvar.ADMOB_DEBUG = true;
        assertEquals(View.VISIBLE, start().getVisibility());
        String deviceId = GlobalFunction.getTestDeviceId(context);
        assertTrue(deviceId.matches("[0-9A-F]{32}"));
        // AdRequest.Builder.addTestDevice logs each id under the AdRequest tag, so the first log
        // line carries the id the banner request named.
        assertTrue(ShadowLog.getLogsForTag("AdRequest").get(0).msg.contains(deviceId));
    }

    @Test
    public void clickKeepsTimeAndClosesBanner() {
        LinearLayout layout = start();
        // A click on AdView fires onAdOpened, onAdLeftApplication and onAdClosed in that order.
        layout.getChildAt(0).performClick();
        String clicked = GlobalFunction.getlocalcookie(context, "last_banner_click");
        // The stored value is also the failure message, so a wrong value shows in the report; it
        // must have the now_string format.
        assertTrue(clicked, clicked.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(View.GONE, layout.getVisibility());
    }
}
