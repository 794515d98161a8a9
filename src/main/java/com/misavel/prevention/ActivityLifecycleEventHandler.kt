/*
 * Relays app lifecycle states to subscribed dispatchers by sending events back to itself.
 * Construction queues InitialStateEvent; handling it registers a callback with
 * AppLifecycleObserver, whose reports become ActivityStateEvents sent to this handler and then
 * fanned out as AppStateChangedEvent to every subscriber. A dispatcher joins by sending InitEvent
 * and is at once replayed the latest state, while ClearStateEvent answers with the observer's
 * current activity instead. lastStateEvent and subscribers are shared by these paths.
 */
package com.misavel.prevention

import android.app.Activity
import java.lang.ref.WeakReference

internal class ActivityLifecycleEventHandler(
    private val appLifecycleObserver: AppLifecycleObserver
) : BaseEventEmitter() {

    /**
     * Latest state reported by the observer, kept so that a dispatcher joining later still
     * receives it; null until the first report arrives.
     */
    private var lastStateEvent: ActivityStateEvent? = null
    private val subscribers = hashSetOf<Dispatcher>()

    init {
        send(InitialStateEvent, this)
    }

    override suspend fun handle(event: Event, dispatcherRef: Dispatcher) {
        when (event) {
            is InitialStateEvent -> {
                appLifecycleObserver.runBlock { state, activityTracker ->
                    onLifecycleEvent(state, activityTracker)
                }
            }

            is ActivityStateEvent -> {
                dispatchActivityState(event.state, event.activityRef.get())
            }

            is InitEvent -> {
                // Subscribers are a set, so a repeated InitEvent from the same dispatcher adds no
                // second entry but still triggers the replay below.
                subscribers.add(dispatcherRef)
                lastStateEvent?.let {
                    val activityWrapper = ActivityTracker.setActivity(it.activityRef.get())
                    val newEvent = AppStateChangedEvent(it.state, activityWrapper)
                    send(newEvent, dispatcherRef)
                }
            }

            is ClearStateEvent -> {
                sendCurrentState(dispatcherRef)
            }

            else -> {
                super.handle(event, dispatcherRef)
            }
        }
    }

    fun dispatchActivityState(state: AppState, activity: Activity?) {
        val activityWrapper = ActivityTracker.setActivity(activity)
        val newEvent = AppStateChangedEvent(state, activityWrapper)
        subscribers.forEach { subscriber ->
            send(newEvent, subscriber)
        }
    }

    fun sendCurrentState(dispatcherRef: Dispatcher) {
        val activityWrapper = ActivityTracker.setActivity(appLifecycleObserver.scope?.activity)
        val newEvent = ActivityWrapperEvent(activityWrapper)
        send(newEvent, dispatcherRef)
    }

    class ActivityStateEvent(
        val state: AppState,
        activity: Activity?
    ) : Event() {
        /**
         * Held weakly so the event does not keep the activity alive; get() may then return null,
         * and setActivity receives null.
         */
        val activityRef = WeakReference(activity)
    }

    object InitialStateEvent : Event()

    companion object {
        fun ActivityLifecycleEventHandler.onLifecycleEvent(eventType: AppState, activityTracker: ActivityTracker?) {
            val event = ActivityStateEvent(eventType, activityTracker?.activity).also { lastStateEvent = it }
            send(event, this)
        }
    }
}
