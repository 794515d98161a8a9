/*
 * Serves as the public entry point of the ad SDK. It owns an NskConfiguration that downloads
 * server settings and a MainAdsManager that plays ad blocks, and it relays their callbacks to the
 * host's listeners. A typical host builds it, sets listeners, calls initializationsAdsLogic to
 * create the manager and its view, registers a player, and then calls loadConfiguration; when the
 * download finishes, onConfigurationDone hands the ad data to the manager. Player manifests pass
 * through setManifest or setMedia3Manifest, which turn HLS tags or DASH event payloads into data
 * for the manager. Preroll and pauseroll requests must pass frequency and start-delay checks,
 * which use timestamps recorded from playback callbacks.
 */
package nsk.ads.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.EventStream;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.my.tracker.MyTracker;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nsk.ads.sdk.interfaces.NskAdsExtendedListener;
import nsk.ads.sdk.interfaces.NskAdsListener;
import nsk.ads.sdk.interfaces.NskMonitoringListener;
import nsk.ads.sdk.library.adsmanagment.MainAdsManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest.DashDataObject;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IAdsBlockPlaying;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IPlayerManifestListener;
import nsk.ads.sdk.library.common.logs.ILogPublic;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfiguration;
import nsk.ads.sdk.library.configurator.data.MonitoringError;
import nsk.ads.sdk.library.configurator.data.MonitoringParams;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.configurator.enums.SdkMode;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.interfaces.IConfPrepared;
import nsk.ads.sdk.library.configurator.interfaces.IEventInterface;
import nsk.ads.sdk.library.configurator.interfaces.IMonitoringInterface;
import nsk.ads.sdk.libsettings.advertisingIdtool.AdvertisingIdTool;
import nsk.ads.sdk.libsettings.globalparams.EverestParams;
import nsk.ads.sdk.libsettings.globalparams.GlobalParams;
import nsk.ads.sdk.libsettings.net.NetworkTimeouts;

/**
 * Carries Media3's UnstableApi opt-in because its methods take Media3 ExoPlayer and PlayerView and
 * read Media3 manifest classes.
 */
@UnstableApi
public final class NskAds {
    /**
     * Key handed to MyTracker.initTracker in initMyTracker.
     */
    private final static String SDK_KEY = "YOUR_MYTRACKER_SDK_KEY";
    /**
     * Bundle key under which getStateBundle stores timeContentStart and the Bundle constructor
     * reads it back, with 0 as the default when the key is absent.
     */
    private static final String TIME_CONTENT_START_TAG = "timeContentStart";
    /**
     * Markers around the payload extracted from a DASH event's message data. The start marker is
     * passed to String.split as a regular expression, which matches it literally because it
     * contains no regex metacharacters.
     */
    public static final String BINARY_START_TAG = "<Binary>";
    public static final String BINARY_END_TAG = "</Binary>";
    /**
     * Loading timeout in milliseconds that loadAndShowPrerolls passes to showPrerollAds.
     */
    private static final long START_STUB_LONG = 4000L;
    /**
     * Delay in milliseconds before a tracker event is forwarded to an extended listener's onEvent.
     */
    private static final int eventDelay = 500;

    /**
     * Set only by the Builder constructor; all three are null after the Bundle constructor, which
     * does not run initConfiguration.
     */
    private final GlobalParams globalParams;
    private final NetworkTimeouts networkTimeouts;
    private final EverestParams everestParams;
    /**
     * Created by initializationsAdsLogic and cleared by forceRelease; many callers check it and do
     * nothing while it is null, whereas setDashObject and setHlsManifest throw instead.
     */
    private MainAdsManager mainAdsManager;
    private NskConfiguration nskConfiguration;
    /**
     * Holds either a plain or an extended listener; extended-only callbacks are delivered only
     * after an instanceof NskAdsExtendedListener check.
     */
    private NskAdsListener nskAdsListener;
    private NskMonitoringListener nskMonitoringListener;
    /**
     * Main-looper handler, created lazily on the first tracker event forwarded to an extended
     * listener.
     */
    private Handler eventDelayHandler;
    /**
     * Wall-clock times in ms when the last pauseroll or preroll block stopped playing. A value of
     * 0 means none yet, which makes the first frequency check pass because the difference then
     * equals the current epoch time.
     */
    private long timeLastPauserollBlockFinish = 0L;
    private long timeLastPrerollBlockFinish = 0L;

    /**
     * Taken from the downloaded configuration in onConfigurationDone; several methods act only in
     * EXTERNAL_CONTROL mode. Volatile so a write is visible to other threads that read it.
     */
    private volatile SdkMode sdkMode = SdkMode.DEFAULT;

    /**
     * Time of first content playback, set once by firstPlayingContent and carried through
     * getStateBundle and the Bundle constructor.
     */
    private long timeContentStart = 0L;
    /**
     * Stamped when configuration succeeds; isPrerollOrPauserollAllowByAdDeniedTimeout measures the
     * start delay from this moment.
     */
    private long sessionStartTime = 0L;

