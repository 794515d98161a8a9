/*
 * When the dialog is shown, disables its positive button and posts ObjectDispatchTask(listView, 3)
 * to its list view; the listener works only on an android.app.AlertDialog.
 */
package valvovia

import android.app.AlertDialog
import android.content.DialogInterface

class AlertDialogShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        val dialog = dialogInterface as AlertDialog
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.isEnabled = false
        val listView = dialog.listView
        listView.post(ObjectDispatchTask(listView, 3))
    }
}
