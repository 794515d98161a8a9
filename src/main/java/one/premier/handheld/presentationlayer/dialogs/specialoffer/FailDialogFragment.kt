/*
 * Shows the special-offer failure screen as a Compose dialog fragment, rendering FailDialog from
 * the view model's state with both buttons bound to exitClick. The companion's show opens it under
 * one fixed tag.
 */
package one.premier.handheld.presentationlayer.dialogs.specialoffer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import one.premier.features.specialoffer.presentation.fail.FailDialog
import one.premier.handheld.presentationlayer.compose.dialog.AbstractComposeTransformerDialog
import one.premier.handheld.presentationlayer.models.specialoffer.FailDialogViewModel

class FailDialogFragment : AbstractComposeTransformerDialog() {

    /**
     * Scoped to this fragment through viewModels, so the instance persists across configuration
     * changes.
     */
    private val viewModel by viewModels<FailDialogViewModel>()

    override val isChildDialog: Boolean
        get() = false

    @Composable
    override fun onCreateContent() {

        // collectAsState recomposes the dialog whenever the view model emits new state.
        val state = viewModel.state().collectAsState()

        FailDialog(
            state = state.value,
            leftButtonOnClick = ::exitClick,
            rightButtonOnClick = ::exitClick
        )
    }

    companion object {

        const val TAG = "FailDialogFragment"

        fun show(fragmentManager: FragmentManager) {
            val fragment = fragmentManager.findFragmentByTag(TAG) as? FailDialogFragment ?: FailDialogFragment()

            // Only show when no dialog with this tag is attached yet
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                // Registering under TAG lets the lookup above find this instance on later calls.
                fragment.show(fragmentManager, TAG)
            }
        }

    }
}
