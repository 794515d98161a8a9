/*
 * Creates click listeners for the promo code dialog. One dismisses the dialog. The other copies
 * the title view's text to the clipboard as plain text and relabels the accept button as copied.
 */
package valvovia

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.dialogs.PromoCodeDialog

internal fun closePromoOnClick(
    promoCodeDialog: PromoCodeDialog
): View.OnClickListener = View.OnClickListener {
    promoCodeDialog.dismiss()
}

internal fun copyPromoOnClick(
    promoCodeDialog: PromoCodeDialog
): View.OnClickListener = View.OnClickListener {
    val acceptButton = promoCodeDialog.acceptButton as MaterialButton
    acceptButton.text = promoCodeDialog.requireContext().getString(R.string.copied_txt)
    // Disabling the button keeps it from firing again while the dialog stays open.
    acceptButton.isEnabled = false

    val clipboard = promoCodeDialog.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(
        "code",
        (promoCodeDialog.titleView as TextView).text
    )
    clipboard.setPrimaryClip(clip)
}
