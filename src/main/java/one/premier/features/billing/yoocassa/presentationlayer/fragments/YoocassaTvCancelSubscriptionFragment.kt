/*
 * Shows a TV screen that asks the user to confirm cancelling a subscription, then reports
 * progress, failure or success. `newInstance` packs the subscription id, title, billing-period end
 * and type into the fragment arguments, and `onViewCreated` reads them back. The id goes to the
 * view model through `setData`. Pressing accept sends an analytics event and calls `accept()`.
 * Each emitted state then reshapes the views through the shared nullable `binding`, and on success
 * the activity result is set to OK.
 */
package one.premier.features.billing.yoocassa.presentationlayer.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.Success
import gpm.premier.component.presnetationlayer.misc.collectState
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseButtonClickCancelSubscription
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseSuccessCancelSubscriptionEvent
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionType

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import one.premier.features.billing.yoocassa.R
import one.premier.features.billing.yoocassa.databinding.LayoutYoocassaTvCancelSubscriptionBinding

class YoocassaTvCancelSubscriptionFragment : Fragment() {

    /**
     * Assigned in `onCreateView`; every UI helper reaches it through a safe call, so a helper does
     * nothing when it is null.
     */
    private var binding: LayoutYoocassaTvCancelSubscriptionBinding? = null

    private val viewModel by viewModels<CancelSubscriptionViewModel>()

    /**
     * Passing false only restores visibility and leaves the title and description as they are, so
     * the Fail or Success branch that runs next must set its own texts.
     */
    private fun setPending(pending: Boolean) {
        this.binding?.run {
            progress.isVisible = pending
            icon.isVisible = !pending
            cancel.isVisible = !pending
            accept.isVisible = !pending
            if (pending) {
                title.setText(R.string.cancel_subscription_pending_title)
                description.setText(R.string.cancel_subscription_pending_description)
            }
        }
    }

    /**
     * Replaces the two-button prompt with a single button that closes the activity, and also shows
     * the help view.
     */
    private fun setUpWithFail() = binding?.run {
        icon.setImageResource(R.drawable.ic_error_new)
        title.setText(R.string.cancel_subscription_fail_2_title)
        description.setText(getString(R.string.cancel_subscription_fail_2_description))
        help.isVisible = true
        cancel.run {
            setText(R.string.cancel_subscription_fail_accept)
            setOnClickListener { requireActivity().finish() }
            requestFocus()
        }
        accept.isVisible = false
    }

    /**
     * The OK result is set on the activity here, but the activity closes only when the user
     * presses the button or Back.
     */
    private fun setUpWithSuccess() = binding?.run {
        requireActivity().setResult(Activity.RESULT_OK)

        // The argument holds epoch milliseconds and falls back to 0L when it is missing. The date
        // is formatted in the Russian locale as a two-digit day, the full month name and a
        // four-digit year.
        val periodEnd = SimpleDateFormat("dd MMMM yyyy", Locale("ru"))
                .format(Date(this@YoocassaTvCancelSubscriptionFragment.arguments?.getLong(BILLING_PERIOD_EXPIRED) ?: 0L))
        icon.setImageResource(R.drawable.ic_success)
        title.setText(R.string.cancel_subscription_success_title)
        description.text = getString(R.string.cancel_subscription_success_description_tv, periodEnd)
        cancel.run {
            setText(R.string.cancel_subscription_fail_accept)
            setOnClickListener { requireActivity().finish() }
            requestFocus()
        }
        accept.isVisible = false
    }

    private fun confirmCancel() {
        // The event is sent before the request starts, so the click is counted even if
        // cancellation later fails.
        PurchaseButtonClickCancelSubscription("otmenit_podpisku", true).send()
        viewModel.accept()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = LayoutYoocassaTvCancelSubscriptionBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back is ignored while the cancellation request is pending
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Reads the state at the moment Back is pressed, so Back works again as soon as the
            // state reaches Fail or Success.
            if (viewModel.state().value !is Pending) activity?.finish()
        }
        binding?.run {
            acceptHolder.setOnClickListener { confirmCancel() }
            cancel.setOnClickListener { requireActivity().finish() }
            cancel.requestFocus()
        }
        // If the SUB_ID argument is absent, null is passed to the view model.
        viewModel.setData(arguments?.getString(SUB_ID))
        collectState(viewModel.state()) {
            // This runs before the `when` on purpose: on Fail or Success it first makes accept
            // visible again, and then the branch hides it.
            setPending(it is Pending)
            when (it) {
                is Fail -> setUpWithFail()

                is Success -> {
                    // A missing title argument is reported as an empty string.
                    val subscriptionTitle = arguments?.getString(SUB_TITLE) ?: ""
                    PurchaseSuccessCancelSubscriptionEvent(subscriptionTitle).send()
                    setUpWithSuccess()
                }
            }
        }

        // Null covers both a missing argument and a null type given to `newInstance`; it falls to
        // the `else` branch, as does any other `SubscriptionType`.
        val type = arguments?.let { BundleCompat.getSerializable(it, TYPE, SubscriptionType::class.java) }
        binding?.title?.text = when (type) {
            is SubscriptionType.MATCH -> getString(R.string.cancel_subscribe, getString(R.string.match))
            is SubscriptionType.SPORT -> getString(R.string.cancel_subscribe, getString(R.string.sport))
            else -> getString(R.string.cancel_subscribe, getString(R.string.premier))
        }
    }

    companion object {
        protected const val TAG = "CancelYoocassaSubscriptionFragment"
        protected const val SUB_TITLE = "SUB_TITLE"
        protected const val SUB_ID = "EXTRAS.SUB_ID"
        protected const val TYPE = "EXTRAS.TYPE"
        protected const val BILLING_PERIOD_EXPIRED = "EXTRAS.BILLING_PERIOD_EXPIRED"

        fun newInstance(
                id: String,
                title: String,
                billingPeriodExpired: Long?,
                type: SubscriptionType?,
        ): YoocassaTvCancelSubscriptionFragment = YoocassaTvCancelSubscriptionFragment().apply {
            arguments = Bundle().apply {
                putString(SUB_ID, id)
                putString(SUB_TITLE, title)
                // A null period end is stored as 0L, which `setUpWithSuccess` formats as the epoch
                // date.
                putLong(BILLING_PERIOD_EXPIRED, billingPeriodExpired ?: 0L)
                // A null type is stored as null and read back as null.
                putSerializable(TYPE, type)
            }
        }
    }
}
