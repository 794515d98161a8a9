/*
 * Acts as a parameterless suspend function that runs one of three provider requests. The private
 * primary constructor takes mode first, and each public constructor fixes the mode (0, 2 or 1) and
 * packs its arguments into the shared fields. Depending on mode, text holds the idempotence key,
 * the feed path or the channel group key. invoke casts the fields back to the types the chosen
 * helper needs.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.providers.AbstractAccountProvider
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.feed.ItemType
import gpm.tnt_premier.objects.subscriptions.yoocassa.CancelSubscription
import gpm.tnt_premier.objects.subscriptions.yoocassa.CancelSubscriptionResponse
import one.premier.video.businesslayer.providers.ChannelProvider

/** Provider request; [mode] selects cancelling a subscription, loading channel groups or loading a feed catalog. */
class ProviderRequestLambda private constructor(
    val mode: Int,
    val provider: Any,
    val text: String,
    val argument: Any?,
    val itemType: ItemType?,
    val flag: Boolean,
) : suspend () -> Any? {

    constructor(
        provider: AbstractAccountProvider,
        idempotenceKey: String,
        productId: String,
        forceUnsubscribe: Boolean
    ) : this(0, provider, idempotenceKey, productId, null, forceUnsubscribe)

    constructor(
        provider: FeedProvider,
        path: String,
        type: ItemType,
        params: Map<String, String>,
        sendFlag: Boolean
    ) : this(2, provider, path, params, type, sendFlag)

    constructor(
        groupKey: String,
        useCache: Boolean,
        provider: ChannelProvider
    ) : this(1, provider, groupKey, null, null, useCache)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = when (mode) {
        0 -> cancelSubscription(provider as AbstractAccountProvider, text, argument as String, flag)
        1 -> loadChannelsGroups(provider as ChannelProvider, text, flag)
        else -> loadCardfaceCatalog(
            provider as FeedProvider,
            text,
            itemType as ItemType,
            argument as Map<String, String>,
            flag
        )
    }
}

/**
 * The billing cache is cleared before the API call, even if the call later fails. The status check
 * runs only when the result code is exactly "0", and a null result is returned without it.
 */
private suspend fun cancelSubscription(
    provider: AbstractAccountProvider,
    idempotenceKey: String,
    productId: String,
    forceUnsubscribe: Boolean
): CancelSubscriptionResponse? {
    provider.clearBillingCache()
    val result = provider.api.cancelSubscription(
        CancelSubscription(
            idempotenceKey,
            productId,
            forceUnsubscribe,
            provider.getAnalyticsHashUseCase()
        )
    ).result
    if (result?.code == "0") {
        provider.checkSubscriptionStatusOnCancel()
    }
    return result
}

private suspend fun loadChannelsGroups(
    provider: ChannelProvider,
    groupKey: String,
    useCache: Boolean
): Any? {
    // The key wraps the group key, so "news" becomes "channelList(news)".
    val cacheKey = "channelList($groupKey)"
    // With useCache false the cache is not read, but the fresh result below is still written,
    // which lets a forced reload refresh the stored entry.
    val cached = when (useCache) {
        true -> provider.cache.get(cacheKey)
        false -> null
    }
    if (cached != null) {
        return cached
    }
    val result = provider.api.getChannelsGroups(groupKey, provider.groupsFilter).result
    // Stores whatever the API returned under the key, regardless of useCache.
    provider.cache.put(cacheKey, result)
    return result
}

/**
 * The provider builds the URL from the path and item type, and params are forwarded unchanged.
 */
private suspend fun loadCardfaceCatalog(
    provider: FeedProvider,
    path: String,
    type: ItemType,
    params: Map<String, String>,
    sendFlag: Boolean
): Any? {
    // The flag is sent as false when set, otherwise left out
    return provider.api.getCardfaceCatalogByUrl(
        provider.buildCatalogUrl(path, type),
        params,
        false.takeIf { sendFlag }
    ).result
}
