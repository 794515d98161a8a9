/*
 * Keeps the user's subscriptions and the product catalogue in memory and answers questions about
 * them. It can find the product, tariff or shop for a code, id or access-terms id, list the
 * purchases the user holds, and tell whether buying a product would change one tariff for another.
 * Subscriptions live in credentialHolder and products in a private list, and within this class
 * setSubscriptions and setProducts are their only writers; both also push each state to flows for
 * observers. Reads go through getSubscriptions and getProducts, each under its own mutex.
 * getProducts asks the provider to load when the list is empty, unless a recent failure is marked
 * in the negative cache.
 */
package gpm.tnt_premier.features.account.businesslayer.managers

import gpm.premier.component.datalayer.accessors.ICache
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.account.businesslayer.managers.mappers.SubscriptionListMapper
import gpm.tnt_premier.features.account.businesslayer.managers.providers.SubscriptionsProvider
import gpm.tnt_premier.features.account.businesslayer.objects.FrozenSubscription
import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionsData
import gpm.tnt_premier.objects.account.subscriptions.isActive
import gpm.tnt_premier.objects.account.subscriptions.isCancelled
import gpm.tnt_premier.objects.account.subscriptions.isFreeze
import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo
import gpm.tnt_premier.objects.account.subscriptions.products.ProductTariff
import gpm.tnt_premier.objects.account.subscriptions.products.Shop
import gpm.tnt_premier.objects.account.subscriptions.tariff.ProductTariffV2
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.channels.ChannelV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class SubscriptionStore : ISubscriptionStore {

    /**
     * Koin's inject delegate resolves each dependency lazily from the global Koin instance on
     * first use.
     */
    private val subscriptionListMapper: SubscriptionListMapper by KoinJavaComponent.getKoin().inject()
    private val subscriptionsProvider: SubscriptionsProvider by KoinJavaComponent.getKoin().inject()
    private val credentialHolder: CredentialHolder by KoinJavaComponent.getKoin().inject()
    /**
     * Replay 0 with one extra buffer slot: a new collector gets no past state, and tryEmit never
     * suspends; with no collector, an emitted state is not kept.
     */
    private val productsFlow = MutableSharedFlow<States<List<ProductInfo>>>(0, 1, BufferOverflow.SUSPEND)
    private val subscriptionsFlow = MutableSharedFlow<States<List<Purchase>>>(0, 1, BufferOverflow.SUSPEND)
    /**
     * Unlike subscriptionsFlow, this holds the latest state, starting as a Success with an empty
     * list, so a new collector receives it at once.
     */
    private val subscriptionsStateFlow = MutableStateFlow<States<List<Purchase>>>(Success(emptyList()))
    /**
     * productsMutex is held while getProducts reads the list; subscriptionsMutex is held while
     * getSubscriptions reads, and getSubscriptionsMutex hands it out.
     */
    private val productsMutex = Mutex()
    private val subscriptionsMutex = Mutex()
    /**
     * Gets a marker under PRODUCT_LIST_NEGATIVE_CACHE_KEY when setProducts receives a Fail; while
     * the marker is present, getProducts does not ask the provider to load.
     */
    private val negativeCache: ICache by KoinJavaComponent.getKoin().inject(named("PRODUCT_LIST_NEGATIVE_CACHE"))

    /**
     * Codes counted by hasOnePremierSubscription and getPremierSubscriptions.
     */
    private val premierProductCodes = setOf(
        ProductCode.PREMIER,
        ProductCode.PREMIER_MATCH,
        ProductCode.GAZPROM_BONUS,
        ProductCode.PREMIER_START,
        ProductCode.PREMIER_RENRITEC_GAZPROM_BONUS,
        ProductCode.PREMIER_RENRITEC_GAZPROM_BONUS_LITE,
        ProductCode.PREMIER_RENRITEC_START,
        ProductCode.UNITED
    )
    private val startProductCodes = setOf(ProductCode.START, ProductCode.PREMIER_START, ProductCode.PREMIER_RENRITEC_START)
    /**
     * Only purchases with these codes can be reported by getFrozenSubscription, and each maps to
     * its own FrozenSubscription value.
     */
    private val freezableProductCodes = setOf(ProductCode.PREMIER, ProductCode.START, ProductCode.GAZPROM_BONUS)

    /**
     * Null until setProducts receives a state that is not Pending; null and empty both make
     * getProducts request a load.
     */
    private var products: List<ProductInfo>? = null

    /**
     * Set by getTariff and kept until the next successful getTariff or clearCachedTariff.
     */
    private var lastCachedTariff: ProductTariffV2? = null

    override suspend fun getTariff(tariffCode: String): ProductTariffV2 {
        // getOrThrow rethrows a failure, so the cached tariff is replaced only on success.
        return subscriptionsProvider.getTariff(tariffCode).getOrThrow().also { productTariff ->
            lastCachedTariff = productTariff
        }
    }

    override suspend fun getShop(tariffId: String?): Shop {
        // An unknown tariff id gives a Shop whose fields are all null, through toShop.
        return getTariffById(tariffId).toShop()
    }

    fun getLastCachedTariff(): ProductTariffV2? {
        return lastCachedTariff
    }

    override fun clearCachedTariff() {
        lastCachedTariff = null
    }

    override suspend fun getTariffById(tariffId: String?): ProductTariff? {
        // Searches the tariffs of every product in catalogue order; the first tariff with that id
        // wins.
        val tariffs = getProducts().flatMap {
            it.tariffs
        }

        return tariffs.firstOrNull { it.id == tariffId }
    }

    override suspend fun hasTariffById(tariffId: String?): Boolean {
        // A null tariffId also matches a purchase that has no tariff, because both sides of the
        // comparison are null.
        return getSubscriptions().any {
            it.tariff?.id == tariffId
        }
    }

    override suspend fun hasActiveTariffById(tariffId: String): Boolean {
        return getSubscriptions().any {
            // A null status counts as not active.
            it.tariff?.id == tariffId && it.subscriptionInfo?.status?.isActive() == true
        }
    }

    override suspend fun getProduct(productCode: ProductCode?): ProductInfo? {
        return getProducts().firstOrNull { it.productCode == productCode }
    }

    override suspend fun getProduct(accessTermsId: Int): ProductInfo? {
        // The first product that has any tariff with this umaProductId.
        return getProducts().firstOrNull { product ->
            product.tariffs.any { tariff ->
                tariff.umaProductId == accessTermsId
            }
        }
    }

    override suspend fun getProduct(productId: String?): ProductInfo? {
        return getProducts().firstOrNull { it.productIds.contains(productId) }
    }

    override suspend fun getPaymentDefaultTariff(productCode: ProductCode?): ProductTariff? {
        // Looks up the product, then takes its default tariff as defined by findDefaultTariff.
        val tariff = getProduct(productCode).findDefaultTariff()
        return tariff
    }

    override suspend fun getPaymentDefaultTariff(productId: String?): ProductTariff? {
        return getProduct(productId).findDefaultTariff()
    }

    override suspend fun getDefaultShop(productCode: ProductCode?): Shop {
        return getPaymentDefaultTariff(productCode).toShop()
    }

    override suspend fun getDefaultShop(productId: String?): Shop {
        return getPaymentDefaultTariff(productId).toShop()
    }

    /**
     * Checked in order: the product is already held, then Premier or Gazprom bonus to Premier
     * start, then Start to Premier start; any one being true is enough.
     */
    override suspend fun isTariffChange(productCode: ProductCode?): Boolean {
        if (hasSubscription(productCode)) {
            return true
        }

        if (isChangePremierToPremierStart(productCode)) {
            return true
        }

        return isChangeStartToPremierStart(productCode)
    }

    override suspend fun hasSubscription(productCode: ProductCode?): Boolean {
        return getSubscription(productCode) != null
    }

    override suspend fun hasSubscription(productId: String?): Boolean {
        return getSubscription(productId) != null
    }

    override suspend fun hasSubscription(accessTermsId: Int): Boolean {
        return getSubscription(accessTermsId) != null
    }

    override suspend fun hasSubscription(channel: Channel): Boolean {
        // A null product list gives false, an empty one gives true, and otherwise the user must
        // hold at least one listed product id.
        val products = channel.products ?: return false

        if (products.isEmpty()) return true

        // Each check reads the products and subscriptions again, on the Default dispatcher.
        return withContext(Dispatchers.Default) {
            products.any { product ->
                hasSubscription(product.productId)
            }
        }
    }

    override suspend fun hasSubscription(channelV2: ChannelV2): Boolean {
        // Same rules as the Channel form, applied to product codes.
        val productCodes = channelV2.productCodes ?: return false

        if (productCodes.isEmpty()) return true

        return withContext(Dispatchers.Default) {
            productCodes.any { productCode ->
                hasSubscription(productCode)
            }
        }
    }

    override suspend fun hasAnySubscription(): Boolean {
        return getSubscriptions().isNotEmpty()
    }

    override suspend fun hasAnyPremierSubscription(): Boolean {
        return getPremierSubscriptions().isNotEmpty()
    }

    /**
     * Non-suspending form of [hasAnyPremierSubscription]: reads the stored subscriptions as they
     * stand, without waiting for an update that is running.
     */
    fun hasOnePremierSubscription(): Boolean =
        credentialHolder.subscriptions.orEmpty().any { it.productCode in premierProductCodes }

    override suspend fun hasAnyNoGraceSubscriptions(): Boolean {
        return getSubscriptions().any {
            // Purchases whose isGracePeriod is null are not counted.
            it.isGracePeriod == false
        }
    }

    override suspend fun getSubscription(productCode: ProductCode?): Purchase? {
        // Goes through the catalogue: a code with no product compares purchase codes against null,
        // so it yields null even when a purchase carries that code.
        val product = getProduct(productCode)

        return getSubscriptions().firstOrNull { it.productCode == product?.productCode }
    }

    override suspend fun getSubscription(productId: String?): Purchase? {
        val product = getProduct(productId)

        // sortedBy on a nullable Boolean puts null first, then false, then true, so non-double
        // purchases are tried first; e.g. matching A with isDouble true and B with false gives B.
        return getSubscriptions().sortedBy { it.subscriptionInfo?.isDouble }.firstOrNull { purchase ->
            product?.productIds?.contains(purchase.productId) == true
        }
    }

    override suspend fun getSubscription(accessTermsId: Int): Purchase? {
        // An unknown access-terms id leaves an empty id list, so the result is null.
        val productIds = getProduct(accessTermsId)?.productIds ?: emptyList()

        return getSubscriptions().firstOrNull { productIds.contains(it.productId) }
    }

    override suspend fun getMainSubscription(productCode: ProductCode?): Purchase? {
        val purchase = getSubscriptions().firstOrNull { it.productCode == productCode }
        // Only the first matching purchase is examined, and it is returned only when isDouble is
        // exactly false.
        return purchase?.takeIf { it.subscriptionInfo?.isDouble == false }
    }

    override suspend fun getMainSubscription(productId: String?): Purchase? {
        val purchase = getSubscriptions().firstOrNull { it.productId == productId }
        return purchase?.takeIf { it.subscriptionInfo?.isDouble == false }
    }

    override suspend fun getFrozenSubscription(): FrozenSubscription? {
        val subscriptions = getSubscriptions()
        // A frozen subscription is reported only while an active PREMIER_START purchase exists.
        val canCheckFrozenSubscription = subscriptions.any {
            it.productCode == ProductCode.PREMIER_START && it.subscriptionInfo?.status?.isActive() == true
        }
        if (canCheckFrozenSubscription) {
            // The first frozen purchase with a freezable code; e.g. an active PREMIER_START plus a
            // frozen START gives FrozenSubscription.START.
            val subscription = subscriptions.find {
                it.productCode in freezableProductCodes && it.subscriptionInfo?.status?.isFreeze() == true
            }

            when (subscription?.productCode) {
                ProductCode.PREMIER -> {
                    return FrozenSubscription.PREMIER
                }

                ProductCode.GAZPROM_BONUS -> {
                    return FrozenSubscription.GAZPROM_BONUS
                }

                ProductCode.START -> {
                    return FrozenSubscription.START
                }

                else -> {
                    return null
                }
            }
        }

        return null
    }

    override suspend fun getFrozenSubscription(productId: String?): FrozenSubscription? {
        // Answers only for a product id whose product is PREMIER_START, else null.
        return getProduct(productId)?.takeIf {
            it.productCode == ProductCode.PREMIER_START
        }?.let {
            getFrozenSubscription()
        }
    }

    override suspend fun getIsActiveSubscription(subscriptionId: String?): Boolean {
        // True when any stored purchase has this id; its status is not read.
        return getSubscriptions().any { purchase ->
            purchase.id == subscriptionId
        }
    }

    override suspend fun hasUserTrialPeriod(): Boolean {
        // Uses the PREMIER product's default tariff; a missing tariff, attributes or trial period
        // counts as 0 and gives false.
        return (getPaymentDefaultTariff(ProductCode.PREMIER)?.ocTariffAttributes?.freeTrialPeriod ?: 0) > 0
    }

    override suspend fun getSubscriptionList(): SubscriptionsData {
        // Each getSubscriptions or getProducts call reads again under its lock; grace data is kept
        // only when both lists are non-empty, otherwise it is null.
        val subscriptions = subscriptionListMapper.getSubscriptionItems(getSubscriptions(), getProducts())
        val gracePeriod = subscriptionListMapper.mapGraceSubscriptions(getSubscriptions(), getProducts())
        return SubscriptionsData(
            gracePeriod.takeIf { getSubscriptions().isNotEmpty() && getProducts().isNotEmpty() },
            subscriptions
        )
    }

    override suspend fun hasStartSubscription(): Boolean {
        return getStartSubscriptions().isNotEmpty()
    }

    override suspend fun hasSubscriptionByProductCode(productCode: Int): Boolean {
        // Codes are compared as integers; a code that does not parse never matches.
        return getSubscriptions().any { it.productCode.code.toIntOrNull() == productCode }
    }

    override suspend fun getPremierSubscriptions(): List<Purchase> {
        val subscriptions = getSubscriptions()

        return subscriptions.filter { purchase ->
            purchase.productCode in premierProductCodes
        }
    }

    override suspend fun getStartSubscriptions(): List<Purchase> {
        val subscriptions = getSubscriptions()

        return subscriptions.filter { purchase ->
            purchase.productCode in startProductCodes
        }
    }

    override suspend fun isChangePremierToPremierStart(productCode: ProductCode?): Boolean {
        // True only when moving to PREMIER_START, not already holding it, and holding PREMIER or
        // GAZPROM_BONUS.
        if (!isPremierStartSubscribing(productCode)) {
            return false
        }
        if (hasSubscription(ProductCode.PREMIER_START)) {
            return false
        }
        return when {
            hasSubscription(ProductCode.PREMIER) -> {
                true
            }
            hasSubscription(ProductCode.GAZPROM_BONUS) -> {
                true
            }
            else -> {
                false
            }
        }
    }

    override suspend fun isChangeStartToPremierStart(productCode: ProductCode?): Boolean {
        // True only when moving to PREMIER_START, not already holding it, and holding START.
        if (!isPremierStartSubscribing(productCode)) {
            return false
        }
        if (hasSubscription(ProductCode.PREMIER_START)) {
            return false
        }
        return hasSubscription(ProductCode.START)
    }

    /**
     * Hands out the mutable flows typed as read-only, so observers cannot emit.
     */
    override fun observeProductsUpdating(): SharedFlow<States<List<ProductInfo>>> = productsFlow

    override fun observeSubscriptionsUpdating(): SharedFlow<States<List<Purchase>>> = subscriptionsFlow

    override fun observeSubscriptionsStateFlow(): StateFlow<States<List<Purchase>>> = subscriptionsStateFlow

    /**
     * The user's subscriptions as the name splits them, each time they are loaded again: the
     * active ones (status ACTIVE), then the revoked ones (the statuses here call that CANCELLED).
     * Written from its one caller, the cancel subscriptions dialog's model, which takes the second
     * list as its tariffs and closes the dialog on every value: so this is built on
     * [subscriptionsFlow] (replay 0), which gives a new collector no past value and emits only when
     * a load sets the subscriptions (a load in progress, Pending, is skipped; a failed one gives
     * nulls, as it leaves the store without subscriptions), never at once on collection.
     */
    fun getActiveAndRevokedSubscriptions(): Flow<Pair<List<Purchase>?, List<Purchase>?>> =
        subscriptionsFlow.filter { it !is Pending }.map { state ->
            val subscriptions = state.getOrNull()
            subscriptions?.filter { it.isActive } to subscriptions?.filter { it.subscriptionInfo?.status.isCancelled() }
        }

    override suspend fun isChangePremierToUnited(productCode: ProductCode?): Boolean {
        // Same rules as isChangePremierToPremierStart, with UNITED as the target.
        if (productCode != ProductCode.UNITED) return false
        if (hasSubscription(ProductCode.UNITED)) return false
        return when {
            hasSubscription(ProductCode.PREMIER) -> {
                return true
            }

            hasSubscription(ProductCode.GAZPROM_BONUS) -> {
                return true
            }

            else -> {
                return false
            }
        }
    }

    override fun isPremierStartSubscribing(productCode: ProductCode?): Boolean {
        return productCode == ProductCode.PREMIER_START
    }

    fun setProducts(list: States<List<ProductInfo>>) {
        // The marker lasts ICache.TIME_30_SEC, and until it expires getProducts does not call the
        // provider.
        if (list is Fail) {
            negativeCache.put("PRODUCT_LIST_NEGATIVE_CACHE_KEY", listOf(true), ICache.TIME_30_SEC)
        }

        // Pending leaves the last list in place, so readers keep the old catalogue during a load;
        // every state, Pending included, is still emitted.
        if (list !is Pending) {
            this.products = list.getOrNull()
        }

        productsFlow.tryEmit(list)
    }

    /**
     * Exposes the lock that getSubscriptions holds while reading; setSubscriptions does not take
     * it itself.
     */
    fun getSubscriptionsMutex(): Mutex = subscriptionsMutex

    fun setSubscriptions(list: States<List<Purchase>>) {
        if (list !is Pending) {
            // The holder is the store that getSubscriptions and hasOnePremierSubscription read.
            credentialHolder.subscriptions = list.getOrNull()
        }
        subscriptionsFlow.tryEmit(list)
        // tryEmit on a StateFlow always succeeds and replaces its value; a state equal to the
        // current one is not sent again.
        subscriptionsStateFlow.tryEmit(list)
    }

    override suspend fun getProductByCode(code: Int?): ProductInfo? {
        // The code is compared as its decimal string; e.g. 5 matches a product whose code is "5".
        return getProducts().firstOrNull { it.productCode?.code == code.toString() }
    }

    override suspend fun getProducts(): List<ProductInfo> {
        // Any non-null first element of the cached list counts as a recent failure.
        val negativeEvidences = negativeCache.get<Any>("PRODUCT_LIST_NEGATIVE_CACHE_KEY")?.firstOrNull()

        // Products are reloaded only when no recent load failure is cached
        if (negativeEvidences == null && products.isNullOrEmpty()) {
            // Its return value is not read; the answer comes from products as it stands once this
            // call returns.
            subscriptionsProvider.getProducts()
        }

        return productsMutex.withLock {
            products ?: emptyList()
        }
    }

    override suspend fun getSubscriptions(): List<Purchase> {
        return subscriptionsMutex.withLock {
            // A null holder value reads as an empty list.
            credentialHolder.subscriptions ?: emptyList()
        }
    }

    companion object {
        //region Deprecated
        @Deprecated("")
        const val DEFAULT_TARIFF_INDEX: Int = 0
        //endregion

        fun ProductInfo?.findDefaultTariff(): ProductTariff? {
            // The default tariff is the first one whose productId equals the product's first
            // product id; a null product or an empty id list gives null.
            val defaultProductId = this?.productIds?.getOrNull(0)
            return this?.tariffs?.firstOrNull { tariff -> tariff.productId == defaultProductId }
        }

        /**
         * A null tariff gives a Shop with every field null; only the tariff's first shop is kept.
         */
        fun ProductTariff?.toShop(): Shop =
            Shop(this?.id, this?.productId, this?.shops?.firstOrNull())
    }
}
