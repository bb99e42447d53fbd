/*
 * Wires StatisticsListeners to an EventRegistry. registerEvents attaches a fresh listener instance
 * per event class, built with the ClientContext or its Android Context where the factory needs
 * one. The two monitor listeners send reports, and the rest fill the per-channel models those
 * reports carry. All listeners reach their models through StatisticsRegistry by request id and
 * channel. Instances of one factory on different events therefore write the same fields of one
 * model.
 */
package app.stats.internal;

import app.preload.resource.update.core.client.ClientContext;
import app.preload.resource.update.core.client.EventRegistry;
import app.preload.resource.update.core.client.event.CheckEvent;
import app.preload.resource.update.core.client.event.DownloadEvent;
import app.preload.resource.update.core.client.event.primary.full.ChannelEvent;
import app.preload.resource.update.core.client.event.primary.full.CompleteEvent;
import app.preload.resource.update.core.client.event.primary.full.ProgressEvent;
import app.preload.resource.update.core.client.event.primary.patch.ArchiveEvent;
import app.preload.resource.update.core.client.event.primary.patch.ManifestEvent;
import app.preload.resource.update.core.client.event.primary.patch.PatchEvent;
import app.preload.resource.update.core.client.event.primary.patch.ResourceEvent;
import app.preload.resource.update.core.client.event.primary.patch.SignatureEvent;
import app.preload.resource.update.core.client.event.secondary.full.CacheEvent;
import app.preload.resource.update.core.client.event.secondary.full.CacheHitEvent;
import app.preload.resource.update.core.client.event.secondary.full.CacheMissEvent;
import app.preload.resource.update.core.client.event.secondary.patch.FileCheckEvent;
import app.preload.resource.update.core.client.event.secondary.patch.FileCopyEvent;
import app.preload.resource.update.core.client.event.secondary.patch.FileDeleteEvent;
import app.preload.resource.update.core.client.event.secondary.patch.FileEvent;
import app.preload.resource.update.core.client.event.secondary.patch.FileMoveEvent;

public class TrackerSetup {

    // Attaches a statistics listener to each pipeline step.
    public static void registerEvents(EventRegistry eventRegistry, ClientContext clientContext) {
        // Both monitor listeners report on chain end, chain error and any step error of their
        // event, each sending the registry entry of the request it sees.
        eventRegistry.registerListener(CheckEvent.class, StatisticsListeners.createMonitorListener(clientContext));
        eventRegistry.registerListener(DownloadEvent.class, StatisticsListeners.createMonitorListener(clientContext));

        // In this group, the package, cache, file, patch and update listeners read the UpdateEvent
        // input, while the asset, check and resource listeners read PackageEvent. The tasks behind
        // each event must carry the input its listener reads.
        eventRegistry.registerListener(PatchEvent.class, StatisticsListeners.createPackageListener(clientContext.getContext()));
        eventRegistry.registerListener(ResourceEvent.class, StatisticsListeners.createCacheListener());
        eventRegistry.registerListener(ArchiveEvent.class, StatisticsListeners.createFileListener());
        eventRegistry.registerListener(ManifestEvent.class, StatisticsListeners.createPatchListener());
        eventRegistry.registerListener(SignatureEvent.class, StatisticsListeners.createUpdateListener());
        eventRegistry.registerListener(ChannelEvent.class, StatisticsListeners.createAssetListener(clientContext.getContext()));
        eventRegistry.registerListener(ProgressEvent.class, StatisticsListeners.createCheckListener());
        eventRegistry.registerListener(CompleteEvent.class, StatisticsListeners.createResourceListener());

        // This group reuses the package, cache, file and patch factories, so for a given channel
        // its steps write the same model fields as the group above. FileDeleteEvent takes the
        // preload listener, which writes the same fields as the update listener on SignatureEvent.
        eventRegistry.registerListener(FileEvent.class, StatisticsListeners.createPackageListener(clientContext.getContext()));
        eventRegistry.registerListener(FileCheckEvent.class, StatisticsListeners.createCacheListener());
        eventRegistry.registerListener(FileMoveEvent.class, StatisticsListeners.createFileListener());
        eventRegistry.registerListener(FileCopyEvent.class, StatisticsListeners.createPatchListener());
        eventRegistry.registerListener(FileDeleteEvent.class, StatisticsListeners.createPreloadListener());

        // Only PackageEvent readers are used here. CacheMissEvent's task listener writes the same
        // D, A and F fields as the resource listener on CompleteEvent.
        eventRegistry.registerListener(CacheEvent.class, StatisticsListeners.createAssetListener(clientContext.getContext()));
        eventRegistry.registerListener(CacheHitEvent.class, StatisticsListeners.createCheckListener());
        eventRegistry.registerListener(CacheMissEvent.class, StatisticsListeners.createTaskListener());
    }
}
