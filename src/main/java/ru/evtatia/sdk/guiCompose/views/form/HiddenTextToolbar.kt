/*
 * Gives a text field's copy, paste, cut and select-all requests nowhere to appear, because status
 * stays Hidden and showMenu does nothing.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus

// Text toolbar that is always hidden and never shows a menu.
object HiddenTextToolbar: TextToolbar {
    val hiddenStatus = TextToolbarStatus.Hidden
    override val status: TextToolbarStatus
        get() = hiddenStatus

    /**
     * Nothing to close, since no menu is ever opened.
     */
    override fun hide() {}

    override fun showMenu(
        rect: Rect,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?
    ) {}
}
