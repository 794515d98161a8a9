/*
 * Runs the peer delivery engine inside an Android WebView and forwards each Engine call as a named
 * ControlCall through a WebViewBridge. The constructor configures the WebView. Start then checks
 * the WebView version from the user agent, loads an HTML asset with the API key filled in, and
 * shows it. The listener setters pass only non-null objects to the bridge, and release sends a
 * dispose call before destroying the WebView.
 */
package com.dorsaren.sdk.webview;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dorsaren.sdk.Engine;
import com.dorsaren.sdk.configuration.ConfigurationManager;
import com.dorsaren.sdk.events.TeleportEvents;
import com.dorsaren.sdk.interfaces.ManifestAcceptor;
import com.dorsaren.sdk.interfaces.QualityGetter;
import com.dorsaren.sdk.interfaces.SegmentAcceptor;
import com.dorsaren.sdk.interfaces.StatsCallback;
import com.dorsaren.sdk.interfaces.UrlCleaner;
import com.dorsaren.sdk.model.JsRequest;
import com.dorsaren.sdk.model.PeeringMode;
import com.dorsaren.sdk.utils.WebRtcChecker;
import com.dorsaren.sdk.webview.exceptions.OldWebViewVersionException;
import com.dorsaren.sdk.webview.model.call.ControlCall;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class WebViewEngine implements Engine {
    
    private final WebView webView;
    
    private final WebViewBridge bridge;

    
    /**
     * Page text after the API key is substituted, set by loadHtmlTemplate and read by start.
     */
    protected String html;

    
    protected ConfigurationManager configManager;

    @SuppressLint("SetJavaScriptEnabled")
    public WebViewEngine(final WebView webView, String apiKey, ConfigurationManager configManager)
    {
        this.configManager = configManager;
        this.webView = webView;

        bridge = new WebViewBridge(webView);

        WebSettings webSettings = webView.getSettings();
        // File and content access stay on, while pages loaded from file URLs may not reach other
        // files or other origins.
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        
        WebView.setWebContentsDebuggingEnabled(false);
        
        // Script is enabled after the access settings, and the SetJavaScriptEnabled lint warning
        // is suppressed on the constructor for this line.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
    }


    /**
     * Reads the asset into memory in 1024-byte chunks, then passes the text to String.format with
     * apiKey as the only argument. A literal percent sign in the page must therefore be written as
     * %% or format throws.
     */
    protected void loadHtmlTemplate(String apiKey) throws IOException {

        try (InputStream inputStream = webView.getContext().getAssets().open("page_to_android.html")) {
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                result.write(buffer, 0, length);
            }

            // The bytes are decoded with the platform default charset.
            html = result.toString();
            html = String.format(html, apiKey);
        }
    }

    @Override
    public void buffering()
    {
        ControlCall call = new ControlCall("notifyTeleportBuffering", null, null);
        bridge.send(call);
    }

    @Override
    public void getSegment(JsRequest request, float bufferSize) {

        bridge.requestSegment(request, bufferSize);
    }

    @Override
    public void getStats(StatsCallback callback)
    {
        ControlCall call = new ControlCall("getStatTotals", null, null);
        // The callback is stored before the request is sent, so it is already in place when the
        // request goes out.
        bridge.setStatsCallback(callback);
        bridge.send(call);

    }

    @Override
    public void registerManifest(String uri)
    {
        // The manifest URI travels as the call's only argument.
        ControlCall call = new ControlCall("registManifest", new Object[]{uri}, null);
        bridge.send(call);
    }

    @Override
    public void release()
    {
        // Dispose is sent before destroy, while the page still exists.
        if (webView != null) {
            ControlCall call = new ControlCall("disposeTeleport", null, null);
            bridge.send(call);
            webView.destroy();
        }
    }

    @Override
    public void setManifestAcceptor(ManifestAcceptor manifestAcceptor)
    {
        if (manifestAcceptor != null)
        {
            bridge.setManifestAcceptor(manifestAcceptor);
        }
    }

    @Override
    public void setPeeringMode(PeeringMode mode)
    {
        // The mode travels as its ordinal in text, so the second declared mode is sent as "1".
        ControlCall call = new ControlCall(
                "setPeeringMode",
                new String[]{Integer.toString(mode.ordinal())},
                null);
        bridge.send(call);
    }

    @Override
    public void setQualityGetter(QualityGetter qualityGetter)
    {
        if (qualityGetter != null)
        {
            bridge.setQualityGetter(qualityGetter);
        }
    }

    @Override
    public void setSegmentAcceptor(SegmentAcceptor segmentAcceptor)
    {
        if (segmentAcceptor != null)
        {
            bridge.setSegmentAcceptor(segmentAcceptor);
        }
    }

    @Override
    public void setTeleportEventsListener(TeleportEvents teleportEventsListener)
    {
        if (teleportEventsListener != null)
        {
            bridge.setTeleportEventsListener(teleportEventsListener);
        }
    }

    @Override
    public void setUrlCleaner(UrlCleaner urlCleaner)
    {
        if (urlCleaner != null)
        {
            bridge.setUrlCleaner(urlCleaner);
        }
    }

    /**
     * Throws OldWebViewVersionException before any page is loaded when the user agent shows an
     * unsupported WebView, and asset read errors surface as IOException.
     */
    @Override
    public void start(String apiKey) throws OldWebViewVersionException, IOException
    {
        String userAgent = webView.getSettings().getUserAgentString();

        if (!WebRtcChecker.isValidWebViewVersion(userAgent))
        {
            String message = "Please, update Android WebView";
            throw new OldWebViewVersionException(message);
        }

        loadHtmlTemplate(apiKey);
        // Loads the page under a fixed https base URL so it gets a web origin rather than a data
        // or file origin.
        webView.loadDataWithBaseURL("https://p2p-bridge.example", html, "text/html", "UTF-8", null);
    }
}
