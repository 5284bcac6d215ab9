package com.solrevel.ajgwpt;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrevel.ajgwpt.backend.BackendServer;
import com.solrevel.ajgwpt.model.api.BaseApi;
import com.solrevel.ajgwpt.model.util.ImagePath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app as a user does: the backend stand-in (fresh state), the launcher activity that the
 * manifest names, the screens it starts, and a bounded wait on the main looper for the replies.
 */
public final class AppRun {
    private AppRun() {
    }

    /** The backend stand-in, started once and reset to its seed data. */
    public static BackendServer backend() {
        BackendServer backend = BackendServer.shared();
        // Resetting means each test starts from the seed data, not from what an earlier test left.
        backend.reset();
        return backend;
    }

    /** The launcher activity, as Android starts it. */
    public static Activity start() {
        return launch().get();
    }

    /** The launcher activity's controller, as Android starts it, for a test that pauses and resumes it. */
    public static ActivityController<? extends Activity> launch() {
        // The launch intent comes from the manifest, so a change of launcher activity is picked up
        // here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return controller(launch);
    }

    /** Opens the activity that the intent names, as Android would. */
    public static Activity open(Intent intent) {
        return controller(intent).get();
    }

    /** The controller of the activity that the intent names, set up as Android would. */
    private static ActivityController<? extends Activity> controller(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, post-create, resume and visible,
            // as a real launch does.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // Runs the work that those lifecycle calls posted to the main looper.
            idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity that the given one started last, opened. */
    public static Activity next(Activity from) {
        // getNextStartedActivity takes the intent off the queue, so each started screen is opened
        // only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        return open(intent);
    }

    /** The activity that the given one started last, opened, then recreated as a turn of the phone does: the new one. */
    public static Activity nextRecreated(Activity from) {
        ActivityController<? extends Activity> controller = controller(shadowOf(from).getNextStartedActivity());
        // The new instance gets the saved state and is what controller.get() returns afterwards.
        controller.recreate();
        idle();
        return controller.get();
    }

    /** Waits until the activity has started another one; the activity. */
    public static Activity waitStarted(Activity from) {
        // Peek, not get, so that next() can still take the intent.
        waitUntil("a screen from " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return from;
    }

    /** The activity that the given one starts once the server has answered, opened. */
    public static Activity started(Activity from) {
        return next(waitStarted(from));
    }

    /** The opened screen has finished: its result goes back to the screen that opened it. */
    public static void returnTo(Activity from, Activity opened) {
        // The result reaches the opener only after the opened screen has called finish().
        assertTrue(opened.isFinishing());
        shadowOf(from).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        idle();
    }

    /** The portal, then the view with that id on it: the screen that it opens. */
    public static Activity fromPortal(int id) {
        Activity portal = start();
        click(portal, id);
        return next(portal);
    }

    /** Types the phone and password on LoginActivity and taps its login button. */
    public static void typeLogin(Activity login, String phone, String password) {
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_password, password);
        click(login, R.id.button_login);
    }

    /** Logs in on LoginActivity; the screen that it opens once the server has answered. */
    public static Activity login(Activity login, String phone, String password) {
        typeLogin(login, phone, password);
        return started(login);
    }

    /** The search bar → SearchActivity: types the word and presses enter; the search screen. */
    public static Activity search(Activity from, String word) {
        click(from, R.id.rl_top);
        Activity search = next(from);
        EditText edit = search.findViewById(R.id.edit_search);
        edit.setText(word);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
        return search;
    }

    /** The photo popup that the view opens (storage mounted) → the camera or the album, which hands back a photo. */
    public static void choosePhoto(Activity activity, View opener, int source) throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage is there
        assertTrue(opener.performClick());
        idle();
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());
        assertTrue(popup.getContentView().findViewById(source).performClick());
        // Any item of the sheet dismisses it.
        assertFalse(popup.isShowing());
        Intent asked = shadowOf(activity).getNextStartedActivity();
        boolean camera = source == R.id.tv_take_photo;
        assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK, asked.getAction());
        // The camera file is the one the popup passed to the camera. The album pick is a cache
        // file whose Uri comes back as data.
        File file = camera ? new File(ImagePath.TAKE_PICTURE_PATH) : new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // A 40x30 JPEG: small, but a real image that decodes.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera hands back no data Intent, so the activity must read the file itself.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, camera ? null : new Intent().setData(Uri.fromFile(file)));
    }

    /** The popup window shown last. */
    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the sure button of the dialog on top. */
    public static void confirm() {
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.text_sure).performClick());
        idle();
    }

    /** The images that the banner turns through. */
    public static Object bannerImages(View banner) {
        // Read by field name, so renaming that field breaks this.
        return ReflectionHelpers.getField(banner, "images");
    }

    /** Runs the steps with the backend out of reach, as with the network down. */
    public static void offline(Runnable steps) {
        String base = ReflectionHelpers.getStaticField(BaseApi.class, "OUTER_BASE_URL");
        // Nothing listens on port 1 of the loopback address, so requests fail at once instead of
        // waiting for a timeout.
        ReflectionHelpers.setStaticField(BaseApi.class, "OUTER_BASE_URL", "http://127.0.0.1:1/API/");
        try {
            steps.run();
        } finally {
            // Restored even if the steps fail, so later tests reach the backend again.
            ReflectionHelpers.setStaticField(BaseApi.class, "OUTER_BASE_URL", base);
        }
    }

    /** Eleven rows to page through: the first ten, a pull-up that fails with the network down, then one that brings the eleventh. */
    public static void pageAfterAFailedOne(Activity activity, int id) {
        PullToRefreshBase<?> pages = activity.findViewById(id);
        AdapterView<?> rows = list(activity, id);
        pull(pages, true);
        waitUntil("first page", () -> count(rows) == 10);
        // Selecting the tenth row puts the list at its end, where a pull-up asks for the next
        // page.
        rows.setSelection(9);
        idle();
        offline(() -> {
            pull(pages, false);
            // When the refresh has ended, the failed request has had its answer while the address
            // was still unreachable.
            waitUntil("failed page", () -> !pages.isRefreshing());
        });
        // The failed page must not have moved the paging on, so this pull brings row eleven.
        pull(pages, false);
        waitUntil("second page after the failed one", () -> count(rows) == 11);
    }

    /** Runs the main looper until the condition holds: at most about ten seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // At most 1000 rounds with a real 10 ms sleep, about ten seconds. The sleep gives the
        // server's threads time to answer.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
            if (!condition.getAsBoolean()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        // Checked once more, so a timeout fails with the name of what was awaited.
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Runs what is due on the main looper, the clock moved on a little as it would be. */
    public static void idle() {
        // Moving the looper's clock on 20 ms also runs delayed posts that fall due within it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Waits for the toast with that text. */
    public static void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks the view, then runs the main looper. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        // performClick is false when the view has no click listener. The assert catches a wrong id
        // or an unhooked button.
        assertTrue(view.performClick());
        idle();
    }

    /** A tap on a view that may have no click listener of its own (a radio button). */
    public static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** Types the text into the edit box. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text that the view shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Drags a pull-to-refresh view down (reload) or up (next page) with the finger, then lets go. */
    public static void pull(View view, boolean down) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // The drag starts 10 px inside the edge it pulls from.
        float y = down ? 10 : view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // 20 steps of 60 px make 1200 px in all over 200 ms, with the finger lifted at 300 ms.
        for (int i = 1; i <= 20; i++) {
            y += down ? 60 : -60;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Every visible text of the screen, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A hidden view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The visible view that shows exactly that text, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the screen shows that text. */
    public static void waitText(Activity activity, String text) {
        waitUntil("text " + text, () -> find(activity.getWindow().getDecorView(), text) != null);
    }

    /** The list with that id on the screen, the one inside it if it pulls to refresh. */
    public static AdapterView<?> list(Activity activity, int id) {
        return list(activity.getWindow().getDecorView(), id);
    }

    /** The list with that id under the view, the one inside it if it pulls to refresh. */
    public static AdapterView<?> list(View root, int id) {
        View view = root.findViewById(id);
        // PullToRefreshBase wraps the real list. The cast fails if the id is not a list.
        return view instanceof PullToRefreshBase ? (AdapterView<?>) ((PullToRefreshBase<?>) view).getRefreshableView() : (AdapterView<?>) view;
    }

    /** The list's own adapter, without the pull-to-refresh header and footer. */
    public static Adapter adapter(AdapterView<?> list) {
        Adapter adapter = list.getAdapter();
        // Header or footer views make ListView wrap the adapter, so counts here cover only the
        // app's own rows.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The number of the list's own rows. */
    public static int count(AdapterView<?> list) {
        return adapter(list).getCount();
    }

    /** The list's own row at that position, as its adapter makes it. */
    public static View row(AdapterView<?> list, int position) {
        // Passing no view to reuse makes a fresh row, not the one on screen.
        return adapter(list).getView(position, null, list);
    }

    /** One call to the stand-in, as another client would make it: the envelope it answers. */
    public static JsonObject api(String route, String form) {
        try {
            // The request goes straight to the server, not through the app's own code.
            HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.shared().url("API/" + route)).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws for an HTTP error status, which fails the test with that
            // IOException.
            return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
