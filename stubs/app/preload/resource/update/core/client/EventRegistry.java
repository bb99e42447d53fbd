/* Stand-in for the ad SDK's resource-update client (app.preload.resource.update.core): not the real client; it lets app.stats register and receive its events. */
package app.preload.resource.update.core.client;

import app.preload.resource.update.core.pipeline.listener.DownloadListenerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Listeners per pipeline step. */
public class EventRegistry {
    private final Map<Class<?>, List<DownloadListenerAdapter>> listeners = new HashMap<>();

    public void registerListener(Class<?> event, DownloadListenerAdapter listener) {
        List<DownloadListenerAdapter> list = listeners.get(event);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(event, list);
        }
        list.add(listener);
    }

    public List<DownloadListenerAdapter> getListeners(Class<?> event) {
        List<DownloadListenerAdapter> list = listeners.get(event);
        return list == null ? new ArrayList<DownloadListenerAdapter>() : list;
    }
}
