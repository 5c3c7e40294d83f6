package com.evvilio.commerce.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.library.common.utils.SpUtils;
import com.library.ui.bean.UserBean;
import com.library.ui.utils.UserInfoUtils;
import com.module.main.activities.FrameActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;
import com.module.main.MainAppLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import shop.backend.CatalogueData;
import shop.backend.ShopBackend;
import shop.backend.ShopData;
import shop.backend.ShopRequest;

/**
 * Base of the job tests: the app runs in Robolectric against a fresh backend stand-in, which the
 * app's own host setting points at, as the start command does. All tests of a run use the same
 * server address, because the app computes some URLs once per process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    private static ShopBackend running;

    protected ShopBackend backend;
    protected Application app;
    private final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = new ShopBackend();
        if (running == null) {
            backend.start();
        } else {
            backend.startOn(running);
        }
        running = backend;
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SpUtils.getInstance(app).put("https://trade.bbmall.cn/api/", backend.baseUrl());
    }

    @After
    public void destroyActivities() {
        // Activities left alive would stay subscribed to the app's event bus and take the next
        // tests' events.
        for (ActivityController<?> controller : launched) {
            controller.pause().stop().destroy();
        }
    }

    @After
    public void resetRouter() {
        // ARouter is a static singleton: the next test's Application must init it again.
        ARouter.getInstance().destroy();
    }

    /**
     * The demo buyer signed in, as after a login: the backend's token saved by the app. Tests of
     * the login itself go through the login screen instead.
     */
    protected void signIn() {
        UserBean user = new UserBean();
        user.setAccessToken(backend.tokenFor(ShopData.DEMO_PHONE));
        UserInfoUtils.saveUser(user);
    }

    /** The goods of this name in the backend's catalogue. */
    protected ShopData.Goods goods(String name) {
        synchronized (backend) {
            return CatalogueData.goodsByName(backend.data(), name);
        }
    }

    /** Adds a line of this SKU to the demo buyer's cart, newer than the lines before. */
    protected ShopData.CartLine addToCart(String skuId, int quantity) {
        synchronized (backend) {
            ShopData data = backend.data();
            ShopData.User buyer = data.userByAccount(ShopData.DEMO_PHONE);
            ShopData.CartLine line = new ShopData.CartLine();
            line.id = data.newId();
            line.skuId = skuId;
            line.quantity = quantity;
            line.addedAt = System.currentTimeMillis() + buyer.cart.size();
            buyer.cart.add(line);
            return line;
        }
    }

    /**
     * The privacy terms agreed on an earlier start: as on such a start, the app's loader starts
     * the third-party SDKs (reporting among them, which the main frame needs).
     */
    protected void agreedOnEarlierStart() {
        SpUtils.getInstance(app).put("isFirstAgreePrivacy", false);
        MainAppLoader.getInstance().initThreeSdk();
    }

    /** Runs the main looper (and its clock) until the condition holds; the app's requests answer on OkHttp threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app, type));
    }

    /** The next activity the app started, launched as the system would. */
    protected Activity next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        try {
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The popup shown in view mode over the activity (XPopup puts it last in the decor view), null if none. */
    protected static View popupOn(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View last = decor.getChildAt(decor.getChildCount() - 1);
        return last instanceof BasePopupView ? last : null;
    }

    /** The root view of the dialog shown last (popups not in view mode), null if none is showing. */
    protected static View shownDialog() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /**
     * The root view of the dialog shown last, once it is one that passes the test (held: a loading
     * dialog may come up over it next).
     */
    protected static View dialogShowing(Predicate<View> which) {
        View[] shown = new View[1];
        waitFor(() -> (shown[0] = shownDialog()) != null && which.test(shown[0]));
        return shown[0];
    }

    /**
     * The user picks a photo in the album the picture selector just opened: a small JPEG in the
     * cache, handed to the selector's result listener as the album does. Returns its path.
     */
    protected String pickPhotoInAlbum(String name) {
        Intent album = shadowOf(app).getNextStartedActivity();
        if (album == null || !album.getComponent().getClassName().startsWith("com.luck.picture.lib.")) {
            throw new AssertionError("the album was not opened: " + album);
        }
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        LocalMedia photo = new LocalMedia();
        photo.setPath(file.getAbsolutePath());
        photo.setRealPath(file.getAbsolutePath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(photo));
        sleep(800);   // the selector ignores an open within 800 ms (wall clock) of the last one, a later test's too
        return file.getAbsolutePath();
    }

    /**
     * The activity of this type the app started last, once it has started one (an activity
     * started earlier in the test may still be queued under it).
     */
    protected <T extends Activity> T next(Class<T> type) {
        try {
            waitFor(() -> {
                Intent last = shadowOf(app).peekNextStartedActivity();
                return last != null && last.getComponent() != null && last.getComponent().getClassName().equals(type.getName());
            });
        } catch (AssertionError e) {
            throw new AssertionError("started " + shadowOf(app).peekNextStartedActivity() + ", not " + type.getName());
        }
        return type.cast(next());
    }

    /** The first view of this type under root (depth first), null if none. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The visible view showing this text. */
    protected static View viewWithText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing text as a finger would: the nearest view under it that takes clicks. */
    protected static void tap(View root, String text) {
        View view = viewWithText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Types the text key by key, as on a keyboard: the field's input type decides which keys it takes. */
    protected static void typeKeys(View field, String text) {
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            field.dispatchKeyEvent(key);
        }
    }

    /** The fragment the frame shows, null if none. */
    protected static Fragment shown(FrameActivity frame) {
        for (Fragment fragment : frame.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /** The requests the backend received whose path ends so, oldest first. */
    protected List<ShopRequest> requests(String pathEnd) {
        List<ShopRequest> found = new ArrayList<>();
        for (ShopRequest r : backend.requests()) {
            if (r.path.endsWith(pathEnd)) {
                found.add(r);
            }
        }
        return found;
    }

    protected static void assertInOrder(List<String> texts, String... expected) {
        int from = 0;
        for (String text : expected) {
            int at = texts.subList(from, texts.size()).indexOf(text);
            assertTrue(text + " in order in " + texts, at >= 0);
            from += at + 1;
        }
    }
}
