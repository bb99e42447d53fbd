/* Stand-in for the ad SDK's resource-update internals (geckox): not the real SDK; it carries what app.stats reads and writes. */
package com.bykv.vk.openvk.preload.geckox.model;

public class UpdatePackage {
    private final String accessKey;
    private final String groupName;
    private final String channel;
    private final Package patch;
    private final Package fullPackage;

    public UpdatePackage(String accessKey, String groupName, String channel, long patchId, long fullPackageId) {
        this.accessKey = accessKey;
        this.groupName = groupName;
        this.channel = channel;
        this.patch = new Package(patchId);
        this.fullPackage = new Package(fullPackageId);
    }

    /** An update offered only as a full package, with no patch. */
    public UpdatePackage(String accessKey, String groupName, String channel, long fullPackageId) {
        this.accessKey = accessKey;
        this.groupName = groupName;
        this.channel = channel;
        this.patch = null;
        this.fullPackage = new Package(fullPackageId);
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getChannel() {
        return channel;
    }

    public Package getPatch() {
        return patch;
    }

    public Package getFullPackage() {
        return fullPackage;
    }

    public static class Package {
        private final long id;

        Package(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }
    }
}
