/*
 * Parses the main configuration response with ConfigurationParser and passes the Configuration to
 * the loader set through setInterfaceLoader, which must implement IConfLoad. HTTP errors and
 * exceptions, with or without a Call, are forwarded to the loader's onDownloadError and logged.
 * The inherited IBaseLoad field must be set before a download finishes.
 */
package nsk.ads.sdk.library.configurator.net.download.downloaders;

import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.data.Configuration;
import nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader;
import nsk.ads.sdk.library.configurator.net.interfaces.IConfLoad;
import nsk.ads.sdk.library.configurator.net.interfaces.parent.IBaseLoad;
import nsk.ads.sdk.library.configurator.parcer.ConfigurationParser;

import okhttp3.OkHttpClient;

public class ConfigurationDownloader extends BaseDownloader {

    public ConfigurationDownloader(OkHttpClient client) {
        super(client);
    }

    @Override
    public void callBackDownloadError(okhttp3.Call call, String error) {
        IBaseLoad.onDownloadError(call, error);
        NLog.printResponse("Main conf call error: " + error);
    }

    @Override
    public void callBackDownloadSuccess(okhttp3.Call call, String data) {
        // The raw body is logged before parsing, so it is recorded even when ConfigurationParser
        // or the loader throws.
        NLog.printResponse("Main conf response: " + data);
        Configuration configuration = ConfigurationParser.parseConfiguration(data);
        NLog.printResponse("Main conf response parsed: " + configuration);
        ((IConfLoad) IBaseLoad).onConfigurationSuccess(configuration);
    }

    @Override
    public void callBackDownloadException(okhttp3.Call call, Exception e) {
        IBaseLoad.onDownloadError(call, e.getMessage());
        NLog.printResponse("Main conf call error: " + e.getMessage());
    }

    /**
     * No Call exists on this path, so the loader receives only the message.
     */
    @Override
    public void callBackDownloadException(Exception e){
        IBaseLoad.onDownloadError(e.getMessage());
        NLog.printResponse("Main conf error: " + e.getMessage());
    }

    @Override
    public void setInterfaceLoader(IBaseLoad load) {
        IBaseLoad = load;
    }
}
