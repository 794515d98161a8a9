/*
 * Holds a cancellation result read through kotlinx.serialization, where each missing field becomes
 * null.
 */
package one.premier.feature.unsubscribe.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class CancelSubscriptionResultDto(
    val title: String? = null,
    val description: String? = null,
    val descriptionButton: String? = null,
)
