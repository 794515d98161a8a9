/*
 * Brings the per-video player viewer selector into Compose. The selector is injected and
 * remembered, selects from the store in LocalStore, and its flow is collected as Compose State.
 */
package one.premier.features.player.state.manager.selectors.api

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import one.premier.base.injector.Injector
import one.premier.base.redux.base.LocalStore
import one.premier.base.redux.base.selectors.IMultipleSelector
import one.premier.features.player.state.viewer.PlayerViewerState

interface IPlayerViewerSelector : IMultipleSelector<String, PlayerViewerState>

@Composable
fun selectPlayerViewerState(videoId: String): State<PlayerViewerState> {
    val store = LocalStore.current
    return rememberPlayerViewerSelector().select(videoId, store).collectAsState()
}

@Composable
fun rememberPlayerViewerSelector(): IPlayerViewerSelector = remember {
    Injector.inject(null, IPlayerViewerSelector::class.java)
}
