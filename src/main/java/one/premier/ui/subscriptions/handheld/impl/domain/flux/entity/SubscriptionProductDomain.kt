/*
 * Bundles a subscription with its tariffs, an optional advantages header and an optional benefits
 * list.
 */
package one.premier.ui.subscriptions.handheld.impl.domain.flux.entity

import gpm.tnt_premier.features.account.businesslayer.objects.Subscription

internal data class SubscriptionProductDomain(
    val subscription: Subscription,
    val tariffs: List<TariffDomainItem>,
    val advantagesHeader: String?,
    val benefits: List<BenefitDomain>?
) {

    /**
     * Getters, not stored fields: slug and title re-read the subscription on each access.
     */
    val slug: String
        get() = this.subscription.productCode.slug

    val title: String
        get() = this.subscription.title
}
