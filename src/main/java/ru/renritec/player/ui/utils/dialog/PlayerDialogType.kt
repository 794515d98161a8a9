package ru.renritec.player.ui.utils.dialog

/**
 * How a player dialog is shown: as a general (centred) dialog, or as a bottom sheet, either a
 * panel or the standard one.
 */
enum class PlayerDialogType {
    GENERAL,
    BOTTOM_SHEET_PANEL,
    BOTTOM_SHEET_STANDARD,
}
