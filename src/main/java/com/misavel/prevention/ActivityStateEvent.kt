package com.misavel.prevention

/**
 * Event carrying an application state together with the activity wrapper it belongs to.
 * @property state The current [AppState] of the application
 * @property activityWrapper The activity wrapper instance that triggered the event
 */
class ActivityStateEvent(
    val state: AppState,
    val activityWrapper: ActivityTracker
) : Event2()
