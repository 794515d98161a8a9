package one.premier.handheld.presentationlayer.dialogs.account

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import gpm.premier.component.presentationlayer.dialogs.AbstractComposeTransformerDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import one.premier.features.canceltrial.handheld.thanksforstaysubs.ThanksForStaySubscribedDialog
import one.premier.features.canceltrial.presentation.models.ThanksForStaySubscribedViewModel
import one.premier.features.canceltrial.presentation.stores.ThanksForStaySubscribedAction
import valvovia.ThanksForStayEventHandler

class ThanksForStaySubscribedDialogFragment : AbstractComposeTransformerDialog() {

    private val viewModel by viewModels<ThanksForStaySubscribedViewModel>()

    /**
     * Kept as one instance so every recomposition passes the same callback; the view model turns
     * the dialog's clicks into its events.
     */
    private val actionHandler: (ThanksForStaySubscribedAction) -> Unit = { viewModel.handleAction(it) }

    @Composable
    override fun onCreateContent() {
        ThanksForStaySubscribedDialog(
            viewModel.state().collectAsStateWithLifecycle(),
            actionHandler
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every event closes the dialog; "go to main" then opens the main screen. Collection is tied
        // to the view lifecycle and stops when the view is destroyed.
        viewModel.getEventFlow()
            .onEach(ThanksForStayEventHandler(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        private const val TAG = "ThanksForStaySubscribedDialogFragment"

        /**
         * Shows the dialog only when no fragment is registered under TAG, so repeated calls while
         * it is open add no second copy.
         */
        fun show(fragmentManager: FragmentManager) {
            val dialog = (fragmentManager.findFragmentByTag(TAG) as? ThanksForStaySubscribedDialogFragment)
                ?: ThanksForStaySubscribedDialogFragment()
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                dialog.show(fragmentManager, TAG)
            }
        }
    }
}
