/*
 * Shows a payment-method chooser and launches the billing screen for the option picked, finishing
 * the host activity when the flow ends. The arguments decide the mode: with BILLING_FORM_DATA
 * present, the product comes from TARIFF_SHOP and the add-card intent is used, otherwise
 * PRODUCT_ID and TARIFF_ID drive the billing intent. The Compose page and the bank chooser both
 * end in toPaymentScreen, and the result comes back through paymentLauncher. dismissReason records
 * a successful payment and survives recreation, so cancelling afterwards sends no back-click
 * analytics.
 */
package one.premier.handheld.presentationlayer.dialogs

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.navigation.compose.rememberNavController

import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseChoosePaymentMethodBackClickEvent
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseDialogShowSubscriptionPaymentEvent
import gpm.tnt_premier.objects.account.subscriptions.products.Shop

import one.premier.base.injector.Injector
import one.premier.features.billing.businesslayer.models.BillingFormData
import one.premier.features.billing.businesslayer.models.SbpPaymentData
import one.premier.features.billing.presentationlayer.models.SavedCardUi
import one.premier.features.billing.presentationlayer.routers.IBillingRouter
import one.premier.handheld.presentationlayer.compose.dialog.AbstractComposeTransformerDialog
import one.premier.handheld.presentationlayer.compose.pages.payment.PaymentChooserDialogPage
import one.premier.handheld.presentationlayer.dialogs.payment.SelectBankDialog
import one.premier.handheld.presentationlayer.dialogs.payment.SelectBankListener

class MobilePaymentChooserDialogCompose : AbstractComposeTransformerDialog(), SelectBankListener {

	companion object {
		/**
		 * Builds the product mode: content fields default to empty strings, and season and episode
		 * may be null in the bundle.
		 */
		fun newInstance(
			productId: String,
			tariffId: String?,
			contentId: String = "",
			contentType: String = "",
			season: String? = null,
			episodeNumber: String? = null,
			isGrace: Boolean = false,
		): MobilePaymentChooserDialogCompose {
			return MobilePaymentChooserDialogCompose().apply {
				arguments = bundleOf(
					"PRODUCT_ID" to productId,
					"TARIFF_ID" to tariffId,
					"CONTENT_ID" to contentId,
					"CONTENT_TYPE" to contentType,
					"SEASON" to season,
					"EPISODE_NUMBER" to episodeNumber,
					"IS_GRACE" to isGrace,
				)
			}
		}

		/**
		 * Builds the add-card mode; if billingFormData is null, onCreateContent falls back to
		 * PRODUCT_ID, which this factory never sets, so productId becomes null.
		 */
		fun newInstance(
			shop: Shop?,
			billingFormData: BillingFormData?,
		): MobilePaymentChooserDialogCompose {
			return MobilePaymentChooserDialogCompose().apply {
				arguments = bundleOf(
					"BILLING_FORM_DATA" to billingFormData,
					"TARIFF_SHOP" to shop,
				)
			}
		}

		const val TAG: String = "MobilePaymentChooserDialog"
		const val CONTENT_ID: String = "CONTENT_ID"
		const val CONTENT_TYPE: String = "CONTENT_TYPE"
		const val SEASON: String = "SEASON"
		const val EPISODE_NUMBER: String = "EPISODE_NUMBER"
		const val SBP_DATA: String = "SBP_DATA"
		/**
		 * Bundle key under which dismissReason is saved and restored across recreation.
		 */
		const val EXTRAS_DISMISS_REASON = "EXTRAS.DISMISS_REASON"

		const val DISMISS_REASON_NONE = 0
		const val DISMISS_REASON_SUCCESS = 1
	}

	/**
	 * Resolved only on first use, which happens in toPaymentScreen.
	 */
	private val billingRouter: IBillingRouter by lazy { Injector.inject(null, IBillingRouter::class.java) }
	/**
	 * On tablets a tap outside both closes the dialog and ends the host activity.
	 */
	override val onTapOustideListener: IComposeDialogListener = object : IComposeDialogListener {
		override fun onTapOutsideTablet() {
			dismiss()
			requireActivity().finish()
		}
	}
	private var dismissReason = DISMISS_REASON_NONE

	// Set when the dialog is closed through the back press callback
	private var dismissedByCallback = false
	private var paymentLauncher: ActivityResultLauncher<Intent>? = null

	override fun isChildDialog() = false

