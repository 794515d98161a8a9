package one.premier.handheld.presentationlayer.models.subscription

import gpm.tnt_premier.objects.account.subscriptions.Purchase
import one.premier.ui.subscriptions.handheld.entity.CancelSubscriptionTariff

/**
 * The purchase as the cancel subscriptions dialog lists it, with the fields that the subscriptions
 * screen gives the dialog for a tariff of the user's (the purchase's tariff id, product, title,
 * external system and status name).
 */
internal fun Purchase.toEntity(): CancelSubscriptionTariff = CancelSubscriptionTariff(
    tariffId = tariffId,
    subscriptionProductId = productId.orEmpty(),
    title = subscriptionInfo?.title,
    isExternal = isExternalSystem,
    statusTitle = subscriptionInfo?.statusName,
)
