/*
 * Wraps the com.bytedance openadsdk rewarded-video SDK behind IAd. init configures the SDK and
 * builds the native loader and ad slot that load later uses, so init must run first. load requests
 * a video; once it is cached, the ad is stored, given an interaction listener, and reported to the
 * page through MainActivity and to the proxy. show clears hasReward, plays the stored ad and drops
 * the reference. Reward callbacks set hasReward, the close callback reports it, and load or
 * playback errors go to callbackContinue.
 */
package fun.raldatec.game.ad;

import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import fun.raldatec.game.MainActivity;

public class CSJ implements IAd {
    private final MainActivity context;
    private final AdProxy proxy;

    private TTAdNative ttAdNative;
    private TTRewardVideoAd rewardVideoAd;
    private AdSlot adSlot;
    /**
     * Shared by every listener: set by completion, reward-verify or reward-arrived callbacks,
     * cleared at the start of each show, and read when the ad closes.
     */
    private boolean hasReward = false;

    /**
     * Package-private, so instances can only be built from inside this package.
     */
    CSJ(MainActivity context, AdProxy proxy) {
        this.context = context;
        this.proxy = proxy;
    }

    @Override
    public void init() {
        TTAdConfig config = new TTAdConfig.Builder()
                .appId("YOUR_CSJ_APP_ID")
                .appName("是鬼烂但")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)
                .build();
        // The init callbacks only log, and nothing below waits for them: createAdNative runs right
        // after init is called, whatever the result.
        TTAdSdk.init(context, config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                Log.i("AAA", "csj init success");
            }

            @Override
            public void fail(int code, String msg) {
                Log.i("AAA", "csj init fail: " + code + " => " + msg);
            }
        });

        // Both the loader and the slot are built only here, so load depends on init having run.
        ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CSJ_CODE_ID")
                .setOrientation(1)
                .build();
    }

    @Override
    public void load() {
        Log.i("AAA", "csj begin load");

        // Only the cached callback that receives an ad stores it and signals success; the other
        // two load callbacks are left empty.
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("AAA", "csj error:" + code + message);
                // A load error is passed on as continue, not as a load failure, so the caller goes
                // on without an ad.
                proxy.callbackContinue();
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.i("AAA", "csj video loaded");
                rewardVideoAd = ad;
                // A fresh listener is attached to each cached ad, but all of them write the same
                // hasReward field.
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Reports whether any reward callback fired since show cleared the flag,
                        // for example false if the ad was closed before completing.
                        proxy.callbackAdClose(hasReward);
                    }

                    @Override
                    public void onVideoComplete() {
                        hasReward = true;
                    }

                    @Override
                    public void onVideoError() {
                        Log.i("AAA", "csj show error");
                        proxy.callbackContinue();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        hasReward = true;
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        hasReward = true;
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                // The page is notified through MainActivity before the proxy is told the load
                // succeeded.
                context.callJsOnUiThread(context.cacheAd());
                proxy.callbackLoadSuccess();
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            }
        });
    }

    @Override
    public void show() {
        // Cleared first so a reward from an earlier ad cannot carry over into this one.
        hasReward = false;
        rewardVideoAd.showRewardVideoAd(context);
        // The reference is dropped after showing, so each cached ad is shown at most once and
        // another load must succeed before the next show.
        rewardVideoAd = null;
    }
}