    // Интерфейс состояния получения конфигурации с сервера
    private final IConfPrepared iConfPreparedListener = new IConfPrepared() {
        @Override
        public void onConfigurationDone() {
            // Everything is skipped when initializationsAdsLogic has not run yet, so the host is
            // not told about success either; the manager must exist before the download completes.
            if (mainAdsManager != null) {
                sessionStartTime = System.currentTimeMillis();
                sdkMode = nskConfiguration.getConfiguration().sdkMode();
                prepareDataAds(); // Конфигурация подгружена, данные получены - начинаем готовить Ads к выводу на экран
                // The manager is flagged as configured only after prepareDataAds has handed it the
                // ad data, and before the host is notified, so a host that requests prerolls from
                // its onConfigurationDone callback reaches a manager that already has data.
                mainAdsManager.setConfigurationDone(true);
                if (nskAdsListener != null) {
                    NLog.printCommon("### Call Listener onConfigurationDone");
                    nskAdsListener.onConfigurationDone();
                }
                List<String> versionsTesting = NskConfiguration.getVersionsDebug();
                // MyTracker starts only when the debug versions list contains one of the two
                // listed entries; initMyTracker then needs the main view's context to be an
                // Activity.
                if (versionsTesting != null && (versionsTesting.contains("70504") || versionsTesting.contains("All")))
                    initMyTracker(mainAdsManager.getMainView().getContext(), NskConfiguration.getNscId());

            }
        }

        @Override
        public void onConfigurationError(String errorMessage) {
            // Unlike success, failure reaches the host even when the manager does not exist yet.
            if (nskAdsListener != null) {
                nskAdsListener.onConfigurationError(errorMessage);
            }
            if (mainAdsManager != null) {
                mainAdsManager.setConfigurationDone(false);
            }
        }
    };

    /**
     * Builds the manager's record for event j of an ExoPlayer2 DASH event stream. It pairs the
     * event id, its presentation time in microseconds, the stream timescale and the event duration
     * with the manifest publish time, the buffer depth and the caller's sync time.
     */
    @NonNull
    private static DashDataObject getDashDataObject(EventStream eventStream, int j, long lastChunkPublishTime, long timeShiftBufferDepthMs, long syncLocalTime) {
        EventMessage eventMessage = eventStream.events[j];

        // Message bytes are decoded as UTF-8 before the markers are searched.
        String messageString = new String(eventMessage.messageData, StandardCharsets.UTF_8);

        // The event payload must contain "<Binary>"; the part after its first occurrence, up to
        // "</Binary>", becomes message64. For "x<Binary>abc</Binary>y" the result is "abc".
        // Without the opening tag, index 1 does not exist and an ArrayIndexOutOfBoundsException
        // is thrown; setManifest skips such events before calling this.
        String[] splitBinary = messageString.split(BINARY_START_TAG);
        String message64 = splitBinary[1].split(BINARY_END_TAG)[0];

        // Argument order must match the DashDataObject constructor: publish time, buffer depth,
        // id, presentation time, timescale, duration, payload, sync time.
        return new DashDataObject(
                lastChunkPublishTime,
                timeShiftBufferDepthMs,
                eventMessage.id,
                eventStream.presentationTimesUs[j],
                eventStream.timescale,
                eventMessage.durationMs,
                message64,
                syncLocalTime);
    }

    /**
     * Performs the same extraction as getDashDataObject, but for Media3 EventStream and
     * EventMessage, which are distinct classes from ExoPlayer2's and so need their own method; the
     * same start-marker precondition applies, and setMedia3Manifest checks it before calling.
     */
    @NonNull
    private static DashDataObject getMedia3DashDataObject(androidx.media3.exoplayer.dash.manifest.EventStream stream, int j, long lastChunkPublishTime, long timeShiftBufferDepthMs, long syncLocalTime) {
        androidx.media3.extractor.metadata.emsg.EventMessage eventMessage = stream.events[j];

        String messageString = new String(eventMessage.messageData, StandardCharsets.UTF_8);

        String[] splitBinary = messageString.split(BINARY_START_TAG);
        String message64 = splitBinary[1].split(BINARY_END_TAG)[0];

        return new DashDataObject(
                lastChunkPublishTime,
                timeShiftBufferDepthMs,
                eventMessage.id,
                stream.presentationTimesUs[j],
                stream.timescale,
                eventMessage.durationMs,
                message64,
                syncLocalTime);
    }

    /**
     * Manifests the manager reports for a registered player, together with their sync time, are
     * passed on to setManifest.
     */
    private final IPlayerManifestListener iPlayerManifestListener = (manifest, syncLocalTime) -> setManifest(manifest, syncLocalTime);

