/*
 * Extension helpers for the player find the hosting activity, classify media types and load
 * events, and apply orientation and system bar settings to the activity. When no activity is
 * found, the orientation and system bar helpers return without doing anything, so callers get no
 * error.
 */
package one.premier.features.player

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.annotation.OptIn
import androidx.compose.runtime.Stable
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.common.C.DATA_TYPE_MANIFEST
import androidx.media3.common.C.DATA_TYPE_MEDIA
import androidx.media3.common.C.TRACK_TYPE_DEFAULT
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.MediaLoadData
import one.premier.features.player.data.PlayerOrientationStrategy
import one.premier.features.player.data.content.MediaType
import ru.renritec.player.mediasession.MediaSessionPlayer

/**
 * Unwraps ContextWrapper layers recursively until a ComponentActivity is found; a Context that has
 * no activity anywhere below it yields null.
 */
internal fun Context.getActivity(): ComponentActivity? = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}
@Stable
internal fun MediaSessionPlayer.hasNoMediaItems(): Boolean = mediaItemCount == 0
/**
 * True only for media data of the default track type that carries a track format, so manifest
 * loads and loads without a format are excluded.
 */
@OptIn(UnstableApi::class)
internal fun MediaLoadData.isChunk(): Boolean {
    return this.dataType == DATA_TYPE_MEDIA && this.trackType == TRACK_TYPE_DEFAULT && this.trackFormat != null
}
internal fun MediaType.isLiveOrDownload(): Boolean = this == MediaType.CHANNELS || this == MediaType.DOWNLOAD
@OptIn(UnstableApi::class)
internal fun MediaLoadData.isManifest(): Boolean {
    return this.dataType == DATA_TYPE_MANIFEST
}
internal fun MediaType.isVod(): Boolean = this == MediaType.COMMON || this == MediaType.PLAYLIST

internal fun Context.requestOrientation(strategy: PlayerOrientationStrategy) {
    // Unlike requestSystemBars, this casts the context directly and does not unwrap wrappers, so a
    // ContextWrapper around an activity leaves the orientation unchanged.
    val activity = (this as? Activity) ?: return
    activity.requestedOrientation = when (strategy) {
        PlayerOrientationStrategy.PortraitLocked -> ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        PlayerOrientationStrategy.LandscapeLocked -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        PlayerOrientationStrategy.FullFree -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}

internal fun Context.requestSystemBars(isInFullscreen: Boolean) {
    val window = getActivity()?.window ?: return

    // Fullscreen draws content behind the system bars and hides them, and a swipe shows them
    // briefly. Leaving fullscreen shows the bars again.
    if (isInFullscreen) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    } else {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.show(WindowInsetsCompat.Type.systemBars())
    }
}
