/*
 * Runs one purchase screen. Arguments carry the BillingInfo, which is passed to BillingViewModel
 * to create a purchase task. The fragment then collects that task's state stream on the view
 * lifecycle and moves the task forward from each state. ProductDataSuccess calls
 * waitForPaymentData, PaymentDataPending starts the router's launch flow, and PaymentDataSuccess
 * calls waitForToken. Fail states, apart from the ignored GetSbpQrFail, CheckPaymentFail and
 * PaymentConfirmationFail, show an error and finish the host activity, and ReportSuccess finishes
 * it with RESULT_OK. The exitAllowed flag is shared by the state collector and the back-press
 * handler, so back is refused from CreatePaymentWaiting until a create-fail or report outcome
 * resets it.
 */
package one.premier.features.billing.google.presentationlayer.fragments

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import gpm.premier.component.presnetationlayer.fragments.AbstractFragment
import gpm.premier.component.presentationlayer.misc.isTv
import gpm.tnt_premier.objects.subscriptions.BillingInfo
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView

import kotlinx.coroutines.launch

import one.premier.base.injector.Injector
import one.premier.features.billing.businesslayer.models.AbstractPurchaseTask.States
import one.premier.features.billing.google.R
import one.premier.features.billing.presentationlayer.models.BillingViewModel
import one.premier.features.billing.presentationlayer.routers.IBillingRouter

