/*
 * Suspends on the interactor's getPaymentTypes call and returns its result as Any?.
 */
package valvovia

import one.premier.feature.payment.impl.domain.interactor.PaymentTypesInteractor

internal suspend fun PaymentTypesContinuation(
    paymentTypesInteractor: PaymentTypesInteractor,
): Any? {
    return paymentTypesInteractor.getPaymentTypes();
}
