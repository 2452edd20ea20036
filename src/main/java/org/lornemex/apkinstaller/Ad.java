/*
 * Shows a smart-banner AdMob ad inside a given LinearLayout, or hides that layout when
 * `Globalvar.purchased_removal_ad` is set or `Globalvar.checked_payment` is still false.
 * `GlobalFunction.beforeads` runs before those flags are read. Once the ad view is built, its
 * listener keeps the layout's visibility in step with the ad: visible on load, gone on failure or
 * close. When the user leaves the app through the ad, the listener stores the click time in a
 * local cookie.
 */
package org.lornemex.apkinstaller;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Ad {

    private static String TAG = "Ad";

    public static void createAdmobBanner(
            final Context context,
            final LinearLayout layout)
    {
        GlobalFunction.beforeads(context);

        // The banner is built only when no removal purchase is recorded and the payment check has
        // completed; otherwise the layout is collapsed with `GONE`, so it takes no space.
        if (Globalvar.purchased_removal_ad || Globalvar.checked_payment == false) {
            layout.setVisibility(View.GONE);
        } else {
            AdView adView = new AdView(context);
            adView.setAdUnitId(Globalvar.ADMOB_ID);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    layout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    layout.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLeftApplication() {
                    // Records the current time string under the key "last_banner_click" whenever
                    // the ad sends the user out of the app.
                    GlobalFunction.setlocalcookie(context, "last_banner_click", GlobalFunction.now_string());
                }

                @Override
                public void onAdClosed() {
                    layout.setVisibility(View.GONE);
                }
            });
            // The view is attached and centred before loading, so a later `onAdLoaded` only has to
            // change visibility.
            layout.addView(adView);
            layout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
            //loadAd
            if (Globalvar.ADMOB_DEBUG) {
                // In debug mode the request registers this device's id as a test device.
                adView.loadAd(new AdRequest.Builder().addTestDevice(GlobalFunction.getTestDeviceId(context)).build());
                // The layout is shown right after `loadAd` is requested, before any result
                // arrives; `onAdFailedToLoad` hides it again if loading fails.
                layout.setVisibility(View.VISIBLE);
            } else {
                adView.loadAd(new AdRequest.Builder().build());
                layout.setVisibility(View.VISIBLE);
            }
        }
    }
}
