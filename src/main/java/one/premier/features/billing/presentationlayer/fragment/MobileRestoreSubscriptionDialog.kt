/*
 * Shows the result dialog after a subscription restore attempt, built from the arguments that
 * newInstance packs. The view binding is inflated in onCreateContent and then filled in
 * onViewCreated. A success flag picks the content: either a success icon, title and description
 * with the subscription title and the formatted expiry date, or a fixed failure message. Each
 * dismissal asks the host's navigator to follow any pending redirect. Detaching can also finish
 * the host activity when the arguments ask for it.
 */
package one.premier.features.billing.presentationlayer.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import gpm.premier.component.presentationlayer.dialogs.AbstractTransformerDialog
import gpm.premier.component.presentationlayer.navigation.AppNavigationOwner
import gpm.tnt_premier.uikit.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import one.premier.features.billing.databinding.FragmentRestoreSubscriptionMobileBinding

class MobileRestoreSubscriptionDialog : AbstractTransformerDialog() {

    companion object {
        const val TAG = "MobileRestoreSubscriptionDialog"
        private const val SUCCESS_ARG = "SUCCESS_ARG"
        private const val FINISH_ACTIVITY_ARG = "FINISH_ACTIVITY_ARG"
        private const val BILLING_PERIOD_EXPIRED = "BILLING_PERIOD_EXPIRED"
        private const val SUBSCRIPTION_TITLE = "SUBSCRIPTION_TITLE"

        /**
         * A null billingPeriodExpired is stored as 0, so that key is always present;
         * subscriptionTitle may be stored as null.
         */
        fun newInstance(
            success: Boolean,
            finishActivity: Boolean,
            billingPeriodExpired: Long?,
            subscriptionTitle: String? = null
        ): MobileRestoreSubscriptionDialog {
            val bundle = Bundle().apply {
                putBoolean(SUCCESS_ARG, success)
                putBoolean(FINISH_ACTIVITY_ARG, finishActivity)
                putLong(BILLING_PERIOD_EXPIRED, billingPeriodExpired ?: 0)
                putString(SUBSCRIPTION_TITLE, subscriptionTitle)
            }
            return MobileRestoreSubscriptionDialog().apply { arguments = bundle }
        }
    }

    /** null, если Bundle не содержит ключ [SUCCESS_ARG] **/
    private val successFlag by lazy {
        // Missing arguments also give null, which onViewCreated treats as failure.
        arguments?.let { if (it.containsKey(SUCCESS_ARG)) it.getBoolean(SUCCESS_ARG) else null }
    }

    private var binding: FragmentRestoreSubscriptionMobileBinding? = null

    override fun getDialogStyle(): Int = DialogFragment.STYLE_NO_TITLE

    override fun onCreateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRestoreSubscriptionMobileBinding.inflate(inflater, container, false)
        // The non-null assertion holds because binding was assigned on the line before.
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        // getBoolean returns false when the key is missing, so only an explicit true finishes the
        // host activity.
        if (arguments?.getBoolean(FINISH_ACTIVITY_ARG) == true) {
            activity?.finish()
        }
    }

    /**
     * Runs on every dismissal, including the close and cancel buttons; the redirect is tried only
     * when the host activity implements AppNavigationOwner.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? AppNavigationOwner<*>)?.appNavigator?.navigateToRedirectIfExists()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.cancel.setOnClickListener { dismissAllowingStateLoss() }
            // The close button is shown only on tablets, while cancel is always wired; both
            // dismiss while allowing state loss, so a click after the state is saved still closes
            // the dialog.
            it.close.isVisible = isTablet
            it.close.setOnClickListener { dismissAllowingStateLoss() }
        }
        // Only an explicit true selects the success content; false or null shows the failure text.
        if (successFlag == true) {
            binding?.let {
                val billingPeriodExpired = arguments?.getLong(BILLING_PERIOD_EXPIRED) ?: 0L
                // The stored value is read as milliseconds since the epoch and formatted as a
                // two-digit day, a full Russian month name and a year.
                val date = SimpleDateFormat("dd MMMM yyyy", Locale("ru"))
                    .format(Date(billingPeriodExpired))
                it.icon.setImageResource(R.drawable.ic_success)
                it.title.setText(one.premier.features.billing.R.string.restore_subscription_success_title)
                val subscriptionTitle = arguments?.getString(SUBSCRIPTION_TITLE)
                // The success string gets the subscription title first and the formatted date
                // second; a null title is passed as it is.
                it.description.text = getString(
                    one.premier.features.billing.R.string.restore_subscription_success_description,
                    subscriptionTitle,
                    date
                )
            }

        } else {
            binding?.let {
                it.icon.setImageResource(R.drawable.ic_warning)
                it.title.setText(one.premier.features.billing.R.string.restore_subscription_fail_title)
                it.description.text = getString(one.premier.features.billing.R.string.restore_subscription_fail_description)
            }
        }
    }
}
