/*
 * Turns named SDK events into HTTP hits on tracking URLs and routes the results to two listeners.
 * sentEvent looks up the event's Track in TrackerHash and tells the configuration listener that
 * the event was sent. For each URL it fills placeholders, appends params and cleans the result
 * before handing it to EventSender. EventSender calls back into the IEventSenderInterface methods
 * here: success and plain errors go to INskConfigurationEvent, and failures with a status code go
 * to IMonitoringInterface. Both listeners are set after construction through the two setters, and
 * the callbacks do nothing while their listener is unset.
 */
package nsk.ads.sdk.library.configurator.trackerevents;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.tracker.MyTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;

import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfiguration;
import nsk.ads.sdk.library.configurator.data.EventWithStaticParams;
import nsk.ads.sdk.library.configurator.data.ExtendedEventParams;
import nsk.ads.sdk.library.configurator.data.MonitoringError;
import nsk.ads.sdk.library.configurator.data.MonitoringParams;
import nsk.ads.sdk.library.configurator.data.TrackerHash;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.interfaces.IEventSenderInterface;
import nsk.ads.sdk.library.configurator.interfaces.IMonitoringInterface;
import nsk.ads.sdk.library.configurator.interfaces.INskConfigurationEvent;
import nsk.ads.sdk.library.configurator.net.download.Url;
import nsk.ads.sdk.library.libsettings.globalparams.GlobalParamsSdk;

/**
 * Acts as EventSender's listener, so the callback methods below run on background threads, not on
 * the thread that called sentEvent.
 */
public class Tracker implements IEventSenderInterface {
    private final TrackerHash trackerHash;
    private final EventSender eventSender;

    private INskConfigurationEvent INskConfigurationEvent;

    private IMonitoringInterface IMonitoringInterface;

    /**
     * The sender is created here and wired back to this instance, so every request's outcome
     * returns through this class.
     */
    public Tracker(TrackerHash trackerHash) {
        this.trackerHash = trackerHash;
        eventSender = new EventSender();
        eventSender.setEventListener(this);
    }

    @NonNull
    public HashMap<TrackerEnum, ArrayList<String>> getTrackerEnumStringHashMap(@NonNull GlobalParamsSdk globalParamsSdk) {
        return trackerHash.getTrackerEnumStringHashMap(globalParamsSdk);
    }

    @Override
    public void onSuccess(TrackerEnum trackerEnum) {
        if (INskConfigurationEvent != null) INskConfigurationEvent.onSuccess(trackerEnum);
    }

    @Override
    public void onError(TrackerEnum trackerEnum) {
        if (INskConfigurationEvent != null) {
            INskConfigurationEvent.onError(trackerEnum);
        }
    }

    @Override
    public void onError(TrackerEnum trackerEnum, Exception exception) {
        if (INskConfigurationEvent != null) {
            INskConfigurationEvent.onError(trackerEnum, exception);
        }
    }

    /**
     * Used when the listener's onSuccess threw; the exception itself is not forwarded, only the
     * URL, status code and params, the same as the overload below.
     */
    @Override
    public void onError(TrackerEnum trackerEnum, Exception exception, String eventUrl, int responseCode, MonitoringParams monitoringParams) {
        if (IMonitoringInterface != null) {
            IMonitoringInterface.sentAdTrackingFailedEvent(monitoringParams, eventUrl, responseCode);
        }
    }

    @Override
    public void onError(TrackerEnum trackerEnum, String eventUrl, int responseCode, MonitoringParams monitoringParams) {
        if (IMonitoringInterface != null) {
            IMonitoringInterface.sentAdTrackingFailedEvent(monitoringParams, eventUrl, responseCode);
        }
    }

