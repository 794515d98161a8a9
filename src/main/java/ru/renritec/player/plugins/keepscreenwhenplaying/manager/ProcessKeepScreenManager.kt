/*
 * Holds one process-wide flag saying whether the screen may sleep, and mirrors it onto the window
 * of each resumed AppCompatActivity. setAllowScreenSleep writes the flag. A lifecycle watcher,
 * registered through initialize, starts one collector per resumed activity; that collector
 * debounces the flag and adds or clears FLAG_KEEP_SCREEN_ON, and it is cancelled on pause.
 * Activities resumed before initialize runs are not watched until their next resume.
 */
package ru.renritec.player.plugins.keepscreenwhenplaying.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.renritec.player.plugins.keepscreenwhenplaying.utils.EmptyActivityLifecycleCallbacks

@SuppressLint("StaticFieldLeak")
internal object ProcessKeepScreenManager : KeepScreenManager {

    /**
     * Starts at true, so the screen behaves normally until a player reports active playback. As
     * with any StateFlow, writing the value it already holds emits nothing.
     */
    private val screenSleepAllowed = MutableStateFlow(true)

    private class ActivityLifecycleWatcher : EmptyActivityLifecycleCallbacks {

        @OptIn(FlowPreview::class)
        override fun onActivityResumed(activity: Activity) {
            // Only AppCompatActivity supplies lifecycleScope here. For any other activity, run
            // yields null, the method returns, and that window is never touched. The collector
            // receives the current value at once, so the flag reaches the just-resumed window 200
            // ms later.
            val job = (activity as? AppCompatActivity)
                ?.run {
                    // Debounce keeps only the last value of a burst. For example, false then true
                    // within 200 ms applies just true, so quick play and pause toggles do not flip
                    // the window flag.
                    screenSleepAllowed
                        .debounce(SCREEN_STATE_CHANGE_DEBOUNCE)
                        .distinctUntilChanged()
                        .onEach { isAllowed ->
                            // Keep the screen on while sleep is not allowed
                            if (isAllowed) {
                                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                            } else {
                                activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                            }
                        }
                        .launchIn(lifecycleScope)
                }
                ?: return
            // Stored so that onActivityPaused can cancel this collector. Otherwise lifecycleScope
            // keeps it running until the activity is destroyed.
            activityJobs[activity] = job
        }

        override fun onActivityPaused(activity: Activity) {
            // After cancelling, the paused window keeps whichever flag it last received. The next
            // resume starts a fresh collector.
            activityJobs[activity]
                ?.cancel()
            activityJobs.remove(activity)
        }
    }

    /**
     * Maps each resumed AppCompatActivity to its collector job. An entry exists only between that
     * activity's resume and pause.
     */
    private val activityJobs: HashMap<Activity, Job> = hashMapOf()

    fun initialize(context: Context) {
        (context.applicationContext as Application)
            .registerActivityLifecycleCallbacks(ActivityLifecycleWatcher())
    }

    override val isScreenSleepAllowed: Boolean
        get() = screenSleepAllowed.value

    override fun setAllowScreenSleep(isAllow: Boolean) {
        screenSleepAllowed.value = isAllow
    }

    /**
     * Milliseconds the flag must stay unchanged before it is applied to a window.
     */
    private const val SCREEN_STATE_CHANGE_DEBOUNCE = 200L
}
