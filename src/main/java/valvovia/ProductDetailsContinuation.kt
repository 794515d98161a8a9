package valvovia

import one.premier.features.billing.businesslayer.usecases.GetProductDetailsInteractor

/**
 * Suspends on the interactor's purchase lookup.
 */
internal suspend fun GetProductDetailsInteractor.resumeFindCurrentPurchase(): Any? {
    // Both parameters are given null, and the lookup result is returned unchanged.
    return this.findCurrentPurchase(null, null)
}
