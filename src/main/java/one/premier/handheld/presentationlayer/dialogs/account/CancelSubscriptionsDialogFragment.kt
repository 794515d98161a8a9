/*
 * A dialog shows the tariffs the user can cancel, and passes the chosen tariff back to a caller.
 * newInstance puts the tariffs in the arguments bundle and sets the listener as a plain field, so
 * only the tariffs survive the fragment being recreated. Content draws the view-model state and
 * starts a collector that closes the dialog on any side effect. A tap on a tariff button calls the
 * view model, then the listener, then dismisses.
 */
package one.premier.handheld.presentationlayer.dialogs.account

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.base.composekit.presentationlayer.AbstractComposeDialogFragment
import one.premier.handheld.presentationlayer.compose.organisms.subscription.CancelSubscriptionDialogUiEventsListener
import one.premier.handheld.presentationlayer.compose.organisms.subscription.CancelSubscriptionsDialogOrganism
import one.premier.handheld.presentationlayer.models.subscription.CancelSubscriptionViewModel
import one.premier.handheld.presentationlayer.models.subscription.CancelSubscriptionsState
import one.premier.ui.subscriptions.handheld.entity.CancelSubscriptionTariff

class CancelSubscriptionsDialogFragment : AbstractComposeDialogFragment() {

    companion object {

        const val TAG = "CancelSubscriptionDialogFragment"

        fun newInstance(
            tariffs: List<CancelSubscriptionTariff>,
            resultListener: ResultListener,
        ): CancelSubscriptionsDialogFragment {
            return CancelSubscriptionsDialogFragment().apply {
                this.resultListener = resultListener

                // The key must match the one the view-model factory reads, or the list comes back
                // empty. The list is copied because putParcelableArrayList takes an ArrayList.
                arguments = Bundle().apply {
                    putParcelableArrayList(
                        "TARIFF_LIST_ARG",
                        ArrayList(tariffs)
                    )
                }
            }
        }
    }

    interface ResultListener {

        fun onCancelSubscription(tariffId: String, subscriptionProductId: String)
    }

    // The view model is built from the tariffs passed in the arguments
    private val viewModel: CancelSubscriptionViewModel by viewModels {
        CancelSubscriptionViewModel.Factory(
            CancelSubscriptionsState(requireArguments().getParcelableArrayList<CancelSubscriptionTariff>("TARIFF_LIST_ARG").orEmpty())
        )
    }

    /**
     * This is public so a caller can set it again after recreation; until then, taps go only to
     * the view model.
     */
    var resultListener: ResultListener? = null

    private val uiEventsListener = object : CancelSubscriptionDialogUiEventsListener {

        override fun onBackButtonClicked() {
            dismiss()
        }

        override fun onSubscriptionButtonClicked(
            tariff: CancelSubscriptionTariff,
            buttonTitle: String,
        ) {
            // The view model is told first, while the dialog still exists. The listener then gets
            // the tariff's ids, and the dismiss comes last.
            viewModel.onSubscriptionCancelClicked(
                tariff = tariff,
                buttonTitle = buttonTitle
            )

            resultListener?.onCancelSubscription(
                tariffId = tariff.tariffId,
                subscriptionProductId = tariff.subscriptionProductId
            )
            dismiss()
        }
    }

    override val isChildDialog: Boolean
        get() = false

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the reference to the caller once the view is gone.
        resultListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The window fills the screen and has no background of its own, so only the composed
        // content is visible.
        dialog?.apply {
            window?.apply {
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                setBackgroundDrawableResource(android.R.color.transparent)
            }
        }

        // This runs only on first creation, not when the fragment is restored, so onDialogShow
        // runs once for each time the dialog is shown.
        if (savedInstanceState == null) {
            viewModel.onDialogShow()
        }
    }

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()

        LaunchedMainEffect(Unit) {
            collectSideEffects()
        }

        CancelSubscriptionsDialogOrganism(
            state = state,
            uiEventsListener = uiEventsListener
        )
    }

    private fun collectSideEffects() {
        // The collector runs in lifecycleScope, not in the effect's scope, so it keeps running
        // until the fragment's lifecycle ends.
        lifecycleScope.launch {
            // The dialog's one side effect closes it.
            viewModel.sideEffects.collect { dismiss() }
        }
    }
}
