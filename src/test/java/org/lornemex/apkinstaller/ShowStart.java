/*
 * Prints the started activity's view tree to standard output, one line per view with its class,
 * its resource entry name or a dash, its visibility and its laid-out size, indenting two spaces
 * per level. It asserts nothing, so it fails only if starting the activity throws.
 */
package org.lornemex.apkinstaller;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in Robolectric and prints its screen: mvn -q test -Dtest=ShowStart */
@RunWith(RobolectricTestRunner.class)
public class ShowStart {

    @Test
    public void show() {
        print(Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getName()
                + " id=" + (view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId()))
                + " " + new String[] {"VISIBLE", "INVISIBLE", "GONE"}[view.getVisibility() / 4]
                + " " + view.getWidth() + "x" + view.getHeight());
        // A view that is not a group stops at the instanceof test, so the cast runs only on a
        // ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
