/*
 * Parses the DMP user-id response with DmpParser and delivers the DmpData to the loader, which
 * must implement IDmpLoad. HTTP errors and exceptions, with or without a Call, are forwarded to
 * the loader's onDownloadError and logged. The inherited IBaseLoad field must be set before any
 * callback arrives.
 */
package nsk.ads.sdk.library.configurator.net.download.downloaders;

import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.data.DmpData;
import nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader;
import nsk.ads.sdk.library.configurator.net.interfaces.IDmpLoad;
import nsk.ads.sdk.library.configurator.net.interfaces.parent.IBaseLoad;
import nsk.ads.sdk.library.configurator.parcer.DmpParser;

import okhttp3.OkHttpClient;

public class DmpDownloader extends BaseDownloader {

    public DmpDownloader(OkHttpClient client) {
        super(client);
    }

    @Override
    public void callBackDownloadError(okhttp3.Call call, String error) {
        IBaseLoad.onDownloadError(call, error);
        // The "1" and "2" suffixes in these log texts tell the unsuccessful-status path apart from
        // the exception-with-Call path.
        NLog.printResponse("Dmp call error 1: " + error);
    }

    @Override
    public void callBackDownloadSuccess(okhttp3.Call call, String data) {
        // Logged before parsing, so the raw body is kept in the log even if DmpParser throws.
        NLog.printResponse("Dmp response: " + data);
        DmpData dmpData = DmpParser.parseDmp(data);
        NLog.printResponse("Dmp response parsed: " + dmpData);
        ((IDmpLoad) IBaseLoad).onDmpConfigurationComplete(dmpData);
    }

    @Override
    public void callBackDownloadException(okhttp3.Call call, Exception e) {
        IBaseLoad.onDownloadError(call, e.getMessage());
        NLog.printResponse("Dmp call error 2: " + e.getMessage());
    }

    @Override
    public void callBackDownloadException(Exception e){
        IBaseLoad.onDownloadError(e.getMessage());
        NLog.printResponse("Dmp error: " + e.getMessage());
    }

    @Override
    public void setInterfaceLoader(IBaseLoad load) {
        IBaseLoad = load;
    }
}
