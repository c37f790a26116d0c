/*
 * Provides helpers for the tests. use writes a JSON record to a temp file and points the
 * geetol.server property at it, which HttpUtils reads on every call, and reset returns to the
 * default file. The other helpers wait for a toast posted from a pay thread and read a view's
 * text.
 */
package com.fensazo.takingphotos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** A test's own record for the backend stand-in, a view's text, and the wait for a toast from a pay thread. */
class TestRecords {

    static void use(String json) throws IOException {
        // Single quotes become double quotes so tests can write JSON inside Java strings.
        // deleteOnExit removes the file when the JVM ends.
        Path file = Files.writeString(Files.createTempFile("server", ".json"), json.replace('\'', '"'));
        file.toFile().deleteOnExit();
        System.setProperty("geetol.server", file.toString());
    }

    static void reset() {
        System.clearProperty("geetol.server");
    }

    static String awaitToast() throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, idling the main looper each time so
        // the pay thread's runOnUiThread post runs. It returns null if no toast appears.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity activity, int id) {
        // The search starts at the decor view, so it covers the whole window.
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
