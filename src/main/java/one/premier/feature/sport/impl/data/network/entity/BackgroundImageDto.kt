/*
 * Serializable pair of background image strings, desktop and mobile, both required and non-null.
 */
package one.premier.feature.sport.impl.data.network.entity

import kotlinx.serialization.Serializable

@Serializable
data class BackgroundImageDto(
    val desktop: String,
    val mobile: String,
)
