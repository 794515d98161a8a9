/*
 * Receives the outcomes of the PBD request; a successful body is only logged, not parsed, and is
 * not passed to the loader. An unsuccessful status or an exception with a Call reaches the
 * loader's onDownloadError. An exception without a Call is only logged.
 */
package nsk.ads.sdk.library.configurator.net.download.downloaders;

import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader;
import nsk.ads.sdk.library.configurator.net.interfaces.parent.IBaseLoad;

import okhttp3.OkHttpClient;

public class PbdDownloader extends BaseDownloader {

    public PbdDownloader(OkHttpClient client) {
        super(client);
    }

    @Override
    public void callBackDownloadError(okhttp3.Call call, String error) {
        IBaseLoad.onDownloadError(call, error);
        NLog.printResponse("Pbd call error: " + error);
    }

    @Override
    public void callBackDownloadSuccess(okhttp3.Call call, String data) {
        NLog.printResponse("Pbd response: " + data);
    }

    @Override
    public void callBackDownloadException(okhttp3.Call call, Exception e) {
        IBaseLoad.onDownloadError(call, e.getMessage());
        NLog.printResponse("Pbd call error: " + e.getMessage());
    }

    @Override
    public void callBackDownloadException(Exception e){
        // Unlike the two-argument variant, this path does not notify the loader.
        NLog.printResponse("Pbd error: " + e.getMessage());
    }

    @Override
    public void setInterfaceLoader(IBaseLoad load) {
        IBaseLoad = load;
    }
}
