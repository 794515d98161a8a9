/*
 * Tracks whether the app has visible activities and reports lifecycle transitions to a single
 * callback supplied through syncAction. syncAction stores the callback, registers activity
 * lifecycle callbacks and asks alarmClock for a ForegroundCheckAlarm after debounceDelay. Every
 * later lifecycle callback except created and save-state cancels that alarm. Start and stop events
 * adjust startedCount, so FOREGROUND is reported when the count rises to 1 and BACKGROUND when it
 * falls to 0, except around configuration changes. If the alarm fires first, the process state is
 * read through ActivityManager, and a top-app state reports foreground for an activity found by
 * reflection.
 */
package com.misavel.prevention

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.os.Bundle
import kotlin.time.Duration.Companion.milliseconds

class ForegroundMonitor(
    private val appContext: AppContextHolder,
    private val activityManager: ActivityManager?,
    private val alarmClock: RequestBase,
) : DispatcherBase(), ScopeReader2<ActivityTracker?> {

    companion object {

        /**
         * Taken once from RequestBase.nextId(), so the alarm that is scheduled and the alarm that
         * is cancelled share this id.
         */
        private val alarmId = RequestBase.nextId()
        val debounceDelay = 200.milliseconds

        fun getAlarmId(): Int {

            return alarmId
        }
    }


    /**
     * Tracker for the most recently started or resumed activity; set to null on pause, stop or
     * destroy.
     */
    override var scope2: ActivityTracker? = null

    /**
     * Assigned in syncAction before the lifecycle callbacks are registered and before the alarm is
     * sent, so both paths run only after it is set.
     */
    private lateinit var foregroundCallback: (AppState, ActivityTracker) -> Unit

    /**
     * Counts started activities that have not yet stopped. For example, A starts (1, FOREGROUND),
     * B starts (2), A stops (1), B stops (0, BACKGROUND).
     */
    private var startedCount = 0

    /**
     * Copied from the last stopped activity. While it is true, neither the drop to 0 nor the rise
     * to 1 reports anything, so a configuration restart stays silent; only the next stop refreshes
     * it.
     */
    private var changingConfigs = false

    private inner class ForegroundLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {

            scheduleAlarm()

            if (scope2?.activity != activity) {

                scope2 = ActivityTracker.setActivity(activity)
            }

            ++startedCount

            if (startedCount == 1 && !changingConfigs) {

                foregroundCallback.invoke(AppState.FOREGROUND, ActivityTracker.setActivity(activity))
            }
        }

        /**
         * Called only from notifyIfForeground. It counts the already visible app as one started
         * activity and reports FOREGROUND with the activity from findForegroundActivity, which may
         * be null.
         */
        fun notifyForegrounded() {

            ++startedCount

            if (startedCount == 1) {

                foregroundCallback.invoke(AppState.FOREGROUND, ActivityTracker.setActivity(findForegroundActivity()))
            }
        }

        override fun onActivityResumed(activity: Activity) {

            scheduleAlarm()

            if (scope2?.activity != activity) {

                scope2 = ActivityTracker.setActivity(activity)
            }

            foregroundCallback.invoke(AppState.ACTIVITY_RESUMED, ActivityTracker.setActivity(activity))
        }

        override fun onActivityPaused(activity: Activity) {

            scheduleAlarm()

            scope2 = null

            foregroundCallback.invoke(AppState.ACTIVITY_PAUSED, ActivityTracker.setActivity(activity))
        }

        override fun onActivityStopped(activity: Activity) {

            scheduleAlarm()

            scope2 = null

            // Stored before the decrement, so both the check below and the next onActivityStarted
            // skip reporting during a configuration change.
            changingConfigs = activity.isChangingConfigurations

            --startedCount

            if (startedCount == 0 && !changingConfigs) {

                foregroundCallback.invoke(AppState.BACKGROUND, ActivityTracker.setActivity(activity))
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

            scheduleAlarm()

            scope2 = null

            foregroundCallback.invoke(AppState.ACTIVITY_DESTROYED, ActivityTracker.setActivity(activity))
        }
    }


    private val lifecycleCallbacks = ForegroundLifecycleCallbacks()


    override fun syncAction(callback: (AppState, ActivityTracker) -> Unit) {

        // Only the first call has any effect; later callbacks are ignored and the lifecycle
        // callbacks are registered once.
        if (!::foregroundCallback.isInitialized) {

            foregroundCallback = callback

            (appContext.context as Application).registerActivityLifecycleCallbacks(lifecycleCallbacks)

            // If no lifecycle callback cancels this alarm within debounceDelay, handle receives it
            // and runs notifyIfForeground.
            send(MessageEvent(debounceDelay, ForegroundCheckAlarm.instance), alarmClock)
        }
    }

    /**
     * Sends a cancel for the pending ForegroundCheckAlarm, so any lifecycle activity suppresses
     * the delayed process-state check.
     */
    private fun scheduleAlarm() {

        send(CancelRequest(ForegroundCheckAlarm.instance), alarmClock)
    }

    /**
     * Handles the alarm here and passes every other event to DispatcherBase.
     */
    override suspend fun handle(event: Event2, sender: ActorBase) {

        when (event) {

            is ForegroundCheckAlarm -> notifyIfForeground()
            else -> super.handle(event, sender)
        }
    }

    // Reads the first non-paused activity record from ActivityThread's private activity map.
    private fun findForegroundActivity(): Activity? {
        // Any reflection failure, such as a missing field or blocked access, makes the result
        // null.
        return try {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null)
            val activitiesField = activityThreadClass.getDeclaredField("mActivities").apply {
                isAccessible = true
            }

            @Suppress("UNCHECKED_CAST")
            val activities = activitiesField.get(activityThread) as Map<Any, Any>

            // Walks the records in the map's iteration order and returns the first one whose
            // paused flag is false; if every record is paused, the result is null.
            for (activityRecord in activities.values) {
                val activityRecordClass = activityRecord.javaClass
                val pausedField = activityRecordClass.getDeclaredField("paused").apply {
                    isAccessible = true
                }
                val isPaused = pausedField.getBoolean(activityRecord)
                if (!isPaused) {

                    val activityField = activityRecordClass.getDeclaredField("activity").apply {
                        isAccessible = true
                    }
                    val activity = activityField.get(activityRecord) as? Activity
                    logError("foreground activity >> $activity")
                    return activity
                }
            }

            null

        } catch (error: Throwable) {
            null
        }
    }

    @SuppressLint("PrivateApi")
    private fun getProcessState(): Int {

        // The result stays -1 when activityManager or its process list is null, when no process
        // name matches, or when reading processState throws.
        var state = -1

        activityManager?.runningAppProcesses?.let { runningAppProcesses ->

            for (it in runningAppProcesses) {

                // Finds this app's process by comparing each process name with the package name,
                // which is the default name of an app's main process.
                if (appContext.context.applicationContext.packageName == it.processName) {

                    state = try {

                        val ret = ActivityManager.RunningAppProcessInfo::class.java.getDeclaredField("processState").getInt(it)

                        ret
                    } catch (ex: Throwable) {

                        null

                    } ?: state

                    // Stops at the first matching process.
                    break
                }
            }
        }

        return state
    }

    private fun notifyIfForeground() {

        // Only the state named by the comment below triggers a report; any other value, including
        // -1 from a failed read, does nothing.
        when (getProcessState()) {

            // process state of the top app
            2 -> lifecycleCallbacks.notifyForegrounded()
            else -> Unit
        }
    }

    /**
     * Because the constructor is private and there is a single instance, the alarm sent in
     * syncAction and the one cancelled in scheduleAlarm are the same object.
     */
    class ForegroundCheckAlarm private constructor() : RequestBase.AlarmMessage(getAlarmId()) {

        companion object {

            val instance = ForegroundCheckAlarm()
        }
    }
}
