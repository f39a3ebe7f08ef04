/*
 * Wraps the com.qq.e rewarded-video SDK behind IAd using a single RewardVideoAD built in init,
 * whose listener handles every later load and show. load asks that object for a new ad; onADLoad
 * notifies the page and the proxy. show clears hasReward and plays the ad only if the SDK still
 * reports it valid, otherwise it sends continue. Reward and completion callbacks set hasReward,
 * which is reported on close.
 */
package fun.raldatec.game.ad;

import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import fun.raldatec.game.MainActivity;

import java.util.Map;

class GDT implements IAd {
    private final MainActivity context;
    private final AdProxy proxy;

    private RewardVideoAD rewardVideoAD;
    /**
     * Cleared at the start of each show and set by reward or completion callbacks.
     */
    private boolean hasReward = false;

    GDT(MainActivity context, AdProxy proxy) {
        this.context = context;
        this.proxy = proxy;
    }

    @Override
    public void init() {
        GDTAdSdk.init(context, "YOUR_GDT_APP_ID");

        // One ad object with one listener serves the whole lifetime of this instance; load reuses
        // it instead of building a new one.
        rewardVideoAD = new RewardVideoAD(context, "YOUR_GDT_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                Log.i("AAA", "gdt video loaded");
                // Success is signalled on onADLoad; onVideoCached is left empty.
                context.callJsOnUiThread(context.cacheAd());
                proxy.callbackLoadSuccess();
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onADShow() {
            }

            @Override
            public void onADExpose() {
            }

            @Override
            public void onReward(Map<String, Object> map) {
                hasReward = true;
            }

            @Override
            public void onADClick() {
            }

            @Override
            public void onVideoComplete() {
                hasReward = true;
            }

            @Override
            public void onADClose() {
                proxy.callbackAdClose(hasReward);
            }

            @Override
            public void onError(AdError adError) {
                Log.i("AAA gdt:", adError.getErrorMsg());
                // Errors from loading or showing both end in continue.
                proxy.callbackContinue();
            }
        });

        Log.i("AAA", "gdt init");
    }

    @Override
    public void load() {
        Log.i("AAA", "gdt begin load");
        rewardVideoAD.loadAD();
    }

    @Override
    public void show() {
        hasReward = false;
        // An ad that is no longer valid is not shown; the caller is sent continue instead.
        if (rewardVideoAD.isValid()) {
            rewardVideoAD.showAD();
        } else {
            Log.i("AAA", "gdt show error");
            proxy.callbackContinue();
        }
    }
}
