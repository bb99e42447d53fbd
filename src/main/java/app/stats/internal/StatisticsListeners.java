/*
 * Builds pipeline listeners that store timings, outcomes, URIs and error messages in statistics
 * models, plus one listener that sends those models out. Each recording listener finds its model
 * through StatisticsRegistry by the request id and the channel of the UpdatePackage in the task
 * input. Listeners on different steps of one request therefore write into the same per-channel
 * model, and a field written by two listeners holds whichever wrote last. Times are
 * SystemClock.uptimeMillis readings, monotonic since boot and not wall-clock, so only differences
 * between them mean anything. Where a listener has onStart, it stores one uptime there, and its
 * onEnd and onError store a second one in another field, so the pair brackets the step.
 */
package app.stats.internal;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import app.preload.resource.update.core.client.ClientContext;
import app.preload.resource.update.core.client.event.PackageEvent;
import app.preload.resource.update.core.client.event.UpdateEvent;
import app.preload.resource.update.core.pipeline.DownloadRequest;
import app.preload.resource.update.core.pipeline.DownloadTask;
import app.preload.resource.update.core.pipeline.listener.DownloadListenerAdapter;

import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.statistic.model.StatisticModel;
import com.bykv.vk.openvk.preload.geckox.statistic.model.a_2;
import com.bykv.vk.openvk.preload.geckox.utils.i;

/**
 * Holds only static factories. Each call returns a fresh anonymous adapter, and adapters built
 * with a Context or ClientContext keep that reference for as long as they are registered.
 */
class StatisticsListeners {

    /**
     * Sends the request's whole registry entry through StatisticsReporter when a chain ends or
     * fails, and also on any single step error. Each send carries whatever the models hold at that
     * moment.
     */
    static DownloadListenerAdapter createMonitorListener(final ClientContext clientContext) {
        return new DownloadListenerAdapter() {

            @Override
            public <T> void onChainEnd(DownloadTask<T> downloadTask, DownloadRequest request) {
                super.onChainEnd(downloadTask, request);
                // getInstance creates an empty registry if nothing was recorded for this id, so a
                // report is still made in that case.
                StatisticsReporter.report(clientContext, StatisticsRegistry.getInstance(request.getId()));
            }

            @Override
            public <T> void onChainError(DownloadTask<T> downloadTask, DownloadRequest request, Throwable th) {
                super.onChainError(downloadTask, request, th);
                StatisticsReporter.report(clientContext, StatisticsRegistry.getInstance(request.getId()));
            }

            // Because onError and onChainError both report, a failure that triggers both callbacks
            // is sent once for each call.
            @Override
            public <T> void onError(DownloadTask<T> downloadTask, DownloadRequest request, Throwable th) {
                super.onError(downloadTask, request, th);
                StatisticsReporter.report(clientContext, StatisticsRegistry.getInstance(request.getId()));
            }
        };
    }

    /**
     * Brackets one download with f at onStart and g at onEnd or onError. h ends up true after
     * onEnd and false after onError, whichever came last. Failures are appended to list e rather
     * than overwriting it, so repeated attempts on one channel add one record per failed URI.
     */
    static DownloadListenerAdapter createPackageListener(final Context context) {
        return new DownloadListenerAdapter() {

            @Override
            public <T> void onError(DownloadTask<T> downloadTask, DownloadRequest request, Throwable th) {
                super.onError(downloadTask, request, th);
                // getInput is keyed by the event class. This listener expects the task input under
                // UpdateEvent, as a pair with the URI first and the package second.
                Pair<Uri, UpdatePackage> updateEvent = downloadTask.getInput(UpdateEvent.class);
                // getModel creates the model on first use, so the first callback for a channel
                // never finds it missing.
                a_2 model = StatisticsRegistry.getInstance(request.getId()).getModel(updateEvent.second.getChannel());
                String uri = updateEvent.first.toString();
                model.h = false;
                model.g = SystemClock.uptimeMillis();
                // Each failed attempt adds one record of its URI and message. The message may be
                // null when the throwable was created without one.
                model.e.add(new StatisticModel.PackageStatisticModel.DownloadFailRecords(uri, th.getMessage()));
            }

            @Override
            public <T> void onEnd(DownloadTask<T> downloadTask, DownloadRequest request) {
                super.onEnd(downloadTask, request);
                Pair<Uri, UpdatePackage> updateEvent = downloadTask.getInput(UpdateEvent.class);
                a_2 model = StatisticsRegistry.getInstance(request.getId()).getModel(updateEvent.second.getChannel());
                model.h = true;
                model.g = SystemClock.uptimeMillis();
            }

            @Override
            public <T> void onStart(DownloadTask<T> downloadTask, DownloadRequest request) {
                super.onStart(downloadTask, request);
                Pair<Uri, UpdatePackage> updateEvent = downloadTask.getInput(UpdateEvent.class);
                a_2 model = StatisticsRegistry.getInstance(request.getId()).getModel(updateEvent.second.getChannel());
                // For the same channel, a later start overwrites the URI and times, while earlier
                // failure records stay in the list.
                model.d = updateEvent.first.toString();
                model.p = i.a(context);
                model.f = SystemClock.uptimeMillis();
                // An update offered only as a full package has no patch, recorded as patch id 0.
                model.q = updateEvent.second.getPatch() == null ? 0 : updateEvent.second.getPatch().getId();
                model.r = updateEvent.second.getFullPackage().getId();
                // The channel is stored on the model as well as being its lookup key, so the model
                // itself carries it.
                model.c = updateEvent.second.getChannel();
            }
        };
    }

