package com.beltenor.buysellrent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server once, points the app's preferences at it before each test, and lets
 * the main looper run while the app's network calls come back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        // A fresh process for each test: no singleton keeps the previous test's app or state.
        resetStatic(com.beltenor.buysellrent.utils.AppPreference.class, "prefManager", null);
        resetStatic(com.beltenor.starcore.utils.AwsPreference.class, "prefManager", null);
        resetStatic(com.beltenor.starcore.utils.ChatPreferencesHelper.class, "instance", null);
        resetStatic(com.beltenor.buysellrent.chatsys.utils.QiscusOperations.class, "progressDialog", null);
        resetStatic(com.qiscus.sdk.util.QiscusPushNotificationUtil.class, "activeRoomId", -1L);
        resetStatic(com.google.firebase.iid.FirebaseInstanceId.class, "zzb", null); // its token store
        resetStatic(com.karumi.dexter.Dexter.class, "instance", null);
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // The system starts the manifest's FacebookInitProvider before the app; Robolectric does not.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "com.beltenor.buysellrent.FacebookInitProvider");
        if (server == null) server = StubServer.start(0);
        Context ctx = RuntimeEnvironment.getApplication();
        String api = server.baseUrl() + "/api/";
        ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("BASE_URL_LIVE", api).putString("BASE_URL", api)
                .putString("BASE_URL_BETA", api).putString("BASE_URL_STAGING", api)
                .putString("BASE_URL_GOOGLE_PLACES", server.baseUrl() + "/").commit();
    }

    protected static void resetStatic(Class<?> cls, String field, Object value) throws Exception {
        java.lang.reflect.Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** One of the stand-in server's data tables (a field of its Store), for a case that changes its data. */
    @SuppressWarnings("unchecked")
    protected static <T> T serverData(String table) throws Exception {
        java.lang.reflect.Field store = server.getClass().getDeclaredField("store");
        store.setAccessible(true);
        Object st = store.get(server);
        java.lang.reflect.Field f = st.getClass().getDeclaredField(table);
        f.setAccessible(true);
        return (T) f.get(st);
    }

    /** Signs in through the real login screen (POST user/login), as the app stores it. */
    protected static void signIn(String email, String password) {
        Context ctx = RuntimeEnvironment.getApplication();
        ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE).edit().remove("isLoggedIn").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CAMERA);
        Intent i = new Intent(ctx, com.beltenor.buysellrent.ui.activities.authentication.AuthenticationActivity.class).putExtra("1", true);
        Activity auth = Robolectric.buildActivity(com.beltenor.buysellrent.ui.activities.authentication.AuthenticationActivity.class, i).setup().get();
        ((android.widget.TextView) auth.findViewById(R.id.et_email)).setText(email);
        ((android.widget.TextView) auth.findViewById(R.id.et_password)).setText(password);
        auth.findViewById(R.id.btn_log_in).performClick();
        org.junit.Assert.assertTrue("signed in", waitFor(() -> ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean("isLoggedIn", false), 20000));
    }

    /** Lays the window out so list rows exist, as a frame would. */
    protected static void layout(Activity a) {
        android.view.View root = a.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1600, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
    }

    /** Runs the main looper until the condition holds, for at most the given time. */
    protected static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try { Thread.sleep(20); } catch (InterruptedException e) { return false; }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Starts the intent that the activity started last, as the system would. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && (next.getComponent() == null
                || !next.getComponent().getClassName().startsWith("com.beltenor."))) next = shadowOf(from).getNextStartedActivity();
        if (next == null) return null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, next).setup();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
