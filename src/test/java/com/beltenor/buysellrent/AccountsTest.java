/*
 * Exercises the account screens end to end under Robolectric by typing into the real views,
 * clicking them, and then checking fragments, dialogs, snackbars, stored preferences and what a
 * stub server recorded. Tests start from a freshly built dashboard and reach the authentication
 * screens through its login dialog or its drawer. Before each test a new stub server is started,
 * and every base URL preference is pointed at it. Location and camera permissions are also
 * granted, and a push token is seeded where Firebase caches it; the server is stopped after each
 * test. Replies are awaited with waitFor and a millisecond limit, and the main looper clock is
 * advanced by hand for the app's delayed screen changes.
 */
package com.beltenor.buysellrent;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.beltenor.buysellrent.ui.activities.authentication.AuthenticationActivity;
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity;
import com.beltenor.buysellrent.ui.activities.profile.ProfileActivity;
import com.beltenor.buysellrent.ui.activities.splash.SplashActivity;
import com.beltenor.buysellrent.ui.fragments.authentication.forgotpassword.ForgotPasswordFragment;
import com.beltenor.buysellrent.ui.fragments.commonWebview.CommonWebviewFragment;
import com.beltenor.buysellrent.ui.fragments.authentication.registration.otp.OtpFragment;
import com.beltenor.buysellrent.ui.fragments.authentication.registration.personaldetails.PersonalDetailsFragment;
import com.beltenor.buysellrent.ui.fragments.authentication.registration.success.RegistrationSuccessFragment;
import com.beltenor.buysellrent.ui.fragments.authentication.welcomeback.WelcomeScreenFragment;
import com.beltenor.buysellrent.ui.fragments.editprofile.EditProfileFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.navigation.NavigationView;

import com.facebook.FacebookSdk;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Accounts: sign in, register, reset password, profile, settings, sign out. */
public class AccountsTest extends AppTestBase {

    /** A server of this class's own, so the accounts it changes (passwords, settings, new users) leave other tests alone. */
    private StubServer own;

