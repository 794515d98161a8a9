@file:JvmName("SingleEffectKt")

package one.premier.base.compose.runtime.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable

/**
 * Runs [effect] once when this call enters the composition, and again only when [key1] changes;
 * recompositions with the same key run nothing. The effect runs on the composition's (main)
 * thread, after the frame is applied.
 */
@Composable
@NonRestartableComposable
fun SingleEffect(
    key1: Any?,
    effect: () -> Unit,
) {
    LaunchedEffect(key1) { effect() }
}
