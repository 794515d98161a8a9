/*
 * Runs full-screen video playback in its own task. Callers build the launch Intent through the
 * companion. onCreate checks that Intent, binds the VPN regulation observer, hides the system bars
 * and adds the player fragment built from the Intent extras. The activity's current intent is
 * where the fragment's SSO flow comes from, so onNewIntent stores the new one before it rebuilds
 * the fragment. Leaving through finish removes the task, tries to bring one of the app's tasks
 * forward and reports the intent on playerActivityResultEventBus; entering picture-in-picture
 * reports it too.
 */
package gpm.tnt_premier.handheld.presentationlayer.activities

import android.app.ActivityManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import gpm.premier.component.presentationlayer.navigation.AbstractNavigator
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.businesslayer.objects.SsoFlowName
import gpm.tnt_premier.handheld.presentationlayer.navigation.SimpleNavigator
import gpm.tnt_premier.objects.video.VideoData
import kotlin.Lazy
import one.premier.core.vpn.VpnStateFeature
import one.premier.feature.regulation.check.RegulationCheckFeature
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.data.content.MediaLaunchOptions
import one.premier.features.player.data.content.toMediaContentSource
import one.premier.features.player.data.content.toMediaLaunchOptions
import one.premier.features.player.presentation.BaseMobilePlayerActivity
import one.premier.features.player.presentation.PlayerFacade
import one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment
import one.premier.handheld.util.hideSystemBars
import one.premier.handheld.vpn.regulation.VpnRegulationObserver
import one.premier.logger.DummyLog
import one.premier.logger.Logger
import org.koin.java.KoinJavaComponent

internal class PlayerActivity : BaseMobilePlayerActivity() {
    companion object {
        const val TAG = "PlayerActivity"
        val logger: DummyLog = Logger.createLogger(TAG)

        /**
         * Converts VideoData into a source and an options object, then delegates to the main
         * builder with no SSO flow, so both builders write the same extras.
         */
        @Deprecated("Use MediaContentSource and MediaLaunchOptions")
        fun newIntent(context: Context, videoData: VideoData): Intent {
            val source = videoData.toMediaContentSource()
            val opts = videoData.toMediaLaunchOptions()
            return newIntent(context, source, opts)
        }

        fun newIntent(
            context: Context,
            mediaContentSource: MediaContentSource,
            mediaLaunchOptions: MediaLaunchOptions? = null,
            ssoFlowName: SsoFlowName? = null
        ): Intent {
            return Intent(context, PlayerActivity::class.java).apply {
                // The literal written here matches the one onCreate passes to checkIntent; a false
                // result there finishes the activity at once.
                putExtra("KEY_APP_VERSION", "2.129.0")
                putExtra("KEY_MEDIA_CONTENT_SOURCE", mediaContentSource)
                putExtra("KEY_MEDIA_LAUNCH_OPTIONS_V2", mediaLaunchOptions)
                // Only the enum name is stored. showPlayerFragment turns it back with
                // SsoFlowName.valueOf, and a null flow leaves the extra absent.
                putExtra("KEY_SSO_FLOW_NAME", ssoFlowName?.name)
                // Without this flag, a Context that is not an activity could not start the Intent.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    /**
     * Koin's inject returns a lazy holder, so neither feature is resolved until the observer is
     * first built.
     */
    private val vpnStateFeature: Lazy<VpnStateFeature> = KoinJavaComponent.getKoin().inject()
    private val regulationCheckFeature: Lazy<RegulationCheckFeature> = KoinJavaComponent.getKoin().inject()
    /**
     * Built lazily because it needs the activity and both features; its first read is the bind()
     * call in onCreate.
     */
    private val vpnRegulationObserver: Lazy<VpnRegulationObserver> = lazy {
        VpnRegulationObserver(
            activity = this,
            vpnStateFeature = vpnStateFeature.value,
            regulationCheckFeature = regulationCheckFeature.value
        )
    }

    override fun orientationStrategyEnabled(): Boolean = false

    override fun createNavigator(): AbstractNavigator {
        return SimpleNavigator(supportFragmentManager, R.id.host)
    }

    /**
     * The as? cast yields null when there is no player fragment or when it does not implement
     * PlayerFacade.
     */
    override fun getPlayer(): PlayerFacade? =
        getPlayerFragment() as? PlayerFacade

    override fun finish() {
        // After finishAndRemoveTask marks the activity as finishing, later calls do nothing, so
        // the task work and the result event run at most once per instance.
        if (isFinishing.not()) {
            finishAndRemoveTask()

            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Takes the first of the app's own tasks whose base intent names a component and moves
            // it to the front; a failure is only logged and does not stop the result from being
            // sent.
            val task = activityManager.appTasks
                .firstOrNull {
                    it.taskInfo.baseIntent.component != null
                }
            if (task != null) {
                try {
                    task.moveToFront()
                } catch (tr: Throwable) {
                    logger.error(Throwable("$TAG Failed to move task to front", tr))
                }
            }

            playerActivityResultEventBus.sendResult(intent)
        }
    }

    override fun enterPictureInPictureMode(params: PictureInPictureParams): Boolean {
        // Sent before the base call, so listeners are told even when the base call returns false.
        playerActivityResultEventBus.sendResult(intent)
        return super.enterPictureInPictureMode(params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If checkIntent returns false, the activity finishes before any layout, observer or
        // fragment is set up; the return skips the rest of onCreate.
        val isAppUpdated = checkIntent("2.129.0")
        if (isAppUpdated.not()) {
            finish()
            return
        }

        setContentView(R.layout.activity_player)

        vpnRegulationObserver.value.bind()

        hideSystemBars()

        val windowController = WindowInsetsControllerCompat(window, window.decorView)

        windowController.hide(WindowInsetsCompat.Type.navigationBars())

        // On recreation the fragment manager restores the existing player fragment, so adding one
        // here would duplicate it.
        if (savedInstanceState == null) {
            showPlayerFragment()
        }

        // Both branches close the activity the same way, except that in picture-in-picture the
        // task is removed first; finishAfterTransition is used only on API 24 and later.
        onBackPressedDispatcher.addCallback(this) {
            if (isInPictureInPictureMode) {
                finishAndRemoveTask()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    finishAfterTransition()
                } else {
                    finish()
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    finishAfterTransition()
                } else {
                    finish()
                }
            }
        }

        subscribeToPlayerResult()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // showPlayerFragment reads the SSO extra from intent, so the new Intent must be stored
        // before the fragment is rebuilt.
        setIntent(intent)
        showPlayerFragment()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        // If the activity is only in the CREATED state when the picture-in-picture mode changes,
        // it is stopped, and the whole task is removed.
        if (lifecycle.currentState == Lifecycle.State.CREATED) {
            finishAndRemoveTask()
        }
        if (isInPictureInPictureMode) {
            // The player is told only when it enters picture-in-picture, not when it leaves.
            getMobilePlayer()?.onSwitchToPip()
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The bars are hidden again each time the window gains focus, in the same way as in
        // onCreate.
        if (hasFocus) {
            hideSystemBars()

            val windowController = WindowInsetsControllerCompat(window, window.decorView)

            windowController.hide(WindowInsetsCompat.Type.navigationBars())
        }
    }

    private fun showPlayerFragment() {
        val fragment = RenritecPlayerFragment.newInstance(
            mediaContentSource = getMediaContentSource(),
            mediaLaunchOptions = getMediaLaunchOptions(),
            ssoFlowName = intent.getStringExtra("KEY_SSO_FLOW_NAME")?.let(SsoFlowName::valueOf)
        )
        addPlayerFragment(fragment = fragment)
    }
}
