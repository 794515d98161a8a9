/*
 * Starts payment for the promocode held by the activation view model: it turns the promocode into
 * a tariff, looks up its shop, and launches the payment activity, or shows an error.
 */
package valvovia

import gpm.tnt_premier.features.promocodes.domainlayer.entity.toPaymentTariff
import gpm.tnt_premier.handheld.presentationlayer.fragments.promocodes.PromocodeActivationFragment
import gpm.tnt_premier.uikit.R
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherActivity

internal suspend fun PromocodeActivationFragment.activatePromocode() {
    // Does nothing when no promocode is loaded.
    val promocodeEntity = activationViewModel.promocodeEntity ?: return
    try {
        val tariff = promocodeEntity.toPaymentTariff()
        val shopByTariff = activationViewModel.getShopByTariff(promocodeEntity)
        // Auto-pay stays off unless deeplink parameters exist and set it.
        val isAutoPay = deeplinkPromocodeActivationParams?.isAutoPay ?: false
        if (tariff != null && shopByTariff != null) {
            val intent = PaymentLauncherActivity.getIntent(
                requireActivity(),
                tariff,
                shopByTariff,
                isAutoPay
            )
            startActivityLauncher.launch(intent)
        } else {
            val string = requireContext().getString(R.string.unknown_error_try_again)
            showError(string)
        }
    } catch (e: Throwable) {
        // Any exception from conversion, lookup or launch becomes a message through the error
        // handler.
        showError(errorHandler.handleWithMessage(e, "PromocodeActivationFragment"))
    }
}
