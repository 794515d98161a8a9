/*
 * Supplies values for the promocode activation dialog, picked by caseIndex. Case 0 builds a
 * LegalInfoFactory from the dialog's context, and case 1 reads DialogInfo from the arguments. Any
 * other index opens the agreement link in a custom tab and returns Unit.
 */
package valvovia

import gpm.tnt_premier.features.promocodes.presentationlayer.factories.LegalInfoFactory
import gpm.tnt_premier.handheld.presentationlayer.fragments.promocodes.PromocodeActivationDialog
import gpm.tnt_premier.handheld.presentationlayer.handlers.CustomTabsRouter
import gpm.tnt_premier.uikit.R

class PromocodeDialogProvider(private val dialog: PromocodeActivationDialog, private val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> return LegalInfoFactory(dialog.requireContext())
            // Yields null when the dialog has no arguments or the key is absent.
            1 -> return dialog.arguments?.getParcelable<PromocodeActivationDialog.DialogInfo>("PROMOCODE_ACTIVATION_DIALOG_ARGS")
            else -> {
                (dialog.legalLinkOpener.value as CustomTabsRouter).openCustomTab(dialog.requireContext(), dialog.getString(R.string.agreement_link))
                return Unit
            }
        }
    }
}
