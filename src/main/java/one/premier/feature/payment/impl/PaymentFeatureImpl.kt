/*
 * Implements PaymentFeature by passing each suspend call unchanged to one of four injected
 * interactors. Payment creation and status go to PaymentInteractor, and adding an extra payment
 * method and its status go to ExtraPaymentMethodInteractor. Payment types and saved cards each
 * have their own interactor. The class holds no state of its own, so any rules on call order or
 * threading come from the interactors.
 */
package one.premier.feature.payment.impl

import java.util.UUID
import one.premier.feature.payment.PaymentFeature
import one.premier.feature.payment.entity.PaymentInformation
import one.premier.feature.payment.entity.result.PaymentResult
import one.premier.feature.payment.entity.result.PaymentStatusResult
import one.premier.feature.payment.entity.result.PaymentTypesResult
import one.premier.feature.payment.entity.result.SavedCardsResult
import one.premier.feature.payment.impl.domain.interactor.ExtraPaymentMethodInteractor
import one.premier.feature.payment.impl.domain.interactor.PaymentInteractor
import one.premier.feature.payment.impl.domain.interactor.PaymentTypesInteractor
import one.premier.feature.payment.impl.domain.interactor.SavedCardsInteractor

internal class PaymentFeatureImpl (
    private val paymentInteractor: PaymentInteractor,
    private val extraPaymentMethodInteractor: ExtraPaymentMethodInteractor,
    private val paymentTypesInteractor: PaymentTypesInteractor,
    private val savedCardsInteractor: SavedCardsInteractor
) : PaymentFeature {
    override suspend fun createPayment(paymentInformation: PaymentInformation): PaymentResult  = paymentInteractor.createPayment(paymentInformation = paymentInformation)
    override suspend fun getPaymentStatus(paymentId: String): PaymentStatusResult = paymentInteractor.getPaymentStatus(paymentId = paymentId)
    override suspend fun addExtraPaymentMethod(paymentInformation: PaymentInformation): PaymentResult = extraPaymentMethodInteractor.addExtraPaymentMethod(paymentInformation)
    override suspend fun getExtraPaymentMethodStatus(paymentId: String): PaymentStatusResult = extraPaymentMethodInteractor.getExtraPaymentMethodStatus(paymentId)
    override suspend fun getPaymentTypes(): PaymentTypesResult = paymentTypesInteractor.getPaymentTypes()
    override suspend fun getSavedCards(): SavedCardsResult = savedCardsInteractor.getSavedMethods()
    /**
     * Operation ids are random version 4 UUIDs made locally with no interactor, so each call
     * returns a new 36-character string.
     */
    override fun generateOperationUUID(): String = UUID.randomUUID().toString()

}
