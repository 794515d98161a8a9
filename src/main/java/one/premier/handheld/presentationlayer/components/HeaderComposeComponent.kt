package one.premier.handheld.presentationlayer.components

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmEntityUiModel
import one.premier.features.player.listeners.ui.header.HeaderPlayerUiEventsListener
import one.premier.features.player.model.base.HeaderPlayerViewModel
import one.premier.features.player.ui.header.HeaderPlayerContent

/**
 * The content card's header: the film's trailer in the header player, or its poster, driven by
 * the header player view model's state.
 */
@Composable
internal fun HeaderComposeComponent(
    headerPlayerViewModel: HeaderPlayerViewModel,
    headerPlayerUiEventsListener: HeaderPlayerUiEventsListener,
    filmEntityUiModel: FilmEntityUiModel,
    isVisible: Boolean,
    onClickFullScreen: () -> Unit,
    isPipRunning: () -> Boolean,
) {
    val playerState = headerPlayerViewModel.stateFlow.collectAsStateWithLifecycle()
    HeaderPlayerContent(
        filmEntity = filmEntityUiModel,
        isVisible = isVisible,
        playerState = playerState,
        headerPlayerUiEventsListener = headerPlayerUiEventsListener,
        onClickFullScreen = onClickFullScreen,
        isPipRunning = isPipRunning,
    )
}
