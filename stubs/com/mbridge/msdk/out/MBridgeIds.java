// Stand-in for the MTG ad SDK.
package com.mbridge.msdk.out;

public class MBridgeIds {
}
