/*
 * Dispatches a dialog click by kind: kind 0 cancels the dialog, kind 2 stores the clicked index in
 * the AlertDialog's list view tag, and other kinds pass the dialog and index to external handlers.
 */
package valvovia

import android.app.AlertDialog
import android.content.DialogInterface

import ru.ralveto.sdk.datalayer.GidPermissionManager

public class DialogClickListener2 public constructor(
    private val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                dialog.cancel()
            }

            1 -> GidPermissionManager.c(dialog, which)
            2 -> {
                (dialog as AlertDialog).listView.tag = which
            }

            3 -> {
                yads.o90.b(dialog, which)
            }

            else -> yads.o90.a(dialog, which)
        }
    }
}
