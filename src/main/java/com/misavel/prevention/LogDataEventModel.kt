package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable event model that adds a list of log strings to the common event fields; it is
 * tagged LogDataEvent, and permissions use a custom serializer.
 */
@Serializable
@SerialName("LogDataEvent")
internal data class LogDataEventModel(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    @Serializable(with = PermissionsSerializer::class)
    override val permissions: PermissionsModel? = null,
    override val environmentData: EnvironmentDataModel,
    val logs: List<String>,
) : BaseEventModel()
