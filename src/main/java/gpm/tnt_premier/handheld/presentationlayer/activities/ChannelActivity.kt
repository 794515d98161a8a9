/*
 * Hosts the player screen for one TV channel. onCreate binds the VPN regulation observer, makes
 * the window draw behind the system bars, attaches the downloads router to the host container and
 * starts snackbar observation. On first creation and on every new intent, the channel extra is
 * read and a channel card fragment is added once the activity is resumed. Dialog lifecycle
 * callbacks are passed to fragments that listen for them, and picture-in-picture changes can close
 * the task or reset the orientation.
 */
package gpm.tnt_premier.handheld.presentationlayer.activities

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import gpm.premier.component.presentationlayer.dialogs.AbstractTransformerDialog
import gpm.premier.component.presentationlayer.misc.addSystemTopPadding
import gpm.premier.component.presentationlayer.misc.isTv
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.navigation.DownloadsAppScreenRouter
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.uikit.bool
import kotlinx.coroutines.launch
import one.premier.base.manager.snackbar.SnackbarManager
import one.premier.core.vpn.VpnStateFeature
import one.premier.feature.regulation.check.RegulationCheckFeature
import one.premier.features.player.presentation.BaseMobilePlayerActivity
import one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose
import one.premier.composeatomic.tv.getIntOrNull
import one.premier.handheld.vpn.regulation.VpnRegulationObserver
import org.koin.java.KoinJavaComponent

class ChannelActivity : BaseMobilePlayerActivity(), AbstractTransformerDialog.IListener {
    companion object {

        /**
         * These keys are written by newIntent and read back by openChannelFromIntent, so both
         * sides must use the same constants.
         */
        const val EXTRA_INIT_CHANNEL = "EXTRAS.channel"
        const val EXTRA_INIT_PAGE_ID = "EXTRAS.pageId"
        const val EXTRA_SELECTED_CHANNEL_GROUP_TAB_ID = "EXTRAS.selectedChannelGroupTabId"

        /**
         * The channel goes into the bundle as a Serializable, because it is read back with
         * getSerializableExtra. The page and tab values may be null.
         */
        fun newIntent(
            context: Context,
            channel: Channel,
            pageId: Int? = 263,
            selectedChannelGroupTabId: String? = null,
        ): Intent =
            Intent(context, ChannelActivity::class.java)
                .putExtras(
                    bundleOf(
                        EXTRA_INIT_CHANNEL to channel,
                        EXTRA_INIT_PAGE_ID to pageId,
                        EXTRA_SELECTED_CHANNEL_GROUP_TAB_ID to selectedChannelGroupTabId,
                    )
                )
    }

    /**
     * All four dependencies are resolved lazily from the Koin root scope on first access, not from
     * a scope tied to this activity.
     */
    private val vpnStateFeature: VpnStateFeature by KoinJavaComponent.getKoin().scopeRegistry.rootScope.inject()
    private val regulationCheckFeature: RegulationCheckFeature by KoinJavaComponent.getKoin().scopeRegistry.rootScope.inject()
    private val downloadsAppScreenRouter: DownloadsAppScreenRouter by KoinJavaComponent.getKoin().scopeRegistry.rootScope.inject()

    private val snackbarManager: SnackbarManager by KoinJavaComponent.getKoin().scopeRegistry.rootScope.inject()

    /**
     * Lazy, so the observer is built on the first bind call in onCreate, after its injected
     * features can be resolved.
     */
    private val vpnRegulationObserver by lazy {
        VpnRegulationObserver(this, vpnStateFeature, regulationCheckFeature)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content)

        vpnRegulationObserver.bind()
        with(window.decorView) {
            addSystemTopPadding()
        }

        // Only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and adding it again would create a second player fragment.
        if (savedInstanceState == null) {
            openChannelFromIntent(intent)
        }
        // Bars hidden through setSystemBarsVisibility come back briefly when the user swipes.
        WindowCompat.getInsetsController(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        // Content is laid out behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The router places its screens into the R.id.host container.
        downloadsAppScreenRouter.attachToActivity(this, R.id.host)
        snackbarManager.observe(
            window.decorView.rootView,
            this
        )
    }

    /**
     * If the intent has no channel, the coroutine returns without adding anything. A missing page
     * or tab is passed on as null.
     */
    private fun openChannelFromIntent(intent: Intent) {
        val channel = IntentCompat.getSerializableExtra(intent, EXTRA_INIT_CHANNEL, Channel::class.java)
        val pageId = intent.extras?.getIntOrNull(EXTRA_INIT_PAGE_ID)
        val selectedChannelGroupTabId = intent.getStringExtra(EXTRA_SELECTED_CHANNEL_GROUP_TAB_ID)

        lifecycleScope.launch {
            val initChannel = channel ?: return@launch
            // Suspends until RESUMED, so the fragment is never added while the activity is paused.
            // For example, an intent that arrives in onNewIntent while paused is handled at the
            // next onResume.
            withResumed {
                addPlayerFragment(
                    TvChannelCardFragmentCompose.newInstance(
                        initChannel,
                        pageId,
                        selectedChannelGroupTabId
                    )
                )
            }
        }
    }

    /**
     * Turns off the base class orientation handling. Orientation is set in
     * onPictureInPictureModeChanged instead.
     */
    override fun orientationStrategyEnabled(): Boolean = false
    fun setSystemBarsVisibility(isVisible: Boolean) {
        val windowController = WindowCompat.getInsetsController(window, window.decorView)
        if (isVisible) {
            windowController.show(WindowInsetsCompat.Type.systemBars())
        } else {
            windowController.hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    /**
     * Only top-level fragments that implement the listener get the callback. Child fragments are
     * not reached.
     */
    override fun onDialogCreated(dialog: AbstractTransformerDialog) {
        supportFragmentManager.fragments.filterIsInstance<AbstractTransformerDialog.IListener>()
            .forEach { it.onDialogCreated(dialog) }
    }

    override fun onDialogDestroyed(dialog: AbstractTransformerDialog) {
        supportFragmentManager.fragments.filterIsInstance<AbstractTransformerDialog.IListener>()
            .forEach { it.onDialogDestroyed(dialog) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the new channel.
        setIntent(intent)
        openChannelFromIntent(intent)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        // When the mode changes while the activity is only CREATED (stopped and not visible), the
        // whole task is finished and removed rather than left in the background.
        if (lifecycle.currentState == Lifecycle.State.CREATED) {
            finishAndRemoveTask()
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // On non-TV devices, the resource flag chooses the orientation: true follows the sensor,
        // false locks to portrait.
        if (!isTv()) {
            requestedOrientation = when (bool(R.bool.orientation_landscape_allowed)) {
                true -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
                false -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }
}