	/**
	 * Example: RESULT_OK marks success, then passes the code and data to the activity and finishes
	 * it. RESULT_CANCELED leaves the dialog open so another method can be chosen. Any other code
	 * is forwarded and finishes without marking success. Nothing happens if the fragment is
	 * detached.
	 */
	private fun handleSubscriptionResult(result: ActivityResult) {
		activity?.let {
			if (result.resultCode == RESULT_OK) {
				dismissReason = DISMISS_REASON_SUCCESS
			}
			if (result.resultCode != RESULT_CANCELED) {
				it.setResult(result.resultCode, result.data)
				it.finish()
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		PurchaseDialogShowSubscriptionPaymentEvent().send()

		// A child dialog posting this key closes the chooser; the listener is tied to the view
		// lifecycle, so it is dropped with the view.
		childFragmentManager.setFragmentResultListener(
			"CLOSE_SELECT_BANK_DIALOG_KEY",
			viewLifecycleOwner
		) { _, _ ->
			dismiss()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Registered in onCreate because result launchers must be registered before the fragment
		// starts.
		paymentLauncher = registerForActivityResult(
			ActivityResultContracts.StartActivityForResult(),
			::handleSubscriptionResult,
		)
		// getInt yields 0 when the key is missing, which equals DISMISS_REASON_NONE.
		dismissReason = savedInstanceState?.getInt(EXTRAS_DISMISS_REASON) ?: DISMISS_REASON_NONE
	}

	@Composable
	override fun onCreateContent() {
		val navController = rememberNavController()
		// remember keeps these values fixed across recompositions; in add-card mode tariffId is
		// always null.
		val productId = remember {
			if (getBillingFormData() == null) {
				arguments?.getString("PRODUCT_ID")
			} else {
				arguments?.let { BundleCompat.getSerializable(it, "TARIFF_SHOP", Shop::class.java) }?.productId
			}
		}
		val tariffId = remember {
			if (getBillingFormData() == null) {
				arguments?.getString("TARIFF_ID")
			} else {
				null
			}
		}
		PaymentChooserDialogPage(
			navController = navController,
			productId = productId,
			tariffId = tariffId,
			launchPayment = ::toPaymentScreen,
			launchSelectBankDialog = ::toBankChooserScreen,
		).Create()
	}

	/**
	 * Called by SelectBankDialog; continues as an SBP payment that carries only the chosen bank
	 * schema.
	 */
	override fun onBankClicked(bankSchema: String?, shop: Shop) {
		toPaymentScreen(
			shop = shop,
			paymentMethodId = null,
			paymentId = null,
			sbpPaymentData = SbpPaymentData(bankSchema = bankSchema),
			savedCard = null,
		)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return (super.onCreateDialog(savedInstanceState) as ComponentDialog).apply {
			// Back press closes the dialog without sending the back click event
			onBackPressedDispatcher.addCallback(this) {
				dismissedByCallback = true
				dismiss()
			}
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putInt(EXTRAS_DISMISS_REASON, dismissReason)
	}

	/**
	 * Example: a tap outside on a phone with no prior success sends the back-click event. A back
	 * press sets dismissedByCallback, and a prior RESULT_OK sets success; either one suppresses
	 * the event. The host activity finishes in every case.
	 */
	override fun onCancel(dialog: DialogInterface) {
		super.onCancel(dialog)
		if (!dismissedByCallback && dismissReason != DISMISS_REASON_SUCCESS) {
			PurchaseChoosePaymentMethodBackClickEvent(
				direct = false,
				tablet = isTablet(),
			).send()
		}
		requireActivity().finish()
	}

	private fun toBankChooserScreen(tariffShop: Shop) {
		SelectBankDialog.show(
			fm = childFragmentManager,
			listener = this,
			tariffShop = tariffShop,
		)
	}

	private fun toPaymentScreen(
		shop: Shop,
		paymentMethodId: String?,
		paymentId: String?,
		sbpPaymentData: SbpPaymentData?,
		savedCard: SavedCardUi?,
	) {
		// Stops a second launch once the activity is already closing, for example after a tap
		// outside or a forwarded result.
		if (requireActivity().isFinishing) {
			return
		}

		val billingFormData = getBillingFormData()
		// In add-card mode the shop passed in is ignored and TARIFF_SHOP from the arguments is
		// sent instead.
		val intentObj = if (billingFormData != null) {
			billingRouter.getAddCardIntent(
				context = requireContext(),
				tariffShop = arguments?.let { BundleCompat.getSerializable(it, "TARIFF_SHOP", Shop::class.java) },
				billingFormData = billingFormData,
			)?.apply {
				putExtra("PAYMENT_METHOD_ID", paymentMethodId)
				putExtra("PAYMENT_ID", paymentId)
				putExtra("SBP_DATA", sbpPaymentData)
				putExtra("SAVED_CARD", savedCard)
			}
		} else {
			billingRouter.getBillingIntent(
				context = requireContext(),
				shop = shop,
			)?.apply {
				putExtra(CONTENT_ID, arguments?.getString(CONTENT_ID) ?: "")
				putExtra(CONTENT_TYPE, arguments?.getString(CONTENT_TYPE) ?: "")
				putExtra(SEASON, arguments?.getString(SEASON).toString())
				putExtra(EPISODE_NUMBER, arguments?.getString(EPISODE_NUMBER).toString())
				putExtra("PAYMENT_METHOD_ID", paymentMethodId)
				putExtra("IS_GRACE", arguments?.getBoolean("IS_GRACE"))
				putExtra(SBP_DATA, sbpPaymentData)
				putExtra("SAVED_CARD", savedCard)
			}
		}

		// When the router returns null, nothing is launched and the dialog stays open.
		intentObj?.let { paymentLauncher?.launch(it) }
	}

	/**
	 * A non-null value here selects add-card mode everywhere in this class.
	 */
	private fun getBillingFormData(): BillingFormData? =
		arguments?.let { BundleCompat.getSerializable(it, "BILLING_FORM_DATA", BillingFormData::class.java) }
}
