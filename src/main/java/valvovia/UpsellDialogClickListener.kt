/*
 * Handles taps for an UpsellDialog: action 0 closes the dialog, and any other value copies the
 * promo code to the clipboard.
 */
package valvovia

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import gpm.tnt_premier.R
import one.premier.handheld.presentationlayer.dialogs.UpsellDialog

public class UpsellDialogClickListener(
    private val dialog: UpsellDialog,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(action) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                // The button switches to the copied text and is disabled before the copy, so it
                // cannot be tapped again.
                dialog.actionButton.value.text = dialog.requireContext().getString(R.string.copied_txt)
                dialog.actionButton.value.isEnabled = false

                val clipboard = dialog.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip is labelled "code" and holds the promo text as it is shown in the
                // dialog.
                val clip = ClipData.newPlainText("code", dialog.promocodeText.value.text)
                clipboard.setPrimaryClip(clip)
            }
        }
    }
}