    /**
     * Receives playback state from the manager (attached in loadConfiguration) and forwards it to
     * the host listener. It also records block end times for the frequency checks.
     */
    private final IAdsBlockPlaying iAdsBlockPlaying = new IAdsBlockPlaying() {
        @Override
        public void adsVideoPlaying(boolean playing, AdType adsType) {

            if (nskAdsListener != null) {
                NLog.printCommon("onAdsPlaying() called with " + playing + " and " + adsType);
                nskAdsListener.onAdsPlaying(playing, adsType);
            }
        }

        @Override
        public void onPrerollBlockPlaying(boolean playing) {

            NLog.printCommon("onPrerollBlockPlaying(boolean " + playing + ")");
            // Only the end of a block is stamped; isPrerollAllowByFrequencyLimit measures from
            // this time.
            if (!playing)
                timeLastPrerollBlockFinish = System.currentTimeMillis();

            if (nskAdsListener != null) {
                nskAdsListener.onPreRollBlockPlaying(playing);
            }
        }

        @Override
        public void onMidrollBlockPlaying(boolean playing) {
            if (nskAdsListener != null) {
                nskAdsListener.onMidrollBlockPlaying(playing);
            }
        }

        @Override
        public void onPauseRollBlockPlaying(boolean playing) {
            // End of a pauseroll block is stamped for isPauserollAllowByFrequencyLimit.
            if (!playing)
                timeLastPauserollBlockFinish = System.currentTimeMillis();

            if (nskAdsListener != null) {
                nskAdsListener.onPauseRollBlockPlaying(playing);
            }
        }

        @Override
        public void onPauserollVideoReady() {
            if (nskAdsListener != null) {
                nskAdsListener.onPauseRollBlockReadyToPlay();
            }
        }

        @Override
        public void onMidrollVideoReady() {
            // A plain listener has no counterpart callback, so this event is dropped for it.
            if (nskAdsListener != null && nskAdsListener instanceof NskAdsExtendedListener) {
                ((NskAdsExtendedListener) nskAdsListener).onFirstMediaReady();
            }
        }

        @Override
        public void setExternalPlayerViewVisibility(int state) {
            // Visibility and volume changes reach the host only in EXTERNAL_CONTROL mode and only
            // through an extended listener; in every other case they are ignored here.
            if (sdkMode == SdkMode.EXTERNAL_CONTROL) {
                if (nskAdsListener != null && nskAdsListener instanceof NskAdsExtendedListener) {
                    ((NskAdsExtendedListener) nskAdsListener).setPlayerViewVisibility(state);
                }
            }
        }

        @Override
        public void setVolume(float volume) {
            if (sdkMode == SdkMode.EXTERNAL_CONTROL) {
                if (nskAdsListener != null && nskAdsListener instanceof NskAdsExtendedListener) {
                    ((NskAdsExtendedListener) nskAdsListener).setVolume(volume);
                }
            }
        }

        @Override
        public void adBlockFailure(AdType adsType) {
            if (nskAdsListener != null) {
                nskAdsListener.adBlockFailure(adsType);
            }
        }

        @Override
        public void onScheduledAdBreakStart(long startTime, long deadLine) {
            if (nskAdsListener != null) {
                nskAdsListener.onScheduledAdBreakStart(startTime, deadLine);
            }
        }

        @Override
        public void onScheduledAdBreakEnd() {
            if (nskAdsListener != null) {
                nskAdsListener.onScheduledAdBreakEnd();
            }
        }

        @Override
        public void adListEnded(AdType adsType) {
            if (nskAdsListener != null) {
                nskAdsListener.adListEnded(adsType);
            }
        }

        @Override
        public void onVastAdClicked(AdType adsType) {
            if (nskAdsListener != null) {
                nskAdsListener.onAdsClicked(adsType);
            }
        }

        @Override
        public void onVastAdPaused(AdType adsType) {
            if (nskAdsListener != null) {
                nskAdsListener.onAdPaused(adsType);
            }
        }

        @Override
        public void onVastAdResumed(AdType adsType) {
            if (nskAdsListener != null) {
                nskAdsListener.onAdResumed(adsType);
            }
        }

        @Override
        public void firstPlayingContent() {
            // Only the first call counts: later calls keep the original time, and a value restored
            // from a Bundle is not overwritten.
            if (timeContentStart == 0L)
                timeContentStart = System.currentTimeMillis();
        }
    };

    /**
     * Forwards each monitoring report one-to-one to the monitoring listener's matching on* method;
     * reports are dropped while no listener is set.
     */
    private final IMonitoringInterface IMonitoringInterface = new IMonitoringInterface() {
        @Override
        public void sentAdCreative1q(MonitoringParams monitoringParams) {
            if (nskMonitoringListener != null) {
                nskMonitoringListener.onAdCreative1q(monitoringParams);
            }
        }

        @Override
        public void sentAdCreative2q(MonitoringParams monitoringParams) {
            if (nskMonitoringListener != null) {
                nskMonitoringListener.onAdCreative2q(monitoringParams);
            }
        }

        @Override
        public void sentAdCreative3q(MonitoringParams monitoringParams) {
            if (nskMonitoringListener != null) {
                nskMonitoringListener.onAdCreative3q(monitoringParams);
            }
        }

        @Override
        public void sentAdCreativeEnd(MonitoringParams monitoringParams) {
            if (nskMonitoringListener != null) {
                nskMonitoringListener.onAdCreativeEnd(monitoringParams);
            }
        }

        @Override
        public void sentAdCreativeStart(MonitoringParams monitoringParams) {
            if (nskMonitoringListener != null) {
                nskMonitoringListener.onAdCreativeStart(monitoringParams);
            }
        }

        @Override
        public void sentAdErrorEvent(MonitoringParams monitoringParams, MonitoringError monitoringError) {
            if (nskMonitoringListener != null) {
                nskMonitoringListener.onAdError(monitoringParams, monitoringError);
            }
        }

        @Override
        public void sentAdRequestNoWrapper(MonitoringParams monitoringParams) {
            if (nskMonitoringListener != null) {
                nskMonitoringListener.onAdRequestNoWrapper(monitoringParams);
            }
        }

        @Override
        public void sentAdTrackingFailedEvent(MonitoringParams monitoringParams, String s, int i) {
            if (nskMonitoringListener != null) {
                nskMonitoringListener.onAdTrackingFailed(monitoringParams, s, i);
            }
        }

        @Override
        public void sentCreativeClickEvent(MonitoringParams monitoringParams) {
            if (nskMonitoringListener != null) {
                nskMonitoringListener.onAdCreativeClick(monitoringParams);
            }
        }

        @Override
        public void sentCreativeLoadedEvent(MonitoringParams monitoringParams) {
            if (nskMonitoringListener != null) {
                nskMonitoringListener.onAdCreativeLoaded(monitoringParams);
            }
        }

        @Override
        public void sentCreativeSkipEvent(MonitoringParams monitoringParams) {
            if (nskMonitoringListener != null) {
                nskMonitoringListener.onAdCreativeSkip(monitoringParams);
            }
        }

        @Override
        public void sentCreativeVastLoaded(MonitoringParams monitoringParams) {
            if (nskMonitoringListener != null) {
                nskMonitoringListener.onAdCreativeVastLoaded(monitoringParams);
            }
        }
    };

