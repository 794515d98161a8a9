/*
 * Runs composable content headlessly on the main thread, driven by its own Recomposer and a
 * node-free applier, so only its state and effects matter. The returned handle tears both down.
 */
@file:JvmName("StateCompositionKt")

package one.premier.base.redux.composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

fun runStateComposition(content: @Composable () -> Unit): DisposableHandle {
    val coroutineContext = SupervisorJob() + Dispatchers.Main + BypassFrameClock
    val recomposer = Recomposer(coroutineContext)
    val composition = Composition(EmptyApplier(), recomposer)

    // UNDISPATCHED starts the recompose loop at once, before setContent, rather than after a
    // main-thread dispatch.
    CoroutineScope(coroutineContext).launch(start = CoroutineStart.UNDISPATCHED) {
        recomposer.runRecomposeAndApplyChanges()
    }
    composition.setContent(content)
    // The composition is disposed first so its effects' onDispose callbacks run, and then the
    // recomposer is cancelled.
    return DisposableHandle {
        composition.dispose()
        recomposer.cancel()
    }
}
