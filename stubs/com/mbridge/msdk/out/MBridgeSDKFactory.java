// Stand-in for the MTG ad SDK.
package com.mbridge.msdk.out;

import com.mbridge.msdk.MBridgeSDK;

public class MBridgeSDKFactory {
    public static MBridgeSDK getMBridgeSDK() {
        return new MBridgeSDK();
    }
}
