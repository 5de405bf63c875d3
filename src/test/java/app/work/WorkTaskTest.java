/*
 * Tests that AdWebViewLoader loads its page with the request info encoded in the URL fragment, and
 * appends the ad data only when the processor future yields a non-null value. load() configures a
 * loader, runs AsyncTask work inline, drains the main looper and returns the last URL the WebView
 * shadow recorded.
 */
package app.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ads.AdWebViewLoader;
import android.webkit.WebView;
import androidx.appcompat.widget.AdRequestInfo;
import com.google.android.gms.internal.ads.v7;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class WorkTaskTest {

    /**
     * The base URL, then '#', then query, pubId, mappver and the extra parameters in that order,
     * each as name=value joined by '&'.
     */
    private static final String PAGE = "https://ads.example/page#query=Ankara&pubId=pub-1&mappver=7&lang=tr";

    /** Loads the ad page with this ad data processor; the address the view got. */
    private static String load(Future processor) {
        AdWebViewLoader loader = new AdWebViewLoader();
        loader.context = RuntimeEnvironment.getApplication();
        loader.webView = new WebView(loader.context);
        loader.baseUrl = "https://ads.example/page";
        loader.processorFuture = processor;
        loader.requestInfo = new AdRequestInfo();
        loader.requestInfo.query = "Ankara";
        loader.requestInfo.publisherId = "pub-1";
        loader.requestInfo.appVersion = "7";
        loader.requestInfo.extraParameters = Map.of("lang", "tr");
        // Runs background work on the calling thread, so it has finished before the main looper is
        // drained.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        loader.load();
        ShadowLooper.idleMainLooper();
        return shadowOf(loader.webView).getLastLoadedUrl();
    }

    @Test
    public void loadsTheAdPageWithItsQueryAndAdData() {
        // A processor that yields "s1" adds &signals=s1 after the last parameter.
        assertEquals(PAGE + "&signals=s1", load(CompletableFuture.completedFuture(new v7(context -> "s1"))));
    }

    @Test
    public void loadsThePageWithoutAdDataWhenItFailsOrCannotBeAdded() {
        // A failed future and a processor that yields null both produce the page without a signals
        // parameter.
        assertEquals(PAGE, load(CompletableFuture.failedFuture(new Exception())));
        assertEquals(PAGE, load(CompletableFuture.completedFuture(new v7(context -> null))));
    }
}
