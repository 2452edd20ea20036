/*
 * Static helpers shared across the app: string values kept in a private SharedPreferences file, a
 * timestamp string, the device's ad test id, and a check that copies a stored ad-removal purchase
 * into Globalvar. Globalvar.purchased_removal_ad and checked_payment keep their defaults until
 * beforeads runs.
 */
package org.lornemex.apkinstaller;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GlobalFunction {

    private static String TAG = "GlobalFunction";

    private static SharedPreferences localcookies(Context context) {
        return context.getSharedPreferences("localcookie", Context.MODE_PRIVATE);
    }

    public static void setlocalcookie(Context context, String name, String value) {
        // apply writes to disk in the background, but getlocalcookie sees the new value at once.
        localcookies(context).edit().putString(name, value).apply();
    }

    public static String getlocalcookie(Context context, String name) {
        // A name that was never set reads as an empty string, not null.
        return localcookies(context).getString(name, "");
    }

    public static String now_string() {
        // Locale.US keeps the digits ASCII whatever the device language; the time is in the
        // default time zone, for example 2026-12-18 09:05:03.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    // The id AdMob knows this device by as a test device: upper-case hex MD5 of ANDROID_ID.
    public static String getTestDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes());
            // BigInteger drops leading zero bytes, so %032X pads back to 32 hex digits; signum 1
            // keeps the value positive even when the first byte is 0x80 or above.
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException ex) {
            Log.e(TAG, "getTestDeviceId error=" + ex.toString());
            return "";
        }
    }

    // The payment check: nothing in the app sells ad removal, so only a stored purchase counts.
    public static void beforeads(Context context) {
        // Only the exact string "1" counts as bought; a missing name reads as empty and so counts
        // as not bought.
        Globalvar.purchased_removal_ad = "1".equals(getlocalcookie(context, "purchased_removal_ad"));
        Globalvar.checked_payment = true;
        Log.d(TAG, "beforeads purchased_removal_ad=" + Globalvar.purchased_removal_ad);
    }
}
