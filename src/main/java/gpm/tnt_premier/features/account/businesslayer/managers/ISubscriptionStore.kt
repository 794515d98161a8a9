/*
 * Declares the contract for querying a user's subscriptions, products, tariffs and shops, together
 * with streams of their updates. Most lookups are suspend functions returning nullable values, so
 * the Boolean? answers have three states and callers must treat null separately from false. The
 * default-subscription extension helpers build on getProduct(ProductCode?). Only
 * clearCachedTariff, isPremierStartSubscribing and the three observe methods are non-suspend.
 */
package gpm.tnt_premier.features.account.businesslayer.managers

import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.features.account.businesslayer.objects.FrozenSubscription
import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionsData
import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo
import gpm.tnt_premier.objects.account.subscriptions.products.ProductTariff
import gpm.tnt_premier.objects.account.subscriptions.products.Shop
import gpm.tnt_premier.objects.account.subscriptions.tariff.ProductTariffV2
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.channels.ChannelV2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Many lookups are overloaded on a String productId, a ProductCode and an Int accessTermsId. A
 * bare null argument, as in getProduct(null) or hasSubscription(null), is ambiguous between the
 * String? and ProductCode? overloads and will not compile, so pass a typed value instead.
 */
interface ISubscriptionStore {
    /**
     * Получить замороженную подписку
     */
    suspend fun getFrozenSubscription(): FrozenSubscription?

    suspend fun getProduct(productId: String?): ProductInfo?

    suspend fun getProducts(): List<ProductInfo>?

    fun clearCachedTariff()

    /**
     * Returns the whole subscriptions data object, whereas the getXxxSubscriptions methods below
     * return lists of Purchase.
     */
    suspend fun getSubscriptionList(): SubscriptionsData?

    suspend fun getTariff(tariffCode: String): ProductTariffV2?

    suspend fun getProductByCode(code: Int?): ProductInfo?

    suspend fun getPremierSubscriptions(): List<Purchase>?

    suspend fun getSubscriptions(): List<Purchase>?

    suspend fun getStartSubscriptions(): List<Purchase>?

    suspend fun hasAnyNoGraceSubscriptions(): Boolean?

    suspend fun hasUserTrialPeriod(): Boolean?

    suspend fun hasStartSubscription(): Boolean?

    suspend fun hasAnyPremierSubscription(): Boolean?

    suspend fun hasAnySubscription(): Boolean?

    suspend fun hasSubscriptionByProductCode(productCode: Int): Boolean?

    suspend fun isChangeStartToPremierStart(productCode: ProductCode?): Boolean?

    suspend fun isTariffChange(productCode: ProductCode?): Boolean?

    suspend fun isChangePremierToUnited(productCode: ProductCode?): Boolean?

    suspend fun isChangePremierToPremierStart(productCode: ProductCode?): Boolean?

    fun isPremierStartSubscribing(productCode: ProductCode?): Boolean

    /**
     * getTariffById and hasTariffById accept a null id, while hasActiveTariffById requires a
     * non-null one.
     */
    suspend fun getTariffById(tariffId: String?): ProductTariff?

    suspend fun hasTariffById(tariffId: String?): Boolean?

    suspend fun hasActiveTariffById(tariffId: String): Boolean?

    suspend fun getMainSubscription(productId: String?): Purchase?

    suspend fun getMainSubscription(productCode: ProductCode?): Purchase?

    suspend fun getFrozenSubscription(productId: String?): FrozenSubscription?

    suspend fun getDefaultShop(productId: String?): Shop?

    suspend fun getDefaultShop(productCode: ProductCode?): Shop?

    suspend fun getShop(tariffId: String?): Shop?

    suspend fun getPaymentDefaultTariff(productCode: ProductCode?): ProductTariff?

    suspend fun getPaymentDefaultTariff(productId: String?): ProductTariff?

    suspend fun getProduct(accessTermsId: Int): ProductInfo?

    suspend fun getProduct(productCode: ProductCode?): ProductInfo?

    suspend fun getSubscription(accessTermsId: Int): Purchase?

    suspend fun getSubscription(productId: String?): Purchase?

    suspend fun getSubscription(productCode: ProductCode?): Purchase?

    suspend fun hasSubscription(accessTermsId: Int): Boolean?

    suspend fun hasSubscription(productId: String?): Boolean?

    suspend fun hasSubscription(channel: Channel): Boolean?

    suspend fun hasSubscription(channelV2: ChannelV2): Boolean?

    suspend fun hasSubscription(productCode: ProductCode?): Boolean?

    suspend fun getIsActiveSubscription(subscriptionId: String?): Boolean?

    fun observeSubscriptionsUpdating(): Flow<States<List<Purchase>>>

    /**
     * Both this method and observeSubscriptionsUpdating wrap their lists in States, so collectors
     * receive a state wrapper rather than a bare list.
     */
    fun observeProductsUpdating(): Flow<States<List<ProductInfo>>>

    /**
     * Unlike the two Flow methods above, a StateFlow always holds a current value, so a new
     * collector gets the latest subscriptions state at once.
     */
    fun observeSubscriptionsStateFlow(): StateFlow<States<List<Purchase>>>
}
