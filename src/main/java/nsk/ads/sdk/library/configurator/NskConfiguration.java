/*
 * Loads the SDK's remote configuration in stages and publishes the results through instance
 * getters and a large set of static fields. downloadConfiguration first gets an nscId from a DMP
 * request when none is known, then loads the main configuration. Its success handler starts the
 * ads, stub, tracker and PBD downloads together. The ads, stub and tracker callbacks each set a
 * ready flag, and checkConfigurationDone acts once all three are set. Static state (ssid, nscId,
 * streamId, tracker, content and special params) is shared by every instance and read by the
 * static event and getter methods. After the first main success a Timer refreshes everything every
 * 30 minutes unless the SDK mode is EXTERNAL_CONTROL.
 */
package nsk.ads.sdk.library.configurator;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.data.AdsMap;
import nsk.ads.sdk.library.configurator.data.Configuration;
import nsk.ads.sdk.library.configurator.data.DataAds;
import nsk.ads.sdk.library.configurator.data.DmpData;
import nsk.ads.sdk.library.configurator.data.EpgData;
import nsk.ads.sdk.library.configurator.data.EventWithStaticParams;
import nsk.ads.sdk.library.configurator.data.ExtendedEventParams;
import nsk.ads.sdk.library.configurator.data.MatchingLinksItem;
import nsk.ads.sdk.library.configurator.data.MonitoringError;
import nsk.ads.sdk.library.configurator.data.MonitoringParams;
import nsk.ads.sdk.library.configurator.data.StubMap;
import nsk.ads.sdk.library.configurator.data.TrackerHash;
import nsk.ads.sdk.library.configurator.enums.DaPlatformType;
import nsk.ads.sdk.library.configurator.enums.PlatformType;
import nsk.ads.sdk.library.configurator.enums.SdkMode;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.interfaces.IConfPrepared;
import nsk.ads.sdk.library.configurator.interfaces.IEventInterface;
import nsk.ads.sdk.library.configurator.interfaces.IMonitoringInterface;
import nsk.ads.sdk.library.configurator.interfaces.INskConfigurationEvent;
import nsk.ads.sdk.library.configurator.interfaces.INskConfigurationLoad;
import nsk.ads.sdk.library.configurator.net.ConfigurationClient;
import nsk.ads.sdk.library.configurator.net.download.Url;
import nsk.ads.sdk.library.configurator.net.download.downloaders.AdsDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.ConfigurationDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.DmpDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.DurationRequester;
import nsk.ads.sdk.library.configurator.net.download.downloaders.EpgDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.PbdDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.StubDownloader;
import nsk.ads.sdk.library.configurator.net.download.downloaders.TrackerDownloader;
import nsk.ads.sdk.library.configurator.net.enums.TypeConfiguration;
import nsk.ads.sdk.library.configurator.trackerevents.Tracker;
import nsk.ads.sdk.library.configurator.utils.DeviceUuidFactory;
import nsk.ads.sdk.library.configurator.utils.Utils;
import nsk.ads.sdk.library.libsettings.globalparams.GlobalParamsSdk;
import nsk.ads.sdk.library.libsettings.net.NetworkTimeoutsSdk;
import nsk.ads.sdk.libsettings.globalparams.EverestParams;

import okhttp3.Call;

