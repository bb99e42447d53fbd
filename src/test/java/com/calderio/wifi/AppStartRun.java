package com.calderio.wifi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (bash start.sh): starts the stand-in backend, launches the app from
 * its launcher activity and runs it to the main screen, printing each screen's visible texts and
 * writing a PNG of it into target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartRun {

    @Test
    public void start() throws Exception {
        BackendServer server = TestBackend.start();
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists, and the PNGs are still written.
        dir.mkdirs();
        try {
            StartDriver.runToMain((name, view) -> {
                List<String> texts = new ArrayList<>();
                collectTexts(view, texts);
                System.out.println("== screen: " + name + " " + texts);
                writePng(view, new File(dir, name + ".png"));
            });
        } finally {
            // In finally, so a failing run to the main screen does not leave the server running.
            server.stop();
        }
    }

    private static void collectTexts(View view, List<String> out) {
        // isShown also checks ancestors, so hidden subtrees are skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out. Hints are not read, since getText does not return them.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void writePng(View view, File file) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            // a window shown this moment, such as a dialog's, is measured and laid out by its first frame
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // At least 1 x 1, since createBitmap throws on a zero size. A view still unmeasured after
        // the wait gives a 1 x 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        // Draws only this view's tree, without other windows.
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed write fails the whole run.
            throw new RuntimeException(e);
        }
    }
}
