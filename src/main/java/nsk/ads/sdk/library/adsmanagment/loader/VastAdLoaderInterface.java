/*
 * Callback contract through which a VAST loader reports the start of a load, the request handed to
 * IMA, success with view and ads manager, failures, and extracted tracking URLs.
 */
package nsk.ads.sdk.library.adsmanagment.loader;

import androidx.annotation.NonNull;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdsManager;

import java.util.List;

import nsk.ads.sdk.library.adsmanagment.data.vast.VastView;
import nsk.ads.sdk.library.configurator.data.AdLoadParam;

import org.jetbrains.annotations.NotNull;

public interface VastAdLoaderInterface {
    void onTrackingUrlExtracted(@NotNull List<String> list);

    void sayLoadStarted();

    void vastAdsRequest(String str);

    /**
     * VastLoader sets the boolean to whether its loader name equals the string resource first.
     */
    void vastLoadedError(AdLoadParam adLoadParam, AdErrorEvent adErrorEvent, boolean z);

    void vastLoadedSuccess(VastView vastView, AdsManager adsManager, @NonNull AdLoadParam adLoadParam);
}
