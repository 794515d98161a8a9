/*
 * Shows a confirmation dialog for going to the ad site when invoked with a callback; the previous
 * dialog held by the viewer is dismissed first.
 */
package ru.valvoro.ctc_android_adsdk

import android.app.AlertDialog
import android.content.Context

import valvovia.DialogClickListener3

/** Показ диалога перехода на сайт рекламы */
class GoToSiteDialog(
    private val viewer: AdViewer,
    private val context: Context
) : ((Boolean) -> Unit) -> Unit {

    override fun invoke(onNext: (Boolean) -> Unit) {
        viewer.alertDialog?.dismiss()
        // Both buttons pass onNext to DialogClickListener3, told apart by the numbers 1 and 3.
        viewer.alertDialog = AlertDialog.Builder(context)
            .setTitle(R.string.go_to_ad_site)
            .setPositiveButton(R.string.ad_dialog_positive, DialogClickListener3(onNext, 1))
            .setNegativeButton(R.string.ad_dialog_negative, DialogClickListener3(onNext, 3))
            .create()
        viewer.alertDialog?.show()
    }
}
