/*
 * Hosts the cancel-trial subscription screen as a Compose dialog fragment backed by
 * CancelTrialSubscriptionViewModel. The companion builds instances with the expiry date in their
 * arguments and shows them under a tag the caller gives, reusing a fragment already attached under
 * that tag. Once the view exists, the fragment sends view-model events through
 * CancelTrialEventCollector and then calls init. The Compose content renders the view-model state
 * and passes user actions back to handleAction.
 */
package one.premier.handheld.presentationlayer.dialogs.account

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import gpm.premier.component.presentationlayer.dialogs.AbstractComposeTransformerDialog

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import one.premier.features.canceltrial.handheld.canceltrial.CancelTrialSubscriptionDialog
import one.premier.features.canceltrial.presentation.models.CancelTrialSubscriptionViewModel
import one.premier.features.canceltrial.presentation.stores.CancelTrialSubscriptionAction

class CancelTrialSubscriptionDialogFragment : AbstractComposeTransformerDialog() {

    companion object {

        const val IS_FIRST_DIALOG = "IS_FIRST_DIALOG"
        const val EXPIRED_DATE_KEY = "EXPIRED_DATE_KEY"
        const val REQUEST_KEY = "REQUEST_KEY"
        const val TAG_TURN_OFF_SUBSCRIBE = "CancelTrialSubscriptionTurnOff"
        const val TAG_LOST_TRIAL = "CancelTrialSubscriptionLostTrial"

        fun newInstance(
            expiredDate: Long? = null,
            resultListener: ResultListener? = null,
        ): CancelTrialSubscriptionDialogFragment {
            return CancelTrialSubscriptionDialogFragment().also {
                // A null expiredDate is stored as a null entry, so getLong in onViewCreated reads
                // it back as 0.
                it.arguments = bundleOf(
                    EXPIRED_DATE_KEY to expiredDate,
                )
                it.resultListener = resultListener
            }
        }

        fun show(
            fragmentManager: FragmentManager,
            expiredDate: Long? = null,
            resultListener: ResultListener? = null,
            tag: String
        ) {

            // The listener on an attached fragment is rebound because it is a plain field and not
            // kept in the arguments, so a fragment restored by the FragmentManager would otherwise
            // keep a null listener.
            val existingDialogFragment =
                fragmentManager.findFragmentByTag(tag) as? CancelTrialSubscriptionDialogFragment
            existingDialogFragment?.resultListener = resultListener

            val cancelTrialSubscriptionDialogFragment = existingDialogFragment
                ?: newInstance(expiredDate, resultListener)
            // Show only if no fragment with this tag is attached yet
            if (fragmentManager.findFragmentByTag(tag) == null) {
                cancelTrialSubscriptionDialogFragment.show(fragmentManager, tag)
            }

        }
    }

    interface ResultListener {
        fun onNavigateToCancelTrialConfirm()
        fun onCancelTrialConfirmed()
    }

    internal var resultListener: ResultListener? = null
    private val viewModel by viewModels<CancelTrialSubscriptionViewModel>()
    /**
     * When this is false, dismissing the dialog sends no close analytics event; each new instance
     * starts with it set to true.
     */
    internal var closeEventsEnabled: Boolean = true

    @Composable
    override fun onCreateContent() {
        // State is collected with lifecycle awareness, and every UI action goes straight to the
        // view model.
        CancelTrialSubscriptionDialog(
            state = viewModel
                .state()
                .collectAsStateWithLifecycle(),
            handler = viewModel::handleAction
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (closeEventsEnabled) {
            viewModel.handleAction(CancelTrialSubscriptionAction.SendCloseAnalyticEvent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is bound to the view lifecycle scope, so it stops when the view is destroyed
        // and starts again with a new collector if the view is recreated.
        viewModel.eventFlow
            .onEach(CancelTrialEventCollector(this)::collect)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.init(
            expiredDate = requireArguments().getLong(EXPIRED_DATE_KEY),
            isTablet = isTablet
        )
    }
}
