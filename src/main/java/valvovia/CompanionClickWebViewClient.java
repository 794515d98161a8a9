/*
 * WebViewClient that intercepts every URL load request. When the handler's zzb check accepts the
 * URL, each listener in the list gets onCompanionAdClick, in list order.
 */
package valvovia;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;
import com.google.ads.interactivemedia.v3.internal.zzfy;

import java.util.List;

public final class CompanionClickWebViewClient extends WebViewClient {
    public final zzfy urlHandler;
    public final List listeners;

    public CompanionClickWebViewClient(final zzfy urlHandler, final List listeners) {
        this.urlHandler = urlHandler;
        this.listeners = listeners;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
        if (this.urlHandler.zzb(url)) {
            for (CompanionAdSlot.ClickListener listener : (List<CompanionAdSlot.ClickListener>) this.listeners) {
                listener.onCompanionAdClick();
            }
        }
        // Returning true for every URL tells the WebView not to load it itself, whether or not
        // listeners were notified.
        return true;
    }
}
