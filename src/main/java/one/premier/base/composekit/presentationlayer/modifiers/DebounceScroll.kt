package one.premier.base.composekit.presentationlayer.modifiers

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key

/**
 * Default debounce in milliseconds, used by debounceScroll when no duration is given.
 */
internal const val DEFAULT_SCROLL_DEBOUNCE = 100L

/**
 * Keys of the horizontal axis, created once.
 */
internal val horizontalKeys = listOf(
    Key.DirectionLeft,
    Key.DirectionRight
)

/**
 * Keys of the vertical axis, created once.
 */
internal val verticalKeys = listOf(
    Key.DirectionDown,
    Key.DirectionUp
)

/**
 * Adds debounce time to directional keys like left/right or up/down defined by [direction].
 *
 * @param direction define allowed axis in debounce condition.
 * @param duration debounce time in milliseconds.
 */
fun Modifier.debounceScroll(direction: Orientation, duration: Long = DEFAULT_SCROLL_DEBOUNCE): Modifier {
    // The element compares by direction and duration, so recomposing with the same values keeps
    // the existing node untouched.
    return this then DebounceScrollElement(duration, direction)
}
