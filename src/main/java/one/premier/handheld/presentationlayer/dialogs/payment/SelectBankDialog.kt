/*
 * Shows a bank-picker sheet for a shop purchase and reports the chosen bank's schema id, together
 * with that shop, to a listener. Page actions go through handleAction, which reacts on the dialog
 * side and then forwards every action to the view model. View-model events come back through
 * SingleEventEffect to expand the sheet, clear focus, close, or report a failed bank load.
 */
package one.premier.handheld.presentationlayer.dialogs.payment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.compose.rememberNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.account.subscriptions.products.Shop
import one.premier.base.flux.android.SingleEventEffect
import one.premier.features.billing.sbp.SelectBankAction
import one.premier.features.billing.sbp.SelectBankEvent
import gpm.premier.component.presentationlayer.dialogs.AbstractComposeTransformerDialog
import one.premier.handheld.presentationlayer.compose.pages.payment.SelectBankPage
import one.premier.handheld.presentationlayer.models.payment.SelectBankViewModel

class SelectBankDialog : AbstractComposeTransformerDialog() {

	companion object {

		const val TAG = "SelectBankDialog"
		const val SHOP = "SHOP"
		const val CLOSE_SELECT_BANK_DIALOG_KEY = "CLOSE_SELECT_BANK_DIALOG_KEY"

		/**
		 * The dialog-side reaction runs first. Every action, including ones with no match, is then
		 * passed to the view model, so a close or a selection has already dismissed before the
		 * view model sees it.
		 */
		internal fun handleAction(dialog: SelectBankDialog, action: SelectBankAction) {
			when (action) {
				SelectBankAction.OnBackClicked -> dialog.dismiss()
				SelectBankAction.OnCloseClicked -> {
					// An empty result under this key lets the caller tell an explicit close apart
					// from a back press, which only dismisses.
					dialog.setFragmentResult(CLOSE_SELECT_BANK_DIALOG_KEY, bundleOf())
					dialog.dismiss()
				}

				is SelectBankAction.OnTextFieldFocusChanged -> dialog.viewModel.onTextFieldFocusChanged(action.isFocused)
				is SelectBankAction.OnBankSelect -> dialog.onBankSelected(action.bank.schemaId)
				is SelectBankAction.OnCloseKeyboard -> dialog.viewModel.onCloseKeyboard()
				else -> Unit
			}
			dialog.viewModel.obtainEvent(action)
		}

		/**
		 * A dialog already registered under TAG is reused and its arguments replaced, so
		 * onBankSelected later reads this shop.
		 */
		fun show(fragmentManager: FragmentManager, listener: SelectBankListener, shop: Shop) {
			(fragmentManager.findFragmentByTag(TAG) as? SelectBankDialog ?: SelectBankDialog())
				.apply {
					arguments = bundleOf(SHOP to shop)
				}
				.show(fragmentManager, listener)
		}

		fun close(fragmentManager: FragmentManager) {
			(fragmentManager.findFragmentByTag(TAG) as? SelectBankDialog)?.dismiss()
		}
	}

	/**
	 * Taps outside on a tablet go to the view model instead of dismissing here.
	 */
	override val onTapOustideListener: IComposeDialogListener = object : IComposeDialogListener {
		override fun onTapOutsideTablet() {
			viewModel.onTapOutsideTablet()
		}
	}

	private val viewModel: SelectBankViewModel by viewModels()

	/**
	 * This is held only in memory, so a recreated fragment starts with null and reports selections
	 * to nobody until show is called again.
	 */
	private var bankListener: SelectBankListener? = null

	@Composable
	override fun onCreateContent() {
		val navController = rememberNavController()
		SelectBankPage(viewModel, configCallback, navController).Create()
		val localFocusManager = LocalFocusManager.current
		SingleEventEffect(viewModel.eventsFlow) {
			when (it) {
				is SelectBankEvent.GetBanksFailed -> onBankSelected(null)
				is SelectBankEvent.ExpendDialog -> {
					(dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)
						?.let { bottomSheet ->
							BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
						}
				}

				is SelectBankEvent.CloseDialog -> dismiss()
				is SelectBankEvent.ClearFocus -> localFocusManager.clearFocus()
			}
		}
	}

	fun isChildDialog(): Boolean {
		return false
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The tablet flag and the child flag, always false here, set up the view model's starting
		// state.
		viewModel.obtainEvent(SelectBankAction.Init(isTablet, isChildDialog()))
	}

	private fun onBankSelected(bankSchema: String?) {
		(arguments?.getSerializable(SHOP) as? Shop)?.let {
			bankListener?.onBankClicked(bankSchema, it)
		}
		dismiss()
	}

	// Handles the actions coming from the page
	private val configCallback: (SelectBankAction) -> Unit = { action -> handleAction(this, action) }

	/**
	 * The listener is always replaced, but the dialog is shown only when no fragment with TAG
	 * exists, which prevents a duplicate.
	 */
	fun show(fragmentManager: FragmentManager, listener: SelectBankListener) {
		bankListener = listener
		if (fragmentManager.findFragmentByTag(TAG) == null) {
			show(fragmentManager, TAG)
		}
	}
}
