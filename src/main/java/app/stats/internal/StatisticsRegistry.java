/*
 * Hands out one registry per request id and, within it, one model per name, each created on first
 * lookup. Both maps are guarded by locking on the map itself, so concurrent lookups for the same
 * key get the same instance.
 */
package app.stats.internal;

import com.bykv.vk.openvk.preload.geckox.statistic.model.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Statistics models kept per request id, then per channel.
class StatisticsRegistry {

    /**
     * No entry is ever removed, so this holds one registry for every id ever looked up.
     */
    private static final Map<Long, StatisticsRegistry> instancesById = new HashMap<>();
    private final Map<String, a_2> modelsByName = new HashMap<>();

    static StatisticsRegistry getInstance(long id) {
        synchronized (instancesById) {
            StatisticsRegistry instance = instancesById.get(id);
            if (instance == null) {
                instance = new StatisticsRegistry();
                instancesById.put(id, instance);
            }
            return instance;
        }
    }

    a_2 getModel(String name) {
        synchronized (modelsByName) {
            a_2 model = modelsByName.get(name);
            if (model == null) {
                model = new a_2();
                modelsByName.put(name, model);
            }
            return model;
        }
    }

    List<a_2> getModels() {
        synchronized (modelsByName) {
            // Returns a snapshot list, so callers can iterate without holding the lock. The models
            // in it are the shared instances, not copies.
            return new ArrayList<>(modelsByName.values());
        }
    }
}