    public void sentEvent(@NonNull EventWithStaticParams eventWithStaticParams, @Nullable ExtendedEventParams extendedEventParams, MonitoringParams monitoringParams) {
        // A null result means no tracker is configured for this event; the else branch then
        // reports it through trackIsNull and sends nothing.
        TrackerHash.Track tracker = trackerHash.getTracker(eventWithStaticParams.getEventName());

        if (tracker != null) {
            INskConfigurationEvent.sentEvent(eventWithStaticParams.getEventName(), eventWithStaticParams.getEventEpochTimeMilliSeconds());

            // Each URL in the list gets its own copy of the substitutions and its own request.
            ArrayList<String> trackerUrls = trackerHash.getTrackerUrls(tracker, eventWithStaticParams);
            for (String eventUrl : trackerUrls) {

                if (extendedEventParams != null) {
                    if (!extendedEventParams.getParamsForPlaceholder().isEmpty()) {
                        // Keys are applied in index order, each on the output of the previous one,
                        // so text inserted by an earlier value can be matched again by a later
                        // key.
                        for (int i = 0; i < extendedEventParams.getParamsForPlaceholder().size(); i++) {
                            String key = extendedEventParams.getParamsForPlaceholder().keyAt(i);
                            String value = extendedEventParams.getParamsForPlaceholder().valueAt(i);
                            // The key is used as a regular expression, matched case-insensitively,
                            // and every match is replaced. The value is inserted as plain text.
                            eventUrl = eventUrl.replaceAll("(?i)" + key, Matcher.quoteReplacement(value));
                        }
                    }

                    // Appending happens after substitution, so the appended params are never
                    // touched by the placeholder keys.
                    if (!extendedEventParams.getParamsForAppend().isEmpty()) {
                        eventUrl = Url.appendParamsToUrl(eventUrl, extendedEventParams.getParamsForAppend());
                    }
                }

                String url = Url.clearUrlBeforeSend(eventUrl);

                // Only this event is also reported to MyTracker, once for each tracker URL in the
                // loop.
                if (eventWithStaticParams.getEventName() == TrackerEnum.AD_REQUEST_NO_WRAPPER) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    // The length is capped at 255. A 300-character url sends its first 255
                    // characters, and a shorter one is sent whole.
                    int getTrackerUrlLength = Math.min(url.length(), 255);

                    // The configuration id and the truncated URL go under these two fixed keys of
                    // the MyTracker event.
                    hashMap.put("NscIdKey", NskConfiguration.getNscId());
                    hashMap.put("TrackerUrlKey", url.substring(0, getTrackerUrlLength));

                    MyTracker.trackEvent(eventWithStaticParams.getEventName().name(), hashMap);
                }
                NLog.printEvent("eventUrl = " + url);
                // The monitoring params travel with the request and come back in the error
                // callbacks above if the status is not successful.
                eventSender.sendEvent(url, eventWithStaticParams.getEventName(), monitoringParams);
            }
        } else {
            if (INskConfigurationEvent != null)
                INskConfigurationEvent.trackIsNull(eventWithStaticParams.getEventName());
        }
    }

    /**
     * Ad errors skip the URL pipeline entirely and go straight to the monitoring listener.
     */
    public void sentMonitoringErrorEvent(MonitoringParams monitoringParams, MonitoringError monitoringError) {
        if (IMonitoringInterface != null) {
            IMonitoringInterface.sentAdErrorEvent(monitoringParams, monitoringError);
        }
    }

    /**
     * Maps each event to its monitoring call; events without a case here are ignored.
     */
    public void sentMonitoringEvent(TrackerEnum trackerEnum, MonitoringParams monitoringParams) {
        if (IMonitoringInterface != null) {
            switch (trackerEnum) {
                case AD_REQUEST_NO_WRAPPER:
                    IMonitoringInterface.sentAdRequestNoWrapper(monitoringParams);
                    break;
                case VAST_LOADED:
                    IMonitoringInterface.sentCreativeVastLoaded(monitoringParams);
                    break;
                case CLIENT_CREATIVE_START:
                    IMonitoringInterface.sentAdCreativeStart(monitoringParams);
                    break;
                case CLIENT_CREATIVE_1Q:
                    IMonitoringInterface.sentAdCreative1q(monitoringParams);
                    break;
                case CLIENT_CREATIVE_2Q:
                    IMonitoringInterface.sentAdCreative2q(monitoringParams);
                    break;
                case CLIENT_CREATIVE_3Q:
                    IMonitoringInterface.sentAdCreative3q(monitoringParams);
                    break;
                case CLIENT_CREATIVE_END:
                    IMonitoringInterface.sentAdCreativeEnd(monitoringParams);
                    break;
                case ADVERT_CLICK:
                    IMonitoringInterface.sentCreativeClickEvent(monitoringParams);
                    break;
                case CLIENT_AD_BLOCK_SKIP:
                    IMonitoringInterface.sentCreativeSkipEvent(monitoringParams);
                    break;
                case CLIENT_AD_LOADED:
                    IMonitoringInterface.sentCreativeLoadedEvent(monitoringParams);
                    break;
            }
        }
    }


    /**
     * Receives sent, success, error and missing-tracker notices.
     */
    public void setEventAndEventSenderInterface(INskConfigurationEvent iNskConfigurationEvent) {
        INskConfigurationEvent = iNskConfigurationEvent;
    }

    /**
     * Receives the monitoring events and the failures that carry a status code.
     */
    public void setMonitoringInterface(IMonitoringInterface iMonitoringInterface) {
        IMonitoringInterface = iMonitoringInterface;
    }

}
