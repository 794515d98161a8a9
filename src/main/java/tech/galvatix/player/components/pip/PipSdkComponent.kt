/*
 * Drives picture-in-picture for the hosting activity in response to player and component events.
 * Full-screen player events keep a flag, a size event stores an accepted aspect ratio, and an
 * enter request checks the picture-in-picture app-op before it sends component notifications and
 * enters picture-in-picture with that ratio. The flags wasInPip and wasInFullScreen carry state
 * from the enter request to later play and window-closed events, so those branches act only after
 * an entry. The activity is held weakly, so every branch allows for it being gone.
 */
package tech.galvatix.player.components.pip

import android.app.Activity
import android.app.AppOpsManager
import android.app.AppOpsManager.OPSTR_PICTURE_IN_PICTURE
import android.app.PictureInPictureParams
import android.content.Context.APP_OPS_SERVICE
import android.content.Intent
import android.os.Build
import android.os.Process.myUid
import android.util.Rational
import androidx.annotation.RequiresApi
import java.lang.ref.WeakReference
import tech.galvatix.player.common.domain.EventManager
import tech.galvatix.player.components.InternalPlayerEventListener
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.config.UmaConfig
import tech.galvatix.player.pub.model.PictureInPictureNotPermitted
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.PlayerController

@RequiresApi(Build.VERSION_CODES.N)
@Suppress("TooManyFunctions")
internal class PipSdkComponent(
    activity: Activity?,
    private val config: UmaConfig,
    private val eventManager: EventManager,
    private val componentEventManager: ComponentEventManager
) :
    PlayerHolder,
    PlayerEventListener,
    InternalPlayerEventListener {

    /**
     * Every event listed here and in componentEvents has a branch in onEvent.
     */
    override val playerEvents = intArrayOf(27, 28)
    override val componentEvents = intArrayOf(
        10013, 10014, 10015,
        10001, 10003, 10007, 10018
    )

    override lateinit var playerController: PlayerController
    /**
     * A weak reference lets the activity be collected while this component still exists, so each
     * use re-reads it and may get null.
     */
    private val weakActivity: WeakReference<Activity?> = WeakReference(activity)
    /**
     * Set on entry and cleared on window close or on return to the front; the play branch resumes
     * only while this flag is set.
     */
    private var wasInPip: Boolean = false
    private var isFullScreen: Boolean = false
    /**
     * A snapshot of isFullScreen taken on entry, so closing the window repeats the 10010
     * notification only if entry sent it.
     */
    private var wasInFullScreen: Boolean = false
    /**
     * Stays null until an accepted size event arrives, and picture-in-picture then opens without
     * an explicit ratio.
     */
    private var videoAspectRatio: Rational? = null
    /**
     * One shared instance, created on first use, is sent with both 10010 notifications.
     */
    private val bundle by lazy {
        EventBundle().apply {
            put(17, false)
            put(19, 1)
        }
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            // full screen turned on
            27 -> {
                isFullScreen = true
            }
            // full screen turned off
            28 -> {
                isFullScreen = false
            }
            // play request: resume only after returning from PiP
            10001 -> {
                // The play request resumes playback only after the activity has left
                // picture-in-picture following an entry. A missing activity compares as null, not
                // false, so nothing happens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && weakActivity.get()?.isInPictureInPictureMode == false && wasInPip) {
                    playerController.play()
                }
            }
            // pause request outside PiP unless background playback is allowed
            10003 -> {
                // Pauses only when the activity is present and outside picture-in-picture, so
                // playback continues inside the window or when background playback is configured.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                    weakActivity.get()?.isInPictureInPictureMode == false &&
                    !config.hasBackgroundPlayback
                ) {
                    playerController.pause()
                }
            }
            // PiP window closed
            10007 -> {
                // Acts only on an explicit false. Null data or a missing key leaves the state
                // unchanged.
                if (data?.get(4) == false) {
                    wasInPip = false
                    componentEventManager.notify(10017)
                    if (!wasInFullScreen) {
                        componentEventManager.notify(10010, bundle)
                    }
                }
            }
            // video size known: remember aspect ratio if PiP accepts it
            10018 -> {
                val videoWidth = data?.get(8) as? Int
                val videoHeight = data?.get(9) as? Int
                // Both sizes must be Ints and the height must be non-zero. Otherwise the ratio is
                // left as it was and no division happens.
                if (videoWidth != null && videoHeight != null && videoHeight != 0) {
                    val currentAspectRatio = videoWidth.toFloat() / videoHeight.toFloat()
                    // For example, 1920x1080 gives about 1.78, which is in range and is stored as
                    // Rational(1920, 1080). 2560x1000 gives 2.56, which is rejected, so the
                    // previous ratio is kept.
                    val isVideoAspectRatioPermitted = currentAspectRatio in MIN_ASPECT_RATIO..MAX_ASPECT_RATION
                    if (isVideoAspectRatioPermitted) {
                        videoAspectRatio = Rational(videoWidth, videoHeight)
                    }
                }
            }
            // request to enter PiP
            10013 -> {
                val appOpsManager = weakActivity.get()?.getSystemService(APP_OPS_SERVICE) as? AppOpsManager
                // The app-op lookup uses the variant available at each API level. A missing
                // service or package name returns early without entering and without reporting.
                val isPipPermitted = appOpsManager?.let { ops ->
                    weakActivity.get()?.packageName?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                ops.unsafeCheckOpNoThrow(OPSTR_PICTURE_IN_PICTURE, myUid(), it) == AppOpsManager.MODE_ALLOWED
                            } else {
                                ops.checkOpNoThrow(OPSTR_PICTURE_IN_PICTURE, myUid(), it) == AppOpsManager.MODE_ALLOWED
                            }
                        } else {
                            // Below O the app-op is not checked, so the request is treated as
                            // permitted.
                            true
                        }
                    }
                } ?: return

                // A refusal is reported through the general event manager with a
                // PictureInPictureNotPermitted payload, and state stays unchanged.
                if (!isPipPermitted) {
                    val bundleData = EventBundle().apply {
                        put(3, PictureInPictureNotPermitted())
                    }
                    eventManager.notify(21, bundleData)
                } else {
                    componentEventManager.notify(10016)
                    // The 10016 notification is sent before full-screen is captured and before the
                    // activity switches mode.
                    wasInFullScreen = isFullScreen
                    if (!wasInFullScreen) {
                        componentEventManager.notify(10010, bundle)
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val pipParams = PictureInPictureParams.Builder()
                        // The stored ratio is applied only when one was accepted earlier, so the
                        // system default applies otherwise.
                        videoAspectRatio?.let { pipParams.setAspectRatio(it) }
                        weakActivity.get()?.enterPictureInPictureMode(pipParams.build())
                    } else {
                        weakActivity.get()?.enterPictureInPictureMode()
                    }
                    wasInPip = true
                }
            }
            // bring the activity back from PiP
            10014 -> {
                val activity = weakActivity.get()
                when {
                    activity == null -> return
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> return
                    !activity.isInPictureInPictureMode -> return
                    else -> {
                        // Reorder-to-front brings the existing activity instance back instead of
                        // creating a new one, and that ends the picture-in-picture window.
                        val intent = Intent(activity, activity.javaClass).apply {
                            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        }
                        activity.startActivity(intent)
                        wasInPip = false
                    }
                }
            }
            // move the task in PiP to the background
            10015 -> {
                val activity = weakActivity.get()
                when {
                    activity == null -> return
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> return
                    !activity.isInPictureInPictureMode -> return
                    else -> {
                        // Sends the whole task to the background only while the activity is in
                        // picture-in-picture, so the window is hidden and the activity is not
                        // finished.
                        weakActivity.get()?.moveTaskToBack(false)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Size events are accepted only when their width-to-height ratio falls in this inclusive
         * range.
         */
        private const val MIN_ASPECT_RATIO = 0.41841f // aspect ratio converted from 2.39:1
        private const val MAX_ASPECT_RATION = 2.39f
    }
}
