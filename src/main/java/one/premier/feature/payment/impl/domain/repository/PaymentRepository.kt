package one.premier.feature.payment.impl.domain.repository

import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.payment.entity.CreatePayment
import one.premier.feature.payment.entity.ExtraPaymentMethodStatus
import one.premier.feature.payment.entity.PaymentInformation
import one.premier.feature.payment.entity.PaymentStatus
import one.premier.feature.payment.entity.PaymentType
import one.premier.feature.payment.entity.SavedCard

/**
 * Репозиторий предоставляет методы для получения информации о способах оплаты и статусе платежа.
 */
interface PaymentRepository {

    /**
     * Получение списка доступных способов оплаты.
     * @return [ApiCallResult] типы платежей или ошибка
     */
    suspend fun getPaymentTypes(): ApiCallResult<List<PaymentType>>

    /**
     * Получение списка сохраненных карт.
     * @return [ApiCallResult] список сохранённых карт или ошибка.
     */
    suspend fun getSavedMethods(): ApiCallResult<List<SavedCard>>

    /**
     * Получение статуса платежа.
     * @param paymentId [String] идентификатор платежа.
     * @return [ApiCallResult] статус платежа или ошибка.
     */
    suspend fun getPaymentStatus(paymentId: String): ApiCallResult<PaymentStatus>

    /**
     * Создаёт платеж.
     * @param paymentInformation [PaymentInformation] параметры платежа.
     * @return [ApiCallResult] полученный платеж или ошибка.
     */
    suspend fun createPayment(
        paymentInformation: PaymentInformation,
        analyticsHash: String?,
    ): ApiCallResult<CreatePayment>

    /**
     * Проверка статуса оплаты дополнительным методом оплаты.
     */
    suspend fun getExtraPaymentMethodStatus(paymentId: String): ApiCallResult<ExtraPaymentMethodStatus>

    /**
     * Отправка доп. метода оплаты.
     */
    suspend fun addExtraPaymentMethod(
        paymentInformation: PaymentInformation,
    ): ApiCallResult<CreatePayment>
}
