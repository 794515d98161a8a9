/*
 * Composable helpers that fetch the video-data selector from the injector and expose the VideoData
 * for a given videoId, read from the LocalStore store, as Compose State.
 */
@file:JvmName("IVideoDataSelectorKt")

package one.premier.features.player.state.domain.videoData.api

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import gpm.tnt_premier.objects.video.VideoData
import one.premier.base.injector.Injector
import one.premier.base.redux.base.LocalStore

/**
 * Because remember has no keys, the same selector instance serves every videoId passed at this
 * call site.
 */
@Composable
fun rememberVideoDataSelector(): IVideoDataSelector =
    remember { Injector.inject(null, IVideoDataSelector::class.java) }

@Composable
fun selectVideoData(videoId: String): State<VideoData?> = run {
    val store = LocalStore.current
    rememberVideoDataSelector().select(videoId, store).collectAsState()
}
