/*
 * Adapts a Boolean callback into a dialog button listener. The dialog and the pressed button are
 * ignored, and only kind picks the value passed on.
 */
package valvovia

import android.content.DialogInterface

// Kinds 0 and 1 confirm, the others decline.
class DialogClickListener3(val clickListener: (Boolean) -> Unit, val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        when (kind) {
            0 -> clickListener(true)
            1 -> clickListener(true)
            2 -> clickListener(false)
            else -> clickListener(false)
        }
    }
}
