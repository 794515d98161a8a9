package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.providers.AbstractAccountProvider

suspend fun AbstractAccountProvider.subscriptionStatusContinuation() {
    // Calls checkSubscriptionStatus with 0, 0L and null.
    checkSubscriptionStatus(0, 0L, null)
}
