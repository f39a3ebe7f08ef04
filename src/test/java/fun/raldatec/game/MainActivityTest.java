/*
 * Robolectric tests that start MainActivity, take its WebView and AdProxy bridge, and make
 * rewarded-video requests as the page would. answer() runs everything queued on the main looper
 * and returns the last script the page received, and lastLog() returns the latest message under
 * tag AAA to show which network loaded. The offline test clears the shadow ConnectivityManager's
 * active network info and restores it, and whether loads fail depends on that state.
 */
package fun.raldatec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import fun.raldatec.game.ad.AdProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/** Starts the app as Android does, then asks for rewarded videos the way the page does. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ShadowWebView page;
    private AdProxy proxy;
    private ConnectivityManager network;

    @Before
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content view's first child is the WebView that onCreate passed to setContentView.
        page = shadowOf((WebView) content.getChildAt(0));
        proxy = (AdProxy) page.getJavascriptInterface("AdProxy");
        network = activity.getSystemService(ConnectivityManager.class);
    }

    /** Lets the ads answer and play, then returns the last script the page was given. */
    private String answer() {
        // Idling also runs tasks posted by the tasks it runs, so both a load's callback and the
        // show it leads to finish here.
        shadowOf(Looper.getMainLooper()).idle();
        return page.getLastEvaluatedJavascript();
    }

    private String lastLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AAA");
        // Throws when nothing was logged under AAA, since get(-1) is out of range.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void startsWithThePageAndTheBridge() throws Exception {
        assertEquals("file:///android_asset/index.html", page.getLastLoadedUrl());
        assertNotNull(proxy);
        // The path is relative to the working directory, so the test must run from the directory
        // holding src.
        String html = Files.readString(Path.of("src/main/assets/index.html"));
        assertTrue(html.contains("AdProxy.showRewardVideo()"));
        for (String function : new String[]{"onAdCached", "onAdClose", "onAdContinue"}) {
            assertTrue(function, html.contains("function " + function + "("));
        }
    }

    @Test
    public void eachRequestGoesToTheNextNetworkAndEndsWithTheReward() {
        // Four requests over three networks, so the fourth wraps back to the first network's
        // message.
        for (String loaded : new String[]{"csj video loaded", "gdt video loaded", "mtd video loaded", "csj video loaded"}) {
            proxy.showRewardVideo();
            assertEquals("onAdClose(true)", answer());
            assertEquals(loaded, lastLog());
        }
    }

    @Test
    public void offlineTheGameGoesOnAndAnMtgFailureFallsOverToTheNextNetwork() {
        // Kept so the third request can bring the network back.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        proxy.showRewardVideo();
        assertEquals("onAdContinue()", answer());
        proxy.showRewardVideo();
        assertEquals("onAdContinue()", answer());

        proxy.showRewardVideo();
        // This request's load has already read the offline state, because runOnUiThread runs
        // loadNext at once on the test's main thread and the loads check the network before
        // posting. The network comes back before idling, so the failure handled in answer() falls
        // over to a load that sees it, which is expected to be CSJ.
        shadowOf(network).setActiveNetworkInfo(online);
        assertEquals("onAdClose(true)", answer());
        assertEquals("csj video loaded", lastLog());
    }
}
