package nsk.ads.sdk;

import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IPlayerManifestListener;
import nsk.ads.sdk.libsettings.advertisingIdtool.AdvertisingIdTool;

/**
 * Implementation of callback interfaces for NskAds components.
 * Forwards player manifest and advertising id callbacks to NskAds.
 */
public final class NskAdsCallbacks implements IPlayerManifestListener, AdvertisingIdTool.IAdvertisingId {

    /**
     * Owner that receives every forwarded callback. It is set once in the constructor and never
     * replaced.
     */
    public final NskAds ads;

    public NskAdsCallbacks(NskAds ads) {
        this.ads = ads;
    }

    @Override
    public void deliverManifest(Object manifest, long duration) {
        // Passes the manifest and its duration unchanged to NskAds, along with the owning
        // instance.
        NskAds.handleManifest(this.ads, manifest, duration);
    }

    @Override
    public void onSuccess(AdvertisingIdTool.Advertising ids) {
        NskAds.handleAdvertisingId(this.ads, ids);
    }
}
