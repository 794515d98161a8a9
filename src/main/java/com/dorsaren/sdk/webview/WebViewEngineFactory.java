/*
 * Chooses the engine for a device: a WebView-backed engine when the device reports the WebView
 * feature and a WebView can be built, and otherwise EmptyEngine, logging that PDN will be
 * disabled.
 */
package com.dorsaren.sdk.webview;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.webkit.WebView;

import com.dorsaren.sdk.Engine;
import com.dorsaren.sdk.configuration.ConfigurationManager;

public final class WebViewEngineFactory  {

    
    private final String apiKey;

    
    private final ConfigurationManager configManager;

    
    public WebViewEngineFactory(String apiKey,
                                ConfigurationManager configManager)
    {
        this.apiKey = apiKey;
        this.configManager = configManager;
    }

    /**
     * Each call creates a new WebView and engine, and nothing is cached between calls.
     */
    public Engine create(Context context)
    {
        Engine engine;

        boolean hasWebViewSystemFeature = context.getPackageManager().
                hasSystemFeature(PackageManager.FEATURE_WEBVIEW);

        if (hasWebViewSystemFeature)
        {
            try
            {
                WebView nativeWebView = new WebView(context);
                engine = new WebViewEngine(nativeWebView, apiKey, configManager);
            }
            catch (AndroidRuntimeException ex) {
                Log.i("TeleportSDK","Not found WebView package. PDN will be disabled");
                engine = new EmptyEngine();
            }
        }
        else {
            Log.i("TeleportSDK","Not found WebView package. PDN will be disabled");
            engine = new EmptyEngine();
        }

        return engine;
    }
}
