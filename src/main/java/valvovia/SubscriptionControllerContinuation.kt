/*
 * Calls the subscription controller's processTariff with two null arguments and four false flags,
 * suspending until it returns.
 */
package valvovia

import one.premier.ui.subscriptions.handheld.impl.domain.flux.SubscriptionMobileController

internal suspend fun SubscriptionControllerContinuation(
        subscriptionController: SubscriptionMobileController
    ) =
        subscriptionController.processTariff(
            null,
            null,
            false,
            false,
            false,
            false,
        )
