/* Stand-in for the GroMore (ByteDance msdk) ad SDK: not the real SDK, no network; it lets the app's ad code run. */
package com.bytedance.msdk.adapter.pangle;

import com.bytedance.msdk.api.TTNetworkRequestInfo;

public class PangleNetworkRequestInfo extends TTNetworkRequestInfo {
    public PangleNetworkRequestInfo(String appId, String ritId) {
        super(appId, ritId);
    }
}
