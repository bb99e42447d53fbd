/* Stand-in for the ad SDK's resource-update internals (geckox): not the real SDK; it carries what app.stats reads and writes. */
package com.bykv.vk.openvk.preload.geckox.statistic.model;

public class StatisticModel {
    public static class PackageStatisticModel {
        public static class DownloadFailRecords {
            public final String url;
            public final String reason;

            public DownloadFailRecords(String url, String reason) {
                this.url = url;
                this.reason = reason;
            }
        }
    }
}
