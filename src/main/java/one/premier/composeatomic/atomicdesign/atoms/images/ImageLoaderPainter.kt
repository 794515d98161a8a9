package one.premier.composeatomic.atomicdesign.atoms.images

import android.content.Context
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import kotlinx.coroutines.suspendCancellableCoroutine
import one.premier.feature.image.loader.ImageLoaderFeature
import kotlin.coroutines.resume

/**
 * Loads [model] at the given pixel size as a painter for [AtomImage]; null when the load fails.
 * With [retry], a failed load is tried once more.
 */
internal suspend fun ImageLoaderFeature.loadPainter(
    context: Context,
    model: Any,
    width: Int,
    height: Int,
    retry: Boolean
): Painter? {
    val painter = loadPainterOnce(context, model, width, height)
    return if (painter == null && retry) loadPainterOnce(context, model, width, height) else painter
}

private suspend fun ImageLoaderFeature.loadPainterOnce(
    context: Context,
    model: Any,
    width: Int,
    height: Int
): Painter? = suspendCancellableCoroutine { continuation ->
    loadBitmap(context, model, width = width, height = height) { bitmap ->
        if (continuation.isActive) {
            continuation.resume(bitmap?.asImageBitmap()?.let(::BitmapPainter))
        }
    }
}
