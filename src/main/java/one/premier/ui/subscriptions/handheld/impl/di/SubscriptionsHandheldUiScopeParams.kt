/*
 * Holds one nullable deep-link subscriptions type as scope parameters, with data-class value
 * equality.
 */
package one.premier.ui.subscriptions.handheld.impl.di

import one.premier.ui.subscriptions.handheld.entity.DeepLinkSubscriptionsType

internal data class SubscriptionsHandheldUiScopeParams(
    val deepLinkSubscriptionsType: DeepLinkSubscriptionsType?,
)
