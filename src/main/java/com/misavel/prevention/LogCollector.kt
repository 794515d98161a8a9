/*
 * Collects debug, warning and error log entries as actor messages, filters them by configured
 * level and tags, and keeps them in logDataStorage until a flush sends them. The public log
 * methods only post a LogEvent to this actor, and handle routes it to log. Construction posts
 * StartEvent to register dependencies. onExecute rebuilds the tag filter when it changes and, on
 * its first run, moves buffered entries to storage and arms the flush alarm. Each FlushAlarmEvent
 * requests a count from eventsCounterManager when storage holds entries, and an IntValueEvent then
 * drives sendLogs, which drains storage into one LogDataEvent packet.
 */
package com.misavel.prevention

import co.touchlab.stately.concurrency.AtomicBoolean

class LogCollector(
    private val eventsManager: HandlerAction,
    configManager: ConfigManager,
    private val eventsCounterManager: EventsCounterBase,
    private val alarmClock: RequestBase,
    private val currentTime: Clock2,
    private val base64Decoder: Decoder2,
    private val logDataStorage: LogDataStorage,
    eventCommonParametersManager: BaseStateEvent
) : BaseRequestHandler(configManager, eventCommonParametersManager), Logger3 {
    /**
     * Set to true only once, so buffered-log migration and the first alarm happen on the first
     * onExecute only.
     */
    private val initialized = AtomicBoolean(false)

    private val allowedTags: MutableCollection<String> = mutableSetOf()
    /**
     * Last seen encoded filter string, so allowedTags is rebuilt only when the config value
     * changes.
     */
    private var tagFilterSource: String = ""

    // Logs received before the config is set; moved to storage on first execution
    private val pendingLogs = mutableListOf<LogData>()

    companion object {
        val FLUSH_INTERVAL = RequestBase.nextAlarmId()
    }

    object StartEvent : Event2()

    internal class LogEvent(
        val level: LogLevel2,
        val tag: String,
        val message: String,
        val exception: Exception?,
        ) : Event2()

    object FlushAlarmEvent : RequestBase.AlarmMessage(FLUSH_INTERVAL)

    init {
        this.send(StartEvent, this)
    }

    override fun logDebug(tag: String, message: String, exception: Exception?) {
        this.send(LogEvent(LogLevel2.DEBUG, tag, message, exception), this)
    }

    override fun logWarning(tag: String, message: String, exception: Exception?) {
        this.send(LogEvent(LogLevel2.WARNING, tag, message, exception), this)
    }

    override fun logError(tag: String, message: String, exception: Exception?) {
        this.send(LogEvent(LogLevel2.ERROR, tag, message, exception), this)
    }

    override suspend fun handle(event: Event2, ctx: ActorBase) {
        when (event) {
            is StartEvent -> {
                start()
            }
            is FlushAlarmEvent -> {
                flush()
            }
            is IntValueEvent -> {
                sendLogs(event.value)
            }
            is LogEvent -> {
                log(event.level, event.tag, event.message, event.exception)
            }
            else -> {
                super.handle(event, ctx)
            }
        }
    }

    override suspend fun onExecute() {
        if (tagFilterSource != config.logDataTagFilters) {
            tagFilterSource = config.logDataTagFilters
            allowedTags.clear()

            // The decoded text is split on commas with the whitespace around them dropped, so "a,
            // b ,c" gives a, b and c. A decode failure is swallowed and leaves allowedTags empty,
            // which admits every tag.
            if (tagFilterSource.length > 0) runCatching {
                allowedTags.addAll(
                    base64Decoder.decodeString(config.logDataTagFilters).split(Regex("\\s*,\\s*"))
                )
            }
        }
        if (initialized.compareAndSet(false, true))
        {
            // Buffered entries go to storage without the enabled, level or tag checks that log
            // applies.
            if (pendingLogs.isNotEmpty()) {
                pendingLogs.forEach {
                    logDataStorage.add(it)
                }
            }
            scheduleAlarm()
        }
    }

    private fun start() {
        registerDependencies()
    }

    private fun flush() {
        // Empty storage skips the count request but still re-arms the alarm, so the flush cycle
        // keeps going.
        if (logDataStorage.isEmpty()) {
            scheduleAlarm()
            return
        }
        // sendLogs runs later, when an IntValueEvent arrives, and its value becomes the packet
        // count.
        send(CountEvent, eventsCounterManager)
        scheduleAlarm()
    }

    private fun scheduleAlarm()  = this.send(
        MessageEvent(config.logFileKeepInterval, FlushAlarmEvent), alarmClock)

    private fun sendLogs(count: Int) {
        // Without a configuration the stored entries stay in place for a later attempt.
        if (!isConfigured()) return

        val messages = logDataStorage.getAll()
            .map { "${it.time} | ${it.level} | ${it.tag} | ${it.message}\n${it.error ?: ""}"}
        // Cleared right after reading, so entries added later go into the next packet.
        logDataStorage.clear()

        val packet = LogDataEvent(messages, count, commonParameters)
        send(SendPacketEvent(packet), eventsManager)
    }

    private fun log(level: LogLevel2, tag: String, message: String, exception: Exception?) {
        val stackTrace = exception?.stackTraceToString()

        // Before any config exists, entries are buffered unfiltered because the level and tag
        // rules are not known yet.
        if (!isConfigSet()){
            pendingLogs.add(LogData(0, currentTime().inWholeMilliseconds, level, tag, message, stackTrace))
            return
        }

        // The level check compares the enum ordinal with logDataMinLevel, and an empty allowedTags
        // accepts any tag.
        if (config.logDataEventEnabled && level.ordinal >= config.logDataMinLevel &&
            (allowedTags.isEmpty() || allowedTags.contains(tag))) {
            logDataStorage.add(LogData(0, currentTime().inWholeMilliseconds, level, tag, message, stackTrace))
        }
    }
}
