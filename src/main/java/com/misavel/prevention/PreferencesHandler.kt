/*
 * Turns preference-update events into new MainPreferences values. Each update copies the current
 * actualPreferences with only the named fields replaced and hands the copy to applyPreferences.
 * Events with no matching branch go to the BasePreferencesManager handler. The setters can also be
 * called directly. Every one of them casts actualPreferences to MainPreferences, so the stored
 * value must be a MainPreferences. restorePreferences supplies MainPreferences defaults whenever a
 * restore yields nothing.
 */
package com.misavel.prevention

/**
 * Applies preference update events to the stored [MainPreferences].
 */
class PreferencesHandler(
    appLifecycleTracker: AppLifecycleTracker,
    alarmClock: AlarmClock,
    preferencesStorage: PreferencesStorage
) : BasePreferencesManager(appLifecycleTracker, alarmClock, preferencesStorage) {

    /**
     * Dispatches by event type. Only the first matching branch runs, so a new event type needs its
     * own branch here or it reaches super.handle.
     */
    override suspend fun handle(event: Event2, actor: ActorBase) {
        when (event) {
            is DeviceIdEvent -> {
                val deviceId = event.deviceId
                val timestamp = event.timestamp
                // The device id and its timestamp go into a single copy, so both are applied
                // together in one applyPreferences call.
                val prefs = actualPreferences as MainPreferences
                applyPreferences(prefs.copy(deviceId = deviceId, deviceIdTimestamp = timestamp))
            }
            is LastActivityTimeEvent -> setLastActivityTime(event.time)
            is CounterValueEvent -> setCounterValue(event.value)
            is TimestampEvent -> setTimestamp(event.timestamp)
            is DocAnalyzeResultEvent -> updateSessionData(
                event.docAnalyzeResult,
                event.docAnalyzeRequestStatus,
                event.sessionId,
                event.docAnalyzeTokenList,
                event.ftpAnalyzeResult,
                event.ftpAnalyzeTokenList
            )
            is ClearCachedDataEvent -> clearCachedData()
            is InstallTimeEvent -> setInstallTime(event.time)
            is ActivationEvent -> setActivated(event.isActivated)
            is SessionIdRecordFailStatusEvent -> setSessionIdRecordFailStatus(event.status)
            is ConfigUpdateTimeEvent -> setConfigUpdateTime(event.time)
            else -> super.handle(event, actor)
        }
    }

    /**
     * A counter value of 0 or a negative number is stored as given, with no range check.
     */
    fun setCounterValue(value: Int) {
        val prefs = actualPreferences as MainPreferences
        applyPreferences(prefs.copy(counterValue = value))
    }

    fun setTimestamp(value: Long) {
        val prefs = actualPreferences as MainPreferences
        applyPreferences(prefs.copy(timestamp = value))
    }

    fun updateSessionData(
        docAnalyzeResult: Boolean,
        docAnalyzeRequestStatus: Int,
        sessionId: String,
        docAnalyzeTokenList: String,
        ftpAnalyzeResult: Boolean,
        ftpAnalyzeTokenList: Long
    ) {
        // All six analysis fields are replaced in one copy, so a result and its token lists are
        // never stored half-updated. Every other field keeps its current value.
        val prefs = actualPreferences as MainPreferences
        applyPreferences(
            prefs.copy(
                docAnalyzeRequestStatus = docAnalyzeRequestStatus,
                sessionId = sessionId,
                docAnalyzeTokenList = docAnalyzeTokenList,
                docAnalyzeResult = docAnalyzeResult,
                ftpAnalyzeTokenList = ftpAnalyzeTokenList,
                ftpAnalyzeResult = ftpAnalyzeResult
            )
        )
    }

    fun setActivated(value: Boolean) {
        val prefs = actualPreferences as MainPreferences
        applyPreferences(prefs.copy(isActivated = value))
    }

    /**
     * A null status is stored as-is and replaces any earlier true or false.
     */
    fun setSessionIdRecordFailStatus(value: Boolean?) {
        val prefs = actualPreferences as MainPreferences
        applyPreferences(prefs.copy(sessionIdRecordFailStatus = value))
    }

    fun setInstallTime(value: Long) {
        val prefs = actualPreferences as MainPreferences
        applyPreferences(prefs.copy(installTime = value))
    }

    fun setConfigUpdateTime(value: Long) {
        val prefs = actualPreferences as MainPreferences
        applyPreferences(prefs.copy(configUpdateTime = value))
    }

    fun setLastActivityTime(value: Long) {
        val prefs = actualPreferences as MainPreferences
        applyPreferences(prefs.copy(lastActivityTime = value))
    }

    // Falls back to default preferences when nothing could be restored.
    override fun restorePreferences(): Preferences {
        // Any Exception thrown by restore() is logged and turned into null rather than rethrown. A
        // failed read and an empty store therefore both end in defaults.
        val restored = try {
            preferencesStorage.restore()
        } catch (e: Exception) {
            logError("Restore preferences error.", e)
            null
        }
        return restored ?: MainPreferences.createDefault()
    }

    fun clearCachedData() {
        // Only the six cached fields are set to null. Ids, session data, flags and times are left
        // unchanged.
        val prefs = actualPreferences as MainPreferences
        applyPreferences(
            prefs.copy(
                cachedEnvironmentData = null,
                cachedPermissions = null,
                cachedNetworkData = null,
                cachedSimData = null,
                cachedLocationData = null,
                cachedAppsData = null
            )
        )
    }
}
