/*
 * Parses programs/info responses into EpgData and notifies two parties: the loader from
 * setInterfaceLoader, which must implement IEpgLoad, and an optional IEpgUpdater that can be
 * attached and detached. Every outcome (success, unsuccessful status, or exception with or without
 * a Call) reaches the loader first and then the updater if one is set.
 */
package nsk.ads.sdk.library.configurator.net.download.downloaders;

import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.data.EpgData;
import nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader;
import nsk.ads.sdk.library.configurator.net.interfaces.IEpgLoad;
import nsk.ads.sdk.library.configurator.net.interfaces.IEpgUpdater;
import nsk.ads.sdk.library.configurator.net.interfaces.parent.IBaseLoad;
import nsk.ads.sdk.library.configurator.parcer.EpgParser;

import okhttp3.OkHttpClient;

public class EpgDownloader extends BaseDownloader {

    public EpgDownloader(OkHttpClient client) {
        super(client);
    }

    private IEpgUpdater IEpgUpdater;

    public void setEpgUpdaterInterface(IEpgUpdater inter){
        IEpgUpdater = inter;
    }

    /**
     * The updater is cleared only when the same instance is passed, compared by reference, so an
     * older caller cannot detach a newer updater.
     */
    public void removeEpgUpdaterInterface(IEpgUpdater inter){
        if (IEpgUpdater == inter) {
            NLog.printResponse("Epg Interface removed");
            IEpgUpdater = null;
        }
    }

    @Override
    public void callBackDownloadError(okhttp3.Call call, String error) {
        ((IEpgLoad) IBaseLoad).onEpgLoadError(call, error);
        // If the cast to IEpgLoad above throws, control leaves here and the updater is not told
        // about this error.
        NLog.printResponse("Epg call error: " + error);
        if(IEpgUpdater != null){
            IEpgUpdater.onEpgUpdateError(call, error);
        }
    }

    @Override
    public void callBackDownloadSuccess(okhttp3.Call call, String data) {
        // The parsed EpgData is passed unchanged to both the loader and the updater.
        EpgData epgData = EpgParser.parseEpg(data);
        NLog.printResponse("Epg response parsed: " + epgData);
        ((IEpgLoad) IBaseLoad).onEpgLoadSuccess(epgData);
        if(IEpgUpdater != null){
            IEpgUpdater.onEpgUpdateSuccess(epgData);
        }
    }

    @Override
    public void callBackDownloadException(okhttp3.Call call, Exception e) {
        ((IEpgLoad) IBaseLoad).onEpgLoadError(call, e.getMessage());
        NLog.printResponse("Epg call error: " + e.getMessage());
        if(IEpgUpdater != null){
            IEpgUpdater.onEpgUpdateError(call, e.getMessage());
        }
    }

    @Override
    public void callBackDownloadException(Exception e){
        ((IEpgLoad) IBaseLoad).onEpgLoadError(e.getMessage());
        NLog.printResponse("Epg error: " + e.getMessage());
        if(IEpgUpdater != null){
            IEpgUpdater.onEpgUpdateError(e.getMessage());
        }
    }

    @Override
    public void setInterfaceLoader(IBaseLoad load) {
        IBaseLoad = load;
    }
}
