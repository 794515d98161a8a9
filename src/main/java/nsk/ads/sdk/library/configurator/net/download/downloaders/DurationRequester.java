/*
 * Parses block-duration responses into DurationData and reports them to an optional
 * IDurationRequester listener rather than to the inherited loader. The listener can be set,
 * replaced or removed at any time. Each callback checks it for null, so with no listener the
 * outcomes are only logged. Successful parses reach onDurationRequestSuccess, errors and
 * exceptions reach onDurationRequestError, and a null parse result is only logged.
 */
package nsk.ads.sdk.library.configurator.net.download.downloaders;

import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.data.DurationData;
import nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader;
import nsk.ads.sdk.library.configurator.net.interfaces.IDurationRequester;
import nsk.ads.sdk.library.configurator.net.interfaces.parent.IBaseLoad;
import nsk.ads.sdk.library.configurator.parcer.DurationDataParser;

import okhttp3.OkHttpClient;

public class DurationRequester extends BaseDownloader {

    public DurationRequester(OkHttpClient client) {
        super(client);
    }

    private IDurationRequester IDurationRequester;

    public void setDurationRequestInterface(nsk.ads.sdk.library.configurator.net.interfaces.IDurationRequester inter){
        IDurationRequester = inter;
    }

    public void removeDurationRequestInterface(nsk.ads.sdk.library.configurator.net.interfaces.IDurationRequester inter){
        // The listener is cleared only when the same instance is passed, compared by reference, so
        // a caller holding an older listener cannot remove a newer one.
        if (IDurationRequester == inter) {
            NLog.printResponse("DurationData Interface removed");
            IDurationRequester = null;
        }
    }

    @Override
    public void callBackDownloadError(okhttp3.Call call, String error) {
        NLog.printResponse("DurationData call error: " + error);
        if(IDurationRequester != null){
            IDurationRequester.onDurationRequestError(call, error);
        }
    }

    @Override
    public void callBackDownloadSuccess(okhttp3.Call call, String data) {
        DurationData durationData = DurationDataParser.parseDuration(data);
        // When the parser returns null, only the log records it; the listener receives neither
        // success nor error.
        if(durationData != null){
            NLog.printResponse("DurationData response parsed: " + durationData);
            if(IDurationRequester != null){
                IDurationRequester.onDurationRequestSuccess(durationData);
            }
        }
        else{
            NLog.printResponse("DurationData ERROR");
        }

    }

    @Override
    public void callBackDownloadException(okhttp3.Call call, Exception e) {
        NLog.printResponse("DurationData call error: " + e.getMessage());
        if(IDurationRequester != null) {
            IDurationRequester.onDurationRequestError(call, e.getMessage());
        }
    }

    @Override
    public void callBackDownloadException(Exception e){
        NLog.printResponse("DurationData error: " + e.getMessage());
        if(IDurationRequester != null) {
            IDurationRequester.onDurationRequestError(e.getMessage());
        }
    }

    @Override
    public void setInterfaceLoader(IBaseLoad load) {
        IBaseLoad = load;
    }
}
