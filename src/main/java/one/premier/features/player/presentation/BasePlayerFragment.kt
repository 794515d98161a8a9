/*
 * Base fragment for the fullscreen player that turns screen events into view-model actions and
 * manages the settings dialog. Opening dispatches a ScreenOpened action built from view-model
 * state and fragment arguments. Closing publishes a fragment result, sends shutdown actions and
 * hands the view model's clearData to the player container. Side effects from the view model close
 * the dialog or update the keep-screen manager, and a shared flag tracks whether the dialog is
 * shown.
 */
package one.premier.features.player.presentation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import gpm.tnt_premier.objects.video.PlayerCloseReason
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import one.premier.base.player.quality.VideoQuality
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.isPlayerReady
import one.premier.features.player.data.Restrictions
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.data.content.MediaLaunchOptions
import one.premier.features.player.model.EntryScreen
import one.premier.features.player.model.FullscreenPlayerViewModel
import one.premier.features.player.wrapper.PlayerManager
import one.premier.features.player.wrapper.mediaSessionWrapper
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools
import ru.renritec.player.mediasession.MediaSessionPlayer

@Suppress("TooManyFunctions", "Filename")
abstract class BasePlayerFragment : Fragment(), PlayerFacade {

    abstract val viewModel: FullscreenPlayerViewModel

    // Resolved lazily from Koin's root scope
    private val playerManagerLazy: Lazy<PlayerManager> = run {
        val koin = KoinJavaComponent.getKoin()
        val mode = KoinPlatformTools.defaultLazyMode()
        val rootScope = koin.scopeRegistry.rootScope
        lazy(mode) { rootScope.get<PlayerManager>() }
    }
    /**
     * Set to true when openSettingsDialog shows the dialog, and back to false only when the dialog
     * posts a result under PLAYER_SETTINGS_DIALOG_REQUEST_KEY; dismissing alone leaves it
     * unchanged.
     */
    private val settingsDialogVisible = MutableStateFlow(false)

    /**
     * A source already in view-model state wins over the one in arguments. An explicit
     * isAdaptationForCar overrides the config value, and PiP counts as unavailable when there is
     * no container.
     */
    fun onPlayerScreenOpened(isAdaptationForCar: Boolean? = null) {
        viewModel.dispatch(
            action = UI.ScreenOpened(
                mediaContentSource = viewModel.stateValue.mediaContentSource
                    ?: (arguments?.getSerializable(KEY_MEDIA_CONTENT_SOURCE) as? MediaContentSource),
                mediaLaunchOptions = mediaLaunchOptions,
                isAdaptationForCar = isAdaptationForCar
                    ?: viewModel.stateValue.playerConfig.isAdaptationForCar,
                entryScreen = EntryScreen.Player,
                isPipAvailable = playerContainer?.isPipAvailable() ?: false,
            )
        )
    }

    /**
     * The result is published before the shutdown actions. The initial source is passed only when
     * it is the Premier variant, otherwise null. Clearing runs through the container's callback,
     * so with no container nothing is cleared here.
     */
    fun closePlayer(closeReason: PlayerCloseReason = PlayerCloseReason.DEFAULT) {
        val mediaContentSource = arguments?.getSerializable(KEY_MEDIA_CONTENT_SOURCE) as? MediaContentSource
        val playerResult = viewModel.getPlayerResult(
            closeReason = closeReason,
            initialMediaSource = mediaContentSource as? MediaContentSource.Premier
        )

        if (playerResult !== null) {
            setFragmentResult(
                KEY_PLAYER_RESULT,
                bundleOf(KEY_PLAYER_RESULT to playerResult)
            )
        }

        viewModel.dispatch(action = UI.DisableCuePoint)
        viewModel.dispatch(action = UpdateAction.PlayerClosing)
        viewModel.dispatch(Feature.CurrentProgramUpdateAction.StopCurrentProgramUpdateProcess)
        playerContainer?.closePlayer(viewModel::clearData)
    }

