package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized as "ScreenRecordingEvent"; isRecording is its only field beyond the shared BaseEventModel
 * ones.
 */
@Serializable
@SerialName("ScreenRecordingEvent")
internal data class ScreenRecordingEventModel(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: PermissionsModel? = null,
    override val environmentData: EnvironmentDataModel,
    val isRecording: Boolean,
): BaseEventModel()
