/*
 * Predicates that tell whether a key event is the press of a particular key. Compose events are
 * matched by key plus the native action. Android events are matched by key code, grouped into
 * horizontal or vertical D-pad axes.
 */
package one.premier.composeatomic.tv.extensions

import android.view.KeyEvent as AndroidKeyEvent

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key

/**
 * Auto-repeat while a key is held also reports ACTION_DOWN, so these match repeatedly, and key-up
 * events never match.
 */
fun KeyEvent.isLeftDirectionDown(): Boolean = key == Key.DirectionLeft && nativeKeyEvent.action == AndroidKeyEvent.ACTION_DOWN
fun KeyEvent.isRightDirectionDown(): Boolean = key == Key.DirectionRight && nativeKeyEvent.action == AndroidKeyEvent.ACTION_DOWN
fun KeyEvent.isUpDirectionDown(): Boolean = key == Key.DirectionUp && nativeKeyEvent.action == AndroidKeyEvent.ACTION_DOWN
fun KeyEvent.isDownDirectionDown(): Boolean = key == Key.DirectionDown && nativeKeyEvent.action == AndroidKeyEvent.ACTION_DOWN
fun KeyEvent.isEscapeDown(): Boolean = key == Key.Escape && nativeKeyEvent.action == AndroidKeyEvent.ACTION_DOWN

fun KeyEvent.isBackDown(): Boolean = key == Key.Back && nativeKeyEvent.action == AndroidKeyEvent.ACTION_DOWN

/**
 * Only left or right count; up, down and center return false.
 */
fun AndroidKeyEvent.isDpadActionDownForHorizontalScroll(): Boolean {
    return action == AndroidKeyEvent.ACTION_DOWN && (
        keyCode == AndroidKeyEvent.KEYCODE_DPAD_LEFT ||
            keyCode == AndroidKeyEvent.KEYCODE_DPAD_RIGHT
    )
}

fun AndroidKeyEvent.isDpadActionDownForVerticalScroll(): Boolean {
    return action == AndroidKeyEvent.ACTION_DOWN && (
        keyCode == AndroidKeyEvent.KEYCODE_DPAD_UP ||
            keyCode == AndroidKeyEvent.KEYCODE_DPAD_DOWN
    )
}
