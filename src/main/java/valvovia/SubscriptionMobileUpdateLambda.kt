/*
 * Re-applies the controller's current tariff with its current options, passing false and the three
 * stored flags; does nothing when no tariff is set.
 */
package valvovia

import one.premier.ui.subscriptions.handheld.impl.domain.flux.SubscriptionMobileController

class SubscriptionMobileUpdateLambda(val controller: SubscriptionMobileController, val firstFlag: Boolean, val secondFlag: Boolean, val thirdFlag: Boolean) {
    suspend fun invokeSuspend() {
        val productTariff = this.controller.currentTariff
        if (productTariff != null) {
            this.controller.updateTariff(productTariff, this.controller.currentOptions, false, this.firstFlag, this.secondFlag, this.thirdFlag)
        }
    }
}
