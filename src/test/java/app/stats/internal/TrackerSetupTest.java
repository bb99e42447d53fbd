/*
 * Robolectric tests for the statistics tracker. Each test builds an EventRegistry with
 * TrackerSetup's listeners, replaces StatisticsReporter.callback to capture the reported JSON, and
 * drives the listeners by hand through an update's steps. The report is read only after onChainEnd
 * on the CheckEvent listeners. The first entry of its models array is then checked against the
 * values placed in the task.
 */
package app.stats.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.util.Pair;

import app.preload.resource.update.core.client.ClientContext;
import app.preload.resource.update.core.client.EventRegistry;
import app.preload.resource.update.core.client.event.CheckEvent;
import app.preload.resource.update.core.client.event.UpdateEvent;
import app.preload.resource.update.core.client.event.primary.patch.ManifestEvent;
import app.preload.resource.update.core.client.event.primary.patch.PatchEvent;
import app.preload.resource.update.core.pipeline.DownloadRequest;
import app.preload.resource.update.core.pipeline.DownloadTask;
import app.preload.resource.update.core.pipeline.listener.DownloadListenerAdapter;

import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackerSetupTest {
    /**
     * A one-element array so that the lambda in registry() can store into it. It stays null until
     * a report is made, so a test that triggers no report fails with a NullPointerException when
     * it reads the array.
     */
    private final JSONObject[] reported = {null};

    /** The tracker's listeners, reporting into reported[0]. */
    private EventRegistry registry() {
        EventRegistry registry = new EventRegistry();
        TrackerSetup.registerEvents(registry, new ClientContext(RuntimeEnvironment.getApplication()));
        // The callback is set after the listeners are registered but before any event, so every
        // report a test makes lands in reported[0]. It is a static field, so it stays in place for
        // later tests.
        StatisticsReporter.callback = (endpoint, json) -> reported[0] = json;
        return registry;
    }

    @Test
    public void updateStepsAreReportedAsJsonWhenTheChainEnds() {
        EventRegistry registry = registry();

        DownloadTask<Object> task = new DownloadTask<>();
        // The task's UpdateEvent input pairs the download URI with the package. The test expects
        // the URI back in "d", the package's third argument in "c" and its fourth argument (3) in
        // "q".
        task.putInput(UpdateEvent.class, new Pair<>(Uri.parse("https://cdn.example/pkg.zip"), new UpdatePackage("key", "group", "ads", 3, 4)));
        DownloadRequest request = new DownloadRequest(42);
        // Each PatchEvent listener sees both a start and an end for request 42 before the manifest
        // step fails.
        for (DownloadListenerAdapter l : registry.getListeners(PatchEvent.class)) {
            l.onStart(task, request);
            l.onEnd(task, request);
        }
        for (DownloadListenerAdapter l : registry.getListeners(ManifestEvent.class)) {
            // The exception's message is expected back in "t".
            l.onError(task, request, new RuntimeException("bad manifest"));
        }
        for (DownloadListenerAdapter l : registry.getListeners(CheckEvent.class)) {
            // Ending the chain is what produces the report read below.
            l.onChainEnd(task, request);
        }
        JSONObject model = reported[0].optJSONArray("models").optJSONObject(0);
        assertEquals("ads", model.optString("c"));
        assertEquals("https://cdn.example/pkg.zip", model.optString("d"));
        assertEquals(3, model.optLong("q"));
        assertTrue(model.optBoolean("h"));
        assertEquals("bad manifest", model.optString("t"));
    }

    @Test
    public void anUpdateOfferedOnlyAsAFullPackageIsReported() {
        EventRegistry registry = registry();

        DownloadTask<Object> task = new DownloadTask<>();
        // This package is built with four arguments instead of five. Its fourth argument (9) is
        // expected in "r" rather than "q".
        task.putInput(UpdateEvent.class, new Pair<>(Uri.parse("https://cdn.example/full.zip"), new UpdatePackage("key", "group", "ads", 9)));
        DownloadRequest request = new DownloadRequest(43);
        for (DownloadListenerAdapter l : registry.getListeners(PatchEvent.class)) {
            // Only a start is sent here, with no end or error, before the chain ends.
            l.onStart(task, request);
        }
        for (DownloadListenerAdapter l : registry.getListeners(CheckEvent.class)) {
            l.onChainEnd(task, request);
        }
        JSONObject model = reported[0].optJSONArray("models").optJSONObject(0);
        assertEquals("https://cdn.example/full.zip", model.optString("d"));
        assertEquals(9, model.optLong("r"));
    }
}
