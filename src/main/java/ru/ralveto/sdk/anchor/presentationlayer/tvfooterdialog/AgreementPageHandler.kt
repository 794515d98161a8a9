/*
 * Holds the inflated agreement page view that CustomDialogFragment passes in, and prepares it
 * through setPage.
 */
package ru.ralveto.sdk.anchor.presentationlayer.tvfooterdialog

import android.view.View
import android.widget.TextView

import ru.ralveto.sdk.anchor.R

class AgreementPageHandler(
    private val agreementPageView: View
) {

    fun setPage() {
        agreementPageView.findViewById<TextView>(R.id.agr_main_text)
    }

}
