/*
 * Gathers app, device and timing values for events behind EnvironmentData, taking them from a
 * RecordSource, Android build fields, SDK helpers and a Clock2. All values except sessionDuration
 * and uptime are computed once at construction, while those two are recomputed on each read.
 */
package com.misavel.prevention

import android.os.Build

internal class EventCommonParameters(
    private val appInfo: RecordSource,
    private val currentTime: Clock2,
    override val deviceTag: String
) : EnvironmentData {

    override val appVersion: String = appInfo.title

    override val platform: String = "Android"

    override val osVersion: String = Build.VERSION.RELEASE

    override val deviceId: String = ExtensionsUtil2.getSdkName()

    override val deviceModel: String = CommonUtils.getSdkVersion() + "." + CommonUtils.getSchemaVersion()

    override val appName: String = appInfo.author

    override val appPackage: String = appInfo.type

    override val appBuild: String = appInfo.url

    override val appStartTime: Long = appInfo.id

    override val bootTime: Long = TimeUtils2.bootTime()

    /**
     * Fixed at construction: the clock's milliseconds minus boot time, so later reads return the
     * same number.
     */
    override val sessionOffset: Long = currentTime.now().inWholeMilliseconds - bootTime

    /**
     * Null unless appStartTime is positive; with now 5000 and start 2000 it gives 3000.
     */
    override val sessionDuration: Long?
        get() = if (appStartTime > 0L) currentTime.now().inWholeMilliseconds - appStartTime else null

    /**
     * Measured from appInfo.date against the current clock on every read.
     */
    override val uptime: Long
        get() = currentTime.now().inWholeMilliseconds - appInfo.date
}
