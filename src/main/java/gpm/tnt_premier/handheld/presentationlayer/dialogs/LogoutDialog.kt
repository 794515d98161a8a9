/*
 * Shows the logout message dialog. It inflates the shared message layout and keeps its binding.
 * Once the view exists, it collects the display text from the account view model and hands each
 * value to a collector built around this dialog. The account view model is scoped to the activity,
 * so the dialog shares one instance with that activity's other screens. The companion holds the
 * dialog's tag and request key.
 */
package gpm.tnt_premier.handheld.presentationlayer.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import gpm.premier.component.presentationlayer.dialogs.AbstractTransformerDialog
import gpm.premier.component.presentationlayer.misc.collectState
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.DialogMessageBinding
import gpm.tnt_premier.handheld.presentationlayer.models.AccountViewModel

import valvovia.LogoutTextCollector

import one.premier.features.graceperiod.presentationlayer.viewmodels.GraceViewModel

class LogoutDialog : AbstractTransformerDialog() {

    override fun getDialogStyle(): Int = 1

    internal lateinit var binding: DialogMessageBinding

    internal val accountViewModel by activityViewModels<AccountViewModel>()

    @Suppress("unused")
    internal val graceViewModel by viewModels<GraceViewModel>()

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so a duplicate instance is dismissed before this one
        // attaches.
        dismissDuplicateInstance()
        super.onAttach(context)
    }

    override fun onCreateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(R.layout.dialog_message, container, false)
        // Reading binding before this assignment throws UninitializedPropertyAccessException.
        binding = DialogMessageBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection starts only after the base setup has run on the created view.
        collectState(accountViewModel.displayText(), collect = LogoutTextCollector(this))
    }

    companion object {
        const val TAG = "LogoutDialog"

        const val REQUEST_KEY = "logoutRequestKey"
    }
}
