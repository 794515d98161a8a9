// Stand-in for the outside NSK ads SDK (nsk.ads.sdk, not served by Maven Central): what EventSender
// tells about one tracking event it sent: success, or an error (with the exception, and with the
// URL, HTTP status and monitoring parameters when the server answered). Tracker implements it.
package nsk.ads.sdk.library.configurator.interfaces;

import nsk.ads.sdk.library.configurator.data.MonitoringParams;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

public interface IEventSenderInterface {
    void onSuccess(TrackerEnum trackerEnum);

    void onError(TrackerEnum trackerEnum);

    void onError(TrackerEnum trackerEnum, Exception exception);

    void onError(TrackerEnum trackerEnum, String eventUrl, int responseCode, MonitoringParams monitoringParams);

    void onError(TrackerEnum trackerEnum, Exception exception, String eventUrl, int responseCode, MonitoringParams monitoringParams);
}
