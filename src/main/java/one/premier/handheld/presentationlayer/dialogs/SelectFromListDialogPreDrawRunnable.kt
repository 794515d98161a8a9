/*
 * Runs once before the sheet's first draw and copies the anchor view's top into the dialog's
 * anchorTop flow.
 */
package one.premier.handheld.presentationlayer.dialogs

import android.view.View

internal class SelectFromListDialogPreDrawRunnable(
    private val view: View,
    private val dialog: SelectFromListDialog,
    private val anchorView: View
): Runnable {

    override fun run() {
        dialog.anchorTop.value = anchorView.top
    }
}
