/*
 * Drives the app under Robolectric from its launcher intent, following at most twelve activity
 * starts and recording every rendering. start() boots ShopBackend, stores its base URL under the
 * app's API host key, launches the launcher activity, and then loops. On each pass it takes the
 * next activity the application started. When there is none, it spends one tap from start.taps on
 * the current top activity and checks again. start(Intent) builds and shows one activity, and
 * show() runs the main looper, draws the decor view into a PNG and prints its texts through
 * collect(). find() locates each tap's target, and the shared shots counter numbers the saved
 * files in order.
 */
package com.evvilio.commerce.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.library.common.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shop.backend.ShopBackend;

/**
 * The start command's host (README: mvn -q -Pstart test): Robolectric plays the device. It starts
 * the backend stand-in on a free localhost port, points the app's own host setting at it, and
 * launches the launcher activity as a device would (Robolectric has already created the
 * Application from the manifest). The app's code goes on by itself; the host only follows the
 * screens the app starts, saves each one to target/screens and prints its visible texts. Optional
 * taps for a user: -Dstart.taps="同意,登录" clicks the view showing each text in turn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    /**
     * The launcher activity counts as screen 1 and the loop runs from 1, so at most eleven further
     * activities are started, twelve in all.
     */
    private static final int MAX_SCREENS = 12;
    /**
     * Raised by show(), which runs after every activity start and after every tap that found its
     * view, so file numbers count renderings rather than activities.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        ShopBackend backend = new ShopBackend();
        backend.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Reports external storage as mounted, so app code that checks the storage state takes
            // the mounted path.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            SpUtils.getInstance(app).put("https://trade.bbmall.cn/api/", backend.baseUrl());
            System.out.println("backend stand-in: " + backend.baseUrl());

            // Builds the launcher intent from the manifest, with an explicit component that
            // start(Intent) needs.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity top = start(launch);
            List<String> taps = new ArrayList<>();
            // An unset property splits into one empty entry, which the blank check drops; entries
            // such as " a , b" give the taps "a" and "b".
            for (String tap : System.getProperty("start.taps", "").split(",")) {
                if (!tap.trim().isEmpty()) {
                    taps.add(tap.trim());
                }
            }
            for (int screens = 1; screens < MAX_SCREENS; screens++) {
                // This consumes the oldest queued start, so each intent the app starts is followed
                // once, in start order.
                Intent next = shadowOf(app).getNextStartedActivity();
                // Taps are spent only when the app has started nothing by itself, and one tap is
                // spent per pass.
                if (next == null && !taps.isEmpty()) {
                    String tap = taps.remove(0);
                    View view = find(top.getWindow().getDecorView(), tap);
                    System.out.println("tap \"" + tap + "\"" + (view == null ? ": not shown" : ""));
                    if (view != null) {
                        view.performClick();
                        show(top);
                    }
                    // Looks again, because the click may have started an activity.
                    next = shadowOf(app).getNextStartedActivity();
                }
                // Stops when even a tap produced no new activity, or no taps remain; any later
                // taps go unused.
                if (next == null) {
                    break;
                }
                top = start(next);
            }
        } finally {
            backend.shutdown();
        }
    }

    private Activity start(Intent intent) throws Exception {
        // The class is taken from the intent's component, so only explicit intents can be
        // followed.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume until it is visible, as a
        // device launch would.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        show(activity);
        return activity;
    }

    /**
     * Lets the app's requests and timers (some run on real time) come back for about four
     * seconds, then saves and prints the screen.
     */
    private void show(Activity activity) throws Exception {
        // 40 steps of 100 ms make four seconds. idleFor advances the Robolectric clock and runs
        // due main-looper work, while the real sleep lets background threads finish and post their
        // results for the next step.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The decor view is measured and laid out at the display size by hand, so it has the same
        // bounds as the bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screens.dir property overrides the output folder, and mkdirs creates it on the first
        // run.
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        // For example, the third rendering of FrameActivity is saved as 03-FrameActivity.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("screen " + shots + ": " + activity.getClass().getName() + " -> " + file);
        System.out.println("  " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not shown is skipped with its whole subtree, so hidden pages and dialogs
        // add no texts.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            // An empty EditText is reported by its hint in brackets; a hint "Phone" gives
            // "[Phone]".
            if (text.length() == 0 && view instanceof EditText && textView.getHint() != null) {
                text = "[" + textView.getHint() + "]";
            }
            // The length check happens before trimming, so text made only of spaces adds an empty
            // entry.
            if (text.length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Depth-first over shown views, it returns the first TextView, buttons included, whose whole
     * text equals the tap exactly, or null when there is none.
     */
    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
