// Stand-in for the outside "march" runtime's Compose helpers (vendored SDK under
// ru.evtatia.sdk.marchcompose, not served by any registry): only the members the project calls.
package ru.evtatia.sdk.marchcompose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Collects this flow while the caller is in composition, handing each value to [onEach]. */
@Composable
fun <T> Flow<T>.observe(onEach: suspend (T) -> Unit) {
    val current = rememberUpdatedState(onEach)
    LaunchedEffect(this) {
        collect { current.value(it) }
    }
}

/** Receives from this channel while the caller is in composition, handing each value to [onEach]. */
@Composable
fun <T> ReceiveChannel<T>.observe(onEach: suspend (T) -> Unit) {
    val current = rememberUpdatedState(onEach)
    LaunchedEffect(this) {
        for (value in this@observe) current.value(value)
    }
}

/** The latest value of this flow mapped by [mapToUiState]; [initialState] until the first one arrives. */
@Composable
fun <T, R> Flow<T>.observeAsUiState(initialState: R, mapToUiState: (T) -> R): State<R> {
    val current = rememberUpdatedState(mapToUiState)
    val mapped = remember(this) { map { current.value(it) } }
    return mapped.collectAsState(initialState)
}
