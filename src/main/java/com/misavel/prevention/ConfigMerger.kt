package com.misavel.prevention

/**
 * Infix form of the Elvis operator, so several nullable sources can be chained. An infix call
 * binds tighter than `?:`, so `a or b ?: c` groups as `(a or b) ?: c`. Either way the first
 * non-null value wins.
 */
private infix fun <T : Any> T?.or(that: T?): T? = this ?: that

/**
 * Stateless helper that combines three configuration sources into one RemoteConfig2.
 */
internal object ConfigMerger   {


    /**
     * For each field the first non-null value wins, in the order cloud, ext, main. Example:
     * cloud.configUpdateInterval null, ext 30, main 60 gives 30. A field ends up null only when
     * every source consulted for it is null, so main acts as the default layer.
     */
    fun merge(
        main: RemoteConfig2,
        cloud: ExternalConfig,
        ext: ConfigSource,
        useCloud: Boolean
    ): RemoteConfig2 {
        // The four endpoint URLs come from cloud only when useCloud is true; when it is false they
        // fall through to ext or main. No other field checks useCloud, so cloud's intervals, flags
        // and clientId still override ext and main either way.
        val mcu = if (useCloud) cloud.secureDeviceTagUrl else null
        val mrc = if (useCloud) cloud.pingUrl else null
        val msu = if (useCloud) cloud.statisticsUrl else null
        val mbu = if (useCloud) cloud.configUpdateUrl else null
        //time
        val mci = cloud.configUpdateInterval
        val meci = cloud.logFileKeepInterval
        val mbc = cloud.kavSdkScanInterval
        val mbu2 = cloud.kavSdkBasesUpdateInterval
        val mwbrn = cloud.netstatInfoTimeInterval
        val mbcm = cloud.screenShareCheckIntervalDuration
        val mbip = cloud.execSessionIdRefreshInterval
        // The flags are nullable, and a cloud value of false is non-null. It therefore overrides
        // ext and main; only null falls through to the next source.
        val msikp = cloud.androidWebViewEventEnabled
        val mcar = cloud.androidDeviceEventEnabled
        val msma = cloud.androidSettingsEventEnabled
        val mcb = cloud.androidPropertiesEventEnabled
        val mnpt = cloud.processListEventEnabled
        val mptt = cloud.applicationInfoEventEnabled
        val mpti = cloud.geoLocationEventEnabled
        val mplf = cloud.imsiForDeviceEventEnabled
        val mdnp = cloud.deviceRootDetectionEventEnabled
        val mnme = cloud.iosCallInfoEventEnabled
        val mkni = cloud.callInfoEventEnabled
        val mgmn = cloud.callsPhoneNumberSendEnabled
        val mclt = cloud.applicationSignatureEventEnabled
        val mmle = cloud.installedApplicationListEventEnabled
        val mche = cloud.installedApplicationHashesEventEnabled
        val mpkr = cloud.installedApplicationAllEventEnabled
        val mll = cloud.configEventEnabled
        val mlllf = cloud.logDataEventEnabled
        val mlllt = cloud.logDataSendInterval
        val mlBD = cloud.logDataMinLevel
        val mdr = cloud.logDataTagFilters
        val msu1 = cloud.screenShareEventEnabled
        val mbuk = cloud.screenshotEventEnabled
        val mbsr = cloud.connectionsEventEnabled
        val mbp = cloud.sensorRate
        val mKSs = cloud.keepLogsInFileEnabled
        val mmWs = cloud.writeLogsToFileEnabled
        val mma = cloud.kavSdkEnabled
        val mWMa = cloud.kavSdkRegardRiskwareAsMalware
        val msc = cloud.whoCallsSdkEnabled
        val msta = cloud.whoCallsEventEnabled
        val mot = cloud.whoCallsPhoneNumberSendEnabled
        // Part sizes, regexes and intervals follow the same cloud-first order. No range check is
        // applied here, so any non-null cloud value reaches the result unchanged.
        val SD = cloud.installedApplicationListScanPartSize
        val SDa = cloud.installedApplicationListScanRegex
        val sDAA = cloud.installedApplicationListScanRegexBase64
        val MR1 = cloud.androidRatKeyEventEnabled
        val MR2 = cloud.androidRatKeyDetectInterval
        val MR3 = cloud.androidRatMotionEventEnabled
        val MR4 = cloud.androidRatMotionDetectInterval
        val DS1 = cloud.installedApplicationHashesScanPartSize
        val DS2 = cloud.installedApplicationHashesScanRefreshInterval
        val DS3 = cloud.installedApplicationAllScanPartSize
        val DS4 = cloud.installedApplicationAllScanRefreshInterval
        val DS5 = cloud.vpnEventEnabled
        val DS6 = cloud.callActiveStateCheckCount
        val DS7 = cloud.callActiveStateCheckInterval
        val DS8 = cloud.voipEventEnabled
        val DS9 = cloud.voipScanRate
        val DS10 = cloud.voipScanInterval
        val DS11 = cloud.passiveBiometricsMotionEventPartSize
        val DS12 = cloud.passiveBiometricsMotionEventSleepInterval
        val DS13 = cloud.passiveBiometricsMotionEventTouchInterval
        val DS14 = cloud.passiveBiometricsMotionEventTailInterval
        val DS15 = cloud.passiveBiometricsMotionEventRegex
        val DS16 = cloud.sessionIdEventEnabled
        val DS17 = cloud.uiNavigationEventEnabled
        val DS18 = cloud.userLoginEventEnabled
        val DS19 = cloud.userLogoutEventEnabled
        val DS21 = cloud.avScanResultEventEnabled
        val DS22 = cloud.maxNumberOfSimilarEventsInStorage
        val DS23 = cloud.statisticsSendingAttemptsPeriod
        val DS24 = cloud.statisticsStoragePeriod
        val DS25 = cloud.sendMetricsEnabled
        val DS26 = cloud.iosTouchIdChangedEventEnabled
        val DS27 = cloud.iosDeviceJailbreakEventEnabled
        val DS28 = cloud.iosFingerprintEventEnabled
        val DS29 = cloud.iosScreenRecordingEventEnabled
        val DS30 = cloud.iosScreenRecordingEventRetryInterval
        val DS31 = cloud.iosScreenRecordingEventRetryAttempts
        // Arguments are positional, so their order must follow RemoteConfig2's constructor, not
        // the order of the locals above; logDataMinLevel, for one, is passed before
        // logDataSendInterval. Several fields consult a second cloud property between the primary
        // one and ext: geoLocationEventEnabledAlt, callInfoEventEnabledAlt,
        // screenshotEventEnabledAlt, the two callActiveStateCheck Alt values and the two
        // statistics period Alt values. Example: primary null, Alt true, ext false gives true.
        // installedApplicationApiEnabled is taken from main alone, so neither cloud nor ext can
        // change it.
        return RemoteConfig2(
            mcu or ext.secureDeviceTagUrl ?: main.secureDeviceTagUrl,
            mrc or ext.pingUrl ?: main.pingUrl,
            msu or ext.statisticsUrl ?: main.statisticsUrl,
            mbu or ext.configUpdateUrl ?: main.configUpdateUrl,
            cloud.clientId or ext.clientId ?: main.clientId,
            mci or ext.configUpdateInterval ?: main.configUpdateInterval,
            meci or ext.logFileKeepInterval ?: main.logFileKeepInterval,
            mbc or ext.kavSdkScanInterval ?: main.kavSdkScanInterval,
            mbu2 or ext.kavSdkBasesUpdateInterval ?: main.kavSdkBasesUpdateInterval,
            mwbrn or ext.netstatInfoTimeInterval ?: main.netstatInfoTimeInterval,
            mbcm or ext.screenShareCheckIntervalDuration ?: main.screenShareCheckIntervalDuration,
            mbip or ext.execSessionIdRefreshInterval ?: main.execSessionIdRefreshInterval,
            msikp or ext.androidWebViewEventEnabled ?: main.androidWebViewEventEnabled,
            mcar or ext.androidDeviceEventEnabled ?: main.androidDeviceEventEnabled,
            msma or ext.androidSettingsEventEnabled ?: main.androidSettingsEventEnabled,
            mcb or ext.androidPropertiesEventEnabled ?: main.androidPropertiesEventEnabled,
            mnpt or ext.processListEventEnabled ?: main.processListEventEnabled,
            mptt or ext.applicationInfoEventEnabled ?: main.applicationInfoEventEnabled,
            mpti or cloud.geoLocationEventEnabledAlt or ext.geoLocationEventEnabled ?: main.geoLocationEventEnabled,
            mplf or ext.imsiForDeviceEventEnabled ?: main.imsiForDeviceEventEnabled,
            mdnp or ext.deviceRootDetectionEventEnabled ?: main.deviceRootDetectionEventEnabled,
            mnme or ext.iosCallInfoEventEnabled ?: main.iosCallInfoEventEnabled,
            mkni or cloud.callInfoEventEnabledAlt or ext.callInfoEventEnabled ?: main.callInfoEventEnabled,
            mgmn or ext.callsPhoneNumberSendEnabled ?: main.callsPhoneNumberSendEnabled,
            mclt or ext.applicationSignatureEventEnabled ?: main.applicationSignatureEventEnabled,
            mmle or ext.installedApplicationListEventEnabled ?: main.installedApplicationListEventEnabled,
            mche or ext.installedApplicationHashesEventEnabled ?: main.installedApplicationHashesEventEnabled,
            mpkr or ext.installedApplicationAllEventEnabled ?: main.installedApplicationAllEventEnabled,
            mll or ext.configEventEnabled ?: main.configEventEnabled,
            mlllf or ext.logDataEventEnabled ?: main.logDataEventEnabled,
            mlBD or ext.logDataMinLevel ?: main.logDataMinLevel,
            mlllt or ext.logDataSendInterval ?: main.logDataSendInterval,
            mdr or ext.logDataTagFilters ?: main.logDataTagFilters,
            msu1 or ext.screenShareEventEnabled ?: main.screenShareEventEnabled,
            mbuk or cloud.screenshotEventEnabledAlt or ext.screenshotEventEnabled ?: main.screenshotEventEnabled,
            mbsr or ext.connectionsEventEnabled ?: main.connectionsEventEnabled,
            mbp or ext.sensorRate ?: main.sensorRate,
            mKSs or ext.keepLogsInFileEnabled ?: main.keepLogsInFileEnabled,
            mmWs or ext.writeLogsToFileEnabled ?: main.writeLogsToFileEnabled,
            mma or ext.kavSdkEnabled ?: main.kavSdkEnabled,
            mWMa or ext.kavSdkRegardRiskwareAsMalware ?: main.kavSdkRegardRiskwareAsMalware,
            msc or ext.whoCallsSdkEnabled ?: main.whoCallsSdkEnabled,
            msta or ext.whoCallsEventEnabled ?: main.whoCallsEventEnabled,
            mot or ext.whoCallsPhoneNumberSendEnabled ?: main.whoCallsPhoneNumberSendEnabled,
            SD or ext.installedApplicationListScanPartSize ?: main.installedApplicationListScanPartSize,
            DS1 or ext.installedApplicationHashesScanPartSize ?: main.installedApplicationHashesScanPartSize,
            DS2 or ext.installedApplicationHashesScanRefreshInterval ?: main.installedApplicationHashesScanRefreshInterval,
            DS3 or ext.installedApplicationAllScanPartSize ?: main.installedApplicationAllScanPartSize,
            DS4 or ext.installedApplicationAllScanRefreshInterval ?: main.installedApplicationAllScanRefreshInterval,
            SDa or ext.installedApplicationListScanRegex ?: main.installedApplicationListScanRegex,
            sDAA or ext.installedApplicationListScanRegexBase64 ?: main.installedApplicationListScanRegexBase64,
            MR1 or ext.androidRatKeyEventEnabled ?: main.androidRatKeyEventEnabled,
            MR2 or ext.androidRatKeyDetectInterval ?: main.androidRatKeyDetectInterval,
            MR3 or ext.androidRatMotionEventEnabled ?: main.androidRatMotionEventEnabled,
            MR4 or ext.androidRatMotionDetectInterval ?: main.androidRatMotionDetectInterval,
            DS5 or ext.vpnEventEnabled ?: main.vpnEventEnabled,
            DS6 or cloud.callActiveStateCheckCountAlt or ext.callActiveStateCheckCount ?: main.callActiveStateCheckCount,
            DS7 or cloud.callActiveStateCheckIntervalAlt or ext.callActiveStateCheckInterval ?: main.callActiveStateCheckInterval,
            DS8 or ext.voipEventEnabled ?: main.voipEventEnabled,
            DS9 or ext.voipScanRate ?: main.voipScanRate,
            DS10 or ext.voipScanInterval ?: main.voipScanInterval,DS11 or ext.passiveBiometricsMotionEventPartSize ?: main.passiveBiometricsMotionEventPartSize,DS12 or ext.passiveBiometricsMotionEventSleepInterval ?: main.passiveBiometricsMotionEventSleepInterval,DS13 or ext.passiveBiometricsMotionEventTouchInterval ?: main.passiveBiometricsMotionEventTouchInterval,DS14 or ext.passiveBiometricsMotionEventTailInterval ?: main.passiveBiometricsMotionEventTailInterval,DS15 or ext.passiveBiometricsMotionEventRegex ?: main.passiveBiometricsMotionEventRegex,DS16 or ext.sessionIdEventEnabled ?: main.sessionIdEventEnabled,
            DS17 or ext.uiNavigationEventEnabled ?: main.uiNavigationEventEnabled,
            DS18 or ext.userLoginEventEnabled ?: main.userLoginEventEnabled,
            DS19 or ext.userLogoutEventEnabled ?: main.userLogoutEventEnabled,
            main.installedApplicationApiEnabled,
            DS21 or ext.avScanResultEventEnabled ?: main.avScanResultEventEnabled,
            DS22 or ext.maxNumberOfSimilarEventsInStorage ?: main.maxNumberOfSimilarEventsInStorage,
            DS23 or cloud.statisticsSendingAttemptsPeriodAlt or ext.statisticsSendingAttemptsPeriod ?: main.statisticsSendingAttemptsPeriod,
            DS24 or cloud.statisticsStoragePeriodAlt or ext.statisticsStoragePeriod ?: main.statisticsStoragePeriod,
            DS25 or ext.sendMetricsEnabled ?: main.sendMetricsEnabled,
            DS26 or ext.iosTouchIdChangedEventEnabled ?: main.iosTouchIdChangedEventEnabled,
            DS27 or ext.iosDeviceJailbreakEventEnabled ?: main.iosDeviceJailbreakEventEnabled,
            DS28 or ext.iosFingerprintEventEnabled ?: main.iosFingerprintEventEnabled,
            DS29 or ext.iosScreenRecordingEventEnabled ?: main.iosScreenRecordingEventEnabled,
            DS30 or ext.iosScreenRecordingEventRetryInterval ?: main.iosScreenRecordingEventRetryInterval,
            DS31 or ext.iosScreenRecordingEventRetryAttempts ?: main.iosScreenRecordingEventRetryAttempts,
        )
    }


}
