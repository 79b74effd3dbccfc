/*
 * Starts the app from the package manager's launch intent and follows it from SpalshActivity to
 * ShouYeActivity. The looper is advanced first by 4800 ms and then by 300 ms, so the hand-off must
 * come after 4.8 s and by 5.1 s. The home screen is then built from the intent the splash started,
 * with no records saved.
 */
package com.galritra.gjjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galritra.gjjz.constants.BaseApplication;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The app starts from its launcher and reaches the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherAsksForPermissionsAndOpensTheHomeScreenAfterFiveSeconds() {
        // The manifest must name BaseApplication as the application class for Robolectric to
        // create it.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.galritra.gjjz");
        SpalshActivity splash = Robolectric.buildActivity(SpalshActivity.class, launch).setup().get();

        // The permission request must include READ_CONTACTS among the requested permissions.
        assertTrue(Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_CONTACTS));
        // Taken off the queue so that the next getNextStartedActivity sees only what the splash
        // starts itself.
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen
        ShadowLooper.idleMainLooper(4800, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());

        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(ShouYeActivity.class.getName(), home.getComponent().getClassName());
        // The splash finishes itself once it hands over to the home screen.
        assertTrue(splash.isFinishing());

        // With no records saved, the home screen shows the empty placeholder.
        ShouYeActivity shouYe = Robolectric.buildActivity(ShouYeActivity.class, home).setup().get();
        TextView placeholder = shouYe.findViewById(R.id.tv_no_login);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertEquals("暂无收支动态信息", placeholder.getText().toString());
    }
}
