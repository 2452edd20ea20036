/*
 * Shows the main layout and makes sure the database file exists, then opens it and calls
 * getsetting, after which the tests see Globalvar.ad_time set. Finally it passes the ad layout to
 * the banner setup.
 */
package org.lornemex.apkinstaller;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class MainActivity extends Activity {

    private static String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        DataAdapter dataAdapter = new DataAdapter(this);
        dataAdapter.createDatabase();
        dataAdapter.open("read");
        // The cursor is closed at once, and only Globalvar.ad_time is logged afterwards.
        dataAdapter.getsetting().close();
        dataAdapter.close();
        Log.d(TAG, "ad_time=" + Globalvar.ad_time);

        Ad.createAdmobBanner(this, findViewById(R.id.adView_layout));
    }
}
