/*
 * Launches the app under Robolectric with native graphics, waits for the portal's home data and
 * images, prints the screen's texts and saves the drawn screen as a PNG. The single test runs in a
 * fixed order (server, portal, waits, drawing), and StartMain turns its result into the exit code.
 */
package com.solrevel.ajgwpt;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.solrevel.ajgwpt.backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app's start, not a *Test: StartMain runs it. Launches the app, prints its screen, writes a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    @Test
    public void start() throws Exception {
        // Called before AppRun.start so the shared server exists when the portal sends its first
        // requests; the returned instance is not needed here.
        BackendServer.shared();
        Activity portal = AppRun.start();
        final TextView lastPromotion = portal.findViewById(R.id.tv_activity_four);
        AppRun.waitUntil("the home data", () -> lastPromotion.getText().length() > 0);
        // Fifty rounds of 30 ms, about 1.5 s in all, give the image loads time to land before the
        // screen is drawn.
        for (int i = 0; i < 50; i++) { // the images follow the data
            Thread.sleep(30);
            AppRun.idle();
        }
        View decor = portal.getWindow().getDecorView();
        System.out.println("== " + portal.getClass().getSimpleName() + " shows:\n" + AppRun.texts(decor));
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The ajgwpt.screenshot system property chooses the file, with target/screenshot.png as
        // the default; making it absolute means the printed path is the full one.
        File out = new File(System.getProperty("ajgwpt.screenshot", "target/screenshot.png")).getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // compress returns false when the PNG could not be written, and that fails the run.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("screenshot " + decor.getWidth() + "x" + decor.getHeight() + " -> " + out);
    }
}
