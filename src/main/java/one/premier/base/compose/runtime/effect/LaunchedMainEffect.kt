@file:JvmName("LaunchedMainEffectKt")

package one.premier.base.compose.runtime.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * LaunchedEffect whose block runs on the main thread: it is started when the effect enters the
 * composition or a key changes, cancelled when it leaves or before the restart.
 */
@Composable
@NonRestartableComposable
fun LaunchedMainEffect(
    key1: Any?,
    block: suspend CoroutineScope.() -> Unit,
) {
    LaunchedEffect(key1) { withContext(Dispatchers.Main.immediate, block) }
}

@Composable
@NonRestartableComposable
fun LaunchedMainEffect(
    key1: Any?,
    key2: Any?,
    block: suspend CoroutineScope.() -> Unit,
) {
    LaunchedEffect(key1, key2) { withContext(Dispatchers.Main.immediate, block) }
}

@Composable
@NonRestartableComposable
fun LaunchedMainEffect(
    key1: Any?,
    key2: Any?,
    key3: Any?,
    block: suspend CoroutineScope.() -> Unit,
) {
    LaunchedEffect(key1, key2, key3) { withContext(Dispatchers.Main.immediate, block) }
}

@Composable
@NonRestartableComposable
fun LaunchedMainEffect(
    vararg keys: Any?,
    block: suspend CoroutineScope.() -> Unit,
) {
    LaunchedEffect(*keys) { withContext(Dispatchers.Main.immediate, block) }
}
