/*
 * Moves the host Activity into and out of picture-in-picture in response to component events, and
 * to player events 27 and 28, which track whether playback is running. Event 100130 checks the
 * picture-in-picture app-op and then either reports PictureInPictureNotPermitted on the
 * EventManager or posts 100131, which enters the mode with the last accepted aspect ratio. The
 * flags wasPlayingBeforePip, inPictureInPicture and pipTransitioning carry state from one event to
 * the next, so exit handling depends on what entry stored. The Activity is held weakly, and
 * actions that need it are skipped once it is gone.
 */
package tech.galvatix.player.internal.feature.pip

import android.app.Activity
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import android.util.Rational
import android.view.OrientationEventListener
import java.lang.ref.WeakReference
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.config.UmaConfig
import tech.galvatix.player.pub.model.PictureInPictureNotPermitted
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.PlayerController

internal class PipSdkComponent(
    activity: Activity?,
    private val config: UmaConfig,
    private val eventManager: EventManager,
    private val componentEventManager: ComponentEventManager,
) : PlayerHolder, PlayerEventListener, InternalPlayerEventListener {

    /**
     * Component event codes this component declares for delivery to onEvent.
     */
    override val componentEvents: IntArray = intArrayOf(
        100130,
        100131,
        10014,
        10015,
        10001,
        10003,
        10007,
        10018,
        10057,
        10041,
        10058,
        10044
    )

    override val playerEvents: IntArray = intArrayOf(
        27,
        28,
    )

    /**
     * Must be assigned before 10003, 10001 or 10088 arrive, since those call it and reading an
     * unset lateinit property throws.
     */
    override lateinit var playerController: PlayerController
    /**
     * Weak, so this component does not keep a destroyed Activity alive; each use re-reads it and
     * skips the work when it is null.
     */
    private val activityRef = WeakReference<Activity?>(activity)
    /**
     * Copied from playing on entry; when it is false, 10010 with defaultBundle is sent both on
     * entry and on exit through 10007.
     */
    private var wasPlayingBeforePip = false
    /**
     * Set on entry and cleared by 10007 or a successful hide; 10001 resumes playback only while it
     * is still set after the Activity has left the mode.
     */
    private var inPictureInPicture = false
    private var playing = false
    /**
     * True from 10041 or 10057 until 10044 or 10058; show requests arriving in between are dropped
     * without any event.
     */
    private var pipTransitioning = false
    /**
     * Stays null until a valid 10018 arrives, in which case no ratio is set on the entry params.
     */
    private var aspectRatio: Rational? = null
    /**
     * Enabled on entering the mode and disabled by hide and close.
     */
    private val orientationListener: OrientationEventListener =
        PipDeviceOrientationHelper.getDeviceOrientationListener(activity)

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            // Keeps the video aspect ratio for the PiP window if it fits the allowed range
            10018 -> {
                val width = data?.get(14) as? Int
                val height = data?.get(15) as? Int
                // Guards against missing keys 14 and 15 and against division by zero.
                if (width != null && height != null && height != 0) {
                    val aspect = width.toFloat() / height
                    // For example, 1920x1080 gives 1.78 and is stored as Rational(1920, 1080),
                    // while 3000x1000 gives 3.0, falls outside 0.41841..2.39 and leaves the
                    // earlier ratio in place.
                    if (aspect in MIN_ASPECT_RATIO..MAX_ASPECT_RATION) {
                        aspectRatio = Rational(width, height)
                    }
                }
            }

            27 -> playing = true
            28 -> playing = false

            100130 -> {
                if (pipTransitioning) return
                val appOps = activityRef.get()?.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
                val packageName = activityRef.get()?.packageName
                // Null when the Activity is gone or AppOpsManager is unavailable, and then the
                // request is dropped silently. Below API 26 the app-op is not checked, so the
                // request is treated as permitted.
                val hasPermission = if (packageName == null) null else appOps?.let {
                    val mode = when {
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> true

                        // API 29 and up use unsafeCheckOpNoThrow, and API 26 to 28 use the
                        // deprecated checkOpNoThrow; both count any mode other than MODE_ALLOWED
                        // as denied.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                            appOps.unsafeCheckOpNoThrow(
                                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                                Process.myUid(),
                                packageName
                            ) == AppOpsManager.MODE_ALLOWED
                        }

                        else -> {
                            @Suppress("DEPRECATION")
                            appOps.checkOpNoThrow(
                                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                                Process.myUid(),
                                packageName
                            ) == AppOpsManager.MODE_ALLOWED
                        }
                    }
                    mode
                }

                if (hasPermission == null) return
                else if (hasPermission.not()) {
                    val bundle = EventBundle().apply {
                        put(3, PictureInPictureNotPermitted())
                    }
                    eventManager.notify(21, bundle)
                } else componentEventManager.notify(100131)
            }

            100131 -> {
                componentEventManager.notify(10090)
                // The flag is copied before entering, so 27 and 28 events inside the window do not
                // change what 10007 does on exit.
                wasPlayingBeforePip = playing
                if (wasPlayingBeforePip.not()) componentEventManager.notify(10010, defaultBundle.value)

                // PictureInPictureParams exists only from API 26; earlier versions use the
                // parameterless call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val params = PictureInPictureParams.Builder()
                    aspectRatio?.let { params.setAspectRatio(it) }
                    val pipParams = params.build()
                    activityRef.get()?.let { it.enterPictureInPictureMode(pipParams) }
                } else activityRef.get()?.enterPictureInPictureMode()
                inPictureInPicture = true
                orientationListener.enable()
            }

            10014 -> {
                activityRef.get()?.let { activity ->
                    if (activity.isInPictureInPictureMode) {
                        // Starting the Activity's own class with REORDER_TO_FRONT brings the
                        // existing instance to the front instead of creating a new one.
                        val intent = Intent(activity, activity.javaClass)
                        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        activity.startActivity(intent)
                        inPictureInPicture = false
                    }
                    orientationListener.disable()
                }
            }

            10015 -> {
                activityRef.get()?.let { activity ->
                    if (activity.isInPictureInPictureMode) {
                        // With false as its argument, moveTaskToBack acts only when this Activity
                        // is the root of its task.
                        activityRef.get()?.moveTaskToBack(false)
                    }
                    orientationListener.disable()
                }
            }

            10003 -> {
                activityRef.get()?.let { activity ->
                    if (!activity.isInPictureInPictureMode && !config.hasBackgroundPlayback) {
                        playerController.pause()
                    }
                }
            }

            10007 -> {
                // Only an explicit false under key 11 counts; null data or a missing key is
                // ignored.
                if (data?.get(11) == false) {
                    inPictureInPicture = false
                    componentEventManager.notify(10017)
                    if (wasPlayingBeforePip.not()) componentEventManager.notify(10010, defaultBundle.value)
                }
            }

            10001 -> {
                activityRef.get()?.let { activity ->
                    if (!activity.isInPictureInPictureMode && inPictureInPicture) {
                        playerController.play()
                    }
                }
            }

            10041,
            10057 -> {
                pipTransitioning = true
            }

            10044,
            10058 -> {
                pipTransitioning = false
            }

            10088 -> playerController.pause()

            else -> return
        }
    }

    /**
     * Built once on first use and shared by both 10010 notifications.
     */
    private val defaultBundle = lazy {
        EventBundle().apply {
            put(21, false)
            put(23, 1)
        }
    }

    private companion object {
        /**
         * Bounds for the width-to-height ratio checked in 10018.
         */
        const val MIN_ASPECT_RATIO = 0.41841f
        const val MAX_ASPECT_RATION = 2.39f // max for PIP
    }
}
