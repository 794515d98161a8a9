/*
 * Starts a Compose image load through ImageLoaderFeature when run with a coroutine scope. It reads
 * painterState and keyState to decide whether a load is needed. It passes the width and height
 * states as the requested size and gives a callback over resultState and painterState to take the
 * outcome. keyState keeps the last model seen.
 */
package valvovia

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter

import kotlinx.coroutines.CoroutineScope

import one.premier.feature.image.loader.ImageLoaderFeature

class AtomImageLoadCoroutine(
    val model: Any?,
    val useDrawable: Boolean,
    val imageLoader: ImageLoaderFeature,
    val context: Context,
    val painterState: MutableState<Painter?>,
    val keyState: MutableState<Any?>,
    val heightState: MutableState<Int?>,
    val widthState: MutableState<Int?>,
    val resultState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    // Loads the image when nothing is loaded yet or the model has changed
    override suspend fun invoke(p1: CoroutineScope) {
        if (painterState.value == null || keyState.value != model) {
            // Both branches send the same model and size and a callback over the same two states;
            // only the loader call and the callback's number argument differ.
            if (useDrawable) {
                imageLoader.loadDrawable(
                    context = context,
                    source = model,
                    width = widthState.value,
                    height = heightState.value,
                    callback = ImageResultCallback(resultState, painterState, 1),
                )
            } else {
                imageLoader.loadBitmap(
                    context = context,
                    source = model,
                    width = widthState.value,
                    height = heightState.value,
                    callback = ImageResultCallback(resultState, painterState, 2),
                )
            }
        }
        // This runs whether or not a load started. After one call with a model, a repeat call with
        // that model loads again only while painterState is still null.
        keyState.value = model
    }
}
