/*
 * Forwards start, resume, pause and stop events of the current lifecycle owner to the given
 * callbacks. The observer is added when the effect runs and removed on dispose.
 */
package one.premier.features.player.listeners

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun ObserveLifecycle(
    key1: Any? = Unit,
    key2: Any? = Unit,
    onResume: () -> Unit = { },
    onStart: () -> Unit = { },
    onPause: () -> Unit = { },
    onStop: () -> Unit = { },
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // A new owner, key1 or key2 restarts the effect. The lambdas are captured once, so new
    // callbacks without a key change keep the old ones.
    DisposableEffect (key1 = lifecycleOwner, key2 = key1, key3 = key2, effect = {
        val observer = ObserveLifecycleObserver(
            onResume = onResume,
            onPause = onPause,
            onStart = onStart,
            onStop = onStop,
        )
        lifecycleOwner.lifecycle.addObserver(observer)
        ObserveLifecycleDisposable(lifecycleOwner, observer)
    })
}
