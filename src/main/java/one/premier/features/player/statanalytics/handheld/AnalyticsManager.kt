/*
 * Routes events from each player event source to a set of stat handlers that is rebuilt per
 * playback. initialize launches one collector per source in the shared scope. Each event first
 * reaches the current handlers. PlayerLoaded or VideoPlayedAgain then replaces them with handlers
 * that every factory builds from the event's options, and VideoWatchSessionEnded drops them.
 */
package one.premier.features.player.statanalytics.handheld

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import one.premier.features.player.analytics.stat.base.eventsource.PlayerEventsSource
import one.premier.features.player.statanalytics.base.SourceEvent
import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.handlers.StatHandler
import one.premier.features.player.statanalytics.base.handlers.StatHandlerFactory
import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents.PlayerLoaded
import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents.VideoPlayedAgain
import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents.VideoWatchSessionEnded

class AnalyticsManager(
    private val scope: CoroutineScope,
    private val factoryList: List<StatHandlerFactory>,
    private val playerEventsSourceList: List<PlayerEventsSource>,
) {
    /**
     * Filled in factoryList order and read by every source's collector, so handlers receive each
     * event in factory order.
     */
    private val handlers = ArrayList<StatHandler>()

    /**
     * [VideoWatchSessionEnded] - завершение показа данного плейера с очисткой всех обработчиков
     *
     * [VideoPlayedAgain] - продолжение показа данного плейера с переинициализацией всех обработчиков событий
     */
    fun initialize() {
        // Stops coroutines running as children of the scope's job, so collectors from an earlier
        // call don't deliver each event a second time.
        scope.coroutineContext.cancelChildren()
        handlers.clear()
        playerEventsSourceList.forEach { source ->
            source.eventFlow
                .onEach { processEvent(it) }
                .launchIn(scope)
        }
    }


    private fun processEvent(event: SourceEvent) {
        handlers.onEach { it.processEvent(event) }

        when(event) {
            is PlayerLoaded -> {
                // The old handlers have already seen PlayerLoaded before they are cleared, and the
                // freshly built set receives it as well, so a load event reaches two handler sets.
                clearHandlers()
                createHandlers(event.options)
                handlers.forEach { it.processEvent(event) }
            }
            is VideoWatchSessionEnded -> {
                clearHandlers()
            }
            is VideoPlayedAgain -> {
                clearHandlers()
                createHandlers(event.options)
                handlers.forEach { it.processEvent(event) }
            }
        }
    }

    private fun clearHandlers() {
        handlers.forEach { it.onCleared() }
        handlers.clear()
    }

    private fun createHandlers(options: List<Stat>?) {
        // Null options leave the list empty, so no handler receives events until the next load or
        // replay event.
        if (options == null) return
        factoryList.forEach { factory ->
            val types = factory.create(options)
            handlers.addAll(types)
        }
    }

}
