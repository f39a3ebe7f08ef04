/*
 * Loads the game page from the app's assets into a JavaScript-enabled WebView, exposes an AdProxy
 * to it under the name the page calls, AdProxy, and lets that proxy send scripts back to the page
 * through callJsOnUiThread.
 */
package fun.raldatec.game;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import fun.raldatec.game.ad.AdProxy;

/**
 * The game page in a WebView, with the ad networks behind AdProxy.
 */
public class MainActivity extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new AdProxy(this), "AdProxy");
        webView.loadUrl("file:///android_asset/index.html");
        setContentView(webView);
    }

    /** The script that tells the page a rewarded video is loaded. */
    public String cacheAd() {
        return "onAdCached()";
    }

    public void callJsOnUiThread(String js) {
        // A WebView must be driven from the UI thread, so scripts from ad callbacks on any thread
        // are passed over here; the script's result is discarded.
        runOnUiThread(() -> webView.evaluateJavascript(js, null));
    }
}
