/*
 * Constant test tags, all prefixed "PopupDialog.", that let UI tests locate a popup dialog's root,
 * close action, title, description and list item value, title and subtitle.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

internal object PopupDialogTestTags {
    const val POPUP_DIALOG_ROOT = "PopupDialog.root"
    const val POPUP_DIALOG_CLOSE = "PopupDialog.actionClose"
    const val POPUP_DIALOG_TITLE = "PopupDialog.title"
    const val POPUP_DIALOG_DESCRIPTION = "PopupDialog.description"
    const val POPUP_DIALOG_LIST_ITEM_TITLE = "PopupDialog.listItemTitle"
    const val POPUP_DIALOG_LIST_ITEM_SUBTITLE = "PopupDialog.listItemSubtitle"
    const val POPUP_DIALOG_LIST_ITEM_VALUE = "PopupDialog.listItemValue"
}
