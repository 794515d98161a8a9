/*
 * Parses stub responses with StubParser and delivers the result to the loader set through
 * setInterfaceLoader, which must implement IStubLoad. An unsuccessful status and exceptions, with
 * or without a Call, go to the loader's onDownloadError and are logged. The inherited IBaseLoad
 * field must be set before any callback arrives.
 */
package nsk.ads.sdk.library.configurator.net.download.downloaders;

import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader;
import nsk.ads.sdk.library.configurator.net.interfaces.IStubLoad;
import nsk.ads.sdk.library.configurator.net.interfaces.parent.IBaseLoad;
import nsk.ads.sdk.library.configurator.parcer.StubParser;

import okhttp3.OkHttpClient;

import org.json.JSONException;

public class StubDownloader extends BaseDownloader {

    public StubDownloader(OkHttpClient client) {
        super(client);
    }

    @Override
    public void callBackDownloadError(okhttp3.Call call, String error) {
        IBaseLoad.onDownloadError(call, error);
        NLog.printResponse("Stub call error: " + error);
    }

    @Override
    public void callBackDownloadSuccess(okhttp3.Call call, String data) {
        NLog.printResponse("Stub response: " + data);
        // Only JSONException from parsing is handled here, by logging it and reporting a download
        // error to the loader. Other exceptions, including a failed cast, propagate to Requester.
        try {
            ((IStubLoad) IBaseLoad).onStubConfigurationComplete(StubParser.parseResponse(data));
            // Reached only after the loader's handler returns normally.
            NLog.printConfLog("Stub parser success.");
        } catch (JSONException e) {
            e.printStackTrace();
            NLog.printConfLog("Stub parser error: " + e.getMessage());
            // The parse message reaches the loader through the same onDownloadError used for HTTP
            // failures, so the method called does not tell the two cases apart.
            IBaseLoad.onDownloadError(call, e.getMessage());
        }
    }

    @Override
    public void callBackDownloadException(okhttp3.Call call, Exception e) {
        IBaseLoad.onDownloadError(call, e.getMessage());
        NLog.printResponse("Stub call error: " + e.getMessage());
    }

    @Override
    public void callBackDownloadException(Exception e){
        IBaseLoad.onDownloadError(e.getMessage());
        NLog.printResponse("Stub error: " + e.getMessage());
    }

    @Override
    public void setInterfaceLoader(IBaseLoad load) {
        IBaseLoad = load;
    }
}