public class NskConfiguration implements INskConfigurationEvent, INskConfigurationLoad,
											IMonitoringInterface {
	/**
	 * Replaced each time a tracker configuration completes and null before the first one; the
	 * static event methods silently drop events while it is null.
	 */
	public static Tracker tracker;
	/**
	 * Assigned by createDownloaders, so it holds the downloader of the most recently constructed
	 * instance; requestDurationData does nothing while it is null.
	 */
	public static DurationRequester durationRequester;

	/**
	 * Static like durationRequester, so EPG results go to the instance whose createDownloaders ran
	 * last.
	 */
	public static EpgDownloader epgDownloader;

	/**
	 * Gets onConfigurationDone only while firstRun is true, and onConfigurationError for errors
	 * raised before all three parts are ready.
	 */
	private IConfPrepared confPrepared;
	private IEventInterface eventInterface;
	private IMonitoringInterface monitoringInterface;

	/**
	 * The three ready flags are cleared at the start of each load or refresh and set by the
	 * matching completion callbacks; checkConfigurationDone proceeds only when all three are true.
	 */
	private boolean adsReady;
	private boolean stubReady;
	private boolean trackerReady;

	private final GlobalParamsSdk globalParams;
	private final NetworkTimeoutsSdk networkTimeouts;
	private final EverestParams everestParams;

	private ConfigurationDownloader configurationDownloader;

	private AdsDownloader adsDownloader;

	private StubDownloader stubDownloader;

	private TrackerDownloader trackerDownloader;

	private PbdDownloader pbdDownloader;

	private DmpDownloader dmpDownloader;

	private Configuration configuration;

	private StubMap stubMap;

	private DataAds dataAds;

	/**
	 * Stays empty until an ads configuration arrives with a non-empty adsAsStub; a later load with
	 * an empty value keeps the old URL.
	 */
	private String adsAsStubUrl = "";

	/**
	 * Cleared only when checkConfigurationDone notifies a non-null confPrepared, so without a
	 * listener every main success recreates the refresh timer. It also gates the one-time
	 * onConfigurationDone.
	 */
	private boolean firstRun = true;
	private Timer updateTimer;

	/**
	 * Set only by setFingerId; until then the DMP URL is built with null here.
	 */
	private static String fingerId;

	/**
	 * Defaults to true until detectBigScreenAndPlatformType runs, and both platform types below
	 * stay null until then.
	 */
	private static boolean bigScreen = true;
	private static PlatformType platformType;
	private static DaPlatformType daPlatformType;

	/**
	 * -1 means unknown; both are replaced only by a DMP response and are sent with every tracked
	 * event.
	 */
	private static int gender = -1;
	private static int age = -1;
	/**
	 * Filled by the EPG callbacks and reset to empty strings on an EPG error.
	 */
	private static String contentCategory = "";
	private static String contentTheme = "";

	/** Constructors */
	public NskConfiguration(Bundle bundle) {
		// Restores an instance from a Bundle such as the one getStateBundle produces;
		// EverestParams are not part of that Bundle, so this path always uses null.
		NscBundle nscBundle = new NscBundle(bundle);

		globalParams = new GlobalParamsSdk(nscBundle.getGaid(),
				nscBundle.getHuaweiOaid(),
				nscBundle.getLmt(),
				nscBundle.getIfatype(),
				nscBundle.getDeviceType(),
				nscBundle.getBundleId(),
				nscBundle.getUid(),
				nscBundle.getDebugEnvironment(),
				nscBundle.getExtendedLogging());

		networkTimeouts = new NetworkTimeoutsSdk(nscBundle.getTimeUnitConnect(),
				nscBundle.getTimeUnitWrite(),
				nscBundle.getTimeUnitRead(),
				nscBundle.getConnectTimeout(),
				nscBundle.getWriteTimeout(),
				nscBundle.getReadTimeout());

		everestParams = null;

		// Overwrites the shared static SSID; initSsid generates a new one only if the Bundle
		// carried none.
		ssid = nscBundle.getSsid();
		initSsid();

		// A non-empty restored nscId lets downloadConfiguration skip the DMP request.
		nscId = nscBundle.getNscId();
		// Must run after networkTimeouts is assigned, because the shared ConfigurationClient is
		// built from it.
		createDownloaders();
	}

	/**
	 * Unlike the Bundle constructor, this one leaves the static SSID and nscId as they are, so
	 * values from an earlier instance or setSsid carry over.
	 */
	public NskConfiguration(Bundle globalBundle,
							Bundle networkTimeoutsBundle,
							EverestParams everestParams) {
		globalParams = new GlobalParamsSdk(globalBundle);
		networkTimeouts = new NetworkTimeoutsSdk(networkTimeoutsBundle);
		this.everestParams = everestParams;

		// These statics feed the static EPG and duration URLs and are assigned only by this
		// constructor.
		bundleId = globalParams.getBundleId();
		isDebugEnvironment = globalParams.getDebugEnvironment();
		isExtendedLogging = globalParams.getExtendedLogging();

		initSsid();
		createDownloaders();
	}

	/**
	 * Static so it can be called without an instance; it is a no-op until some instance has
	 * created its downloaders. The result comes back through onEpgLoadSuccess or onEpgLoadError.
	 */
	public static  void updateEpgData() {
		if (epgDownloader == null) {
			return;
		}
		NLog.printConfLog("### EPG request started, time = " + System.currentTimeMillis());
		String url = Url.getEpgUrl(streamId, bundleId);
		epgDownloader.loadConfiguration(url);
	}

	public void detectBigScreenAndPlatformType(Context context) {
		// The leanback feature marks an Android TV device, which gives ANDROID_TV and
		// DA_ANDROID_TV; any other device gets ANDROID and DA_ANDROID.
		bigScreen = context.getPackageManager().hasSystemFeature("android.software.leanback");
		platformType = bigScreen ? PlatformType.ANDROID_TV : PlatformType.ANDROID;
		daPlatformType = bigScreen ? DaPlatformType.DA_ANDROID_TV : DaPlatformType.DA_ANDROID;
	}

	/**
	 * Entry point for a stream. The streamId is stored before the EPG request because the EPG URL
	 * reads the static field.
	 */
	public void downloadConfiguration(@NonNull String streamId) {
		NskConfiguration.streamId = streamId;
		updateEpgData();

		// Clearing the flags makes checkConfigurationDone wait for fresh ads, stub and tracker
		// results instead of firing on stale ones.
		adsReady = false;
		stubReady = false;
		trackerReady = false;

		NLog.printConfLog("Start download MAIN configuration");
		// With no nscId, the DMP request runs first, and onDmpConfigurationComplete then loads the
		// main configuration with the nscId it received.
		if (nscId != null && !nscId.isEmpty()) {
			loadMainConfiguration(streamId);
		} else {
			loadDmpConfiguration();
		}
	}

	/**
	 * Runs on the Timer's background thread. It repeats the loading steps of downloadConfiguration
	 * for the stored streamId but does not request EPG data again.
	 */
	static  void refreshConfiguration (@NonNull NskConfiguration config) {
		config.adsReady = false;
		config.stubReady = false;
		config.trackerReady = false;

		NLog.printConfLog("Start refreshing MAIN configuration");
		if (nscId != null && !nscId.isEmpty()) {
			config.loadMainConfiguration(streamId);
		} else {
			config.loadDmpConfiguration();
		}
	}

	public void setEventInterface(IEventInterface trackerInterface) {
		this.eventInterface = trackerInterface;
	}

	public void setMonitoringInterface(IMonitoringInterface monitoringInterface) {
		this.monitoringInterface = monitoringInterface;
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public DataAds getDataAds() {
		return dataAds;
	}

	public StubMap getStubMap() {
		return stubMap;
	}

	/**
	 * Snapshots the identity and timeout settings for the Bundle constructor; a null nscId is
	 * written as an empty string.
	 */
	public Bundle getStateBundle() {
		return new NscBundle().setSsid(ssid)
				.setGaid(globalParams.getGaid())
				.setHuaweiOaid(globalParams.getHuaweiOaid())
				.setLmt(globalParams.getLmt())
				.setIfatype(globalParams.getIfatype())
				.setDeviceType(globalParams.getDeviceType())
				.setBundleId(globalParams.getBundleId())
				.setUid(globalParams.getUid())
				.setDebugEnvironment(globalParams.getDebugEnvironment())
				.setExtendedLogging(globalParams.getExtendedLogging())
				.setTimeUnitConnect(networkTimeouts.getTimeUnitConnect())
				.setTimeUnitWrite(networkTimeouts.getTimeUnitWrite())
				.setTimeUnitRead(networkTimeouts.getTimeUnitRead())
				.setConnectTimeout(networkTimeouts.getConnectTimeout())
				.setWriteTimeout(networkTimeouts.getWriteTimeout())
				.setReadTimeout(networkTimeouts.getReadTimeout())
				.setNscId(nscId == null ? "" : nscId).build();
	}

	/**
	 * Dereferences the static tracker directly, so it may be called only after a tracker
	 * configuration has completed.
	 */
	public HashMap<TrackerEnum, ArrayList<String>> getTrackerUrlMap() {
		return tracker.getTrackerEnumStringHashMap(globalParams);
	}

	/**
	 * Lets the next completion notify confPrepared again and lets the next main success reschedule
	 * the refresh timer.
	 */
	public void resetFirstRun() {
		firstRun = true;
	}

	public void setConfPrepared(IConfPrepared confPrepared) {
		this.confPrepared = confPrepared;
	}

	public String getAdsAsStubUrl() {
		return adsAsStubUrl;
	}

	/**
	 * A cancelled Timer cannot be rescheduled, so onConfigurationSuccess always creates a new one
	 * after calling this.
	 */
	public void stopUpdateTask() {
		if (updateTimer != null) {
			updateTimer.cancel();
		}
	}

	/**
	 * Callbacks call from downloaders
	 */
	@Override
	public void onConfigurationSuccess(Configuration configuration) {
		this.configuration = configuration;
		NLog.printConfLog("Configuration main success");

		// Copies the special params into statics so that code without an instance can read them
		// through the static getters.
		denyWrapper = configuration.isDenyWrapper();
		midrollFed = configuration.isMidrollFed();
		midrollReg = configuration.isMidrollReg();
		ssai = configuration.isSsai();
		midrollDelay = configuration.getMidrollDelay();
		prerollDurationLimit = configuration.getPrerollDurationLimit();
		pauserollDurationLimit = configuration.getPauserollDurationLimit();
		upidFed = configuration.getUpidFed();
		upidReg = configuration.getUpidReg();
		versionsDebug = configuration.getVersionsDebug();
		versionsDeny = configuration.getVersionsDeny();
		matchingLinks = configuration.getMatchingLinks();
		reserved1 = configuration.getReserved1();
		reserved2 = configuration.getReserved2();

		NLog.printConfLog("Start load ads/stub/tracking configurations");

		// Only the ads URL carries the bigScreen flag; stub and tracker use the same URL builder
		// without it. A null nscId is sent as an empty string.
		String adsUrl = Url.getAdTargetConfigurationUrl(configuration.getAdOrigin(),
				globalParams.getBundleId(), ssid, streamId, nscId == null ? "" : nscId, bigScreen
		);
		NLog.printConfLog(adsUrl);
		// The three downloads start without waiting for each other and may finish in any order,
		// which is why readiness is tracked by separate flags.
		adsDownloader.loadConfiguration(adsUrl);

		String stubUrl = Url.getTargetConfigurationUrl(configuration.getStubOrigin(),
				globalParams.getBundleId(), ssid, streamId, nscId == null ? "" : nscId
		);
		stubDownloader.loadConfiguration(stubUrl);

		String trackerUrl = Url.getTargetConfigurationUrl(configuration.getTracker(),
				globalParams.getBundleId(), ssid, streamId, nscId == null ? "" : nscId
		);
		NLog.printConfLog("trackerUrl=" + trackerUrl);
		trackerDownloader.loadConfiguration(trackerUrl);

		// Only the first matching link is used. The PBD result does not take part in the readiness
		// check.
		if (matchingLinks.size() > 0) {
			MatchingLinksItem matchingLinksItem = matchingLinks.get(0);
			String url = matchingLinksItem.getUrl();
			pbdDownloader.loadConfiguration(Url.getPbd(globalParams.getGaid(), nscId, url));
		} else {
			NLog.printConfLog("Links for PDB empty!");
		}

		// 30 * 60 * 1000 = 1,800,000 ms, so the first refresh comes 30 minutes after this success
		// and then every 30 minutes. Any earlier timer is cancelled first so that only one keeps
		// running.
		if (firstRun && configuration.getSdkMode() != SdkMode.EXTERNAL_CONTROL) {
			stopUpdateTask();
			updateTimer = new Timer();
			updateTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					refreshConfiguration(NskConfiguration.this);
				}
			}, 30 * 60 * 1000, 30 * 60 * 1000);
		}
	}

	@Override
	public void onDownloadError(String errMessage) {
		// The error is reported before APIERROR is sent, and the event is dropped if no tracker
		// exists yet.
		reportConfigurationError(errMessage);
		sendEvent(TrackerEnum.APIERROR, null);
	}

	@Override
	public void onDownloadError(Call call, String errMessage) {
		// The Call is ignored; both overloads go through the same error path.
		onDownloadError(errMessage);
	}

	@Override
	public void onEpgLoadSuccess(EpgData epgData) {
		NLog.printConfLog("### EPG data updated! time = " + System.currentTimeMillis());
		contentCategory = epgData.getContentCategory();
		contentTheme = epgData.getContentTheme();
	}

	@Override
	public void onEpgLoadError(String message) {
		// Clearing both values keeps events from carrying content data from an earlier stream.
		// requireNonNull throws before any event is sent if the message is null.
		contentCategory = "";
		contentTheme = "";
		ExtendedEventParams extendedEventParams = new ExtendedEventParams();
		Map<String, String> appendParams = new HashMap<>(1);
		appendParams.put("error_message", Objects.requireNonNull(message));
		extendedEventParams.setParamsForAppend(Collections.unmodifiableMap(appendParams));
		sendEventWithExtraParams(
				TrackerEnum.ERROR,
				extendedEventParams,
				null
		);
	}

	@Override
	public void onEpgLoadError(Call call, String errMessage) {
		onEpgLoadError(errMessage);
	}

	@Override
	public void onDmpConfigurationComplete(DmpData dmpData) {
		NLog.printConfLog("onDmpConfigurationComplete");
		// Saves the DMP identity into the statics before the main request, so the main URL and
		// later events use the new nscId, gender and age.
		nscId = dmpData.nscId();
		gender = dmpData.gender();
		age = dmpData.age();
		loadMainConfiguration(streamId);
	}

	@Override
	public void onAdsConfigurationComplete(AdsMap adsMap) {
		NLog.printConfLog("Ads configuration complete");
		// Fills the {{BUNDLEID}} and {{STREAMID}} placeholders; for example
		// "/s/{{BUNDLEID}}/{{STREAMID}}" with bundle "com.app" and stream "42" becomes
		// "/s/com.app/42". replaceAll treats "$" and "\" in the replacement values as special.
		if (!configuration.getAdsAsStub().isEmpty()) {
			adsAsStubUrl = configuration.getAdsAsStub()
					.replaceAll("\\{\\{BUNDLEID\\}\\}", globalParams.getBundleId())
					.replaceAll("\\{\\{STREAMID\\}\\}", streamId);
			NLog.printConfLog(">>> AdsAsStub added");
		}
		// Captures the bigScreen and platform type as they are at this moment, so
		// detectBigScreenAndPlatformType must run before this point to take effect.
		dataAds = new DataAds(adsMap, globalParams, everestParams, bigScreen, daPlatformType);
		adsReady = true;
		checkConfigurationDone();
	}

	@Override
	public void onStubConfigurationComplete(StubMap stubMap) {
		NLog.printConfLog("Stub configuration complete");
		this.stubMap = stubMap;
		stubReady = true;
		checkConfigurationDone();
	}

	@Override
	public void onTrackerConfigurationComplete(HashMap<TrackerEnum, TrackerHash.Track> map) {
		NLog.printConfLog("Tracker configuration complete");
		// Replaces the shared tracker. Registering this instance routes the tracker's send results
		// to the logging callbacks below and its monitoring calls to the forwarding methods.
		TrackerHash trackerHash = new TrackerHash(map, globalParams);
		tracker = new Tracker(trackerHash);
		tracker.setEventAndEventSenderInterface(this);
		tracker.setMonitoringInterface(this);
		trackerReady = true;
		checkConfigurationDone();
	}

	@Override
	public void onSuccess(TrackerEnum event) {
		NLog.printEvent(event.name() + " :event sent ...sent");
	}

	@Override
	public void onError(TrackerEnum event, Exception e) {
		NLog.printEvent(event.name() + " :event error " + e.getMessage());
	}

	@Override
	public void onError(TrackerEnum event) {
		NLog.printEvent(event.name() + " :event error");
	}

	@Override
	public void onError(TrackerEnum event, String url, int statusCode, MonitoringParams monitoringParams) {
		NLog.printEvent(event.name() + " :event error");
	}

	@Override
	public void onError(TrackerEnum event, Exception e, String url, int statusCode,
						MonitoringParams monitoringParams) {
		NLog.printEvent(event.name() + " :event error");
	}

	@Override
	public void trackIsNull(TrackerEnum event) {
		NLog.printEvent(event.name() + " :event not finding");
	}

	@Override
	public void sentEvent(TrackerEnum eventObj, String eventParams) {
		NLog.printEvent(eventObj.name() + " :event created");
		if (eventInterface != null) {
			eventInterface.sentEvent(eventObj, eventParams);
		}
	}

	/** Monitoring */
	@Override
	public void sentCreativeVastLoaded(MonitoringParams monitoringParams) {
		// Each monitoring method only forwards to the app's listener and drops the call when no
		// listener is set.
		if (monitoringInterface != null)
			monitoringInterface.sentCreativeVastLoaded(monitoringParams);
	}

	@Override
	public void sentAdCreative1q(MonitoringParams monitoringParams) {
		if (monitoringInterface != null)
			monitoringInterface.sentAdCreative1q(monitoringParams);
	}

	@Override
	public void sentAdCreative2q(MonitoringParams monitoringParams) {
		if (monitoringInterface != null)
			monitoringInterface.sentAdCreative2q(monitoringParams);
	}

	@Override
	public void sentAdCreative3q(MonitoringParams monitoringParams) {
		if (monitoringInterface != null)
			monitoringInterface.sentAdCreative3q(monitoringParams);
	}

	@Override
	public void sentAdCreativeEnd(MonitoringParams monitoringParams) {
		if (monitoringInterface != null)
			monitoringInterface.sentAdCreativeEnd(monitoringParams);
	}

	@Override
	public void sentCreativeSkipEvent(MonitoringParams monitoringParams) {
		if (monitoringInterface != null)
			monitoringInterface.sentCreativeSkipEvent(monitoringParams);
	}

	@Override
	public void sentAdCreativeStart(MonitoringParams monitoringParams) {
		if (monitoringInterface != null)
			monitoringInterface.sentAdCreativeStart(monitoringParams);
	}

	@Override
	public void sentCreativeLoadedEvent(MonitoringParams monitoringParams) {
		if (monitoringInterface != null)
			monitoringInterface.sentCreativeLoadedEvent(monitoringParams);
	}

	@Override
	public void sentCreativeClickEvent(MonitoringParams monitoringParams) {
		if (monitoringInterface != null)
			monitoringInterface.sentCreativeClickEvent(monitoringParams);
	}

	@Override
	public void sentAdErrorEvent(MonitoringParams monitoringParams, MonitoringError monitoringError) {
		if (monitoringInterface != null)
			monitoringInterface.sentAdErrorEvent(monitoringParams, monitoringError);
	}

	@Override
	public void sentAdTrackingFailedEvent(MonitoringParams monitoringParams, String url, int statusCode) {
		if (monitoringInterface != null)
			monitoringInterface.sentAdTrackingFailedEvent (
					monitoringParams,
					url,
					statusCode
			);
	}

	@Override
	public void sentAdRequestNoWrapper(MonitoringParams monitoringParams) {
		if (monitoringInterface != null)
			monitoringInterface.sentAdRequestNoWrapper(monitoringParams);
	}

	/**
	 * Called by each of the three completion callbacks; only the last one to arrive gets past the
	 * guard. INIT_END is sent on every completed load or refresh, while onConfigurationDone fires
	 * only once per firstRun cycle.
	 */
	private void checkConfigurationDone() {
		if (!adsReady || !stubReady || !trackerReady) {
			return;
		}
		if (confPrepared != null && firstRun) {
			firstRun = false;
			confPrepared.onConfigurationDone();
		}
		sendEvent(TrackerEnum.INIT_END, null);
		NLog.printConfLog("ON configuration done");
	}

	/**
	 * An error that arrives after all three parts are ready is only logged, so the listener hears
	 * only about loads still in progress. A refresh clears the flags first, so its errors are
	 * reported.
	 */
	private void reportConfigurationError(String message) {
		if (adsReady && stubReady && trackerReady) {
			NLog.printConfLog("### Configuration SUCCESS!!!");
		} else {
			if (confPrepared != null) {
				confPrepared.onConfigurationError(message);
			}
			NLog.printConfLog("Configuration error: " + message);
		}
	}

	/**
	 * Static and run by both constructors; an SSID that is already set, whether from a Bundle,
	 * setSsid or an earlier instance, is kept, and the log reads the static field after
	 * generation.
	 */
	private static void initSsid() {
		if (ssid == null) {
			Utils.generateSsid();
			NLog.printConfLog("SSID generate complete: " + ssid);
		} else {
			NLog.printConfLog("SSID provided from bundle: " + ssid);
		}
	}

	private void loadDmpConfiguration() {
		// The fingerprint and ad identifiers go into the DMP request in fixed argument positions,
		// so the order here must match Url.getDmpUrl.
		String dmpUrl = Url.getDmpUrl(
				globalParams.getUid(),
				fingerId,
				globalParams.getGaid(),
				globalParams.getHuaweiOaid(),
				"", "",
				TrackerHash.getIfa(globalParams),
				globalParams.getIfatype(),
				globalParams.getBundleId()
		);
		dmpDownloader.loadConfiguration(dmpUrl);
	}

	/**
	 * Every downloader comes from one client that shares the configured timeouts, and each cast
	 * must match the type that client returns. This instance is registered as the callback target
	 * of each downloader except the duration requester.
	 */
	private void createDownloaders() {
		ConfigurationClient configurationClient = new ConfigurationClient(networkTimeouts);

		configurationDownloader =
				(ConfigurationDownloader) configurationClient
						.createDownloader(TypeConfiguration.GLOBAL_CONFIGURATION);
		configurationDownloader.setInterfaceLoader(this);

		adsDownloader =
				(AdsDownloader) configurationClient
						.createDownloader(TypeConfiguration.ADS_CONFIGURATION);
		adsDownloader.setInterfaceLoader(this);

		stubDownloader =
				(StubDownloader) configurationClient
						.createDownloader(TypeConfiguration.STUB_CONFIGURATION);
		stubDownloader.setInterfaceLoader(this);

		trackerDownloader =
				(TrackerDownloader) configurationClient
						.createDownloader(TypeConfiguration.TRACKER_CONFIGURATION);
		trackerDownloader.setInterfaceLoader(this);

		pbdDownloader =
				(PbdDownloader) configurationClient
						.createDownloader(TypeConfiguration.PBD_CONFIGURATION);
		pbdDownloader.setInterfaceLoader(this);

		dmpDownloader =
				(DmpDownloader) configurationClient
						.createDownloader(TypeConfiguration.DMP_CONFIGURATION);
		dmpDownloader.setInterfaceLoader(this);

		// EPG
		epgDownloader = (EpgDownloader) configurationClient
				.createDownloader(TypeConfiguration.EPG_CONFIGURATION);
		epgDownloader.setInterfaceLoader(this);

		// Stream duration request
		durationRequester = (DurationRequester) configurationClient
				.createDownloader(TypeConfiguration.DURATION_DOWNLOADER);
	}

	/**
	 * Passes nscId as stored, without the null-to-empty mapping used for the ads, stub and tracker
	 * URLs.
	 */
	private void loadMainConfiguration(@NonNull String streamId) {
		String configUrl = Url.getMainConfigurationUrl(globalParams.getBundleId(), ssid,
				streamId, nscId, globalParams.getDebugEnvironment(), bigScreen
		);

		configurationDownloader.loadConfiguration(configUrl);
	}

	/**
	 * Needs to run before a DMP request is made, or the DMP URL carries a null fingerprint.
	 */
	public void setFingerId(Context context) {
		DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(context);
		UUID uuid = deviceUuidFactory.getDeviceUuid();
		fingerId = uuid.toString();
		NLog.printConfLog("FingerId = " + fingerId);
	}

	/**
	 * Static like updateEpgData; it uses the static streamId and bundleId and sends the duration
	 * as text, for example 30 as "30".
	 */
	public static void requestDurationData(
			@NonNull String rnd,
			int duration
	) {
		if (durationRequester == null) {
			return;
		}
		NLog.printConfLog("### DURATION request started, time = " + System.currentTimeMillis());
		String url = Url.getDurationRequestUrl(streamId, bundleId, rnd, String.valueOf(duration));
		durationRequester.loadConfiguration(url);
	}

	/** Special methods for monitoring */
	public static void makeMonitoringCallback(TrackerEnum eventEnum, MonitoringParams monitoringParams) {
		// Monitoring events are dropped silently while no tracker configuration has loaded.
		if (tracker != null) {
			tracker.sentMonitoringEvent(eventEnum, monitoringParams);
		}
	}

	public static void makeMonitoringErrorCallback(
			MonitoringParams monitoringParams,
			MonitoringError monitoringError
	) {
		if (tracker != null) {
			tracker.sentMonitoringErrorEvent(monitoringParams, monitoringError);
		}
	}

	/**
	 * All the public send methods funnel into trackEvent and differ only in the extra parameters
	 * they attach.
	 */
	public static void sendEvent(TrackerEnum event, @Nullable MonitoringParams monitoringParams) {
		trackEvent(event, null, monitoringParams);
	}

	public static void sendAdvertisingEvent(TrackerEnum event, ExtendedEventParams extendedEventParams, MonitoringParams monitoringParams) {
		trackEvent(event, extendedEventParams, monitoringParams);
	}

	public static void sendEventWithUpidAndBlockUid(
			TrackerEnum event,
			String upid,
			String blockUid
	) {
		ExtendedEventParams extendedEventParams = new ExtendedEventParams();
		Map<String, String> placeholders = new HashMap<>(2);
		// The keys are escaped regular expressions for {{UPID}} and {{ADBLOCKUID}}. requireNonNull
		// throws on a null argument before the event is built.
		placeholders.put("\\{\\{UPID\\}\\}", Objects.requireNonNull(upid));
		placeholders.put("\\{\\{ADBLOCKUID\\}\\}", Objects.requireNonNull(blockUid));
		extendedEventParams.setParamsForPlaceholder(Collections.unmodifiableMap(placeholders));

		trackEvent(event, extendedEventParams, null);
	}

	public static void sendEventWithBlockUid(TrackerEnum event, String blockUid) {
		ExtendedEventParams extendedEventParams = new ExtendedEventParams();
		Map<String, String> placeholders = new HashMap<>(1);
		placeholders.put("\\{\\{ADBLOCKUID\\}\\}", Objects.requireNonNull(blockUid));
		extendedEventParams.setParamsForPlaceholder(Collections.unmodifiableMap(placeholders));

		trackEvent(event, extendedEventParams, null);
	}

	public static void sendEventWithExtraParams(
			TrackerEnum event,
			ExtendedEventParams extendedEventParams,
			@Nullable MonitoringParams monitoringParams
	) {
		trackEvent(event, extendedEventParams, monitoringParams);
	}

	/**
	 * Changes the shared SSID used by later URL builds and by getStateBundle, and keeps initSsid
	 * from generating a new one.
	 */
	public static void setSsid (String ssid) {
		NskConfiguration.ssid = ssid;
	}

	/**
	 * Attaches the shared identity and platform state to each event. The timestamp is whole
	 * seconds by integer division, so 12,345,999 ms becomes "12345".
	 */
	private static void trackEvent (
			TrackerEnum event,
			@Nullable ExtendedEventParams extendedEventParams,
			MonitoringParams monitoringParams
	) {
		if (tracker != null) {
			EventWithStaticParams eventWithStaticParams =
					new EventWithStaticParams(
							event,
							String.valueOf(System.currentTimeMillis() / 1000),
							nscId == null ? "" : nscId,
							bigScreen,
							platformType,
							daPlatformType,
							false,
							false,
							false,
							gender,
							age
					);
			tracker.sentEvent(
					eventWithStaticParams,
					extendedEventParams,
					monitoringParams
			);
		}
	}

	/** Special params */
	private static boolean midrollFed;
	/**
	 * Written on every main configuration success and read through the static getters. Before the
	 * first success the booleans are false, the ints 0, and the lists and strings null.
	 */
	private static boolean midrollReg;
	private static boolean ssai;
	private static boolean denyWrapper;
	private static int midrollDelay;
	private static int prerollDurationLimit;
	private static int pauserollDurationLimit;
	private static int upidFed;
	private static int upidReg;
	private static List<String> versionsDebug;
	private static List<String> versionsDeny;
	private static List<MatchingLinksItem> matchingLinks;
	private static String reserved1;
	private static String reserved2;

	/**
	 * Returns true before detection has run, because true is the field's default.
	 */
	public static boolean isBigScreen() {
		return bigScreen;
	}
	/**
	 * The static getters expose the values from the most recent load, shared by every instance.
	 */
	public static boolean isSsai() {
		return ssai;
	}
	public static boolean isMidrollFed() {
		return midrollFed;
	}
	public static boolean isMidrollReg() {
		return midrollReg;
	}
	public static int getMidrollDelay() {
		return midrollDelay;
	}
	public static int getPrerollDurationLmt() {
		return prerollDurationLimit;
	}
	public static int getPauserollDurationLmt() {
		return pauserollDurationLimit;
	}
	public static int getUpidFed() {
		return upidFed;
	}
	public static int getUpidReg() {
		return upidReg;
	}
	public static boolean isDenyWrapper() {
		return denyWrapper;
	}
	public static List<String> getVersionsDebug() {
		return versionsDebug;
	}
	public static List<String> getVersionsDeny() {
		return versionsDeny;
	}
	public static String getReserved1() {
		return reserved1;
	}
	public static String getReserved2() {
		return reserved2;
	}
	public static String getSsid() {
		return ssid;
	}
	public static String getNscId() {
		return nscId;
	}
	public static String getStreamId() {
		return streamId;
	}

	public static String getContentCategory() {
		return contentCategory;
	}
	public static String getContentTheme() {
		return contentTheme;
	}
	/**
	 * -1 until a DMP response supplies a value.
	 */
	public static int getGender() {
		return gender;
	}
	public static int getAge() {
		return age;
	}

	/**
	 * The SSID starts as null so that initSsid generates one. The nscId starts as an empty string,
	 * so the first downloadConfiguration goes through the DMP request unless a Bundle or a DMP
	 * response sets it.
	 */
	private static String ssid;
	private static String nscId = "";
	private static String streamId = "";
	private static String bundleId = "";

	/**
	 * Assigned only by the three-argument constructor; the Bundle constructor leaves them
	 * unchanged.
	 */
	public static boolean isDebugEnvironment;
	public static boolean isExtendedLogging;
}