    /**
     * Turns tracker events into delayed onEvent calls on an extended listener.
     */
    private final IEventInterface IEventInterface = new IEventInterface() {
        @Override
        public void trackIsNull(TrackerEnum event) {
        }

        @Override
        public void sentEvent(TrackerEnum event, String value) {
            NLog.printEvent(event.name() + " :event callback");
            // Events that arrive while only a plain listener, or none, is set are dropped, and no
            // handler is created for them.
            if (nskAdsListener != null && nskAdsListener instanceof NskAdsExtendedListener) {
                if (eventDelayHandler == null)
                    eventDelayHandler = new Handler(Looper.getMainLooper());

                // Only the nine listed events are forwarded; every other TrackerEnum value falls
                // through the switch and is ignored.
                switch (event) {
                    case INIT_END:
                    case CLIENT_CREATIVE_START:
                    case CLIENT_CREATIVE_END:
                    case CLIENT_STUB_START:
                    case CLIENT_STUB_END:
                    case CLIENT_AD_BLOCK_SKIP:
                    case ADVERT_CLICK:
                    case CLIENT_AD_BLOCK_START:
                    case CLIENT_AD_BLOCK_END:
                        // Posting to the main looper delivers the callback on the UI thread 500 ms
                        // later. The listener is re-read when the task runs, so if it was replaced
                        // by a plain listener or cleared in the meantime, the event is dropped.
                        eventDelayHandler.postDelayed(() -> {
                            NskAdsListener listener = nskAdsListener;
                            if (listener instanceof NskAdsExtendedListener)
                                ((NskAdsExtendedListener) listener).onEvent(event, value);
                        }, eventDelay);
                        break;
                }
            }
        }
    };

    private final ILogPublic iLogPublic = new ILogPublic() {
        @Override
        public void printSctePublic(String adTitle) {
            if (nskAdsListener != null) {
            }
        }
    };

    /**
     * Used by Builder.build. Configuration setup starts at once, so globalParams and
     * networkTimeouts must be non-null here.
     */
    public NskAds(Builder builder) {
        this.globalParams = builder.globalParams;
        this.networkTimeouts = builder.networkTimeouts;
        this.everestParams = builder.everestParams;
        initConfiguration();
    }

    /**
     * Restores an instance from a Bundle produced by getStateBundle: the configuration rebuilds
     * itself from that Bundle and gets the same three callbacks as in initConfiguration, while the
     * Builder parameters stay null.
     */
    public NskAds(Bundle bundle) {
        this.globalParams = null;
        this.networkTimeouts = null;
        this.everestParams = null;
        this.timeContentStart = bundle.getLong(TIME_CONTENT_START_TAG, 0L);
        this.nskConfiguration = new NskConfiguration(bundle);
        this.nskConfiguration.setConfPrepared(iConfPreparedListener);
        this.nskConfiguration.setEventInterface(IEventInterface);
        this.nskConfiguration.setMonitoringInterface(IMonitoringInterface);
    }

    /**
     * Устанавливает мета информацию для рекламных видео дорожек, которая будет преобразована во внутренний кэш
     *
     * @param dashObject - данные события, распарсенные из DASH манифеста
     */
    public void setDashObject(DashDataObject dashObject) {
        // Requires initializationsAdsLogic to have run and forceRelease not to have run since;
        // otherwise it throws instead of dropping the data.
        if (this.mainAdsManager != null) {
            this.mainAdsManager.parseDashObject(dashObject);
            return;
        }
        throw new IllegalStateException("Nsk Sdk not initialized correctly");
    }

    /**
     * Устанавливает мета информацию для рекламных видео дорожек, которая будет преобразована во внутренний кэш
     *
     * @param hlsManifest - List<String> valid manifest tags
     */
    public void setHlsManifest(ArrayList<String> hlsManifest, long syncLocalTime) {
        // Same precondition as setDashObject; the tags are passed to the manager together with the
        // caller's sync time.
        if (this.mainAdsManager != null) {
            this.mainAdsManager.parseHlsManifest(hlsManifest, syncLocalTime);
            return;
        }
        throw new IllegalStateException("Nsk Sdk not initialized correctly");
    }

    /**
     * Устанавливает мета информацию для рекламных видео дорожек, которая будет преобразована во внутренний кэш
     *
     * @param manifest - allowed types is
     *                 HlsManifest - Exoplayer2 HlsManifest
     *                 DashManifest - Exoplayer2 DashManifest
     */
    public void setManifest(Object manifest, long syncLocalTime) {
        // HLS case: every tag line of the media playlist is copied into a new ArrayList and handed
        // over with the sync time.
        if (manifest instanceof HlsManifest) {
            var hlsManifest = (HlsManifest) manifest;
            List<String> tags = hlsManifest.mediaPlaylist.tags;
            this.setHlsManifest(new ArrayList<>(tags), syncLocalTime);
        } else if (manifest instanceof DashManifest) {
            var dashManifest = (DashManifest) manifest;
            long timeShiftBufferDepthMs;
            // DASH case: walks every period, every event stream and every event, and hands one
            // DashDataObject per usable event to the manager in that order.
            for (int i = 0; i < dashManifest.getPeriodCount(); i++) {
                var period = dashManifest.getPeriod(i);
                for (int j = 0; j < period.eventStreams.size(); j++) {
                    EventStream eventStream = period.eventStreams.get(j);
                    for (int k = 0; k < eventStream.events.length; k++) {
                        // Skips events with no text after the start marker. Because split drops
                        // trailing empty strings, a payload such as "x<Binary>" also yields a
                        // single part and is skipped, which keeps getDashDataObject from reading
                        // past the array.
                        if (new String(eventStream.events[k].messageData, StandardCharsets.UTF_8).split(BINARY_START_TAG).length < 2)
                            continue;

                        // A missing or non-positive buffer depth (ExoPlayer reports unset times as
                        // a negative constant) is sent as 0; the value is the same for every event
                        // of one manifest.
                        if (dashManifest.timeShiftBufferDepthMs > 0)
                            timeShiftBufferDepthMs = dashManifest.timeShiftBufferDepthMs;
                        else
                            timeShiftBufferDepthMs = 0;

                        DashDataObject dashDataObject = getDashDataObject(
                                eventStream,
                                k,
                                dashManifest.publishTimeMs,
                                timeShiftBufferDepthMs,
                                syncLocalTime);

                        this.setDashObject(dashDataObject);
                    }
                }
            }
        } else if (manifest instanceof androidx.media3.exoplayer.hls.HlsManifest || manifest instanceof androidx.media3.exoplayer.dash.manifest.DashManifest) {
            // A Media3 manifest is rejected with an exception that names the right method; any
            // other object, including null, is only logged.
            throw new IllegalStateException("Manifest from Media3 should be used, not Exoplayer2! Use setMedia3Manifest() instead of setManifest()");
        } else {
            NLog.printConfLog("No HLS or DASH manifest!");
        }
    }

