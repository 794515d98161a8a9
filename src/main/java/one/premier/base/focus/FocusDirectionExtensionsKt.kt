/*
 * Helpers that report which direction a focus enter or exit request moved, each comparing
 * requestedFocusDirection with exactly one FocusDirection value.
 */
package one.premier.base.focus

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusEnterExitScope

/**
 * Здесь набор extensions для анализа [FocusEnterExitScope.requestedFocusDirection].
 */

fun FocusEnterExitScope.isDownDirection(): Boolean = requestedFocusDirection == FocusDirection.Down

/**
 * True only for Enter, so a request carrying Down, Left, Right or Up returns false here.
 */
fun FocusEnterExitScope.isEnterDirection(): Boolean = requestedFocusDirection == FocusDirection.Enter

fun FocusEnterExitScope.isLeftDirection(): Boolean = requestedFocusDirection == FocusDirection.Left

fun FocusEnterExitScope.isRightDirection(): Boolean = requestedFocusDirection == FocusDirection.Right

fun FocusEnterExitScope.isUpDirection(): Boolean = requestedFocusDirection == FocusDirection.Up
