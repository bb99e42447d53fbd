/* Stand-in for the ad SDK's resource-update internals (geckox): not the real SDK; it carries what app.stats reads and writes. */
package com.bykv.vk.openvk.preload.geckox.statistic.model;

import java.util.ArrayList;
import java.util.List;

/** One channel's update statistics, under the SDK's short field names. */
public class a_2 {
    public String a, b, c, d, p, s, t, u, v, E, F;
    public List<StatisticModel.PackageStatisticModel.DownloadFailRecords> e = new ArrayList<>();
    public List<StatisticModel.PackageStatisticModel.DownloadFailRecords> w = new ArrayList<>();
    public long f, g, l, m, n, o, q, r, x, y, z, A;
    public boolean h, i, j, k, B, C, D;
}
