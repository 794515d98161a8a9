/*
 * Serves as the application-facing entry point that wires a WebView-based engine, a stats
 * aggregator, a results holder, a task dispatcher and an SLA reporter. Static init must run first:
 * it stores the context that the constructor passes to the engine factory and creates the config
 * loader that start reads. start launches a local HTTP proxy on the first free port, starts the
 * engine with the config and resets the stats timers. After that, manifest URLs can be rewritten
 * to go through the proxy. Setters forward to whichever components exist.
 */
package com.dorsaren.sdk;

import android.content.Context;
import android.net.Uri;

import com.dorsaren.sdk.configuration.ConfigurationManager;
import com.dorsaren.sdk.customization.DefaultQualityGetter;
import com.dorsaren.sdk.events.TeleportEvents;
import com.dorsaren.sdk.interfaces.BufferSizeGetter;
import com.dorsaren.sdk.interfaces.ManifestAcceptor;
import com.dorsaren.sdk.interfaces.QualityGetter;
import com.dorsaren.sdk.interfaces.SegmentAcceptor;
import com.dorsaren.sdk.interfaces.StatsCallback;
import com.dorsaren.sdk.interfaces.UrlCleaner;
import com.dorsaren.sdk.model.PeeringMode;
import com.dorsaren.sdk.model.StatType;
import com.dorsaren.sdk.network.OkHttpProvider;
import com.dorsaren.sdk.webview.WebViewEngineFactory;
import com.dorsaren.sdk.webview.WebViewTaskDispatcher;
import com.dorsaren.sdk.webview.exceptions.OldWebViewVersionException;

import java.io.IOException;

public class TeleportSDK {
    /**
     * Passed to the config loader's update call during init.
     */
    public static boolean NeedUpdate = true;
    private static ConfigLoader configLoader;
    private static Context appContext;
    private Engine engine;
    private ProxyServer proxyServer;
    private WebViewTaskDispatcher dispatcher;
    private LoadingResultsHolder loadingResults;
    private StatsAggregator statsAggregator;
    private TeleportEvents eventsListener;
    private boolean started = false;
    private boolean proxyRunning;
  private SlaReporter slaReporter;

  /**
   * A null or empty token returns early and leaves every component null; the setters then do
   * nothing and start throws.
   */
  public TeleportSDK(final String cdnToken)
    {
    if (cdnToken == null || cdnToken.isEmpty())
      return;
        ConfigurationManager configurationManager = new ConfigurationManager();
        // This uses the static context set by init, so init must run before this constructor.
        engine =
                new WebViewEngineFactory(cdnToken, configurationManager).create(appContext);
        statsAggregator = new StatsAggregator(engine);
        loadingResults = new LoadingResultsHolder();
        dispatcher =
                new WebViewTaskDispatcher(engine, configurationManager, statsAggregator, loadingResults);
        slaReporter = new SlaReporter(OkHttpProvider.getConnection(),
          Uri.parse("https://sla.cdn.example/android/".concat(cdnToken)));
        engine.setQualityGetter(new DefaultQualityGetter());
    }

    // Tries ports from 2000 upwards until the local proxy starts.
    private boolean startProxy() {
        // Tries ports 2000 through 49999, skipping any port whose start throws IOException, and
        // returns false if none succeeds.
        for (int port = 2000; port < 50000; port++) {
            try {
              proxyServer = new ProxyServer(port, dispatcher, loadingResults);
              proxyServer.start();
              // A listener set before start is applied to the newly created proxy here.
              if (eventsListener != null) proxyServer.setEventsListener(eventsListener);
                return true;
            } catch (IOException e) {
                continue;
            }
        }
        return false;
    }
    public static void init(Context context) {
      appContext = context;
        configLoader = new ConfigLoader(appContext);
        try {
            configLoader.update(NeedUpdate);
        } catch (IOException e) {
            // A failed config update is ignored, so init still completes with the loader in place.
            e.getMessage();
        }
    }

  public void buffering() {
    if (engine != null)
      engine.buffering();
  }

    /**
     * Clearing proxyRunning makes getChangedManifestUrl return URIs unchanged after dispose.
     */
    public void dispose() {
        if (proxyServer != null) proxyServer.stop();
        proxyRunning = false;
        if (dispatcher != null) dispatcher.release();
        if (engine != null) engine.release();
    }

    /**
     * Until start has succeeded and the proxy is running, the original URI is returned as is.
     */
    public Uri getChangedManifestUrl(Uri oldUri) {
        if (!started) return oldUri;
        if (!proxyRunning) return oldUri;
                Uri uri = proxyServer.changeManifestUrl(oldUri);
                uri.toString();
        return uri;
    }

    public void getStats(StatType statType, StatsCallback callback) {
        if (statsAggregator != null) statsAggregator.getStats(statType, callback);
    }

    public void setBufferSizeGetter(BufferSizeGetter bufferSizeGetter) {
      if (dispatcher != null)
        dispatcher.setBufferSizeGetter(bufferSizeGetter);
    }

    public void setManifestAcceptor(ManifestAcceptor manifestAcceptor) {
      if (engine != null)
        engine.setManifestAcceptor(manifestAcceptor);
    }

    public void setPeeringMode(PeeringMode peeringMode) {
      if (engine != null)
        engine.setPeeringMode(peeringMode);
    }

    public void setQualityGetter(QualityGetter qualityGetter) {
      if (engine != null) {
        engine.setQualityGetter(qualityGetter);
      }
    }

  /**
   * The same acceptor goes to both the dispatcher and the engine.
   */
  public void setSegmentAcceptor(SegmentAcceptor segmentAcceptor) {
    if (dispatcher != null)
      dispatcher.setSegmentAcceptor(segmentAcceptor);

    if (engine != null)
      engine.setSegmentAcceptor(segmentAcceptor);
  }

    /**
     * The listener is kept in a field so that a proxy created later by start receives it too.
     */
    public void setTeleportEventsListener(TeleportEvents listener) {
        this.eventsListener = listener;
    if (engine != null)
      engine.setTeleportEventsListener(listener);
    if (proxyServer != null) proxyServer.setEventsListener(listener);
    }

    public void setUrlCleaner(UrlCleaner urlCleaner) {
      if (engine != null)
        engine.setUrlCleaner(urlCleaner);
    }

    public void start() throws InitializationException {
        try {
            ConfigLoader loader = TeleportSDK.configLoader;
            if (loader != null) {
                String config = loader.readConfig();

        if (engine != null) {
        // Stops a proxy left from an earlier start, so a repeated start replaces it rather than
        // running two.
        if (proxyServer != null) proxyServer.stop();
        proxyRunning = startProxy();
                        if (!proxyRunning)
                            throw new InitializationException("Can`t start http proxy");

            // The engine starts only after the proxy is up; if no port is free, start throws
            // before the engine is touched.
            engine.start(config);
                        if (slaReporter != null) slaReporter.report();

                        if (statsAggregator != null) statsAggregator.restartTimers(System.currentTimeMillis());
            started = true;
        } else
            throw new InitializationException("Api key not must be null or empty");
            } else
                throw new InitializationException("TeleportSDK not initialized. Call method TeleportSDK.init()");
        } catch (OldWebViewVersionException e) {
            // An outdated WebView is reported with a fixed version message, and any other failure
            // is rethrown as InitializationException with the original message.
            throw new InitializationException("WebView must have version 58 or newer");
        } catch (IOException e){
            throw new InitializationException(e.getMessage());
        }
        catch (Exception e) {
            throw new InitializationException(e.getMessage());
        }

    }
}
