/*
 * Holds events until an execution session id arrives, then tags each one with headers (schema
 * version, device tag, session id) and passes it to StatisticsSender. On construction it posts
 * ReadyMessage to itself. Handling that message sends Action.instance to the session manager and
 * calls onReady. Events that arrive before IdAction wait in eventsWithoutId and are replayed in
 * arrival order once the id is set. Events are forwarded only when both isReady and the id hold.
 */
package com.misavel.prevention

internal class SessionEventQueue(
    private val deviceTag: String,
    private val sender: StatisticsSender,
    configManager: BaseAction,
    private val execSessionManager: ConfigAndPreferencesBase,
    eventCommonParametersManager: EventCommonParametersManager,
) : HandlerAction(
    config = configManager,
    eventCommonParametersManager = eventCommonParametersManager,
) {

    private lateinit var execSessionId: String
    private val pendingEvents = mutableListOf<Pair<BaseEvent, Headers>>()
    private val eventsWithoutId = mutableListOf<BaseEvent>()

    object ReadyMessage : Event()

    init {
        send(ReadyMessage, this)
    }
    override suspend fun handle(event: Event, actor: ActorBase) {
        when (event) {
            is ReadyMessage -> {
                send(Action.instance, execSessionManager)
                onReady()
            }
            is SendPacketEvent -> enqueueEvent(event.event)
            is IdAction -> setExecSessionId(event.id)
            else -> super.handle(event, actor)
        }
    }

    /**
     * Sends whatever queued up while the queue was not yet ready.
     */
    override suspend fun start() = flushPendingEvents()

    private fun enqueueEvent(event: BaseEvent) {
        if (!::execSessionId.isInitialized) {
            eventsWithoutId.add(event)
            return
        }
        val version = event.schemaVersion
        val headers = Headers(
            version = version,
            deviceTag = deviceTag,
            execSessionId = execSessionId
        )
        pendingEvents.add(event to headers)
        flushPendingEvents()
    }

    private fun setExecSessionId(id: String) {
        execSessionId = id
        // The list is copied before clearing because each replayed enqueueEvent now sees an
        // initialized id and adds to pendingEvents instead.
        val waiting = eventsWithoutId.toList()
        eventsWithoutId.clear()
        waiting.forEach { enqueueEvent(it) }
        flushPendingEvents()
    }

    private fun flushPendingEvents() {
        // If either condition is false, events stay in pendingEvents until start or the next id
        // arrives.
        if (isReady && ::execSessionId.isInitialized) {
            val itr = pendingEvents.iterator()
            while (itr.hasNext()) {
                val (event, headers) = itr.next()
                send(StatisticsSender.StatisticsEventMessage(event, headers), sender)
                itr.remove()
            }
        }
    }
}
