/*
 * Drives the app's start-up screens end to end against the local test backend and checks where
 * each path lands. Each test sets its own preconditions first: earlier consent, a signed-in buyer,
 * or backend data changed under the backend's lock. It then launches the splash or frame activity
 * and waits for the screen or the next started activity. Consent, login, the advert countdown,
 * deep links, the four main tabs, the exit on a second back press and the fetches made when the
 * frame starts are each covered by their own test.
 */
package com.evvilio.commerce.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;


import com.evvilio.commerce.testing.AppTestCase;
import com.library.common.db.DaoManager;
import com.library.common.db.GreenDaoBean;
import com.library.common.utils.SpUtils;
import com.library.ui.activities.GoodsDetailsActivity;
import com.library.ui.activities.LoginActivity;
import com.library.ui.utils.UserInfoUtils;
import com.module.main.MainAppLoader;
import com.module.main.activities.FrameActivity;
import com.module.main.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.List;

import module.bbmalls.classify.fragment.ClassifyRnFragment;
import module.bbmalls.home.fragment.HomeFragment;
import module.bbmalls.me.fragment.UserFragment;
import module.bbmalls.shoppingcart.fragment.ShoppingCartFragment;
import shop.backend.ShopData;

/** The start, the privacy consent, the splash and the main frame. */
public class StartTest extends AppTestCase {

    /**
     * Starts the splash with the package's own launcher intent, so it opens the way a tap on the
     * home-screen icon would.
     */
    private SplashActivity launchSplash() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return launch(SplashActivity.class, launch);
    }

    @Test
    public void firstStartShowsTheBackendsAgreementsAndGoesToLoginAfterConsent() {
        // Backend data is changed only while holding the backend's monitor, because the backend
        // answers the app's requests on another thread.
        synchronized (backend) {
            backend.data().agreements.get(0).title = "平台服务协议";
        }
        SplashActivity splash = launchSplash();
        View root = splash.getWindow().getDecorView();
        // The agree button alone is not enough: the bracketed agreement title must also render,
        // which shows the agreement list was loaded from the backend.
        waitFor(() -> viewWithText(root, "同意") != null && texts(root).toString().contains("《平台服务协议》"));

        viewWithText(root, "同意").performClick();

        // The preference reads true when the key is absent, so false here proves the consent was
        // written.
        assertFalse(SpUtils.getInstance(app).getBoolean("isFirstAgreePrivacy", true));
        // Accepting consent also sets up the quick-login object on the app loader.
        assertNotNull(MainAppLoader.getInstance().mQuickLogin);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // No buyer is signed in yet, so consent leads to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        SplashActivity splash = launchSplash();
        View root = splash.getWindow().getDecorView();
        waitFor(() -> viewWithText(root, "不同意") != null);

        viewWithText(root, "不同意").performClick();

        assertTrue(splash.isFinishing());
        // A refusal leaves the preference unset, so it still reads as a first start.
        assertTrue(SpUtils.getInstance(app).getBoolean("isFirstAgreePrivacy", true));
    }

    @Test
    public void laterStartSkipsConsentShowsTheAdvertCountdownAndOpensTheFrameWhenSignedIn() {
        agreedOnEarlierStart();
        signIn();
        SplashActivity splash = launchSplash();
        View root = splash.getWindow().getDecorView();
        // The skip label belongs to the advert countdown, which only shows once consent was given
        // on an earlier start.
        waitFor(() -> texts(root).toString().contains("跳过"));

        assertEquals(null, viewWithText(root, "同意"));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // With a stored sign-in, the countdown ends in the main frame rather than the login
        // screen.
        assertEquals(FrameActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deepLinkWithAPageTypeOpensItsTarget() {
        agreedOnEarlierStart();
        signIn();
        // Page type 6 with a product id and a variant id should open goods details instead of the
        // frame.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bbmall://union.com/open?pageType=6&spuId=12&cspuId=34"));
        launch(SplashActivity.class, link);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The two ids from the link are handed on as string extras, unchanged.
        assertEquals("12", next.getExtras().getString("PARAM_SPU_ID"));
        assertEquals("34", next.getExtras().getString("PARAM_C_SPU_ID"));
    }

    @Test
    public void frameShowsFourTabsEachWithItsPageAndBackTwiceExits() {
        agreedOnEarlierStart();
        signIn();
        FrameActivity frame = launch(FrameActivity.class);
        View root = frame.getWindow().getDecorView();
        // Waits for the frame to show any page, then checks that the first page is home.
        waitFor(() -> shown(frame) != null);
        assertTrue(shown(frame) instanceof HomeFragment);

        // Tapping each labelled tab must swap the page shown to that tab's fragment type.
        tap(root, "分类");
        waitFor(() -> shown(frame) instanceof ClassifyRnFragment);
        tap(root, "购物车");
        waitFor(() -> shown(frame) instanceof ShoppingCartFragment);
        tap(root, "我的");
        waitFor(() -> shown(frame) instanceof UserFragment);

        // The first back press only shows the press-again toast and keeps the frame open.
        frame.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(frame.isFinishing());
        // The app ends its process with System.exit; the test JVM must outlive that.
        SecurityManager previous = System.getSecurityManager();
        // Until the finally block restores the previous manager, a System.exit call raises
        // SecurityException instead of ending the process. All other permission checks pass, so
        // setting the manager back is still allowed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            frame.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(frame.isFinishing());
    }

    @Test
    public void frameStartFetchesLandWhereTheCodePutsThem() {
        agreedOnEarlierStart();
        signIn();
        synchronized (backend) {
            ShopData.User buyer = backend.data().userByAccount(ShopData.DEMO_PHONE);
            // Three cart lines should appear in the frame as the count "3".
            for (int i = 0; i < 3; i++) {
                addToCart("S" + i, 1);
            }
            // A pay password is set so the private-info fetch has something to report.
            buyer.payPassword = "123456";
        }
        FrameActivity frame = launch(FrameActivity.class);
        View root = frame.getWindow().getDecorView();

        waitFor(() -> viewWithText(root, "3") != null);
        waitFor(() -> UserInfoUtils.getUserPrivateInfo() != null);
        // The app stores only whether a pay password exists, as the string "true", never the
        // password itself.
        assertEquals("true", UserInfoUtils.getUserPrivateInfo().getPayPassword());
        // The three fetches answer in any order; the address tree may land after the pay setting.
        waitFor(() -> !DaoManager.getInstance().getDaoSession().loadAll(GreenDaoBean.class).isEmpty());
        List<GreenDaoBean> stored = DaoManager.getInstance().getDaoSession().loadAll(GreenDaoBean.class);
        // The whole address tree is stored as one row, and its result text must include the first
        // region under the country.
        assertEquals(1, stored.size());
        synchronized (backend) {
            assertTrue(stored.get(0).getResult().contains(backend.data().country.children.get(0).name));
        }
    }
}
