/*
 * Holds one business-metrics event as a kotlinx.serialization data class, with device, app, user
 * and message fields, for sending as a network request body.
 */
package one.premier.feature.business.metrics.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only connectivityType is renamed: its JSON key is "networkType", while other properties keep
 * their names as keys. subscriberId is the only nullable field.
 */
@Serializable
internal data class BusinessMetricsRequestDto(
    val environment: String,
    val environmentVersion: String,
    @SerialName(value = "networkType")
    val connectivityType: String,
    val appVersion: String,
    val slug: String,
    val username: String,
    val subscriberId: String?,
    val gidId: String,
    val deviceId: String,
    val project: String,
    val cause: String,
    val messageCode: Int,
    val messageType: String,
    val message: String,
    val messageDescription: String,
    val entity: String,
)
