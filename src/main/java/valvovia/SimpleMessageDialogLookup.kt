package valvovia

import android.widget.Button
import android.widget.TextView
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.dialogs.SimpleMessageDialog

/**
 * Looks up the message view, the accept button or the request key of [dialog], depending on [kind].
 */
class SimpleMessageDialogLookup(
    val dialog: SimpleMessageDialog,
    val kind: Int
) : Function0<Any?> {
    /**
     * The views are null while the dialog has no view. The request key throws if the arguments or
     * the key are missing.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> dialog.view?.findViewById<TextView>(R.id.tvMessage)
        1 -> dialog.view?.findViewById<Button>(R.id.accept)
        else -> dialog.arguments?.getString("simpleMessageRequestKey")!!
    }
}
