/*
 * Shows a grace-period subscription dialog for the subscription id passed to newInstance. Once its
 * view exists, it fills in the success state: a done icon, a success title, an optional expiry
 * subtitle and a Continue button that dismisses it. The payment launcher re-binds that same state
 * when the payment activity returns. On dismiss, the view model is asked to update the grace time
 * for the id, unless the dialog was created with setUpWithSuccess set.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.graceperiod

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import gpm.premier.component.presentationlayer.dialogs.AbstractTransformerDialog
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.GracePeriodRetryDialogBinding
import kotlinx.coroutines.launch
import one.premier.features.graceperiod.presentationlayer.viewmodels.GraceViewModel
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherActivity
import gpm.tnt_premier.featureBase.ui.extensions.put

class GracePeriodDialog : AbstractTransformerDialog() {

    private val viewModel: GraceViewModel by viewModels()

    /**
     * Read lazily from the arguments that newInstance always sets; a missing string becomes empty
     * rather than null.
     */
    private val id: String by lazy { requireArguments().getString(ARG_SUB_ID).orEmpty() }
    /**
     * Defaults to false when the key is absent.
     */
    private val setUpWithSuccess: Boolean by lazy { requireArguments().getBoolean(ARG_SETUP_WITH_SUCCESS) }

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * as the Activity Result API requires; the result code is ignored and the success view is
     * bound whatever the outcome.
     */
    private val paymentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        bindSuccessView()
    }

    /**
     * Set in onCreateContent; while it is null, bindSuccessView does nothing and returns null.
     */
    private var binding: GracePeriodRetryDialogBinding? = null
    override fun getDialogStyle(): Int = 1

    override fun onAttach(context: Context) {
        dismissDuplicateInstance()
        super.onAttach(context)
    }

    override fun onCreateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.grace_period_retry_dialog, container, false).also { view ->
        binding = GracePeriodRetryDialogBinding.bind(view)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // For example, newInstance("abc") leaves setUpWithSuccess false, so any dismissal,
        // including the Continue button, calls updateTimeForSubInGrace("abc").
        if (!setUpWithSuccess) viewModel.updateTimeForSubInGrace(id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The coroutine is scoped to the view's lifecycle, so it is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            bindSuccessView()
        }
    }

    // Opens payment with the subscription's custom billing params when available, otherwise with defaults
    private fun openSelectPaymentActivity() {
        val customBillingParams = viewModel.getCustomBillingParams(id)
        // A null result from the view model means the payment screen opens with its default
        // parameters.
        val intent = if (customBillingParams == null) {
            PaymentLauncherActivity.getIntent(requireContext())
        } else {
            PaymentLauncherActivity.getIntent(requireContext(), customBillingParams)
        }
        paymentLauncher.launch(intent)
    }

    /**
     * Returns the bound button, or null before the view is created; iconIv is nullable in the
     * binding, so the icon is set only when the layout has it.
     */
    fun bindSuccessView(): MaterialButton? = binding?.apply {
        iconIv?.setImageResource(gpm.tnt_premier.uikit.R.drawable.ic_alert_done)
        titleTv.setText(one.premier.features.graceperiod.R.string.success_pay)
        val date = viewModel.getBillingPeriodExpired(id)
        // With no expiry date, the subtitle is GONE rather than left empty, so it takes no space.
        if (date != null) {
            subtitleTv.visibility = View.VISIBLE
            subtitleTv.text = getString(one.premier.features.graceperiod.R.string.success_description, date)
        } else subtitleTv.visibility = View.GONE
        button.setText(gpm.tnt_premier.uikit.R.string.continue_btn_text)
        button.setOnClickListener {
            dismiss()
        }
    }?.button

    companion object {
        private const val ARG_SUB_ID = "SUB_ID"
        private const val ARG_SETUP_WITH_SUCCESS = "SETUP_WITH_SUCCESS"

        const val TAG = "GracePeriodDialog"

        /**
         * The bundle keys match the lazy reads above.
         */
        fun newInstance(id: String, setUpWithSuccess: Boolean = false): GracePeriodDialog {
            val bundle = Bundle()
            bundle.put(ARG_SUB_ID, id)
            bundle.put(ARG_SETUP_WITH_SUCCESS, setUpWithSuccess)
            val dialog = GracePeriodDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}
