// Stand-in for the MTG ad SDK.
package com.mbridge.msdk.out;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

public class MBRewardVideoHandler {
    private final Context context;
    private final MBridgeIds ids = new MBridgeIds();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardVideoListener listener;
    private boolean loaded;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        this.context = context;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void setRewardPlus(boolean rewardPlus) {
    }

    /** Answers on the main thread: a failure when the device is offline, else a loaded video. */
    public void load() {
        boolean online = context.getSystemService(ConnectivityManager.class).getActiveNetwork() != null;
        handler.post(() -> {
            loaded = online;
            if (online) {
                listener.onVideoLoadSuccess(ids);
            } else {
                listener.onVideoLoadFail(ids, "no network");
            }
        });
    }

    /** Plays the loaded video through on the main thread, once; with none loaded, a show failure. */
    public void show() {
        boolean wasLoaded = loaded;
        loaded = false;
        handler.post(() -> {
            if (!wasLoaded) {
                listener.onShowFail(ids, "no video loaded");
                return;
            }
            listener.onAdShow(ids);
            listener.onVideoComplete(ids);
            listener.onAdClose(ids, new RewardInfo());
        });
    }
}
