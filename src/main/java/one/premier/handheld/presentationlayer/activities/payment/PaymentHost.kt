/*
 * Lets code that holds only a host start a YooKassa payment or secure confirmation and attach or
 * drop the listener. PaymentActivity implements it over its lazy mobile client.
 */
package one.premier.handheld.presentationlayer.activities.payment

import one.premier.feature.payment.entity.Confirmation
import one.premier.feature.payment.entity.subscription.PurchaseSubscriptionInfo
import one.premier.feature.payment.impl.presentation.client.YookassaClient

interface PaymentHost {
    fun launchPay(subscription: PurchaseSubscriptionInfo)
    fun launchSecureConfirmation(shopId: String, confirmation: Confirmation)
    fun setYookassaListener(listener: YookassaClient)
    fun removeYoocassaListener()
}
