/* Stand-in for the ad SDK's resource-update client (app.preload.resource.update.core): not the real client; it lets app.stats register and receive its events. */
package app.preload.resource.update.core.pipeline.listener;

import app.preload.resource.update.core.pipeline.DownloadRequest;
import app.preload.resource.update.core.pipeline.DownloadTask;

/** Does nothing; listeners override the steps they follow. */
public class DownloadListenerAdapter {
    public <T> void onStart(DownloadTask<T> task, DownloadRequest request) {
    }

    public <T> void onEnd(DownloadTask<T> task, DownloadRequest request) {
    }

    public <T> void onError(DownloadTask<T> task, DownloadRequest request, Throwable th) {
    }

    public <T> void onChainEnd(DownloadTask<T> task, DownloadRequest request) {
    }

    public <T> void onChainError(DownloadTask<T> task, DownloadRequest request, Throwable th) {
    }
}
