package ads;

import android.content.Context;
import android.webkit.WebView;

import androidx.appcompat.widget.AdRequestInfo;

import com.google.android.gms.internal.ads.v7;

import java.util.concurrent.Future;

import app.work.WorkTask;

/**
 * Stand-in for the ad SDK's web view loader: what the page address is built from, and the view
 * it loads into; load() builds the address on a WorkTask and loads it.
 */
public class AdWebViewLoader {

    public Future processorFuture;
    public v7 adDataProcessor;
    public AdRequestInfo requestInfo;
    public Context context;
    public WebView webView;
    public String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void load() {
        new WorkTask(this).execute();
    }
}
