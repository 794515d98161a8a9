/*
 * Carries one onboarding element action decoded from JSON, mapping "actionId" and snake_case keys
 * onto Kotlin properties.
 */
package one.premier.features.onboardings.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only title, url and unsubscribeProductId may be absent; if any other key is missing, decoding
 * fails.
 */
@Serializable
data class OnboardingElementActionConfigDto(
    @SerialName("actionId")
    val id: Int,
    @SerialName("title")
    val title: String? = null,
    @SerialName("url")
    val url: String? = null,
    @SerialName("is_full_body")
    val isFullBody: Boolean,
    @SerialName("sort_order")
    val sortOrder: Int,
    @SerialName("type")
    val actionType: String,
    @SerialName("unsubscribe_product")
    val unsubscribeProductId: String? = null,
)
