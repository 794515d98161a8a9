/*
 * Composable helpers that fetch the video-title selector from the injector and expose the title
 * for a videoId, read from the LocalStore store, as Compose State.
 */
@file:JvmName("IVideoTitleSelectorKt")

package one.premier.features.player.state.domain.videoData.api

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import one.premier.base.injector.Injector
import one.premier.base.redux.base.LocalStore

/**
 * Because remember has no keys, one selector instance is reused across all recompositions at this
 * call site.
 */
@Composable
fun rememberVideoTitleSelector(): IVideoTitleSelector =
    remember { Injector.inject(null, IVideoTitleSelector::class.java) }

@Composable
fun selectVideoTitle(videoId: String): State<String?> = run {
    val store = LocalStore.current
    rememberVideoTitleSelector().select(videoId, store).collectAsState()
}
