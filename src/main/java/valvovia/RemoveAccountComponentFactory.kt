/*
 * Builds one of two remove-account components for the dialog. Kind 0 builds the removal component
 * on screenRemove, with the error handler, credential holder and remove controller. Any other kind
 * builds the info component on screenInfo with the info controller.
 */
package valvovia

import gpm.tnt_premier.handheld.presentationlayer.dialogs.RemoveAccountDialog
import one.premier.handheld.presentationlayer.components.RemoveAccountComponent
import one.premier.handheld.presentationlayer.components.RemoveAccountInfoComponent

internal class RemoveAccountComponentFactory(
    private val dialog: RemoveAccountDialog,
    private val holder: RemoveAccountDialog.Holder,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> RemoveAccountComponent(
                dialog.binding!!.screenRemove,
                dialog.errorHandler.value,
                dialog.credentialHolder.value,
                holder,
                dialog.removeAccountViewModel.removeController,
            )
            else -> RemoveAccountInfoComponent(
                dialog.binding!!.screenInfo,
                holder,
                dialog.removeAccountViewModel.infoController,
            )
        }
}
