/*
 * Fills the logout dialog's message and button labels from each DisplayText it receives. It also
 * wires the accept, cancel and close views to LogoutDialogClickListener with indexes 0, 1 and 2.
 */
package valvovia

import gpm.tnt_premier.databinding.DialogMessageBinding
import gpm.tnt_premier.handheld.presentationlayer.dialogs.LogoutDialog
import gpm.tnt_premier.handheld.presentationlayer.models.profile.DisplayText

class LogoutTextCollector(val dialog: LogoutDialog) : suspend (DisplayText) -> Unit {
    override suspend fun invoke(text: DisplayText) {
        val logout = text.logout
        val dialog = this.dialog
        val binding: DialogMessageBinding? = dialog.binding
        // If the dialog has no binding at the moment a text arrives, that text is dropped; only a
        // later call made while the view is bound applies it.
        if (binding != null) {
            binding.tvMessage.setText(logout.title)
            binding.accept.setText(logout.confirm)
            binding.accept.setOnClickListener(LogoutDialogClickListener(dialog, 0))
            binding.cancel.setOnClickListener(LogoutDialogClickListener(dialog, 1))
            binding.cancel.setText(logout.cancel)
            binding.ivClose.setOnClickListener(LogoutDialogClickListener(dialog, 2))
        }
    }
}
