/*
 * Loads product and subscription lists and publishes each phase into the shared SubscriptionStore:
 * Pending first, then Success or Fail, so observers of the store can follow the load. It also
 * fetches a single offer description or tariff without touching the store. Every dependency is
 * resolved lazily from the root Koin scope on first use. Callback overloads hand the suspend
 * versions to execute. Product loads are serialized on a mutex held by this provider, and
 * subscription loads on a mutex held by the store.
 */
package gpm.tnt_premier.features.account.businesslayer.managers.providers

import gpm.premier.component.businesslayer.providers.AbstractCoroutineProvider
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.managers.mappers.ProductListConverter
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo
import gpm.tnt_premier.objects.account.subscriptions.tariff.ProductTariffV2
import gpm.tnt_premier.objects.exceptions.UnknownException
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import java.net.HttpURLConnection
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.feature.service.products.ServiceProductsFeature
import one.premier.logger.Logger
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

class SubscriptionsProvider : AbstractCoroutineProvider() {

    private val umaProfileOnlineAccessor: Lazy<IUmaProfileOnlineAccessor> = injectNow()
    private val connectivityState: Lazy<ConnectivityStateFeature> = injectNow()
    private val subscriptionStore: Lazy<SubscriptionStore> = injectNow()
    val deviceInfo: Lazy<DeviceInfoFeature> = injectNow()
    private val businessMetrics: Lazy<BusinessMetricsFeature> = injectNow()

    /**
     * Keeps concurrent getProducts calls from interleaving their Pending, Success and Fail writes.
     * It belongs to this instance only, unlike the subscriptions lock taken from the store.
     */
    private val productsMutex = Mutex()

    companion object {
        @Deprecated("This constant is deprecated.")
        const val TAG = "SubscriptionsProvider"
    }

    private val serviceProducts: ServiceProductsFeature by injectNow()
    private val productListConverter: ProductListConverter by injectNow()

    /**
     * Fetches the raw product list for the platform and maps it to ProductInfo. Any failure
     * propagates to getProducts.
     */
    private suspend fun getAvailableProducts(platform: String): List<ProductInfo> {
        val productListDto = serviceProducts.getServiceProducts(platform)
        return productListConverter.convert(productListDto)
    }

    fun getSubscriptionStore(): SubscriptionStore {
        return subscriptionStore.value
    }

    fun getProducts(callback: (Result<List<ProductInfo>>, Throwable?) -> Unit) {
        execute(callback) { getProducts() }
    }

    /**
     * The store always sees Pending before the result. On failure, the store gets Fail and the
     * returned Result holds the same exception. The return inside withLock returns that Result
     * from the function once the lock is released.
     */
    suspend fun getProducts(): Result<List<ProductInfo>> {
        productsMutex.withLock {
            getSubscriptionStore().setProducts(Pending())
            return runCatching {
                val productList = getAvailableProducts(deviceInfo.value.platform)
                getSubscriptionStore().setProducts(Success(productList))
                return@runCatching productList
            }.onFailure {
                // Only graceful-degradation candidates are reported as a business metric. Other
                // failures just reach the store and the caller.
                if (it.isGracefulDegradationCandidate()) {
                    businessMetrics.value.sendBusinessMetrics(
                        GracefulDegradationWarningBusinessMetricsParams.buildMessage(
                            it,
                            "Ошибка получения данных /app/v2.4/product/list",
                        ),
                    )
                }
                getSubscriptionStore().setProducts(Fail(it))
            }
        }
    }

    /**
     * Returns null both when the response carries no description and when any Exception is thrown,
     * which is logged under TAG.
     */
    suspend fun getSubscriptionOfferDescription(productCode: String): String? {
        try {
            val apiResponse = umaProfileOnlineAccessor.value.getSubscriptionOffer(productCode)
            val subscriptionsOfferResponse = apiResponse.result
            return subscriptionsOfferResponse?.result?.description
        } catch (e: Exception) {
            Logger.error(TAG, e)
        }
        return null
    }

    fun getSubscriptions(callback: (Result<List<Purchase>>, Throwable?) -> Unit) {
        execute(callback) { getSubscriptions() }
    }

    suspend fun getSubscriptions(): Result<List<Purchase>> {
        // The lock comes from the store, so this call waits on any other holder of that same store
        // mutex.
        val subscriptionsMutex = getSubscriptionStore().getSubscriptionsMutex()
        subscriptionsMutex.withLock {
            getSubscriptionStore().setSubscriptions(Pending())
            return runCatching {
                // A null result throws NullPointerException, which is then handled as a failure
                // below.
                val purchaseList = umaProfileOnlineAccessor.value.getUmaSubscriptions().result!!
                getSubscriptionStore().setSubscriptions(Success(purchaseList))
                purchaseList
            }.onFailure { throwable ->
                if (connectivityState.value.isNetworkConnected()) {
                    // The store is updated only while the network is connected. When offline, it
                    // stays at Pending even though the returned Result is a failure. When
                    // connected, errors that are not degradation candidates are published as an
                    // empty Success, so observers see no purchases, but the caller still receives
                    // the failure.
                    if (throwable.isGracefulDegradationCandidate()) {
                        getSubscriptionStore().setSubscriptions(Fail(throwable))
                    } else {
                        getSubscriptionStore().setSubscriptions(Success(emptyList<Purchase>()))
                    }
                }
            }
        }
    }

    suspend fun getTariff(tariffCode: String): Result<ProductTariffV2> {
        return runCatching {
            // A null response or a null result throws NullPointerException, which is rethrown
            // unchanged because it is not an ApiException.
            umaProfileOnlineAccessor.value.getTariff(tariffCode)?.result!!
        }.onFailure { throwable ->
            // Every failure is rethrown; API errors other than "not found" are wrapped
            if (throwable is ApiException && throwable.code != HttpURLConnection.HTTP_NOT_FOUND) {
                // For example, an ApiException with code 500 becomes UnknownException(500,
                // message), while a 404 reaches the throw below unchanged.
                throw UnknownException(throwable.code, throwable.message.orEmpty())
            }
            throw throwable
        }
    }
}

/** Lazily resolves [T] from the root Koin scope. */
private inline fun <reified T : Any> injectNow(): Lazy<T> {
    val koin = KoinJavaComponent.getKoin()
    val mode = KoinPlatformTools.defaultLazyMode()
    val rootScope = koin.scopeRegistry.rootScope
    // The root scope is captured at call time, but the lookup runs only when value is first read.
    // Each call returns a separate Lazy.
    return lazy(mode) { rootScope.get<T>() }
}
