/*
 * Semantics test tags for the info dialog's root, title, message and action button, for locating
 * those nodes in UI tests.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

object YmInfoDialogTestTags {
    const val INFO_DIALOG_ROOT: String = "YmInfoDialog.root"
    const val INFO_DIALOG_TITLE: String = "YmInfoDialog.title"
    const val INFO_DIALOG_MESSAGE: String = "YmInfoDialog.message"
    const val INFO_DIALOG_ACTION_CLOSE: String = "YmInfoDialog.actionClose"
}