class GoogleBillingFragment : AbstractFragment<GoogleBillingFragment.Holder>(R.layout.fragment_billing_google) {
    companion object {
        /**
         * Argument keys written by newInstance. BILLING_INFO is read back in onViewCreated and
         * again when the payment flow is launched.
         */
        const val BILLING_INFO = "BILLING_INFO"
        const val CONTENT_ID = "CONTENT_ID"
        const val CONTENT_TYPE = "CONTENT_TYPE"
        const val EPISODE_NUMBER = "EPISODE_NUMBER"
        const val SEASON = "SEASON"
        const val TAG: String = "GOOGLE_BILLING_FRAGMENT"

        /**
         * Kept in the companion and given the fragment explicitly. While the view exists, the
         * registered callback stays enabled, so back either finishes the activity or only shows a
         * toast and never falls through to default handling.
         */
        private fun handleBackPressed(
            fragment: GoogleBillingFragment,
            @Suppress("UNUSED_PARAMETER") backCall: OnBackPressedCallback,
        ) {
            if (fragment.exitAllowed) {
                fragment.activity?.finish()
            } else {
                Toast.makeText(fragment.context, fragment.getString(R.string.caption_billing_exit_unavailable), Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * The empty-string defaults and null season or episode are stored as they are, so a
         * missing optional value reads back as null.
         */
        fun newInstance(
            billingInfo: BillingInfo,
            contentId: String = "",
            contentType: String = "",
            season: String? = null,
            episodeNumber: String? = null,
        ): GoogleBillingFragment {
            val res = Bundle()
            res.putSerializable(BILLING_INFO, billingInfo)
            res.putString(CONTENT_ID, contentId)
            res.putString(CONTENT_TYPE, contentType)
            res.putString(SEASON, season)
            res.putString(EPISODE_NUMBER, episodeNumber)
            val fragment = GoogleBillingFragment()
            fragment.arguments = res
            return fragment
        }
    }

    /**
     * Set from the arguments in onViewCreated and required there before the task is created.
     */
    private var billingInfo: BillingInfo? = null

    /**
     * Resolved on first use, which is the first PaymentDataPending state, so a screen that fails
     * earlier never touches the router.
     */
    private val routerLazy: Lazy<IBillingRouter> = lazy {
        Injector.inject(null, IBillingRouter::class.java)
    }

    // Leaving the screen is blocked while a payment is being created
    private var exitAllowed: Boolean = true

    /**
     * Scoped to this fragment. NewInstanceFactory builds BillingViewModel through its no-argument
     * constructor.
     */
    private val viewModelLazy: Lazy<BillingViewModel> = viewModels { ViewModelProvider.NewInstanceFactory() }

    /**
     * A null or empty message finishes the activity silently, with no toast.
     */
    private fun showErrorAndFinish(text: String?) {
        if (!text.isNullOrEmpty()) {
            Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
        }
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The orientation lock is applied before super.onCreate and skipped on TV devices.
        if (!requireContext().isTv()) {
            lockOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again if the view is recreated.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                handleBackPressed(this@GoogleBillingFragment, this)
            }

        // BundleCompat picks the typed or untyped getSerializable call to match the platform
        // level.
        billingInfo = arguments?.let { BundleCompat.getSerializable(it, BILLING_INFO, BillingInfo::class.java) }

        arguments?.getString(CONTENT_ID)
        arguments?.getString(CONTENT_TYPE)
        arguments?.getString(SEASON)
        arguments?.getString(EPISODE_NUMBER)

        // A new task is created each time the view is created, and all later steps act on this
        // instance.
        val task = viewModelLazy.value.createTask(billingInfo!!)

        // Collection runs in the view lifecycle scope and is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            task.data().collect {
                val state = it as States

                // Branches that return Unit leave the screen unchanged for that state.
                when (state) {
                    is States.GetSbpQrFail -> Unit
                    is States.GetSbpQrPending -> Unit
                    is States.GetSbpQrSuccess -> Unit
                    is States.Initialized -> Unit
                    is States.WaitForCapture -> Unit

                    is States.CheckPaymentFail -> Unit
                    is States.CheckPaymentSuccess -> Unit
                    is States.CheckPaymentWaiting -> Unit
                    is States.CreatePaymentFail -> {
                        // The result is set before finishing, so the caller receives
                        // RESULT_CANCELED.
                        this@GoogleBillingFragment.exitAllowed = true
                        this@GoogleBillingFragment.activity?.setResult(Activity.RESULT_CANCELED)
                        showErrorAndFinish(state.error?.message)
                    }

                    is States.CreatePaymentSuccess -> Unit
                    is States.CreatePaymentWaiting -> {
                        // Progress stays visible and back is refused while the payment is being
                        // created.
                        requireHolder().showProgress(true)
                        exitAllowed = false
                    }
                    is States.PaymentConfirmationFail -> Unit
                    is States.PaymentConfirmationSuccess -> Unit
                    is States.PaymentConfirmationWaiting -> Unit
                    is States.PaymentDataFail -> showErrorAndFinish(state.error?.message)
                    is States.PaymentDataPending -> {
                        // Reads the billing info from the arguments again instead of using the
                        // field. requireNotNull below throws if the arguments are gone.
                        val billingInfoResult = arguments?.let {
                            BundleCompat.getSerializable(it, BILLING_INFO, BillingInfo::class.java) as BillingInfo
                        }

                        // Needs the subscription the task holds by this state, plus a
                        // LaunchFlowCallback built from the task and 0.
                        routerLazy.value.launchFlow(
                            requireActivity(),
                            requireNotNull(billingInfoResult),
                            task.subscription!!,
                            LaunchFlowCallback(task, 0)
                        )
                    }
                    is States.PaymentDataSuccess -> task.waitForToken()
                    is States.PaymentTokenFail -> showErrorAndFinish(state.error?.message)
                    is States.PaymentTokenSuccess -> Unit
                    is States.PaymentTokenWaiting -> Unit
                    is States.ProductDataFail -> showErrorAndFinish(state.error?.message)
                    is States.ProductDataPending -> requireHolder().showProgress(true)
                    is States.ProductDataSuccess -> {
                        requireHolder().showProgress(false)
                        task.waitForPaymentData()
                    }
                    is States.ReportFail -> {
                        this@GoogleBillingFragment.exitAllowed = true
                        this@GoogleBillingFragment.activity?.setResult(Activity.RESULT_CANCELED)
                        showErrorAndFinish(state.error?.message)
                    }

                    is States.ReportSuccess -> {
                        // Back is allowed again, and the caller receives RESULT_OK.
                        this@GoogleBillingFragment.exitAllowed = true
                        this@GoogleBillingFragment.activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                    is States.ReportWaiting -> Unit
                    is States.SbpPaymentCreateSuccess -> Unit
                }
            }
        }

        // Loading starts only after the collector has been launched.
        task.load()
    }

    override fun createHolder(view: View): Holder = Holder(view)

    inner class Holder(view: View) : AbstractFragment.Holder(view) {
        // The view is looked up on first access, not when the Holder is built.
        private val processingViewLazy = lazy { view.findViewById<ProcessingLargeView>(one.premier.features.billing.google.R.id.uikit_billing_progress) }

        val processingView: ProcessingLargeView
            get() = processingViewLazy.value

        // Passing true calls pending() on the view, and passing false only hides it.
        fun showProgress(isShown: Boolean) {
            if (isShown) {
                processingView.pending()
            } else {
                processingView.isVisible = false
            }
        }
    }
}
