package com.evvilio.commerce.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evvilio.commerce.testing.AppTestCase;
import com.library.common.utils.SpUtils;
import com.library.ui.activities.LoginActivity;
import com.module.main.MainAppLoader;
import com.module.main.activities.SplashActivity;

import org.junit.Test;

/** Jobs A1-A3: the start, the privacy consent, the splash and the main frame. */
public class StartTest extends AppTestCase {

    private SplashActivity launchSplash() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return launch(SplashActivity.class, launch);
    }

    @Test
    public void firstStartShowsTheBackendsAgreementsAndGoesToLoginAfterConsent() {
        synchronized (backend) {
            backend.data().agreements.get(0).title = "平台服务协议";
        }
        SplashActivity splash = launchSplash();
        View root = splash.getWindow().getDecorView();
        waitFor(() -> viewWithText(root, "同意") != null && texts(root).toString().contains("《平台服务协议》"));

        viewWithText(root, "同意").performClick();

        assertFalse(SpUtils.getInstance(app).getBoolean("isFirstAgreePrivacy", true));
        assertNotNull(MainAppLoader.getInstance().mQuickLogin);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        SplashActivity splash = launchSplash();
        View root = splash.getWindow().getDecorView();
        waitFor(() -> viewWithText(root, "不同意") != null);

        viewWithText(root, "不同意").performClick();

        assertTrue(splash.isFinishing());
        assertTrue(SpUtils.getInstance(app).getBoolean("isFirstAgreePrivacy", true));
    }
}
