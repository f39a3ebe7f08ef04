// Stand-in for the CSJ ad SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** Answers on the main thread: an error when the device is offline, else a cached ad. */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        boolean online = context.getSystemService(ConnectivityManager.class).getActiveNetwork() != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                listener.onRewardVideoCached(new TTRewardVideoAd());
            } else {
                listener.onError(-1, "no network");
            }
        });
    }
}
