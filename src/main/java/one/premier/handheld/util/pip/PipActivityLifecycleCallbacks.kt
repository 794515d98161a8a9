/*
 * Tracks the current player activity through application activity callbacks and publishes whether
 * one exists as a state flow. When a new player activity is created, the previously tracked one
 * may be finished and is no longer tracked. Destroying the tracked activity clears the reference,
 * resets the flag and clears that activity's data. The instance must be registered with the
 * application to receive any of these events.
 */
package one.premier.handheld.util.pip

import android.app.Activity
import android.app.Application
import android.os.Bundle

import gpm.tnt_premier.handheld.presentationlayer.activities.PlayerActivity

import java.lang.ref.WeakReference

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import one.premier.features.player.presentation.BaseMobilePlayerActivity

class PipActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    private val mutablePipActiveState = MutableStateFlow(false)

    val isPipActiveState: StateFlow<Boolean> = mutablePipActiveState
    /**
     * True only while the tracked activity has not been collected; the weak reference does not
     * keep the activity in memory.
     */
    val isPipActivityRunning: Boolean get() = activityRef?.get() != null

    private var activityRef: WeakReference<BaseMobilePlayerActivity>? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !is BaseMobilePlayerActivity) return

        // Only one player activity is kept: the previous one is closed if it is in PiP or is a full player
        this.activityRef?.get()?.let { currentActivity ->
            val isInPip = currentActivity.isInPictureInPictureMode

            // An earlier player is finished only when it is in picture-in-picture or is a
            // PlayerActivity; otherwise it keeps running but is no longer tracked.
            val shouldFinish = isInPip || currentActivity is PlayerActivity

            if (!currentActivity.isDestroyed && !currentActivity.isFinishing && shouldFinish) {
                currentActivity.clearData(false)
                currentActivity.finish()
            }
        }

        this.activityRef = WeakReference(activity)
        // Set for any player activity, not only for one that enters picture-in-picture.
        mutablePipActiveState.value = true
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Destroyed activities other than the tracked one are ignored, so a replaced activity
        // finishing after its successor was created does not reset the successor's state.
        if (activity != this.activityRef?.get()) return

        (activity as? BaseMobilePlayerActivity)?.let { destroyedActivity ->
            this.activityRef?.clear()
            this.activityRef = null
            mutablePipActiveState.value = false
            destroyedActivity.clearData()
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    companion object
}
