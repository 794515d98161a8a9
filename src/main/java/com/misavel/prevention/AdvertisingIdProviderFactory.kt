/*
 * Picks the advertising-ID provider for the requested source; the when has no else, so each
 * AdIdProvider value needs its own branch.
 */
package com.misavel.prevention

internal object AdvertisingIdProviderFactory {
    fun createProvider(
        appContext: AppContext,
        type: AdIdProvider
    ): AdvertisingIdProvider =
        when (type) {
            AdIdProvider.Google -> GoogleAdvertisingIdProvider(appContext)
            AdIdProvider.Huawei -> AdvertisingIdProvider2(appContext)
        }
}
