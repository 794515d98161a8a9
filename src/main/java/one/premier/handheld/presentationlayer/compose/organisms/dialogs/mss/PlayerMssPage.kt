/*
 * Renders the Mss dialog over the fullscreen player. The view model's player state is turned into
 * an MssUiState and passed, with the screen configuration, to MssDialogOrganism. Season, episode
 * and retry taps go back to the view model as UI.Mss actions, and the close callback dismisses the
 * page.
 */
package one.premier.handheld.presentationlayer.compose.organisms.dialogs.mss

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import one.premier.features.player.actions.UI
import one.premier.features.player.data.states.MssUiState
import one.premier.features.player.model.FullscreenPlayerViewModel
import one.premier.features.player.mss.MssDialogOrganism
import one.premier.features.player.provider.MssEpisodesProvider
import one.premier.handheld.presentationlayer.compose.pages.AbstractDialogPage
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import org.koin.java.KoinJavaComponent

internal class PlayerMssPage(

    private val viewModel: FullscreenPlayerViewModel,

    private val isBottomSheetDialog: Boolean,
    private val isContentAnimationEnabled: () -> Boolean,
    private val close: () -> Unit,

    navController: NavController,

) : AbstractDialogPage(navController) {

    /**
     * Resolved lazily from Koin, so the lookup happens on first access inside Content, not when
     * the page is built.
     */
    private val mssEpisodesProvider: MssEpisodesProvider by KoinJavaComponent.getKoin().inject<MssEpisodesProvider>()

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {

        val playerState = viewModel.stateFlow.collectAsStateWithLifecycle()

        val seriesPaging = mssEpisodesProvider.seriesPagingFlow

        // Keyed on the paging flow instance, so recomposition reuses the same flow and keeps its
        // collection running. A new chain is built only if the provider hands out a different
        // flow. Until the first MssUiState is built, the organism sees MssUiState.defaultValue().
        val pageState = remember(seriesPaging) {

            // Comparing the pair means changes to other player state fields produce no new
            // MssUiState.
            snapshotFlow { playerState.value }
                .map { Pair(it.mssState, it.playbackModel) }
                .distinctUntilChanged()
                .map { (mssState, playbackModel) ->

                    MssUiState.build(
                        mssState = mssState,
                        playbackModel = playbackModel,
                        seriesPagingFlow = seriesPaging,
                    )
                }

        }.collectAsStateWithLifecycle(initialValue = MssUiState.defaultValue())

        MssDialogOrganism(
            mssUiState = pageState.value,
            isTablet = configuration.isTablet,
            isLandscape = configuration.isLandscape,
            isContentAnimationsEnabled = isContentAnimationEnabled,
            onSeasonClicked = { seasonNumber ->
                viewModel.dispatch(UI.Mss.OnMssSeasonSelected(seasonNumber))
            },
            onEpisodeClicked = { videoId, isCurrent ->
                close()
                if (!isCurrent) {
                    // The dialog always closes first. Tapping the episode already marked current
                    // only closes it, with no selection dispatched.
                    viewModel.dispatch(UI.Mss.OnMssEpisodeSelected(videoId))
                }
            },
            onCloseClicked = close,
            onRetryClicked = { viewModel.dispatch(UI.Mss.OnRetry) },
        )
    }

}
