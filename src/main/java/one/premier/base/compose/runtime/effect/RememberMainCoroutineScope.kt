package one.premier.base.compose.runtime.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Coroutine scope bound to the composition (cancelled when it leaves) whose coroutines run on the
 * main thread, like the blocks of LaunchedMainEffect.
 */
@Composable
fun rememberMainCoroutineScope(): CoroutineScope = rememberCoroutineScope { Dispatchers.Main.immediate }
