/* Stand-in for the ad SDK's resource-update client (app.preload.resource.update.core): not the real client; it lets app.stats register and receive its events. */
package app.preload.resource.update.core.client.event.secondary.patch;

/** A step of the update pipeline that listeners register for. */
public final class FileEvent {
}
