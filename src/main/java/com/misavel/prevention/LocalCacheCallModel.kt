package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input missing any key still decodes; null means unknown.
 */
@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.LocalCacheCallModel")
internal data class LocalCacheCallModel(
    val cacheId: String? = null,
    val phoneNumber: String? = null,
    val isInContactList: Boolean? = null,
    val isSpammer: Boolean? = null,
    val isFraud: Boolean? = null,
    val callDateTime: Long? = null,
)