    /**
     * Устанавливает мета информацию для рекламных видео дорожек, которая будет преобразована во внутренний кэш
     *
     * @param manifest - allowed types is
     *                 androidx.media3.exoplayer.hls.HlsManifest - Media3 HlsManifest
     *                 androidx.media3.exoplayer.dash.manifest.DashManifest - Media3 DashManifest
     */
    public void setMedia3Manifest(Object manifest, long syncLocalTime) {
        // Media3 counterpart of setManifest, with the same walk, skip rule and buffer-depth
        // handling; ExoPlayer2 manifests are rejected here in the reverse direction.
        if (manifest instanceof androidx.media3.exoplayer.hls.HlsManifest) {
            var hlsManifest = (androidx.media3.exoplayer.hls.HlsManifest) manifest;
            List<String> tags = hlsManifest.mediaPlaylist.tags;
            this.setHlsManifest(new ArrayList<>(tags), syncLocalTime);
        } else if (manifest instanceof androidx.media3.exoplayer.dash.manifest.DashManifest) {
            var dashManifest = (androidx.media3.exoplayer.dash.manifest.DashManifest) manifest;
            long timeShiftBufferDepthMs;
            for (int i = 0; i < dashManifest.getPeriodCount(); i++) {
                var period = dashManifest.getPeriod(i);
                for (int j = 0; j < period.eventStreams.size(); j++) {
                    androidx.media3.exoplayer.dash.manifest.EventStream eventStream = period.eventStreams.get(j);
                    for (int k = 0; k < eventStream.events.length; k++) {
                        if (new String(eventStream.events[k].messageData, StandardCharsets.UTF_8).split(BINARY_START_TAG).length < 2)
                            continue;

                        if (dashManifest.timeShiftBufferDepthMs > 0)
                            timeShiftBufferDepthMs = dashManifest.timeShiftBufferDepthMs;
                        else
                            timeShiftBufferDepthMs = 0;

                        DashDataObject dashDataObject = getMedia3DashDataObject(
                                eventStream,
                                k,
                                dashManifest.publishTimeMs,
                                timeShiftBufferDepthMs,
                                syncLocalTime);

                        this.setDashObject(dashDataObject);
                    }
                }
            }
        } else if (manifest instanceof HlsManifest || manifest instanceof DashManifest) {
            throw new IllegalStateException("Manifest from Exoplayer2 should be used, not Media3! Use setManifest() instead of setMedia3Manifest()");
        } else {
            NLog.printConfLog("No HLS or DASH manifest!");
        }
    }

    /**
     * Builds the configuration from the Builder's parameter bundles and attaches the result,
     * tracker-event and monitoring callbacks before any download can start.
     */
    private void initConfiguration() {
        NLog.printConfLog("initConfiguration");
        nskConfiguration = new NskConfiguration(
                this.globalParams.getGlobalParamsBundle(),
                this.networkTimeouts.getNetworkTimeoutsBundle(),
                this.everestParams);
        this.nskConfiguration.setConfPrepared(iConfPreparedListener);
        this.nskConfiguration.setEventInterface(IEventInterface);
        this.nskConfiguration.setMonitoringInterface(IMonitoringInterface);
    }

    // Подготовка данных рекламы к воспроизведению
    public void prepareDataAds() {
        NLog.printConfLog("prepareDataAds");
        // Passes the downloaded ad data, the stub map and the ad-as-stub URL to the manager. It
        // does nothing before initializationsAdsLogic and is also called from onConfigurationDone.
        if (mainAdsManager != null)
            mainAdsManager.prepareDataAds(this.nskConfiguration.getDataAds(), this.nskConfiguration.getStubMap(), this.nskConfiguration.getAdsAsStubUrl());
    }

    /**
     * Получить карту трекеров в виде HashMap<TrackerEnum, ArrayList<String>>
     */
    public HashMap<TrackerEnum, ArrayList<String>> getTrackerUrlMap() {
        // Delegates straight to the configuration, which either constructor sets.
        return nskConfiguration.getTrackerUrlMap();
    }

    /*Обработчик необходимости получения значения gaid*/
    public void getAdvertisingId(Context context) {
        // The fetched identifier is stored in the configuration from the tool's callback, so it is
        // present only after that callback has run.
        new AdvertisingIdTool(context, advertising -> {
            NLog.printConfLog("GAID == " + advertising.advertisingId());
            nskConfiguration.setAdvertisingId(advertising);
        }).fetchAdvertisingId();
    }

    /* Методы обработки жизненного цикла SDK приложения */
    public void onResume() {
        if (mainAdsManager != null) {
            NLog.printConfLog("onResume NSK SDK");
            // Resuming lifts the pause request on the manager; onPause and onAdClickedExit both
            // set it.
            mainAdsManager.requestPauseAds(false);
        }
    }

    public void onPause() {
        if (mainAdsManager != null) {
            NLog.printConfLog("onPause NSK SDK");
            mainAdsManager.requestPauseAds(true);
        }
    }

    public void onAdClickedExit() {
        if (mainAdsManager != null) {
            NLog.printConfLog("onAdClickedExit NSK SDK");
            mainAdsManager.requestPauseAds(true);
        }

    }

