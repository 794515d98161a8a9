/*
 * Handles a click inside a NoSubscriptionsDialog. The action code given at construction decides
 * whether the click only closes the dialog, or first passes the dialog's link to a chooser intent
 * or to the dialog's own link handler.
 */
package valvovia

import android.view.View

import gpm.tnt_premier.handheld.presentationlayer.dialogs.NoSubscriptionsDialog
import gpm.tnt_premier.handheld.presentationlayer.misc.OpenLinkHelper

public class DialogClickListener5(
    private val dialog: NoSubscriptionsDialog,
    private val action: Int
) : View.OnClickListener {

    override public fun onClick(view: View) {
        // 0 only closes the dialog, any other value opens the dialog's link first
        when (action) {
            0 -> dialog.dismiss()
            else -> {
                val link = dialog.link
                // A null link leaves the dialog open and does nothing.
                if (link != null) {
                    val context = dialog.requireContext()
                    val intent = OpenLinkHelper.createChooserIntent(context, link)
                    if (intent == null) {
                        dialog.onOpenLink(link)
                    } else {
                        dialog.startActivity(intent)
                    }
                    dialog.dismiss()
                }
            }
        }
    }

}
