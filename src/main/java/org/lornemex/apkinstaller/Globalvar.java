/*
 * Process-wide mutable settings held in static fields; a change lasts until the process ends, so
 * tests must reset what they change.
 */
package org.lornemex.apkinstaller;

public class Globalvar {

    public static String ADMOB_ID = "ca-app-pub-3940256099942544/6300978111";
    public static boolean ADMOB_DEBUG = false;
    public static boolean purchased_removal_ad = false;
    public static boolean checked_payment = false;
    public static int ad_time;
}
