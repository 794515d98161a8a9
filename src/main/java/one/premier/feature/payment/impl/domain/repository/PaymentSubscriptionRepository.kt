package one.premier.feature.payment.impl.domain.repository

import one.premier.feature.payment.entity.subscription.PurchaseSubscriptionInfo
import one.premier.feature.payment.entity.subscription.PurchaseSubscriptionQuery

/**
 * Репозиторий предоставляет методы для получения информации о подписках пользователя.
 */
interface PaymentSubscriptionRepository {

    /**
     * Получение подписки.
     * @param subscriptionQuery [PurchaseSubscriptionQuery] параметры для получения подписки.
     * @return [PurchaseSubscriptionInfo] информация о подписке
     */
    suspend fun getSubscription(subscriptionQuery: PurchaseSubscriptionQuery): PurchaseSubscriptionInfo
}
