/*
 * Builds a description entity from a subscription product's logo URL, description and more-info
 * text. It returns null unless both the logo and the description are non-null and non-empty. More
 * info is copied as is, even when it is null or empty.
 */
package one.premier.ui.subscriptions.handheld.impl.domain.converter

import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.SubscriptionDescriptionDomain
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.SubscriptionProductDomain

internal class SubscriptionProductToSubscriptionDescriptionDomainConverter {
    fun convert(product: SubscriptionProductDomain): SubscriptionDescriptionDomain? {
        val sub = product.subscription
        val logo = sub.logoUrl
        val description = sub.description

        return if (!logo.isNullOrEmpty() && !description.isNullOrEmpty()) {
            SubscriptionDescriptionDomain(
                logoUrl = logo,
                descriptionMarkdown = description,
                moreInfoMarkdown = sub.moreInfo,
            )
        } else {
            null
        }
    }
}
