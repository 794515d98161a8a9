/*
 * Receives the results of a payment activity, of the promocode dialog and of SMS authorization,
 * and turns them into calls on the fragment's activation view model. A successful payment sets up
 * the success controller. A failed payment opens a failure dialog. A cancellation stops the
 * activation process. Dialog results either navigate, re-run activation in a coroutine or stop it,
 * while a successful SMS check re-checks the promocode saved in the enter store.
 */
package valvovia

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import gpm.tnt_premier.features.promocodes.presentationlayer.stores.PromocodeActivationEnterStore
import gpm.tnt_premier.handheld.presentationlayer.fragments.promocodes.PromocodeActivationDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.promocodes.PromocodeActivationDialog.DialogInfo.DialogType
import gpm.tnt_premier.handheld.presentationlayer.fragments.promocodes.PromocodeActivationFragment
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import gpm.tnt_premier.uikit.R
import kotlinx.coroutines.launch

/**
 * Mode chooses how fragment results are read: 0 expects the promocode dialog's result and any
 * other value an SMS auth result; the activity callback ignores mode.
 */
class PromocodeActivationResultListener(
    private val fragment: PromocodeActivationFragment,
    private val mode: Int
) : FragmentResultListener, ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val resultCode = result.resultCode
        // A result code of -1 is RESULT_OK. Success also needs a payment method id in the returned
        // intent, otherwise nothing happens.
        if (resultCode == -1) {
            val paymentMethodId = result.data?.getStringExtra("PAYMENT_METHOD_ID")
            val paymentType = result.data?.getStringExtra("PAYMENT_TYPE")
            if (paymentMethodId != null) {
                val activationViewModel = fragment.activationViewModel
                val title = fragment.getString(R.string.promocode_purchasing_success_title)
                val subtitle = fragment.getString(R.string.promocode_purchasing_success_subtitle)
                val promocodeEntity = activationViewModel.promocodeEntity
                // Both the entity and its promocode must be present. The activating flag is raised
                // before the success controller receives the promocode, its paid flag, the texts
                // and the payment data.
                if (promocodeEntity != null) {
                    val promocode = promocodeEntity.promocode
                    if (promocode != null) {
                        fragment.activationViewModel.isPromocodeActivating = true
                        val successController = fragment.activationViewModel.successController
                        val isPaid = fragment.activationViewModel.promocodeEntity?.isPaid
                        successController.setUp(promocode, isPaid, title, subtitle, paymentMethodId, paymentType)
                    }
                }
            }
        } else if (resultCode != 0 && resultCode != 9) {
            // Reached for any result code except -1, 0 and 9. It shows a failure dialog with a
            // retry action on the child fragment manager.
            val title = fragment.getString(R.string.promocode_purchasing_error_title)
            val subtitle = fragment.getString(R.string.promocode_purchasing_error_subtitle)
            val retry = fragment.getString(one.premier.base.errors.R.string.action_retry)
            PromocodeActivationDialog.newInstance(
                PromocodeActivationDialog.DialogInfo(title, subtitle, retry, null, DialogType.Fail)
            ).show(fragment.childFragmentManager, "PromocodeActivationDialog")
        } else {
            // Result codes 0 and 9 end the activation process without showing a dialog.
            fragment.activationViewModel.enterController.stopPromocodeActivationProcess()
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (mode) {
            0 -> {
                // This hard cast throws if the entry under requestKey is missing or has another
                // type.
                val dialogResult = bundle.get(requestKey) as PromocodeActivationDialog.Result
                when (dialogResult.type) {
                    DialogType.Success -> fragment.appNavigator?.openMainScreen()
                    // When an extra dialog is confirmed, activation runs again in a coroutine
                    // scoped to the view lifecycle; when it is cancelled, the process stops.
                    DialogType.Extra -> when (dialogResult) {
                        is PromocodeActivationDialog.Result.Success -> {
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                PromocodeActivationCoroutine(fragment)
                            }
                        }
                        is PromocodeActivationDialog.Result.Cancel ->
                            fragment.activationViewModel.enterController.stopPromocodeActivationProcess()
                    }
                    DialogType.Fail, DialogType.RenritecRedirect ->
                        fragment.activationViewModel.enterController.stopPromocodeActivationProcess()
                }
            }
            else -> {
                // This safe cast ignores a missing or foreign value. Only a successful SMS auth
                // re-checks the promocode saved in the enter store's current state, and only if
                // that promocode is non-null.
                val smsResult = bundle.get(requestKey) as? SmsAuthDialogFragment.Result
                if (smsResult is SmsAuthDialogFragment.Result.Success) {
                    val controller = fragment.activationViewModel.enterController
                    val savedPromocode = (controller.state().value as PromocodeActivationEnterStore.State).savedPromocode
                    if (savedPromocode != null) {
                        controller.checkPromocode(savedPromocode)
                    }
                }
            }
        }
    }
}