    override fun clearData(shouldReleasePlayer: Boolean) {
        viewModel.clearData(shouldReleasePlayer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the listener is dropped with the view and registered
        // again on each onViewCreated.
        childFragmentManager.setFragmentResultListener(
            PLAYER_SETTINGS_DIALOG_REQUEST_KEY,
            viewLifecycleOwner,
        ) { _, _ ->
            settingsDialogVisible.value = false
        }
    }

    val playerManager: PlayerManager
        get() = playerManagerLazy.value

    /**
     * Collection runs in the fragment's lifecycleScope, not the view's, and each call starts a
     * separate collector.
     */
    fun collectSideEffects(onCollectSideEffect: (SideEffect) -> Unit) {
        lifecycleScope.launch {
            viewModel.sideEffects.collect { onCollectSideEffect(it) }
        }
    }

    /**
     * A new video or an ad closes any open settings dialog. Player state changes reach the
     * keep-screen manager when the container provides one, and other effects are ignored.
     */
    fun handleSideEffect(sideEffect: SideEffect) {
        when (sideEffect) {
            SideEffect.NewVideoStarted -> closeSettingsDialog()
            SideEffect.AdStarted -> closeSettingsDialog()
            is SideEffect.PlayerStateChanged -> {
                playerContainer?.getKeepScreenManager()?.onPlayerStateChanged(
                    sideEffect.isPlaying,
                    sideEffect.isLoading,
                    sideEffect.playWhenReady,
                    sideEffect.isError,
                )
            }
            else -> Unit
        }
    }

    fun openSettingsDialog(onCreateDialog: () -> DialogFragment) {
        val currentState = viewModel.stateValue

        // The tag lookup stops a second copy of the dialog from being stacked.
        if (currentState.isPlaybackReady &&
            currentState.settingsAreAvailable &&
            findSettingsDialogFragment() == null) {
            lifecycleScope.launch {
                settingsDialogVisible.emit(true)
            }

            onCreateDialog()
                .show(childFragmentManager, PLAYER_SETTINGS_DIALOG_TAG)
        }
    }

    fun closeSettingsDialog() {
        findSettingsDialogFragment()?.dismiss()
    }

    fun findSettingsDialogFragment(): DialogFragment? {
        return childFragmentManager.findFragmentByTag(PLAYER_SETTINGS_DIALOG_TAG) as? DialogFragment
    }

    /**
     * Returns the mutable flow itself, so callers can also change the flag.
     */
    fun isSettingsDialogVisibleFlow(): MutableStateFlow<Boolean> {
        return settingsDialogVisible
    }

    fun onRestrictionsHidden(restrictions: Restrictions) {
        viewModel.dispatch(UI.OnRestrictionsHidden(restrictions))
    }

    /**
     * A non-null quality is applied as a forced selection; null only hides the warning.
     */
    fun onQualityWarningClicked(videoQuality: VideoQuality?) {
        if (videoQuality != null) {
            viewModel.dispatch(UI.QualitySelected(videoQuality, isForce = true))
        } else {
            viewModel.dispatch(UI.QualityWarningHidden)
        }
    }

    /**
     * Read from arguments on every access; null when arguments are missing or hold another type.
     */
    val mediaLaunchOptions: MediaLaunchOptions?
        get() = arguments?.getSerializable(
            KEY_MEDIA_LAUNCH_OPTIONS,
        ) as? MediaLaunchOptions

    /**
     * False when the player is not ready or no media session player exists.
     */
    override fun isAdPlaying(): Boolean {
        return viewModel.stateValue.isPlayerReady() && currentPlayer?.isPlayingAd == true
    }

    val currentPlayer: MediaSessionPlayer?
        get() = playerManager.mediaSessionWrapper?.player

    companion object {
        /**
         * Used both to show and to find the dialog; the request key must match the key the dialog
         * uses for its result.
         */
        const val PLAYER_SETTINGS_DIALOG_TAG = "PlayerSettingsDialog"
        const val PLAYER_SETTINGS_DIALOG_REQUEST_KEY = "PLAYER_SETTINGS_DIALOG_REQUEST_KEY"
    }
}
