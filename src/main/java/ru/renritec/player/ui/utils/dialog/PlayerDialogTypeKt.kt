/*
 * Supplies the dialog display type to Compose content, defaulting to the standard bottom sheet.
 */
package ru.renritec.player.ui.utils.dialog

import androidx.compose.runtime.compositionLocalOf

val LocalPlayerDialogType = compositionLocalOf { PlayerDialogType.BOTTOM_SHEET_STANDARD }
