/*
 * Data access for special offers. Accept, decline and fetch calls go to the profile accessor and
 * return the result field of its response, while new items come from the catalog provider.
 */
package one.premier.features.specialoffer.businesslayer.providers

import gpm.tnt_premier.objects.specialoffer.SpecialOfferAcceptRequest
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import one.premier.features.catalog.businesslayer.CatalogProvider
import org.koin.java.KoinJavaComponent

internal class SpecialOfferProvider {

    /**
     * Both dependencies are resolved lazily from the global Koin container on first use. Each must
     * be registered before its first call.
     */
    private val umaProfileAccessor by KoinJavaComponent.getKoin().inject<IUmaProfileOnlineAccessor>()
    private val catalogProvider by KoinJavaComponent.getKoin().inject<CatalogProvider>()

    /**
     * The subscription, platform and offer hash go in the request body, with the offer id passed
     * beside it.
     */
    suspend fun acceptOffer(
        specialOfferId: Int,
        subscriptionId: String,
        platform: String,
        specialOffersHash: String
    ) = umaProfileAccessor.acceptSpecialOffer(
        specialOfferId = specialOfferId,
        body = SpecialOfferAcceptRequest(
            subscriptionId = subscriptionId,
            platform = platform,
            specialOffersHash = specialOffersHash
        )
    ).result

    suspend fun declineOffer(
        specialOfferId: Int,
        subscriptionId: String,
        platform: String,
    ) = umaProfileAccessor.declineSpecialOffer(
        specialOfferId = specialOfferId,
        subscriptionId = subscriptionId,
        platform = platform
    ).result

    suspend fun getOffer(
        subscriptionId: String,
        platform: String
    ) = umaProfileAccessor.getSpecialOffer(
        subscriptionId = subscriptionId,
        platform = platform
    ).result

    /**
     * Always requests page 1, so the limit only sets the page size.
     */
    suspend fun queryNewItems(
        limit: Int
    ) = catalogProvider.queryNewItems(
        page = 1,
        count = limit
    )
}
