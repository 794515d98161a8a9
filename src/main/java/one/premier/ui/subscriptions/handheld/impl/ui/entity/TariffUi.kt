/*
 * Carries the display data for one tariff as a data class of read-only properties; text and image
 * fields are nullable with null defaults, while the ids, pay code and both flags must always be
 * passed.
 */
package one.premier.ui.subscriptions.handheld.impl.ui.entity

import kotlinx.collections.immutable.ImmutableList
import one.premier.shared.common.resources.TextResource

/**
 * purchasedSubscriptionId is nullable but has no default, so every caller must pass it explicitly,
 * even when it is null.
 */
data class TariffUi(
    val id: String,
    val purchasedSubscriptionId: String?,
    val productId: String,
    val title: String? = null,
    val description: String? = null,
    val serviceImages: List<ServiceImage>? = null,
    val price: TextResource? = null,
    val discount: String? = null,
    val term: TextResource? = null,
    val conditions: ImmutableList<String>? = null,
    val buttonDescription: String? = null,
    val manageButtonDescription: TextResource? = null,
    val alert: String? = null,
    val status: TariffStatusUi? = null,
    val isButtonEnable: Boolean,
    val isExternal: Boolean,
    val payCode: String,
)
