/*
 * Wraps the com.mbridge rewarded-video SDK behind IAd. init configures the SDK from an app id and
 * key, then creates one handler whose listener drives all results. load sets reward-plus and
 * requests a video; onVideoLoadSuccess notifies the page and the proxy. show clears hasReward and
 * asks the handler to play. Completion sets hasReward, which the close callback reports. Unlike
 * the other wrappers, both load and show failures are reported as callbackLoadFail rather than
 * continue.
 */
package fun.raldatec.game.ad;

import android.util.Log;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

import fun.raldatec.game.MainActivity;

import java.util.Map;

public class MTG implements IAd {
    private final MainActivity context;
    private final AdProxy proxy;

    /**
     * Package-visible, and created only in init, so load and show depend on init having run.
     */
    MBRewardVideoHandler rewardVideoHandler;
    /**
     * Cleared in show, set on video completion, read on close.
     */
    private boolean hasReward = false;

    MTG(MainActivity context, AdProxy proxy) {
        this.context = context;
        this.proxy = proxy;
    }

    @Override
    public void init() {
        // Initiate the sdk.
        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        // The SDK builds its own configuration map from the id and key, and that map is what init
        // receives.
        Map<String, String> map = sdk.getMBConfigurationMap("YOUR_MTG_APP_ID", "YOUR_MTG_APP_KEY");
        sdk.init(map, context);

        rewardVideoHandler = new MBRewardVideoHandler(context, "YOUR_MTG_PLACEMENT_ID", "YOUR_MTG_UNIT_ID");
        rewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
            // Left empty; only onVideoLoadSuccess signals that an ad is ready.
            @Override
            public void onLoadSuccess(MBridgeIds ids) {
            }

            @Override
            public void onVideoLoadSuccess(MBridgeIds ids) {
                Log.i("AAA", "mtd video loaded");
                context.callJsOnUiThread(context.cacheAd());
                proxy.callbackLoadSuccess();
            }

            @Override
            public void onVideoLoadFail(MBridgeIds ids, String msg) {
                Log.i("AAA mtg load fail:", msg);
                proxy.callbackLoadFail();
            }

            @Override
            public void onAdShow(MBridgeIds ids) {
            }

            @Override
            public void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
                // Only the hasReward flag is reported; the rewardInfo argument is not read.
                proxy.callbackAdClose(hasReward);
            }

            @Override
            public void onShowFail(MBridgeIds ids, String msg) {
                Log.i("AAA mtg show fail:", msg);

                // A show failure is reported through the same load-fail callback as a failed load.
                proxy.callbackLoadFail();
            }

            @Override
            public void onVideoComplete(MBridgeIds ids) {
                hasReward = true;
            }

            @Override
            public void onEndcardShow(MBridgeIds ids) {
            }

            @Override
            public void onVideoAdClicked(MBridgeIds ids) {
            }
        });
    }

    @Override
    public void load() {
        // Reward-plus is set again before every load request.
        rewardVideoHandler.setRewardPlus(true);
        rewardVideoHandler.load();
    }

    @Override
    public void show() {
        // Cleared first so a completion from an earlier ad is not reported for this one.
        hasReward = false;
        rewardVideoHandler.show();
    }
}
