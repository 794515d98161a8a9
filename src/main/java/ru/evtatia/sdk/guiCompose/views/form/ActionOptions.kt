package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.ui.graphics.painter.Painter

/**
 * Data class representing options for an action.
 *
 * @property painter The painter to be used for the action.
 * @property onClick The callback to be invoked when the action is clicked.
 * @property predicate The predicate associated with the action.
 */
data class ActionOptions(
    val painter: Painter,
    val onClick: () -> Unit,
    val predicate: () -> Boolean
)
