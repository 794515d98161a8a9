/*
 * Event that carries an ActivityTracker instance so it can be routed as an Event2.
 */
package com.misavel.prevention

internal class ActivityWrapperEvent(val activityWrapper: ActivityTracker): Event2()