    /**
     * Иницилизация и конфигурация SDK
     */
    public void loadConfiguration(String url) {
        NLog.printConfLog("loadConfiguration");

        // Resets the manager's configured flag and attaches the playback callbacks before the
        // download, so playback events reach the host. Without a manager the download still runs,
        // but onConfigurationDone will then do nothing.
        if (mainAdsManager != null) {
            mainAdsManager.setConfigurationDone(false);
            mainAdsManager.setIAdsBlockPlaying(iAdsBlockPlaying);
        }
        nskConfiguration.downloadConfiguration(url);
    }

    private boolean isCanPauserollStart() {
        // No null guard here, so callers need a downloaded configuration. Both the configured
        // limit and the number of pauseroll blocks must be positive.
        int pauserollLimit = nskConfiguration.getConfiguration().pauseroll();
        int numAvailablePauserolls = nskConfiguration.getDataAds().getAdListSize(AdType.PAUSE_ROLL);

        return (pauserollLimit > 0
                && numAvailablePauserolls > 0);
    }

    /**
     * Allows a preroll only when more than prerollFrequencyLimit seconds have passed since the
     * last preroll block ended. Example: a limit of 30 gives 30000 ms, so a check 20000 ms after
     * that end is blocked and one 30001 ms after is allowed. A limit of 0 allows any later call,
     * and a missing configuration gives false.
     */
    private boolean isPrerollAllowByFrequencyLimit() {
        if (nskConfiguration != null && nskConfiguration.getConfiguration() != null) {
            int frequencyLimitInSeconds = nskConfiguration.getConfiguration().prerollFrequencyLimit();

            long frequencyLimitInMs = frequencyLimitInSeconds * 1000L;
            long currentTimeInMs = System.currentTimeMillis();
            long timeDiffFromPrevPauserollInMs = currentTimeInMs - timeLastPrerollBlockFinish;

            if (timeDiffFromPrevPauserollInMs > frequencyLimitInMs) {
                NLog.printCommon("Frequency Limit check: Preroll ALLOWED");
                return true;
            }
            NLog.printCommon("Frequency Limit check: Preroll BLOCKED");
        }
        return false;
    }

    /**
     * Same rule for pauserolls, using pauserollFrequencyLimit and the last pauseroll end time.
     */
    private boolean isPauserollAllowByFrequencyLimit() {
        if (nskConfiguration != null && nskConfiguration.getConfiguration() != null) {
            int frequencyLimitInSeconds = nskConfiguration.getConfiguration().pauserollFrequencyLimit();

            long frequencyLimitInMs = frequencyLimitInSeconds * 1000L;
            long currentTimeInMs = System.currentTimeMillis();
            long timeDiffFromPrevPauserollInMs = currentTimeInMs - timeLastPauserollBlockFinish;

            if (timeDiffFromPrevPauserollInMs > frequencyLimitInMs) {
                NLog.printCommon("Frequency Limit check: Pauseroll ALLOWED");
                return true;
            }
            NLog.printCommon("Frequency Limit check: Pauseroll BLOCKED");
        }
        return false;
    }

    /**
     * Blocks prerolls and pauserolls for adStartDelay seconds after configuration succeeded.
     * Example: with a delay of 10, the check fails until 10000 ms after sessionStartTime and
     * passes at 10001 ms. While sessionStartTime is still 0, the difference is the whole epoch
     * time, so the check passes.
     */
    private boolean isPrerollOrPauserollAllowByAdDeniedTimeout() {
        if (nskConfiguration != null && nskConfiguration.getConfiguration() != null) {
            int frequencyLimitInSeconds = nskConfiguration.getConfiguration().adStartDelay();

            long frequencyLimitInMs = frequencyLimitInSeconds * 1000L;
            long currentTimeInMs = System.currentTimeMillis();
            long timeDiffFromPrevAdClickInMs = currentTimeInMs - sessionStartTime;

            if (timeDiffFromPrevAdClickInMs > frequencyLimitInMs) {
                NLog.printCommon("Ad Denied Timeout check: ALLOWED");
                return true;
            }
            NLog.printCommon("Ad Denied Timeout check: BLOCKED");
        }
        return false;
    }

