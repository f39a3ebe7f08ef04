// Stand-in for the MTG ad SDK.
package com.mbridge.msdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {
    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    /**
     * Ignores both arguments, while the library's init starts the SDK with this configuration.
     */
    public void init(Map<String, String> config, Context context) {
    }
}
