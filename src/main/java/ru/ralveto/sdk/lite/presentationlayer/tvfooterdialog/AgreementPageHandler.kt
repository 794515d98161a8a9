/*
 * Wraps the inflated agreement dialog page, and CustomDialogFragment calls setPage right after
 * inflating it.
 */
package ru.ralveto.sdk.lite.presentationlayer.tvfooterdialog

import android.view.View
import android.widget.TextView
import ru.ralveto.sdk.lite.R

internal class AgreementPageHandler(
    private val agreementPage: View,
) {
    fun setPage() {
        val agreementContent: TextView = agreementPage.findViewById(R.id.agr_main_text)
    }
}
