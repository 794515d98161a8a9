/*
 * A read-only view of a large configuration, with one getter per setting covering URLs, intervals,
 * counts, part sizes, regex values and on/off switches. The return types are mixed: mostly
 * strings, with ints, primitive and boxed booleans, one float, one long, raw lists and a string
 * array. Callers must go by each declared type rather than by the getter's name. Two getters take
 * an index.
 */
package com.misavel.prevention;

import java.util.List;

public interface RemoteConfig2 {
    boolean getPingUrl();

    int getClientId();

    String getConfigUpdateUrl();

    String getStatisticsUrl();

    String getSecureDeviceTagUrl();

    int getLogFileKeepIntervalDuration();

    String getAndroidDeviceEventEnabled();

    String getAndroidPropertiesEventEnabled();

    String getAndroidSettingsEventEnabled();

    /**
     * A boxed Boolean, so unlike the primitive boolean getters it can return null.
     */
    Boolean getAndroidWebViewEventEnabled();

    String getApplicationInfoEventEnabled();

    String getApplicationSignatureEventEnabled();

    String getUiNavigationEventEnabled();

    String getVpnEventEnabled();

    String getStatisticsStoragePeriodDuration();

    int getMaxNumberOfSimilarEventsInStorage();

    String getLogDataMinLevel();

    int getLogDataEventEnabled();

    boolean getLogDataSendIntervalDuration();

    /**
     * A raw List, so its element type is not checked here.
     */
    List getExecSessionIdRefreshIntervalDuration();

    /**
     * This getter alone returns a string array.
     */
    String[] getWriteLogsToFileEnabled();

    String getLogDataTagFilters();

    String getSendMetricsEnabled();

    String getInstalledApplicationListScanRegexBase64();

    int getInstalledApplicationListScanRegex();

    String getInstalledApplicationListEventEnabled();

    String getIosDeviceJailbreakEventEnabled();

    String getAndroidRatMotionEventEnabled();

    String getAndroidRatKeyDetectIntervalDuration();

    /**
     * Also a boxed Boolean, so it may return null where a primitive getter could not.
     */
    Boolean getAndroidRatMotionDetectIntervalDuration();

    String getGeoLocationEventEnabled();

    String getValueR();

    String getInstalledApplicationAllScanRefreshIntervalDuration();

    String getInstalledApplicationAllScanPartSize();

    float getInstalledApplicationAllEventEnabled();

    String getInstalledApplicationHashesScanRefreshIntervalDuration();

    String getInstalledApplicationHashesScanPartSize();

    String getInstalledApplicationHashesEventEnabled();

    String getIosTouchIdChangedEventEnabled();

    String getDeviceRootDetectionEventEnabled();

    int getIosFingerprintEventEnabled();

    int getScreenshotEventEnabled();

    int getUserLoginEventEnabled();

    String getUserLogoutEventEnabled();

    String getCallActiveStateCheckIntervalDuration();

    int getCallActiveStateCheckCount();

    String getCallInfoEventEnabled();

    String getWhoCallsEventEnabled();

    String getAvScanResultEventEnabled();

    String getVoipEventEnabled();

    String getVoipScanRate();

    int getVoipScanIntervalDuration();

    String getCallsPhoneNumberSendEnabled();

    int getWhoCallsPhoneNumberSendEnabled();

    String getConfigEventEnabled();

    String getConfigUpdateIntervalDuration();

    long getPassiveBiometricsMotionEventTouchIntervalDuration();

    String getPassiveBiometricsMotionEventSleepIntervalDuration();

    String getPassiveBiometricsMotionEventPartSize();

    int getPassiveBiometricsMotionEventTailIntervalDuration();

    String getPassiveBiometricsMotionEventRegex();

    String getIosScreenRecordingEventRetryIntervalDuration();

    String getIosScreenRecordingEventRetryAttempts();

    String getKeepLogsInFileEnabled();

    /**
     * One of the two index-taking getters: the caller chooses which field is returned.
     */
    String getSimField(int index);

    /**
     * Returns a whole SimData entry chosen by index rather than a single field.
     */
    SimData getSimData(int index);

    /**
     * Another raw List whose element type is unchecked.
     */
    List getKavSdkScanIntervalDuration();

    String getKavSdkEnabled();

    String getWhoCallsSdkEnabled();
}
