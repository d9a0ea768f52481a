// Stand-in for the GroMore (Pangle mediation) fallback Pangle slot: accepted and not used.
package com.bytedance.msdk.adapter.pangle;

public class PangleNetworkRequestInfo {
    public PangleNetworkRequestInfo(String appId, String codeId) {
    }
}
