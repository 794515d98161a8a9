/*
 * Describes the sport warning dialog: whether it is needed and its message.
 */
package one.premier.ui.sport.group.shared.entity

import androidx.compose.runtime.Stable

import one.premier.shared.common.resources.TextResource

@Stable
data class SportWarningState(
    val needWarningDialog: Boolean = false,
    val warningMessage: TextResource = TextResource.NULL,
)
