/*
 * Describes one call as a serializable record; every field defaults to null, so a field that is
 * absent when decoding stays null.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName makes the serializer use this fixed string as the class's serial name, not the
 * class's own qualified name.
 */
@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.CallInfoModel")
internal data class CallInfoModel(
    val callerId: String? = null,
    val callType: Int? = null,
    val callMetadata: CallMetadataModel? = null,
    val isInContactList: Boolean? = null,
    val isInBlockList: Boolean? = null,
    val callReceiver: Int? = null,
    val kwcLocalCacheCall: LocalCacheCallModel? = null
)
