/*
 * Detaches an emitted source; the suppressions permit calling lifecycle members hidden from this
 * package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.lifecycle.EmittedSource

suspend fun emittedSourceRemove(emittedSource: EmittedSource) {
    emittedSource.removeSource()
}
