/*
 * Builds a cancelable list dialog with two items, copy token and advertiser information. A tap on
 * an item goes to DialogClickListener together with this object and the value 0.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context

import valvovia.DialogClickListener

import ru.valvoro.ctc_android_adsdk.R

class AdTuneDialog(
    var context: Context,
    private val token: String,
    private val advertiserInfo: String
) {
    /**
     * The nullable cast yields null when the service is missing, instead of a cast failure.
     */
    private val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

    fun build(): Dialog = AlertDialog.Builder(context)
        .setItems(
            arrayOf(
                context.getString(R.string.copy_token),
                context.getString(R.string.advertiser_information)
            ),
            DialogClickListener(this, 0)
        )
        .setCancelable(true)
        .create()

    companion object {
        // These values match the positions of the items in build().
        const val TOKEN = 0
        const val ADVERTISER_INFO = 1
    }
}
