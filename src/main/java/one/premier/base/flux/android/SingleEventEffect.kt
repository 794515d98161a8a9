@file:JvmName("SingleEventEffectKt")

package one.premier.base.flux.android

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Hands each event of [flow] to [handler] while the composition's lifecycle is at least started.
 * The collection is kept across recompositions (the latest [handler] is used) and restarts only
 * for a new flow or lifecycle owner.
 */
@Composable
fun <T> SingleEventEffect(flow: Flow<T>, handler: suspend (T) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentHandler by rememberUpdatedState(handler)
    LaunchedEffect(flow, lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { event -> currentHandler(event) }
        }
    }
}

/**
 * [SingleEventEffect] for this flow.
 */
@Composable
@JvmName("flowSingleEventEffect")
fun <T> Flow<T>.SingleEventEffect(action: suspend (T) -> Unit) {
    SingleEventEffect(flow = this, handler = action)
}
