// Stand-in for the GDT ad SDK.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;

public class RewardVideoAD {
    private final Context context;
    private final RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Answers on the main thread: an error when the device is offline, else a loaded ad. */
    public void loadAD() {
        boolean online = context.getSystemService(ConnectivityManager.class).getActiveNetwork() != null;
        handler.post(() -> {
            loaded = online;
            if (online) {
                listener.onADLoad();
            } else {
                listener.onError(new AdError("no network"));
            }
        });
    }

    /** True for a loaded ad not yet shown. */
    public boolean isValid() {
        return loaded;
    }

    /** Plays the loaded ad through on the main thread, once. */
    public void showAD() {
        loaded = false;
        handler.post(() -> {
            listener.onADShow();
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            listener.onADClose();
        });
    }
}
