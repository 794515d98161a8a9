/*
 * Keeps a nullable ViewportHint alongside a shared flow of hints.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.paging.ViewportHint

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ViewportHintHolder {
    var viewportHint: ViewportHint? = null

    /**
     * Replay 1 with DROP_OLDEST gives a one-slot buffer: emits never suspend, each new hint
     * replaces the older one, and a new collector first receives only the latest hint.
     */
    val hintFlow = MutableSharedFlow<ViewportHint>(
        replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}