    /**
     * Runs before every test method, so each test gets a server with fresh account state and the
     * preferences written below.
     */
    @Before
    public void ownServerAndDevice() throws Exception {
        // Only the base URL read back from the server is used, so no fixed port is assumed
        // anywhere in the tests.
        own = StubServer.start(0);
        // The app's endpoints are appended to this value, so it ends in "/api/" like a real base
        // URL.
        String api = own.baseUrl() + "/api/";
        // All four environment keys get the same value, so requests reach the stub whichever
        // environment the app picks; commit() writes synchronously, so the values are in place
        // before any activity starts.
        prefs().edit().putString("BASE_URL_LIVE", api).putString("BASE_URL", api)
                .putString("BASE_URL_BETA", api).putString("BASE_URL_STAGING", api).commit();
        // Granting these up front keeps permission prompts from holding back the screens. The
        // location test denies fine location again to reach the prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        // The push token this device already holds from Firebase (its service is not rebuilt here): kept where the
        // Firebase Instance ID library caches it, so getInstanceId() answers with it.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|123456789012|*", "{\"token\":\"fcm-device-token-1\",\"appVersion\":\"1\",\"timestamp\":"
                        + System.currentTimeMillis() + "}").commit();
    }

    /**
     * Runs after every test, including failed ones.
     */
    @After
    public void stopOwnServer() {
        // The server is stopped here so that the next test's @Before can start a fresh one.
        own.stop();
    }

    // ---- helpers ----

    private static SharedPreferences prefs() {
        // The application context gives the same preferences file the app itself reads and writes.
        Context ctx = RuntimeEnvironment.getApplication();
        // The file is named after the package; login state, social ids, the full name and the base
        // URLs are all checked in it.
        return ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
    }

    /** Signs in through the app's own login screen, as the user would, and returns the dashboard it opens. */
    private DashboardActivity signInFromTheDashboard(String email, String password) {
        // Passing true makes the helper press Log in rather than Register in the dialog.
        AuthenticationActivity auth = openAuthFromDashboard(true);
        View v = current(auth).requireView();
        type(v, R.id.et_email, email);
        type(v, R.id.et_password, password);
        v.findViewById(R.id.btn_log_in).performClick();
        // The welcome screen appears only after the server accepts the credentials, so reaching it
        // proves the sign-in succeeded.
        assertTrue("signed in", waitFor(() -> current(auth) instanceof WelcomeScreenFragment, 10000));
        // Advancing 2000 ms lets the welcome screen's delayed post run and start the dashboard.
        later(2000);
        return (DashboardActivity) follow(auth);
    }

    /** Opens the dashboard's drawer (burger icon) and picks an item. */
    private ProfileActivity openFromDrawer(DashboardActivity dash, int item) {
        dash.findViewById(R.id.iv_burgur).performClick();
        // Settings sits in the bottom navigation view of the drawer, and the other items sit in
        // the main one, so the id picks the view to search.
        NavigationView nav = dash.findViewById(item == R.id.nav_settings ? R.id.nav_view_bottom : R.id.nav_view);
        // Triggers the menu item as a tap would; flags of 0 ask for no special behaviour.
        nav.getMenu().performIdentifierAction(item, 0);
        Activity next = follow(dash);
        // Both the profile and settings items open ProfileActivity.
        assertTrue(next instanceof ProfileActivity);
        return (ProfileActivity) next;
    }

    /** The landlord's profile screen with its edit form open and filled from the server. */
    private ProfileActivity openEditProfile() {
        // Signs in with the landlord account, which the edit tests change on this class's own
        // server only.
        ProfileActivity profile = openFromDrawer(signInFromTheDashboard("landlord@example.com", "owner1234"), R.id.nav_profile);
        // The header shows first and last name joined, so this waits until the profile has loaded
        // from the server.
        assertTrue(waitFor(() -> text(profile, R.id.tv_first_name).equals("Farid Hassan"), 10000));
        profile.findViewById(R.id.tv_personal_info).performClick();
        // The form is ready only once the first-name field holds the first name alone, which means
        // the server reply has been split into the form's fields.
        assertTrue("edit form filled", waitFor(() -> current(profile) instanceof EditProfileFragment
                && text(profile, R.id.et_first_name).equals("Farid"), 10000));
        return profile;
    }

    private static String text(Activity a, int id) {
        // Throws if the id is not a TextView in the current layout.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Fills the six one-digit boxes of the OTP screen.
     */
    private static void typePin(View otp, String pin) {
        int[] boxes = {R.id.et_first, R.id.et_second, R.id.et_third, R.id.et_forth, R.id.et_fifth, R.id.et_sixth};
        // Takes one character per box, so pin needs at least 6 characters; a shorter one throws in
        // substring.
        for (int i = 0; i < 6; i++) type(otp, boxes[i], pin.substring(i, i + 1));
    }

    /** The message of the latest app dialog (dialog_single_button), once one shows. */
    private static String waitForDialogText(long ms) {
        // The result of waitFor is ignored, so on timeout the lines below read whatever dialog is
        // latest.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_description) != null, ms);
        Dialog d = ShadowDialog.getLatestDialog();
        // This is null when no dialog has shown or the latest one lacks the description view, and
        // the method then returns null.
        TextView t = d == null ? null : d.findViewById(R.id.tv_dialog_description);
        return t == null ? null : t.getText().toString();
    }

    private static String snackbarText(Activity a) {
        TextView t = a.findViewById(com.google.android.material.R.id.snackbar_text);
        // Returns "" rather than null when no snackbar is up, so equals calls inside waitFor never
        // throw.
        return t == null ? "" : t.getText().toString();
    }

    /** Guest on the dashboard taps the Shortlist tab; the app's login dialog offers Log in / Register. */
    private AuthenticationActivity openAuthFromDashboard(boolean login) {
        // The builder's setup() runs the whole lifecycle up to a resumed activity before the
        // click.
        DashboardActivity dash = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // A guest tapping Shortlist gets the login dialog instead of the shortlist.
        dash.findViewById(R.id.action_shortlist).performClick();
        View button = null;
        // Every shown dialog is searched, and the last one still showing with the push-login
        // button wins.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.btn_push_login) != null) button = d.findViewById(login ? R.id.btn_push_login : R.id.btn_push_register);
        // Fails here, rather than with a null click, when the dialog never appeared.
        assertNotNull("login dialog shown", button);
        button.performClick();
        Activity next = follow(dash);
        assertTrue(next instanceof AuthenticationActivity);
        return (AuthenticationActivity) next;
    }

    private static Fragment current(FragmentActivity a) {
        // Runs pending fragment transactions first, so a replacement that has just been committed
        // is what findFragmentById returns.
        a.getSupportFragmentManager().executePendingTransactions();
        // Returns null while nothing is in main_container, which the location test relies on.
        return a.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Lets the app's delayed posts (welcome screen, success screen) come due. */
    private static void later(long ms) {
        // The paused main looper runs every post due within ms of simulated time, with no real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    // ---- jobs ----

    @Test
    public void signInWithEmailAndPasswordFromTheDashboard() {
        // Uses the demo account, which the stub server knows with this password.
        AuthenticationActivity auth = openAuthFromDashboard(true);
        View v = current(auth).requireView();
        type(v, R.id.et_email, "demo@example.com");
        type(v, R.id.et_password, "demo1234");
        v.findViewById(R.id.btn_log_in).performClick();
        // Waits up to 10000 ms for the server to accept the credentials.
        assertTrue("welcome screen", waitFor(() -> current(auth) instanceof WelcomeScreenFragment, 10000));
        // The flag is already set while the welcome screen shows, before the screen moves on.
        assertTrue(prefs().getBoolean("isLoggedIn", false));
        // After 2000 ms the welcome screen's delayed post finishes the authentication activity.
        later(2000);
        assertTrue(auth.isFinishing());
        assertTrue(follow(auth) instanceof DashboardActivity);
        // The token seeded in @Before must reach the server under this user, through the
        // push-token registration after sign-in.
        assertTrue("push token registered", waitFor(() -> "fcm-device-token-1".equals(own.deviceTokenOf("demo@example.com")), 5000));
    }

    @Test
    public void grantingLocationOnTheSignInScreenShowsTheLoginForm() {
        // Fine location is denied before the activity opens, so the authentication screen asks for
        // it instead of showing the form.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AuthenticationActivity auth = openAuthFromDashboard(true);
        // Nothing is in the container while the request is pending.
        assertNull("nothing shown while location is asked", current(auth));
        // The first requested permission must be fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(auth).getLastRequestedPermission().requestedPermissions[0]);
        // The permission is granted first, so any recheck inside the result handler also sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Delivers the user's answer directly with code 101 and a granted result, as the system
        // would after the prompt.
        auth.onRequestPermissionsResult(101, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        // The login form is now placed, since the email field exists.
        assertNotNull("login fields", current(auth).requireView().findViewById(R.id.et_email));
    }

    /**
     * Covers the local email check and the server's refusal of a wrong password.
     */
    @Test
    public void signInShowsTheInvalidEmailAndWrongPasswordMessages() {
        AuthenticationActivity auth = openAuthFromDashboard(true);
        View v = current(auth).requireView();
        // The address has no top-level part, so it is rejected on the form itself.
        type(v, R.id.et_email, "demo@example");
        type(v, R.id.et_password, "demo1234");
        v.findViewById(R.id.btn_log_in).performClick();
        // Read right after the click with no wait, so this error is set synchronously without a
        // server call.
        assertEquals(auth.getString(R.string.invalid_email), ((TextView) v.findViewById(R.id.et_email)).getError().toString());
        type(v, R.id.et_email, "demo@example.com");
        type(v, R.id.et_password, "wrong-password");
        v.findViewById(R.id.btn_log_in).performClick();
        // The server's own message text is shown in the single-button dialog.
        assertEquals("Invalid email or password.", waitForDialogText(10000));
        // A refused sign-in leaves the user signed out.
        assertFalse(prefs().getBoolean("isLoggedIn", false));
    }

    /**
     * Facebook's service is not rebuilt: its login result (an access token) is handed to the code's own
     * callback, and the Graph profile request answers with the account's profile.
     */
    @Test
    public void signInWithFacebookSendsTheAccessTokenToTheServer() throws Exception {
        // The login fragment is kept because the Facebook result is delivered to it.
        AuthenticationActivity auth = openAuthFromDashboard(true);
        Fragment login = current(auth);
        // The access token carries the user id "fb-1001", which the app must store as social_id.
        com.facebook.AccessToken token = new com.facebook.AccessToken("facebook-token", FacebookSdk.getApplicationId(), "fb-1001",
                java.util.Set.of("email"), null, null, com.facebook.AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // LoginClient's Request and Result are not public, so reflection with setAccessible builds
        // them.
        Class<?> request = Class.forName("com.facebook.login.LoginClient$Request");
        java.lang.reflect.Constructor<?> newRequest = request.getDeclaredConstructor(com.facebook.login.LoginBehavior.class,
                java.util.Set.class, com.facebook.login.DefaultAudience.class, String.class, String.class, String.class);
        newRequest.setAccessible(true);
        java.lang.reflect.Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request, com.facebook.AccessToken.class);
        tokenResult.setAccessible(true);
        // createTokenResult builds a successful login result that carries the token for this
        // request.
        Object result = tokenResult.invoke(null, newRequest.newInstance(com.facebook.login.LoginBehavior.NATIVE_WITH_FALLBACK,
                java.util.Set.of("email"), com.facebook.login.DefaultAudience.FRIENDS, "rerequest", FacebookSdk.getApplicationId(), "auth-1"), token);
        // newMeRequest is stubbed only inside this block, so the result must be delivered here
        // while the static mock is active.
        try (org.mockito.MockedStatic<com.facebook.GraphRequest> graph = org.mockito.Mockito.mockStatic(com.facebook.GraphRequest.class)) {
            // The stub keeps the profile callback passed as the second argument.
            graph.when(() -> com.facebook.GraphRequest.newMeRequest(org.mockito.ArgumentMatchers.any(), org.mockito.ArgumentMatchers.any())).thenAnswer(call -> {
                com.facebook.GraphRequest.GraphJSONObjectCallback profile = call.getArgument(1);
                com.facebook.GraphRequest me = org.mockito.Mockito.mock(com.facebook.GraphRequest.class);
                // executeAsync calls the callback at once with the profile JSON, so the app gets
                // the email and names synchronously.
                org.mockito.Mockito.when(me.executeAsync()).thenAnswer(run -> {
                    profile.onCompleted(new org.json.JSONObject("{\"email\":\"meiling@example.com\",\"first_name\":\"Mei Ling\",\"last_name\":\"Tan\"}"), null);
                    return null;
                });
                return me;
            });
            // The result goes to the fragment under the Facebook login request code, in the extra
            // the login fragment reads.
            login.onActivityResult(com.facebook.internal.CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), Activity.RESULT_OK,
                    new Intent().putExtra("com.facebook.LoginFragment:Result", (android.os.Parcelable) result));
        }
        // The welcome screen shows only after the server accepts the social sign-in.
        assertTrue("welcome screen", waitFor(() -> current(auth) instanceof WelcomeScreenFragment, 10000));
        // The provider, its user id and the Graph email are all stored.
        assertEquals("facebook", prefs().getString("social", ""));
        assertEquals("fb-1001", prefs().getString("social_id", ""));
        assertEquals("meiling@example.com", prefs().getString("userEmail", ""));
    }

    /**
     * Covers the Google path up to the server sign-in.
     */
    @Test
    public void signInWithGoogleSendsTheAccountTokenToTheServer() throws Exception {
        AuthenticationActivity auth = openAuthFromDashboard(true);
        // The button starts Google's sign-in activity for a result.
        current(auth).requireView().findViewById(R.id.btn_google).performClick();
        // The started intent is captured so that receiveResult answers that request.
        Intent signIn = shadowOf(auth).getNextStartedActivityForResult().intent;
        // What Google's sign-in screen hands back (the service itself is not rebuilt): the signed-in account.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-1001\",\"tokenId\":\"google-id-token\","
                + "\"email\":\"meiling@example.com\",\"givenName\":\"Mei Ling\",\"familyName\":\"Tan\",\"displayName\":\"Mei Ling Tan\","
                + "\"obfuscatedIdentifier\":\"g-1001\",\"expirationTime\":" + (System.currentTimeMillis() / 1000 + 3600) + ",\"grantedScopes\":[\"email\"]}");
        // Returns RESULT_OK with the account under the extra the app reads. The account's
        // expiration is the current time in seconds plus 3600, which is one hour ahead.
        shadowOf(auth).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        assertTrue("welcome screen", waitFor(() -> current(auth) instanceof WelcomeScreenFragment, 10000));
        // The provider, the Google id and the account email are stored, and the user is signed in.
        assertEquals("google", prefs().getString("social", ""));
        assertEquals("g-1001", prefs().getString("social_id", ""));
        assertEquals("meiling@example.com", prefs().getString("userEmail", ""));
        assertTrue(prefs().getBoolean("isLoggedIn", false));
    }

    /** Registration up to the personal details screen: phone, then the PIN the server sent. */
    private AuthenticationActivity registerUpToPersonalDetails(String mobile) {
        // Passing false makes the helper press Register in the dialog.
        AuthenticationActivity auth = openAuthFromDashboard(false);
        View phone = current(auth).requireView();
        type(phone, R.id.et_phone, mobile);
        // The forward arrow submits the phone number, and the server sends a PIN to it.
        phone.findViewById(R.id.iv_forward).performClick();
        assertTrue("OTP screen", waitFor(() -> current(auth) instanceof OtpFragment, 10000));
        // The PIN is read from what the stub server recorded for this number, so no fixed value is
        // assumed.
        assertTrue("PIN sent", waitFor(() -> own.lastSmsPin(mobile) != null, 10000));
        // The PIN is typed into the OTP fragment, which has replaced the phone screen.
        typePin(current(auth).requireView(), own.lastSmsPin(mobile));
        current(auth).requireView().findViewById(R.id.iv_forward).performClick();
        assertTrue("details screen", waitFor(() -> current(auth) instanceof PersonalDetailsFragment, 10000));
        return auth;
    }

    @Test
    public void termsLinkOpensTheTermsInTheInAppWebView() {
        // Stops at the personal details screen, where the terms link is.
        AuthenticationActivity auth = registerUpToPersonalDetails("0112233446");
        current(auth).requireView().findViewById(R.id.tv_terms).performClick();
        // The result is not asserted; requireView on any other fragment would fail on the next
        // line.
        waitFor(() -> current(auth) instanceof CommonWebviewFragment, 5000);
        View page = current(auth).requireView();
        assertEquals("Terms And Conditions", ((TextView) page.findViewById(R.id.tv_needhelp)).getText().toString());
        // The WebView must load exactly the URL held in the terms_url string.
        assertEquals(auth.getString(R.string.terms_url), shadowOf((WebView) page.findViewById(R.id.wv_needhelp)).getLastLoadedUrl());
    }

    @Test
    public void registerWithPhoneOtpAndPersonalDetails() {
        // The registration uses its own number, different from the one the other registration
        // tests use.
        AuthenticationActivity auth = registerUpToPersonalDetails("0112233445");
        View d = current(auth).requireView();
        type(d, R.id.et_first_name, "Aina");
        type(d, R.id.et_last_name, "Rahman");
        type(d, R.id.et_email, "aina@example.com");
        type(d, R.id.et_password, "secret#123");
        type(d, R.id.et_confirm_password, "secret#123");
        ((CheckBox) d.findViewById(R.id.cb_agree)).setChecked(true);
        // Submits with matching passwords and the terms box ticked.
        d.findViewById(R.id.btn_next).performClick();
        // The server's success message is shown in a dialog before the success screen.
        assertEquals("Registration successful.", waitForDialogText(10000));
        // Pressing OK on the dialog moves the flow to the success screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertTrue(current(auth) instanceof RegistrationSuccessFragment);
        // The full name is the first and last names joined by a space, "Aina" and "Rahman" here.
        assertEquals("Aina Rahman", ((TextView) current(auth).requireView().findViewById(R.id.tv_full_name)).getText().toString());
        assertTrue(prefs().getBoolean("isLoggedIn", false));
        // After the success screen's 3000 ms delay the dashboard opens.
        later(3000);
        assertTrue(follow(auth) instanceof DashboardActivity);
    }

    @Test
    public void registrationShowsTheShortPhoneAndWrongPinMessages() {
        AuthenticationActivity auth = openAuthFromDashboard(false);
        View phone = current(auth).requireView();
        // Seven digits are refused on the form as too short, with no request sent.
        type(phone, R.id.et_phone, "0112233");
        phone.findViewById(R.id.iv_forward).performClick();
        assertEquals(auth.getString(R.string.invalid_phone_no), ((TextView) phone.findViewById(R.id.et_phone)).getError().toString());
        type(phone, R.id.et_phone, "0112233446");
        phone.findViewById(R.id.iv_forward).performClick();
        // Waits for both the OTP screen and the PIN the server recorded.
        assertTrue(waitFor(() -> current(auth) instanceof OtpFragment && own.lastSmsPin("0112233446") != null, 10000));
        // Picks a PIN that surely differs: if the real one is "000000", "111111" is used.
        String wrong = own.lastSmsPin("0112233446").equals("000000") ? "111111" : "000000";
        typePin(current(auth).requireView(), wrong);
        current(auth).requireView().findViewById(R.id.iv_forward).performClick();
        // The server's refusal appears in a snackbar, not in a dialog.
        assertTrue("PIN refused", waitFor(() -> snackbarText(auth).equals("The PIN is incorrect."), 10000));
        // After a wrong PIN the flow stays on the OTP screen.
        assertTrue(current(auth) instanceof OtpFragment);
    }

    @Test
    public void forgotPasswordRefusesAnEmptyEmailThenSendsTheResetMail() {
        AuthenticationActivity auth = openAuthFromDashboard(true);
        // The forgot link replaces the login form synchronously.
        current(auth).requireView().findViewById(R.id.tv_forgot).performClick();
        assertTrue(current(auth) instanceof ForgotPasswordFragment);
        View v = current(auth).requireView();
        // An empty email is refused on the form with no request sent.
        v.findViewById(R.id.btn_forgot_password_submit).performClick();
        assertEquals(auth.getString(R.string.forgot_password_empty_email),
                ((TextView) v.findViewById(R.id.et_forgot_pass_email)).getError().toString());
        type(v, R.id.et_forgot_pass_email, "demo@example.com");
        v.findViewById(R.id.btn_forgot_password_submit).performClick();
        // The confirmation snackbar shows once the server accepts the address.
        assertTrue("mail sent", waitFor(() -> snackbarText(auth).equals(auth.getString(R.string.forgot_password_email_sent)), 10000));
    }

    @Test
    public void viewProfileThenSignOutBackToTheSplash() {
        // Signs in with the demo account, then opens its profile from the drawer.
        ProfileActivity profile = openFromDrawer(signInFromTheDashboard("demo@example.com", "demo1234"), R.id.nav_profile);
        // The header shows the full name from the server.
        assertTrue("profile loaded", waitFor(() -> text(profile, R.id.tv_first_name).equals("Demo User"), 10000));
        assertEquals("demo@example.com", text(profile, R.id.tv_email));
        profile.findViewById(R.id.logout).performClick();
        // Sign-out finishes the profile activity.
        assertTrue("signed out", waitFor(profile::isFinishing, 10000));
        assertFalse(prefs().getBoolean("isLoggedIn", false));
        // After sign-out the app restarts at the splash screen, the next activity started.
        assertEquals(SplashActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editProfileRefusesAnEmptyFirstNameThenSavesTheEdit() {
        ProfileActivity profile = openEditProfile();
        View v = current(profile).requireView();
        // A blank first name is refused on the form.
        type(v, R.id.et_first_name, "");
        v.findViewById(R.id.btn_save).performClick();
        assertEquals(profile.getString(R.string.required_field), ((TextView) v.findViewById(R.id.et_first_name)).getError().toString());
        type(v, R.id.et_first_name, "Faridah");
        type(v, R.id.et_occupation, "Property owner");
        // The new password and its confirmation must match for the save to go through.
        type(v, R.id.et_new_password, "owner#5678");
        type(v, R.id.et_confirm_new_password, "owner#5678");
        v.findViewById(R.id.btn_save).performClick();
        assertEquals("Profile updated.", waitForDialogText(10000));
        // The stored full name is rebuilt from the new first name and the unchanged last name.
        assertEquals("Faridah Hassan", prefs().getString("fullName", ""));
    }

    @Test
    public void editProfileSavesANameChangeWithoutANewPassword() {
        ProfileActivity profile = openEditProfile();
        View v = current(profile).requireView();
        // This password is refused by the form's password rule before any request is made.
        type(v, R.id.et_new_password, "kopi2024x");
        v.findViewById(R.id.btn_save).performClick();
        assertEquals(profile.getString(R.string.invalid_password), ((TextView) v.findViewById(R.id.et_new_password)).getError().toString());
        // Clearing the field again lets the save go through with no password change.
        type(v, R.id.et_new_password, "");
        type(v, R.id.et_first_name, "Fariz");
        v.findViewById(R.id.btn_save).performClick();
        assertEquals("Profile updated.", waitForDialogText(10000));
        // Dismissing the dialog returns to the profile, which then shows the updated name.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertTrue("profile screen shows the new name", waitFor(() -> text(profile, R.id.tv_first_name).equals("Fariz Hassan"), 10000));
    }

    @Test
    public void settingsTurnNotificationsOffOnTheServer() {
        // The settings account has notifications on at the server, so the switch starts checked.
        ProfileActivity settings = openFromDrawer(signInFromTheDashboard("meiling@example.com", "mei12345"), R.id.nav_settings);
        SwitchCompat push = settings.findViewById(R.id.st_in_app_messages);
        // The switch is set from the server's value once it loads.
        assertTrue("server setting shown", waitFor(push::isChecked, 10000));
        // Turning the switch off sends the change right away.
        push.performClick();
        // The server stores the setting as the string "0" for off.
        assertTrue("server turned notifications off", waitFor(() -> "0".equals(own.userValue("meiling@example.com", "notification")), 10000));
    }

    @Test
    public void developerSwitchMovesTheAppToTheBetaServer() {
        // Settings is reachable without signing in.
        ProfileActivity settings = openFromDrawer(Robolectric.buildActivity(DashboardActivity.class).setup().get(), R.id.nav_settings);
        ((SwitchCompat) settings.findViewById(R.id.switch_developer)).setChecked(true);
        Dialog pw = ShadowDialog.getLatestDialog();
        ((TextView) pw.findViewById(R.id.et_developer_password)).setText(settings.getString(R.string.developer_password_to_enable));
        // The correct password enables developer options.
        pw.findViewById(R.id.btn_ok).performClick();
        // The label shows the environment in use, which is Live before any change.
        assertEquals("Developer options: Live", text(settings, R.id.tv_app_url));
        settings.findViewById(R.id.tv_app_url).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();   // "Beta"
        // BASE_URL is overwritten with the beta address, replacing the stub URL written in
        // @Before.
        assertEquals("https://beta-app-cms.homes-portal.example/api/", prefs().getString("BASE_URL", ""));
        // auto_switch is set along with the new server.
        assertTrue(prefs().getBoolean("auto_switch", false));
        // Changing the server restarts the app at the splash screen.
        assertEquals(SplashActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
