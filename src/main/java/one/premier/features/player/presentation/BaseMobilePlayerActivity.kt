/*
 * Adds picture-in-picture handling on top of the player activity. It enters PiP when the user
 * leaves on older Android versions, switches to PiP on request and keeps the PiP params and remote
 * actions current. A broadcast receiver for PiP playback controls is registered only while the
 * activity is in PiP mode. The mobile player is looked up from the current fragment each time it
 * is needed.
 */
package one.premier.features.player.presentation

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.provider.Settings
import android.os.Build
import android.view.View
import android.app.RemoteAction
import com.google.android.material.snackbar.Snackbar
import gpm.premier.component.R
import gpm.premier.component.presentationlayer.misc.isPipAvailable
import one.premier.features.player.pip.PipPlaybackBroadcastReceiver
import one.premier.features.player.pip.createPipParams
import one.premier.features.player.pip.hasPipPermission
import one.premier.logging.LoggingFeature
import org.koin.java.KoinJavaComponent

abstract class BaseMobilePlayerActivity : BasePlayerActivity() {

    val playerActivityResultEventBus: PlayerActivityResultEventBus by KoinJavaComponent.getKoin().inject()

    private val loggingFeature: LoggingFeature by KoinJavaComponent.getKoin().inject()

    /**
     * The provider lambda is evaluated when the receiver uses it, so it yields whichever
     * MobilePlayerFacade is attached at that moment, or null. Reading loggingFeature here resolves
     * it from Koin while the activity is being constructed.
     */
    private val pipReceiver = PipPlaybackBroadcastReceiver(
        loggingFeature = loggingFeature,
        playerProvider = { getMobilePlayer() },
    )

    override fun getFragmentContainerId(): Int = R.id.host

    /**
     * Returns null when there is no player fragment, or when the fragment is a PlayerFacade but
     * not a MobilePlayerFacade.
     */
    fun getMobilePlayer(): MobilePlayerFacade? {
        val player = getPlayer()
        if (player is MobilePlayerFacade) {
            return player
        }
        return null
    }

    override fun isPipAvailable(): Boolean = (this as Context).isPipAvailable()

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        // Each entry into PiP registers the receiver and each exit unregisters it, so the receiver
        // lives only while PiP controls are shown.
        if (isInPictureInPictureMode) {
            pipReceiver.registerReceiver(this)
        } else {
            pipReceiver.unregisterReceiver(this)
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()

        // Below Android 12, this is the path here that enters PiP without an explicit request: it
        // does so when the user leaves while video is playing and PiP is both available and
        // permitted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && isPipAvailable() && hasPipPermission()) {
            if (!isInPictureInPictureMode && getMobilePlayer()?.isVideoPlaying() == true) {
                // Swallowing the exception means a refused entry leaves the activity unchanged
                // instead of crashing.
                try {
                    enterPictureInPictureMode(createPipParams(getMobilePlayer()?.getPipRemoteActions()))
                } catch (ignored: IllegalStateException) {
                    // PiP mode can't be entered in the current state
                }
            }
        }
    }

    /**
     * With permission, onSwitch replaces the direct PiP entry whenever it is given. Without
     * permission, a snackbar offers to open PiP settings. If PiP is unavailable, nothing happens.
     */
    override fun switchToPipMode(remoteActions: List<RemoteAction>?, onSwitch: (() -> Unit)?) {
        if (!isPipAvailable()) {
            return
        } else if (hasPipPermission()) {
            if (onSwitch != null) {
                onSwitch.invoke()
            } else {
                try {
                    enterPictureInPictureMode(createPipParams(remoteActions))
                } catch (ignored: IllegalStateException) {
                    // PiP mode can't be entered in the current state
                }
            }
        } else {
            findViewById<View?>(android.R.id.content)?.let { container ->
                Snackbar
                    .make(
                        container,
                        one.premier.features.player.handheld.R.string.pip_disabled_snackbar_message,
                        Snackbar.LENGTH_SHORT,
                    )
                    .setAction(one.premier.features.player.handheld.R.string.pip_enable_snackbar_action) {
                        openPipSettings()
                    }
                    .show()
            }
        }
    }

    override fun updateRemoteControls(remoteActions: List<RemoteAction>?, autoPipEnabled: Boolean) {
        if (!isPipAvailable()) {
            return
        }
        try {
            // Pushes the current actions and autoPipEnabled into the activity's PiP params, which
            // the system uses to build the controls of the PiP window.
            setPictureInPictureParams(createPipParams(remoteActions, autoPipEnabled))
        } catch (ignored: IllegalStateException) {
            // PiP params can't be updated in the current state
        }
    }

    private fun openPipSettings() {
        val intent = Intent(Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS, Uri.parse("package:$packageName"))
        // Falls back to the general settings screen when no activity can handle the per-app PiP
        // settings intent for this package.
        startActivity(intent.takeIf { it.resolveActivity(packageManager) != null } ?: Intent(Settings.ACTION_SETTINGS))
    }

    private companion object {

        const val TAG = "BaseMobilePlayerActivity"
    }
}