    /**
     * Если конфигурация предоставлена сервером, проиграть preroll рекламные ролики
     */
    public boolean loadAndShowPrerolls() {
        NLog.printConfLog("loadAndShowPrerolls");

        try {

            // The first-play signal goes out before any check, so it is sent even when prerolls
            // are then refused; a missing manager throws here, and the catch turns that into
            // false.
            mainAdsManager.sendFirstPlayOrAd(false);

            if (!isPrerollAllowByFrequencyLimit())
                return false;

            if (!isPrerollOrPauserollAllowByAdDeniedTimeout())
                return false;

            // Лимит блоков prerolls для вывода
            int prerollLimit = nskConfiguration.getConfiguration().preroll();

            // Проверить, что есть блоки prerolls
            int numAvailablePrerollsBlocks = nskConfiguration.getDataAds().getAdListSize(AdType.PRE_ROLL);

            // Таймаут загрузки роликов в мс
            long videoLoadingTimeoutMillis = START_STUB_LONG;

            // Максимальное время просмотра рекламы в секундах
            int videoShowDurationLimit = nskConfiguration.getConfiguration().prerollDurationLimit();

            // Both the block limit and the number of available preroll blocks must be positive;
            // the duration limit is in seconds, the loading timeout in milliseconds.
            if (prerollLimit > 0 && numAvailablePrerollsBlocks > 0)
                mainAdsManager.showPrerollAds(prerollLimit, videoLoadingTimeoutMillis, videoShowDurationLimit);
            else
                return false;
        } catch (Exception e) {
            // Any exception, such as a missing configuration, is printed and reported as false.
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean preloadPauseAds() {
        NLog.printConfLog("preloadPauseAds");
        try {

            // Preloading checks only availability; the frequency and start-delay limits are
            // applied later by showPauseAds.
            if (!isCanPauserollStart())
                return false;

            // Лимит блоков pauserolls(кол-во пачек роликов, а не сами ролики)
            int pauserollLimit = nskConfiguration.getConfiguration().pauseroll();

            // Максимальное время просмотра возможной рекламы в секундах для одной паузы
            int videoShowDurationLimit = nskConfiguration.getConfiguration().pauserollDurationLimit();

            mainAdsManager.loadPauserollAds(pauserollLimit, videoShowDurationLimit);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean showPauseAds() {
        if (mainAdsManager == null)
            return false;

        NLog.printConfLog("showPauseAds");

        // Checks run in order and stop at the first failure, so isCanPauserollStart, which has no
        // null guard, is reached only after the other two have confirmed a configuration exists.
        // When any check fails, the preloaded pauserolls are dropped.
        if (!isPauserollAllowByFrequencyLimit() || !isPrerollOrPauserollAllowByAdDeniedTimeout() || !isCanPauserollStart()) {
            mainAdsManager.dropPauserollAds();
            return false;
        }

        mainAdsManager.attemptShowPauserollAds();
        return true;
    }

    /**
     * Sets the custom user id first, so the tracker is initialized with it; then a manual launch
     * and a login with the same id are recorded.
     */
    private void initMyTracker(Context context, String advertId) {
        MyTracker.getTrackerParams().setCustomUserId(advertId);
        MyTracker.getTrackerConfig();
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;

        MyTracker.initTracker(SDK_KEY, activity.getApplication());
        MyTracker.trackLaunchManually(activity);
        MyTracker.trackLoginEvent(advertId, "");
    }

    /**
     * Both listener setters write the same field, so the latest call wins; an extended listener
     * passed to either one enables the extended callbacks.
     */
    public void setNskAdsListener(NskAdsListener nskAdsListener) {
        this.nskAdsListener = nskAdsListener;
    }

    /**
     * Kept separate only for the narrower parameter type; the stored value is the same field as
     * setNskAdsListener.
     */
    public void setNskAdsExtendedListener(NskAdsExtendedListener nskAdsExtendedListener) {
        this.nskAdsListener = nskAdsExtendedListener;
    }

    /**
     * Monitoring reports go only to this listener; setting null stops them.
     */
    public void setNskMonitoringListener(NskMonitoringListener nskMonitoringListener) {
        this.nskMonitoringListener = nskMonitoringListener;
    }

    /**
     * Инициализация логики рекламы
     *
     * @return RelativeLayout этот лейаут должен быть установлен в View контекст
     */
    public RelativeLayout initializationsAdsLogic(Context context) {

        // The advertising id is fetched only when the configuration asks for it, using the
        // application context.
        if (nskConfiguration.needGaid()) getAdvertisingId(context.getApplicationContext());
        nskConfiguration.detectBigScreenAndPlatformType(context);
        nskConfiguration.setFingerId(context);

        // The manager is created here, so every method that checks mainAdsManager depends on this
        // call coming first; the returned view must be added to the host layout.
        mainAdsManager = new MainAdsManager(context);

        // CallBack Public Log
        NLog.setILogPublic(this.iLogPublic);

        NLog.printConfLog("initializationsAdsLogic");

        // Создание heartbeat задачек
        mainAdsManager.initHeartbeat();

        return mainAdsManager.createMainView();
    }

    /**
     * Попытаться принудительно запустить предзагрузку рекламных блоков
     */
    @Deprecated
    public void forceStartPreload() {
        // Allowed only in EXTERNAL_CONTROL mode. Misuse is reported through onConfigurationError,
        // so a listener must be set before calling.
        if (mainAdsManager != null) {
            if (sdkMode != SdkMode.EXTERNAL_CONTROL) {
                nskAdsListener.onConfigurationError("forceStartPreload disabled in configuration!");
                return;
            }
        } else {
            nskAdsListener.onConfigurationError("mainAdsManager not initialized!");
            return;
        }

        NLog.printConfLog("Started forceStartPreload");

        mainAdsManager.forceStartPreload();
    }

    /**
     * Попытаться принудительно запустить предзагрузку рекламных блоков
     */
    public void forceStartPreload(long videoLoadingTimeoutMillis, int prerollCount, int pauserollCount) {
        // Same gate as the deprecated overload; here an explicit timeout and explicit preroll and
        // pauseroll counts are passed to the manager.
        if (mainAdsManager != null) {
            if (sdkMode != SdkMode.EXTERNAL_CONTROL) {
                nskAdsListener.onConfigurationError("forceStartPreload disabled in configuration!");
                return;
            }
        } else {
            nskAdsListener.onConfigurationError("mainAdsManager not initialized!");
            return;
        }

        NLog.printConfLog("Started forceStartPreload");

        mainAdsManager.forceStartPreload(videoLoadingTimeoutMillis, prerollCount, pauserollCount);
    }


    /**
     * Показать midroll (любой доступный из директории)
     */
    @Deprecated
    public void instantShowMidroll(long videoLoadingTimeoutSec, int videoDurationLimit, int playableMediaCount) {

        // The mode gate comes first. After it, at least one midroll block must exist and the
        // manager must be present; otherwise the request is only logged.
        if (sdkMode != SdkMode.EXTERNAL_CONTROL) {
            nskAdsListener.onConfigurationError("instantShowMidroll disabled in configuration!");
            return;
        }

        int numAvailableMidrollsBlocks = nskConfiguration.getDataAds().getAdListSize(AdType.MID_ROLL);
        if (mainAdsManager == null || numAvailableMidrollsBlocks <= 0) {
            NLog.printConfLog("I can NOT instant start midroll!");
            return;
        }

        mainAdsManager.instantShowMidroll(videoLoadingTimeoutSec, videoDurationLimit, playableMediaCount);
    }

    /**
     * Показать midroll (любой доступный из директории)
     */
    public void instantShowMidroll() {

        // Same gates as the overload above; no timeout or limits are passed to the manager.
        if (sdkMode != SdkMode.EXTERNAL_CONTROL) {
            nskAdsListener.onConfigurationError("instantShowMidroll disabled in configuration!");
            return;
        }

        int numAvailableMidrollsBlocks = nskConfiguration.getDataAds().getAdListSize(AdType.MID_ROLL);
        if (mainAdsManager == null || numAvailableMidrollsBlocks <= 0) {
            NLog.printConfLog("I can NOT instant start midroll!");
            return;
        }

        mainAdsManager.instantShowMidroll();
    }

    /**
     * Попытаться принудительно проиграть midroll
     *
     * @return true, если показ midroll запрошен
     */
    public boolean forceShowMidroll(long videoLoadingTimeoutMillis, long videoDurationLimit, int eventTimeSec,
            int forcedStoryId) {

        // Unlike the instant variants, a missing manager returns false before the mode check; true
        // means only that the request was passed to the manager.
        if (mainAdsManager == null)
            return false;

        if (sdkMode != SdkMode.EXTERNAL_CONTROL) {
            nskAdsListener.onConfigurationError("forceShowMidroll disabled in configuration!");
            return false;
        }

        int numAvailableMidrollsBlocks = nskConfiguration.getDataAds().getAdListSize(AdType.MID_ROLL);
        if (numAvailableMidrollsBlocks > 0) {
            mainAdsManager.forceShowMidroll(videoLoadingTimeoutMillis, videoDurationLimit, eventTimeSec, forcedStoryId);
        } else {
            return false;
        }

        return true;
    }

    public Bundle getStateBundle() {
        // Adds timeContentStart to the configuration's own state bundle; pass the result to the
        // Bundle constructor to restore.
        Bundle bundle = nskConfiguration.getStateBundle();
        bundle.putLong(TIME_CONTENT_START_TAG, timeContentStart);
        return bundle;
    }

    public AdType isAdsPlaying() {
        // Returns null when there is no manager; otherwise it returns the manager's answer.
        if (mainAdsManager != null)
            return mainAdsManager.isAdsPlaying();
        else
            return null;
    }

    @Deprecated
    public void registerPlayer(com.google.android.exoplayer2.ExoPlayer exoPlayer, com.google.android.exoplayer2.ui.PlayerView videoPlayerView) {
        // The manifest listener is attached before the player, so manifests reported for it are
        // routed to setManifest; without a manager the call does nothing.
        if (mainAdsManager != null) {
            NLog.printConfLog("registerPlayer NSK SDK");
            mainAdsManager.setIPlayerManifestListener(iPlayerManifestListener);
            mainAdsManager.setPlayer(exoPlayer);
        }
    }

    public void registerPlayer(com.google.android.exoplayer2.ExoPlayer exoPlayer) {
        if (mainAdsManager != null) {
            NLog.printConfLog("registerPlayer without PlayerView, NSK SDK");
            mainAdsManager.setIPlayerManifestListener(iPlayerManifestListener);
            mainAdsManager.setPlayer(exoPlayer);
        }
    }

    @Deprecated
    public void registerMedia3Player(ExoPlayer exoPlayer, PlayerView videoPlayerView) {
        if (mainAdsManager != null) {
            NLog.printConfLog("registerPlayer NSK SDK");
            mainAdsManager.setIPlayerManifestListener(iPlayerManifestListener);
            mainAdsManager.setMedia3Player(exoPlayer);
        }
    }

    /**
     * Media3 counterpart; it does nothing before initializationsAdsLogic or after forceRelease.
     */
    public void registerMedia3Player(ExoPlayer exoPlayer) {
        if (mainAdsManager != null) {
            NLog.printConfLog("registerPlayer without PlayerView, NSK SDK");
            mainAdsManager.setIPlayerManifestListener(iPlayerManifestListener);
            mainAdsManager.setMedia3Player(exoPlayer);
        }
    }

    public void forceRelease() {
        // The forced-release event is sent before teardown begins.
        NskConfiguration.sendEvent(TrackerEnum.FORCED_RELEASE, null);
        unregisterSdk();
    }

    private void unregisterSdk() {
        if (mainAdsManager != null) {
            NLog.printConfLog("unregisterSdk NSC");
            mainAdsManager.releaseAllAdsManagers();
            // Clearing the field turns later calls into no-ops, except setDashObject and
            // setHlsManifest, which throw IllegalStateException.
            mainAdsManager = null;
        }
        // The configuration's update task is stopped even when there is no manager; the
        // configuration object itself is kept.
        if (null != nskConfiguration)
            nskConfiguration.stopUpdateTask();
    }

    /**
     * Reports either the end of the content or the end of a pause as a tracker event; nothing else
     * changes.
     */
    public void onPauseButtonClicked(boolean isContentEnd) {
        if (isContentEnd) {
            NskConfiguration.sendEvent(TrackerEnum.CONTENT_END, null);
        } else {
            NskConfiguration.sendEvent(TrackerEnum.PAUSE_END, null);
        }
    }

    /**
     * Collects constructor parameters: globalParams is required, networkTimeouts defaults to a
     * default-built NetworkTimeouts, and everestParams defaults to null.
     */
    public static final class Builder {
        private final GlobalParams globalParams;
        private NetworkTimeouts networkTimeouts = new NetworkTimeouts.Builder().build();
        private EverestParams everestParams = null;

        public Builder(GlobalParams globalParams) {
            this.globalParams = globalParams;
        }

        public NskAds build() {
            return new NskAds(this);
        }

        /**
         * Must not be null, because initConfiguration reads its bundle during build.
         */
        public Builder setNetworkTimeouts(NetworkTimeouts networkTimeouts) {
            this.networkTimeouts = networkTimeouts;

            return this;
        }

        public Builder setEverestParams(EverestParams everestParams) {
            this.everestParams = everestParams;

            return this;
        }
    }
}
