/*
 * Tests two web flows in which an H5 page talks to native screens. In the goods authenticity
 * check, the page's JSON message opens the photo screen. That screen uploads each photo to the
 * backend for identification and hands the results back to the page as a script. In buyer
 * verification, a wallet gate leads to the verification page, whose messages, notification prompt
 * and file input are driven from here. Page messages are injected through the WebView's registered
 * "android" interface, and the main looper is run so the native side reacts before each assertion.
 */
package com.evvilio.commerce.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evvilio.commerce.testing.AppTestCase;
import com.library.common.permission.ManifestPermission;
import com.library.common.widget.X5WebView;
import com.library.ui.activities.VerifiedWebActivity;
import com.library.ui.https.HttpApi;
import com.library.ui.js.JsToNative;
import com.library.ui.utils.UserInfoUtils;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import module.bbmalls.me.R;
import module.bbmalls.me.activities.AuthCameraActivity;
import module.bbmalls.me.activities.MyWalletActivity;
import module.bbmalls.me.activities.NativeWebViewActivity;
import shop.backend.MeApi;

/** The goods authenticity check (H5, JS bridge, photo screen) and the buyer verification H5. */
public class VerifyTest extends AppTestCase {

    /**
     * Grants storage and camera up front so that choosing from the album never stops at a
     * permission request.
     */
    private void photosAllowed() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** What the H5 page calls: window.android.appSendMessage(msg). */
    private static void h5Sends(WebView web, String message) {
        ((JsToNative) shadowOf(web).getJavascriptInterface("android")).appSendMessage(message);
        // Runs the main looper until idle, so whatever the interface posts has run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the backend holds n identification records and the photo screen has their
     * answers (its loading, shown from the upload on, closes with the answer).
     */
    private void identified(int n) {
        // Each uploaded photo adds one identification record, so n records means n uploads reached
        // the backend.
        waitFor(() -> backend.api(MeApi.class).identificationRecords().size() == n);
        sleep(300);   // the answer crosses the local connection
        // The photo screen's loading dialog closes once the answer is applied, so no dialog means
        // the result has reached the screen.
        waitFor(() -> shownDialog() == null);
    }

    // ---- goods authenticity check ----

    @Test
    public void authenticityH5OpensThePhotoScreenAndGetsTheUploadedPhotosBack() {
        signIn();
        photosAllowed();
        NativeWebViewActivity h5 = launch(NativeWebViewActivity.class);
        WebView web = find(h5.getWindow().getDecorView(), WebView.class);
        // The page URL carries the buyer's token appended directly, and the page is given its own
        // user agent string.
        assertEquals(HttpApi.H5_AUTH_GOODS_URL + UserInfoUtils.getToken(), shadowOf(web).getLastLoadedUrl());
        assertEquals("Env/MivaTorMall_Android", web.getSettings().getUserAgentString());

        // The message describes one product with two shooting points and a minimum of two images.
        // The first point is marked important (hasImportant 1); each point has a location key and
        // a tip.
        h5Sends(web, "{\"cnName\":\"经典手袋\",\"index\":0,\"pointMount\":\"2\",\"pointLocation\":\"bag\","
                + "\"minPointImageNumber\":2,\"list\":[{\"hasImportant\":1,\"pointLocation\":\"logo\",\"pointText\":\"拍摄品牌标识\"},"
                + "{\"hasImportant\":0,\"pointLocation\":\"zip\",\"pointText\":\"拍摄拉链\"}]}");
        AuthCameraActivity camera = next(AuthCameraActivity.class);
        View screen = camera.getWindow().getDecorView();
        // The photo screen opens on the product name and the first point's tip.
        assertTrue(texts(screen).containsAll(java.util.Arrays.asList("经典手袋", "拍摄品牌标识")));
        // Submitting stays disabled until the minimum of two photos has been identified.
        assertFalse(camera.findViewById(R.id.btn_commit).isEnabled());

        camera.findViewById(R.id.take_album).performClick();
        pickPhotoInAlbum("logo.jpg");
        identified(1);
        // Moving to the next point swaps the tip to the second point's text.
        camera.findViewById(R.id.next_pic).performClick();
        assertEquals("拍摄拉链", camera.<TextView>findViewById(R.id.tv_tips).getText().toString());
        camera.findViewById(R.id.take_album).performClick();
        pickPhotoInAlbum("zip.jpg");
        identified(2);
        // Two identified photos meet the minimum of two, so submit is enabled.
        assertTrue(camera.findViewById(R.id.btn_commit).isEnabled());
        List<MeApi.IdentificationRecord> records = backend.api(MeApi.class).identificationRecords();
        // Records keep the upload order and each carries the point location it was shot for.
        assertEquals("logo", records.get(0).pointLocation);
        assertEquals("zip", records.get(1).pointLocation);

        camera.findViewById(R.id.btn_commit).performClick();
        assertTrue(camera.isFinishing());
        // Submitting returns to the page on its image-selection route, with the point count,
        // location and URL-encoded product name in the query.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains(
                "#/pages/verification/selectImg/index?pointMount=2&pointLocation=bag&cnName=" + Uri.encode("经典手袋")));
        // Advances the main looper clock so the delayed hand-back script is evaluated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("watchAppMessage('{"));
        for (MeApi.IdentificationRecord record : records) {
            // Each record must reach the page as both its served image URL and its id.
            assertTrue(script, script.contains(backend.imageUrl(record.image)));
            assertTrue(script, script.contains(record.id));
        }
    }

    @Test
    public void authenticityH5BackButtonClosesThePage() {
        signIn();
        NativeWebViewActivity h5 = launch(NativeWebViewActivity.class);
        // The page's left navigation button message should close the H5 without opening anything
        // else.
        h5Sends(find(h5.getWindow().getDecorView(), WebView.class), "{\"type\":\"navLeftButtonAction\"}");
        assertTrue(h5.isFinishing());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    // ---- buyer verification ----

    /** From a verify gate (here the wallet's recharge) the not-verified popup leads to the verification H5. */
    private VerifiedWebActivity openVerificationFromTheGate() {
        // No verify status is set here, so the recharge tap hits the not-verified popup rather
        // than opening recharge.
        signIn();
        MyWalletActivity wallet = launch(MyWalletActivity.class);
        viewWithText(wallet.getWindow().getDecorView(), "充值").performClick();
        // the wallet's loading dialog may still be up
        viewWithText(dialogShowing(dialog -> texts(dialog).contains("去认证")), "去认证").performClick();
        return next(VerifiedWebActivity.class);
    }

    private static WebView pageOf(VerifiedWebActivity verify) {
        // The verification page uses a wrapper widget; its getView gives the underlying WebView
        // that the shadow calls need.
        return (WebView) find(verify.getWindow().getDecorView(), X5WebView.class).getView();
    }

    @Test
    public void verificationH5ShowsTheRecordListAfterSubmitWhenNotificationsAreOn() {
        VerifiedWebActivity verify = openVerificationFromTheGate();
        WebView web = pageOf(verify);
        String opened = shadowOf(web).getLastLoadedUrl();
        // The encoded token and a client version are passed as query parameters.
        assertTrue(opened, opened.startsWith(HttpApi.H5_URL_USER_VERIFY + "?token=" + UserInfoUtils.getEncodeToken() + "&client_version="));
        assertEquals("Env/MivaTorMall_Android", web.getSettings().getUserAgentString());

        // With notifications on, the set-message request moves the page straight to the record
        // list.
        h5Sends(web, "{\"type\":\"navSetMessage\"}");

        String list = shadowOf(web).getLastLoadedUrl();
        assertTrue(list, list.startsWith(HttpApi.H5_URL_USER_VERIFY_LIST + "?token=" + UserInfoUtils.getEncodeToken()));
    }

    /** With notifications off, the page asks for them (navSetMessage) and the prompt shows. */
    private void notificationPromptFrom(WebView web) {
        // Turns notifications off on the shadow notification manager, so the page's request shows
        // the prompt instead of the list.
        shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        h5Sends(web, "{\"type\":\"navSetMessage\"}");
        waitFor(() -> shownDialog() != null);
    }

    @Test
    public void verificationH5AsksToTurnOnNotificationsWhenTheyAreOff() {
        agreedOnEarlierStart();   // the click report behind 立即打开 needs the started SDKs
        VerifiedWebActivity verify = openVerificationFromTheGate();
        WebView web = pageOf(verify);
        notificationPromptFrom(web);
        assertTrue(texts(shownDialog()).contains("打开消息推送，第一时间接收认证结果"));
        viewWithText(shownDialog(), "立即打开").performClick();

        // The open-now button starts the system settings screen for this package, named by the
        // app-package extra.
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertNotNull(settings);
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void declinedNotificationsLeaveThePagesTheBuyerGoesOnTo() {
        VerifiedWebActivity verify = openVerificationFromTheGate();
        WebView web = pageOf(verify);
        notificationPromptFrom(web);
        // Declining still moves the page on to the record list.
        viewWithText(shownDialog(), "不用打开").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(HttpApi.H5_URL_USER_VERIFY_LIST));
        // The page is moved back to the verify URL by hand; a pause and resume must not reload the
        // list over it.
        web.loadUrl(HttpApi.H5_URL_USER_VERIFY);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(verify);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(verify);

        assertEquals(HttpApi.H5_URL_USER_VERIFY, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void verificationH5FileInputGetsThePhotoPickedInTheAlbum() {
        photosAllowed();
        VerifiedWebActivity verify = openVerificationFromTheGate();
        WebView web = pageOf(verify);
        // A one-slot array serves as a holder that the lambda may write to, since a lambda cannot
        // assign a local.
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> input = value -> chosen[0] = value;

        choosePhoto(web, input);
        String path = pickPhotoInAlbum("licence.jpg");

        assertNotNull(chosen[0]);
        // The page's callback gets a single URI whose path is the file picked in the album.
        assertEquals(path, chosen[0][0].getPath());
    }

    /** The page's file input asks for a photo. */
    private static void choosePhoto(WebView web, ValueCallback<Uri[]> input) {
        // The parameters ask for a single image file without capture; the app is only handed them
        // and opens its own album, so title, filename hint and intent are left null.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, input, new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                return null;
            }
        });
    }

    @Test
    public void verificationH5FileInputIsAnsweredWhenThePhotoPermissionsAreRefused() {
        VerifiedWebActivity verify = openVerificationFromTheGate();
        WebView web = pageOf(verify);
        List<Uri[]> answers = new ArrayList<>();
        choosePhoto(web, answers::add);
        // Denies every permission in the group the app asks for, under the app's own request code.
        String[] asked = ManifestPermission.getNeedPermissionsGroup();
        int[] refused = new int[asked.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);

        verify.onRequestPermissionsResult(ManifestPermission.groupNeedPermissionsCode, asked, refused);

        assertEquals(1, answers.size());
        // The callback is answered exactly once, with null. Under the WebView file chooser
        // contract, a null value cancels the pick, so the page's input is not left waiting.
        assertNull(answers.get(0));
    }
}