    /**
     * Writes the step outcome into j and its end uptime into n, with the error message in t on
     * failure. It has no onStart, so this step gets no start time here. createFileListener also
     * writes j and t, so when both fire for a channel the later call decides them, while their
     * times stay apart in n and m.
     */
    static DownloadListenerAdapter createPatchListener() {
        return new DownloadListenerAdapter() {

            @Override
            public <T> void onError(DownloadTask<T> downloadTask, DownloadRequest request, Throwable th) {
                super.onError(downloadTask, request, th);
                Pair<Uri, UpdatePackage> updateEvent = downloadTask.getInput(UpdateEvent.class);
                a_2 model = StatisticsRegistry.getInstance(request.getId()).getModel(updateEvent.second.getChannel());
                model.j = false;
                model.n = SystemClock.uptimeMillis();
                // A null message also replaces any earlier text in t.
                model.t = th.getMessage();
            }

            @Override
            public <T> void onEnd(DownloadTask<T> downloadTask, DownloadRequest request) {
                super.onEnd(downloadTask, request);
                Pair<Uri, UpdatePackage> updateEvent = downloadTask.getInput(UpdateEvent.class);
                a_2 model = StatisticsRegistry.getInstance(request.getId()).getModel(updateEvent.second.getChannel());
                model.j = true;
                model.n = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Reads the PackageEvent input, and records the outcome in C, the uptime in z and the message
     * in E. A success writes only C and z, so an earlier error message stays in E next to a true
     * flag.
     */
    static DownloadListenerAdapter createCheckListener() {
        return new DownloadListenerAdapter() {

            @Override
            public <T> void onError(DownloadTask<T> downloadTask, DownloadRequest request, Throwable th) {
                super.onError(downloadTask, request, th);
                // Keyed by PackageEvent, so tasks of every event this listener is registered on
                // must carry that input.
                Pair<Uri, UpdatePackage> updateEvent = downloadTask.getInput(PackageEvent.class);
                a_2 model = StatisticsRegistry.getInstance(request.getId()).getModel(updateEvent.second.getChannel());
                model.C = false;
                model.z = SystemClock.uptimeMillis();
                model.E = th.getMessage();
            }

            @Override
            public <T> void onEnd(DownloadTask<T> downloadTask, DownloadRequest request) {
                super.onEnd(downloadTask, request);
                Pair<Uri, UpdatePackage> updateEvent = downloadTask.getInput(PackageEvent.class);
                a_2 model = StatisticsRegistry.getInstance(request.getId()).getModel(updateEvent.second.getChannel());
                model.C = true;
                model.z = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Same shape as createCheckListener but on D, A and F. createTaskListener writes these same
     * three fields, so either listener can overwrite the other's values for a channel.
     */
    static DownloadListenerAdapter createResourceListener() {
        return new DownloadListenerAdapter() {

            @Override
            public <T> void onError(DownloadTask<T> downloadTask, DownloadRequest request, Throwable th) {
                super.onError(downloadTask, request, th);
                Pair<Uri, UpdatePackage> updateEvent = downloadTask.getInput(PackageEvent.class);
                a_2 model = StatisticsRegistry.getInstance(request.getId()).getModel(updateEvent.second.getChannel());
                model.D = false;
                model.A = SystemClock.uptimeMillis();
                model.F = th.getMessage();
            }

            @Override
            public <T> void onEnd(DownloadTask<T> downloadTask, DownloadRequest request) {
                super.onEnd(downloadTask, request);
                Pair<Uri, UpdatePackage> updateEvent = downloadTask.getInput(PackageEvent.class);
                a_2 model = StatisticsRegistry.getInstance(request.getId()).getModel(updateEvent.second.getChannel());
                model.D = true;
                model.A = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Stores k, o and u on each step end or error. createPreloadListener writes the same three
     * fields at chain level as well.
     */
    static DownloadListenerAdapter createUpdateListener() {
        return new DownloadListenerAdapter() {

            @Override
            public <T> void onError(DownloadTask<T> downloadTask, DownloadRequest request, Throwable th) {
                super.onError(downloadTask, request, th);
                Pair<Uri, UpdatePackage> updateEvent = downloadTask.getInput(UpdateEvent.class);
                a_2 model = StatisticsRegistry.getInstance(request.getId()).getModel(updateEvent.second.getChannel());
                model.k = false;
                model.u = th.getMessage();
                model.o = SystemClock.uptimeMillis();
            }

            @Override
            public <T> void onEnd(DownloadTask<T> downloadTask, DownloadRequest request) {
                super.onEnd(downloadTask, request);
                Pair<Uri, UpdatePackage> updateEvent = downloadTask.getInput(UpdateEvent.class);
                a_2 model = StatisticsRegistry.getInstance(request.getId()).getModel(updateEvent.second.getChannel());
                model.k = true;
                model.o = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Covers a step error plus the chain's error and end, all writing D, A and F. A step that ends
     * without error records nothing until the whole chain ends.
     */
    static DownloadListenerAdapter createTaskListener() {
        return new DownloadListenerAdapter() {

            @Override
            public <T> void onError(DownloadTask<T> downloadTask, DownloadRequest request, Throwable th) {
                super.onError(downloadTask, request, th);
                Pair<Uri, UpdatePackage> updateEvent = downloadTask.getInput(PackageEvent.class);
                a_2 model = StatisticsRegistry.getInstance(request.getId()).getModel(updateEvent.second.getChannel());
                model.D = false;
                model.A = SystemClock.uptimeMillis();
                model.F = th.getMessage();
            }

            @Override
            public <T> void onChainError(DownloadTask<T> downloadTask, DownloadRequest request, Throwable th) {
                super.onChainError(downloadTask, request, th);
                Pair<Uri, UpdatePackage> updateEvent = downloadTask.getInput(PackageEvent.class);
                a_2 model = StatisticsRegistry.getInstance(request.getId()).getModel(updateEvent.second.getChannel());
                model.D = false;
                model.A = SystemClock.uptimeMillis();
                model.F = th.getMessage();
            }

            @Override
            public <T> void onChainEnd(DownloadTask<T> downloadTask, DownloadRequest request) {
                super.onChainEnd(downloadTask, request);
                Pair<Uri, UpdatePackage> updateEvent = downloadTask.getInput(PackageEvent.class);
                a_2 model = StatisticsRegistry.getInstance(request.getId()).getModel(updateEvent.second.getChannel());
                model.D = true;
                model.A = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Works like createUpdateListener on k, o and u, but success comes only from onChainEnd. Step
     * errors and chain errors both record false.
     */
    static DownloadListenerAdapter createPreloadListener() {
        return new DownloadListenerAdapter() {

            @Override
            public <T> void onError(DownloadTask<T> downloadTask, DownloadRequest request, Throwable th) {
                super.onError(downloadTask, request, th);
                Pair<Uri, UpdatePackage> updateEvent = downloadTask.getInput(UpdateEvent.class);
                a_2 model = StatisticsRegistry.getInstance(request.getId()).getModel(updateEvent.second.getChannel());
                model.k = false;
                model.o = SystemClock.uptimeMillis();
                model.u = th.getMessage();
            }

            // Adds nothing beyond the adapter, so k turns true only when the whole chain finishes,
            // not after each step.
            @Override
            public <T> void onEnd(DownloadTask<T> downloadTask, DownloadRequest request) {
                super.onEnd(downloadTask, request);
            }

            @Override
            public <T> void onChainError(DownloadTask<T> downloadTask, DownloadRequest request, Throwable th) {
                super.onChainError(downloadTask, request, th);
                Pair<Uri, UpdatePackage> updateEvent = downloadTask.getInput(UpdateEvent.class);
                a_2 model = StatisticsRegistry.getInstance(request.getId()).getModel(updateEvent.second.getChannel());
                model.k = false;
                model.o = SystemClock.uptimeMillis();
                model.u = th.getMessage();
            }

            @Override
            public <T> void onChainEnd(DownloadTask<T> downloadTask, DownloadRequest request) {
                super.onChainEnd(downloadTask, request);
                Pair<Uri, UpdatePackage> updateEvent = downloadTask.getInput(UpdateEvent.class);
                a_2 model = StatisticsRegistry.getInstance(request.getId()).getModel(updateEvent.second.getChannel());
                model.k = true;
                model.o = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * PackageEvent counterpart of createPackageListener: brackets the step with x at onStart and y
     * at onEnd or onError, keeps the outcome in B and appends failures to w. It also writes p, r
     * and c, which createPackageListener writes too, so for one channel the later onStart of the
     * two decides them.
     */
    static DownloadListenerAdapter createAssetListener(final Context context) {
        return new DownloadListenerAdapter() {

            @Override
            public <T> void onError(DownloadTask<T> downloadTask, DownloadRequest request, Throwable th) {
                super.onError(downloadTask, request, th);
                Pair<Uri, UpdatePackage> updateEvent = downloadTask.getInput(PackageEvent.class);
                a_2 model = StatisticsRegistry.getInstance(request.getId()).getModel(updateEvent.second.getChannel());
                String uri = updateEvent.first.toString();
                model.B = false;
                model.y = SystemClock.uptimeMillis();
                // Like e in createPackageListener, w grows by one record per failure and nothing
                // here clears it.
                model.w.add(new StatisticModel.PackageStatisticModel.DownloadFailRecords(uri, th.getMessage()));
            }

            @Override
            public <T> void onEnd(DownloadTask<T> downloadTask, DownloadRequest request) {
                super.onEnd(downloadTask, request);
                Pair<Uri, UpdatePackage> updateEvent = downloadTask.getInput(PackageEvent.class);
                a_2 model = StatisticsRegistry.getInstance(request.getId()).getModel(updateEvent.second.getChannel());
                model.B = true;
                model.y = SystemClock.uptimeMillis();
            }

            @Override
            public <T> void onStart(DownloadTask<T> downloadTask, DownloadRequest request) {
                super.onStart(downloadTask, request);
                Pair<Uri, UpdatePackage> updateEvent = downloadTask.getInput(PackageEvent.class);
                a_2 model = StatisticsRegistry.getInstance(request.getId()).getModel(updateEvent.second.getChannel());
                model.v = updateEvent.first.toString();
                model.p = i.a(context);
                model.x = SystemClock.uptimeMillis();
                model.r = updateEvent.second.getFullPackage().getId();
                model.c = updateEvent.second.getChannel();
                // Access key and group name are overwritten only when the new value is neither
                // null nor zero-length. A later package lacking them therefore keeps the values
                // recorded before.
                if (!TextUtils.isEmpty(updateEvent.second.getAccessKey())) {
                    model.a = updateEvent.second.getAccessKey();
                }
                if (!TextUtils.isEmpty(updateEvent.second.getGroupName())) {
                    model.b = updateEvent.second.getGroupName();
                }
            }
        };
    }

    /**
     * Stores j, m and t. It shares j and t with createPatchListener but keeps its own time in m.
     */
    static DownloadListenerAdapter createFileListener() {
        return new DownloadListenerAdapter() {

            @Override
            public <T> void onError(DownloadTask<T> downloadTask, DownloadRequest request, Throwable th) {
                super.onError(downloadTask, request, th);
                Pair<Uri, UpdatePackage> updateEvent = downloadTask.getInput(UpdateEvent.class);
                a_2 model = StatisticsRegistry.getInstance(request.getId()).getModel(updateEvent.second.getChannel());
                model.j = false;
                model.m = SystemClock.uptimeMillis();
                model.t = th.getMessage();
            }

            @Override
            public <T> void onEnd(DownloadTask<T> downloadTask, DownloadRequest request) {
                super.onEnd(downloadTask, request);
                Pair<Uri, UpdatePackage> updateEvent = downloadTask.getInput(UpdateEvent.class);
                a_2 model = StatisticsRegistry.getInstance(request.getId()).getModel(updateEvent.second.getChannel());
                model.j = true;
                model.m = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Records a failure as false in i, with the uptime in l and the message in s.
     */
    static DownloadListenerAdapter createCacheListener() {
        return new DownloadListenerAdapter() {

            @Override
            public <T> void onError(DownloadTask<T> downloadTask, DownloadRequest request, Throwable th) {
                super.onError(downloadTask, request, th);
                Pair<Uri, UpdatePackage> updateEvent = downloadTask.getInput(UpdateEvent.class);
                a_2 model = StatisticsRegistry.getInstance(request.getId()).getModel(updateEvent.second.getChannel());
                model.i = false;
                model.l = SystemClock.uptimeMillis();
                model.s = th.getMessage();
            }

            @Override
            public <T> void onEnd(DownloadTask<T> downloadTask, DownloadRequest request) {
                super.onEnd(downloadTask, request);
                Pair<Uri, UpdatePackage> updateEvent = downloadTask.getInput(UpdateEvent.class);
                // A success stores true in i and leaves l and s as they were, including any values
                // from an earlier error.
                StatisticsRegistry.getInstance(request.getId()).getModel(updateEvent.second.getChannel()).i = true;
            }
        };
    }
}
