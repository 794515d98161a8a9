package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized as "ScreenRecordingEvent"; isRecording is its only field beyond the shared BaseEvent
 * ones.
 */
@Serializable
@SerialName("ScreenRecordingEvent")
internal data class ScreenRecordingEventModel(
    override val structVersion: Int,
    override val eventDateTime: String,
    override val serverEventDateTime: String? = null,
    override val permissions: Permissions? = null,
    override val environmentData: EnvironmentData2,
    val isRecording: Boolean,
): BaseEvent()
