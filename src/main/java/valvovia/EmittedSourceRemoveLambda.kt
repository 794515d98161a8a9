package valvovia

import androidx.lifecycle.EmittedSource

/**
 * Detaches the emitted source; this can only be called from a coroutine.
 */
suspend fun emittedSourceRemove(emittedSource: EmittedSource) {
    emittedSource.removeSource()
}
