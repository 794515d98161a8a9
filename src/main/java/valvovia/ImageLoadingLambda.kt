package valvovia

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState

import coil3.request.SuccessResult
import coil3.toBitmap

import gpm.tnt_premier.objects.ShortVideo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

import one.premier.feature.image.loader.impl.data.ImageRepositoryImpl
import one.premier.features.shorts.businesslayer.objects.ShortVideoEntity
import one.premier.features.shorts.businesslayer.player.Media3Player

/**
 * Loads an image through [repository] and invokes [callback] with the result.
 *
 * @param repository The image repository implementation that builds the request and holds the image loader.
 * @param callback Lambda invoked with the bitmap, or null if loading failed.
 */
suspend fun loadImage(
    repository: ImageRepositoryImpl,
    context: Context,
    model: Any?,
    override: Any?,
    width: Int?,
    height: Int?,
    callback: ((Bitmap?) -> Unit)?
) {
    // The fourth argument is always null for this request.
    val request = repository.buildRequest(context, model, override, null, width, height)
    // Any exception thrown while executing the request becomes null here, so a failure reaches the
    // callback as null rather than propagating.
    val result = kotlin.runCatching { repository.imageLoader.execute(request) }.getOrNull()
    // Every non-success outcome, including a thrown exception, ends in callback(null).
    if (result is SuccessResult) {
        // The bitmap conversion runs off the caller's dispatcher.
        val bitmap = withContext(Dispatchers.Default) { result.image.toBitmap() }
        callback?.invoke(bitmap)
    } else {
        callback?.invoke(null)
    }
}

/**
 * Feeds each interaction to a handler bound to this player and state; collectLatest cancels the
 * handler still running for the previous interaction when a new one arrives.
 */
suspend fun MutableInteractionSource.observeInteractions(
    player: Media3Player,
    playerViewState: ShortVideoEntity,
    item: ShortVideo,
    deepLinkUrl: String,
    duration: MutableState<Long?>,
    currentPositionSeconds: MutableState<Long>,
    bufferedSeconds: MutableState<Int>,
    showSeekPreview: MutableState<Boolean>,
    seekPreviewSeconds: MutableState<Int>,
) {
    @Suppress("UNCHECKED_CAST")
    interactions.collectLatest(
        ShortPlayerInteractionHandler(
            player,
            playerViewState,
            item,
            deepLinkUrl,
            duration,
            currentPositionSeconds,
            bufferedSeconds,
            showSeekPreview,
            seekPreviewSeconds,
            null
        ) as suspend (Interaction) -> Unit
    )
}
