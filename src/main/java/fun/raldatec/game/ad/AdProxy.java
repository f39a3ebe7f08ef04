/*
 * Passes the page's rewarded-video requests to three ad networks in turn and reports the outcome
 * to the page as script calls. A request moves to the UI thread, where loadNext takes the network
 * at next, advances the index and starts its load. The networks answer through the package-private
 * callbacks: a successful load shows that same network's ad, a failed one starts the next network,
 * and continue or close become onAdContinue() or onAdClose with the reward flag.
 */
package fun.raldatec.game.ad;

import android.webkit.JavascriptInterface;

import fun.raldatec.game.MainActivity;

/**
 * The game page's bridge to the ad networks. Each request for a rewarded video goes to the next
 * network in turn, which loads its ad and then shows it.
 */
public class AdProxy {
    private final MainActivity context;
    private final IAd[] ads;
    private int next = 0;
    private IAd current;

    public AdProxy(MainActivity context) {
        this.context = context;
        // The array order sets the rotation order, and every network is initialised once, when the
        // page's bridge is created.
        ads = new IAd[]{new CSJ(context, this), new GDT(context, this), new MTG(context, this)};
        for (IAd ad : ads) {
            ad.init();
        }
    }

    /** Called by the page, off the UI thread. */
    @JavascriptInterface
    public void showRewardVideo() {
        // Bridge methods run on a WebView thread, so posting keeps next and current on the UI
        // thread only.
        context.runOnUiThread(this::loadNext);
    }

    private void loadNext() {
        current = ads[next];
        // Wraps round: with three networks, next runs 0, 1, 2, then back to 0.
        next = (next + 1) % ads.length;
        current.load();
    }

    void callbackLoadSuccess() {
        current.show();
    }

    /** The request falls over to the next network. */
    void callbackLoadFail() {
        loadNext();
    }

    void callbackContinue() {
        context.callJsOnUiThread("onAdContinue()");
    }

    void callbackAdClose(boolean hasReward) {
        context.callJsOnUiThread("onAdClose(" + hasReward + ")");
    }
}
