/*
 * Times WebView startup and page loading from the shared static startTime and logs the results
 * under the PERFORMANCE_TRACKER tag.
 */
package tech.jalveno.sdk.videoplatform.obfuscated;

public abstract class PerformanceTracker {
    public static long startTime;
    public static long webViewInitTime;

    public static void logPageLoadTime() {
        // Expects logWebViewInitTime to have run first, then subtracts both startTime and the init
        // duration from now. For example, startTime 1000 with init logged at 1300 stores 300, and
        // a call at 2000 logs 700 ms.
        Logger2.INSTANCE.logTagFirst("Web Page loading time = " + ((System.currentTimeMillis() - webViewInitTime) - startTime) + " ms", "PERFORMANCE_TRACKER");
    }

    public static void logWebViewInitTime() {
        webViewInitTime = System.currentTimeMillis() - startTime;
        Logger2.INSTANCE.logTagFirst("WebView init time = " + webViewInitTime + " ms", "PERFORMANCE_TRACKER");
    }
}
