/* Stand-in for the ad SDK's resource-update client (app.preload.resource.update.core): not the real client; it lets app.stats register and receive its events. */
package app.preload.resource.update.core.client;

import android.content.Context;

public class ClientContext {
    private final Context context;

    public ClientContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
