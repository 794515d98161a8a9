/*
 * Callable wrappers that write values into a Compose MutableState, so they can be passed where
 * plain function callbacks are expected.
 */
package ru.evtatia.sdk.guiCompose.views.notice

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

internal class NoticeStateUpdater<T>(
    private val state: MutableState<T>
) : (T) -> Unit {

    override fun invoke(value: T) {
        state.value = value
    }
}

// Sets the flag once the laid-out text wraps onto more than one line.
internal class MultiLineStateUpdater(
    private val state: MutableState<Boolean>
) : (TextLayoutResult) -> Unit {

    override fun invoke(layoutResult: TextLayoutResult) {
        // The flag is only ever set here, never cleared, so once a layout has wrapped, later
        // one-line layouts leave it true.
        if (layoutResult.lineCount > 1) {
            state.value = true
        }
    }
}

internal class TimerTextStateUpdater(
    private val state: MutableState<String>
) : (String) -> Unit {

    override fun invoke(text: String) {
        state.value = text
    }
}
