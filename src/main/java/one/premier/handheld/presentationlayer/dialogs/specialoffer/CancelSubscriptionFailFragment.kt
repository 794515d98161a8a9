/*
 * Shows a dialog whose content comes from PurchaseUndefinedViewModel's state, rendered by
 * SpecialOfferDialog, and closes it on any action the dialog reports. The companion's show adds it
 * under a fixed tag. onViewCreated subscribes to the state and then starts the view model with the
 * device's tablet flag.
 */
package one.premier.handheld.presentationlayer.dialogs.specialoffer

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import gpm.premier.component.presentationlayer.dialogs.AbstractComposeTransformerDialog
import kotlinx.coroutines.launch
import one.premier.features.specialoffer.presentation.SpecialOfferAction
import one.premier.features.specialoffer.presentation.SpecialOfferDialog
import one.premier.handheld.presentationlayer.models.specialoffer.PurchaseUndefinedViewModel

class CancelSubscriptionFailFragment: AbstractComposeTransformerDialog() {

    /**
     * Obtained through viewModels, so it is scoped to this fragment and outlives configuration
     * changes.
     */
    private val viewModel by viewModels<PurchaseUndefinedViewModel>()

    /**
     * Kept in a field so recomposition always receives the same lambda instance. The dialog's one
     * button, like its close icon, closes it.
     */
    private val onClose: (SpecialOfferAction) -> Unit = { dismiss() }

    companion object {
        const val TAG = "CancelSubscriptionFail"
        fun show(fragmentManager: FragmentManager) {
            val existing = fragmentManager.findFragmentByTag(TAG) as? CancelSubscriptionFailFragment
            val fragment = existing ?: CancelSubscriptionFailFragment()
            // A second call while a fragment with this tag is present shows nothing, so dialogs
            // never stack.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                fragment.show(fragmentManager, TAG)
            }
        }
    }

    @Composable
    override fun onCreateContent() {
        // Recomposes on each new state while the lifecycle is at least STARTED.
        SpecialOfferDialog(
            viewModel.state().collectAsStateWithLifecycle().value,
            onClose
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // lifecycleScope starts this immediately on the main thread, so state() already has a
        // collector when init runs; it is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state().collect { }
        }
        viewModel.init(isTablet)
    }
}
