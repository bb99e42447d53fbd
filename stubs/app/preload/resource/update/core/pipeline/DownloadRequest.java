/* Stand-in for the ad SDK's resource-update client (app.preload.resource.update.core): not the real client; it lets app.stats register and receive its events. */
package app.preload.resource.update.core.pipeline;

public class DownloadRequest {
    private final long id;

    public DownloadRequest(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
