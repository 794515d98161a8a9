package one.premier.base.focus

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

/**
 * Composable-функция, создающая обработчик для запроса на получение фокуса при нажатии
 * на кнопку, но только если элемент ещё не в фокусе.
 *
 * @param source Источник взаимодействия, управляющий состояниями (ex. isFocused)
 *  [MutableInteractionSource]
 *
 * @return Возвращает [FocusOnClickHandler], который содержит модификатор для
 *  подключения FocusRequester, состояние фокуса и сам FocusRequester, который можно использовать для
 *  запроса фокуса.
 */
@Composable
fun rememberFocusOnClickHandler(
    source: MutableInteractionSource = remember { MutableInteractionSource() },
): FocusOnClickHandler {
    // Remembered so the requester in the returned modifier stays the same object across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    // This only sees focus events emitted to source, so the same source must be given to the
    // focusable element or isFocused stays false.
    val isFocused by source.collectIsFocusedAsState()

    // A new handler is built on each recomposition; its isFocused is this composition's value.
    return FocusOnClickHandler(
        modifier = Modifier.focusRequester(focusRequester),
        isFocused = isFocused,
        focusRequester = focusRequester
    )
}
