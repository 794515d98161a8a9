/*
 * Parses tracker responses with TrackerParser and passes the result straight to the loader, which
 * must implement ITrackerLoad. An unsuccessful status and exceptions, with or without a Call, go
 * to the loader's onDownloadError and are logged. The inherited IBaseLoad field must be set before
 * any callback arrives.
 */
package nsk.ads.sdk.library.configurator.net.download.downloaders;

import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader;
import nsk.ads.sdk.library.configurator.net.interfaces.ITrackerLoad;
import nsk.ads.sdk.library.configurator.net.interfaces.parent.IBaseLoad;
import nsk.ads.sdk.library.configurator.parcer.TrackerParser;

import okhttp3.OkHttpClient;

public class TrackerDownloader extends BaseDownloader {

    public TrackerDownloader(OkHttpClient client) {
        super(client);
    }

    @Override
    public void callBackDownloadError(okhttp3.Call call, String error) {
        IBaseLoad.onDownloadError(call, error);
        NLog.printResponse("Tracker call error: " + error);
    }

    @Override
    public void callBackDownloadSuccess(okhttp3.Call call, String data) {
        ((ITrackerLoad) IBaseLoad).onTrackerConfigurationComplete(TrackerParser.parseTracker(data));
        // The body is logged only after the loader returns; if parsing, the cast or the handler
        // throws, this log line does not run.
        NLog.printResponse("Tracker response: " + data);
    }

    @Override
    public void callBackDownloadException(okhttp3.Call call, Exception e) {
        IBaseLoad.onDownloadError(call, e.getMessage());
        NLog.printResponse("Tracker call error: " + e.getMessage());
    }

    @Override
    public void callBackDownloadException(Exception e){
        // No Call exists on this path, so the loader receives only the message.
        IBaseLoad.onDownloadError(e.getMessage());
        NLog.printResponse("Tracker error: " + e.getMessage());
    }

    @Override
    public void setInterfaceLoader(IBaseLoad load) {
        IBaseLoad = load;
    }
}
