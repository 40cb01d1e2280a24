/*
 * Drives the identity verification (KYC) screens under Robolectric, stepping through their
 * fragments the way a tenant and an owner would tap through them. Each test signs in first, then
 * stores the chat id in Paper before it launches KYCActivity. The tenant test registers fake
 * cameras and supplies the camera surface itself. It reaches into the camera helpers by reflection
 * to hand over a captured photo, and writes the recorded video file itself. It then reads the
 * result back from the server over HTTP. All helpers rely on the main looper being idled around
 * clicks, and every waitFor polls with a timeout instead of checking at once.
 */
package com.beltenor.buysellrent;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;
import android.view.TextureView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.beltenor.buysellrent.ui.activities.knowyourclient.KYCActivity;
import com.beltenor.buysellrent.ui.activities.profile.ProfileActivity;
import com.beltenor.buysellrent.ui.fragments.knowyourclient.owner.VerifiedUpdatedFragment;
import com.beltenor.buysellrent.ui.fragments.knowyourclient.owner.verifyvideo.VerifyVideoFragment;
import com.beltenor.buysellrent.ui.fragments.knowyourclient.user.InProgressFragment;
import com.beltenor.buysellrent.ui.fragments.knowyourclient.user.TakeVideoFragment;
import com.beltenor.buysellrent.ui.fragments.knowyourclient.user.TnCFragment;
import com.beltenor.buysellrent.ui.fragments.knowyourclient.user.VideoInstructFragment;
import com.beltenor.buysellrent.ui.fragments.knowyourclient.user.backIC.BackFragment;
import com.beltenor.buysellrent.ui.fragments.knowyourclient.user.videoreview.VideoReviewFragment;
import com.beltenor.buysellrent.utils.AppPreference;
import com.beltenor.starcore.calls.ApiKYC;
import com.beltenor.starcore.models.knowyourclient.uploadphoto.ImageResponse;
import com.beltenor.starcore.models.knowyourclient.uploadvideo.VideoResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.paperdb.Paper;
import kotlin.jvm.functions.Function1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Identity verification (KYC), opened as the chat status screen opens it: a plain intent for
 * KYCActivity after that screen kept the chat's id under "group id". A phone-sized screen, since
 * the photo steps crop a fixed 540x810 region at (260, 280) out of the preview-sized picture.
 */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class KycTest extends AppTestBase {

    /**
     * Stored under "group id" by openFromChatStatus before each launch.
     */
    private static final String CHAT_GROUP = "3665313"; // room 7439157: tenant demo (1), owner landlord (2)

    @Test
    public void tenantVerifiesIdentityWithPhotosAndVideo() throws Exception {
        // The token is kept for the Bearer header of the server read at the end of the test.
        String token = signInWithCamera("demo@example.com", "demo1234");
        // Must run before the photo steps open the camera; the terms test never reaches a camera
        // and skips it.
        registerCameras();
        KYCActivity kyc = openFromChatStatus();
        // iv_tracker is the forward control on the start, terms and video-instruction steps alike.
        click(kyc, R.id.iv_tracker);                                   // start -> terms
        ((SwitchCompat) kyc.findViewById(R.id.st_understand)).setChecked(true);
        // Moves on only because the switch was turned on first; termsLeftOffKeepsTheUserOnTheTerms
        // covers the case where it is off.
        click(kyc, R.id.iv_tracker);                                   // terms -> personal details
        // Polls for up to 10 s until both the prefilled first name and the state spinner's entries
        // are present before pressing next.
        assertTrue("details and nationalities loaded", waitFor(() ->
                text(kyc, R.id.et_first_name).equals("Demo")
                        && ((Spinner) kyc.findViewById(R.id.sp_state)).getCount() > 0, 10000));
        click(kyc, R.id.iv_next);                                      // -> choose a document
        click(kyc, R.id.iv_ic);                                        // -> identity card front

        // The step changes to BackFragment only after the front photo's upload finishes, so this
        // waits instead of checking at once.
        takePhoto(kyc, R.id.iv_out_record);
        assertTrue("front uploaded", waitFor(() -> current(kyc) instanceof BackFragment, 10000));
        takePhoto(kyc, R.id.iv_out_record);
        assertTrue("back uploaded", waitFor(() -> current(kyc) instanceof VideoInstructFragment, 10000));

        click(kyc, R.id.iv_tracker);                                   // -> record the video
        // Read right after click() has idled the looper; a different fragment here would fail the
        // cast.
        TakeVideoFragment video = (TakeVideoFragment) current(kyc);
        // The fragment opens the camera only once its TextureView reports a surface; a non-null
        // mSession is taken as the camera being open.
        showPreview(kyc, R.id.camera_preview);
        // The spoken code appears as three digits joined by dashes, for example "4-7-1".
        assertTrue("code shown", waitFor(() -> text(kyc, R.id.tv_code).matches("\\d-\\d-\\d"), 10000));
        assertTrue("camera open", waitFor(() -> field(video, "mSession") != null, 10000));
        // The first press starts recording and the second, after the file is filled, stops it and
        // moves to review.
        click(kyc, R.id.iv_record);
        assertTrue("recording", waitFor(() -> Boolean.TRUE.equals(field(video, "mRecorderStarted")), 10000));
        // What the recorder writes to its file on a device.
        try (FileOutputStream out = new FileOutputStream(video.getCurrentFile())) {
            // Written while recording is running and before the stop click, so the review and
            // upload work on a non-empty file.
            out.write("....ftypmp42 recorded frames".getBytes(StandardCharsets.US_ASCII));
        }
        click(kyc, R.id.iv_record);                                    // stop -> review
        assertTrue(current(kyc) instanceof VideoReviewFragment);
        click(kyc, R.id.tv_submit);
        assertTrue("video uploaded", waitFor(() -> current(kyc) instanceof InProgressFragment, 10000));

        // user_id=1 is the tenant account signed in above; the server's stored KYC record is
        // checked, not the screen.
        JsonObject kycData = get("user_kyc/get_user_kyc?user_id=1", token).getAsJsonObject("data");
        assertEquals(2, kycData.getAsJsonArray("images").size());
        for (JsonElement image : kycData.getAsJsonArray("images")) { // front and back, each the cropped card
            java.awt.image.BufferedImage photo = javax.imageio.ImageIO.read(new URL(image.getAsJsonObject().get("image_link").getAsString()));
            // Each stored picture must be the crop size rather than the preview size, which shows
            // the crop ran on both sides.
            assertEquals("540x810", photo.getWidth() + "x" + photo.getHeight());
        }
        assertTrue(kycData.get("video").getAsString().contains("/media/"));
    }

    @Test
    public void ownerReviewsTheTenantsIdentityAndVideo() {
        // Puts the tenant's KYC data on the server through the app's API calls instead of the UI,
        // so this test does not depend on the tenant flow.
        submitTenantKyc();
        // Signing in again replaces the tenant's session with the owner's before the activity
        // opens.
        signInWithCamera("landlord@example.com", "owner1234");
        KYCActivity kyc = openFromChatStatus();
        assertTrue("tenant's identity shown", waitFor(() -> text(kyc, R.id.tv_name_value).equals("Demo User")
                && text(kyc, R.id.tv_nric_value).equals("900415-14-5567"), 10000));
        click(kyc, R.id.tv_submit);
        assertTrue(current(kyc) instanceof VerifyVideoFragment);
        // The owner sees the code with dashes around each digit, for example "-4-7-1-".
        assertTrue("video and its code loaded", waitFor(() -> text(kyc, R.id.tv_numbers).matches("(-\\d)+-"), 10000));
        click(kyc, R.id.tv_yes);
        assertTrue(current(kyc) instanceof VerifiedUpdatedFragment);
        // Advances the main looper three virtual seconds so the delayed move to the profile screen
        // fires.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(ProfileActivity.class.getName(), shadowOf(kyc).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void termsLeftOffKeepsTheUserOnTheTerms() {
        signInWithCamera("demo@example.com", "demo1234");
        KYCActivity kyc = openFromChatStatus();
        // Both clicks happen with the switch off: the first reaches the terms and the second is
        // refused there.
        click(kyc, R.id.iv_tracker);
        click(kyc, R.id.iv_tracker);
        assertTrue(current(kyc) instanceof TnCFragment);
        View snack = kyc.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Please agree to the terms and conditions before continuing", ((TextView) snack).getText().toString());
    }

    // ---------------------------------------------------------------------------------------------

    /** Signs in through the login screen, with the camera permissions the KYC steps need; returns the token. */
    private String signInWithCamera(String email, String password) {
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the application's shadow so the permission checks pass without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppTestBase.signIn(email, password);
        // signIn leaves the session token in AppPreference; it is read back from there.
        return AppPreference.Companion.getInstance(app).getString("token");
    }

    /** The tenant's photo, code and video, sent with the app's own KYC calls. */
    private void submitTenantKyc() {
        signInWithCamera("demo@example.com", "demo1234");
        // A bare activity serves only as the Context argument for the ApiKYC calls.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // One-element array so the lambda can set the result; it stays null until the callback
        // runs.
        String[] code = {null};
        // The leading "" makes each + a string join: data [4, 7, 1] gives "471", not the sum 12.
        ApiKYC.Companion.getInstance().generateVerificationCode(host, r -> code[0] = "" + r.getData().get(0) + r.getData().get(1) + r.getData().get(2));
        assertTrue(waitFor(() -> code[0] != null, 10000));
        // Failure callbacks leave their flag false, so a failed upload shows up as a timeout at
        // the final wait.
        boolean[] done = {false, false};
        ApiKYC.Companion.getInstance().uploadImage(host, "nric", "data:image/jpeg;base64,/9j/4AAQSkZJRgABAQ==", new ApiKYC.uploadPhotoCallBack() {
            @Override public void onUploadSuccess(ImageResponse ok) { done[0] = true; }
            @Override public void onUploadFailed(String msg) { }
        });
        // Needs the code from the wait above, so it cannot start before generateVerificationCode
        // has answered.
        ApiKYC.Companion.getInstance().uploadVideo(host, "AAAAGGZ0eXBtcDQy", code[0], new ApiKYC.uploadVideoCallback() {
            @Override public void onUploadSuccess(VideoResponse ok) { done[1] = true; }
            @Override public void onUploadFailed(String msg) { }
        });
        assertTrue("tenant's KYC sent", waitFor(() -> done[0] && done[1], 10000));
    }

    /** The chat status screen keeps the chat's id and starts KYCActivity with a plain intent. */
    private KYCActivity openFromChatStatus() {
        // Paper must be initialised before the write; the key "group id" includes the space.
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book().write("group id", CHAT_GROUP);
        KYCActivity kyc = Robolectric.buildActivity(KYCActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KYCActivity.class)).setup().get();
        // The first step's fragment is attached after setup returns, so current() may be null at
        // first.
        assertTrue("first step shown", waitFor(() -> current(kyc) != null, 10000));
        return kyc;
    }

    /** A phone's back and front cameras, as the camera service reports them. */
    private static void registerCameras() {
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        // The camera ids come from the facing constants, so the back camera is "1" and the front
        // camera "0".
        for (int facing : new int[]{CameraCharacteristics.LENS_FACING_BACK, CameraCharacteristics.LENS_FACING_FRONT}) {
            CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
            ShadowCameraCharacteristics sc = Shadow.extract(c);
            sc.set(CameraCharacteristics.LENS_FACING, facing);
            // Sensor mounting as phones usually report it: the back sensor is at 90 degrees and
            // the front at 270.
            sc.set(CameraCharacteristics.SENSOR_ORIENTATION, facing == CameraCharacteristics.LENS_FACING_BACK ? 90 : 270);
            // One JPEG still size plus three preview sizes, from which the camera code picks its
            // streams.
            sc.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                    .addOutputSize(0x21 /* HAL BLOB: JPEG */, new Size(4032, 3024))
                    .addOutputSize(new Size(1440, 1080)).addOutputSize(new Size(1280, 720)).addOutputSize(new Size(640, 480))
                    .build());
            shadowOf(manager).addCamera(String.valueOf(facing), c);
        }
    }

    /** The display hands the preview view its surface, as it does once the view is drawn. */
    private static void showPreview(Activity a, int textureId) {
        TextureView view = a.findViewById(textureId);
        // Under Robolectric no GL context backs texture name 0; the surface only has to exist.
        SurfaceTexture surface = new SurfaceTexture(0);
        view.setSurfaceTexture(surface);
        // Robolectric never draws the view, so the listener the fragment installed is called
        // directly with the view's laid-out size.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, view.getWidth(), view.getHeight());
    }

    /**
     * Opens the preview, presses the capture button and, as the camera delivers the picture (the
     * device's part: Robolectric's camera takes no picture), hands Camera2's callback an upright
     * preview-sized photo.
     */
    @SuppressWarnings("unchecked")
    private void takePhoto(KYCActivity a, int buttonId) {
        Fragment step = current(a);
        showPreview(a, R.id.texture);
        // The fragment's camera2 helper is read by reflection, then polled until its
        // captureSession is set.
        Object camera = field(step, "camera2");
        assertTrue("camera open", waitFor(() -> field(camera, "captureSession") != null, 10000));
        click(a, buttonId);
        // The capture click leaves this callback in pendingPhoto; calling it stands for the camera
        // delivering the picture.
        Function1<Bitmap, Object> photoTaken = (Function1<Bitmap, Object>) field(camera, "pendingPhoto");
        assertTrue("capture requested", photoTaken != null);
        View preview = a.findViewById(R.id.texture);
        // Preview-sized, so the fixed crop of 540x810 at (260, 280) needs the view to be at least
        // 800x1090 pixels (260+540 by 280+810).
        Bitmap photo = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.LTGRAY);
        photoTaken.invoke(photo);
    }

    private static Fragment current(KYCActivity a) {
        // Returns null while no fragment is attached to kyc_container.
        return a.getSupportFragmentManager().findFragmentById(R.id.kyc_container);
    }

    private static void click(Activity a, int id) {
        // Idling first lets earlier posted work finish, so the view exists; idling after runs
        // whatever the click posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        // A missing view yields "" so waitFor predicates keep polling instead of throwing.
        return v == null ? "" : v.getText().toString();
    }

    private static Object field(Object o, String name) {
        // Walks up the class chain because the field may be declared in a superclass; the first
        // declaration found wins.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new AssertionError("no field " + name);
    }

    private static JsonObject get(String path, String token) throws Exception {
        // server.baseUrl() is the test server from AppTestBase; paths are relative to its /api/
        // root.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/" + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
