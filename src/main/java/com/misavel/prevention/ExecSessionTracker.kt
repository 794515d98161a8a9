/*
 * Supplies an exec session id to actors that request it with Action2 and queues requests until the
 * id is known. Construction sends StartEvent to the tracker itself, which registers dependencies
 * and arms a five-second alarm. If onExecute runs first, it cancels the alarm and reuses the
 * stored id, or generates a new one once the refresh interval has passed. If the alarm fires
 * first, a fresh id is generated without waiting for data. Setting the id saves it with its time
 * to preferences and answers every queued actor with IdAction.
 */
package com.misavel.prevention

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * ExecSessionTracker provides the exec session id.
 * The id is either generated anew or read from preferences.
 */
class ExecSessionTracker(
    private val currentTime: CurrentTimeProvider,
    private val execSessionIdGenerator: KeyHolder,
    configManager: ConfigManager,
    private val preferencesManager: PreferencesSyncer,
    private val alarmClock: RequestBase
) : ConfigAndPreferencesBase(configManager, preferencesManager) {

    private var execSessionId: String? = null
    /**
     * Holds the actors that asked before the id existed. They are answered and cleared once the id
     * is set.
     */
    private val dataSenders = mutableSetOf<ActorBase>()

    object StartEvent : Event2()

    init {
        send(StartEvent, this)
    }

    override suspend fun handle(event: Event2, actor: ActorBase) {
        when (event) {
            StartEvent -> {
                registerDependencies()
                send(MessageEvent(SESSION_TIMEOUT, SessionTimeoutAlarm), alarmClock)
            }
            is Action2 -> {
                deliverOrQueue(actor)
            }
            SessionTimeoutAlarm -> {
                handleTimeout()
            }
            else -> {
                super.handle(event, actor)
            }
        }
    }

    private fun setExecSessionId(value: String, now: Long) {
        this.execSessionId = value
        send(ExecSessionEvent(value, now), preferencesManager)
        flushPendingCallbacks()
    }

    private fun deliverOrQueue(actor: ActorBase) {
        val id = execSessionId
        if (id != null) {
            send(IdAction(id), actor)
        } else {
            dataSenders.add(actor)
        }
    }

    private fun handleTimeout() {
        // Returns early when onExecute has already set the id before the alarm fired.
        if (execSessionId != null) return

        val newId = execSessionIdGenerator.key
        setExecSessionId(newId, currentTime.now())

        Logger2.logWarning(
            this,
            "Can no longer wait for data." +
                    (if (!isConfigSet()) "No config." else "") +
                    (if (!isPreferencesSet()) "No preferences." else "")
            ,
            errorType = "NO_DATA_FOR_EXEC_SESSION_ID"
        )
    }

    private fun flushPendingCallbacks() {
        if (dataSenders.isEmpty()) return

        for (listener in dataSenders) {
            // The !! relies on setExecSessionId being the only caller, and it assigns the id just
            // before this runs.
            send(IdAction(execSessionId!!), listener)
        }

        dataSenders.clear()
    }

    private fun ensureSessionId() {
        // Runs on every execute but sets the id only once, so later calls return immediately.
        if (execSessionId != null) {
            return
        }
        // Waiting for data is no longer needed
        send(CancelRequest(SessionTimeoutAlarm), alarmClock)

        val execSessionId = preferences.execSessionId
        val lastExecSessionTime = preferences.execSessionTime
        val refreshInterval = config.execSessionIdRefreshInterval
        val now = currentTime.now()

        setExecSessionId(
            if ((now >= (lastExecSessionTime + refreshInterval))) {
                execSessionIdGenerator.key
            } else {
                execSessionId
            },
            now
        )
    }

    object SessionTimeoutAlarm : AlarmMessage(ALARM_ID)

    override suspend fun onExecute() {
        ensureSessionId()
    }

    companion object {
        val ALARM_ID = RequestBase.nextAlarmId()
        /**
         * This is how long the tracker waits for config and preferences before handleTimeout falls
         * back to a generated id.
         */
        val SESSION_TIMEOUT = 5.toDuration(DurationUnit.SECONDS)
    }
}
