/* Stand-in for the ad SDK's resource-update client (app.preload.resource.update.core): not the real client; it lets app.stats register and receive its events. */
package app.preload.resource.update.core.pipeline;

import java.util.HashMap;
import java.util.Map;

/** A pipeline task; each step's input is kept under the step's event class. */
public class DownloadTask<T> {
    private final Map<Class<?>, Object> inputs = new HashMap<>();

    public void putInput(Class<?> event, Object input) {
        inputs.put(event, input);
    }

    @SuppressWarnings("unchecked")
    public <I> I getInput(Class<?> event) {
        return (I) inputs.get(event);
    }
}
