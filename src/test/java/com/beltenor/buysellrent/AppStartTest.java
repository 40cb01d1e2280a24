/*
 * Checks app start-up under Robolectric. The application object must be the app's own App class
 * and the splash screen must inflate its layout. The splash then loads its configuration from the
 * server that AppTestBase sets up, finishes itself and starts the dashboard.
 */
package com.beltenor.buysellrent;

import android.app.Activity;
import android.view.ViewGroup;

import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity;
import com.beltenor.buysellrent.ui.activities.splash.SplashActivity;
import com.beltenor.buysellrent.utils.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppStartTest extends AppTestBase {

    @Test
    public void launcherStartsWithTheRealAppAndShowsTheSplash() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertTrue("the splash layout is shown", content.getChildCount() > 0);
    }

    @Test
    public void splashLoadsTheConfigFromTheServerAndOpensTheDashboard() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the main looper for up to 15 seconds, because the splash only finishes once its
        // network reply has been handled on the main thread.
        assertTrue("splash moved on", waitFor(splash::isFinishing, 15000));
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(splash).peekNextStartedActivity().getComponent().getClassName());
    }
}
