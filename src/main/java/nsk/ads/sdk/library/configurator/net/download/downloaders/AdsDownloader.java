/*
 * Turns the ads response body into an AdsMap and hands it to the loader set through
 * setInterfaceLoader, which must implement IAdsLoad. HTTP errors and exceptions, with or without a
 * Call, are forwarded to the loader's onDownloadError and logged. The inherited IBaseLoad field
 * must be set before any callback arrives, since every callback dereferences it.
 */
package nsk.ads.sdk.library.configurator.net.download.downloaders;

import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.data.AdsMap;
import nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader;
import nsk.ads.sdk.library.configurator.net.interfaces.IAdsLoad;
import nsk.ads.sdk.library.configurator.net.interfaces.parent.IBaseLoad;
import nsk.ads.sdk.library.configurator.parcer.AdsParser;

import okhttp3.OkHttpClient;

public class AdsDownloader extends BaseDownloader {

    public AdsDownloader(OkHttpClient client) {
        super(client);
    }

    @Override
    public void callBackDownloadError(okhttp3.Call call, String error) {
        IBaseLoad.onDownloadError(call, error);
        NLog.printResponse("Ads call error: " + error);
    }

    @Override
    public void callBackDownloadSuccess(okhttp3.Call call, String data) {
        // Only the upper-case escapes %7B and %7D are turned back into braces before parsing; for
        // example "%7B"a":1%7D" becomes "{"a":1}", while a lower-case %7b stays as it is.
        String normalJson = data.replaceAll("%7B","{").replaceAll("%7D","}");
        NLog.printResponse("Ads response: " + normalJson);
        AdsMap adsMap = AdsParser.parseAds(normalJson);
        // A loader that does not implement IAdsLoad makes the cast below throw ClassCastException;
        // when this runs from Requester's success path, that exception returns through
        // callBackDownloadException(call, e).
        NLog.printResponse("Ads response parsed: " + adsMap);
        ((IAdsLoad) IBaseLoad).onAdsConfigurationComplete(adsMap);
    }

    @Override
    public void callBackDownloadException(okhttp3.Call call, Exception e) {
        IBaseLoad.onDownloadError(call, e.getMessage());
        NLog.printResponse("Ads call error: " + e.getMessage());
    }

    @Override
    public void callBackDownloadException(Exception e){
        IBaseLoad.onDownloadError(e.getMessage());
        NLog.printResponse("Ads error: " + e.getMessage());
    }

    @Override
    public void setInterfaceLoader(IBaseLoad load) {
        IBaseLoad = load;
    }
}
